/*
 * Drives the login, register, settings, profile-edit and feedback screens under Robolectric and
 * checks what each screen shows, which activity it starts next and how it closes. The static
 * helpers start, next, click, closesBothWays and clickDialogOk are also used by OrderCheckoutTest
 * through static imports. The login tests call BackendServer.shared() once before any test in the
 * class. They then poll the main looper until the expected toast appears, because the login answer
 * arrives asynchronously. They read the stored user name through SharedUtil to see whether a login
 * took effect.
 */
package com.syrifen.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syrifen.app.util.Config;
import com.syrifen.app.util.Constant;
import com.syrifen.app.util.SharedUtil;
import com.syrifen.app.view.DeleteDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shop.xianren.app.R;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginSettingSuggestTest {
    /**
     * Robolectric's application context, used both to build explicit intents and to read the
     * stored user name through SharedUtil.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs once before any test in the class so the login tests have BackendServer available;
     * shared() is called only for that effect and its result is dropped.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.shared();
    }

    /**
     * setup() runs the activity through create, start, postCreate, resume and visible, so its
     * views exist and their listeners are bound before the test touches them.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started screen can be checked
     * only once. If nothing was started the intent is null and the next line throws instead of
     * failing the assertion.
     */
    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The view must exist in the activity's current layout, or findViewById returns null and the
     * call throws.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The back icon and the back key each close a fresh screen with the slide-out. */
    static void closesBothWays(Class<? extends Activity> cls, Intent intent) {
        // Pass 0 uses the toolbar icon and pass 1 the hardware back key, each on a newly started
        // instance so the first close cannot affect the second check.
        for (int way = 0; way < 2; way++) {
            Activity a = start(cls, intent);
            if (way == 0) {
                click(a, R.id.iv_back);
            } else {
                a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
            assertTrue(a.isFinishing());
            // Only the enter animation of the pending transition is checked here;
            // PromotionScreensTest's helper also checks the exit one.
            assertEquals(R.anim.push_right_in, Shadows.shadowOf(a).getPendingTransitionEnterAnimationResourceId());
        }
    }

    /**
     * Presses OK on whichever dialog was shown last, so it must follow the click that opened the
     * dialog with no other dialog shown in between.
     */
    static void clickDialogOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Idles the main looper and sleeps 25 ms up to 200 times, about five seconds, until the latest
     * toast text equals the expected one. It never fails by itself, so a timeout shows up in the
     * caller's next assertion.
     */
    private static void waitFor(String toast) throws InterruptedException {
        for (int i = 0; i < 200 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One more idle after the loop runs main-thread work queued after the toast, before the
        // caller asserts on the activity's state.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each attempt uses a fresh LoginActivity, so state from an earlier attempt never leaks into
     * the fields.
     */
    private LoginActivity login(String name, String pwd) {
        LoginActivity a = start(LoginActivity.class, new Intent(context, LoginActivity.class));
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        // Clearing the toast and dialog records first means any toast or dialog seen after the
        // click comes from this attempt; emptyFieldNeverPosts relies on this to assert that no
        // dialog appeared.
        ShadowToast.reset();
        ShadowDialog.reset();
        click(a, R.id.tv_login);
        return a;
    }

    @Test
    public void loginAgainstStandIn() throws Exception {
        // A refused login keeps the screen open and stores no name, which SharedUtil reports here
        // as the empty string.
        LoginActivity refused = login("test", "wrong");
        waitFor("用户名或密码错误");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());
        assertEquals("", SharedUtil.getString(context, Constant.USER_NAME));

        // Correct credentials finish the login screen and store the name under Constant.USER_NAME.
        LoginActivity good = login("xianren", "xr2016");
        waitFor("登录成功");
        assertTrue(good.isFinishing());
        // the name MemberFragment.showLoginResult reads
        assertEquals("xianren", SharedUtil.getString(context, Constant.USER_NAME));
    }

    @Test
    public void failedRequestToastsAndStays() throws Exception {
        String url = Config.URL;
        // Points the base URL at a local port so the login request fails. Config.URL is static, so
        // the finally block restores it for later tests.
        Config.URL = "http://127.0.0.1:1/BirthCoin/";
        try {
            LoginActivity a = login("test", "123456");
            // Waits for any toast at all, since the failure text is not fixed; it uses the same
            // 200 × 25 ms limit as waitFor.
            for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertTrue(ShadowToast.getTextOfLatestToast() != null);
            assertFalse(a.isFinishing());
            // A dialog must have been shown for the request, or getLatestDialog returns null and
            // this line throws. The dialog must be closed again after the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("", SharedUtil.getString(context, Constant.USER_NAME));
        } finally {
            Config.URL = url;
        }
    }

    @Test
    public void emptyFieldNeverPosts() {
        // the progress dialog comes up only with a request
        LoginActivity noName = login("", "123456");
        // An empty name is refused before any request, so no dialog was recorded after login()
        // reset the shadows.
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // A password of a single space is refused the same way, so the check treats
        // whitespace-only input as missing.
        LoginActivity noPwd = login("test", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(noName.isFinishing() || noPwd.isFinishing());
    }

    @Test
    public void registerAndBackFromLogin() {
        LoginActivity a = start(LoginActivity.class, new Intent(context, LoginActivity.class));
        assertEquals("登录", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Register is reached from the login screen, and the register screen's login link closes
        // it.
        click(a, R.id.tv_register);
        RegisterActivity register = start(RegisterActivity.class, next(a, RegisterActivity.class));
        click(register, R.id.tv_login);
        assertTrue(register.isFinishing());
        closesBothWays(LoginActivity.class, new Intent(context, LoginActivity.class));
    }

    @Test
    public void settingToProfileAndNickScreens() {
        SettingActivity setting = start(SettingActivity.class, new Intent(context, SettingActivity.class));
        assertEquals("设置", ((TextView) setting.findViewById(R.id.tv_title)).getText().toString());
        click(setting, R.id.rl_personInfo);
        // The intent to the profile screen is kept so the same intent can start PersonInfoActivity
        // for the back checks and for the row checks below.
        Intent toInfo = next(setting, PersonInfoActivity.class);
        closesBothWays(SettingActivity.class, new Intent(context, SettingActivity.class));
        closesBothWays(PersonInfoActivity.class, toInfo);

        PersonInfoActivity info = start(PersonInfoActivity.class, toInfo);
        // Four parallel arrays: each row opens UpdateNickActivity with the matching key in the
        // info extra. A null title marks the sex row, which shows the two-choice panel instead of
        // the text field.
        int[] rows = {R.id.rl_updateNick, R.id.rl_trueName, R.id.rl_sex, R.id.rl_phone};
        String[] keys = {"nick", "trueName", "sex", "phone"};
        String[] titles = {"修改昵称", "修改真实姓名", null, "绑定手机号码"};
        String[] hints = {"请输入昵称", "请输入你的真实姓名", null, "请输入你的手机号码"};
        for (int i = 0; i < rows.length; i++) {
            click(info, rows[i]);
            // next() both checks the target class and removes the intent, so each loop pass sees
            // only the screen started by its own click.
            Intent toNick = next(info, UpdateNickActivity.class);
            assertEquals(keys[i], toNick.getStringExtra("info"));
            UpdateNickActivity nick = start(UpdateNickActivity.class, toNick);
            EditText content = (EditText) nick.findViewById(R.id.et_content);
            if (titles[i] != null) {
                assertEquals(titles[i], ((TextView) nick.findViewById(R.id.tv_title)).getText().toString());
                assertEquals(hints[i], content.getHint().toString());
                assertEquals(View.VISIBLE, content.getVisibility());
            } else {
                assertEquals(View.VISIBLE, nick.findViewById(R.id.ll_sex).getVisibility());
                assertEquals(View.GONE, content.getVisibility());
                // Choosing a sex turns its check image on and the other off. The second pair of
                // asserts proves the choice can be switched, e.g. girl on and boy off, then girl
                // off and boy on.
                click(nick, R.id.rl_sexGirl);
                assertEquals(R.mipmap.check_on, resId(nick, R.id.iv_girl));
                assertEquals(R.mipmap.check_off, resId(nick, R.id.iv_Boy));
                click(nick, R.id.rl_sexBoy);
                assertEquals(R.mipmap.check_off, resId(nick, R.id.iv_girl));
                assertEquals(R.mipmap.check_on, resId(nick, R.id.iv_Boy));
            }
        }
        closesBothWays(UpdateNickActivity.class, toNickIntent("nick"));

        // Logging out first asks for confirmation in a DeleteDialog, and OK then leads to the
        // login screen.
        click(info, R.id.tv_unLogin);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DeleteDialog);
        clickDialogOk();
        next(info, LoginActivity.class);
    }

    private Intent toNickIntent(String key) {
        return new Intent(context, UpdateNickActivity.class).putExtra("info", key);
    }

    /**
     * Reads which resource the ImageView's current drawable was created from, so the test can
     * compare mipmap ids instead of bitmaps.
     */
    private static int resId(Activity a, int id) {
        return Shadows.shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void suggestScreens() {
        Intent intent = new Intent(context, SuggestActivity.class);
        SuggestActivity a = start(SuggestActivity.class, intent);
        // The online-service row opens a confirmation dialog; OK copies a fixed text to the
        // clipboard and toasts.
        click(a, R.id.ll_onlineCustom);
        clickDialogOk();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hahahaha", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The phone row's OK starts a dial action with no component, so the raw intent is read
        // here because next() compares class names.
        click(a, R.id.ll_phoneCustom);
        clickDialogOk();
        assertEquals(Intent.ACTION_DIAL, Shadows.shadowOf(a).getNextStartedActivity().getAction());

        click(a, R.id.ll_comQuestion);
        Intent toQuestions = next(a, QuestionListActivity.class);
        QuestionListActivity questions = start(QuestionListActivity.class, toQuestions);
        assertEquals("常见问题", ((TextView) questions.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((ListView) questions.findViewById(R.id.lv_question)).getAdapter().getCount() > 0);

        // An empty submission only toasts and keeps the screen open. Once text is entered, a
        // submission toasts and finishes the screen.
        click(a, R.id.ll_suggest);
        Intent toAdd = next(a, AddSuggestActivity.class);
        AddSuggestActivity add = start(AddSuggestActivity.class, toAdd);
        click(add, R.id.tv_submit);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_suggest)).setText("希望多上新品");
        click(add, R.id.tv_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // The back checks reuse the exact intents that started each screen.
        closesBothWays(SuggestActivity.class, intent);
        closesBothWays(QuestionListActivity.class, toQuestions);
        closesBothWays(AddSuggestActivity.class, toAdd);
    }
}
