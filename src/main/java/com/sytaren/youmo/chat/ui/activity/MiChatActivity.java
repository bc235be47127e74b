/*
 * initView reads the peer from the intent, wires the title, back button, keyboard listener and
 * message list, and opens the IM conversation for the peer's userid. The title comes from the
 * intent's nickname or, if that is empty, from a profile request. onResume marks the conversation
 * read and reloads its messages into the list the adapter draws, and sent texts are appended to
 * that same list. The shown name is saved in the PEER_NAMES preferences, keyed by userid.
 */
package com.sytaren.youmo.chat.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.chat.entity.FriendshipInfo;
import com.sytaren.youmo.chat.ui.emoticons.QqEmoticonsKeyBoard;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.douyin.OtherUserInfoActivity;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.stub.BillingStub;
import com.sytaren.youmo.stub.CallStub;
import com.sytaren.youmo.utils.SPUtil;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with one user (the "otheruserinfo" extra): the peer's name as title (a tap opens the
 * profile), the messages of the IM conversation and the keyboard that sends texts; gifts and red
 * packets go to billing, audio and video calls to the call service.
 */
public class MiChatActivity extends MichatBaseActivity implements QqEmoticonsKeyBoard.OnKeyBoardListener {

    /** Preferences that keep each peer's shown name for the conversation list. */
    public static final String PEER_NAMES = "chat_peer_names";

    /**
     * Replaced by the server's copy when loadUserInfo succeeds, so later profile taps, payments
     * and calls use that object.
     */
    private OtherUserInfoReqParam otherUserInfo;
    private TIMManager.Conversation conversation;
    /**
     * Backing list of the adapter; onResume rebuilds it from the conversation and onSendText
     * appends to it.
     */
    private final List<TIMManager.Message> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView rvMessages;
    private TextView tvTitle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_michat;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        otherUserInfo = getIntent().getParcelableExtra("otheruserinfo");
        tvTitle = findViewById(R.id.chat_title);
        tvTitle.setOnClickListener(v -> openProfile());
        findViewById(R.id.chat_back).setOnClickListener(v -> finish());
        ((QqEmoticonsKeyBoard) findViewById(R.id.chat_keyboard)).setOnKeyBoardListener(this);
        rvMessages = findViewById(R.id.chat_messages);
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        rvMessages.setAdapter(adapter);
        conversation = TIMManager.getInstance().getConversation(otherUserInfo.userid);
        if (TextUtils.isEmpty(otherUserInfo.nickname)) {
            loadUserInfo();
        } else {
            showTitle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks messages read and then reloads the whole list, so messages that arrived while the
        // screen was away appear on return.
        conversation.setReadMessage();
        messages.clear();
        messages.addAll(conversation.getMessages());
        adapter.notifyDataSetChanged();
        rvMessages.scrollToPosition(messages.size() - 1);
    }

    /** Only the user id is known (e.g. from a link): the profile gives the name. */
    private void loadUserInfo() {
        new UserService().getUserinfo(otherUserInfo, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam data) {
                otherUserInfo = data;
                showTitle();
            }

            @Override
            public void onFail(int code, String msg) {
                // Without a profile, the title falls back to the raw userid and nothing is saved
                // to PEER_NAMES.
                tvTitle.setText(otherUserInfo.userid);
            }
        });
    }

    private void showTitle() {
        String memo = FriendshipInfo.getInstance().getMemoName(otherUserInfo.userid);
        // Priority is the locally cached memo name (set through FriendshipService), then the
        // server's memoname, then the nickname. For example, memo null, memoname "m1" and nickname
        // "n1" give "m1".
        String name = !TextUtils.isEmpty(memo) ? memo
                : !TextUtils.isEmpty(otherUserInfo.memoname) ? otherUserInfo.memoname : otherUserInfo.nickname;
        tvTitle.setText(name);
        // Saved per userid so the conversation list can show the same name; each call overwrites
        // the previous value.
        new SPUtil(PEER_NAMES).putString(otherUserInfo.userid, name);
    }

    private void openProfile() {
        Intent intent = new Intent(this, OtherUserInfoActivity.class);
        intent.putExtra("userid", otherUserInfo.userid);
        intent.putExtra("otheruserinfo", otherUserInfo);
        startActivity(intent);
    }

    @Override
    public void onSendText(String text) {
        // A null result means the IM layer did not send the message; the list stays unchanged and
        // a toast is shown.
        TIMManager.Message message = conversation.sendTextMessage(text);
        if (message == null) {
            showShortToast("未登录，消息发送失败");
            return;
        }
        messages.add(message);
        // Only the new row is inserted, instead of reloading the conversation as onResume does.
        adapter.notifyItemInserted(messages.size() - 1);
        rvMessages.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onPay(String item) {
        // item is GIFT or RED_PACKET from the keyboard; a false result shows the UNPAID text.
        if (!BillingStub.pay(item, otherUserInfo.userid)) {
            showShortToast(BillingStub.UNPAID);
        }
    }

    @Override
    public void onCall(boolean video) {
        String answer = CallStub.call(otherUserInfo.userid, video);
        // A null answer means there is nothing to tell the user; any other text is shown as a
        // toast.
        if (answer != null) {
            showShortToast(answer);
        }
    }

    /** Own messages on the right in the accent colour, the peer's on the left. */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TIMManager.Message message = messages.get(position);
            TextView tv = holder.itemView.findViewById(R.id.tv_chat_message);
            tv.setText(message.getText());
            ((FrameLayout.LayoutParams) tv.getLayoutParams()).gravity = message.isSelf() ? Gravity.END : Gravity.START;
            tv.setBackgroundResource(message.isSelf() ? R.color.widget_accent : R.color.chat_bubble_peer);
            tv.setTextColor(getResources().getColor(message.isSelf() ? android.R.color.white : R.color.widget_text));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
