/*
 * Adapts the parent's refresh callbacks to a listener typed for this subclass. It wraps the given
 * listener in an anonymous PullToRefreshLayout listener that hands over this instance instead of
 * the argument it receives.
 */
package com.syrifen.app.view.qqrefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页的下拉刷新布局: 与 PullToRefreshLayout 一样下拉刷新, 回调时交出 CloseUpRefreshLayout 自己
 */
public class CloseUpRefreshLayout extends PullToRefreshLayout {

	public CloseUpRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * An overload rather than an override, since the parameter type differs. Both setters write
	 * the parent's single listener field, so whichever was called last wins. The listener must be
	 * non-null, because the wrapper calls it without a check.
	 */
	public void setOnRefreshListener(final OnRefreshListener listener) {
		super.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				listener.onRefresh(CloseUpRefreshLayout.this);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				listener.onLoadMore(CloseUpRefreshLayout.this);
			}
		});
	}

	public interface OnRefreshListener {
		// 刷新
		void onRefresh(CloseUpRefreshLayout pullToRefreshLayout);

		// 加载更多
		void onLoadMore(CloseUpRefreshLayout pullToRefreshLayout);
	}
}
