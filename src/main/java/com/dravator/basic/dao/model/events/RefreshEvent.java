package com.dravator.basic.dao.model.events;

/** A list should refresh. */
public class RefreshEvent {
}
