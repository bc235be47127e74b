package com.sytaren.youmo.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sytaren.youmo.home.ui.activity.DebugMainActivity;
import com.sytaren.youmo.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the second program, the youmo skin, as a user does: the stub API server, the sign-in
 * screen (account xiaoming, password 123456, login), then the youmo host DebugMainActivity by
 * intent on its drift bottle page; prints the texts on screen and saves target/screen-youmo.png.
 * Run: mvn -B -q test -Dtest=StartYoumo -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartYoumo {

    @Test
    public void start() throws Exception {
        StubServer server = Screen.startServer();
        try {
            Activity login = Screen.signIn();
            if (shadowOf(login).getNextStartedActivity() == null) {
                throw new IllegalStateException("sign-in failed");
            }

            Activity youmo = Robolectric.buildActivity(DebugMainActivity.class,
                    new Intent(login, DebugMainActivity.class)).setup().get();
            Screen.settle();

            Screen.printTexts(youmo);
            Screen.screenshot(youmo, "target/screen-youmo.png");
        } finally {
            server.stop();
        }
    }
}
