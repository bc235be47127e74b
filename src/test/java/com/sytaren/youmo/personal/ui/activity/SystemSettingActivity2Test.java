/*
 * Tests the second settings screen, which setUp rebuilds for each test. One test follows the
 * new-message row to SystemSettingActivity, then the delete-account row through its confirm
 * dialog: cancel keeps user 10001, and submit deletes it and opens LoginActivity. The other test
 * checks that exit logs out of TlsBusiness and TIMManager, opens LoginActivity and finishes, with
 * no AppServer.settle() call in between.
 */
package com.sytaren.youmo.personal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.mm.qcloud.tlslib.service.TlsBusiness;
import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.login.ui.activity.LoginActivity;
import com.sytaren.youmo.server.AppServer;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivity2Test extends SignedIn {
    private SystemSettingActivity2 activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(SystemSettingActivity2.class).setup().get();
    }

    @Test
    public void newMessageOpensTheMessageSettingsAndDeleteAccountAsksFirst() throws Exception {
        activity.findViewById(R.id.stv_newmsg).performClick();
        AppServer.settle();
        assertEquals(SystemSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.stv_delete).performClick();
        AppServer.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.cancel).performClick();
        AppServer.settle();
        assertNotNull("cancel keeps the account", server.state.user("10001"));

        activity.findViewById(R.id.stv_delete).performClick();
        AppServer.settle();
        // The second delete click opens a new dialog, so it is looked up again instead of reusing
        // ask.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AppServer.settle();
        assertNull(server.state.user("10001"));
        // getNextStartedActivity removes the Intent it returns, so with the SystemSettingActivity
        // start already read above, this one is the login start.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitLoginSignsOutOfTlsAndImAndOpensLogin() {
        activity.findViewById(R.id.stv_exit).performClick();
        assertFalse(TlsBusiness.hasLogin("10001"));
        assertNull(TIMManager.getInstance().getLoginUser());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
