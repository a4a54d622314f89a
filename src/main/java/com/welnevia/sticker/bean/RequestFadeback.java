/*
 * Mutable request body for a feedback message, filled through setters: category number, message
 * text and sender's user id. An unset num stays 0.
 */
package com.welnevia.sticker.bean;

/**
 * A feedback message: num is the chosen category id (0 for none).
 */
public class RequestFadeback {

    private int num;
    private String content;
    private String userid;

    public RequestFadeback() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
