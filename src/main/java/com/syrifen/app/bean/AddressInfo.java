/*
 * Holds one delivery address: name, phone, country, privince, city, address line and a selection
 * flag. It is Serializable, so it can travel in a Bundle or Intent extra.
 */
package com.syrifen.app.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressInfo implements Serializable {
    /**
     * All fields are plain strings with no checks; setters accept any value, null included.
     */
    private String name;
    private String phone;
    private String country;
    private String privince;
    private String city;
    private String addressName;
    /**
     * The selection flag is false until setChecked(true) is called; isChecked and setChecked are
     * its bean-style accessors.
     */
    private boolean isChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPrivince() {
        return privince;
    }

    public void setPrivince(String privince) {
        this.privince = privince;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
