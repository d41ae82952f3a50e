package com.dravator.basic.dao.model.events;

/** Content properties should be fetched again. */
public class RefreshNewPropertiesEvent {
}
