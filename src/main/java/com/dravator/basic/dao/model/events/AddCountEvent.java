package com.dravator.basic.dao.model.events;

/** A content's count went up (share, view). */
public class AddCountEvent {

    private final String id;
    private final int type;
    private final int count;

    public AddCountEvent(String id, int type, int count) {
        this.id = id;
        this.type = type;
        this.count = count;
    }
}
