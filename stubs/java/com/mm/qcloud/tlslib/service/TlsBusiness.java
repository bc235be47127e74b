package com.mm.qcloud.tlslib.service;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the TLS sign-in service (not served): keeps tickets on the device until logout. */
public class TlsBusiness {
    private static SharedPreferences tickets;

    public static void init(Context context) {
        tickets = context.getSharedPreferences("tls_tickets", Context.MODE_PRIVATE);
    }

    public static void login(String identifier, String userSig) {
        tickets.edit().putString(identifier, userSig).commit();
    }

    public static boolean hasLogin(String identifier) {
        return identifier != null && tickets.getString(identifier, null) != null;
    }

    public static String getUserSig(String identifier) {
        return identifier == null ? null : tickets.getString(identifier, null);
    }

    public static void logout(String identifier) {
        if (identifier != null) {
            tickets.edit().remove(identifier).commit();
        }
    }
}
