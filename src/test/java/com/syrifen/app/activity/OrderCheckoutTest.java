/*
 * Exercises the checkout, address list, comment, order detail and order list screens, reusing
 * LoginSettingSuggestTest's helpers to start activities, click views, pop started intents and
 * confirm dialogs. Pickers on the checkout screen are ServiceCenterDialog lists, driven by item
 * clicks through pick. List rows are inflated straight from each adapter with getView, so their
 * buttons can be clicked without scrolling. Assertions look at view text, drawable resource ids,
 * visibility and the extras of the next started intent. Each screen ends with the shared back-icon
 * and back-key check.
 */
package com.syrifen.app.activity;

import static com.syrifen.app.activity.LoginSettingSuggestTest.click;
import static com.syrifen.app.activity.LoginSettingSuggestTest.clickDialogOk;
import static com.syrifen.app.activity.LoginSettingSuggestTest.closesBothWays;
import static com.syrifen.app.activity.LoginSettingSuggestTest.next;
import static com.syrifen.app.activity.LoginSettingSuggestTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syrifen.app.bean.AddressInfo;
import com.syrifen.app.view.ServiceCenterDialog;
import com.syrifen.app.view.myratingstart.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import shop.xianren.app.R;

@RunWith(RobolectricTestRunner.class)
public class OrderCheckoutTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the image's current drawable was inflated from, for comparing
     * against mipmap ids.
     */
    private static int resId(ImageView view) {
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks the row at position in the list of the most recently shown dialog, passing the
     * position as the row id and null as the view. The dialog's item click listener therefore must
     * not use the view argument.
     */
    private static void pick(int position) {
        ServiceCenterDialog dialog = (ServiceCenterDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.lv_bankList);
        list.performItemClick(null, position, position);
    }

    @Test
    public void checkoutShowsTotalAndFillsPickers() {
        // The total arrives as a string extra and is shown after a currency sign and a space, e.g.
        // 128.00 becomes ¥ 128.00.
        Intent intent = new Intent(context, CloseAcountActivity.class).putExtra("totalMoney", "128.00");
        CloseAcountActivity a = start(CloseAcountActivity.class, intent);
        assertEquals("¥ 128.00", text(a, R.id.tv_totalMoney));
        // Each picker opens its own dialog, and the index picked (1 for the service centre, 2 for
        // shipping) decides the text copied into that row.
        click(a, R.id.rl_selectService);
        pick(1);
        assertEquals("加拿大服务中心", text(a, R.id.tv_serviceCenter));
        click(a, R.id.rl_sendWays);
        pick(2);
        assertEquals("EMS", text(a, R.id.tv_sendWays));
        click(a, R.id.ll_selectRule);
        next(a, AddressActivity.class);
        // A dialog built with only the activity still has an adapter, just an empty one, so
        // showing it gives zero rows rather than a null adapter.
        ServiceCenterDialog empty = new ServiceCenterDialog(a); // built with no list
        empty.show();
        assertEquals(0, ((ListView) empty.findViewById(R.id.lv_bankList)).getAdapter().getCount());
        closesBothWays(CloseAcountActivity.class, intent);
    }

    /**
     * Counts entries whose isChecked is true; every adapter item must be an AddressInfo or the
     * cast throws.
     */
    private static int checkedCount(ListAdapter adapter) {
        int n = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((AddressInfo) adapter.getItem(i)).isChecked()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void addressesOneCheckedEditAddDelete() {
        Intent intent = new Intent(context, AddressActivity.class);
        AddressActivity a = start(AddressActivity.class, intent);
        ListView list = (ListView) a.findViewById(R.id.lv_address);
        ListAdapter adapter = list.getAdapter();
        // The screen starts with two addresses, the first one marked as chosen.
        assertEquals(2, adapter.getCount());
        View first = adapter.getView(0, null, list);
        View second = adapter.getView(1, null, list);
        assertEquals(R.mipmap.check_on, resId((ImageView) first.findViewById(R.id.iv_checked)));
        assertEquals(R.mipmap.check_off, resId((ImageView) second.findViewById(R.id.iv_checked)));

        // The rows were inflated before the clicks and are reused. Tapping the second row's check
        // area moves the single mark to item 1, so the count stays at 1 instead of becoming 2.
        second.findViewById(R.id.ll_checked).performClick();
        assertEquals(1, checkedCount(adapter));
        assertTrue(((AddressInfo) adapter.getItem(1)).isChecked());
        // A freshly inflated row shows the on image, which shows that getView reads the changed
        // state.
        View redrawn = adapter.getView(1, null, list);
        assertEquals(R.mipmap.check_on, resId((ImageView) redrawn.findViewById(R.id.iv_checked)));
        // After the second row is tapped again and then the first, exactly one mark remains and it
        // is on item 0.
        second.findViewById(R.id.ll_checked).performClick();
        first.findViewById(R.id.ll_checked).performClick();
        assertEquals(1, checkedCount(adapter));
        assertTrue(((AddressInfo) adapter.getItem(0)).isChecked());

        // Edit opens EditAddressActivity with an edit title and the first entry's name and detail
        // filled in. The list's add button opens the same activity with the add title.
        first.findViewById(R.id.tv_update).performClick();
        Intent toEdit = next(a, EditAddressActivity.class);
        EditAddressActivity edit = start(EditAddressActivity.class, toEdit);
        assertEquals("编辑地址", text(edit, R.id.tv_title));
        assertEquals("王二麻子", text(edit, R.id.et_userName));
        assertEquals("示例大厦A栋", text(edit, R.id.et_addresDetail));
        click(a, R.id.tv_addNewAddress);
        Intent toAdd = next(a, EditAddressActivity.class);
        assertEquals("添加地址", text(start(EditAddressActivity.class, toAdd), R.id.tv_title));

        // Delete asks first: the count is unchanged until OK. After OK the first entry is gone and
        // the old second entry moves to position 0.
        first.findViewById(R.id.tv_delete).performClick();
        assertEquals(2, adapter.getCount());
        clickDialogOk();
        assertEquals(1, adapter.getCount());
        assertEquals("王大爷", ((AddressInfo) adapter.getItem(0)).getName());

        closesBothWays(AddressActivity.class, intent);
        closesBothWays(EditAddressActivity.class, toEdit);
    }

    @Test
    public void commentStarsAndOrderDetail() {
        Intent intent = new Intent(context, CommentActivity.class);
        CommentActivity a = start(CommentActivity.class, intent);
        assertEquals("发表评论", text(a, R.id.tv_title));
        RatingBar stars = (RatingBar) a.findViewById(R.id.ratingbar);
        // Tapping the third star (child 2) lights children 0 through 2 and leaves the rest off,
        // e.g. with five stars the pattern is on, on, on, off, off.
        stars.getChildAt(2).performClick();
        for (int i = 0; i < stars.getChildCount(); i++) {
            assertEquals(i <= 2 ? R.mipmap.star_on : R.mipmap.star_off, resId((ImageView) stars.getChildAt(i)));
        }
        assertTrue(a.findViewById(R.id.et_commentContent).isEnabled());
        click(a, R.id.ll_addOrderDetail);
        Intent toDetail = next(a, OrderDetailActivity.class);
        assertEquals("订单详情", text(start(OrderDetailActivity.class, toDetail), R.id.tv_title));
        closesBothWays(CommentActivity.class, intent);
        closesBothWays(OrderDetailActivity.class, toDetail);
    }

    @Test
    public void orderTabsAndRows() {
        // Tab texts and their underline bars are parallel arrays in the same order.
        int[] tabs = {R.id.tv_paying, R.id.tv_sending, R.id.tv_recoverying, R.id.tv_comment, R.id.tv_complete};
        int[] bars = {R.id.view_paying, R.id.view_sending, R.id.view_recoverying, R.id.view_comment, R.id.view_complete};
        OrderActivity a = null;
        // The flag extra picks the starting tab. For flags 0 to 3 only the matching bar is
        // VISIBLE, and the others are INVISIBLE rather than GONE.
        for (int flag = 0; flag < 4; flag++) {
            a = start(OrderActivity.class, new Intent(context, OrderActivity.class).putExtra("flag", flag));
            assertEquals("我的订单", text(a, R.id.tv_title));
            for (int i = 0; i < bars.length; i++) {
                assertEquals(i == flag ? View.VISIBLE : View.INVISIBLE, a.findViewById(bars[i]).getVisibility());
            }
        }
        // On the screen opened with flag 3, clicking each tab from last to first moves the single
        // visible bar along. This also covers tab 4, which no flag opens here.
        for (int tab = 4; tab >= 0; tab--) {
            click(a, tabs[tab]);
            for (int i = 0; i < bars.length; i++) {
                assertEquals(i == tab ? View.VISIBLE : View.INVISIBLE, a.findViewById(bars[i]).getVisibility());
            }
        }

        ListView list = (ListView) a.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is inflated once and its buttons are clicked in turn.
        View row = list.getAdapter().getView(1, null, list);
        int[] asks = {R.id.tv_closeOrder, R.id.tv_deleteOrder, R.id.tv_deleteOrderTwo};
        String[] questions = {"确定关闭订单?", "确定要删除订单吗?", "确定要删除订单吗?"};
        // The close button and both delete buttons each open a confirmation whose text is checked,
        // and OK is pressed after each one before the next click.
        for (int i = 0; i < asks.length; i++) {
            row.findViewById(asks[i]).performClick();
            assertEquals(questions[i], ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
            clickDialogOk();
        }
        // Both pay buttons start checkout with the row's amount as the totalMoney extra, 222.00
        // for this row.
        for (int pay : new int[] {R.id.tv_pay, R.id.tv_otherPay}) {
            row.findViewById(pay).performClick();
            assertEquals("222.00", next(a, CloseAcountActivity.class).getStringExtra("totalMoney"));
        }
        // The comment button and the detail area each start their own screen, and next() checks
        // which.
        row.findViewById(R.id.tv_comment).performClick();
        next(a, CommentActivity.class);
        row.findViewById(R.id.ll_orderDetail).performClick();
        next(a, OrderDetailActivity.class);
        closesBothWays(OrderActivity.class, new Intent(context, OrderActivity.class).putExtra("flag", 0));
    }
}
