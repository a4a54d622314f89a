/*
 * Reads and writes typed values in one private SharedPreferences file, reached through a lazily
 * created shared instance. The generic get and put pick a typed accessor from the runtime class
 * name of the default value or of the value being stored. The privacy pair reads and writes a
 * fixed boolean key in the same file, so put(context, PRIVACY_KEY, true) and
 * setPrivacyAccepted(context, true) store the same entry.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private static final String SHARE_DATA_NAME = "shareData";
    public static final String PRIVACY_KEY = "key_privacy";
    public static final String NO_CUSTOM_SAVEPATH_KEY = "no_custom_savepath";
    private static PrefsStore instance = null;

    public static PrefsStore getInstance()  {
        if (instance == null)  {
            synchronized (PrefsStore.class)    {
                if (instance == null)   {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    private PrefsStore() {}

    /**
     * 通用获取偏好设置值的方法
     *
     * @param context  上下文对象
     * @param key      键名
     * @param defValue 默认值
     * @return 存储的值
     */
    public Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_NAME, Context.MODE_PRIVATE);
        // A null defValue throws NullPointerException here, and a type outside the five below,
        // such as Double, skips the read and returns null. A literal 5 autoboxes to Integer and so
        // reaches getInt.
        String type = defValue.getClass().getSimpleName();
        if ("Integer".equals(type))  {
            // SharedPreferences throws ClassCastException if the key already holds a value of
            // another type, for example a String read with an Integer default.
            return sp.getInt(key, (Integer) defValue);
        } else if ("Boolean".equals(type))  {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defValue);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defValue);
        } else if ("String".equals(type)) {
            return sp.getString(key, (String) defValue);
        }
        return null;
    }

    public Boolean isPrivacyAccepted(Context context)   {
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_NAME, Context.MODE_PRIVATE);
        // Defaults to false, so a key never written reads as not accepted.
        return sp.getBoolean(PRIVACY_KEY, false);
    }

    /**
     * 通用存储偏好设置值的方法
     *
     * @param context 上下文对象
     * @param key     键名
     * @param value   存储的值
     */
    public void put(Context context, String key, Object value) {
        // As in get, a null value throws NullPointerException, and an unsupported type falls
        // through every branch below.
        String type = value.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) value);
        }

        // Runs even when no branch matched. apply updates the in-memory values at once and writes
        // to disk in the background.
        editor.apply();
    }

    public void setPrivacyAccepted(Context context, Boolean accepted)   {
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PRIVACY_KEY, accepted);
        // commit writes synchronously on the calling thread and returns whether it succeeded, but
        // that result is dropped here. A null accepted throws NullPointerException when it is
        // unboxed for putBoolean.
        editor.commit();
    }

}
