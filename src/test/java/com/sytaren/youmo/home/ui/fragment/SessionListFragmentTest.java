/*
 * Tests SessionListFragment on a bare FragmentActivity, without the SignedIn base class. It checks
 * the order of the conversation list and what a tapped row opens, the four list entries, the
 * offline bar and the own-trends entry. Each test calls SignedIn.enableClicks and sets up its own
 * sign-in: one logs into TIMManager and seeds two conversations, the other stores a UserSession.
 * The fragment is added with commitNow so its views exist at once, and started activities are read
 * back from the activity's shadow one intent at a time.
 */
package com.sytaren.youmo.home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatetia.DebugTrendsActivity;
import com.quatetia.Debug_MyFriendsActivity;
import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.chat.ui.activity.MiChatActivity;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.login.entity.UserSession;
import com.sytaren.youmo.personal.model.SysParamBean;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class SessionListFragmentTest {

    @Test
    public void listsConversationsTopFirstAndOpensChatAndLists() throws Exception {
        SignedIn.enableClicks();
        TIMManager im = TIMManager.getInstance();
        // The login callbacks are left empty, and the test does not check their outcome.
        im.login("10001", "sig", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        im.getConversation("10002").addTextMessage("10002", "你好");
        // 10003's message is added after 10002's, and the list is expected to put it on top.
        im.getConversation("10003").addTextMessage("10003", "在吗");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // With notifications turned off, the fragment is expected to show its notice layout.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SessionListFragment fragment = SessionListFragment.newInstance(new SysParamBean());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(View.VISIBLE, fragment.noticeLayout.getVisibility());
        RecyclerView list = fragment.recyclerView.getRecyclerView();
        // The RecyclerView gets a size and a layout by hand so that it creates child views;
        // without this, getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        View top = list.getChildAt(0);
        assertEquals("在吗", ((TextView) top.findViewById(R.id.tv_session_msg)).getText().toString());

        top.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiChatActivity.class.getName(), chat.getComponent().getClassName());
        // Tapping the top row opens a chat with 10003, the author of that row's message.
        assertEquals("10003", chat.<OtherUserInfoReqParam>getParcelableExtra("otheruserinfo").userid);

        assertListOpened(activity, fragment.tvFollow, "我关注的");
        assertListOpened(activity, fragment.tvFans, "我的粉丝");
        assertListOpened(activity, fragment.tvHoney, "我的好友");
        assertListOpened(activity, fragment.tvVisitor, "我的访客");
    }

    @Test
    public void netBarShowsWhileOfflineAndDynamicOpensOwnTrends() throws Exception {
        SignedIn.enableClicks();
        UserSession.saveSession("10001", "token", "1");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        ShadowConnectivityManager net = shadowOf(cm);
        // A null active network is how the offline state is set up.
        net.setActiveNetworkInfo(null);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        SessionListFragment fragment = SessionListFragment.newInstance(new SysParamBean());
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.VISIBLE, fragment.llNet.getVisibility());

        net.setActiveNetworkInfo(online);
        // Pausing and resuming makes the fragment check the network again, which hides the bar.
        controller.pause().resume();
        assertEquals(View.GONE, fragment.llNet.getVisibility());

        fragment.tvDynamic.performClick();
        Intent trends = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DebugTrendsActivity.class.getName(), trends.getComponent().getClassName());
        // The own-trends screen gets the userid from the stored session, 10001.
        assertEquals("10001", trends.getStringExtra("userid"));
    }

    /**
     * Clicks one list entry and checks that the friends list opens with the given title.
     */
    private void assertListOpened(FragmentActivity activity, View entry, String title) {
        entry.performClick();
        // ButterKnife's debouncing listeners re-enable clicks by a post.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Debug_MyFriendsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
    }
}
