package com.rennelor.home.api;

/**
 * The reply envelope every call answers: code, state and msg.
 */
public class CallModel {
    private int code;
    private boolean state;
    private String msg;

    public int getCode() {
        return code;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
