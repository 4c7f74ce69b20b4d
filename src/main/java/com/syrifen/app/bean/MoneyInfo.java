/*
 * Holds a mode name with an amount stored as a double; nothing here rounds, validates or defaults
 * the amount.
 */
package com.syrifen.app.bean;

public class MoneyInfo {
    private String modeName;
    private double money;

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
