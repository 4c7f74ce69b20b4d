/*
 * Lazily created shared wrapper around one FinalHttp client. It sends form POST requests and
 * forwards each request's start, success and failure events to three separate listener objects.
 */
package com.jalnoria.app.utils;

import com.jalnoria.app.interfaces.HttpOnFailInter;
import com.jalnoria.app.interfaces.HttpOnStartInter;
import com.jalnoria.app.interfaces.HttpSuccessInter;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 网络请求(afinal 的 FinalHttp)
 */
public class AfinalNetTask {

	private static AfinalNetTask instance;
	private FinalHttp finalHttp = new FinalHttp();

	public static AfinalNetTask getInstance() {
		if (instance == null) {
			instance = new AfinalNetTask();
		}
		return instance;
	}

	/**
	 * All three listeners must be non-null, since each callback calls its listener without a
	 * check. On failure, the Throwable, error number and message are dropped, so failInter learns
	 * only that the call failed.
	 */
	public void getDataByPost(String url, AjaxParams params, final HttpOnStartInter startInter,
			final HttpSuccessInter successInter, final HttpOnFailInter failInter) {
		finalHttp.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onStart() {
				startInter.httpOnStart();
			}

			@Override
			public void onSuccess(String t) {
				successInter.httpOnSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				failInter.httpOnFail();
			}
		});
	}
}
