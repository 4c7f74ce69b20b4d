/*
 * Personal-centre tab. It shows the app version and the user name saved under Constants.USERNAME,
 * or a login prompt when none is saved. The name is re-read on every resume, so it updates after
 * returning from LoginRegisActivity. Rows open the question page and the login page. They also
 * open ClassListActivity titled "collect" or "look", or run a simulated 2 s version check.
 */
package com.jalnoria.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnoria.app.utils.CommonUtil;
import com.jalnoria.app.utils.Constants;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.util.SharedUtil;
import com.syrifen.app.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import shop.xianren.app.R;

public class MoreFragment extends Fragment implements View.OnClickListener {
	private Dialog progressDialog;

	private TextView tvUserName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.more, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvTitle.setText("个人中心");
		TextView tvVersion = (TextView) view.findViewById(R.id.tv_version);
		// The version text is set once here, not refreshed on resume.
		tvVersion.setText(CommonUtil.getVersion(getActivity()));

		tvUserName = (TextView) view.findViewById(R.id.tv_userName);

		progressDialog = CommonUtil.getDialog(getActivity());
		view.findViewById(R.id.rl_currentVersion).setOnClickListener(this);// 当前版本
		view.findViewById(R.id.rl_question).setOnClickListener(this);// 问答
		view.findViewById(R.id.rl_collect).setOnClickListener(this);// collect
		view.findViewById(R.id.rl_look).setOnClickListener(this);// 最近查看
		view.findViewById(R.id.ll_login).setOnClickListener(this);// 登录注册

	}

	@Override
	public void onResume() {
		getData();
		MobclickAgent.onPageStart("MoreFragment");
		super.onResume();
		// Read in onResume rather than initView so a login made on another screen shows up on
		// return.
		String userName = SharedUtil.getString(getActivity(), Constants.USERNAME);
		// TextUtils.isEmpty treats null and "" alike, so an unsaved key shows the login prompt.
		if (!TextUtils.isEmpty(userName)){
			tvUserName.setText(userName);
		}else{
			tvUserName.setText("登录 | 注册");
		}
	}

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MoreFragment");
    }

	private void getData() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_question) {
			IntentUtil.startActivity(getActivity(), QuestionActivity.class, null, true);
		} else if (v.getId() == R.id.rl_currentVersion) {
			// The check needs a connection: offline it only shows a toast and no dialog appears.
			if (CommonUtil.isNetworkAvailable(getActivity())) {
				CommonUtil.startDialog(getActivity(), progressDialog);
				// Simulated check: after 2 s the dialog closes and the result is always "已是最新版本".
				new Handler().postDelayed(new Runnable() {
					public void run() {
						progressDialog.cancel();
						ToastUtil.showToast(getActivity(), "已是最新版本");
					}
				}, 2000);
			} else {
				Toast.makeText(getActivity(), "当前没有可用网络！", Toast.LENGTH_LONG).show();
			}
		} else if (v.getId() == R.id.rl_collect) {
			Bundle bundle = new Bundle();
			// The title string tells ClassListActivity which list to show; "collect" and "look" go
			// to the same activity as the home-tab categories.
			bundle.putString("title", "collect");
			IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
		} else if (v.getId() == R.id.rl_look) {
			Bundle bundle = new Bundle();
			bundle.putString("title", "look");
			IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
		}else if (v.getId() == R.id.ll_login) {
				// The row opens login whether or not a user name is already saved.
				IntentUtil.startActivity(getActivity(), LoginRegisActivity.class, null, true);
		}
	}
}
