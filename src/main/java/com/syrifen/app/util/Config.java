package com.syrifen.app.util;

public class Config {
	public static String URL = "http://203.0.113.10:8080/BirthCoin/";
}
