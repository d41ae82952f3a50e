package com.dravator.basic.dao.model.events;

/** The user signed in. */
public class LoginSuccessEvent {
}
