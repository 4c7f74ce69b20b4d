package com.syrifen.app.view.qqrefresh;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import shop.xianren.app.R;

/**
 * 刷新布局:顶部的刷新头在刷新时展开,刷新结束后显示结果并收起
 */
public class CloseUpRefreshLayout extends LinearLayout {
	public static final int SUCCEED = 0;
	private TextView tvHead;
	private OnRefreshListener mListener;
	private Handler handler = new Handler();

	public CloseUpRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		tvHead = new TextView(context);
		tvHead.setGravity(Gravity.CENTER);
		tvHead.setPadding(0, 20, 0, 20);
		tvHead.setTextColor(getResources().getColor(R.color.text_gray));
		tvHead.setVisibility(View.GONE);
		addView(tvHead, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	// 进入页面时自动刷新
	public void initRefresh() {
		tvHead.setText("正在刷新...");
		tvHead.setVisibility(View.VISIBLE);
		if (mListener != null) {
			mListener.onRefresh(this);
		}
	}

	// 刷新结束,显示结果后收起刷新头
	public void refreshFinish(int refreshResult) {
		tvHead.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				tvHead.setVisibility(View.GONE);
			}
		}, 1000);
	}

	public interface OnRefreshListener {
		// 刷新
		void onRefresh(CloseUpRefreshLayout pullToRefreshLayout);

		// 加载更多
		void onLoadMore(CloseUpRefreshLayout pullToRefreshLayout);
	}
}
