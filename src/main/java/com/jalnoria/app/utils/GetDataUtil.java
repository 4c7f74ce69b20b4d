/*
 * Builds a fixed, in-memory catalogue of part-time positions in which each of nine category titles
 * maps to two hard-coded records made by create. getAllList joins the categories in TITLES order.
 * getInfoByName scans that joined list for a record with a matching name. The five getLimit
 * methods each pick one record by index from a named category. Every call builds new objects, so
 * callers may change what they get without affecting later calls, but each lookup rebuilds all
 * eighteen records.
 */
package com.jalnoria.app.utils;

import com.jalnoria.app.bean.ZhiWeiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 兼职数据: 首页九个分类各自的职位, 限时兼职和按名称查找
 */
public class GetDataUtil {

	// 首页的九个分类
	private static final String[] TITLES = { "附近兼职", "日结兼职", "周末兼职", "临时工人", "家政家教", "传单派发", "促销导购", "礼仪模特", "问卷调查" };

	/**
	 * 某个分类的职位
	 */
	public List<ZhiWeiInfo> getClassList(String title) {
		// A fresh list is built on every call; a title outside the nine names, null included,
		// matches no branch and returns an empty list rather than null.
		List<ZhiWeiInfo> lists = new ArrayList<ZhiWeiInfo>();
		// Titles are compared exactly, so they must match the TITLES entries character for
		// character; each branch adds its two records in a fixed order that the getLimit methods
		// depend on by index.
		if ("附近兼职".equals(title)) {
			// Arguments follow create's parameter order: name, area, publish date, view count,
			// pay, hours, company, head count, contact, phone, description, size, company type,
			// industry, address, introduction; swapping two would store them in the wrong fields
			// with no error.
			lists.add(create("超市理货员", "杭州·西湖区", "2016-04-18", "356", "15元/小时", "周一至周五 18:00-22:00", "杭州鲜邻超市有限公司", "5人", "王经理",
					"13800000001", "负责货架商品整理、补货和价签核对，服从店长安排。", "50-150人", "民营企业", "零售", "杭州市西湖区文三路88号", "社区连锁超市，门店遍布西湖区。"));
			lists.add(create("奶茶店店员", "杭州·拱墅区", "2016-04-18", "128", "16元/小时", "周末 10:00-18:00", "一点甜饮品店", "2人", "李店长",
					"13800000002", "负责点单、制作饮品和店面清洁，有经验者优先。", "20人以下", "个体经营", "餐饮", "杭州市拱墅区湖墅南路21号", "本地饮品品牌，环境轻松。"));
		} else if ("日结兼职".equals(title)) {
			lists.add(create("展会搬运工", "杭州·萧山区", "2016-04-17", "512", "200元/天", "08:00-17:00", "博览会务服务有限公司", "20人", "赵先生",
					"13800000003", "协助展会布展、撤展，搬运展品，当天结算工资。", "150-500人", "民营企业", "会展", "杭州市萧山区奔竞大道353号", "专业会展服务公司，常年承接大型展会。"));
			lists.add(create("餐厅服务员", "杭州·上城区", "2016-04-17", "230", "120元/天", "11:00-20:00", "味香园餐饮管理公司", "6人", "孙主管",
					"13800000004", "负责传菜、收台和迎宾，工作日结。", "50-150人", "民营企业", "餐饮", "杭州市上城区解放路120号", "连锁中餐品牌，供应工作餐。"));
		} else if ("周末兼职".equals(title)) {
			lists.add(create("商场活动协助", "杭州·滨江区", "2016-04-16", "187", "150元/天", "周六周日 09:00-18:00", "星光商业管理公司", "8人", "周小姐",
					"13800000005", "协助商场周末活动的签到、引导和秩序维护。", "150-500人", "民营企业", "商业地产", "杭州市滨江区江南大道228号", "负责多个购物中心的运营管理。"));
			lists.add(create("家教助理", "杭州·西湖区", "2016-04-16", "96", "60元/小时", "周六 14:00-17:00", "启航教育咨询中心", "3人", "吴老师",
					"13800000006", "辅导初中学生数学作业，要求在校大学生。", "20-50人", "民营企业", "教育", "杭州市西湖区学院路50号", "专注中小学课外辅导。"));
		} else if ("临时工人".equals(title)) {
			lists.add(create("仓库分拣员", "杭州·余杭区", "2016-04-15", "640", "18元/小时", "夜班 20:00-次日06:00", "速达物流有限公司", "30人", "郑主管",
					"13800000007", "按单分拣包裹，扫码出入库，能适应夜班。", "500人以上", "民营企业", "物流", "杭州市余杭区仓前街道物流园", "区域分拨中心，业务量稳定。"));
			lists.add(create("装修小工", "杭州·临平区", "2016-04-15", "75", "180元/天", "08:00-17:00", "安居装饰工程队", "4人", "冯师傅",
					"13800000008", "协助师傅搬运材料、清理现场。", "20人以下", "个体经营", "建筑装饰", "杭州市临平区迎宾路66号", "承接家庭装修工程。"));
		} else if ("家政家教".equals(title)) {
			lists.add(create("钟点保洁", "杭州·西湖区", "2016-04-14", "201", "35元/小时", "时间可约", "洁净家政服务公司", "10人", "陈阿姨",
					"13800000009", "上门做家庭日常保洁，工具由公司提供。", "50-150人", "民营企业", "家政", "杭州市西湖区古墩路180号", "正规家政公司，员工统一培训。"));
			lists.add(create("小学英语家教", "杭州·拱墅区", "2016-04-14", "58", "80元/小时", "周日 09:00-11:00", "个人家长", "1人", "褚女士",
					"13800000010", "辅导小学三年级英语，发音标准。", "个人", "个人", "教育", "杭州市拱墅区大关路10号", "学生家长直招。"));
		} else if ("传单派发".equals(title)) {
			lists.add(create("地铁口派单", "杭州·上城区", "2016-04-13", "315", "100元/天", "10:00-16:00", "优选广告传媒公司", "15人", "卫先生",
					"13800000011", "在指定地铁口派发宣传单页，完成即可结算。", "20-50人", "民营企业", "广告", "杭州市上城区庆春路88号", "本地广告推广公司。"));
			lists.add(create("健身房推广", "杭州·滨江区", "2016-04-13", "144", "120元/天", "周末 10:00-18:00", "动力健身俱乐部", "5人", "蒋教练",
					"13800000012", "派发健身体验卡，引导客户到店参观。", "50-150人", "民营企业", "体育健身", "杭州市滨江区长河路301号", "连锁健身品牌。"));
		} else if ("促销导购".equals(title)) {
			lists.add(create("家电促销员", "杭州·萧山区", "2016-04-12", "266", "150元/天+提成", "09:00-18:00", "惠家电器销售公司", "4人", "沈经理",
					"13800000013", "在卖场介绍产品、促成销售，有提成。", "150-500人", "民营企业", "家电零售", "杭州市萧山区市心中路99号", "大型家电卖场。"));
			lists.add(create("化妆品导购", "杭州·西湖区", "2016-04-12", "119", "140元/天", "周末 10:00-20:00", "丽人美妆专柜", "2人", "韩小姐",
					"13800000014", "为顾客试妆、介绍产品，形象好优先。", "20人以下", "民营企业", "美妆", "杭州市西湖区延安路258号", "商场专柜。"));
		} else if ("礼仪模特".equals(title)) {
			lists.add(create("开业礼仪", "杭州·上城区", "2016-04-11", "402", "300元/天", "09:00-13:00", "金典礼仪策划公司", "6人", "杨老师",
					"13800000015", "门店开业剪彩礼仪，身高165cm以上。", "20-50人", "民营企业", "文化传媒", "杭州市上城区南山路66号", "专业礼仪庆典公司。"));
			lists.add(create("车展模特", "杭州·萧山区", "2016-04-11", "288", "500元/天", "10:00-17:00", "驰行车展服务公司", "4人", "朱先生",
					"13800000016", "车展站台展示，有经验者优先。", "50-150人", "民营企业", "会展", "杭州市萧山区奔竞大道353号", "车展承办单位。"));
		} else if ("问卷调查".equals(title)) {
			lists.add(create("街头问卷访问员", "杭州·拱墅区", "2016-04-10", "90", "10元/份", "时间自由", "新知市场调研公司", "10人", "秦小姐",
					"13800000017", "按要求在街头完成消费者问卷访问。", "20-50人", "民营企业", "市场调研", "杭州市拱墅区莫干山路100号", "专业市场调研机构。"));
			lists.add(create("电话回访员", "杭州·滨江区", "2016-04-10", "133", "15元/小时", "周一至周五 13:00-17:00", "声动客服外包公司", "8人", "许主管",
					"13800000018", "按名单进行电话满意度回访并记录。", "150-500人", "民营企业", "服务外包", "杭州市滨江区网商路599号", "客服外包服务商。"));
		}
		return lists;
	}

	/**
	 * 全部职位
	 */
	public List<ZhiWeiInfo> getAllList() {
		// Records come in TITLES order and then each category's own order, 9 × 2 = 18 in all, so
		// HomeListFragment shows the same sequence every time.
		List<ZhiWeiInfo> lists = new ArrayList<ZhiWeiInfo>();
		for (String title : TITLES) {
			lists.addAll(getClassList(title));
		}
		return lists;
	}

	/**
	 * 按职位名称查找, 没有返回 null
	 */
	public ZhiWeiInfo getInfoByName(String name) {
		// Rebuilds all 18 records for each lookup, so resolving a saved list of n names builds
		// 18·n records; the catalogue names are distinct, so the first match is the only one, and
		// a null name matches nothing and returns null.
		for (ZhiWeiInfo info : getAllList()) {
			if (info.getZhiweiName().equals(name)) {
				return info;
			}
		}
		return null;
	}

	// 限时兼职
	public ZhiWeiInfo getLimitOne() {
		// Index 0 is the category's first record; if that category's title changed and no longer
		// matched, the list would be empty and get would throw IndexOutOfBoundsException.
		return getClassList("日结兼职").get(0);
	}

	// 限时兼职
	public ZhiWeiInfo getLimitTwo() {
		// First record of its category, so the order of the two adds in getClassList decides which
		// one appears.
		return getClassList("临时工人").get(0);
	}

	// 限时兼职
	public ZhiWeiInfo getLimitThree() {
		// First record of its category, under the same rule as the other index-0 picks.
		return getClassList("促销导购").get(0);
	}

	// 限时兼职
	public ZhiWeiInfo getLimitFour() {
		// First record of its category; reordering that branch changes this result.
		return getClassList("周末兼职").get(0);
	}

	// 限时兼职
	public ZhiWeiInfo getLimitFive() {
		// Index 1 takes the second record, so that category must keep at least two entries.
		return getClassList("礼仪模特").get(1);
	}

	/**
	 * All sixteen parameters are Strings with no checks, so null or empty values pass straight
	 * into the record.
	 */
	private ZhiWeiInfo create(String zhiweiName, String diQu, String publishTime, String lookNumber, String money,
			String workTime, String companyName, String zhaoNumber, String relationPerson, String phone,
			String positionDescrition, String guimo, String xingzhi, String hangye, String companyAddress, String introduce) {
		ZhiWeiInfo info = new ZhiWeiInfo();
		info.setZhiweiName(zhiweiName);
		info.setDiQu(diQu);
		info.setPublishTime(publishTime);
		info.setLookNumber(lookNumber);
		info.setMoney(money);
		info.setWorkTime(workTime);
		info.setCompanyName(companyName);
		info.setZhaoNumber(zhaoNumber);
		info.setRelationPerson(relationPerson);
		info.setPhone(phone);
		info.setPositionDescrition(positionDescrition);
		info.setGuimo(guimo);
		info.setXingzhi(xingzhi);
		info.setHangye(hangye);
		info.setCompanyAddress(companyAddress);
		info.setIntroduce(introduce);
		return info;
	}
}
