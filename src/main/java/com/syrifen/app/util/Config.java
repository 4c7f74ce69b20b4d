package com.syrifen.app.util;

/**
 * Each value reads the property once, at class load. URL appends "BirthCoin/", so the property
 * needs a trailing slash.
 */
public class Config {
	// the system property "xianren.server" (e.g. http://127.0.0.1:8080/) points the app at another backend
	public static String URL = System.getProperty("xianren.server", "http://203.0.113.10:8080/") + "BirthCoin/";
	// the same property points the member pages and the home banner's images at that host
	public static String H5_URL = System.getProperty("xianren.server", "http://192.168.1.12:8020/");
	public static String IMAGE_URL = System.getProperty("xianren.server", "https://img.alicdn.com/imgextra/");
}
