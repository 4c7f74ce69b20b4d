/*
 * Mutable record for one product entry. It holds a name, two prices kept as text rather than
 * numbers, an integer quantity, spec and size strings, a checked flag and an image address, each
 * filled through its setter.
 */
package com.syrifen.app.bean;

/**
 * 商品:名称、优惠价、市场价,订单里的数量、规格、尺寸、选中状态和图片
 */
public class ShopInfo {
    private String shopName;
    /**
     * Kept as a String, so any arithmetic on the price needs parsing by the caller; no format is
     * enforced here.
     */
    private String surpricePrice;
    private String marketPrice;
    /**
     * Starts at 0 until setNumber is called; no lower or upper bound is checked.
     */
    private int number;
    private String rules;
    private String size;
    /**
     * Its setter is named setChecked, without the is prefix the field carries.
     */
    private boolean isChecked;
    private String shopImgUrl;

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSurpricePrice() {
        return surpricePrice;
    }

    public void setSurpricePrice(String surpricePrice) {
        this.surpricePrice = surpricePrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setShopImgUrl(String shopImgUrl) {
        this.shopImgUrl = shopImgUrl;
    }
}
