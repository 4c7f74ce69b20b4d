/*
 * The stars are ImageViews created once in the constructor, so starCount from XML fixes the number
 * of children for good. Every tunable (size, count, the three drawables, clickability) comes from
 * XML attributes. Missing drawables fall back to bundled mipmaps. setStar only swaps drawables,
 * and a tap goes through setStar before the listener hears of it.
 */
package com.syrifen.app.view.myratingstart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import shop.xianren.app.R;

/**
 * 五角星评分条：一行 starCount 颗星，按 setStar 的分数显示实心/半颗/空心，可点击时点第 n 颗即评 n 分
 */
public class RatingBar extends LinearLayout {

	private boolean mClickable;
	private int starCount;
	private float starImageSize;
	private Drawable starEmptyDrawable;
	private Drawable starFillDrawable;
	private Drawable starHalfDrawable;
	private OnRatingChangeListener onRatingChangeListener;

	public RatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
		// Default size is 20dp converted to pixels, for example 60px at density 3.
		starImageSize = mTypedArray.getDimension(R.styleable.RatingBar_starImageSize, 20 * getResources().getDisplayMetrics().density);
		starCount = mTypedArray.getInteger(R.styleable.RatingBar_starCount, 5);
		starEmptyDrawable = mTypedArray.getDrawable(R.styleable.RatingBar_starEmpty);
		starFillDrawable = mTypedArray.getDrawable(R.styleable.RatingBar_starFill);
		starHalfDrawable = mTypedArray.getDrawable(R.styleable.RatingBar_starHalf);
		// Taps do nothing unless clickable is set in XML or setmClickable(true) is called later.
		mClickable = mTypedArray.getBoolean(R.styleable.RatingBar_clickable, false);
		mTypedArray.recycle();
		// Each drawable falls back independently, so XML may override just one of the three.
		if (starEmptyDrawable == null) starEmptyDrawable = getResources().getDrawable(R.mipmap.star_off);
		if (starFillDrawable == null) starFillDrawable = getResources().getDrawable(R.mipmap.star_on);
		if (starHalfDrawable == null) starHalfDrawable = getResources().getDrawable(R.mipmap.star_half);

		// Every star starts empty until setStar is called.
		for (int i = 0; i < starCount; ++i) {
			ImageView imageView = new ImageView(context);
			// Width and height both use the pixel size rounded to a whole number, so stars are
			// square.
			imageView.setLayoutParams(new LayoutParams(Math.round(starImageSize), Math.round(starImageSize)));
			imageView.setImageDrawable(starEmptyDrawable);
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mClickable) {
						// The star's position among the children plus one is the score, so the
						// first star gives 1 and the last gives starCount.
						int count = indexOfChild(v) + 1;
						setStar(count);
						if (onRatingChangeListener != null) {
							onRatingChangeListener.onRatingChange(count);
						}
					}
				}
			});
			addView(imageView);
		}
	}

	public void setmClickable(boolean clickable) {
		this.mClickable = clickable;
	}

	public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
		this.onRatingChangeListener = onRatingChangeListener;
	}

	/**
	 * 显示分数：整数部分为实心星，有小数再加半颗，其余空心
	 */
	public void setStar(float rating) {
		// The cast truncates, so 3.7 gives fullStars 3 and half true: stars 0 to 2 are full, star
		// 3 is half and the rest are empty. Any fraction shows a half star, even 3.1.
		int fullStars = (int) rating;
		// A rating above the child count fills every star. Zero or a negative rating leaves all
		// stars empty, since the difference is then not positive, e.g. -1.5 minus -1 is -0.5.
		boolean half = rating - fullStars > 0;
		for (int i = 0; i < getChildCount(); i++) {
			// The cast holds because the constructor adds only ImageViews as children.
			ImageView star = (ImageView) getChildAt(i);
			if (i < fullStars) {
				star.setImageDrawable(starFillDrawable);
			} else if (i == fullStars && half) {
				star.setImageDrawable(starHalfDrawable);
			} else {
				star.setImageDrawable(starEmptyDrawable);
			}
		}
	}

	/**
	 * 点击星星改变评分时回调，参数为新的星数
	 */
	public interface OnRatingChangeListener {
		void onRatingChange(int ratingCount);
	}
}
