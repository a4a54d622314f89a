package com.welnevia.sticker.bean;

/**
 * Sets one attribute (e.g. key "emotion") of a user to value.
 */
public class ChangeAttributeRequest {

    private String userid;
    private String key;
    private String value;

    public ChangeAttributeRequest(String userid, String key, String value) {
        this.userid = userid;
        this.key = key;
        this.value = value;
    }
}
