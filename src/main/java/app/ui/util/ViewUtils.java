/*
 * Static helpers that climb a view's context chain to its Activity, and that resolve a mipmap name
 * to a resource id, sending all-digit names to a fixed fallback.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import com.welnevia.sticker.BuildConfig;

public class ViewUtils {

    public static Activity findActivity(View v) {
        Context context = v.getContext();
        // Each pass unwraps one ContextWrapper layer, and the loop ends with null once it reaches
        // a context that is neither an Activity nor a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 获取 mipmap 资源
     *
     * @param mipmapName 资源名称。如果是空字符串或纯数字，则自动替换为图标 ic_denglu
     * @return resId，若找不到返回 0
     */
    public static int getMipmapResource(String mipmapName, Resources res) {
        // Both lookups use the app's own package name.
        if (isAllDigits(mipmapName))    {
            return res.getIdentifier("ic_denglu", "mipmap", BuildConfig.APPLICATION_ID);
        } else  {
            return res.getIdentifier(mipmapName, "mipmap", BuildConfig.APPLICATION_ID);
        }
    }

    /**
     * 判断 str 是否为纯数字
     */
    public static boolean isAllDigits(String str) {
        // Scans from the last character down. Character.isDigit also accepts non-ASCII digits, and
        // a null str throws NullPointerException.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }
}
