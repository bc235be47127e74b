package com.sytaren.youmo.start;

import android.app.Activity;

import com.sytaren.youmo.R;
import com.sytaren.youmo.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the main program as a user does: the stub API server, then the sign-in screen (account
 * xiaoming, password 123456, login), the main program it opens (agreement accepted) on its home
 * tab; prints the texts on screen and saves target/screen-main.png.
 * Run: mvn -B -q test -Dtest=StartMain -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMain {

    @Test
    public void start() throws Exception {
        StubServer server = Screen.startServer();
        try {
            Activity login = Screen.signIn();

            Activity home = Screen.follow(login);
            Screen.settle();
            // "同意" on the first-run agreement (shown by the host and by the home tab).
            Screen.clickInDialogs(R.id.submit);
            Screen.settle();

            Screen.printTexts(home);
            Screen.screenshot(home, "target/screen-main.png");
        } finally {
            server.stop();
        }
    }
}
