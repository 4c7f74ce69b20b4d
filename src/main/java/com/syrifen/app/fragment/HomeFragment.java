/*
 * Builds the home tab: a title bar with a menu button, two scrolling marquee text bars, a banner
 * carousel of three fixed image URLs, and six category tiles that each open the same activity with
 * a different name. On creation the layout is inflated and initView wires every widget. It then
 * posts a delayed message that starts the refresh layout's refresh, and calls getData to fetch the
 * shop list through Retrofit. The fetched list is kept in shops and read later by the banner
 * listener, which maps a banner position to a list index. A progress dialog is shown before the
 * request and dismissed in either callback, with startProgressDialog and stopProgressDialog
 * sharing the progressDialog field.
 */
package com.syrifen.app.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.syrifen.app.activity.ShopDetailActivity;
import com.syrifen.app.activity.ZQActivity;
import com.syrifen.app.bean.MallShop;
import com.syrifen.app.service.ShopListService;
import com.syrifen.app.util.Config;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.util.ToastUtil;
import com.syrifen.app.view.autoscroll.MarqueeView;
import com.syrifen.app.view.dialog.CustomProgressDialog;
import com.syrifen.app.view.qqrefresh.CloseUpRefreshLayout;
import com.syrifen.app.view.qqrefresh.PullToRefreshLayout;
import com.syrifen.app.weight.ImageCycleView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import shop.xianren.app.R;

public class HomeFragment extends Fragment implements View.OnClickListener, CloseUpRefreshLayout.OnRefreshListener {
    private ImageView ivLeanArea, ivYp, ivHealth, ivCultureArea,
            ivCommonArea, ivCultureProduct;
    private LinearLayout llPop;
    private CloseUpRefreshLayout refreshLayout;
    private ImageCycleView mAdView;
    /**
     * Filled in initView in banner order, so banner position i is matched against shops index i
     * when clicked.
     */
    private ArrayList<String> mImageUrl = null;
    private String imageUrl1 = Config.IMAGE_URL + "i4/TB1penHGVXXXXXIXpXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
    private String imageUrl2 = Config.IMAGE_URL + "i1/143584903/TB2ljKIur0kpuFjy0FjXXcBbVXa-143584903.jpg";
    private String imageUrl3 = Config.IMAGE_URL + "i3/TB1GJ1rOFXXXXc6XFXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
    /**
     * Assigned only in the success callback of getData and read only by the banner click listener.
     */
    List<MallShop> shops;
    /**
     * Null whenever no dialog is open, because stopProgressDialog clears it after dismissing.
     */
    protected CustomProgressDialog progressDialog;
    /**
     * Its only message is sent from initView with a 100 ms delay, by which point refreshLayout has
     * been assigned.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            refreshLayout.initRefresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        llPop = (LinearLayout) view.findViewById(R.id.ll_pop);
        ImageView ivLoad = (ImageView) view.findViewById(R.id.iv_load);
        // The right-hand title bar image is shown as a menu button, and its click reaches onClick,
        // which opens showPop.
        ivLoad.setImageResource(R.mipmap.white_more);
        ivLoad.setOnClickListener(this);
        ivLoad.setVisibility(View.VISIBLE);
        View ivBack = view.findViewById(R.id.iv_back);
        // INVISIBLE still takes up layout space, unlike GONE.
        ivBack.setVisibility(View.INVISIBLE);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("首页");
        MarqueeView mMarquee1 = (MarqueeView) view.findViewById(R.id.mv_bar1);
        MarqueeView mMarquee2 = (MarqueeView) view.findViewById(R.id.mv_bar2);
        List<String> items = new ArrayList<>();
        items.add("各种商品限时优惠开始了");
        items.add("更多商品正在更新中,请等待...");
        // Each marquee gets its own item list, and clicking an item only toasts that item's text.
        mMarquee1.startWithList(items);
        List<String> itemsTwo = new ArrayList<>();
        itemsTwo.add("各种商品限时优惠开始了");
        itemsTwo.add("五一劳动节更多折扣哦");
        mMarquee2.startWithList(itemsTwo);
        mMarquee1.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Toast.makeText(getActivity(), textView.getText().toString(), Toast.LENGTH_SHORT).show();
            }
        });
        mMarquee2.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Toast.makeText(getActivity(), textView.getText().toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // Must be assigned before the delayed message from the handler field fires, since that
        // message calls initRefresh on it.
        refreshLayout = (CloseUpRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        mImageUrl = new ArrayList<String>();
        mImageUrl.add(imageUrl1);
        mImageUrl.add(imageUrl2);
        mImageUrl.add(imageUrl3);
        mAdView = (ImageCycleView) view.findViewById(R.id.ad_view);
        // The listener is a field initialised when the fragment is constructed, so it already
        // exists here.
        mAdView.setImageResources(mImageUrl, mAdCycleViewListener);
        ivLeanArea = (ImageView) view.findViewById(R.id.iv_leanArea);
        ivLeanArea.setOnClickListener(this);
        // Each tile is registered with onClick and then given its local image through
        // loadLocalImg.
        loadLocalImg(R.mipmap.learn_area, ivLeanArea);
        ivYp = (ImageView) view.findViewById(R.id.iv_yp);
        ivYp.setOnClickListener(this);
        loadLocalImg(R.mipmap.yp_area, ivYp);
        ivHealth = (ImageView) view.findViewById(R.id.iv_health);
        ivHealth.setOnClickListener(this);
        loadLocalImg(R.mipmap.health_area, ivHealth);
        ivCultureArea = (ImageView) view.findViewById(R.id.iv_cultureArea);
        ivCultureArea.setOnClickListener(this);
        loadLocalImg(R.mipmap.culture_area, ivCultureArea);
        ivCommonArea = (ImageView) view.findViewById(R.id.iv_commonArea);
        ivCommonArea.setOnClickListener(this);
        loadLocalImg(R.mipmap.common_area, ivCommonArea);
        ivCultureProduct = (ImageView) view.findViewById(R.id.iv_cultureProduct);
        ivCultureProduct.setOnClickListener(this);
        loadLocalImg(R.mipmap.culture_product, ivCultureProduct);
        getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // After 100 ms the handler calls initRefresh on the refresh layout.
        handler.sendEmptyMessageDelayed(0, 100);
        // Runs on every onCreateView, so a recreated view fetches the list again.
        getData();
    }

    // 轮播图的点击事件接口
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        // For example, with two shops loaded, banner positions 0 and 1 open those shops and
        // position 2 shows the toast.
        @Override
        public void onImageClick(int position, View imageView) {
            // shops stays null until the request succeeds, and a banner position past the end of
            // the list has no shop, so both cases show a toast and nothing opens.
            if (shops != null && shops.size() > 0 && position < shops.size()) {
                MallShop shop = shops.get(position);
                Bundle bundle = new Bundle();
                // putSerializable takes a Serializable, so MallShop must implement it for this
                // line to compile.
                bundle.putSerializable("info", shop);
                IntentUtil.startActivityForResult(getActivity(), ShopDetailActivity.class, bundle, true, 1);
            } else {
                ToastUtil.showCustomToast(getActivity(), "暂无数据，请稍后");
            }
        }

    };

    /*
    * 加载本地图片
    * */
    private void loadLocalImg(int srcId, ImageView imageView) {
        // Glide ties the load to the activity's lifecycle, so this needs the fragment attached
        // (getActivity non-null).
        Glide.with(getActivity())
                .load(srcId)
                .into(imageView);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The tile cases differ only in the name string put under "name". All of them open
        // ZQActivity with request code 1, and ids not listed reach default and do nothing.
        switch (v.getId()) {
            case R.id.iv_leanArea:
                bundle.putString("name", "体验专区");
                IntentUtil.startActivityForResult(getActivity(), ZQActivity.class, bundle,
                        true, 1);
                break;
            case R.id.iv_yp:
                bundle.putString("name", "优品专区");
                IntentUtil.startActivityForResult(getActivity(), ZQActivity.class, bundle,
                        true, 1);
                break;
            case R.id.iv_health:
                bundle.putString("name", "健康专区");
                IntentUtil.startActivityForResult(getActivity(), ZQActivity.class, bundle,
                        true, 1);
                break;
            case R.id.iv_cultureArea:
                bundle.putString("name", "文化专区");
                IntentUtil.startActivityForResult(getActivity(), ZQActivity.class, bundle,
                        true, 1);
                break;
            case R.id.iv_commonArea:
                bundle.putString("name", "日常专区");
                IntentUtil.startActivityForResult(getActivity(), ZQActivity.class, bundle,
                        true, 1);
                break;
            case R.id.iv_cultureProduct:
                bundle.putString("name", "文产专区");
                IntentUtil.startActivityForResult(getActivity(), ZQActivity.class, bundle,
                        true, 1);
                break;
            case R.id.iv_load:
                showPop();
                break;
            default:
                break;
        }
    }

    /**
     * A new PopupWindow is built on every tap of the menu button. Its width is 35% of the screen
     * width, for example 1080 px gives 378 px, and its height wraps the menu layout.
     */
    private void showPop() {
        View layout = getActivity().getLayoutInflater().inflate(R.layout.menu_layout, null);
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        final int popWidth = (int) (metrics.widthPixels * 0.35);
        final PopupWindow pop = new PopupWindow(layout, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Colour 0 is fully transparent, so only the menu layout's own background is visible.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.update();
        //让键盘不遮住PopupWindow
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // position[1] is llPop's top y in window coordinates. With TOP|RIGHT gravity and x offset
        // 0, the popup's top lines up with llPop at the right edge of the window.
        int[] position = new int[2];
        llPop.getLocationInWindow(position);  //获得在窗口中的位置
        // 在窗口右上方、llPop的高度处显示PopupWindow
        pop.showAtLocation(layout, Gravity.TOP | Gravity.RIGHT, 0,
                position[1]);
        // Returning false for non-outside events lets the popup handle them normally, so only
        // outside touches are consumed here.
        pop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pop.dismiss();
                    return true;
                }
                return false;
            }
        });
        // The notice row dismisses and then shows a toast, while the shared row below only
        // dismisses.
        layout.findViewById(R.id.ll_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                ToastUtil.showCustomToast(getActivity(), "刷新");
            }
        });
        layout.findViewById(R.id.ll_shared).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
    }

    /**
     * No data is reloaded here: a new Handler reports SUCCEED after 2000 ms, which ends the
     * pull-to-refresh state.
     */
    @Override
    public void onRefresh(CloseUpRefreshLayout pullToRefreshLayout) {
        new Handler(){
            @Override
            public void handleMessage(Message msg) {
                refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0,2000);
    }

    @Override
    public void onLoadMore(CloseUpRefreshLayout pullToRefreshLayout) {

    }
    /**
     * A Retrofit instance is built on each call with Config.URL as base and Gson for the JSON
     * body. The enqueued call runs off the calling thread and reports back through the callback.
     */
    private void getData() {
        startProgressDialog();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ShopListService service = retrofit.create(ShopListService.class);
        Call<List<MallShop>> listCall = service.shopList("首页");
        listCall.enqueue(new Callback<List<MallShop>>() {
            @Override
            public void onResponse(Call<List<MallShop>> call, Response<List<MallShop>> response) {
                // The dialog is stopped first in both callbacks, so it does not stay open once any
                // reply arrives.
                stopProgressDialog();
                // shops may be null on a non-2xx response; the banner click check handles that
                // case.
                shops = response.body();
            }

            @Override
            public void onFailure(Call<List<MallShop>> call, Throwable t) {
                stopProgressDialog();
                // The failure's message text is shown as the toast.
                ToastUtil.showCustomToast(getActivity(), t.getMessage());
            }
        });
    }

    /**
     * An existing dialog is reused, so calling this twice without a stop shows the same dialog.
     */
    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(getActivity());
        }
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is open. Clearing the field makes the next start create a new
     * dialog for the current activity.
     */
    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
