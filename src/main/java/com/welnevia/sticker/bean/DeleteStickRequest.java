/*
 * Carries the id and keyname of a sticker deletion request. The one-argument constructor sets only
 * keyname, so id stays null until setId is called.
 */
package com.welnevia.sticker.bean;

public class DeleteStickRequest {

    String id;
    String keyname;

    public DeleteStickRequest(String keyname) {
        this.keyname = keyname;
    }

    public DeleteStickRequest() {

    }

    public String getId() {
        return id;
    }

    public String getKeyname() {
        return keyname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }
}
