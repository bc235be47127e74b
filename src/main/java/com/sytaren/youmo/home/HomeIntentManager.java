package com.sytaren.youmo.home;

import android.content.Context;
import android.content.Intent;

import com.sytaren.youmo.home.ui.activity.AboutActivity;
import com.sytaren.youmo.login.ui.activity.LoginActivity;

/**
 * Opens the home module's screens (sign-in, about).
 */
public class HomeIntentManager {

    /** Opens the sign-in screen with account and password filled in (may be empty). */
    public static void navToLoginActivity(Context context, String account, String password) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    /** Opens the about screen (app name and version). */
    public static void navtoAboutActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }
}
