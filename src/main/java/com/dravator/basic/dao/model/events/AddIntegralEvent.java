package com.dravator.basic.dao.model.events;

/** An action that earns the user points. */
public class AddIntegralEvent {

    private final String id;
    private final int type;
    private final int count;

    public AddIntegralEvent(String id, int type, int count) {
        this.id = id;
        this.type = type;
        this.count = count;
    }
}
