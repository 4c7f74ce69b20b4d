/*
 * Holds three strings, the buyer name plus the suring and paying values, each read and written
 * through plain accessors with no validation or defaults.
 */
package com.syrifen.app.bean;

public class WlOrderInfo {
    private String buyName;
    private String suring;
    private String paying;

    public String getBuyName() {
        return buyName;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }

    public String getSuring() {
        return suring;
    }

    public void setSuring(String suring) {
        this.suring = suring;
    }

    public String getPaying() {
        return paying;
    }

    public void setPaying(String paying) {
        this.paying = paying;
    }
}
