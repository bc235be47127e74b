/*
 * Instances wrap one private SharedPreferences file by name for string and boolean values; the
 * static helpers keep int settings in the system_setting file and booleans in the isfrist file.
 * Every write uses commit, which stores synchronously before returning.
 */
package com.sytaren.youmo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytaren.youmo.app.MiChatApplication;

/** SharedPreferences by name, the sound/vibrate settings (1 on) and first-run flags. */
public class SPUtil {
    public static final String NEW_MESSAGE_VOICE = "new_message_voice";
    public static final String NEW_MESSAGE_VIRBRATOR = "new_message_virbrator";
    private static final String SYSTEM_SETTING = "system_setting";
    private static final String IS_FRIST = "isfrist";

    private final SharedPreferences sp;

    /**
     * Each instance opens the file from the application context, so instances made with the same
     * name read and write the same data.
     */
    public SPUtil(String name) {
        sp = MiChatApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public void clear() {
        sp.edit().clear().commit();
    }

    /**
     * Defaults to 1, so a setting never written reads as on.
     */
    public static int readSystemSettingSP(String key) {
        return MiChatApplication.getContext().getSharedPreferences(SYSTEM_SETTING, Context.MODE_PRIVATE).getInt(key, 1);
    }

    public static void writeSystemSettingSP(String key, int value) {
        MiChatApplication.getContext().getSharedPreferences(SYSTEM_SETTING, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void writeIsFristSP(String key, boolean value) {
        new SPUtil(IS_FRIST).putBoolean(key, value);
    }
}
