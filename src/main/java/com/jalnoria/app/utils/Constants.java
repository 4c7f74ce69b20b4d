package com.jalnoria.app.utils;

/**
 * SharedPreferences 的键
 */
public class Constants {
	// 登录的手机号
	public static String USERNAME = "jobUserName";
	// 最近查看的职位名, 逗号分隔
	public static String LOOK = "look";
	// 收藏的职位名, 逗号分隔
	public static String COLLECT = "collect";
}
