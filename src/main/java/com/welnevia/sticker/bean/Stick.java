package com.welnevia.sticker.bean;

import java.io.Serializable;

/**
 * A stick (a picture sent to friends). userid is the author; nickname and avatar are the
 * author's, and stay empty on the user's own sticks. emotion is the author's emotion value as
 * text (e.g. "3"), or null. createtime is in milliseconds.
 */
public class Stick implements Serializable {

    private String id;
    private String url;
    private String cover;
    private String userid;
    private String nickname;
    private String avatar;
    private String text;
    private String emotion;
    private long createtime;

    public Stick() {
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getText() {
        return text;
    }

    public String getEmotion() {
        return emotion;
    }

    public long getCreatetime() {
        return createtime;
    }
}
