/*
 * Robolectric tests for the wallet screens. They check the member grid and its entries, the R list
 * routes, the recharge amount highlight, the bank and account pickers, the send-code countdown,
 * the sectioned bill lists with a pinned header, the push tabs, the bank card list, and that each
 * screen closes with a slide animation. Most navigation is checked by reading the intent the
 * shadow recorded, without running the target; follow() builds the target when a test must look
 * inside it. Helpers start screens with name and value string extras, click and idle before
 * reading the next started intent, and pick rows in the latest ServiceCenterDialog.
 */
package com.syrifen.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syrifen.app.adapter.SectionListAdapter;
import com.syrifen.app.adapter.StandardArrayAdapter;
import com.syrifen.app.bean.SectionListItem;
import com.syrifen.app.view.ServiceCenterDialog;
import com.syrifen.app.view.selectlistview.PinnedHeaderListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import shop.xianren.app.R;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.shared(); // the red packet pages are on the setting's host
	}

	/**
	 * Extras come as name, value pairs; an odd count makes extras[i + 1] run past the end of the
	 * array.
	 */
	private static <T extends Activity> T start(Class<T> cls, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Starts the screen the way the caller's last action asked for. */
	private static <T extends Activity> T follow(Activity from, Class<T> cls) {
		// getNextStartedActivity takes the recorded intent off the queue, so the next call sees
		// the following start.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling after the click runs any posted work; the return is null when the click started
		// nothing, and assertOpens then fails on the null intent.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertOpens(Activity activity, int id, Class<?> cls) {
		assertEquals(cls.getName(), click(activity, id).getComponent().getClassName());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Picks a row of the latest ServiceCenterDialog; returns the name its ServiceAdapter row shows. */
	private static String pick(int position) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The caller's click must have shown a ServiceCenterDialog that is still open.
		assertTrue(dialog instanceof ServiceCenterDialog && dialog.isShowing());
		ListView list = (ListView) dialog.findViewById(R.id.lv_bankList);
		// The row is built fresh with getView and passed to performItemClick, so the listener sees
		// the same view whose name is returned.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		// Choosing a row must dismiss the dialog.
		assertFalse(dialog.isShowing());
		return ((TextView) row.findViewById(R.id.tv_serviceName)).getText().toString();
	}

	@Test
	public void memberCellsAndEntriesOpenTheirScreens() {
		MemberActivity member = start(MemberActivity.class);
		assertEquals("钱包", text(member, R.id.tv_title));
		AdapterView<?> grid = (AdapterView<?>) member.findViewById(R.id.gridView);
		assertEquals(9, grid.getAdapter().getCount());
		// Cell icons in grid order; each is checked by the resource it was created from.
		int[] icons = { R.mipmap.lianlian, R.mipmap.xin, R.mipmap.r_jifen, R.mipmap.xiaofeijifen,
				R.mipmap.peitaobi, R.mipmap.j_jiefen, R.mipmap.yinhangka, R.mipmap.c_jifen, R.mipmap.w_jifen };
		for (int i = 0; i < 9; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			ImageView icon = (ImageView) cell.findViewById(R.id.iv_itemImg);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		View first = grid.getAdapter().getView(0, null, grid);
		assertEquals("联联商城", ((TextView) first.findViewById(R.id.tv_itemText)).getText().toString());
		// Cell 0 shows its amount with one decimal.
		assertEquals("1234.0", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());

		// The first seven cells open these screens with the cell name as "title"; the bank card
		// cell sets no title, so null is expected.
		Class<?>[] opens = { RListActivity.class, RListActivity.class, RListActivity.class,
				SaleChangeActivity.class, SaleChangeActivity.class, RListActivity.class, MyBankListActivity.class };
		String[] titles = { "联联商城", "新生活", "R积分", "消费积分", "配套币", "健康积分", null };
		for (int i = 0; i < opens.length; i++) {
			grid.performItemClick(null, i, i);
			Intent next = shadowOf(member).getNextStartedActivity();
			assertEquals(opens[i].getName(), next.getComponent().getClassName());
			assertEquals(titles[i], next.getStringExtra("title"));
		}
		// Cell 7 starts nothing; cell 8 is not clicked.
		grid.performItemClick(null, 7, 7);
		assertEquals(null, shadowOf(member).getNextStartedActivity());

		member.findViewById(R.id.ll_redPager).performClick();
		HtmlFiveActivity red = follow(member, HtmlFiveActivity.class);
		assertEquals("领取红包", text(red, R.id.tv_title));
		// The red packet page loads from the host given by the xianren.server system property.
		assertTrue(shadowOf((WebView) red.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(System.getProperty("xianren.server")));
		assertOpens(member, R.id.ll_busOrder, BusinesOrderActivity.class);
	}

	@Test
	public void rListRoutesItsEntries() {
		// The title extra becomes the screen title.
		RListActivity list = start(RListActivity.class, "title", "R积分");
		assertEquals("R积分", text(list, R.id.tv_title));
		assertEquals("明细", text(list, R.id.tv_right));
		assertOpens(list, R.id.tv_right, MoneyDetailActivity.class);
		assertOpens(list, R.id.ll_recharge, RRechargeActivity.class);
		assertOpens(list, R.id.ll_submit, WithDrawActivity.class);
		assertOpens(list, R.id.ll_passOn, PassOnActivity.class);
		assertOpens(list, R.id.ll_convert, ConvertActivity.class);
		list.findViewById(R.id.ll_redB).performClick();
		HtmlFiveActivity red = follow(list, HtmlFiveActivity.class);
		assertEquals("网页", text(red, R.id.tv_title));
		assertTrue(shadowOf((WebView) red.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(System.getProperty("xianren.server")));
	}

	@Test
	public void rechargeHighlightsOneAmountAndOtherShowsTheField() {
		RRechargeActivity recharge = start(RRechargeActivity.class);
		int[] ids = { R.id.tv_hundred, R.id.tv_fiveHundred, R.id.tv_oneThousand, R.id.tv_twoThousand,
				R.id.tv_fiveThousand, R.id.tv_other };
		View input = recharge.findViewById(R.id.et_inputMoney);
		int white = recharge.getResources().getColor(R.color.white);
		// Choosing the "other" amount first shows the input field, and choosing index 2 after it
		// proves that a fixed amount hides the field again.
		for (int chosen : new int[] { 5, 2 }) {
			click(recharge, ids[chosen]);
			for (int i = 0; i < ids.length; i++) {
				TextView tv = (TextView) recharge.findViewById(ids[i]);
				// Only the chosen amount has white text; every other amount does not.
				assertEquals(i == chosen, tv.getCurrentTextColor() == white);
			}
			assertEquals(chosen == 5 ? View.VISIBLE : View.GONE, input.getVisibility());
		}
		assertOpens(recharge, R.id.tv_next, RechargeDetailActivity.class);
		assertEquals("充值记录", text(recharge, R.id.tv_right));
		assertOpens(recharge, R.id.tv_right, BusinesOrderActivity.class);
	}

	/** Taps 发送验证码, checks the ten steps and the restore, twice. */
	private static void countdownEndsRestoredAndRunsAgain(Activity activity) {
		TextView send = (TextView) activity.findViewById(R.id.tv_sendCode);
		for (int round = 0; round < 2; round++) {
			send.performClick();
			// The first idle runs the first tick, so the label already reads 10 before any time
			// passes.
			shadowOf(Looper.getMainLooper()).idle();
			for (int n = 10; n >= 1; n--) {
				assertEquals("重新发送(" + n + ")", send.getText().toString());
				assertFalse(send.isClickable());
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			}
			assertEquals("发送验证码", send.getText().toString());
			assertTrue(send.isClickable());
		}
	}

	@Test
	public void withDrawPicksBankCopiesTotalAndCountsDown() {
		WithDrawActivity withDraw = start(WithDrawActivity.class);
		click(withDraw, R.id.rl_country);
		// Row 1 of the bank dialog fills the bank name and the fee line.
		assertEquals("中国银行(9889哈哈)", pick(1));
		assertEquals("中国银行(9889哈哈)", text(withDraw, R.id.tv_bankName));
		assertEquals("提现到中国银行，手续费率0.1%", text(withDraw, R.id.tv_bankRate));
		click(withDraw, R.id.tv_allSubmit);
		// The all-amount button copies the shown total into the amount field.
		assertEquals(text(withDraw, R.id.tv_totalMoney), text(withDraw, R.id.et_submitMoney));
		countdownEndsRestoredAndRunsAgain(withDraw);
		assertOpens(withDraw, R.id.tv_right, BusinesOrderActivity.class);
	}

	@Test
	public void passOnChecksUserAndCountsDown() {
		PassOnActivity passOn = start(PassOnActivity.class);
		assertEquals("天天购物余额转送", text(passOn, R.id.tv_title));
		// The user-exists hint is hidden until the check runs.
		assertFalse(passOn.findViewById(R.id.tv_userExist).isShown());
		click(passOn, R.id.tv_check);
		assertTrue(passOn.findViewById(R.id.tv_userExist).isShown());
		countdownEndsRestoredAndRunsAgain(passOn);
		assertOpens(passOn, R.id.tv_right, BusinesOrderActivity.class);
	}

	@Test
	public void convertPickersFillTheirFields() {
		ConvertActivity convert = start(ConvertActivity.class);
		click(convert, R.id.ll_convertOne);
		assertEquals("新生活余额", pick(2));
		// The second picker fills only its own field, so the first choice stays.
		click(convert, R.id.ll_convertTwo);
		assertEquals("配套币", pick(0));
		assertEquals("新生活余额", text(convert, R.id.tv_convertOne));
		assertEquals("配套币", text(convert, R.id.tv_convertTwo));
		assertOpens(convert, R.id.tv_right, BusinesOrderActivity.class);
	}

	private static String pinned(PinnedHeaderListView list) {
		// Reads the header view that PinnedHeaderListView draws over the top row.
		return ((TextView) list.getPinnedHeaderView().findViewById(R.id.list_section_text)).getText().toString();
	}

	private static String row(ListAdapter adapter, int position) {
		// getItem(...).toString() gives the header text for section rows and the item text for
		// others.
		return adapter.getItem(position).toString();
	}

	@Test
	public void billListsShowSectionsAndPinTheTopMonth() {
		BusinesOrderActivity bill = start(BusinesOrderActivity.class);
		PinnedHeaderListView list = (PinnedHeaderListView) bill.findViewById(R.id.section_list_view);
		SectionListAdapter adapter = (SectionListAdapter) list.getAdapter();
		// 27 items plus 6 section headers gives 33 rows; headers at 0 and 4 mean the current month
		// holds three items at rows 1 to 3.
		assertEquals(27 + 6, adapter.getCount());
		assertTrue(adapter.isSection(0) && adapter.isSection(4));
		assertEquals("本月", row(adapter, 0));
		assertEquals("提现", row(adapter, 2));
		assertEquals("10月", row(adapter, 4));
		View header = adapter.getView(4, null, list);
		assertEquals("10月", ((TextView) header.findViewById(R.id.list_section_text)).getText().toString());
		assertEquals("本月", pinned(list));
		// After the selection jumps to row 10 and the layout runs, the pinned header follows the
		// section that row belongs to.
		list.setSelection(10);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("9月", pinned(list));
		assertOpens(bill, R.id.tv_right, OrderSelectionActivity.class);

		MoneyDetailActivity detail = start(MoneyDetailActivity.class);
		assertEquals("资金明细", text(detail, R.id.tv_title));
		list = (PinnedHeaderListView) detail.findViewById(R.id.section_list_view);
		assertEquals(27 + 6, list.getAdapter().getCount());
		// This list has the same row count as the bill list but a different first header.
		assertEquals("2016年08月", pinned(list));
		list.setSelection(28);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("7月", pinned(list));
	}

	@Test
	public void sectionsGroupConsecutiveItemsOnly() {
		// Only consecutive items with the same section share a header, so the second "7月" run gets
		// its own: four items plus three headers give seven rows.
		SectionListItem[] items = { new SectionListItem("a", "7月"), new SectionListItem("b", "7月"),
				new SectionListItem("c", "6月"), new SectionListItem("d", "7月") };
		StandardArrayAdapter rows = new StandardArrayAdapter(RuntimeEnvironment.getApplication(),
				R.id.example_text_view, items);
		SectionListAdapter adapter = new SectionListAdapter(RuntimeEnvironment.getApplication(),
				android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()), rows);
		String[] expected = { "7月", "a", "b", "6月", "c", "7月", "d" };
		assertEquals(expected.length, adapter.getCount());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], row(adapter, i));
		}
	}

	@Test
	public void saleChangeOpensPushWhoseTabsSwitch() {
		SaleChangeActivity sale = start(SaleChangeActivity.class, "title", "消费积分");
		// The title extra becomes part of the push label.
		assertEquals("消费积分推送", text(sale, R.id.tv_sandName));
		assertOpens(sale, R.id.tv_right, MoneyDetailActivity.class);
		sale.findViewById(R.id.ll_recharge).performClick();
		IntegralPushActivity push = follow(sale, IntegralPushActivity.class);
		assertEquals("消费积分推送", text(push, R.id.tv_title));
		assertEquals("可转消费积分：", text(push, R.id.tv_kezhuan));
		// Each push tab swaps the label and highlights only itself in white.
		click(push, R.id.tv_PTBPush);
		assertEquals("可转配套币：", text(push, R.id.tv_kezhuan));
		int white = push.getResources().getColor(R.color.white);
		assertEquals(white, ((TextView) push.findViewById(R.id.tv_PTBPush)).getCurrentTextColor());
		assertFalse(white == ((TextView) push.findViewById(R.id.tv_JFPush)).getCurrentTextColor());
		click(push, R.id.tv_JFPush);
		assertEquals("可转消费积分：", text(push, R.id.tv_kezhuan));
	}

	@Test
	public void bankListShowsCardsAndAddBankPickersFill() {
		MyBankListActivity banks = start(MyBankListActivity.class);
		ListView list = (ListView) banks.findViewById(R.id.lv_bank);
		// Three accounts: two cards and an Alipay account, with card numbers masked down to the
		// last four digits.
		assertEquals(3, list.getAdapter().getCount());
		View card = list.getAdapter().getView(0, null, list);
		assertEquals("中国招商银行", ((TextView) card.findViewById(R.id.tv_bankName)).getText().toString());
		assertEquals("**** **** **** 6879", ((TextView) card.findViewById(R.id.tv_payAcount)).getText().toString());
		View alipay = list.getAdapter().getView(2, null, list);
		assertEquals("demo.user@mail.example", ((TextView) alipay.findViewById(R.id.tv_payAcount)).getText().toString());

		banks.findViewById(R.id.ll_addBank).performClick();
		AddBankActivity add = follow(banks, AddBankActivity.class);
		click(add, R.id.rl_checkBank);
		// Row 3 of the bank picker fills the name and the arrival-time line.
		assertEquals("支付宝", pick(3));
		assertEquals("支付宝", text(add, R.id.tv_bankName));
		assertEquals("支付宝 到账时间为：T+1", text(add, R.id.tv_arriveAcount));
		click(add, R.id.ll_card);
		// The document picker fills the card type.
		assertEquals("护照", pick(1));
		assertEquals("护照", text(add, R.id.tv_cardName));
	}

	@Test
	public void everyScreenClosesWithTheSlideOnBackIconAndKey() {
		// Each row holds the screen class and then its string extras; the web screen also needs a
		// url.
		Object[][] screens = { { MemberActivity.class }, { RListActivity.class, "title", "R积分" },
				{ RRechargeActivity.class }, { WithDrawActivity.class }, { PassOnActivity.class },
				{ ConvertActivity.class }, { MoneyDetailActivity.class }, { BusinesOrderActivity.class },
				{ SaleChangeActivity.class, "title", "配套币" }, { IntegralPushActivity.class, "title", "配套币" },
				{ MyBankListActivity.class }, { AddBankActivity.class },
				{ HtmlFiveActivity.class, "title", "t", "url", "http://127.0.0.1/" },
				{ RechargeDetailActivity.class }, { OrderSelectionActivity.class } };
		for (Object[] s : screens) {
			// The extras after the class are copied into a String array for start().
			String[] extras = new String[s.length - 1];
			for (int i = 1; i < s.length; i++) {
				extras[i - 1] = (String) s[i];
			}
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) s[0];
			// Each screen is started twice: it is closed by the back icon the first time and by
			// KEYCODE_BACK sent to onKeyDown the second time.
			for (int way = 0; way < 2; way++) {
				Activity activity = start(cls, extras);
				if (way == 0) {
					activity.findViewById(R.id.iv_back).performClick();
				} else {
					activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				}
				// The label names the screen and the way it was closed in assertion messages.
				String name = cls.getSimpleName() + (way == 0 ? " icon" : " key");
				assertTrue(name, activity.isFinishing());
				// Both ways must finish the screen and set push_right_in and push_right_out as the
				// pending transition.
				assertEquals(name, R.anim.push_right_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
				assertEquals(name, R.anim.push_right_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
			}
		}
	}
}
