/*
 * Dialog that lists ServiceInfo entries in a ListView, 75% of the screen width wide. When there
 * are more than six entries, its height is fixed at 70% of the screen width. The layout and
 * adapter are built in onCreate, so the list must come through the constructor before the dialog
 * is first shown. Tapping a row reports the row's index to the ServiceInter set through
 * setServiceItem and then cancels the dialog.
 */
package com.syrifen.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syrifen.app.adapter.ServiceAdapter;
import com.syrifen.app.bean.ServiceInfo;
import com.syrifen.app.inter.ServiceInter;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class ServiceCenterDialog extends Dialog implements AdapterView.OnItemClickListener{

	private ServiceAdapter serviceAdapter;
	/**
	 * Used in init for inflating the layout and reading display metrics.
	 */
	Context context;
	private ListView listView;
	private ServiceInter inter;
	// the constructors without a list show an empty one
	private List<ServiceInfo> list = new ArrayList<ServiceInfo>();
	
	public ServiceCenterDialog(Context context) {
		super(context);
		this.context = context;
	}

	public ServiceCenterDialog(Context context, int theme,List<ServiceInfo> list) {
		super(context, theme);
		this.context = context;
		this.list=list;
	}

	protected ServiceCenterDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		// 获取Dialog布局填充
		View view = View.inflate(context, R.layout.servicelist_dialog, null);
		setContentView(view);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Bases the size on screen pixels; a 1080 px wide screen gives a dialog 810 px wide.
		lp.width = (int) (metrics.widthPixels * 0.75);
		// Only a list of more than six entries caps the height. With 7 entries on a 1080 px
		// screen, the height is 756 px; otherwise the window keeps its default height.
		if(list.size()>6){
			lp.height = (int) (metrics.widthPixels * 0.7);
		}
		dialogWindow.setAttributes(lp);
		listView = (ListView) findViewById(R.id.lv_bankList);
		serviceAdapter = new ServiceAdapter(context,list);
		listView.setAdapter(serviceAdapter);
		listView.setOnItemClickListener(this);
	}
	
	/**初始化监听
	 * @param inter
	 */
	public void setServiceItem(ServiceInter inter){
		this.inter=inter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Throws NullPointerException if setServiceItem was never called before a row is tapped.
		inter.itemClick(position);
		// Closes the dialog after the callback, so each dialog reports at most one selection.
		cancel();
	}
}
