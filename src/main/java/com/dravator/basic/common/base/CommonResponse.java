package com.dravator.basic.common.base;

/** A plain answer: status and message. */
public class CommonResponse {

    private int status;
    private String message;
}
