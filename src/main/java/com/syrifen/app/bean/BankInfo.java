/*
 * Holds one payment account as display strings plus an int type. It is not Serializable, so it
 * can't go into a Bundle with putSerializable as is.
 */
package com.syrifen.app.bean;

/**
 * 支付账户: 银行名称, 卡类型, 账号, type 0 招商 1 农业 2 支付宝
 */
public class BankInfo {
	private String bankName;
	private String payWays;
	private String payAcount;
	/**
	 * type is 0 when never set.
	 */
	private int type;

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getPayWays() {
		return payWays;
	}

	public void setPayWays(String payWays) {
		this.payWays = payWays;
	}

	public String getPayAcount() {
		return payAcount;
	}

	public void setPayAcount(String payAcount) {
		this.payAcount = payAcount;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
