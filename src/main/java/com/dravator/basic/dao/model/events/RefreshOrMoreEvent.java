package com.dravator.basic.dao.model.events;

/** A subscribe list finished a refresh (true) or a load of more (false). */
public class RefreshOrMoreEvent {

    private final boolean refresh;
    private final int type;

    public RefreshOrMoreEvent(boolean refresh, int type) {
        this.refresh = refresh;
        this.type = type;
    }
}
