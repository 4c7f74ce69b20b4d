/*
 * Behaves exactly like ListView. Only the two-argument constructor exists, so it can be inflated
 * from XML but not built from a context alone.
 */
package com.syrifen.app.view.qqrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 PullToRefreshLayout 里的 ListView
 */
public class PullableListView extends ListView {

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
