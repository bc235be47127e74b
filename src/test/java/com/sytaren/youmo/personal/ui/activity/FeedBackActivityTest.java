/*
 * Tests two sends on the feedback screen. An empty send must only show a prompt toast, store
 * nothing and leave the screen open. Text padded with spaces must be stored trimmed under user
 * 10001, followed by a success toast and a finish.
 */
package com.sytaren.youmo.personal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.personal.UserIntentManager;
import com.sytaren.youmo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends SignedIn {

    @Test
    public void refusesEmptyAndSendsTextToServer() throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        UserIntentManager.navToFeedBackActivit(from);
        // The Intent comes from the plain Activity's recorded starts, so the screen opens with
        // whatever the helper put in it.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.btn_feedback_send).performClick();
        AppServer.settle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.feedback.isEmpty());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_feedback)).setText(" 希望增加夜间模式 ");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_feedback_send).performClick();
        AppServer.settle();
        assertEquals(1, server.state.feedback.size());
        // The input had a space at each end; the stored text must have none.
        assertEquals("希望增加夜间模式", server.state.feedback.get(0).content);
        assertEquals("10001", server.state.feedback.get(0).userid);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
