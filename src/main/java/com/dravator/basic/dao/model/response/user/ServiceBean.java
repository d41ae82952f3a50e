/*
 * Holds a service's name, icon, URL and integer type, all set through setters. Only the name, URL
 * and type can be read back here, and the type reads 0 until it is set.
 */
package com.dravator.basic.dao.model.response.user;

/** A service entry shown in a channel. */
public class ServiceBean {

    private String servicename;
    private String icon;
    private String url;
    private int type;

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }
}
