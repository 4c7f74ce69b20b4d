/*
 * Member centre tab: after inflating, initView registers this fragment as the click listener on
 * the header buttons and each menu row, and showLoginResult chooses between a login link and the
 * member content. onClick maps each view id to an activity launch, some with a bundle carrying a
 * title, a URL or an order flag. Login state is read in onCreateView through showLoginResult,
 * which is public so it can also be called from outside the fragment. Every launch goes through
 * IntentUtil.startActivity with true as its last argument.
 */
package com.syrifen.app.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syrifen.app.activity.BusCollegeActivity;
import com.syrifen.app.activity.CultureAreaActivity;
import com.syrifen.app.activity.HealthAreaActivity;
import com.syrifen.app.activity.HtmlFiveActivity;
import com.syrifen.app.activity.LoginActivity;
import com.syrifen.app.activity.LySortActivity;
import com.syrifen.app.activity.MemberActivity;
import com.syrifen.app.activity.MyConsumeActivity;
import com.syrifen.app.activity.OrderActivity;
import com.syrifen.app.activity.SettingActivity;
import com.syrifen.app.activity.SuggestActivity;
import com.syrifen.app.activity.WCAreaActivity;
import com.syrifen.app.activity.WLAreaActivity;
import com.syrifen.app.activity.WelfareActivity;
import com.syrifen.app.activity.YpAreaActivity;
import com.syrifen.app.util.Config;
import com.syrifen.app.util.Constant;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.util.SharedUtil;

import shop.xianren.app.R;

public class MemberFragment extends Fragment implements View.OnClickListener {
    private TextView tvLogin;
    private TextView tvName;
    private ScrollView slContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_change, container, false);
        initView(view);
        showLoginResult();
        return view;
    }

    private void initView(View view) {
        // The iv and iv_sreach buttons both open SettingActivity in onClick, while iv_back opens a
        // web page rather than navigating back.
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        iv.setOnClickListener(this);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("会员中心");
        ImageView ivLeft = (ImageView) view.findViewById(R.id.iv_back);
        ivLeft.setOnClickListener(this);
        slContent = (ScrollView) view.findViewById(R.id.sl_content);
        ImageView ivRight = (ImageView) view.findViewById(R.id.iv_sreach);
        ivRight.setOnClickListener(this);
        // Kept in a field because showLoginResult toggles its visibility.
        tvLogin = (TextView) view.findViewById(R.id.tv_login);
        // The underline is added to the paint's other flags, anti-aliasing included.
        tvLogin.getPaint().setFlags(tvLogin.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvLogin.setOnClickListener(this);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        // Each of these sixteen row ids has a matching case in onClick. A row added here without a
        // case would be ignored, since the switch has no default.
        view.findViewById(R.id.ll_generalize).setOnClickListener(this);
        view.findViewById(R.id.ll_welfare).setOnClickListener(this);
        view.findViewById(R.id.ll_ypArea).setOnClickListener(this);
        view.findViewById(R.id.ll_healthArea).setOnClickListener(this);
        view.findViewById(R.id.ll_cultureArea).setOnClickListener(this);
        view.findViewById(R.id.ll_ZJD).setOnClickListener(this);
        view.findViewById(R.id.ll_QB).setOnClickListener(this);
        view.findViewById(R.id.ll_paying).setOnClickListener(this);
        view.findViewById(R.id.ll_sending).setOnClickListener(this);
        view.findViewById(R.id.ll_reviceing).setOnClickListener(this);
        view.findViewById(R.id.ll_JFB).setOnClickListener(this);
        view.findViewById(R.id.ll_commenting).setOnClickListener(this);
        view.findViewById(R.id.ll_suggest).setOnClickListener(this);
        view.findViewById(R.id.ll_wcArea).setOnClickListener(this);
        view.findViewById(R.id.ll_wlArea).setOnClickListener(this);
        view.findViewById(R.id.ll_busCollect).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Shared by the JFB and ZJD cases, while the other cases that pass extras create their own
        // Bundle.
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_login:
                // A null bundle launches the activity with no extras.
                IntentUtil.startActivity(getActivity(), LoginActivity.class, null, true);
                break;
            case R.id.iv_sreach:
                IntentUtil.startActivity(getActivity(), SettingActivity.class, null, true);
                break;
            case R.id.iv_back:
                Bundle bundleCode = new Bundle();
                bundleCode.putString("title", "二维码");
                // The page path is appended to Config.H5_URL already percent-encoded.
                bundleCode.putString("url", Config.H5_URL + "%E7%94%A8%E6%88%B7%E4%B8%AD%E5%BF%83/mobile/spread.html");
                IntentUtil.startActivity(getActivity(), HtmlFiveActivity.class,
                        bundleCode, true);
                break;
            case R.id.iv:
                IntentUtil.startActivity(getActivity(), SettingActivity.class, null, true);
                break;
            // The four order rows pass flag values 0 to 3 to OrderActivity, in the order paying,
            // sending, receiving, commenting.
            case R.id.ll_paying:
                Bundle bundlePaying = new Bundle();
                bundlePaying.putInt("flag", 0);
                IntentUtil.startActivity(getActivity(), OrderActivity.class, bundlePaying, true);
                break;
            case R.id.ll_sending:
                Bundle bundleSending = new Bundle();
                bundleSending.putInt("flag", 1);
                IntentUtil.startActivity(getActivity(), OrderActivity.class,
                        bundleSending, true);
                break;
            case R.id.ll_reviceing:
                Bundle bundleReviceing = new Bundle();
                bundleReviceing.putInt("flag", 2);
                IntentUtil.startActivity(getActivity(), OrderActivity.class,
                        bundleReviceing, true);
                break;
            case R.id.ll_commenting:
                Bundle bundleCommenting = new Bundle();
                bundleCommenting.putInt("flag", 3);
                IntentUtil.startActivity(getActivity(), OrderActivity.class,
                        bundleCommenting, true);
                break;
            case R.id.ll_QB:
                IntentUtil.startActivity(getActivity(), MemberActivity.class, null, true);
                break;
            case R.id.ll_generalize:
                IntentUtil.startActivity(getActivity(), MyConsumeActivity.class,
                        null, true);
                break;
            case R.id.ll_welfare:
                IntentUtil.startActivity(getActivity(), WelfareActivity.class,
                        null, true);
                break;
            case R.id.ll_JFB:
                bundle = new Bundle();
                bundle.putString("title", "积分榜");
                IntentUtil.startActivity(getActivity(), LySortActivity.class, bundle,
                        true);
                break;
            case R.id.ll_ypArea:
                IntentUtil.startActivity(getActivity(), YpAreaActivity.class,
                        null, true);
                break;
            case R.id.ll_healthArea:
                IntentUtil.startActivity(getActivity(), HealthAreaActivity.class,
                        null, true);
                break;
            case R.id.ll_cultureArea:
                IntentUtil.startActivity(getActivity(), CultureAreaActivity.class,
                        null, true);
                break;
            case R.id.ll_ZJD:
                bundle = new Bundle();
                bundle.putString("title", "欢乐砸金蛋");
                // Unlike the code page, this row passes a fixed absolute URL rather than one built
                // from Config.
                bundle.putString("url", "http://www.shop.example/m/choujiang.php?act=index");
                IntentUtil.startActivity(getActivity(), HtmlFiveActivity.class,
                        bundle, true);
                break;
            case R.id.ll_wcArea:
                IntentUtil.startActivity(getActivity(), WCAreaActivity.class,
                        null, true);
                break;
            case R.id.ll_wlArea:
                IntentUtil.startActivity(getActivity(), WLAreaActivity.class,
                        null, true);
                break;
            case R.id.ll_busCollect:
                IntentUtil.startActivity(getActivity(), BusCollegeActivity.class,
                        null, true);
                break;
            case R.id.ll_suggest:
                IntentUtil.startActivity(getActivity(), SuggestActivity.class,
                        null, true);
                break;
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing stored name counts as logged
     * out: the content is hidden and the login link shown. Any non-empty name is written to
     * tvName, the content is shown and the link removed with GONE. It must run after initView,
     * since it uses the three view fields that initView assigns.
     */
    public void showLoginResult() {
        String name = SharedUtil.getString(getActivity(), Constant.USER_NAME);
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
            slContent.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);

        } else {
            slContent.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
    }
}
