/*
 * Stores and reads boolean flags under string keys in the private share_data preferences. Values
 * pass as Object but are cast to Boolean, so any other type fails with ClassCastException.
 */
package com.sytaren.youmo.app.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;

/** Flags kept in the "share_data" preferences. */
public class ShareUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        sp(context).edit().putBoolean(key, (Boolean) value).commit();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return sp(context).getBoolean(key, (Boolean) defaultValue);
    }
}
