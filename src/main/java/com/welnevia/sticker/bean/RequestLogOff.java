package com.welnevia.sticker.bean;

/**
 * Deletes the account with this user id.
 */
public class RequestLogOff {

    private String id;

    public RequestLogOff() {
    }

    public void setId(String id) {
        this.id = id;
    }
}
