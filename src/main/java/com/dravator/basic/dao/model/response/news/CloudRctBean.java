package com.dravator.basic.dao.model.response.news;

/** One entry of the cloud recommendation card. */
public class CloudRctBean {

    private String id;
    private String title;
}
