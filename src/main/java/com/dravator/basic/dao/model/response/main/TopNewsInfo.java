package com.dravator.basic.dao.model.response.main;

/** The site JSON's topNewsInfo block. */
public class TopNewsInfo {

    private int enableSystemSecurityProtection;

    public int getEnableSystemSecurityProtection() {
        return enableSystemSecurityProtection;
    }
}
