/*
 * Plain holder for one benefit record. Money and time are kept as display strings and shown
 * unchanged by BenefitAdapter and MXAdapter.
 */
package com.syrifen.app.bean;

/**
 * 收益记录: 金额, 时间, 完成状态
 */
public class BenefitInfo {
	private String money;
	private String time;
	private String completeName;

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

	public String getCompleteName() {
		return completeName;
	}

	public void setCompleteName(String completeName) {
		this.completeName = completeName;
	}
}
