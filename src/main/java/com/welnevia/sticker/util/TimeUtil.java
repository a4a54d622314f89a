/*
 * Picks a relative label by comparing the elapsed milliseconds with fixed minute, hour and day
 * thresholds, and falls back to a calendar date after a week.
 */
package com.welnevia.sticker.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 发布时间的相对说法，例如“刚刚”“5分钟前”“昨天”。
 */
public class TimeUtil {
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtil() {
    }

    /**
     * @param now  当前时间（毫秒）
     * @param time 发布时间（毫秒）
     * @return 不到1分钟“刚刚”，不到1小时“N分钟前”，不到1天“N小时前”，不到2天“昨天”，
     * 不到7天“N天前”，更早则为日期 yyyy-MM-dd
     */
    public static String formatTime(Context context, long now, long time) {
        // A publish time in the future gives a negative diff and so reads as 刚刚.
        long diff = now - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            // Integer division truncates, so a diff of 90 minutes gives 1小时前 and one of 3.5 days
            // below gives 3天前.
            return diff / HOUR + "小时前";
        }
        if (diff < 2 * DAY) {
            return "昨天";
        }
        if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        // The date is rendered in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
