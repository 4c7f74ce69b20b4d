/*
 * Robolectric tests of the FinalDB cart store: saving by title merges into one row, the price
 * total counts only checked rows while the unit count counts every row, and titles with quotes,
 * deletion and clearing all work. The tests assume the cart starts empty in each test.
 */
package com.syrifen.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syrifen.app.bean.DbMallShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FinalDBTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a cart entry of one unit.
     */
    private static DbMallShop shop(String title, String price, boolean checked) {
        DbMallShop shop = new DbMallShop();
        shop.setShoptitle(title);
        shop.setShopprice(price);
        shop.setNumber(1);
        shop.setChecked(checked);
        return shop;
    }

    @Test
    public void sameTitleRaisesCountInsteadOfAddingRow() {
        assertTrue(FinalDB.saveShopToCar(context, shop("茶叶", "12.5", true)));
        // Saving the same title again raises the row's number to 2 instead of adding a row, and
        // the row subtotal of 12.5 × 2 is printed with two decimals.
        assertTrue(FinalDB.saveShopToCar(context, shop("茶叶", "12.5", true)));
        assertEquals(1, FinalDB.getShopByCar(context).size());
        assertEquals(2, FinalDB.checkShopByCar(context, "茶叶").getNumber());
        assertEquals("25.00", FinalDB.countSmallShop(context, "茶叶"));
    }

    @Test
    public void totalCountsOnlyCheckedRowsAndCountSumsNumbers() {
        FinalDB.saveShopToCar(context, shop("a", "12.5", true));
        FinalDB.addShopNumber(context, "a");
        FinalDB.addShopNumber(context, "a");
        FinalDB.saveShopToCar(context, shop("b", "100", false));
        FinalDB.addShopNumber(context, "b");
        // Row a holds 3 units × 12.5 = 37.50, and the unchecked row b adds nothing; countNumber
        // sums all rows, 3 + 2 = 5.
        assertEquals("37.50", FinalDB.countTotalByCar(context));
        assertEquals(5, FinalDB.countNumber(context));
        FinalDB.changeAllChecked(context, true);
        // With every row checked, 37.50 + 2 × 100 = 237.50.
        assertEquals("237.50", FinalDB.countTotalByCar(context));
        FinalDB.changeChecked(context, "a", false);
        FinalDB.reduceShopNumber(context, "b");
        // Unchecking a and reducing b to one unit leaves 100.00.
        assertEquals("100.00", FinalDB.countTotalByCar(context));
    }

    @Test
    public void titleWithQuoteStillMatchesAndDeleteAndClearRemoveRows() {
        FinalDB.saveShopToCar(context, shop("It's tea", "1", true));
        FinalDB.saveShopToCar(context, shop("other", "2", true));
        // A title with an apostrophe is still found and deleted by an exact match.
        assertEquals("It's tea", FinalDB.checkShopByCar(context, "It's tea").getShoptitle());
        assertTrue(FinalDB.deleteShopByCar(context, "It's tea"));
        assertNull(FinalDB.checkShopByCar(context, "It's tea"));
        assertEquals(1, FinalDB.getShopByCar(context).size());
        FinalDB.clearCar(context);
        assertEquals(0, FinalDB.getShopByCar(context).size());
        // An empty cart totals "0.00".
        assertEquals("0.00", FinalDB.countTotalByCar(context));
    }
}
