/*
 * isValidConfirm runs isValidPassword first and then requires at least one letter and one digit.
 * So "abcdef" passes the first check but fails the second, while "abc123" passes both, and null
 * fails each.
 */
package com.welnevia.sticker.util;

import java.util.regex.Pattern;

/**
 * 注册时的密码检查（提示语 tip_valid_password）：6-16位字母或数字，且同时含字母和数字。
 */
public class PasswordValidator {
    private static final Pattern LETTERS_OR_DIGITS = Pattern.compile("[A-Za-z0-9]{6,16}");
    private static final Pattern HAS_LETTER = Pattern.compile(".*[A-Za-z].*");
    private static final Pattern HAS_DIGIT = Pattern.compile(".*[0-9].*");

    private PasswordValidator() {
    }

    /**
     * 6-16位字母或数字。
     */
    public static boolean isValidPassword(String text) {
        return text != null && LETTERS_OR_DIGITS.matcher(text).matches();
    }

    /**
     * 6-16位字母或数字，且同时含字母和数字。
     */
    public static boolean isValidConfirm(String text) {
        return isValidPassword(text)
                && HAS_LETTER.matcher(text).matches()
                && HAS_DIGIT.matcher(text).matches();
    }
}
