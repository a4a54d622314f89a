/*
 * Produces a 22-character random identifier by writing each 64-bit half of a random UUID as 11
 * digits from a 64-symbol alphabet.
 */
package com.welnevia.sticker.util

import java.util.UUID

object ShortUuidGenerator {

    private val DIGITS64 = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_".toCharArray()

    private fun encodeLong(value: Long): String {
        // Eleven slots cover 64 bits at 6 bits per digit, and unused leading slots stay '0', the
        // alphabet's zero. Because ushr shifts in zeros, negative values still terminate. For
        // example, 65 becomes 00000000011.
        val chars = "00000000000".toCharArray()
        var index = chars.size
        var remaining = value
        do {
            index--
            val digit = (remaining and 63).toInt()
            chars[index] = DIGITS64[digit]
            remaining = remaining ushr 6
        } while (remaining != 0L)
        return String(chars)
    }

    fun generate(): String {
        val uuid = UUID.randomUUID()
        return encodeLong(uuid.mostSignificantBits) + encodeLong(uuid.leastSignificantBits)
    }
}
