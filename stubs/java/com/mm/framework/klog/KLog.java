package com.mm.framework.klog;

import android.util.Log;

/**
 * Stands for the maker's framework logger com.mm.framework.klog.KLog: writes to android.util.Log
 * under the tag "KLog".
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
