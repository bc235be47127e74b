/*
 * Tests the drift-bottle page of DebugMainActivity in two flows. In the first, the user picks up a
 * bottle showing another user's trend, opens a chat with its author and closes the bottle. In the
 * second, the user publishes a new trend with a picked photo. setUp builds a fresh activity for
 * each test, and every click goes through click(), which settles the server so the screen reflects
 * its replies before anything is asserted. Results are checked both on screen and in server.state,
 * which holds the trends and files kept by the local server.
 */
package com.sytaren.youmo.home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.chat.ui.activity.MiChatActivity;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.home.ui.activity.DebugMainActivity;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the Qiniu SDK's okhttp needs the JDK's TLS here
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the start commands' graphics, where the preview once failed
public class DebugMainFragmentTest extends SignedIn {
    private DebugMainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The activity's first requests run asynchronously, so setUp settles before any test looks
        // at the screen.
        activity = Robolectric.buildActivity(DebugMainActivity.class).setup().get();
        AppServer.settle();
    }

    /**
     * Clicks the view and then settles, so any request the click made has been answered.
     */
    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        AppServer.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aBottleShowsAnotherUsersTrendAndOpensTheChatWithItsAuthor() throws Exception {
        click(R.id.getDynamicData);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.driftBottleBox).getVisibility());
        // Finds the trend whose title matches the shown content. If two trends shared a title, the
        // last match would win.
        State.Trend shown = null;
        for (State.Trend t : server.state.trends) {
            if (t.title.equals(text(R.id.content))) {
                shown = t;
            }
        }
        // A bottle never shows the signed-in user's own trend.
        assertNotEquals("10001", shown.userid);
        assertEquals(server.state.user(shown.userid).nickname, text(R.id.nickname));
        assertEquals(shown.time, text(R.id.time));

        click(R.id.chat);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiChatActivity.class.getName(), chat.getComponent().getClassName());
        // The author reaches the chat as a parcelable OtherUserInfoReqParam under "otheruserinfo".
        OtherUserInfoReqParam peer = chat.getParcelableExtra("otheruserinfo");
        assertEquals(shown.userid, peer.userid);

        click(R.id.closeDriftBottleBox);
        // Closing hides the outer wrap, not only the inner box.
        assertEquals(View.GONE, activity.findViewById(R.id.driftBottleWrap).getVisibility());
    }

    @Test
    public void publishUploadsThePhotoAndPostsTheTrend() throws Exception {
        int before = server.state.trends.size();
        click(R.id.publicDynamic);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.publishDynamicBox).getVisibility());
        click(R.id.publish);
        // With no text and no photo, publishing posts nothing.
        assertEquals("an empty bottle is refused", before, server.state.trends.size());

        ((EditText) activity.findViewById(R.id.contentInput)).setText("漂流到远方");
        click(R.id.addPhoto);
        // Adding a photo starts a content picker for a result, which the test answers by hand.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = File.createTempFile("bottle", ".png");
        // A solid 8x8 bitmap in one colour lets the preview be checked by that colour alone.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFCC3333);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker as if the user chose the PNG, handing its file URI back in the
        // result.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The add-photo view must now draw the picked colour.
        assertTrue("the picked photo shows", shows(activity.findViewById(R.id.addPhoto), 0xFFCC3333));
        click(R.id.publish);

        // The newest trend is the last entry in the server's list.
        State.Trend posted = server.state.trends.get(server.state.trends.size() - 1);
        assertEquals(before + 1, server.state.trends.size());
        assertEquals("10001", posted.userid);
        assertEquals("漂流到远方", posted.title);
        assertEquals(1, posted.pictures.size());
        assertTrue(server.state.files.containsKey(posted.pictures.get(0).replaceAll(".*/file/", "")));
        // A successful publish closes the bottle wrap.
        assertEquals(View.GONE, activity.findViewById(R.id.driftBottleWrap).getVisibility());
    }
}
