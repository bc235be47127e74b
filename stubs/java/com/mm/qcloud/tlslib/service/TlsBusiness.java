package com.mm.qcloud.tlslib.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's TLS sign-in service (Tencent TLS, not served): keeps the ticket (user
 * sig) of each signed-in identifier on the device, so a stored sign-in survives a restart until
 * logout.
 */
public class TlsBusiness {
    private static SharedPreferences tickets;

    /** Called once when the app starts. */
    public static void init(Context context) {
        tickets = context.getSharedPreferences("tls_tickets", Context.MODE_PRIVATE);
    }

    /** Keeps identifier's ticket. */
    public static void login(String identifier, String userSig) {
        tickets.edit().putString(identifier, userSig).commit();
    }

    /** Whether identifier holds a ticket. */
    public static boolean hasLogin(String identifier) {
        return identifier != null && tickets.getString(identifier, null) != null;
    }

    /** The ticket kept for identifier, null when signed out. */
    public static String getUserSig(String identifier) {
        return identifier == null ? null : tickets.getString(identifier, null);
    }

    public static void logout(String identifier) {
        if (identifier != null) {
            tickets.edit().remove(identifier).commit();
        }
    }
}
