package com.syrifen.app.bean;

/**
 * 商品:名称、优惠价、市场价
 */
public class ShopInfo {
    private String shopName;
    private String surpricePrice;
    private String marketPrice;

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSurpricePrice(String surpricePrice) {
        this.surpricePrice = surpricePrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }
}
