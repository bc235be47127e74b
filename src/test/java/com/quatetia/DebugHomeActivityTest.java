/*
 * Tests the home tab fragment DebugHomeActivity inside a bare FragmentActivity, against the stub
 * server that SignedIn provides. setUp attaches a new fragment and settles, so each test starts
 * with the first answers delivered, the card pager filled and the first-run dialog on screen.
 * Tests then swipe, detach, remove or click, and settle again before asserting.
 */
package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.chat.ui.activity.MiChatActivity;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.server.AppServer;
import com.tencent.TIMManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab: own nickname, a pager of user cards from the server that grows on swipe with an
 * end page every 11, a card's call button that opens the chat with its user, and the first-run
 * "isKnown" dialog that stays away once accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugHomeActivityTest extends SignedIn {
    private FragmentActivity activity;
    private DebugHomeActivity home;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home = new DebugHomeActivity();
        // commitNow attaches the fragment at once, so its views and first requests exist before
        // settle runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        settle();
    }

    /** Answers every request and lets the pager lay out its pages. */
    private static void settle() throws Exception {
        // Answers the requests first and then idles the main looper for 100 ms. The callbacks
        // posted by those answers, and the pager's layout, run only while the looper idles.
        AppServer.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void pagerShowsCardsFromServerAndGrowsOnSwipe() throws Exception {
        assertEquals("小明", ((TextView) activity.findViewById(R.id.mnickname)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.de_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(home.datalist.get(0).nickname, ((TextView) activity.findViewById(R.id.user_name)).getText().toString());

        // Swipes one page at a time through pages 1 to 10 and settles after each, so any load a
        // swipe starts is answered before the next swipe. After the tenth swipe the list holds 14
        // users behind 13 pages.
        for (int page = 1; page <= 10; page++) {
            pager.setCurrentItem(page);
            settle();
        }
        assertEquals(14, home.datalist.size());
        assertEquals(13, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        settle();
        assertEquals("swiping back loads nothing twice", 14, home.datalist.size());
        boolean endPage = false;
        // The end page is looked up among the home fragment's child fragments, not among the
        // activity's.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            endPage |= f instanceof Debug_EndFragment;
        }
        assertTrue(endPage);
    }

    @Test
    public void pagesComeBackWithTheTabsView() throws Exception {
        // Detaching drops the fragment's view and attaching builds a new one; the pager must fill
        // its pages again in that new view.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        settle();
        assertTrue(((ViewPager) home.getView().findViewById(R.id.de_viewpager)).getChildCount() > 0);
    }

    @Test
    public void noUsersOrLeftViewsShowNoCardWithoutCrash() throws Exception {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Clicks the call button and removes the fragment before any answer arrives, then adds and
        // removes a new home fragment and a new content fragment the same way. The single settle
        // afterwards delivers all pending answers to fragments that are gone, and the test fails
        // if any of them throws.
        activity.findViewById(R.id.start_calluser).performClick();
        fm.beginTransaction().remove(home).commitNow();
        for (Fragment left : new Fragment[] {new DebugHomeActivity(), new Debug_ContentFragment()}) {
            fm.beginTransaction().add(android.R.id.content, left).commitNow();
            fm.beginTransaction().remove(left).commitNow();
        }
        settle();

        // Leaves only user 10001 on the server, so the new fragment gets no other users and its
        // pager holds one page.
        server.state.users.removeIf(u -> !u.userid.equals("10001"));
        DebugHomeActivity empty = new DebugHomeActivity();
        fm.beginTransaction().replace(android.R.id.content, empty).add(android.R.id.content, new Debug_ContentFragment()).commitNow();
        settle();
        assertEquals(1, ((ViewPager) empty.getView().findViewById(R.id.de_viewpager)).getAdapter().getCount());
    }

    @Test
    public void cardCallButtonOpensChatWithItsUser() throws Exception {
        // Reads the first card's user before the click, to compare with the chat intent and the IM
        // conversation.
        String userid = home.datalist.get(0).userid;
        activity.findViewById(R.id.start_calluser).performClick();
        settle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiChatActivity.class.getName(), next.getComponent().getClassName());
        OtherUserInfoReqParam peer = next.getParcelableExtra("otheruserinfo");
        assertEquals(userid, peer.userid);
        assertEquals(userid, TIMManager.getInstance().getConversationList().get(0).getPeer());
    }

    @Test
    public void isKnownDialogShowsUntilAccepted() throws Exception {
        // The latest dialog is the first-run one from setUp's fragment, because "isKnown" has not
        // been accepted yet in this test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());

        // Counts the dialogs shown so far. If the new fragment showed its dialog again after the
        // accept, the count would grow by one.
        int shown = ShadowDialog.getShownDialogs().size();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new DebugHomeActivity()).commitNow();
        settle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
