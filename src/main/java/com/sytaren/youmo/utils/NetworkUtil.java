/*
 * Checks the active network through the application context's ConnectivityManager.
 */
package com.sytaren.youmo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sytaren.youmo.app.MiChatApplication;

/** Whether the device is online. */
public class NetworkUtil {
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MiChatApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
