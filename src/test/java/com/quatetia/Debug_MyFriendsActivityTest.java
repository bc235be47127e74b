/*
 * Tests the friends list Debug_MyFriendsActivity, whose list is chosen by the "title" extra. open
 * builds the activity, settles and lays the list out, so row returns the views that tests click. A
 * long press on a follow asks to confirm and removes the follow on the server. On fans and
 * visitors a long press shows nothing, and a tap opens the chat with that row's user.
 */
package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.chat.ui.activity.MiChatActivity;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.State;
import com.tencent.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The friends lists: a list by type, tap opens the chat, long press unfollows (not on fans or
 * visitors).
 */
@RunWith(RobolectricTestRunner.class)
public class Debug_MyFriendsActivityTest extends SignedIn {

    /**
     * The title picks the list: 我关注的, 我的访客 or 我的粉丝.
     */
    private Debug_MyFriendsActivity open(String title) throws Exception {
        Intent intent = new Intent().putExtra("title", title);
        Debug_MyFriendsActivity activity = Robolectric.buildActivity(Debug_MyFriendsActivity.class, intent).setup().get();
        AppServer.settle();
        RecyclerView list = activity.findViewById(R.id.de_friendslist);
        // Lays out the list at 720 by 1280 px so view holders exist. Without this,
        // findViewHolderForAdapterPosition returns null and row throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return activity;
    }

    private static View row(Debug_MyFriendsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.de_friendslist);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void longPressUnfollowsOnServer() throws Exception {
        Debug_MyFriendsActivity activity = open("我关注的");
        assertEquals(3, activity.datalist.size());
        String userid = activity.datalist.get(0).userid;
        // The long click must be consumed, and it shows an AlertDialog whose positive button
        // confirms the unfollow.
        assertTrue(row(activity, 0).performLongClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppServer.settle();
        // After the server answers, the list drops from 3 rows to 2.
        assertEquals(2, activity.datalist.size());
        // No follow from 10001 to the removed user may remain in the server's state.
        for (State.Rel r : server.state.follows) {
            assertFalse(r.from.equals("10001") && r.to.equals(userid));
        }
    }

    @Test
    public void fansAndVisitorsHaveNoUnfollowAndTapOpensChat() throws Exception {
        Debug_MyFriendsActivity visitors = open("我的访客");
        assertEquals(2, visitors.datalist.size());
        row(visitors, 0).performLongClick();
        // Stays null only because no AlertDialog has been shown in this test at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Debug_MyFriendsActivity activity = open("我的粉丝");
        // Uses the second fan, so the check does not depend on the first row.
        assertEquals(4, activity.datalist.size());
        String userid = activity.datalist.get(1).userid;
        row(activity, 1).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        row(activity, 1).performClick();
        // The tap opens the chat only after the server answers, so settle comes before the intent
        // is read.
        AppServer.settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiChatActivity.class.getName(), next.getComponent().getClassName());
        OtherUserInfoReqParam peer = next.getParcelableExtra("otheruserinfo");
        assertEquals(userid, peer.userid);
        // The tap also starts an IM conversation whose peer is the tapped user.
        assertEquals(userid, TIMManager.getInstance().getConversationList().get(0).getPeer());
    }
}
