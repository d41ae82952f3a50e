/*
 * Announces a content's new praise state as an id and an int state, both final and set only by the
 * constructor.
 */
package com.dravator.basic.dao.model.events;

/** A content's praise state changed elsewhere. */
public class StateEvent {

    private final String id;
    private final int praiseState;

    public StateEvent(String id, int praiseState) {
        this.id = id;
        this.praiseState = praiseState;
    }

    public String getId() {
        return id;
    }

    public int getPraiseState() {
        return praiseState;
    }
}
