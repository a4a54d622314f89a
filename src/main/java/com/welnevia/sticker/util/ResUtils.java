/*
 * Looks names up through Resources.getIdentifier, with the type fixed to drawable and the package
 * given by BuildConfig.APPLICATION_ID.
 */
package com.welnevia.sticker.util;

import android.content.res.Resources;

import com.welnevia.sticker.BuildConfig;

/**
 * 按名称查找本应用的资源。
 */
public class ResUtils {

    private ResUtils() {
    }

    /**
     * @return drawable 的资源 id，找不到时为 0
     */
    public static int getDrawableId(String name, Resources res) {
        return res.getIdentifier(name, "drawable", BuildConfig.APPLICATION_ID);
    }
}
