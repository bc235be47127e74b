package com.sytaren.youmo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.StubServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests that use the stub server: a fresh one on a free port, signed in as
 * {@link #account()} (xiaoming, 10001, unless a test says otherwise).
 */
public abstract class SignedIn {
    protected StubServer server;

    /** The account to sign in with (password 123456), or null to stay signed out. */
    protected String account() {
        return "xiaoming";
    }

    @Before
    public void startServer() throws Exception {
        enableClicks();
        server = AppServer.start();
        if (account() != null) {
            AppServer.signIn(account(), "123456");
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * ButterKnife takes a click only after the main looper ran the re-enable it posted; a test
     * that ended before that (the looper's queue is dropped between tests) leaves clicks off.
     */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Whether the view's centre is drawn in about the colour {@code expected}, waiting up to 5 s
     * for it (under native graphics).
     */
    public static boolean shows(View view, int expected) throws Exception {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            view.draw(new Canvas(drawn));
            int c = drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
            if (Math.abs(Color.red(c) - Color.red(expected)) + Math.abs(Color.green(c) - Color.green(expected))
                    + Math.abs(Color.blue(c) - Color.blue(expected)) < 16) {
                return true;
            }
        }
        return false;
    }
}
