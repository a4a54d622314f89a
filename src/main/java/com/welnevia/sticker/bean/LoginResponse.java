/*
 * Holds the fields returned for a signed-in user: id, username, nickname, the ispay flag, the
 * paytime value and the avatar. Implementing Serializable lets an instance go through Java
 * serialization, for example as an Intent extra or a Bundle value. Every field has a getter and
 * setter, and the no-argument constructor leaves the strings null and the numbers zero.
 */
package com.welnevia.sticker.bean;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    private String id;
    private String username;
    private String nickname;
    private int ispay;
    private long paytime;
    private String avatar;

    public LoginResponse() {
    }

    /**
     * The parameters come id-first even though the body assigns username first. Every assignment
     * is a plain field write, so their order has no effect.
     */
    public LoginResponse(String id, String username, String nickname, int ispay, long paytime, String avatar) {
        this.username = username;
        this.id = id;
        this.nickname = nickname;
        this.ispay = ispay;
        this.paytime = paytime;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public int getIspay() {
        return ispay;
    }

    public String getNickname() {
        return nickname;
    }

    public long getPaytime() {
        return paytime;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPaytime(long paytime) {
        this.paytime = paytime;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
