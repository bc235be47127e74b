package com.sytaren.youmo.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.login.ui.activity.LoginActivity;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the start drivers share: start the stub API server, follow the screen the app opens, wait
 * for the server's answers, print the texts on screen and save a screenshot.
 */
public class Screen {

    /** Starts the stub API server (seeded data) on a free port and points HttpApi at it. */
    public static StubServer startServer() throws Exception {
        return AppServer.start();
    }

    /** Signs in on the launcher as a user does (account xiaoming, password 123456, login). */
    public static Activity signIn() throws InterruptedException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("xiaoming");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        settle();
        return login;
    }

    /**
     * Waits until every request has answered and lets the views lay out and draw; a few rounds,
     * since images load on their own threads and answers start new requests.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            AppServer.settle();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Starts (created, resumed, visible) the activity that from asked to open. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " opened no screen");
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view with id in every dialog on screen, newest first (e.g. to accept notices). */
    public static void clickInDialogs(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                dialog.findViewById(id).performClick();
            }
        }
    }

    /**
     * Prints the text of every TextView shown in the activity's window, in layout order; views
     * scrolled out of the window (such as a pager's next page) are left out.
     */
    public static void printTexts(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Draws the activity's window into a PNG file (dialogs are other windows and not in it). */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
