package com.dravator.basic.dao.model.response.user;

/** A user's sign-in state in an activity. */
public class SignInActivityResponse {

    private String id;
    private int signInDays;
    private boolean signedToday;
}
