package com.welnevia.sticker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class HelperRulesTest {

    @Test
    public void inviteTextRoundTrips() {
        String text = "朋友发来：" + InviteCodeParser.buildInviteText("1024", "小明#A") + " 快来";
        InviteCodeParser parser = new InviteCodeParser(text, "");
        assertEquals("1024", parser.parseInviteCode(text));
        assertEquals("小明#A", parser.getNickname());

        InviteCodeParser plain = new InviteCodeParser("随便一段文字", "");
        assertNull(plain.parseInviteCode("随便一段文字"));
        assertEquals("", plain.getNickname());
        assertNull(plain.parseInviteCode(InviteCodeParser.buildInviteText("", "空")));
    }

    @Test
    public void timeLabelsByAge() throws Exception {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = utc.parse("2024-03-25 12:00").getTime();
        long minute = 60_000L;
        assertEquals("刚刚", TimeUtil.formatTime(null, now, now - 59_000L));
        assertEquals("刚刚", TimeUtil.formatTime(null, now, now + minute));
        assertEquals("5分钟前", TimeUtil.formatTime(null, now, now - 5 * minute));
        assertEquals("3小时前", TimeUtil.formatTime(null, now, now - 185 * minute));
        assertEquals("昨天", TimeUtil.formatTime(null, now, now - 30 * 60 * minute));
        assertEquals("6天前", TimeUtil.formatTime(null, now, now - 6 * 24 * 60 * minute));
        assertEquals("2024-03-15", TimeUtil.formatTime(null, now, utc.parse("2024-03-15 12:00").getTime()));
    }

    @Test
    public void registerRules() {
        assertTrue(PasswordValidator.isValidPassword("abc123"));
        assertTrue(PasswordValidator.isValidPassword("13812345678"));
        assertFalse(PasswordValidator.isValidPassword("abc12"));
        assertFalse(PasswordValidator.isValidPassword("abcdefgh123456789"));
        assertFalse(PasswordValidator.isValidPassword("abc 123"));
        assertFalse(PasswordValidator.isValidPassword("贴贴abc123"));
        assertTrue(PasswordValidator.isValidConfirm("abc123"));
        assertFalse(PasswordValidator.isValidConfirm("abcdef"));
        assertFalse(PasswordValidator.isValidConfirm("123456"));

        assertTrue(InputChecks.isValidUsername("tom_01"));
        assertFalse(InputChecks.isValidUsername("1tom01"));
        assertFalse(InputChecks.isValidUsername("tom"));
        assertTrue(InputChecks.isValidAlternate("13812345678"));
        assertFalse(InputChecks.isValidAlternate("12812345678"));
        assertFalse(InputChecks.isValidAlternate("1381234567"));
    }
}
