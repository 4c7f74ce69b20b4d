/*
 * Robolectric tests that drive the app's activities and dialogs against a local HTTP stub backend
 * prepared once for the class. Helpers advance the main looper's fake clock, poll for conditions
 * that background HTTP threads fulfil, find the showing dialog of a given type, and read texts,
 * colors and started intents. Tests that swap static Config URLs or security settings put them
 * back in finally blocks, so later tests see the shared server again.
 */
package com.jalnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnoria.app.activity.ClassListActivity;
import com.jalnoria.app.activity.IndexActivity;
import com.jalnoria.app.activity.InviteFragment;
import com.jalnoria.app.activity.JobDetailActivity;
import com.jalnoria.app.activity.LoginRegisActivity;
import com.jalnoria.app.activity.QuestionActivity;
import com.jalnoria.app.bean.ZhiWeiInfo;
import com.jalnoria.app.utils.Config;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.GetDataUtil;
import com.jalnoria.app.view.ExitDialog;
import com.jalnoria.app.view.LoginDialog;
import com.jalnoria.app.view.PerUpdateDialog;
import com.jalnoria.app.view.ProgressBarDialog;
import com.jalnoria.app.view.UpdateDialog;
import com.syrifen.app.activity.RegisterActivity;
import com.syrifen.app.util.SharedUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shop.xianren.app.R;
import stubs.server.BackendServer;

/**
 * Robolectric lets the Android framework classes run on the JVM, and its shadows expose toasts,
 * dialogs and started intents.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsAppTest {
    /**
     * Application of the current Robolectric environment, used to build intents and to reach
     * system services and permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        // Touches the shared backend once before all tests; later tests reach its baseUrl through
        // the same call.
        BackendServer.shared();
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock ahead by ms and runs everything that falls due, so
        // work posted with a 2000 ms delay runs after idle(2000).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper until cond holds (HTTP answers come from a background thread). */
    private static void waitFor(Callable<Boolean> cond) throws Exception {
        // At most 100 rounds, which is about 10 s of fake time and 3 s of real time, before the
        // final check.
        for (int i = 0; i < 100 && !cond.call(); i++) {
            idle(100);
            // The real sleep gives background threads time to post their results; idling alone
            // only moves the fake clock.
            Thread.sleep(30);
        }
        // Checked once more after the loop, so a timeout fails as an assertion instead of
        // returning quietly.
        assertTrue(cond.call());
    }

    private static Dialog shown(Class<?> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Returns the first match in shown order that is still showing; dialogs dismissed in
            // earlier steps are skipped.
            if (type.isInstance(d) && d.isShowing()) return d;
        }
        // null lets callers assert that no dialog of that type is up.
        return null;
    }

    private static int color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent from) {
        // setup() runs create, start, postCreate, resume and visible, so views are attached before
        // any assertion.
        return Robolectric.buildActivity(cls, from).setup().get();
    }

    private static String name(Intent intent) {
        // Detail screens receive the job as a Serializable extra under "info"; the helpers compare
        // jobs by name only.
        return ((ZhiWeiInfo) intent.getSerializableExtra("info")).getZhiweiName();
    }

    /**
     * Looks the view up in whichever window the object owns and clicks it, which runs its listener
     * synchronously.
     */
    private static void click(Object in, int id) {
        (in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((Activity) in).findViewById(id)).performClick();
    }

    private static String toast() {
        // Text of the latest toast, or null when none has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    private IndexActivity start() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    @Test
    public void startOpensHomeTabsSwitchAndBackExits() throws Exception {
        IndexActivity a = start();
        // The home fragment is shown at start under the tag "index".
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("index").isVisible());
        int orange = a.getResources().getColor(R.color.maincolor);
        assertEquals(orange, color(a, R.id.t_menu_1));
        click(a, R.id.r_menu_2);
        idle(10);
        assertFalse(a.getSupportFragmentManager().findFragmentByTag("index").isVisible());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("invite").isVisible());
        assertEquals(orange, color(a, R.id.t_menu_2));
        assertNotEquals(orange, color(a, R.id.t_menu_1));
        // Checks the selected icon through the resource id its drawable was created from.
        assertEquals(R.mipmap.ic_shangcheng_2, shadowOf(((ImageView) a.findViewById(R.id.i_menu_2)).getDrawable()).getCreatedFromResId());

        // Back on the home screen brings up the exit dialog.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = shown(ExitDialog.class);
        // Kept so the finally block can put back whatever manager was installed before.
        SecurityManager old = System.getSecurityManager();
        try {
            System.setSecurityManager(new SecurityManager() { // turns System.exit into an exception
                // Allowing every other permission keeps the framework running while this manager
                // is in place.
                @Override public void checkPermission(java.security.Permission perm) { }
                @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            });
        } catch (UnsupportedOperationException e) { // Java 24+: exit can't be trapped, so don't click
            assertTrue(exit.findViewById(R.id.tv_ok).hasOnClickListeners());
            return;
        }
        String exited = null;
        try {
            // Confirming calls System.exit(0), which the manager turns into a SecurityException
            // carrying the status.
            click(exit, R.id.tv_ok);
        } catch (SecurityException e) {
            exited = e.getMessage();
        } finally {
            // Restored before the assertions, so a failed assert cannot leave exit trapped for the
            // tests that follow.
            System.setSecurityManager(old);
        }
        assertEquals("exit 0", exited);
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateAnswerFalseCountsUpThenDialogPermissionAndRefusedDownload() throws Exception {
        IndexActivity a = start();
        // Waits until the balance answered by the backend is shown as "3.00".
        waitFor(() -> "3.00".equals(text(a, R.id.tv_balance)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sl_two).getVisibility());
        // the counting thread ends once it has counted up
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(InviteFragment.class.getName() + "$")));
        // The backend's version answer then brings up the update dialog.
        waitFor(() -> shown(UpdateDialog.class) != null);
        // denied: the permission dialog leads to this app's settings page
        click(shown(UpdateDialog.class), R.id.ll_refrshInvite);
        // Feeds a denial for request code 112 straight into the activity, as the system would
        // after the prompt.
        a.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        click(shown(PerUpdateDialog.class), R.id.tv_ok);
        // Confirming the permission dialog opens this app's details page in system settings,
        // checked by action and package URI.
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:shop.xianren.app", settings.getDataString());
        // Next in the queue is the runtime permission request the activity made, which Robolectric
        // records as a started intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());

        // granted: the download runs with progress; the stand-in's unsigned zip is deleted, not installed
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is set on the shadow application first, so permission checks agree with the
        // result passed in.
        a.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ProgressBarDialog progress = (ProgressBarDialog) shown(ProgressBarDialog.class);
        // The progress dialog closes when the download ends.
        waitFor(() -> !progress.isShowing());
        ProgressBar bar = (ProgressBar) progress.findViewById(R.id.progressBar1);
        assertTrue(bar.getMax() > 0);
        // Progress equal to max shows the whole body was counted.
        assertEquals(bar.getMax(), bar.getProgress());
        // No file is left at the download path and no installer is started; a toast reports the
        // failure instead.
        assertFalse(new File("/mnt/sdcard/testapk.apk").exists());
        assertEquals("获取失败,请刷新", toast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // a failed download closes the progress dialog and says so
        String given = Config.DOWN_APK;
        // Points the download at a path the backend does not serve, so the request fails.
        Config.DOWN_APK = BackendServer.shared().baseUrl() + "PartTimeApk/none.apk";
        try {
            // Cleared so the toast assertion sees only this attempt.
            ShadowToast.reset();
            a.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_GRANTED});
            ProgressBarDialog failed = (ProgressBarDialog) shown(ProgressBarDialog.class);
            waitFor(() -> !failed.isShowing());
            assertEquals("获取失败,请刷新", toast());
        } finally {
            Config.DOWN_APK = given;
        }
    }

    @Test
    public void onlyTheAnswerFalseStartsTheUpdateAndFailureToasts() throws Exception {
        String given = Config.SHOW_UPDATE;
        // Writes a modified copy of the backend data to a temp file for a second server.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/backend-data.json")), StandardCharsets.UTF_8)
                .replace("\"installed\": 3", "\"installed\": 4"); // the app's market: no newer version
        File file = File.createTempFile("backend", ".json");
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        // The data path is passed through a system property only while that server starts, then
        // cleared so other servers keep the default data.
        System.setProperty("backend.data", file.getPath());
        // Port 0 lets the system choose a free port; baseUrl reflects whichever one was chosen.
        BackendServer latest = BackendServer.start(0);
        System.clearProperty("backend.data");
        try {
            Config.SHOW_UPDATE = latest.baseUrl() + "BirthCoin/update";
            IndexActivity a = start();
            idle(1000);
            // the answer "true" closes the progress dialog and nothing follows
            waitFor(() -> shown(Dialog.class) == null);
            // Extra fake time makes sure no delayed dialog or toast turns up later.
            idle(3000);
            assertEquals(null, shown(Dialog.class));
            assertEquals(null, toast());
            assertEquals(View.VISIBLE, a.findViewById(R.id.ll_all).getVisibility());

            // An unserved path makes the check fail, which must end in the failure toast.
            Config.SHOW_UPDATE = BackendServer.shared().baseUrl() + "BirthCoin/none";
            start();
            waitFor(() -> "获取失败,请刷新".equals(toast()));
        } finally {
            // Restores the URL, stops the extra server and deletes the temp file whatever happened
            // above.
            Config.SHOW_UPDATE = given;
            latest.stop();
            file.delete();
        }
    }

    @Test
    public void homeBannerLimitsAndTilesOpenTheirJobsAndSignIn() throws Exception {
        IndexActivity a = start();
        idle(100);
        ShadowActivity sa = shadowOf(a);
        ViewPager pager = (ViewPager) a.findViewById(R.id.adv_pager);
        // The first banner page opens the job that getLimitFive returns.
        pager.getChildAt(0).performClick();
        assertEquals(new GetDataUtil().getLimitFive().getZhiweiName(), name(sa.getNextStartedActivity()));
        click(a, R.id.ll_limitOne);
        assertEquals("展会搬运工", name(sa.getNextStartedActivity()));
        click(a, R.id.ll_wjuan);
        Intent tile = sa.getNextStartedActivity();
        assertEquals(ClassListActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals("问卷调查", tile.getStringExtra("title"));

        // The captured intent is fed to a fresh activity to follow the navigation.
        ClassListActivity list = open(ClassListActivity.class, tile);
        assertEquals("问卷调查", text(list, R.id.tv_title));
        ListView lv = (ListView) list.findViewById(R.id.lv_listView);
        assertEquals(2, lv.getAdapter().getCount());
        // getView builds row 1 directly, so its button can be clicked without a layout pass.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_ZPing).performClick();
        assertEquals("电话回访员", name(shadowOf(list).getNextStartedActivity()));

        // Sign-in shows a dialog first; the success toast comes after a delay.
        click(a, R.id.tv_right);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 1600 ms of fake time lets the delayed success step run.
        idle(1600);
        assertEquals("签到成功", toast());
    }

    @Test
    public void withoutNetworkHomeHidesAndVersionCheckToasts() {
        // A null active network makes the app see itself offline from the start.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        IndexActivity a = start();
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.ll_all).getVisibility());
        assertEquals("当前没有可用网络！", toast());
        click(a, R.id.r_menu_4);
        idle(10);
        // Reset so the next assertion proves the version check itself toasts, not the startup.
        ShadowToast.reset();
        click(a, R.id.rl_currentVersion);
        assertEquals("当前没有可用网络！", toast());
    }

    @Test
    public void jobListTabListsEveryJobAndOkRefreshes() {
        IndexActivity a = start();
        click(a, R.id.r_menu_2);
        idle(10);
        ListView lv = (ListView) a.findViewById(R.id.lv_listView);
        int all = new GetDataUtil().getAllList().size();
        // The jobs tab lists every job that GetDataUtil provides.
        assertEquals(all, lv.getAdapter().getCount());
        lv.getAdapter().getView(3, null, lv).findViewById(R.id.tv_ZPing).performClick();
        assertEquals(new GetDataUtil().getAllList().get(3).getZhiweiName(), name(shadowOf(a).getNextStartedActivity()));
        // One-element array so the anonymous observer can set the flag.
        final boolean[] changed = {false};
        lv.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // ok() must notify the adapter while keeping the same number of rows.
        a.ok();
        assertTrue(changed[0]);
        assertEquals(all, lv.getAdapter().getCount());
    }

    @Test
    public void convertTabAsksForLoginThenShowsTheUser() {
        IndexActivity a = start();
        click(a, R.id.r_menu_3);
        // The convert tab needs a login, so LoginDialog appears; confirming starts the login
        // screen for a result with request code 10.
        click(shown(LoginDialog.class), R.id.tv_ok);
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10, login.requestCode);
        assertEquals(LoginRegisActivity.class.getName(), login.intent.getComponent().getClassName());
        // Stored before the result is delivered, so the tab reads the name as if the login had
        // succeeded.
        SharedUtil.putString(a, Constants.USERNAME, "13900000000");
        // Even a cancelled result makes the activity read the user again and show the convert tab.
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        idle(10);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("convert").isVisible());
        assertEquals("13900000000", text(a, R.id.tv_content));
        // Switching away and back must read the stored name again, not keep the first one.
        SharedUtil.putString(a, Constants.USERNAME, "13911111111");
        click(a, R.id.r_menu_1);
        click(a, R.id.r_menu_3);
        idle(10);
        assertEquals("13911111111", text(a, R.id.tv_content));
    }

    @Test
    public void moreTabVersionQuestionsListsAndLogin() {
        IndexActivity a = start();
        click(a, R.id.r_menu_4);
        idle(10);
        assertEquals("1.0", text(a, R.id.tv_version));
        assertEquals("登录 | 注册", text(a, R.id.tv_userName));
        click(a, R.id.rl_currentVersion);
        // 2100 ms of fake time covers the delayed answer of the version check.
        idle(2100);
        assertEquals("已是最新版本", toast());
        ShadowActivity sa = shadowOf(a);
        click(a, R.id.rl_collect);
        assertEquals("collect", sa.getNextStartedActivity().getStringExtra("title"));
        click(a, R.id.rl_look);
        assertEquals("look", sa.getNextStartedActivity().getStringExtra("title"));
        click(a, R.id.ll_login);
        assertEquals(LoginRegisActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        SharedUtil.putString(a, Constants.USERNAME, "13900000000");
        click(a, R.id.r_menu_1);
        click(a, R.id.r_menu_4);
        idle(10);
        assertEquals("13900000000", text(a, R.id.tv_userName));

        click(a, R.id.rl_question);
        QuestionActivity q = open(QuestionActivity.class, sa.getNextStartedActivity());
        View submit = q.findViewById(R.id.tv_submitQuestion);
        // Submit checks the question first and then the QQ field, each with its own toast.
        submit.performClick();
        assertEquals("问题不能为空", toast());
        ((EditText) q.findViewById(R.id.et_question)).setText("怎么提现?");
        submit.performClick();
        assertEquals("QQ号不能为空", toast());
        ((EditText) q.findViewById(R.id.et_qq)).setText("10001");
        submit.performClick();
        // With both fields filled a dialog shows; after the delay a toast appears and the screen
        // finishes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(2100);
        assertEquals("提交成功", toast());
        assertTrue(q.isFinishing());
    }

    @Test
    public void jobDetailShowsFieldsKeepsHistoryCollectsAndDials() {
        ZhiWeiInfo info = new GetDataUtil().getLimitTwo();
        Intent intent = new Intent(app, JobDetailActivity.class).putExtra("info", info);
        JobDetailActivity d = open(JobDetailActivity.class, intent);
        // Opening a detail records the job name under LOOK at once.
        assertEquals(info.getZhiweiName(), SharedUtil.getString(d, Constants.LOOK));
        // Fields start empty and are filled only after a delay.
        assertEquals("", text(d, R.id.tv_companyName));
        idle(2000);
        assertEquals(info.getCompanyName(), text(d, R.id.tv_companyName));
        assertEquals(info.getIntroduce(), text(d, R.id.tv_introduce));
        click(d, R.id.tv_right);
        assertEquals(info.getZhiweiName(), SharedUtil.getString(d, Constants.COLLECT));
        idle(2000);
        assertEquals("收藏成功", toast());
        click(d, R.id.tv_callPhone);
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer without placing the call.
        assertEquals("tel:" + info.getPhone(), dial.getDataString());
    }

    @Test
    public void collectAndLookListsSplitTheStoredNames() {
        GetDataUtil data = new GetDataUtil();
        // Two details are opened, so LOOK holds two names; only the second is collected.
        open(JobDetailActivity.class, new Intent(app, JobDetailActivity.class).putExtra("info", data.getLimitOne()));
        JobDetailActivity d = open(JobDetailActivity.class, new Intent(app, JobDetailActivity.class).putExtra("info", data.getLimitThree()));
        idle(2000);
        click(d, R.id.tv_right);
        ListView look = (ListView) open(ClassListActivity.class,
                new Intent(app, ClassListActivity.class).putExtra("title", "look")).findViewById(R.id.lv_listView);
        assertEquals(2, look.getAdapter().getCount());
        // The look list gives the first opened job first.
        assertEquals("展会搬运工", ((ZhiWeiInfo) look.getAdapter().getItem(0)).getZhiweiName());
        ClassListActivity collect = open(ClassListActivity.class, new Intent(app, ClassListActivity.class).putExtra("title", "collect"));
        assertEquals("我的收藏", text(collect, R.id.tv_title));
        ListView lv = (ListView) collect.findViewById(R.id.lv_listView);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("家电促销员", ((ZhiWeiInfo) lv.getAdapter().getItem(0)).getZhiweiName());
    }

    @Test
    public void loginChecksFieldsStoresUserAndOpensRegister() {
        LoginRegisActivity l = open(LoginRegisActivity.class, new Intent(app, LoginRegisActivity.class));
        View submit = l.findViewById(R.id.tv_qqSubmit);
        submit.performClick();
        assertEquals("手机号不能为空", toast());
        ((EditText) l.findViewById(R.id.et_phone)).setText(" 13900000000 ");
        // The number was typed with surrounding spaces; the stored value below has them trimmed.
        submit.performClick();
        assertEquals("密码不能为空", toast());
        ((EditText) l.findViewById(R.id.et_pwd)).setText("secret");
        submit.performClick();
        // The user is stored on submit, before the delayed success toast.
        assertEquals("13900000000", SharedUtil.getString(l, Constants.USERNAME));
        idle(2000);
        assertEquals("登录成功", toast());
        assertTrue(l.isFinishing());

        LoginRegisActivity l2 = open(LoginRegisActivity.class, new Intent(app, LoginRegisActivity.class));
        click(l2, R.id.tv_right);
        Intent reg = shadowOf(l2).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), reg.getComponent().getClassName());
        // Going to registration also finishes the login screen.
        assertTrue(l2.isFinishing());
        RegisterActivity r = open(RegisterActivity.class, reg);
        click(r, R.id.rl_country);
        ListView countries = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_bankList);
        // Picks row 1 of the country dialog's list, which updates the country text.
        countries.performItemClick(null, 1, 1);
        assertEquals("Malaysia (+60)", text(r, R.id.tv_country));
        click(r, R.id.tv_sendCode);
        idle(10);
        // The send button counts down from 10 and shows its normal text again after 11 s of fake
        // time.
        assertEquals("重新发送(10)", text(r, R.id.tv_sendCode));
        idle(11000);
        assertEquals("发送验证码", text(r, R.id.tv_sendCode));
    }

    @Test
    public void round2CutsToTwoDecimals() {
        InviteFragment f = new InviteFragment();
        // Expects cutting to two places rather than rounding: 2.999 gives "2.99", and 1.5 is
        // padded to "1.50".
        assertEquals("2.99", f.round2(2.999));
        assertEquals("1.50", f.round2(1.5));
    }
}
