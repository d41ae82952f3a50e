package com.dravator.basic.dao.model.params;

/** The id of one content. */
public class IdParam extends BaseParams {

    private String id;

    public IdParam(String id) {
        this.id = id;
    }
}
