/*
 * ListView that measures, lays out and draws one extra view that is not among its children. That
 * view always sits at the list's top-left and is painted after the rows, so it covers them. The
 * caller supplies the view and changes its content; this class only sizes, places and paints it.
 * Nothing is drawn while there is no adapter or the adapter is empty.
 */
package com.syrifen.app.view.selectlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 顶部固定标题的 ListView: setPinnedHeaderView 给出的标题画在列表最上面, 内容由列表的滚动监听更新
 */
public class PinnedHeaderListView extends ListView {
	private View headerView;
	private int headerWidth;
	private int headerHeight;

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeaderView(View view) {
		headerView = view;
		// requestLayout makes the next measure and layout pass size the new header.
		requestLayout();
	}

	public View getPinnedHeaderView() {
		return headerView;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// The header is measured with the list's own specs, so it can be as wide as the list.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			// Laid out again at 0,0 on every layout pass, so scrolling the rows never moves it.
			headerView.layout(0, 0, headerWidth, headerHeight);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerView != null && getAdapter() != null && !getAdapter().isEmpty()) {
			// Drawn after super, so it paints over the first visible rows.
			drawChild(canvas, headerView, getDrawingTime());
		}
	}
}
