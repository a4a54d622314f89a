/*
 * Holds one list entry's follow id, nickname, avatar, user id and relation code. It maps the
 * relation code to one of two item view types for a multi-type list adapter.
 */
package com.welnevia.sticker.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Friend implements MultiItemEntity {

    private static final int RELATION_ADD_PUBLIC = 0;
    private static final int RELATION_ADD_PRIVATE = 1;
    private static final int RELATION_FRIEND = 2;

    String followid;
    String nickname;
    String avatar;
    String userid;
    int relation;

    public Friend() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFollowid() {
        return followid;
    }

    @Override
    public int getItemType() {
        // Relation 0 or any negative value gives view type 0. Relations 1, 2 and anything higher
        // give type 1, so RELATION_FRIEND shares a view type with RELATION_ADD_PRIVATE.
        if (relation < RELATION_ADD_PRIVATE) {
            return RELATION_ADD_PUBLIC;
        } else {
            return RELATION_ADD_PRIVATE;
        }
    }

    public String getNickname() {
        return nickname;
    }

    public int getRelation() {
        return relation;
    }

    public String getUserid() {
        return userid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFollowid(String followid) {
        this.followid = followid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
