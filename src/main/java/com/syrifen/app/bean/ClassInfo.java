/*
 * Holds a category name and a selection flag. It is Serializable so it can be passed in a Bundle,
 * and isChecked starts false.
 */
package com.syrifen.app.bean;

import java.io.Serializable;

/**
 * 分类:名称及是否选中
 */
public class ClassInfo implements Serializable {
    private String className;
    private boolean isChecked;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
