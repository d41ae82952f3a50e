package com.dravator.basic.dao.model.events;

/** The user changed the text size. */
public class ChangeTextSizeEvent {
}
