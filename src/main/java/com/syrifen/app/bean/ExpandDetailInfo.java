/*
 * Plain holder for one expansion record. Money and time are display strings; integral,
 * invitePerson and number are ints that stay 0 until set.
 */
package com.syrifen.app.bean;

/**
 * 拓展明细: 拓展人, 消费商级别, 赚的钱, 积分, 邀请人数, 排名, 时间, 专区及专员名
 */
public class ExpandDetailInfo {
	private String name;
	private String expandName;
	/**
	 * money is a string, so it is shown as given and never added up here.
	 */
	private String money;
	private int integral;
	private int invitePerson;
	private int number;
	private String time;
	private String zqName;
	/**
	 * zq and zqName are separate strings, and nothing in this class ties one to the other.
	 */
	private String zq;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExpandName() {
		return expandName;
	}

	public void setExpandName(String expandName) {
		this.expandName = expandName;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public int getInvitePerson() {
		return invitePerson;
	}

	public void setInvitePerson(int invitePerson) {
		this.invitePerson = invitePerson;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getZqName() {
		return zqName;
	}

	public void setZqName(String zqName) {
		this.zqName = zqName;
	}

	public String getZq() {
		return zq;
	}

	public void setZq(String zq) {
		this.zq = zq;
	}
}
