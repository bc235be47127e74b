package com.quatetia;

import butterknife.internal.DebouncingOnClickListener;

import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.StubServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;

/**
 * Base of these screens' tests: a fresh stub server on a free port, signed in as xiaoming (10001).
 */
public abstract class SignedIn {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife takes a click only after the main looper ran the re-enable it posted; a test
        // that ended before that (the looper's queue is dropped between tests) leaves clicks off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = AppServer.start();
        AppServer.signIn("xiaoming", "123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
