/*
 * Serializable record of one part-time position, with sixteen String fields. They cover the job
 * (name, area, publish time, view count, pay, hours, head count), its contact, and the hiring
 * company (size, type, industry, address, introduction). Every value, counts and pay included, is
 * kept as display text, so nothing here parses or checks it. GetDataUtil fills instances through
 * the setters.
 */
package com.jalnoria.app.bean;

import java.io.Serializable;

/**
 * 兼职职位
 */
public class ZhiWeiInfo implements Serializable {

	/**
	 * GetDataUtil.getInfoByName uses this as the lookup key, and the saved favourite and recent
	 * lists store it, so two positions with the same name could not be told apart.
	 */
	private String zhiweiName; // 职位名称
	private String diQu; // 地区
	/**
	 * Date text in year-month-day form; comparing these strings orders them by date only while
	 * that format stays fixed.
	 */
	private String publishTime; // 发布时间
	/**
	 * Text such as "356"; counting or sorting by it needs parsing first.
	 */
	private String lookNumber; // 浏览次数
	/**
	 * Mixes amount and unit, e.g. "15元/小时" per hour against "200元/天" per day, so pay values cannot
	 * be compared as numbers.
	 */
	private String money; // 薪资
	private String workTime; // 工作时间
	private String companyName; // 公司名称
	/**
	 * Carries its unit, as in "5人", so it is not a plain number either.
	 */
	private String zhaoNumber; // 招聘人数
	private String relationPerson; // 联系人
	private String phone; // 联系电话
	private String positionDescrition; // 职位描述
	private String guimo; // 公司规模
	private String xingzhi; // 公司性质
	private String hangye; // 所属行业
	private String companyAddress; // 公司地址
	private String introduce; // 公司介绍

	public String getZhiweiName() {
		return zhiweiName;
	}

	public void setZhiweiName(String zhiweiName) {
		this.zhiweiName = zhiweiName;
	}

	public String getDiQu() {
		return diQu;
	}

	public void setDiQu(String diQu) {
		this.diQu = diQu;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getLookNumber() {
		return lookNumber;
	}

	public void setLookNumber(String lookNumber) {
		this.lookNumber = lookNumber;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getWorkTime() {
		return workTime;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getZhaoNumber() {
		return zhaoNumber;
	}

	public void setZhaoNumber(String zhaoNumber) {
		this.zhaoNumber = zhaoNumber;
	}

	public String getRelationPerson() {
		return relationPerson;
	}

	public void setRelationPerson(String relationPerson) {
		this.relationPerson = relationPerson;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPositionDescrition() {
		return positionDescrition;
	}

	public void setPositionDescrition(String positionDescrition) {
		this.positionDescrition = positionDescrition;
	}

	public String getGuimo() {
		return guimo;
	}

	public void setGuimo(String guimo) {
		this.guimo = guimo;
	}

	public String getXingzhi() {
		return xingzhi;
	}

	public void setXingzhi(String xingzhi) {
		this.xingzhi = xingzhi;
	}

	public String getHangye() {
		return hangye;
	}

	public void setHangye(String hangye) {
		this.hangye = hangye;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
}
