/*
 * Builds and reads invite text. buildInviteText wraps the id and nickname between two markers.
 * parseInviteCode takes what lies between the first and last marker, splits it at the first '#',
 * returns the trimmed id and stores any nickname. getNickname returns the constructor's fallback
 * until a parse finds a non-empty nickname.
 */
package com.welnevia.sticker.util;

/**
 * 好友邀请文字：复制后在首页读取剪贴板，解析出对方的用户 id 和昵称。
 * 格式见 {@link #buildInviteText(String, String)}：
 * <pre>我在贴贴等你，复制这条消息打开贴贴即可加我为好友#tietie#&lt;用户id&gt;#&lt;昵称&gt;#tietie#</pre>
 */
public class InviteCodeParser {
    private static final String MARK = "#tietie#";
    private static final String INVITE_PREFIX = "我在贴贴等你，复制这条消息打开贴贴即可加我为好友";

    private String nickname;

    /**
     * @param content         邀请文字
     * @param defaultNickname 文字中没有昵称时 getNickname() 返回的值
     */
    public InviteCodeParser(String content, String defaultNickname) {
        this.nickname = defaultNickname;
    }

    /**
     * 生成邀请文字（“复制邀请码”用），与 parseInviteCode 对应。
     */
    public static String buildInviteText(String userId, String nickname) {
        return INVITE_PREFIX + MARK + userId + "#" + (nickname == null ? "" : nickname) + MARK;
    }

    /**
     * @return 邀请人的用户 id；文字中没有邀请时为 null
     */
    public String parseInviteCode(String text) {
        if (text == null) {
            return null;
        }
        int start = text.indexOf(MARK);
        int end = text.lastIndexOf(MARK);
        // A single marker gives start equal to end, so text without a closing marker yields null.
        if (start < 0 || end <= start) {
            return null;
        }
        String body = text.substring(start + MARK.length(), end);
        int split = body.indexOf('#');
        String userId = split < 0 ? body : body.substring(0, split);
        if (userId.trim().isEmpty()) {
            return null;
        }
        // An empty nickname, as from buildInviteText("42", null), leaves body "42#" with split + 1
        // equal to its length, so the earlier nickname stays.
        if (split >= 0 && split + 1 < body.length()) {
            nickname = body.substring(split + 1);
        }
        return userId.trim();
    }

    /**
     * 解析 parseInviteCode 后的昵称。
     */
    public String getNickname() {
        return nickname;
    }
}
