/*
 * Home tab. It shows a banner carousel, a scrolling marquee and tiles for job categories and
 * featured jobs. A category tile opens ClassListActivity with a title string. A featured tile or
 * banner opens JobDetailActivity with an "info" object from GetDataUtil. One main-thread Handler
 * drives simulated delays: onResume shows a dialog, and message 0 hides it and reveals llAll.
 * Sign-in sends message 1, and showNumAnimation sends message 3, which swaps to slTwo and counts
 * tvBalance up through addNumAnimation and round2.
 */
package com.jalnoria.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnoria.app.utils.CommonUtil;
import com.jalnoria.app.utils.GetDataUtil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.util.LogUtil;
import com.syrifen.app.util.ToastUtil;
import com.syrifen.app.weight.ImageCycleView;
import com.syrifen.app.view.autoscroll.MarqueeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 首页
 */
public class InviteFragment extends Fragment implements View.OnClickListener {

	/**
	 * Created once in initView and shared by the resume-loading path and the sign-in path; the
	 * handler cancels it on message 0 and message 1.
	 */
	private Dialog progressDialogTwo;

	private ImageCycleView mAdView;
	/**
	 * The click listener maps banner position 0 to limit five, 1 to limit four and any other
	 * position to limit three, so the order here must match those branches.
	 */
	private int imageResIds[] = { R.mipmap.ban_one, R.mipmap.ban_two, R.mipmap.ban_three };

	private TextView tvBalance;
	private ScrollView slTwo;

	private EditText etSearch;
	private LinearLayout llAll;

	/**
	 * Built during field initialisation, so it binds to the Looper of the thread that creates the
	 * fragment (the main thread), and handleMessage may touch views directly; message codes other
	 * than 0, 1 and 3 are ignored.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				progressDialogTwo.cancel();
				// Repeated onResume calls before the first message fires can queue several 0
				// messages; this drops the rest so the reveal runs once.
				handler.removeMessages(0);
				llAll.setVisibility(View.VISIBLE);

			} else if (msg.what == 1) {
				progressDialogTwo.cancel();
				ToastUtil.showToast(getActivity(), "签到成功");
			} else if (msg.what == 3) {
				LogUtil.i("xiao", "msg.what == 3");
				slTwo.setVisibility(View.VISIBLE);
				llAll.setVisibility(View.GONE);
				// With count 3 the step is 3 / 50 = 0.06, so the text runs 0.06, 0.12, … and
				// settles on "3.00".
				addNumAnimation(tvBalance, 3);
			}

		};
	};
	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

		@Override
		public void onImageClick(int position, View imageView) {
			Bundle bundle = new Bundle();
			if (position == 0){
				bundle.putSerializable("info", new GetDataUtil().getLimitFive());
			}else if(position == 1){
				bundle.putSerializable("info", new GetDataUtil().getLimitFour());
			}else{
				bundle.putSerializable("info", new GetDataUtil().getLimitThree());
			}
			IntentUtil.startActivity(getActivity(), JobDetailActivity.class,bundle, true);
			
		}

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSatate) {
		View view = inflater.inflate(R.layout.invite, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		mAdView = (ImageCycleView) view.findViewById(R.id.ad_view);
		// The three images feed the carousel and clicks come back through mAdCycleViewListener.
		mAdView.setImageResources(imageResIds, mAdCycleViewListener, 0);

		tvBalance = (TextView) view.findViewById(R.id.tv_balance);
		slTwo = (ScrollView) view.findViewById(R.id.sl_two);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvTitle.setText("首页");
		llAll = (LinearLayout) view.findViewById(R.id.ll_all);

		// The dialog must exist before onResume uses it; initView runs from onCreateView, which
		// precedes onResume.
		progressDialogTwo = CommonUtil.getDialog(getActivity());
		etSearch = (EditText) view.findViewById(R.id.et_search);

		view.findViewById(R.id.ll_ls).setOnClickListener(this);
		view.findViewById(R.id.ll_jzjj).setOnClickListener(this);
		view.findViewById(R.id.ll_cdan).setOnClickListener(this);
		view.findViewById(R.id.ll_cxiao).setOnClickListener(this);
		view.findViewById(R.id.ll_lyi).setOnClickListener(this);
		view.findViewById(R.id.ll_wjuan).setOnClickListener(this);
		// 获取 MarqueeView 对象
		MarqueeView mMarquee1 = (MarqueeView) view.findViewById(R.id.mv_bar1);
		// 初始化数据
		List<String> info = new ArrayList<>();
		info.add("大批兼职盛大来袭");
		info.add("打发你的业余时间");
		info.add("工作兼职两不误");
		mMarquee1.startWithList(info);

		view.findViewById(R.id.ll_linshi).setOnClickListener(this);
		view.findViewById(R.id.ll_jiazheng).setOnClickListener(this);
		view.findViewById(R.id.ll_chuandan).setOnClickListener(this);
		TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
		tvRight.setText("签到");
		tvRight.setVisibility(View.VISIBLE);
		// The title bar's right button doubles as the sign-in action handled in onClick.
		tvRight.setOnClickListener(this);
		view.findViewById(R.id.ll_limitOne).setOnClickListener(this);
		view.findViewById(R.id.ll_limitTwo).setOnClickListener(this);
		view.findViewById(R.id.ll_limitThree).setOnClickListener(this);
		view.findViewById(R.id.ll_limitFour).setOnClickListener(this);
		view.findViewById(R.id.ll_limitFive).setOnClickListener(this);

		view.findViewById(R.id.tv_change).setOnClickListener(this);

	}

	/**
	 * Posts message 3 after 1.5 s; the handler then shows slTwo, hides llAll and animates
	 * tvBalance to 3.
	 */
	public void showNumAnimation() {

		handler.sendEmptyMessageDelayed(3, 1500);

	}

	/**
	 * The local handler binds to the calling thread's Looper, so this must be called from a thread
	 * that has one (here the main thread, via handleMessage). A count of 0 sends "0.00" once;
	 * otherwise 50 steps of count/50, 20 ms apart, take about one second, followed by the exact
	 * total.
	 */
	public void addNumAnimation(final TextView textView, double count) {
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				textView.setText(msg.obj.toString());
			};
		};
		if (count == 0) {
			Message msg = new Message();
			msg.obj = "0.00";
			handler.sendMessage(msg);
		} else {
			// Example: count 3 gives add 0.06 per step.
			final double add = count / 50;
			LogUtil.i("xj", "addNumAntion:" + count);
			final double total = count;
			new Thread() {
				public void run() {

					// The worker needs no Looper of its own: it only posts to the calling thread's
					// handler, and ends after the last message.
					String text;
					// Repeated floating-point addition can drift slightly below a step's true
					// value, and round2 truncates, so an intermediate text may be one hundredth
					// low.
					double sum = 0;
					for (int i = 0; i < 50; i++) {
						sum = sum + add;
						text = round2(sum);
						Message msg = new Message();
						msg.obj = text;
						handler.sendMessage(msg);
						try {
							sleep(20);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					// Sending round2(total) last makes the final text exact whatever drift the
					// loop built up; 3.0 becomes "3.00".
					text = round2(total);
					Message msg = new Message();
					msg.obj = text;
					handler.sendMessage(msg);
				}

			}.start();
		}
	}

	/**
	 * Truncates rather than rounds, working on the text of Double.toString: 0.129 gives "0.12",
	 * 0.5 gives "0.50", 3.0 gives "3.00".
	 */
	public String round2(double v) { // 保留两位小数，不四舍五入的
		String m = v + "";
		if (m.indexOf(".") != -1) {
			int p = m.indexOf(".");
			int l = m.length();
			String before = m.substring(0, p + 1);
			String after = m.substring(p + 1);
			if (after.length() < 2) {
				String zero = "";
				for (int i = 0; i < 2 - after.length(); i++) {
					zero = zero + "0";
				}
				after = after + zero;
			} else if (after.length() > 2) {
				// Keeps only the first two digits after the dot, dropping the rest without
				// rounding.
				after = m.substring(p + 1, p + 3);
			}
			m = before + after;
		} else {
			// Double.toString always puts a dot in finite values, so only NaN and infinities reach
			// this branch.
			m = m + ".0000";
		}

		return m;
	}

	@Override
	public void onResume() {
		// Analytics page tracking is paired with onPageEnd in onPause.
		MobclickAgent.onPageStart("InviteFragment");
		super.onResume();
		// llAll is null until onCreateView has run, so this guard skips the loading logic for a
		// resume that comes before the view exists.
		if (llAll != null) {
			if (CommonUtil.isNetworkAvailable(getActivity())) {
				int visibility = llAll.getVisibility();
				// Loads only while content is hidden: message 0 makes it visible, so later resumes
				// skip the dialog, and the offline branch hides it, so the next online resume
				// loads again.
				if (visibility != View.VISIBLE) {
					CommonUtil.startDialog(getActivity(), progressDialogTwo);
					handler.sendEmptyMessageDelayed(0, 1000);
				}
			} else {
				llAll.setVisibility(View.INVISIBLE);
				Toast.makeText(getActivity(), "当前没有可用网络！", Toast.LENGTH_LONG).show();
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("InviteFragment");
	}

	@Override
	public void onClick(View v) {
		// Two separate if-chains share one bundle: the first handles categories and sign-in, the
		// second featured jobs; any id matches at most one branch.
		Bundle bundle = new Bundle();
		if (v.getId() == R.id.ll_linshi) {
			// 附近兼职
			bundle.putString("title", "附近兼职");
			IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
		} else if (v.getId() == R.id.ll_jiazheng) {
			// 日结兼职
			bundle.putString("title", "日结兼职");
			IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
		} else if (v.getId() == R.id.ll_chuandan) {
			// 周末兼职
			bundle.putString("title", "周末兼职");
			IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
		} else if (v.getId() == R.id.ll_ls) {
			// 临时工人
			bundle.putString("title", "临时工人");
			IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
		} else if (v.getId() == R.id.ll_jzjj) {
			// 家政家教
			bundle.putString("title", "家政家教");
			IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
		} else if (v.getId() == R.id.ll_cdan) {
			// 传单派发
			bundle.putString("title", "传单派发");
			IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
		} else if (v.getId() == R.id.ll_cxiao) {
			// 促销导购
			bundle.putString("title", "促销导购");
			IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
		} else if (v.getId() == R.id.ll_lyi) {
			// 礼仪模特
			bundle.putString("title", "礼仪模特");
			IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
		} else if (v.getId() == R.id.ll_wjuan) {
			// 问卷调查
			bundle.putString("title", "问卷调查");
			IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
 		}else if (v.getId() == R.id.tv_right) {
			// Sign-in is simulated: message 1 after 1.5 s cancels the dialog and shows the success
			// toast.
			CommonUtil.startDialog(getActivity(), progressDialogTwo);
			handler.sendEmptyMessageDelayed(1, 1500);
		}

		if (v.getId() == R.id.ll_limitOne) {
			bundle.putSerializable("info", new GetDataUtil().getLimitOne());
			IntentUtil.startActivity(getActivity(), JobDetailActivity.class,bundle, true);
		}else if (v.getId() == R.id.ll_limitTwo) {
			bundle.putSerializable("info", new GetDataUtil().getLimitTwo());
			IntentUtil.startActivity(getActivity(), JobDetailActivity.class,bundle, true);
		}else if (v.getId() == R.id.ll_limitThree) {
			bundle.putSerializable("info", new GetDataUtil().getLimitThree());
			IntentUtil.startActivity(getActivity(), JobDetailActivity.class,bundle, true);
		}else if (v.getId() == R.id.ll_limitFour) {
			bundle.putSerializable("info", new GetDataUtil().getLimitFour());
			IntentUtil.startActivity(getActivity(), JobDetailActivity.class,bundle, true);
		}else if (v.getId() == R.id.ll_limitFive) {
			bundle.putSerializable("info", new GetDataUtil().getLimitFive());
			IntentUtil.startActivity(getActivity(), JobDetailActivity.class,bundle, true);
 		}
	}


}
