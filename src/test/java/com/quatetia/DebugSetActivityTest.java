/*
 * Tests the settings screen DebugSetActivity against the stub server. setUp builds the activity
 * and answers its first requests. The do-not-disturb test checks the value stored on the server,
 * then stops the server so the next save fails. The exit and unregister tests check that TLS, the
 * IM and UserInfo are signed out and that LoginActivity opens.
 */
package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;

import com.mm.qcloud.tlslib.service.TlsBusiness;
import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.login.ui.activity.LoginActivity;
import com.sytaren.youmo.personal.entity.UserInfo;
import com.sytaren.youmo.server.AppServer;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings: do-not-disturb is kept on the server and reverts when the server cannot take it;
 * exit login signs out of TLS and the IM and opens the sign-in screen; unregister first deletes
 * the account on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugSetActivityTest extends SignedIn {
    private DebugSetActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(DebugSetActivity.class).setup().get();
        AppServer.settle();
    }

    @Test
    public void doNotDisturbSavedOnServerAndRevertsOnFailure() throws Exception {
        CompoundButton disturb = activity.findViewById(R.id.disturbenable);
        // Starts unchecked, as loaded from the server during setUp.
        assertFalse(disturb.isChecked());
        disturb.setChecked(true);
        AppServer.settle();
        // A checked switch is stored as "1" under not_disturb_enable in user 10001's config.
        assertEquals("1", server.state.configs.get("10001").get("not_disturb_enable"));

        // With the server stopped, the next save fails, and the switch must return to checked.
        server.stop();
        disturb.setChecked(false);
        AppServer.settle();
        assertTrue(disturb.isChecked());
    }

    @Test
    public void exitLoginSignsOutAndOpensLogin() {
        // Exit login needs no server answer, so the results are asserted right after the click
        // without settling.
        activity.findViewById(R.id.exit_login).performClick();
        assertFalse(TlsBusiness.hasLogin("10001"));
        assertNull(TIMManager.getInstance().getLoginUser());
        assertNull(UserInfo.getInstance().getId());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unregisterDeletesTheAccountThenSignsOut() throws Exception {
        activity.findViewById(R.id.unregister_user).performClick();
        // Unregister signs out only after the server deletes the account, so settle comes before
        // every check.
        AppServer.settle();
        assertNull(server.state.user("10001"));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(TlsBusiness.hasLogin("10001"));
        assertNull(TIMManager.getInstance().getLoginUser());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
