/*
 * Builds the app's server addresses from the system property "xianren.server", falling back to a
 * default base when it is unset. Endpoint strings are URL plus a path, joined once when the class
 * initialises. The property must therefore be set before Config is first used, and reassigning URL
 * later leaves the derived endpoints unchanged.
 */
package com.jalnoria.app.utils;

public class Config {

    // the system property "xianren.server" (e.g. http://127.0.0.1:8080/) points the app at another backend
    public static String DOWN_APK = System.getProperty("xianren.server", "https://appserver.example/") + "PartTimeApk/xianren_server.apk";
	public static String URL = System.getProperty("xianren.server", "https://appserver.example/") + "BirthCoin/";


	/**
	 * 获取版本信息
	 */
	public static String SHOW_UPDATE = URL+"update";
	/**
	 * Each endpoint copies URL's value at class initialisation.
	 */
	public static String REGISTER_TWO = URL+"registerTwo";
    public static String INVITE = URL+"invite";
    public static String INVITE_LIST = URL+"inivtelist";
    public static String DETAIL_COMMENT_TWO = URL+"detailcommentTwo";
    public static String USER_KILL_TWO = URL+"killTwo";
    public static String ME = URL+"me";


    
    /**
     * These task pages are fixed addresses and do not follow the server property.
     */
    public static String taskOne = "http://tg.359257.com/z/20150928/245.html";
    public static String taskTwo = "http://tg.359257.com/z/20150904/166.html";
    public static String taskThree = "http://tg.359257.com/z/20150911/202.html";
    public static String taskFour = "http://tg.359257.com/z/20150911/200.html";
    public static String taskFive = "http://tg.359257.com/z/20150902/157.html";
    public static String taskSix ="http://m.shouzhuanbang.com/z/20150916/207.html";

}
