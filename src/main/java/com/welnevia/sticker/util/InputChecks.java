/*
 * Both checks test the whole text against a precompiled pattern, so a valid name with a trailing
 * space fails. Null returns false rather than throwing.
 */
package com.welnevia.sticker.util;

import java.util.regex.Pattern;

/**
 * 注册用户名检查（提示语 txt_register_error_input）：字母开头的用户名，或11位手机号。
 */
public class InputChecks {
    /**
     * One leading letter plus {3,15} more gives the 4 to 16 total; for example, "a1_b" is the
     * shortest name that passes.
     */
    private static final Pattern USERNAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{3,15}");
    private static final Pattern PHONE = Pattern.compile("1[3-9][0-9]{9}");

    private InputChecks() {
    }

    /**
     * 字母开头，4-16位字母、数字或下划线。
     */
    public static boolean isValidUsername(String text) {
        return text != null && USERNAME.matcher(text).matches();
    }

    /**
     * 11位中国大陆手机号。
     */
    public static boolean isValidAlternate(String text) {
        return text != null && PHONE.matcher(text).matches();
    }
}
