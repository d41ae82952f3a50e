/*
 * Pairs an NRR item id with the attend flag; both are final and can be set only through the
 * constructor.
 */
package com.dravator.basic.dao.model.events;

/** An NRR item was praised or unpraised. */
public class NRRPraiseEvent {

    private final String id;
    private final boolean attend;

    public NRRPraiseEvent(String id, boolean attend) {
        this.id = id;
        this.attend = attend;
    }

    public String getId() {
        return id;
    }

    public boolean isAttend() {
        return attend;
    }
}
