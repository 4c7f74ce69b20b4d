/*
 * Public-field holder for a user name and a login flag.
 */
package com.syrifen.app.bean;

public class UserInfo {
    public String name;
    public boolean exit;//是否登录
}
