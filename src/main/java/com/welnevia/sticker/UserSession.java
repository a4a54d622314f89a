/*
 * Keeps the logged-in user's fields in MMKV's default instance through one shared object. Each
 * getter reads MMKV on every call and each setter writes straight through, so nothing is cached in
 * memory. String setters given null remove the key. clear removes all five session keys together
 * and leaves other MMKV data untouched.
 */
package com.welnevia.sticker;

import com.tencent.mmkv.MMKV;

/**
 * The logged-in user. Every value lives in MMKV (read and written through on each call), so a
 * restart keeps the login. A null user id means nobody is logged in.
 */
public class UserSession {

    private static final String KEY_USER_ID = "session_user_id";
    private static final String KEY_USERNAME = "session_username";
    private static final String KEY_NICKNAME = "session_nickname";
    private static final String KEY_AVATAR = "session_avatar";
    private static final String KEY_EMOTION = "session_emotion";

    /**
     * Created eagerly; the object holds no state of its own, so one instance is enough.
     */
    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        // decodeString gives null when the key is absent, which callers read as logged out.
        return MMKV.defaultMMKV().decodeString(KEY_USER_ID);
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public String getUsername() {
        return MMKV.defaultMMKV().decodeString(KEY_USERNAME);
    }

    public void setUsername(String username) {
        putString(KEY_USERNAME, username);
    }

    public String getNickname() {
        return MMKV.defaultMMKV().decodeString(KEY_NICKNAME);
    }

    public void setNickname(String nickname) {
        putString(KEY_NICKNAME, nickname);
    }

    public String getAvatar() {
        return MMKV.defaultMMKV().decodeString(KEY_AVATAR);
    }

    public void setAvatar(String avatar) {
        putString(KEY_AVATAR, avatar);
    }

    public int getEmotion() {
        // decodeInt gives 0 for an absent key, so a cleared or never-set emotion reads as 0.
        return MMKV.defaultMMKV().decodeInt(KEY_EMOTION);
    }

    public void setEmotion(int emotion) {
        MMKV.defaultMMKV().encode(KEY_EMOTION, emotion);
    }

    /**
     * Forgets the user (log out, log off). Other values in MMKV stay.
     */
    public void clear() {
        MMKV kv = MMKV.defaultMMKV();
        kv.removeValueForKey(KEY_USER_ID);
        kv.removeValueForKey(KEY_USERNAME);
        kv.removeValueForKey(KEY_NICKNAME);
        kv.removeValueForKey(KEY_AVATAR);
        kv.removeValueForKey(KEY_EMOTION);
    }

    private static void putString(String key, String value) {
        // Removing on null keeps an absent key meaning null, so setUserId(null) logs the user out.
        if (value == null) {
            MMKV.defaultMMKV().removeValueForKey(key);
        } else {
            MMKV.defaultMMKV().encode(key, value);
        }
    }
}
