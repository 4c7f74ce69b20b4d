/*
 * Mutable record for one detail entry with an amount, a time and a type. All three are kept as
 * plain strings, so parsing and formatting are left to whoever fills or shows the entry.
 */
package com.syrifen.app.bean;

/**
 * 物联明细: 金额, 时间, 类型
 */
public class WlListInfo {
	private String money;
	private String time;
	private String type;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
