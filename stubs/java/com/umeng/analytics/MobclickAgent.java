package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stands for Umeng analytics (com.umeng.analytics.MobclickAgent). Nothing is sent anywhere: page
 * and session events are only written to the local log.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }
}
