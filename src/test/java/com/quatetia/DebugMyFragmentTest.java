/*
 * Tests the me tab fragment DebugMyFragment, hosted in a bare FragmentActivity, against the stub
 * server. One test checks the profile numbers of user 10001 and the screens each entry opens. The
 * other removes the fragment while its second request is still pending and passes only if the late
 * answer does not throw.
 */
package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.personal.ui.activity.FeedBackActivity;
import com.sytaren.youmo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The me tab shows the signed-in user's profile and opens its screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugMyFragmentTest extends SignedIn {

    @Test
    public void showsProfileAndOpensEntries() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DebugMyFragment()).commitNow();
        // Answers the profile requests; the text views below are read only after this.
        AppServer.settle();

        assertEquals("小明", text(activity, R.id.self_name));
        assertEquals("ID:10001", text(activity, R.id.self_id));
        // Follows, fans and friends of user 10001 as the server holds them: 3, 4 and 2.
        assertEquals("3", text(activity, R.id.debug_follows));
        assertEquals("4", text(activity, R.id.debug_fensinum));
        assertEquals("2", text(activity, R.id.debug_friends));

        activity.findViewById(R.id.start_fensi).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Debug_MyFriendsActivity.class.getName(), next.getComponent().getClassName());
        // The fans entry opens the friends list screen and picks the list through the "title"
        // extra.
        assertEquals("我的粉丝", next.getStringExtra("title"));
        activity.findViewById(R.id.dstart_trends).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugTrendsActivity.class.getName(), next.getComponent().getClassName());
        // The trends entry passes the signed-in id, so the trends screen loads this user's own
        // list.
        assertEquals("10001", next.getStringExtra("userid"));
        assertOpens(activity, R.id.myuself_head, Debug_UpdataActivity.class);
        assertOpens(activity, R.id.dstart_idea, FeedBackActivity.class);
        assertOpens(activity, R.id.dstart_set, DebugSetActivity.class);
    }

    @Test
    public void leavingBeforeTheDetailAnswerDoesNotCrash() throws Exception {
        // Puts userid 10001 into the "ziya" preferences before the fragment is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("ziya", 0).edit().putString("userid", "10001").commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DebugMyFragment my = new DebugMyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        // A profile answer shows the name and asks for the details; the fragment leaves before they come.
        while (text(activity, R.id.self_name).isEmpty()) {
            Thread.sleep(5);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Removing the fragment now, and then settling, delivers the detail answer to a fragment
        // that is gone.
        activity.getSupportFragmentManager().beginTransaction().remove(my).commitNow();
        AppServer.settle();
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity takes the intent out of Robolectric's queue, so each call checks only
     * the activity that this click started.
     */
    private static void assertOpens(FragmentActivity activity, int id, Class<?> screen) {
        activity.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
