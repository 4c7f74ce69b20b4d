/*
 * Public-field counterpart of DbMallShop holding the same cart item values, serializable so it can
 * be put into a Bundle.
 */
package com.syrifen.app.bean;

import java.io.Serializable;

public class MallShop implements Serializable{
    public int id;
    public String shopimageurl;//商品图片链接
    public String shopdesc;//商品描述
    public String shoptitle;//商品标题
    public String shopprice;//商品价格
    public int number;
    public boolean isChecked;//是否选中
}
