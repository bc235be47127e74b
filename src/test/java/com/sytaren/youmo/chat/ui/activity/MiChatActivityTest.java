package com.sytaren.youmo.chat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.common.base.PaseJsonData;
import com.sytaren.youmo.douyin.OtherUserInfoActivity;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.stub.BillingStub;
import com.sytaren.youmo.stub.CallStub;
import com.tencent.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiChatActivityTest extends SignedIn {

    @Test
    public void sendsTextEmoticonsAndRefusesPaidAndCalls() {
        MiChatActivity activity = openWithXiaohong();
        TextView title = activity.findViewById(R.id.chat_title);
        assertEquals("小红", title.getText().toString());

        EditText input = activity.findViewById(R.id.et_chat);
        input.setText("你好呀");
        // One send adds one item to the message list and stores the text as the last message of
        // the conversation keyed by the peer id "10002". It also clears the input.
        click(activity, R.id.btn_send);
        RecyclerView list = activity.findViewById(R.id.chat_messages);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("你好呀", TIMManager.getInstance().getConversation("10002").getLastMessage().getText());
        assertEquals("", input.getText().toString());

        click(activity, R.id.btn_emoticon);
        GridView emoticons = activity.findViewById(R.id.gv_emoticons);
        assertEquals(View.VISIBLE, emoticons.getVisibility());
        // Tapping grid position 0 puts the first emoticon into the input, which the send above
        // left empty.
        emoticons.performItemClick(null, 0, 0);
        assertEquals("😀", input.getText().toString());

        // Gifts are refused with BillingStub's unpaid text, and a video call with CallStub's
        // cannot-connect text, each shown as the latest toast.
        click(activity, R.id.btn_sendgifts);
        assertEquals(BillingStub.UNPAID, ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btn_call_video);
        assertEquals(CallStub.CANNOT_CONNECT, ShadowToast.getTextOfLatestToast());

        // The list button shows the no-show layout, whose text field mirrors the current input.
        click(activity, R.id.btn_say_list);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.michat_no_show_layout).getVisibility());
        assertEquals("😀", ((TextView) activity.findViewById(R.id.et_chat_no_show)).getText().toString());

        // The title tap starts OtherUserInfoActivity for the peer, passing its id as the "userid"
        // extra.
        click(activity, R.id.chat_title);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("userid"));
    }

    @Test
    public void voiceToggleAndPlusPanelShowAndHideTheirViews() {
        MiChatActivity activity = openWithXiaohong();
        View input = activity.findViewById(R.id.et_chat);
        View talk = activity.findViewById(R.id.btn_talk);
        TextView voice = activity.findViewById(R.id.btn_voice);
        // Each voice tap swaps the input and the talk button, and flips the label between "键盘" and
        // "语音".
        click(activity, R.id.btn_voice);
        assertEquals(View.GONE, input.getVisibility());
        assertEquals(View.VISIBLE, talk.getVisibility());
        assertEquals("键盘", voice.getText().toString());
        click(activity, R.id.btn_voice);
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals(View.GONE, talk.getVisibility());
        assertEquals("语音", voice.getText().toString());

        View apps = activity.findViewById(R.id.ll_chat_apps);
        click(activity, R.id.btn_plus);
        // isShown also needs every ancestor to be visible, so it checks the panel as it is really
        // displayed.
        assertTrue(apps.isShown());
        click(activity, R.id.app_red_packet);
        assertEquals(BillingStub.UNPAID, ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btn_plus);
        assertFalse(apps.isShown());
    }

    @Test
    public void sendmsgLinkOpensChatWithThatUser() throws Exception {
        // The link is parsed against a plain activity. The intent it starts is then used to build
        // the chat, whose title, after settle, is the nickname the server holds for 10000.
        Activity from = Robolectric.setupActivity(Activity.class);
        PaseJsonData.parseWebViewTag("in://sendmsg?userid=10000", from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MiChatActivity.class.getName(), intent.getComponent().getClassName());

        MiChatActivity chat = Robolectric.buildActivity(MiChatActivity.class, intent).setup().get();
        AppServer.settle();
        assertEquals("有陌客服", ((TextView) chat.findViewById(R.id.chat_title)).getText().toString());
    }

    /**
     * Only userid and nickname are set on the peer; the nickname is what the chat title shows.
     */
    private static MiChatActivity openWithXiaohong() {
        OtherUserInfoReqParam peer = new OtherUserInfoReqParam();
        peer.userid = "10002";
        peer.nickname = "小红";
        return Robolectric.buildActivity(MiChatActivity.class,
                new Intent().putExtra("otheruserinfo", peer)).setup().get();
    }

    /** Idles after the click too: ButterKnife's debouncing listeners re-enable clicks by a post. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
