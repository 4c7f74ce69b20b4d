/*
 * Flipper of single-line text views that shows a list of notices one after another, each for
 * interval milliseconds, with in and out animations lasting animDuration. Styling is read once
 * from XML attributes in the constructor. startWithList rebuilds the children from the list and
 * starts flipping only when there is more than one notice. A tap reports the notice's index and
 * its text view to an optional listener.
 */
package com.syrifen.app.view.autoscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import shop.xianren.app.R;

/**
 * 滚动公告: 逐条上下翻动显示文字
 */
public class MarqueeView extends ViewFlipper {

	/**
	 * Defaults in milliseconds, overridden by mvInterval and mvAnimDuration when those attributes
	 * are set.
	 */
	private int interval = 2000;
	private int animDuration = 500;
	/**
	 * Held in sp. An XML dimension arrives in pixels and is divided by scaledDensity, so 42px at
	 * scaledDensity 3 gives 14, and 40px gives 13 after the int cast.
	 */
	private int textSize = 14;
	private int textColor = 0xffffffff;
	private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
	private OnItemClickListener onItemClickListener;

	public MarqueeView(Context context) {
		this(context, null);
	}

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, 0, 0);
		interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
		animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
		// Converted only when the attribute is present, so the sp default never goes through the
		// pixel division.
		if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
			textSize = (int) typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
			textSize = (int) (textSize / context.getResources().getDisplayMetrics().scaledDensity);
		}
		textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
		// mvGravity 1 centers the text and 2 aligns it right. 0 or any other value keeps left
		// alignment, centered vertically.
		int gravityType = typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0);
		if (gravityType == 1) {
			gravity = Gravity.CENTER;
		} else if (gravityType == 2) {
			gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		}
		// All values are read before recycle hands the TypedArray back.
		typedArray.recycle();
		setFlipInterval(interval);
		// The anim resources define the motion; only their durations are replaced by animDuration.
		Animation animIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
		animIn.setDuration(animDuration);
		setInAnimation(animIn);
		Animation animOut = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
		animOut.setDuration(animDuration);
		setOutAnimation(animOut);
	}

	/**
	 * 设置文字并开始翻动(多于一条时)
	 */
	public void startWithList(List<String> notices) {
		// Stopping and clearing first makes a second call replace the old notices instead of
		// appending to them.
		stopFlipping();
		removeAllViews();
		for (int i = 0; i < notices.size(); i++) {
			// Final copy of the loop index, so each click handler reports its own position.
			final int position = i;
			final TextView textView = new TextView(getContext());
			textView.setText(notices.get(i));
			// Unit is sp, matching how textSize was converted in the constructor.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			textView.setTextColor(textColor);
			textView.setGravity(gravity);
			textView.setSingleLine(true);
			textView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at click time, so one set after startWithList still
					// receives clicks.
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(position, textView);
					}
				}
			});
			addView(textView);
		}
		// A single notice stays still. An empty list leaves no children and nothing flips.
		if (notices.size() > 1) {
			startFlipping();
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position, TextView textView);
	}
}
