/*
 * List that measures itself tall enough to show every row at once, so an enclosing scroll
 * container does all the scrolling.
 */
package com.syrifen.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里时展开全部行的 ListView
 */
public class AutoHightListView extends ListView {

	public AutoHightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A huge AT_MOST height lets ListView measure all rows. The shift by two keeps the size
		// out of the two mode bits at the top of the spec.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
