/*
 * Hosts a four-tab bottom bar that swaps fragments in one container, and checks on every resume
 * whether to offer an app update. A tab press runs through setTabSelection, which hides all tagged
 * fragments, resets every tab's look, then highlights one tab and adds or re-shows its fragment;
 * tab 2 first requires a stored user name and otherwise routes through a login dialog whose result
 * reopens tab 2. When the update check answers "false", a delayed dialog leads through the storage
 * permission to downloading an APK. The APK is installed only if its signatures equal this app's.
 * The dialog fields are shared so that repeated resumes do not stack update prompts.
 */
package com.jalnoria.app.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoria.app.interfaces.HttpOnFailInter;
import com.jalnoria.app.interfaces.HttpOnStartInter;
import com.jalnoria.app.interfaces.HttpSuccessInter;
import com.syrifen.app.inter.OkClickInter;
import com.jalnoria.app.utils.AfinalNetTask;
import com.jalnoria.app.utils.CommonUtil;
import com.jalnoria.app.utils.Config;
import com.jalnoria.app.utils.Constants;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.util.SharedUtil;
import com.syrifen.app.util.ToastUtil;
import com.jalnoria.app.view.ExitDialog;
import com.jalnoria.app.view.LoginDialog;
import com.jalnoria.app.view.PerUpdateDialog;
import com.jalnoria.app.view.ProgressBarDialog;
import com.jalnoria.app.view.UpdateDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import shop.xianren.app.R;

public class IndexActivity extends FragmentActivity implements View.OnClickListener, OkClickInter {
    /**
     * Parallel arrays filled by initTab: index i is tab i (0 to 3) for the container, icon and
     * label.
     */
    private RelativeLayout[] rl;
    private ImageView[] imgBtn;
    private TextView[] txtBtn;
    private FragmentManager fragmentManager;
    /**
     * Fragment tags; each is always paired with one fragment type here (INDEX with InviteFragment,
     * INVITE with HomeListFragment, ACCOUNT with ConvertFragment, MORE with MoreFragment), and the
     * casts after findFragmentByTag rely on that pairing.
     */
    private static final String INDEX = "index";
    private static final String INVITE = "invite";
    private static final String MORE = "more";
    private static final String ACCOUNT = "convert";
    /**
     * Unselected and selected icons, in the same tab order as the view arrays; changeNormal reads
     * one entry per tab, so each array needs at least four entries.
     */
    private int[] imgsNormal = {R.mipmap.ic_zhuanqian_1, R.mipmap.ic_shangcheng_1, R.mipmap.ic_fanli_1, R.mipmap.ic_wode_1};
    private int[] imgChecked = {R.mipmap.ic_zhuanqian_2, R.mipmap.ic_shangcheng_2, R.mipmap.ic_fanli_2, R.mipmap.ic_wode_2};
    /**
     * Shown while the update-check request runs and cancelled by its success or failure callback.
     */
    private Dialog progressDialog;
    private LoginDialog loginDialog;
    private UpdateDialog updateDialog;
    /**
     * Checked by the delayed update runnable so that no update dialog opens while a download,
     * permission or update dialog is already showing.
     */
    ProgressBarDialog progressBarDialog;
    PerUpdateDialog perUpdateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        progressDialog = CommonUtil.getDialog(this);
        fragmentManager = getSupportFragmentManager();
        // initTab must run before setTabSelection, because changeNormal and the case branches
        // dereference the view arrays it fills.
        initTab();
        initView();
        setTabSelection(0);
    }

    private void initView() {
        findViewById(R.id.r_menu_1).setOnClickListener(this);
        findViewById(R.id.r_menu_2).setOnClickListener(this);
        findViewById(R.id.r_menu_3).setOnClickListener(this);
        findViewById(R.id.r_menu_4).setOnClickListener(this);
    }

    private void initTab() {
        int[] imgIds = {R.id.i_menu_1, R.id.i_menu_2, R.id.i_menu_3, R.id.i_menu_4};
        int[] textIds = {R.id.t_menu_1, R.id.t_menu_2, R.id.t_menu_3, R.id.t_menu_4};
        int[] rlIds = {R.id.r_menu_1, R.id.r_menu_2, R.id.r_menu_3, R.id.r_menu_4};
        imgBtn = new ImageView[imgIds.length];
        txtBtn = new TextView[textIds.length];
        rl = new RelativeLayout[rlIds.length];
        for (int i = 0; i < imgIds.length; i++) {
            imgBtn[i] = (ImageView) findViewById(imgIds[i]);
            txtBtn[i] = (TextView) findViewById(textIds[i]);
            rl[i] = (RelativeLayout) findViewById(rlIds[i]);
        }
    }

    private void setTabSelection(int index) {
        // A login dialog is cancelled and cleared only if it is showing, so switching tabs never
        // leaves it over the new tab.
        if (loginDialog != null) {
            if (loginDialog.isShowing()) {
                loginDialog.cancel();
                loginDialog = null;
            }
        }
        // Tab 2 needs a stored user name; if it is empty or missing the method returns before any
        // transaction, so the current tab and highlight stay as they were.
        if (index == 2) {
            String userName = SharedUtil.getString(IndexActivity.this, Constants.USERNAME);
            if (TextUtils.isEmpty(userName)) {
                loginDialog = new LoginDialog(IndexActivity.this, R.style.MyDialog);
                loginDialog.setOkListener(new OkClickInter() {
                    @Override
                    public void ok() {
                        // Request code 10 is matched in onActivityResult, which reopens tab 2
                        // after the login screen returns.
                        IntentUtil.startActivityForResult(IndexActivity.this, LoginRegisActivity.class, null, true, 10);
                    }
                });
                loginDialog.show();
                return;
            }
        }


        // All fragments are hidden and all tabs reset first, so exactly one tab ends up
        // highlighted and visible for indexes 0 to 3.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        changeNormal();
        switch (index) {
            case 0:
                imgBtn[0].setImageResource(imgChecked[0]);
                txtBtn[0].setTextColor(getResources().getColor(R.color
                        .maincolor));
                InviteFragment inviteFragment = (InviteFragment)
                        fragmentManager.findFragmentByTag(INDEX);
                // First visit adds a new fragment under its tag; later visits show the existing
                // one and call onResume by hand, since hide and show do not run the fragment's
                // resume callback.
                if (inviteFragment == null) {
                    fragmentTransaction.add(R.id.fl_menu_container,
                            new InviteFragment(), INDEX);
                } else {
                    fragmentTransaction.show(inviteFragment);
                    inviteFragment.onResume();
                }
                break;
            case 1:
                imgBtn[1].setImageResource(imgChecked[1]);
                txtBtn[1].setTextColor(getResources().getColor(R.color.maincolor));
                HomeListFragment homeListFragment = (HomeListFragment) fragmentManager
                        .findFragmentByTag(INVITE);
                if (homeListFragment == null) {
                    fragmentTransaction.add(R.id.fl_menu_container,
                            new HomeListFragment(), INVITE);
                } else {
                    fragmentTransaction.show(homeListFragment);
                    homeListFragment.onResume();
                }
                break;


            case 2:
                imgBtn[2].setImageResource(imgChecked[2]);
                txtBtn[2].setTextColor(getResources().getColor(
                        R.color.maincolor));
                ConvertFragment accountFragment = (ConvertFragment) fragmentManager
                        .findFragmentByTag(ACCOUNT);
                if (accountFragment == null) {
                    fragmentTransaction.add(R.id.fl_menu_container,
                            new ConvertFragment(), ACCOUNT);
                } else {
                    fragmentTransaction.show(accountFragment);
                    accountFragment.onResume();
                    // inClick runs only when tab 2 is re-shown, not on its first add.
                    accountFragment.inClick();
                }
                break;
            case 3:
                imgBtn[3].setImageResource(imgChecked[3]);
                txtBtn[3].setTextColor(getResources().getColor(R.color.maincolor));

                MoreFragment moreFragment = (MoreFragment) fragmentManager
                        .findFragmentByTag(MORE);
                if (moreFragment == null) {
                    fragmentTransaction.add(R.id.fl_menu_container,
                            new MoreFragment(), MORE);
                } else {
                    fragmentTransaction.show(moreFragment);
                    moreFragment.onResume();
                }
                break;
            // Any other index still commits the transaction, leaving every fragment hidden and no
            // tab highlighted.
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        // Fragments not yet added are skipped, so this works on the first call when the manager
        // holds none.
        InviteFragment inviteFragment = (InviteFragment) fragmentManager
                .findFragmentByTag(INDEX);
        if (inviteFragment != null) {
            fragmentTransaction.hide(inviteFragment);
        }
        ConvertFragment accountFragment = (ConvertFragment) fragmentManager
                .findFragmentByTag(ACCOUNT);
        if (accountFragment != null) {
            fragmentTransaction.hide(accountFragment);
        }
        HomeListFragment homeListFragment = (HomeListFragment) fragmentManager
                .findFragmentByTag(INVITE);
        if (homeListFragment != null) {
            fragmentTransaction.hide(homeListFragment);
        }
        MoreFragment moreFragment = (MoreFragment) fragmentManager
                .findFragmentByTag(MORE);
        if (moreFragment != null) {
            fragmentTransaction.hide(moreFragment);
        }
    }

    private void changeNormal() {
        // Resets icon, text color and background of every tab before the chosen one is
        // highlighted.
        for (int i = 0; i < imgBtn.length; i++) {
            imgBtn[i].setImageResource(imgsNormal[i]);
            txtBtn[i].setTextColor(getResources().getColor(R.color.textgray));
            rl[i].setBackgroundColor(getResources().getColor(R.color.tab_one));
        }
    }


    @Override
    public void onClick(View v) {
        // Maps the four tab container ids to tab indexes 0 to 3.
        switch (v.getId()) {
            case R.id.r_menu_1:
                setTabSelection(0);
                break;
            case R.id.r_menu_2:
                setTabSelection(1);
                break;
            case R.id.r_menu_3:
                setTabSelection(2);
                break;
            case R.id.r_menu_4:
                setTabSelection(3);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The back key is always consumed and opens the exit dialog instead of finishing the
        // activity; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void showExitDialog() {
        ExitDialog exitDialog = new ExitDialog(IndexActivity.this, R.style.MyDialog, 0);
        exitDialog.setOkListener(new OkClickInter() {
            @Override
            public void ok() {
                // OK finishes the activity and then ends the whole process with System.exit(0).
                IndexActivity.this.finish();
                System.exit(0);
            }
        });
        exitDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to the MobclickAgent analytics agent, paired with onPause below.
        MobclickAgent.onResume(this);
        // The update check runs on every resume, including returns from the login screen and the
        // settings screen.
        getOnlineData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void ok() {
        // Invoked as this activity's OkClickInter callback; refreshes the HomeListFragment by
        // calling its onResume if it has been added.
        HomeListFragment homeListFragment = (HomeListFragment)
                fragmentManager.findFragmentByTag(INVITE);
        if (homeListFragment != null) {
            homeListFragment.onResume();
        }
    }

    private void getOnlineData() {
        // Posts the market_name parameter to Config.SHOW_UPDATE.
        AjaxParams params = new AjaxParams();
        params.put("market_name", "xianrenzhuanmi_xiaomi_show");
        AfinalNetTask.getInstance().getDataByPost(Config.SHOW_UPDATE,
                params, new HttpOnStartInter() {
                    @Override
                    public void httpOnStart() {
                        CommonUtil.startDialog(IndexActivity.this, progressDialog);
                    }
                }, new HttpSuccessInter() {
                    @Override
                    public void httpOnSuccess(String t) {
                        progressDialog.cancel();
                        Log.i("XJ", "t:" + t);
                        // Only the exact body "false" leads to the update prompt; any other reply,
                        // including an empty one, does nothing more.
                        if ("false".equals(t)) {
                            showUpdateDialog();
                        }
                    }
                }, new HttpOnFailInter() {
                    @Override
                    public void httpOnFail() {
                        progressDialog.cancel();
                        // On failure the spinner is closed and a failure toast asks the user to
                        // refresh.
                        ToastUtil.showToast(IndexActivity.this, "获取失败,请刷新");
                    }
                });
    }

    private void showUpdateDialog() {
        InviteFragment inviteFragment = (InviteFragment) fragmentManager.findFragmentByTag(INDEX);
        // The number animation on the first tab runs right away, before the delayed prompt.
        if (inviteFragment != null) {
            inviteFragment.showNumAnimation();
        }

        // After 1000 ms the runnable builds a fresh update dialog unless one of the three dialogs
        // is already showing, so a second resume during a prompt or download adds nothing.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if ((progressBarDialog != null && progressBarDialog.isShowing())
                        || (perUpdateDialog != null && perUpdateDialog.isShowing()) ||
                        updateDialog != null && updateDialog.isShowing()) {
                    return;
                }
                updateDialog = new UpdateDialog(IndexActivity.this, R.style.MyDialog);
                // Not cancelable, so the back key cannot dismiss the prompt.
                updateDialog.setCancelable(false);
                updateDialog.setOkListener(new OkClickInter() {
                    @Override
                    public void ok() {
                        checkWriteSd();
                    }
                });
                updateDialog.show();
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    private void checkWriteSd() {
        // On API 23 and up write access is a runtime permission: if missing it is requested and
        // the flow continues in onRequestPermissionsResult; otherwise, and on older versions, the
        // download starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0以上

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                //没有权限,申请权限.
                Log.i("xiao", "---------6.0系统申请写入权限");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE);
            } else {
                Log.i("xiao", "--------6.0系统 已获取权限");
                downloadUpdate();
            }
        } else {
            //6.0以下版本操作
            Log.i("xiao", "--------6.0以下系统");
            downloadUpdate();
        }
    }

    private void downloadUpdate() {
        // The dialog stays up until the download ends and cannot be cancelled by the user.
        progressBarDialog = new ProgressBarDialog(IndexActivity.this, R.style.MyDialog);
        progressBarDialog.show();
        progressBarDialog.setCancelable(false);
        FinalHttp fh = new FinalHttp();
        // Downloads Config.DOWN_APK to a fixed path on external storage, which is why write
        // permission is checked first.
        fh.download(Config.DOWN_APK, "/mnt/sdcard/testapk.apk", new AjaxCallBack<File>() {
            @Override
            public void onSuccess(final File file) {
                super.onSuccess(file);
                progressBarDialog.cancel();
                // A file whose signatures do not match this app's is deleted and never installed;
                // the user sees the same failure toast as a failed download.
                if (!isSignedLikeThisApp(file)) {
                    file.delete();
                    ToastUtil.showToast(IndexActivity.this, "获取失败,请刷新");
                    return;
                }
                CommonUtil.installApk(IndexActivity.this, file);
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                // count is the total and current the bytes received so far, both narrowed to int
                // for the progress bar.
                progressBarDialog.setProgressBar((int) count, (int) current);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // The progress dialog is closed on failure as on success, since it cannot be
                // cancelled by the user.
                progressBarDialog.cancel();
                ToastUtil.showToast(IndexActivity.this, "获取失败,请刷新");
            }
        });
    }

    /**
     * Returns true only when the archive parses and its signature array equals this app's.
     * Arrays.equals compares length, order and each element, so one matching signature against one
     * gives true, while the same two certificates in a different order give false.
     */
    private boolean isSignedLikeThisApp(File file) {
        // A null path or a path that is not a regular file fails at once.
        if (file == null || !file.isFile()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // An archive that does not parse or carries no signatures is rejected.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, own.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be read, the file is treated as unsigned.
            return false;
        }
    }

    /**
     * Request code that links requestPermissions in checkWriteSd to the result callback below.
     */
    final int REQUEST_WRITE = 112;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE:
                // Only a non-empty result whose first entry is granted starts the download; an
                // empty array or a denial opens the permission dialog instead. Other request codes
                // are ignored.
                if (requestCode == REQUEST_WRITE && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("xiao", "---------申请写入SD卡权限成功");
                    downloadUpdate();
                } else {
                    Log.i("xiao", "---------申请写入SD卡权限取消");
                    showPerssionDialog();
                }
                break;
        }
    }

    private void showPerssionDialog() {

        // Not cancelable; OK opens this app's details screen in system settings through a
        // "package:" URI so the permission can be granted there, and coming back resumes the
        // activity, which runs the update check again.
        perUpdateDialog = new PerUpdateDialog(IndexActivity.this, R.style.MyDialog);
        perUpdateDialog.setCancelable(false);
        perUpdateDialog.setOkListener(new OkClickInter() {
            @Override
            public void ok() {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
            }
        });
        perUpdateDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 comes from the login flow and reopens tab 2 whatever the result code; if no user
        // name was stored, setTabSelection shows the login dialog again.
        if (requestCode == 10) {
            setTabSelection(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
