package com.sytaren.youmo.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.sytaren.youmo.app.MiChatApplication;

/**
 * Short toasts shown in the middle of the screen.
 */
public class ToastUtil {

    public static void showShortToastCenter(Context context, String text) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Uses the application context. */
    public static void showShortToastCenter(String text) {
        showShortToastCenter(MiChatApplication.getContext(), text);
    }
}
