package com.dravator.basic.dao.db.entities;

/** An NRR item the user has praised. */
public class NRRPraiseData {

    private String id;

    public NRRPraiseData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
