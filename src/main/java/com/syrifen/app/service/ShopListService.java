/*
 * Retrofit endpoint that posts the form field type to mallShopList, relative to the base URL, and
 * reads the reply as a list of MallShop.
 */
package com.syrifen.app.service;

import com.syrifen.app.bean.MallShop;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopListService {
	@FormUrlEncoded
	@POST("mallShopList")
	Call<List<MallShop>> shopList(@Field("type") String type);
}
