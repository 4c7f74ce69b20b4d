/*
 * Mutable holder pairing a name string with a score kept as a double, read and written only
 * through its getters and setters.
 */
package com.syrifen.app.bean;

/**
 * 积分榜一行: 名字和积分
 */
public class LvSortInfo {
	private String name;
	private double jf;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getJf() {
		return jf;
	}

	public void setJf(double jf) {
		this.jf = jf;
	}
}
