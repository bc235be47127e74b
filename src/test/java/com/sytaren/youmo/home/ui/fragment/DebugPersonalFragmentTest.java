/*
 * Tests DebugPersonalFragment, the third page of DebugMainActivity's pager. The page shows the
 * signed-in user's name, starts IMEventService, and opens one screen for each entry. setUp moves
 * through pages 1 and 2 in turn, settling after each, and keeps the page's view from the added
 * fragments. The open helper clicks an entry and returns the next intent the activity started. A
 * second test jumps straight to page 2 on a fresh activity to show that the profile still fills
 * in.
 */
package com.sytaren.youmo.home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quatetia.Debug_MyFriendsActivity;
import com.quatetia.Debug_UpdataActivity;
import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.home.ui.activity.AboutActivity;
import com.sytaren.youmo.home.ui.activity.DebugMainActivity;
import com.sytaren.youmo.impush.IMEventService;
import com.sytaren.youmo.personal.ui.activity.DenialListActivity;
import com.sytaren.youmo.personal.ui.activity.SystemSettingActivity;
import com.sytaren.youmo.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugPersonalFragmentTest extends SignedIn {
    private DebugMainActivity activity;
    private View page;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(DebugMainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.youmo_pager);
        // Stepping to index 1 and then to 2, settling after each, lets each page load in turn
        // before the third page is looked up.
        pager.setCurrentItem(1);
        AppServer.settle();
        pager.setCurrentItem(2);
        AppServer.settle();
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DebugPersonalFragment) {
                page = f.getView();
            }
        }
    }

    /**
     * Each call consumes one started intent from the shadow, so entries must be checked one click
     * at a time.
     */
    private Intent open(int id) throws Exception {
        page.findViewById(id).performClick();
        AppServer.settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheProfileStartsTheServiceAndTheEntriesOpenTheMendedScreens() throws Exception {
        assertEquals("小明", ((TextView) page.findViewById(R.id.debug_personal_name)).getText().toString());
        // Showing the page has already started the event service.
        assertEquals(IMEventService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        assertEquals(Debug_UpdataActivity.class.getName(), open(R.id.debug_personal_edit).getComponent().getClassName());
        Intent follow = open(R.id.debug_personal_follow);
        assertEquals(Debug_MyFriendsActivity.class.getName(), follow.getComponent().getClassName());
        // The follow entry tells the friends list which title to show.
        assertEquals("我关注的", follow.getStringExtra("title"));
        assertEquals(SystemSettingActivity.class.getName(),
                open(R.id.debug_personal_notification).getComponent().getClassName());
        assertEquals(DenialListActivity.class.getName(), open(R.id.debug_personal_black).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), open(R.id.debug_personal_about).getComponent().getClassName());

        // Starting the service by hand must make it post a foreground notification.
        IMEventService service = Robolectric.buildService(IMEventService.class).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void aJumpToThePageBeforeItIsAddedShowsTheProfile() throws Exception {
        DebugMainActivity fresh = Robolectric.buildActivity(DebugMainActivity.class).setup().get();
        ((ViewPager) fresh.findViewById(R.id.youmo_pager)).setCurrentItem(2);
        AppServer.settle();
        assertEquals("小明", ((TextView) fresh.findViewById(R.id.debug_personal_name)).getText().toString());
    }
}
