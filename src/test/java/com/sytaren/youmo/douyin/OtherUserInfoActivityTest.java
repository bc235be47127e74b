/*
 * Tests OtherUserInfoActivity for user 10005, viewed by the signed-in 10001. Each test starts from
 * a setUp that opens the profile and checks the nickname that the server returned. The tests cover
 * following and unfollowing, checked in server.state.follows, opening the chat, keeping a single
 * profile fragment after the screen is recreated, and the refused gift.
 */
package com.sytaren.youmo.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.chat.ui.activity.MiChatActivity;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.State;
import com.sytaren.youmo.stub.BillingStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherUserInfoActivityTest extends SignedIn {
    /**
     * The controller is kept so that a test can recreate the same activity.
     */
    private ActivityController<OtherUserInfoActivity> controller;
    private OtherUserInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(OtherUserInfoActivity.class,
                new Intent().putExtra("userid", "10005")).setup();
        activity = controller.get();
        AppServer.settle();
        assertEquals("美美", ((TextView) activity.findViewById(R.id.otheruerifo_name)).getText().toString());
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True if any follow relation in the server state goes from 10001 to 10005.
     */
    private boolean follows() {
        for (State.Rel r : server.state.follows) {
            if (r.from.equals("10001") && r.to.equals("10005")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void followThenUnfollowChangesTheServer() throws Exception {
        TextView follow = activity.findViewById(R.id.otheruerifo_follow);
        assertFalse(follows());
        // Each tap toggles the relation on the server and flips the button label between "已关注" and
        // "关注".
        follow.performClick();
        AppServer.settle();
        assertTrue(follows());
        assertEquals("已关注", follow.getText().toString());

        follow.performClick();
        AppServer.settle();
        assertFalse(follows());
        assertEquals("关注", follow.getText().toString());
    }

    @Test
    public void messageOpensTheChatWithThisUser() {
        activity.findViewById(R.id.otheruerifo_message).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat receives the peer as the same parcelable extra that MiChatActivity reads.
        OtherUserInfoReqParam peer = chat.getParcelableExtra("otheruserinfo");
        assertEquals("10005", peer.userid);
    }

    @Test
    public void aRecreatedScreenKeepsOneProfile() throws Exception {
        // After recreation, exactly one OtherUserInfoFragment4 may be attached, so the restored
        // fragment and a newly added one must not both remain.
        controller.recreate();
        AppServer.settle();
        int profiles = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            profiles += f instanceof OtherUserInfoFragment4 ? 1 : 0;
        }
        assertEquals(1, profiles);
    }

    @Test
    public void giftSaysUnpaid() {
        // The gift tap is refused with BillingStub's unpaid toast.
        activity.findViewById(R.id.otheruerifo_gift).performClick();
        assertEquals(BillingStub.UNPAID, ShadowToast.getTextOfLatestToast());
    }
}
