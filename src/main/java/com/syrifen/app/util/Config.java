package com.syrifen.app.util;

public class Config {
	// the system property "xianren.server" (e.g. http://127.0.0.1:8080/) points the app at another backend
	public static String URL = System.getProperty("xianren.server", "http://203.0.113.10:8080/") + "BirthCoin/";
}
