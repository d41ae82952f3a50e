/*
 * Carries a content id and its new praise value as an int, not a boolean; both are final and are
 * read only through the getters.
 */
package com.dravator.basic.dao.model.events;

/** A content's praise changed elsewhere. */
public class PaiPraiseStateEvent {

    private final String id;
    private final int isPraise;

    public PaiPraiseStateEvent(String id, int isPraise) {
        this.id = id;
        this.isPraise = isPraise;
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }
}
