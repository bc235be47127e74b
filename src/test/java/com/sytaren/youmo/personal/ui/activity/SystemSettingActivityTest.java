/*
 * Tests the switches on SystemSettingActivity. One test stores call vibration as 0 before the
 * screen starts and expects that switch restored off. It then flips three switches and expects
 * SPUtil to hold 0 and 1 and the server config not_disturb_enable to be "1". The other test stops
 * the server, turns do-not-disturb on, and expects the switch to flip back with a network-failure
 * toast.
 */
package com.sytaren.youmo.personal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mm.framework.widget.SwitchButton;
import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest extends SignedIn {

    @Test
    public void theSwitchesStoreTheirValues() throws Exception {
        // Written before the activity is built, so the switch's starting state comes from this
        // stored 0.
        SPUtil.writeSystemSettingSP(SystemSettingActivity.NEW_CALL_VIRBRATOR, 0);
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        AppServer.settle();
        SwitchButton callShake = activity.findViewById(R.id.sb_newcallshake);
        assertEquals("restored from SPUtil", false, callShake.isChecked());

        ((SwitchButton) activity.findViewById(R.id.sb_newmsgvoice)).setChecked(false);
        callShake.setChecked(true);
        ((SwitchButton) activity.findViewById(R.id.disturbenable)).setChecked(true);
        AppServer.settle();

        assertEquals(0, SPUtil.readSystemSettingSP(SPUtil.NEW_MESSAGE_VOICE));
        assertEquals(1, SPUtil.readSystemSettingSP(SystemSettingActivity.NEW_CALL_VIRBRATOR));
        assertEquals("1", server.state.configs.get("10001").get("not_disturb_enable"));
    }

    @Test
    public void doNotDisturbRevertsWhenTheServerFails() throws Exception {
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        AppServer.settle();
        SwitchButton disturb = activity.findViewById(R.id.disturbenable);
        // Stopped only after the screen has loaded, so only the toggle's request fails.
        server.stop();
        disturb.setChecked(true);
        AppServer.settle();
        assertFalse(disturb.isChecked());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络连接失败"));
    }
}
