/*
 * Plain cart-row entity that FinalDB saves, reads and updates through the FinalDb library, one row
 * per product title. It holds display data (image link, description, title, price) together with a
 * quantity and a checked flag, and is Serializable so a row can be passed inside a Bundle.
 */
package com.syrifen.app.bean;

import java.io.Serializable;

/**
 * 表说明:购物车数据库
 */
public class DbMallShop implements Serializable{
    private int id;
    private String shopimageurl;//商品图片链接
    private String shopdesc;//商品描述
    private String shoptitle;//商品标题
    /**
     * FinalDB parses this with Double.parseDouble, so it must hold a plain decimal such as "12.5"
     * for subtotals and totals to work.
     */
    private String shopprice;//商品价格
    /**
     * Merged, incremented and decremented by FinalDB, and summed over all rows by countNumber.
     */
    private int number;//商品数量
    /**
     * Only rows with this set count toward countTotalByCar; the accessors are named isChecked and
     * setChecked.
     */
    private boolean isChecked;//是否选中

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShopdesc() {
        return shopdesc;
    }

    public void setShopdesc(String shopdesc) {
        this.shopdesc = shopdesc;
    }

    public String getShoptitle() {
        return shoptitle;
    }

    public void setShoptitle(String shoptitle) {
        this.shoptitle = shoptitle;
    }

    public String getShopimageurl() {
        return shopimageurl;
    }

    public void setShopimageurl(String shopimageurl) {
        this.shopimageurl = shopimageurl;
    }

    public String getShopprice() {
        return shopprice;
    }

    public void setShopprice(String shopprice) {
        this.shopprice = shopprice;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
