/*
 * Retrofit endpoint that posts the form fields name and pwd to mallLogin, relative to the base
 * URL, and reads the reply as UserInfo.
 */
package com.syrifen.app.service;

import com.syrifen.app.bean.UserInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
	@FormUrlEncoded
	@POST("mallLogin")
	Call<UserInfo> login(@Field("name") String name, @Field("pwd") String pwd);
}
