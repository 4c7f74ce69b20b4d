/*
 * Grid that measures itself tall enough to hold every cell at once, so that scrolling is left to
 * whatever contains it.
 */
package com.syrifen.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里时展开全部格子的 GridView
 */
public class AutoHightGridView extends GridView {

	public AutoHightGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge size makes the grid report its full content height. The size is
		// shifted right by two because the top two bits of a measure spec hold the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
