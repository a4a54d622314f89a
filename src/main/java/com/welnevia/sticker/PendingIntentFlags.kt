/*
 * Gives the flag sets for building PendingIntents: both replace the extras of a matching pending
 * intent, and immutable() also marks it immutable.
 */
package com.welnevia.sticker

import android.app.PendingIntent

/**
 * PendingIntent 的标志：每次更新都带上最新的 extras。
 */
class PendingIntentFlags {
    companion object {
        /**
         * API 31 起必须声明可变性。
         */
        fun immutable(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        fun legacy(): Int = PendingIntent.FLAG_UPDATE_CURRENT
    }
}
