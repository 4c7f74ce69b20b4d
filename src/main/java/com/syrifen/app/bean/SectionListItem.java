/*
 * Pairs an arbitrary item with the section label it is grouped under. Both fields are public and
 * filled by the constructor, and toString shows only the item, so a null item throws there.
 */
package com.syrifen.app.bean;

/**
 * 分组列表的一项: 内容 item 和它所在的分组 section(如月份)
 */
public class SectionListItem {
	public Object item;
	public String section;

	public SectionListItem(Object item, String section) {
		this.item = item;
		this.section = section;
	}

	@Override
	public String toString() {
		return item.toString();
	}
}
