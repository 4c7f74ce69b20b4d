/*
 * Walks through the screens named in the class comment, checking each one's title, list contents
 * and both back paths. start builds an intent with optional extras, click returns the intent a
 * click started, and rowText inflates a single list row through the adapter. The pull-to-refresh
 * head on ExpandDetailActivity is driven by advancing the main looper's clock and by dispatching
 * synthetic touch sequences through pull.
 */
package com.syrifen.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syrifen.app.view.qqrefresh.PullToRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import shop.xianren.app.R;

/**
 * 我的推广, 拓展明细, 积分榜, 福利, 商学院, 我的二维码 (as the member centre starts them).
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionScreensTest {

    /**
     * A null bundle starts the screen with no extras; otherwise every key in it is copied into the
     * intent before the activity is built.
     */
    static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Returns the next started intent, or null if the click started nothing; Robolectric removes
     * the returned intent from its queue.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Inflates the row at position with no view to recycle and reads one TextView, so it also
     * works for rows that are not on screen.
     */
    static String rowText(ListView listView, int position, int id) {
        View row = listView.getAdapter().getView(position, null, listView);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The back icon and the back key each finish the screen with the slide to the right. */
    static void assertBackCloses(Class<? extends Activity> cls, Bundle extras) {
        // Each back path gets its own instance. Both must finish with push_right_in entering and
        // push_right_out exiting, and the class's simple name labels any failure.
        Activity byIcon = start(cls, extras);
        byIcon.findViewById(R.id.iv_back).performClick();
        Activity byKey = start(cls, extras);
        byKey.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        for (Activity activity : new Activity[]{byIcon, byKey}) {
            ShadowActivity shadow = Shadows.shadowOf(activity);
            assertTrue(cls.getSimpleName(), activity.isFinishing());
            assertEquals(R.anim.push_right_in, shadow.getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.push_right_out, shadow.getPendingTransitionExitAnimationResourceId());
        }
    }

    /**
     * Works only when the background is a plain ColorDrawable; any other drawable throws
     * ClassCastException.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void myConsumeOpensCodeAndConsumerScreens() {
        MyConsumeActivity activity = start(MyConsumeActivity.class, null);
        assertEquals("我的推广", text(activity, R.id.tv_title));
        // The code row opens MyCodeActivity. The first sale row opens ExpandDetailActivity, and
        // its intent is kept.
        assertEquals(MyCodeActivity.class.getName(), click(activity, R.id.rl_code).getComponent().getClassName());
        Intent consumer = click(activity, R.id.ll_oneSale);
        assertEquals(ExpandDetailActivity.class.getName(), consumer.getComponent().getClassName());

        MyCodeActivity code = start(MyCodeActivity.class, null);
        assertEquals("我的二维码", text(code, R.id.tv_title));
        assertTrue(code.findViewById(R.id.iv_code).isShown());

        // Built from the intent the click produced rather than through start(), so any extras the
        // click added reach this screen.
        ExpandDetailActivity detail = Robolectric.buildActivity(ExpandDetailActivity.class, consumer).setup().get();
        assertEquals("我的消费商:合伙人", text(detail, R.id.tv_title));
        ListView list = (ListView) detail.findViewById(R.id.content_view);
        // Three rows; row 1 is checked field by field, and its sort label is 2 at position 1.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Dream启航", rowText(list, 1, R.id.tv_name));
        assertEquals("¥566.00", rowText(list, 1, R.id.tv_ZJ));
        assertEquals("优品专区:", rowText(list, 1, R.id.tv_ZQ));
        assertEquals("2", rowText(list, 1, R.id.tv_sort));

        assertBackCloses(MyConsumeActivity.class, null);
        assertBackCloses(MyCodeActivity.class, null);
        assertBackCloses(ExpandDetailActivity.class, null);
    }

    @Test
    public void myConsumeTabsSwitchColourAndPanel() {
        MyConsumeActivity activity = start(MyConsumeActivity.class, null);
        // Colour ids are resolved to ARGB ints so they can be compared with the ColorDrawable
        // backgrounds.
        int main = activity.getResources().getColor(R.color.mainColor);
        int white = activity.getResources().getColor(R.color.white);
        TextView jf = (TextView) activity.findViewById(R.id.tv_JFPush);
        TextView ptb = (TextView) activity.findViewById(R.id.tv_PTBPush);
        View mine = activity.findViewById(R.id.ll_myRecomment);
        View sale = activity.findViewById(R.id.ll_mySaleRecomment);
        // At first the first tab has the main-colour background and its panel is shown, while the
        // second tab is white and its panel GONE.
        assertEquals(main, background(jf));
        assertEquals(white, background(ptb));
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals(View.GONE, sale.getVisibility());

        // Selecting the second tab swaps both backgrounds and both panels, and the second tab's
        // text turns white.
        ptb.performClick();
        assertEquals(white, background(jf));
        assertEquals(main, background(ptb));
        assertEquals(white, ptb.getCurrentTextColor());
        assertEquals(View.GONE, mine.getVisibility());
        assertEquals(View.VISIBLE, sale.getVisibility());

        jf.performClick();
        assertEquals(main, background(jf));
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals(View.GONE, sale.getVisibility());
    }

    @Test
    public void expandDetailRefreshStartsOnOpenFinishesAfterTwoSecondsAndPullRefreshesAgain() {
        // Opened without extras; the refresh head is the layout's first child and starts collapsed
        // at height 0.
        ExpandDetailActivity activity = start(ExpandDetailActivity.class, null);
        PullToRefreshLayout layout = (PullToRefreshLayout) activity.findViewById(R.id.refresh_view);
        TextView head = (TextView) layout.getChildAt(0);
        assertEquals(0, head.getLayoutParams().height);

        // After 100 ms the layout has begun refreshing on its own, and the head is expanded.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("正在刷新...", head.getText().toString());
        assertTrue(head.getLayoutParams().height > 0);
        // At 2000 ms in total it is still refreshing, and at 2100 ms it shows success, so the
        // automatic refresh ends between two and 2.1 seconds after the clock first advanced.
        ShadowLooper.idleMainLooper(1900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("正在刷新...", head.getText().toString());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("刷新成功", head.getText().toString());
        // One more second lets the head collapse back to height 0.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, head.getLayoutParams().height);

        // a short pull only shows the head; a pull past it refreshes on release
        pull(layout, 20);
        assertEquals(0, head.getLayoutParams().height);
        assertEquals("下拉刷新", head.getText().toString());
        // A 1500-pixel pull starts a refresh on release, and it reports success within the next
        // two seconds.
        pull(layout, 1500);
        assertEquals("正在刷新...", head.getText().toString());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("刷新成功", head.getText().toString());
    }

    /**
     * Sends DOWN, two MOVEs and UP, 20 ms apart at x 50. The finger moves half the distance, then
     * all of it, and lifts at the end point, e.g. distance 20 gives y values 10, 20, 30, 30.
     */
    static void pull(View layout, float distance) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 10 + distance / 2, 10 + distance, 10 + distance};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], 50, ys[i], 0);
            layout.dispatchTouchEvent(event);
            // Each obtained event is recycled once it has been dispatched, returning it to
            // MotionEvent's pool.
            event.recycle();
        }
    }

    @Test
    public void lySortShowsRankingInGivenOrder() {
        Bundle bundle = new Bundle();
        // The title extra becomes the screen title.
        bundle.putString("title", "积分榜");
        LySortActivity activity = start(LySortActivity.class, bundle);
        assertEquals("积分榜", text(activity, R.id.tv_title));
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Eight rows are kept in the order given. Names may repeat, as the second and third do,
        // and the sort label is always position + 1.
        assertEquals(8, list.getAdapter().getCount());
        String[] names = {"晓月", "星辰大海", "星辰大海", "芳芳", "李明远", "哈哈", "唔唔", "叼叼"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], rowText(list, i, R.id.tv_name));
            assertEquals(String.valueOf(i + 1), rowText(list, i, R.id.tv_sort));
        }
        // The scores are not in descending order, since row 0 is lower than row 1, so the ranking
        // shows rows as supplied rather than sorted by score.
        assertEquals("327993.00", rowText(list, 0, R.id.tv_jf));
        assertEquals("999992.11", rowText(list, 1, R.id.tv_jf));
        assertBackCloses(LySortActivity.class, bundle);
    }

    @Test
    public void welfareAndBusCollegeOpen() {
        WelfareActivity welfare = start(WelfareActivity.class, null);
        assertEquals("福利", text(welfare, R.id.tv_title));
        ListView list = (ListView) welfare.findViewById(R.id.listView);
        // Three welfare rows; the first row's amount and the last row's date and status are
        // checked.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("2300.00", rowText(list, 0, R.id.tv_money));
        assertEquals("2016-12-23", rowText(list, 2, R.id.tv_time));
        assertEquals("已完成", rowText(list, 2, R.id.tv_completeName));
        // The business college screen is checked only for its title before both back checks.
        assertEquals("商学院", text(start(BusCollegeActivity.class, null), R.id.tv_title));
        assertBackCloses(WelfareActivity.class, null);
        assertBackCloses(BusCollegeActivity.class, null);
    }
}
