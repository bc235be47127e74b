/*
 * Tests LoginActivity from a signed-out start, with account() returning null so that no session
 * exists beforehand. The login helper builds a fresh activity, fills in both fields, taps the
 * login button and settles. The started helper reads which activity, if any, was opened next. The
 * tests cover an empty field, a wrong password and a successful sign-in that stores the session. A
 * later launch then forwards straight to the home screen.
 */
package com.sytaren.youmo.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.login.entity.UserSession;
import com.sytaren.youmo.server.AppServer;
import com.tencent.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends SignedIn {
    @Override
    protected String account() {
        return null;
    }

    /**
     * Builds a new activity for each attempt, so no toast or field from an earlier try carries
     * over.
     */
    private LoginActivity login(String account, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        AppServer.settle();
        return activity;
    }

    private static String started(LoginActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, which marks a refused login.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void emptyFieldIsRefused() throws Exception {
        LoginActivity activity = login("xiaoming", "");
        // An empty password is refused before any request is made, with a local prompt and no
        // session stored.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
        assertTrue(!UserSession.isLogin());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = login("xiaoming", "654321");
        // The server's error message appears as the toast.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void signInStoresTheSessionAndOpensTheMainProgram() throws Exception {
        LoginActivity activity = login("xiaoming", "123456");
        assertEquals("com.quatetia.Debug_HomeActivity", started(activity));
        assertTrue(activity.isFinishing());
        assertEquals("10001", UserSession.getUserid());
        // Signing in also logs the same user into TIMManager.
        assertEquals("10001", TIMManager.getInstance().getLoginUser());

        // The stored session makes a new login screen forward at once, without any typing.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppServer.settle();
        assertEquals("a stored sign-in goes straight on", "com.quatetia.Debug_HomeActivity", started(again));
    }
}
