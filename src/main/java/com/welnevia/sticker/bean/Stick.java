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

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
