/*
 * Builds the launcher IndexActivity with Robolectric and drives its four tab fragments (home,
 * search, cart, member), found by tag, with taps on real views. The main looper is paused, so
 * posted work runs only inside idle(); waits on HTTP replies poll by idling, sleeping and checking
 * again. Cart contents are written through FinalDB and the login is read back through SharedUtil,
 * so tests reach the same stored state the screens use. Started activities are read from the
 * shadow's queue, one per call, and some tests pause and restart the same controller to return to
 * the launcher. BackendServer.shared() runs once before any test.
 */
package com.syrifen.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.syrifen.app.bean.DbMallShop;
import com.syrifen.app.bean.MallShop;
import com.syrifen.app.db.FinalDB;
import com.syrifen.app.fragment.HomeFragment;
import com.syrifen.app.fragment.MemberFragment;
import com.syrifen.app.fragment.SearchFragment;
import com.syrifen.app.fragment.ShopCarFragment;
import com.syrifen.app.util.Config;
import com.syrifen.app.util.Constant;
import com.syrifen.app.util.SharedUtil;
import com.syrifen.app.view.qqrefresh.CloseUpRefreshLayout;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shop.xianren.app.R;
import stubs.server.BackendServer;

/** The mall from its launcher: tabs, home, cart, member centre. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    /**
     * tab(i) looks fragments up by these tags, so TAGS[i] is tab i in the order the first test
     * asserts.
     */
    private static final String[] TAGS = {"one", "two", "three", "four"};
    /**
     * Kept so a test can pause, stop, restart and resume the same launcher; start() replaces both
     * fields.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity index;

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.shared();
    }

    /**
     * setup() takes the activity through create, start and resume; the 200 ms of looper time then
     * lets posted work begin, so the home refresh is already running when a test first looks.
     */
    private void start() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        index = controller.get();
        idle(200);
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due; idle(0)
     * runs only what is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * performClick returns false when the view has no click listener, so a tap on an unwired view
     * fails here; idle(0) then runs what the listener posted.
     */
    private void click(View view) {
        assertTrue(view.performClick());
        idle(0);
    }

    /**
     * Returns null for a tab whose fragment has not been added yet, which assertOnTab allows for.
     */
    private Fragment tab(int i) {
        return index.getSupportFragmentManager().findFragmentByTag(TAGS[i]);
    }

    private View inTab(int i, int id) {
        return tab(i).getView().findViewById(id);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Compares by the resource the drawable was created from, so the check is on resource ids, not
     * pixels.
     */
    private int icon(int tab) {
        int[] ids = {R.id.i_menu_0, R.id.i_menu_1, R.id.i_menu_2, R.id.i_menu_3};
        return shadowOf(((ImageView) index.findViewById(ids[tab])).getDrawable()).getCreatedFromResId();
    }

    /**
     * For each of the four tabs, exactly the shown one must be visible, carry its _on icon and use
     * mainColor; every other tab must be hidden or absent, with another icon and titleColor.
     */
    private void assertOnTab(int shown) {
        int[] on = {R.mipmap.nav_logo_on, R.mipmap.nav_search_on, R.mipmap.nav_car_on, R.mipmap.nav_member_on};
        int[] texts = {R.id.t_menu_0, R.id.t_menu_1, R.id.t_menu_2, R.id.t_menu_3};
        for (int i = 0; i < 4; i++) {
            Fragment f = tab(i);
            assertEquals("tab " + i, i == shown, f != null && f.isVisible());
            assertEquals("icon " + i, i == shown, icon(i) == on[i]);
            int colour = ((TextView) index.findViewById(texts[i])).getCurrentTextColor();
            assertEquals("colour " + i, index.getResources().getColor(i == shown ? R.color.mainColor : R.color.titleColor), colour);
        }
    }

    /**
     * Each call removes one recorded intent, so a loop calling next after each tap stays in step
     * only if every tap starts exactly one activity.
     */
    private Intent next(Class<?> cls) {
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertNotNull(cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the first banner until the shop list has arrived over HTTP and a product screen opens. */
    private Intent openFirstBanner() throws InterruptedException {
        // Up to 100 tries with 50 ms sleeps; until the shop list has arrived a tap starts nothing
        // (bannerWithNoShopsToasts shows it toasts instead), so a null intent means try again.
        ViewPager pager = (ViewPager) inTab(0, R.id.ad_view).findViewById(R.id.adv_pager);
        for (int i = 0; i < 100; i++) {
            click(pager.getChildAt(0));
            Intent intent = shadowOf(index).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("shop list never arrived");
    }

    /**
     * Number 1 makes each saved shop add one to the badge.
     */
    private static DbMallShop shop(String title, String price) {
        DbMallShop shop = new DbMallShop();
        shop.setShoptitle(title);
        shop.setShopprice(price);
        shop.setNumber(1);
        return shop;
    }

    /** A fresh row of the cart list (the adapter's own view, with its listeners). */
    private View row(int position) {
        ListView list = (ListView) inTab(2, R.id.lv_shopList);
        return list.getAdapter().getView(position, null, list);
    }

    private TextView badge() {
        return (TextView) index.findViewById(R.id.tv_indexCarNumber);
    }

    /**
     * The tabs are tapped in the order 1, 2, 3, 0, so after tap i the shown tab is (i + 1) % 4;
     * e.g. i = 3 taps r_menu_0 and expects tab 0.
     */
    @Test
    public void opensOnHomeAndTabsSwitchFragmentAndIcon() {
        start();
        assertOnTab(0);
        assertTrue(tab(0) instanceof HomeFragment);
        int[] tabs = {R.id.r_menu_1, R.id.r_menu_2, R.id.r_menu_3, R.id.r_menu_0};
        for (int i = 0; i < 4; i++) {
            click(index.findViewById(tabs[i]));
            assertOnTab((i + 1) % 4);
        }
        assertTrue(tab(1) instanceof SearchFragment);
        assertNotNull(inTab(1, R.id.tv_search));
        assertTrue(tab(2) instanceof ShopCarFragment);
        assertTrue(tab(3) instanceof MemberFragment);
    }

    @Test
    public void homeLoadsShopsRefreshesAndOpensAreasMarqueeAndPopup() throws Exception {
        start();
        assertEquals("首页", text(inTab(0, R.id.tv_title)));
        CloseUpRefreshLayout refresh = (CloseUpRefreshLayout) inTab(0, R.id.refreshLayout);
        TextView head = (TextView) refresh.getChildAt(0);
        for (int pull = 0; pull < 2; pull++) { // opening refreshes, then a pull from the top does again
            if (pull > 0) {
                PromotionScreensTest.pull(refresh, 1500);
            }
            // While refreshing, the head has height and shows the busy text; 2 s later it reports
            // success, and 1 s after that it has collapsed to height 0.
            assertTrue(head.getLayoutParams().height > 0);
            assertEquals("正在刷新...", text(head));
            idle(2000);
            assertEquals("刷新成功", text(head));
            idle(1000);
            assertEquals(0, head.getLayoutParams().height);
        }
        // Once the content child is scrolled away from the top, the same pull must leave the head
        // collapsed.
        refresh.getChildAt(1).scrollTo(0, 100);
        assertEquals(100, refresh.getChildAt(1).getScrollY());
        PromotionScreensTest.pull(refresh, 1500); // scrolled down: no refresh
        assertEquals(0, head.getLayoutParams().height);

        Intent product = openFirstBanner();
        assertEquals(ShopDetailActivity.class.getName(), product.getComponent().getClassName());
        // The product screen receives the tapped shop as a serialized MallShop under "info".
        assertEquals("有机五常大米5kg", ((MallShop) product.getSerializableExtra("info")).shoptitle);

        ViewFlipper marquee = (ViewFlipper) inTab(0, R.id.mv_bar2);
        marquee.dispatchWindowVisibilityChanged(View.VISIBLE); // Robolectric leaves the window's visibility GONE
        // The marquee advances only while its window counts as visible, so after 2 s the displayed
        // child must differ.
        int shownChild = marquee.getDisplayedChild();
        idle(2000);
        assertNotEquals(shownChild, marquee.getDisplayedChild());
        click(marquee.getChildAt(1));
        assertEquals("五一劳动节更多折扣哦", ShadowToast.getTextOfLatestToast());

        // tiles and names are paired by index; each tap must start ZQActivity carrying that name.
        int[] tiles = {R.id.iv_leanArea, R.id.iv_yp, R.id.iv_health, R.id.iv_cultureArea, R.id.iv_commonArea,
                R.id.iv_cultureProduct};
        String[] names = {"体验专区", "优品专区", "健康专区", "文化专区", "日常专区", "文产专区"};
        for (int i = 0; i < tiles.length; i++) {
            click(inTab(0, tiles[i]));
            assertEquals(names[i], next(ZQActivity.class).getStringExtra("name"));
        }

        click(inTab(0, R.id.iv_load));
        // The popup is reached through the application shadow; tapping its ll_notice entry must
        // both dismiss it and toast.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(R.id.ll_notice));
        assertFalse(pop.isShowing());
        assertEquals("刷新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerWithNoShopsToasts() throws Exception {
        String url = Config.URL;
        Config.URL = "http://127.0.0.1:1/BirthCoin/";
        try {
            start();
            // Waits up to 100 rounds for the progress dialog to close after the failed request,
            // idling so its dismissal can run.
            for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
                Thread.sleep(50);
                idle(0);
            }
        } finally {
            Config.URL = url;
        }
        click(((ViewPager) inTab(0, R.id.ad_view).findViewById(R.id.adv_pager)).getChildAt(0));
        assertEquals("暂无数据，请稍后", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The launcher is paused and stopped while the product screen is in front, and the badge is
     * checked only after restart().resume(), so the count is read when the launcher returns.
     */
    @Test
    public void productAddedFromHomeShowsInCartAndBadge() throws Exception {
        start();
        assertEquals(View.GONE, badge().getVisibility());
        Intent intent = openFirstBanner();
        controller.pause().stop();
        ActivityController<ShopDetailActivity> detail = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup();
        click(detail.get().findViewById(R.id.tv_addCar));
        idle(600);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        detail.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.get().isFinishing());
        // Delivers RESULT_CANCELED for the banner intent, as a return from the product screen
        // after back.
        shadowOf(index).receiveResult(intent, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        idle(0);

        assertEquals(View.VISIBLE, badge().getVisibility());
        assertEquals("1", text(badge()));
        click(index.findViewById(R.id.r_menu_2));
        assertEquals("购物车", text(inTab(2, R.id.tv_title)));
        assertEquals(1, ((ListView) inTab(2, R.id.lv_shopList)).getAdapter().getCount());
        assertEquals("有机五常大米5kg", text(row(0).findViewById(R.id.tv_shopName)));
    }

    /**
     * Worked numbers: after a plus on row 0 the row reads 2 and the badge 3 (2 + 1); two minuses
     * leave 1, so the count stops at 1. Selecting all gives 12.50 + 100 = 112.50, which checkout
     * passes as "totalMoney"; unselecting gives 0.00.
     */
    @Test
    public void cartRowsCountDeleteSelectAllAndCheckout() {
        start();
        click(index.findViewById(R.id.r_menu_2));
        assertEquals("去购物", text(inTab(2, R.id.tv_title)));
        assertEquals(View.VISIBLE, inTab(2, R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, inTab(2, R.id.rl_bottom).getVisibility());
        // From the empty cart, the go-shopping button must switch back to the home tab.
        click(inTab(2, R.id.tv_goShop));
        assertOnTab(0);

        // Shops saved straight through FinalDB appear once the cart tab is shown again.
        FinalDB.saveShopToCar(index, shop("茶叶", "12.5"));
        FinalDB.saveShopToCar(index, shop("大米", "100"));
        click(index.findViewById(R.id.r_menu_2));
        assertEquals("购物车", text(inTab(2, R.id.tv_title)));
        assertEquals(View.VISIBLE, inTab(2, R.id.rl_bottom).getVisibility());

        click(row(0).findViewById(R.id.tv_addNumber));
        assertEquals("2", text(row(0).findViewById(R.id.tv_number)));
        assertEquals("3", text(badge()));
        click(row(0).findViewById(R.id.tv_reduceNumber));
        click(row(0).findViewById(R.id.tv_reduceNumber));
        assertEquals("1", text(row(0).findViewById(R.id.tv_number)));

        click(inTab(2, R.id.rl_bottom).findViewById(R.id.ll_checked));
        assertEquals("全选(2)", text(inTab(2, R.id.tv_QX)));
        assertEquals("全部：¥ 112.50", text(inTab(2, R.id.tv_totalMoney)));
        click(inTab(2, R.id.tv_complete));
        assertEquals("112.50", next(CloseAcountActivity.class).getStringExtra("totalMoney"));
        click(inTab(2, R.id.rl_bottom).findViewById(R.id.ll_checked));
        assertEquals("全选(0)", text(inTab(2, R.id.tv_QX)));
        assertEquals("全部：¥ 0.00", text(inTab(2, R.id.tv_totalMoney)));

        // Deleting needs the confirmation dialog's tv_ok; it removes the second shop from FinalDB
        // and drops the badge to 1.
        click(row(1).findViewById(R.id.ll_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(1, FinalDB.getShopByCar(index).size());
        assertEquals("茶叶", text(row(0).findViewById(R.id.tv_shopName)));
        assertEquals("1", text(badge()));
    }

    @Test
    public void memberCentreLogsInAndRowsOpenTheirScreens() throws Exception {
        start();
        click(index.findViewById(R.id.r_menu_3));
        assertEquals(View.VISIBLE, inTab(3, R.id.tv_login).getVisibility());
        assertEquals(View.GONE, inTab(3, R.id.sl_content).getVisibility());
        click(inTab(3, R.id.tv_login));
        Intent intent = next(LoginActivity.class);
        controller.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("test");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        // Polls up to 100 rounds until the login stores a user name in SharedUtil.
        for (int i = 0; i < 100 && SharedUtil.getString(login, Constant.USER_NAME).isEmpty(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        controller.restart().resume();
        idle(0);
        assertEquals("test", text(inTab(3, R.id.tv_name)));
        assertEquals(View.VISIBLE, inTab(3, R.id.sl_content).getVisibility());
        assertEquals(View.GONE, inTab(3, R.id.tv_login).getVisibility());
        // a later start shows the stored login as soon as the tab is made
        start();
        click(index.findViewById(R.id.r_menu_3));
        assertEquals("test", text(inTab(3, R.id.tv_name)));
        assertEquals(View.VISIBLE, inTab(3, R.id.sl_content).getVisibility());

        // Each entry holds a view id, the screen it must start, and optionally an extra key and
        // its value.
        Object[][] rows = {
                {R.id.ll_paying, OrderActivity.class, "flag", 0},
                {R.id.ll_sending, OrderActivity.class, "flag", 1},
                {R.id.ll_reviceing, OrderActivity.class, "flag", 2},
                {R.id.ll_commenting, OrderActivity.class, "flag", 3},
                {R.id.ll_QB, MemberActivity.class},
                {R.id.ll_generalize, MyConsumeActivity.class},
                {R.id.ll_welfare, WelfareActivity.class},
                {R.id.ll_JFB, LySortActivity.class, "title", "积分榜"},
                {R.id.ll_ypArea, YpAreaActivity.class},
                {R.id.ll_healthArea, HealthAreaActivity.class},
                {R.id.ll_cultureArea, CultureAreaActivity.class},
                {R.id.ll_wcArea, WCAreaActivity.class},
                {R.id.ll_wlArea, WLAreaActivity.class},
                {R.id.ll_ZJD, HtmlFiveActivity.class, "title", "欢乐砸金蛋"},
                {R.id.iv_back, HtmlFiveActivity.class, "title", "二维码"},
                {R.id.ll_busCollect, BusCollegeActivity.class},
                {R.id.ll_suggest, SuggestActivity.class},
                {R.id.iv_sreach, SettingActivity.class},
                {R.id.iv, SettingActivity.class},
        };
        for (Object[] row : rows) {
            click(inTab(3, (Integer) row[0]));
            Intent opened = next((Class<?>) row[1]);
            if (row.length > 2) {
                Bundle extras = opened.getExtras();
                // assertEquals on Objects compares an Integer such as 0 with the stored extra, so
                // the flag must be stored as an int, not a long.
                assertEquals(row[3], extras.get((String) row[2]));
            }
        }
    }

    /**
     * The badge reads 2 after two saves of the same shop, and deleting row 0 hides it, so both
     * saves must sit in that one row.
     */
    @Test
    public void badgeHiddenAtZero() {
        FinalDB.saveShopToCar(RuntimeEnvironment.getApplication(), shop("茶叶", "12.5"));
        FinalDB.saveShopToCar(RuntimeEnvironment.getApplication(), shop("茶叶", "12.5"));
        start();
        assertEquals(View.VISIBLE, badge().getVisibility());
        assertEquals("2", text(badge()));
        click(index.findViewById(R.id.r_menu_2));
        click(row(0).findViewById(R.id.ll_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(View.GONE, badge().getVisibility());
    }

    /**
     * The first back toasts, returns true and does not finish; a second back within two seconds
     * calls System.exit(0), which the installed SecurityManager turns into a SecurityException.
     */
    @Test
    public void secondBackWithinTwoSecondsEndsTheActivity() {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(index.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(index.isFinishing());
        SecurityManager old = System.getSecurityManager();
        try {
            System.setSecurityManager(new SecurityManager() { // turns System.exit into an exception
                // An empty checkPermission lets everything else run while this manager is
                // installed.
                @Override
                public void checkPermission(java.security.Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException e) { // Java 18+ by default: exit can't be trapped, so no second back
            return;
        }
        try {
            index.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the second back did not call System.exit.
            throw new AssertionError("second back did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // finish() has run before the exit call, since the activity is finishing after the
        // exception.
        assertTrue(index.isFinishing());
    }

    /**
     * Worked totals: row 0 gives 12.50, adding row 1 gives 112.50 and sets the bottom check on,
     * and clearing row 0 leaves 100.00.
     */
    @Test
    public void cartTotalFollowsTheChecks() {
        FinalDB.saveShopToCar(RuntimeEnvironment.getApplication(), shop("茶叶", "12.5"));
        FinalDB.saveShopToCar(RuntimeEnvironment.getApplication(), shop("大米", "100"));
        start();
        click(index.findViewById(R.id.r_menu_2));
        TextView total = (TextView) inTab(2, R.id.tv_totalMoney);
        assertEquals("全部：¥ 0.00", text(total));
        click(row(0).findViewById(R.id.ll_checked));
        assertEquals("全部：¥ 12.50", text(total));
        assertEquals("全选(1)", text(inTab(2, R.id.tv_QX)));
        click(row(1).findViewById(R.id.ll_checked));
        assertEquals("全部：¥ 112.50", text(total));
        assertEquals(R.mipmap.check_on,
                shadowOf(((ImageView) inTab(2, R.id.rl_bottom).findViewById(R.id.iv_checked)).getDrawable()).getCreatedFromResId());
        click(row(0).findViewById(R.id.ll_checked));
        assertEquals("全部：¥ 100.00", text(total));
    }

    /**
     * Tapping rl_shopCar finishes the product screen with a result code; handing that code back to
     * the launcher must switch it from home to the cart tab.
     */
    @Test
    public void resultElevenLandsOnTheCartTab() throws Exception {
        start();
        Intent intent = openFirstBanner();
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        click(detail.findViewById(R.id.rl_shopCar));
        assertTrue(detail.isFinishing());
        assertOnTab(0);
        shadowOf(index).receiveResult(intent, shadowOf(detail).getResultCode(), null);
        idle(0);
        assertOnTab(2);
    }
}
