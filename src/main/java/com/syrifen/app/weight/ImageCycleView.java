/*
 * Inflates a pager with a strip of dots below it and fills both from image URLs or drawable ids.
 * Each setImageResources call builds one full-size, center-cropped ImageView per image and hands
 * them to show. show wires taps to the listener with the page index, makes one dot per page,
 * installs a fresh adapter over that fixed list and lights dot 0. A page-change listener added
 * once in the constructor keeps the lit dot in step with the current page.
 */
package com.syrifen.app.weight;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 轮播图: 可滑动、可点击的 ViewPager, 下方圆点指示当前页
 */
public class ImageCycleView extends LinearLayout {

	private ViewPager mAdvPager;
	private ViewGroup mGroup;
	private ImageView[] mDotViews;
	/**
	 * The local-image setter may switch both dots to the cicle variants. They then stay switched
	 * for later calls of either setter, since nothing sets them back.
	 */
	private int focusDot = R.mipmap.banner_dian_focus;
	private int blurDot = R.mipmap.banner_dian_blur;

	public ImageCycleView(Context context) {
		this(context, null);
	}

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
		mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
		mGroup = (ViewGroup) findViewById(R.id.viewGroup);
		mAdvPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// mDotViews is filled by show, and pages only change once show has installed an
				// adapter.
				setDots(index);
			}
		});
	}

	/**
	 * 网络图片(Glide 加载)
	 */
	public void setImageResources(ArrayList<String> imageUrlList, ImageCycleViewListener imageCycleViewListener) {
		List<ImageView> views = new ArrayList<ImageView>();
		for (String url : imageUrlList) {
			ImageView imageView = newImage();
			// Glide loads asynchronously, so the view is paged in at once and the picture appears
			// when the load finishes.
			Glide.with(getContext()).load(url).into(imageView);
			views.add(imageView);
		}
		show(views, imageCycleViewListener);
	}

	/**
	 * 本地图片; stype 0 用 banner_dian 圆点, 其它用 cicle_banner_dian 圆点
	 */
	public void setImageResources(int[] imageResIds, ImageCycleViewListener imageCycleViewListener, int stype) {
		// Only a nonzero stype changes the dots; 0 keeps whatever is current.
		if (stype != 0) {
			focusDot = R.mipmap.cicle_banner_dian_focus;
			blurDot = R.mipmap.cicle_banner_dian_blur;
		}
		List<ImageView> views = new ArrayList<ImageView>();
		for (int resId : imageResIds) {
			ImageView imageView = newImage();
			imageView.setImageResource(resId);
			views.add(imageView);
		}
		show(views, imageCycleViewListener);
	}

	private ImageView newImage() {
		ImageView imageView = new ImageView(getContext());
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return imageView;
	}

	private void show(final List<ImageView> views, final ImageCycleViewListener listener) {
		// Old dots are removed so repeated calls do not stack rows of dots.
		mGroup.removeAllViews();
		mDotViews = new ImageView[views.size()];
		for (int i = 0; i < views.size(); i++) {
			// Final copy of i, so each image reports its own page.
			final int position = i;
			views.get(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Called without a null check, so callers must pass a listener.
					listener.onImageClick(position, v);
				}
			});
			ImageView dot = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Margins are raw pixels, not dp, so the gap looks narrower on denser screens.
			params.setMargins(5, 0, 5, 0);
			dot.setLayoutParams(params);
			mDotViews[i] = dot;
			mGroup.addView(dot);
		}
		// A new adapter on each call replaces the old pages. An empty list gives no pages and no
		// dots, and setDots(0) then does nothing.
		mAdvPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// The page objects are the views themselves, so identity comparison is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each position has exactly one view. destroyItem removes it from the container
				// before it can be added again.
				container.addView(views.get(position));
				return views.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// The pager starts at page 0 with a new adapter and no selection event fires for it, so
		// dot 0 is lit here.
		setDots(0);
	}

	private void setDots(int index) {
		for (int i = 0; i < mDotViews.length; i++) {
			// With three dots and index 1, the first and third get blurDot and the middle gets
			// focusDot.
			mDotViews[i].setImageResource(i == index ? focusDot : blurDot);
		}
	}

	/**
	 * 轮播图点击监听
	 */
	public static interface ImageCycleViewListener {

		public void onImageClick(int position, View imageView);
	}
}
