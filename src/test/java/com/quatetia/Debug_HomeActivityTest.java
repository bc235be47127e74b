/*
 * Tests the main host Debug_HomeActivity: its first-run agreement dialog and its three tabs. setUp
 * marks "isKnown" as accepted so that the latest dialog is always the host's own. The checks read
 * visibility from the host's fragment manager, including after the activity is recreated.
 */
package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.app.ui.activity.ShareUtil;
import com.sytaren.youmo.home.ui.fragment.SessionListFragment;
import com.sytaren.youmo.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main program's host: the first-run agreement dialog and the three tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class Debug_HomeActivityTest extends SignedIn {

    @Before
    public void setUp() throws Exception {
        // The home tab's own first-run dialog is answered already.
        ShareUtil.put(RuntimeEnvironment.getApplication(), "isKnown", true);
    }

    /**
     * Reads the "xieyi" flag from the "ziya" preferences; it stays false until the agreement is
     * accepted.
     */
    private static boolean agreed() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ziya", Context.MODE_PRIVATE)
                .getBoolean("xieyi", false);
    }

    @Test
    public void agreementOkStoresFlagAndCloseFinishes() {
        Debug_HomeActivity refused = Robolectric.buildActivity(Debug_HomeActivity.class).setup().get();
        // Refusing finishes the host and stores nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(agreed());

        // A second host in the same test shows the dialog again, because the refusal stored no
        // flag; accepting closes the dialog and sets the flag.
        Robolectric.buildActivity(Debug_HomeActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(agreed());
    }

    @Test
    public void tabsSwitchFragments() throws Exception {
        Debug_HomeActivity activity = Robolectric.buildActivity(Debug_HomeActivity.class).setup().get();
        // Accepts the agreement first; then settle lets the home tab load before its visibility is
        // checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AppServer.settle();
        assertTrue(shown(activity, DebugHomeActivity.class));

        // Each tab click must show its own fragment and hide the one shown before.
        activity.rbMessage.performClick();
        AppServer.settle();
        assertTrue(shown(activity, SessionListFragment.class));
        assertFalse(shown(activity, DebugHomeActivity.class));

        activity.rbMe.performClick();
        AppServer.settle();
        assertTrue(shown(activity, DebugMyFragment.class));
        assertFalse(shown(activity, SessionListFragment.class));

        activity.rbHome.performClick();
        AppServer.settle();
        assertTrue(shown(activity, DebugHomeActivity.class));
        assertFalse(shown(activity, DebugMyFragment.class));
    }

    @Test
    public void recreatedHostKeepsOneOfEachTab() throws Exception {
        ActivityController<Debug_HomeActivity> host = Robolectric.buildActivity(Debug_HomeActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        host.get().rbMessage.performClick();
        AppServer.settle();
        // Recreation restores the fragments from saved state. The count below would be 2 if the
        // host added a new home fragment next to the restored one.
        host.recreate();
        AppServer.settle();
        int homes = 0;
        for (Fragment f : host.get().getSupportFragmentManager().getFragments()) {
            homes += f instanceof DebugHomeActivity ? 1 : 0;
        }
        assertEquals(1, homes);
        // The message tab chosen before recreation is still the one shown.
        assertTrue(shown(host.get(), SessionListFragment.class));

        host.get().rbHome.performClick();
        AppServer.settle();
        assertTrue(shown(host.get(), DebugHomeActivity.class));
        assertFalse(shown(host.get(), SessionListFragment.class));
    }

    /**
     * Returns the visibility of the first fragment of the type in the host's fragment manager, and
     * false when there is none.
     */
    private static boolean shown(Debug_HomeActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }
}
