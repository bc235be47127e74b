/*
 * Tests SetMemoNameDialog as the profile screen of OtherUserInfoActivity opens it for user 10005.
 * setUp builds the activity for that user, taps "more", settles and looks up the dialog. The first
 * two tests check the name field's input filter and deletion. The last two check that a commit
 * stores the memo on the server, posts a RefreshNicknameEvent and updates the profile, including
 * after the activity is recreated. onEvent captures the posted name only in the test that
 * registers this class with EventBus.
 */
package com.sytaren.youmo.home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.douyin.OtherUserInfoActivity;
import com.sytaren.youmo.home.event.RefreshNicknameEvent;
import com.sytaren.youmo.server.AppServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SetMemoNameDialogTest extends SignedIn {
    private ActivityController<OtherUserInfoActivity> controller;
    private OtherUserInfoActivity activity;
    private SetMemoNameDialog dialog;
    /**
     * Written by onEvent, and only while this test object is registered.
     */
    private String posted;

    @Subscribe
    public void onEvent(RefreshNicknameEvent event) {
        posted = event.nickname;
    }

    /** Opens the memo name dialog the way the profile's "more" does. */
    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(OtherUserInfoActivity.class,
                new Intent().putExtra("userid", "10005")).setup();
        activity = controller.get();
        AppServer.settle();
        activity.findViewById(R.id.iv_more).performClick();
        AppServer.settle();
        findDialog();
    }

    /**
     * The dialog is a child fragment of the profile fragment in frame_layout, tagged "memoname".
     * The lookup must run again after a recreate, because the instances change.
     */
    private void findDialog() {
        Fragment profile = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        dialog = (SetMemoNameDialog) profile.getChildFragmentManager().findFragmentByTag("memoname");
    }

    @After
    public void tearDown() {
        // Runs pending main-thread work, then unregisters this object from EventBus.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void theFilterRefusesTheSeventeenthByte() {
        EditText name = dialog.etMemoname;
        // Seven Chinese characters take 14 bytes in GB18030, and "ab" adds 2 more, for 16.
        // Appending "c" would make 17, so the filter refuses it and the text stays as it was.
        name.setText("备注名称一二三");
        name.append("ab");
        assertEquals("备注名称一二三ab", name.getText().toString());
        name.append("c");
        assertEquals("16 bytes in GB18030 at most", "备注名称一二三ab", name.getText().toString());
    }

    @Test
    public void deletingASelectionRemovesAllOfIt() {
        dialog.etMemoname.setText("备注名称");
        // delete(1, 4) removes characters 1 to 3 as a whole, leaving only the first character.
        dialog.etMemoname.getText().delete(1, 4);
        assertEquals("备", dialog.etMemoname.getText().toString());
    }

    @Test
    public void aRecreatedDialogShowsAndSetsThisUsersMemo() throws Exception {
        // After a recreate, the restored dialog still shows user 10005's name and saves that
        // user's memo.
        controller.recreate();
        activity = controller.get();
        AppServer.settle();
        findDialog();
        assertEquals("美美", dialog.tvNickname.getText().toString());
        dialog.etMemoname.setText("阿美");
        dialog.rbCommit.performClick();
        AppServer.settle();
        // Memos are stored per owner and then per target: 10001's memo for 10005.
        assertEquals("阿美", server.state.memos.get("10001").get("10005"));
    }

    @Test
    public void commitPostsTheNameAndTheServerKeepsIt() throws Exception {
        EventBus.getDefault().register(this);
        dialog.etMemoname.setText("阿美");
        dialog.rbCommit.performClick();
        AppServer.settle();

        // The commit posts the new name on EventBus, and the profile's name view shows it as well.
        assertEquals("阿美", posted);
        assertEquals("阿美", server.state.memos.get("10001").get("10005"));
        assertEquals("阿美", ((TextView) activity.findViewById(R.id.otheruerifo_name)).getText().toString());
    }
}
