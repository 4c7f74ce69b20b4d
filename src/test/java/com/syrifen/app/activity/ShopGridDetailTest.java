/*
 * Robolectric tests that drive the area grid screen (ZQActivity) and the product screen
 * (ShopDetailActivity) against a stub backend started once for the class. The area helper builds
 * the screen with a "name" extra and waits for its CustomProgressDialog to close, which marks the
 * data request as finished. The product helper goes through the grid of one area, clicks a cell
 * and rebuilds the product screen from the intent that click recorded. The tests cover grid
 * contents, menu toasts, result passing, failure handling with Config.URL pointed at a closed
 * port, the detail and comment tabs, the cart counts read back through FinalDB, and the counter of
 * the select-rule sheet.
 */
package com.syrifen.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrifen.app.bean.DbMallShop;
import com.syrifen.app.bean.MallShop;
import com.syrifen.app.db.FinalDB;
import com.syrifen.app.util.Config;
import com.syrifen.app.view.dialog.CustomProgressDialog;
import com.syrifen.app.view.myratingstart.RatingBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import shop.xianren.app.R;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShopGridDetailTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any activity is built, because area() waits on a request to the
        // backend.
        BackendServer.shared();
    }

    /** ZQActivity started as the home tiles start it, with the shops of the area loaded. */
    private static ZQActivity area(String name) throws InterruptedException {
        // The area to load is chosen only by the "name" extra, as the home tiles pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZQActivity.class);
        intent.putExtra("name", name);
        ZQActivity activity = Robolectric.buildActivity(ZQActivity.class, intent).setup().get();
        // setup() has already run create, start and resume, so the dialog shown while loading is
        // the latest one.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof CustomProgressDialog);
        // Returning only after the dialog closes means callers can read the grid adapter without
        // racing the response.
        waitUntilClosed(progress);
        return activity;
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds in all, and idles the paused
     * main looper each round so that callbacks posted by the response run.
     */
    private static void waitUntilClosed(Dialog progress) throws InterruptedException {
        for (int i = 0; i < 100 && progress.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle drains work posted after the dismiss, such as adapter updates, before the
        // assertion fails the test if the dialog is still up.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
    }

    private static GridView grid(ZQActivity activity) {
        return (GridView) activity.findViewById(R.id.gridView);
    }

    /** The product screen started as a grid cell starts it. */
    private static ShopDetailActivity product() throws InterruptedException {
        ZQActivity area = area("体验专区");
        GridView grid = grid(area);
        // Cell 1 of this area is the product the tests expect, and performClick on the built cell
        // uses the cell's own listener, not the grid's item click.
        grid.getAdapter().getView(1, null, grid).performClick();
        // The area screen must start the product screen for a result with request code 1, because
        // the area screen reacts to the product screen's result.
        ShadowActivity.IntentForResult started = shadowOf(area).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(ShopDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        // Building from the captured intent gives the product screen exactly the extras the cell
        // put in.
        return Robolectric.buildActivity(ShopDetailActivity.class, started.intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * idleFor moves the main looper clock forward by millis and runs everything due by then;
     * idle(0) runs only work that is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void areaScreenShowsShopsOfItsNameAndHandlesMenuSearchBackAndResult() throws Exception {
        ZQActivity activity = area("体验专区");
        assertEquals("体验专区", text(activity, R.id.tv_title));
        GridView grid = grid(activity);
        // The stub backend returns three shops for this area.
        assertEquals(3, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("茶艺体验课一次", ((TextView) cell.findViewById(R.id.tv_shopName)).getText().toString());
        assertEquals("¥59.00", ((TextView) cell.findViewById(R.id.tv_surprisePrice)).getText().toString());
        cell.performClick();
        // getNextStartedActivity hands back the recorded intent; the MallShop travels serialised
        // under "info".
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("茶艺体验课一次", ((MallShop) detail.getSerializableExtra("info")).shoptitle);

        activity.findViewById(R.id.ll_search).performClick();
        // The search entry only shows a toast here.
        assertEquals("搜索", ShadowToast.getTextOfLatestToast());

        // iv_load opens a popup menu; picking an entry toasts and dismisses it, so the menu is
        // opened again before the second entry.
        activity.findViewById(R.id.iv_load).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.ll_notice).performClick();
        assertEquals("关注", ShadowToast.getTextOfLatestToast());
        assertFalse(pop.isShowing());
        activity.findViewById(R.id.iv_load).performClick();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_shared).performClick();
        assertEquals("分享", ShadowToast.getTextOfLatestToast());

        // result 11 from the product screen is passed up and closes the area screen
        shadowOf(activity).receiveResult(detail, 11, null);
        assertTrue(activity.isFinishing());
        assertEquals(11, shadowOf(activity).getResultCode());

        ZQActivity other = area("首页");
        other.findViewById(R.id.iv_back).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void unknownAreaGivesEmptyGridAndFailedRequestKeepsGrid() throws Exception {
        // An area with no shops gives an empty grid, not an error.
        assertEquals(0, grid(area("无此专区")).getAdapter().getCount());

        ZQActivity activity = area("优品专区");
        assertEquals(3, grid(activity).getAdapter().getCount());
        int deadPort;
        // Port 0 lets the OS choose a free port; once the socket is closed nothing listens there,
        // so the request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        String url = Config.URL;
        // Config.URL is static, and the finally block restores it so that later tests reach the
        // stub again even if this one fails.
        Config.URL = "http://127.0.0.1:" + deadPort + "/BirthCoin/";
        try {
            // getData sends the request again and shows a new progress dialog, which is then
            // awaited.
            activity.getData();
            waitUntilClosed(ShadowDialog.getLatestDialog());
        } finally {
            Config.URL = url;
        }
        // The failure toast includes the port, and the grid keeps the three shops from the earlier
        // load.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(deadPort)));
        assertEquals(3, grid(activity).getAdapter().getCount());
    }

    @Test
    public void productScreenShowsShopTabsAndCart() throws Exception {
        ShopDetailActivity activity = product();
        assertEquals("陶艺手作体验", text(activity, R.id.tv_title));
        assertEquals("陶艺手作体验", text(activity, R.id.tv_shopName));
        // A single page in the image pager.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.adv_pager)).getAdapter().getCount());
        assertEquals("¥128.00", text(activity, R.id.tv_surprisePrice));
        TextView market = (TextView) activity.findViewById(R.id.tv_marketPrice);
        // The market price is formatted with one decimal and struck through, while the surprise
        // price shows two decimals.
        assertEquals("¥178.0", market.getText().toString());
        assertTrue((market.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("两小时拉坯上釉,作品可带走", text(activity, R.id.tv_selectRule));
        // The cart badge stays hidden while the cart is empty.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_carNumber).getVisibility());

        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("detail");
        ListView images = (ListView) detail.getView().findViewById(R.id.lv_DetailImage);
        // The detail tab lists three images, and the last is the shop's main image URL.
        assertEquals(3, images.getAdapter().getCount());
        assertEquals(activity.getInfo().shopimageurl, images.getAdapter().getItem(2));

        activity.findViewById(R.id.tv_userComment).performClick();
        // idle(0) lets the posted fragment transaction commit before the tabs are checked.
        idle(0);
        Fragment comment = activity.getSupportFragmentManager().findFragmentByTag("comment");
        assertTrue(comment.isVisible());
        assertTrue(detail.isHidden());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_user).getVisibility());
        ListView comments = (ListView) comment.getView().findViewById(R.id.lv_commentList);
        // The comment list of the stub has two rows.
        assertEquals(2, comments.getAdapter().getCount());
        View row = comments.getAdapter().getView(1, null, comments);
        assertEquals("王大爷", ((TextView) row.findViewById(R.id.tv_publishName)).getText().toString());
        RatingBar stars = (RatingBar) row.findViewById(R.id.ratingbar);
        // The RatingBar builds five ImageView children; child 1 lit and child 2 unlit fix where
        // the lit stars stop for this row.
        assertEquals(5, stars.getChildCount());
        assertEquals(R.mipmap.star_on, shadowOf(((ImageView) stars.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.star_off, shadowOf(((ImageView) stars.getChildAt(2)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.tv_productDetail).performClick();
        idle(0);
        assertTrue(detail.isVisible());
        assertTrue(comment.isHidden());

        // adding the same shop twice gives one cart row of count 2
        for (int i = 1; i <= 2; i++) {
            // The toasts are cleared so that the toast checked comes from this click only.
            ShadowToast.reset();
            activity.findViewById(R.id.tv_addCar).performClick();
            // Half a second of looper time lets the add finish and its toast and badge update run.
            idle(500);
            assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
            assertEquals(String.valueOf(i), text(activity, R.id.tv_carNumber));
        }
        // The counts here assume the cart starts empty in this test.
        List<DbMallShop> cart = FinalDB.getShopByCar(activity);
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getNumber());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_carNumber).getVisibility());

        // The cart icon closes the screen with result 11, the code the area screen passes up and
        // then closes on.
        activity.findViewById(R.id.rl_shopCar).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(11, shadowOf(activity).getResultCode());

        // The cart persists across product screens in one test, so buying adds one unit to the
        // earlier two: 2 + 1 = 3.
        ShopDetailActivity buy = product();
        buy.findViewById(R.id.tv_buy).performClick();
        idle(500);
        assertTrue(buy.isFinishing());
        assertEquals(3, FinalDB.countNumber(buy));

        ShopDetailActivity back = product();
        // The back icon closes without further checks.
        back.findViewById(R.id.iv_back).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void selectRuleSheetCountsNeverBelowOneAndAddsToCart() throws Exception {
        ShopDetailActivity activity = product();
        // The select-rule sheet opens as the latest dialog with the count at 1.
        activity.findViewById(R.id.ll_selectRule).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        TextView number = (TextView) sheet.findViewById(R.id.tv_number);
        assertEquals("1", number.getText().toString());
        sheet.findViewById(R.id.tv_addNumber).performClick();
        sheet.findViewById(R.id.tv_addNumber).performClick();
        assertEquals("3", number.getText().toString());
        // Four decrements from 3 go 2, 1, 1, 1, so the count stops at 1 rather than reaching -1.
        for (int i = 0; i < 4; i++) {
            sheet.findViewById(R.id.tv_reduceNumber).performClick();
        }
        assertEquals("1", number.getText().toString());

        // Adding from the sheet dismisses the sheet before the count of 1 is stored.
        sheet.findViewById(R.id.tv_addCar).performClick();
        assertFalse(sheet.isShowing());
        idle(500);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, FinalDB.countNumber(activity));

        activity.findViewById(R.id.ll_selectRule).performClick();
        // Buying from a reopened sheet adds one more unit, 1 + 1 = 2, and closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy).performClick();
        idle(500);
        assertTrue(activity.isFinishing());
        assertEquals(2, FinalDB.countNumber(activity));
    }
}
