/*
 * Checks every member-area screen against one table of expectations. Each area is started with no
 * extras and must show its title, open ZQActivity with its own name from the banner, and start its
 * list screen from each of its three rows with the expected "title" and "typeName" extras. The
 * list screens are then built from the exact intent a row produced, so heading and records are
 * checked under the extras the area really sends. A last test builds them bare to fix the fallback
 * text. Starting, tapping, reading text and the back check all come from PromotionScreensTest's
 * static helpers.
 */
package com.syrifen.app.activity;

import static com.syrifen.app.activity.PromotionScreensTest.assertBackCloses;
import static com.syrifen.app.activity.PromotionScreensTest.click;
import static com.syrifen.app.activity.PromotionScreensTest.rowText;
import static com.syrifen.app.activity.PromotionScreensTest.start;
import static com.syrifen.app.activity.PromotionScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.xianren.app.R;

/**
 * The five member areas (started by the member centre without extras) and the list screens their rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaScreensTest {

    /**
     * rows and typeNames are read by the same index, so typeNames[i] is the typeName a tap on
     * rows[i] must pass, and both arrays need the same length.
     */
    private static class Area {
        final Class<? extends Activity> screen;
        final String name;
        final Class<? extends Activity> listScreen;
        final String listTitle; // the title the rows pass, null when they pass none
        final int[] rows;
        final String[] typeNames;

        Area(Class<? extends Activity> screen, String name, Class<? extends Activity> listScreen, String listTitle,
             int[] rows, String... typeNames) {
            this.screen = screen;
            this.name = name;
            this.listScreen = listScreen;
            this.listTitle = listTitle;
            this.rows = rows;
            this.typeNames = typeNames;
        }
    }

    /**
     * Four areas share this order of row ids; WCAreaActivity uses rl_myC as its first row, so it
     * gets its own array.
     */
    private static final int[] ROWS = {R.id.rl_myR, R.id.rl_recommend, R.id.rl_XY};
    /**
     * A null listTitle means that area's rows must send no "title" extra, because getStringExtra
     * returns null only when the extra is absent or null.
     */
    private static final Area[] AREAS = {
            new Area(YpAreaActivity.class, "优品专区", ZQListActivity.class, "优品专区", ROWS, "返现明细", "推广明细", "绩效明细"),
            new Area(HealthAreaActivity.class, "健康专区", HealthListActivity.class, null, ROWS, "返现明细", "推广明细", "绩效明细"),
            new Area(CultureAreaActivity.class, "文化专区", CultureListActivity.class, null, ROWS, "返现明细", "推广明细", "绩效明细"),
            new Area(WCAreaActivity.class, "文产专区", WCListActivity.class, "文产专区",
                    new int[]{R.id.rl_myC, R.id.rl_recommend, R.id.rl_XY}, "转送明细", "推广明细", "绩效明细"),
            new Area(WLAreaActivity.class, "物联专区", WlListActivity.class, "物联专区", ROWS, "明细", "明细", "明细"),
    };

    /**
     * click returns the intent the tap started, or null when nothing started (see the last test);
     * a null here fails with a NullPointerException at getComponent rather than an assertion
     * message.
     */
    private static void assertOpensZQ(Activity activity, int banner, String name) {
        Intent intent = click(activity, banner);
        assertEquals(ZQActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("name"));
    }

    /**
     * The loop checks navigation only; the record counts and row values are then read from freshly
     * started screens, and WCAreaActivity's records are not counted here.
     */
    @Test
    public void areasShowRecordsAndOpenZQAndTheirLists() {
        for (Area area : AREAS) {
            Activity activity = start(area.screen, null);
            assertEquals(area.name, text(activity, R.id.tv_title));
            assertOpensZQ(activity, R.id.iv_enterZQ, area.name);
            for (int i = 0; i < area.rows.length; i++) {
                Intent intent = click(activity, area.rows[i]);
                // The area name is the failure message, so a mismatch shows which table entry
                // broke.
                assertEquals(area.name, area.listScreen.getName(), intent.getComponent().getClassName());
                assertEquals(area.listTitle, intent.getStringExtra("title"));
                assertEquals(area.typeNames[i], intent.getStringExtra("typeName"));
            }
            // The back check gets the same null extras the screen was started with.
            assertBackCloses(area.screen, null);
        }
        ListView yp = (ListView) start(YpAreaActivity.class, null).findViewById(R.id.ll_listView);
        assertEquals(3, yp.getAdapter().getCount());
        assertEquals("1500.00", rowText(yp, 1, R.id.tv_money));
        assertEquals("2016-10-21", rowText(yp, 1, R.id.tv_time));
        assertEquals("已完成", rowText(yp, 1, R.id.tv_completeName));
        assertEquals(3, ((ListView) start(HealthAreaActivity.class, null).findViewById(R.id.ll_listView)).getAdapter().getCount());
        assertEquals(3, ((ListView) start(CultureAreaActivity.class, null).findViewById(R.id.ll_listView)).getAdapter().getCount());
        ListView wl = (ListView) start(WLAreaActivity.class, null).findViewById(R.id.ll_listView);
        assertEquals(4, wl.getAdapter().getCount());
        assertEquals("哈哈", rowText(wl, 3, R.id.tv_buyMan));
        assertEquals("未支付", rowText(wl, 3, R.id.tv_paying));
        assertEquals("未确认", rowText(wl, 3, R.id.tv_sureing));
    }

    /**
     * Only rows[1] is used, so the expected heading is the middle typeName plus the fixed suffix,
     * e.g. "推广明细(显示最近20条记录)".
     */
    @Test
    public void listScreensShowHeadingRecordsAndOpenZQ() {
        for (Area area : AREAS) {
            Intent intent = click(start(area.screen, null), area.rows[1]);
            // Building from the click intent hands the list screen exactly the extras its area
            // sent, including the absent title for Health and Culture.
            Activity list = Robolectric.buildActivity(area.listScreen, intent).setup().get();
            // The title must equal the area name even where no title extra was sent, so those two
            // list screens supply their own.
            assertEquals(area.name, text(list, R.id.tv_title));
            assertEquals(area.typeNames[1] + "(显示最近20条记录)", text(list, R.id.tv_typeName));
            ListView listView = (ListView) list.findViewById(R.id.ll_listView);
            // WlListActivity's rows use a different layout (tv_type) and four records; every other
            // list has three, with row 1 reading money "22".
            if (area.listScreen == WlListActivity.class) {
                assertEquals(4, listView.getAdapter().getCount());
                assertEquals("haha", rowText(listView, 0, R.id.tv_type));
                assertEquals("100.00", rowText(listView, 0, R.id.tv_money));
            } else {
                assertEquals(3, listView.getAdapter().getCount());
                assertEquals("22", rowText(listView, 1, R.id.tv_money));
                assertEquals("2016-10-21 22:19:11", rowText(listView, 1, R.id.tv_time));
            }
            assertOpensZQ(list, R.id.iv_enter, area.name);
            assertBackCloses(area.listScreen, intent.getExtras());
        }
    }

    /**
     * With no extras the typeName is null, and the heading shows the word "null" before the
     * suffix, so the screen joins the missing value as text.
     */
    @Test
    public void listHeadingWithoutTypeNameReadsNullAndBannerNeedsItsTitle() {
        for (Area area : AREAS) {
            Activity list = start(area.listScreen, null);
            assertEquals("null(显示最近20条记录)", text(list, R.id.tv_typeName));
            // Only YP, WC and WL pass a title from their rows, so only their list screens depend
            // on it.
            if (area.listTitle != null) {
                // these take their title from the caller; without it the banner opens nothing
                assertEquals("", text(list, R.id.tv_title));
                assertNull(click(list, R.id.iv_enter));
            }
        }
    }
}
