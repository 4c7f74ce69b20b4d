/*
 * Drives a small state machine from touch events. INIT covers idle and short pulls.
 * RELEASE_TO_REFRESH applies once the halved drag reaches the header height, REFRESHING follows
 * release or initRefresh, and DONE follows refreshFinish until a one-second timer returns to INIT.
 * A drag is taken from the content only in INIT while the content child cannot scroll further up.
 * The header is shown, grown and hidden purely by changing its layout height.
 */
package com.syrifen.app.view.qqrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import shop.xianren.app.R;

/**
 * 下拉刷新布局: 内容上方有一个刷新头。内容已在顶部(不能再向上滚动)时下拉超过刷新头的高度后松手即刷新,
 * initRefresh() 直接进入刷新, refreshFinish(int) 结束刷新(0 成功, 其他失败)。
 */
public class PullToRefreshLayout extends LinearLayout {
	public static final int SUCCEED = 0;

	private static final int INIT = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;

	// 结果显示多久后收起刷新头
	private static final long DONE_DELAY = 1000;

	private int state = INIT;
	private OnRefreshListener onRefreshListener;
	private TextView refreshHead;
	/**
	 * Full header height in pixels, 60dp, for example 180 at density 3. It is also the threshold
	 * the halved drag must reach.
	 */
	private int headHeight;
	/**
	 * Minimum downward movement before a pull takes the gesture away from the content.
	 */
	private int touchSlop;
	/**
	 * Recorded on ACTION_DOWN in both onInterceptTouchEvent and onTouchEvent. An intercepted
	 * gesture never delivers its down event to onTouchEvent, so the drag is still measured from
	 * the first contact.
	 */
	private float downY;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headHeight = (int) (60 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshHead = new TextView(context);
		refreshHead.setGravity(Gravity.CENTER);
		refreshHead.setTextColor(getResources().getColor(R.color.text_gray));
		refreshHead.setText("下拉刷新");
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Added at index 0 with height 0 only after inflation, so it sits above the XML content
		// while hidden. The content therefore becomes child 1, which canPull depends on.
		addView(refreshHead, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	/**
	 * 显示正在刷新的头并通知刷新
	 */
	public void initRefresh() {
		refresh();
	}

	/**
	 * 结束刷新: 显示结果, 稍后收起刷新头
	 */
	public void refreshFinish(int refreshResult) {
		// Set before posting, so no new pull can start while the result text is shown, because
		// canPull accepts only INIT.
		state = DONE;
		refreshHead.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
		postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skips the reset if the state changed during the delay, e.g. initRefresh ran
				// again, so a new refresh's header is not collapsed.
				if (state == DONE) {
					state = INIT;
					refreshHead.setText("下拉刷新");
					setHeadHeight(0);
				}
			}
		}, DONE_DELAY);
	}

	private void refresh() {
		state = REFRESHING;
		refreshHead.setText("正在刷新...");
		// Pinned at full height while refreshing, whatever the drag length was.
		setHeadHeight(headHeight);
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	private void setHeadHeight(int height) {
		// Needs onFinishInflate to have run first, since that is where the header gets its layout
		// params.
		refreshHead.getLayoutParams().height = height;
		refreshHead.requestLayout();
	}

	private boolean canPull() {
		if (state != INIT) {
			return false;
		}
		// canScrollVertically(-1) being false means the content is already at its top.
		return !getChildAt(1).canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Intercepts only when the finger is more than touchSlop below the down point and a
			// pull is allowed. Upward moves and small jitter stay with the content.
			return ev.getY() - downY > touchSlop && canPull();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			// Returning false for the down event means the rest of that gesture is not delivered
			// here.
			return canPull();
		case MotionEvent.ACTION_MOVE:
			// In REFRESHING or DONE, moves are consumed but leave the header alone.
			if (state == INIT || state == RELEASE_TO_REFRESH) {
				// 拉动距离减半, 有阻力感
				int height = (int) Math.max(0, (event.getY() - downY) / 2);
				setHeadHeight(height);
				// For example, a 400px drag gives a 200px header, which at density 3 passes 180
				// and switches to RELEASE_TO_REFRESH. Dragging back below the threshold returns to
				// INIT, and upward drags clamp the header to 0.
				state = height >= headHeight ? RELEASE_TO_REFRESH : INIT;
				refreshHead.setText(state == RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Releasing short of the threshold collapses the header. Releasing during REFRESHING
			// or DONE leaves it as it is.
			if (state == RELEASE_TO_REFRESH) {
				refresh();
			} else if (state == INIT) {
				setHeadHeight(0);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	public interface OnRefreshListener {
		// 刷新
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		// 加载更多
		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}
}
