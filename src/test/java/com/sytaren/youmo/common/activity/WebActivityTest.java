/*
 * Opens WebActivity, signed out, through UserIntentManager with the user policy URL. It checks the
 * title, the URL loaded into the WebView, and that the stub server really serves an HTML page
 * there. It then closes the screen.
 */
package com.sytaren.youmo.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.personal.UserIntentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends SignedIn {
    @Override
    protected String account() {
        return null;
    }

    @Test
    public void loadsThePolicyPageUnderItsTitleAndCloses() throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        // The intent this call starts is captured from the plain activity and used to build
        // WebActivity.
        UserIntentManager.navToWebViewActivity(null, "User Agreement", HttpApi.USER_POLICY, from);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        assertEquals("User Agreement", ((TextView) activity.findViewById(cn.smssdk.gui.R.id.tv_title)).getText().toString());
        WebView web = activity.findViewById(R.id.webview);
        assertEquals(HttpApi.USER_POLICY, shadowOf(web).getLastLoadedUrl());
        // Reads the policy URL directly: the \A delimiter makes Scanner return the whole body as
        // one token, which must contain a title tag.
        try (InputStream in = new URL(HttpApi.USER_POLICY).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>"));
        }

        // Idling lets the close click's posted work run before the finish is checked.
        activity.findViewById(R.id.iv_title_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
