/*
 * Plain holder for a name and its time text, both strings read and written through accessors with
 * no checks or defaults.
 */
package com.syrifen.app.bean;

public class ServiceInfo {
    private String name;
    private String timeContent;

    public String getTimeContent() {
        return timeContent;
    }

    public void setTimeContent(String timeContent) {
        this.timeContent = timeContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
