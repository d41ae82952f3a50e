/*
 * Holds the user's id, name, phone, sex and head image as strings behind getters. With no setters
 * or constructor, each field stays null unless something writes it directly.
 */
package com.dravator.basic.dao.model.response.user;

/** The signed-in user. */
public class UserInfoBean {

    private String id;
    private String username;
    private String phone;
    private String sex;
    private String headimg;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadimg() {
        return headimg;
    }
}
