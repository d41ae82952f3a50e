/*
 * Pairs a success flag with recommended accounts; nothing ties the list to the flag, so it may be
 * null or filled either way.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

/** Recommended media accounts. */
public class SubscribeRecommendListResult {

    private boolean success;
    private List<SubscribeBean> list;

    public boolean isSuccess() {
        return success;
    }

    public List<SubscribeBean> getList() {
        return list;
    }
}
