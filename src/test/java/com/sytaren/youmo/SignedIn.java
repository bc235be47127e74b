package com.sytaren.youmo;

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
}
