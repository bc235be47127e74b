package com.sytaren.youmo.chat.ui.emoticons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sytaren.youmo.R;
import com.sytaren.youmo.chat.ui.keyboard.widget.EmoticonsEditText;
import com.sytaren.youmo.chat.ui.keyboard.widget.FuncLayout;

/**
 * The chat screen's keyboard: text input and send, the emoticon panel, the voice/text toggle, the
 * plus panel, and the gift, red packet and call buttons, which it hands to its listener. The input
 * bar has two forms, "show" and "no-show", which btn_msg switches between.
 */
public class QqEmoticonsKeyBoard extends LinearLayout {

    public static final String GIFT = "gift";
    public static final String RED_PACKET = "redpacket";

    /** What the keyboard asks its screen to do. */
    public interface OnKeyBoardListener {
        void onSendText(String text);

        /** item is GIFT or RED_PACKET. */
        void onPay(String item);

        void onCall(boolean video);
    }

    EmoticonsEditText etChat;
    Button btnSend;
    Button btnTalk;
    Button btnVoice;
    Button btnEmoticon;
    Button btnPlus;
    LinearLayout noShowLayout;
    LinearLayout showLayout;
    ImageView btn_sendgifts;
    ImageView btn_red_packet;
    ImageView btnCallVideo;
    ImageView btn_call_audio;
    FuncLayout lyKvml;
    LinearLayout mBottomLayout;
    LinearLayout mNoShowBottomLayout;
    EmoticonsEditText mEditTextNoShow;
    Button mVoiceBtnNoShow;
    ImageView mGiftBtnNoShow;
    ImageView mRedBtnNoShow;
    Button mTalkBtnNoShow;
    Button mEmoticonBtnNoShow;
    Button mMsgBtnShow;
    Button mSendBtnNoShow;
    Button mPlusBtnNoShow;
    ImageView btnCallAudioNoShow;
    ImageView btnCallVideoNoShow;

    private OnKeyBoardListener listener;
    private boolean voiceMode;

    public QqEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_qq_emoticons_keyboard, this);
        ButterKnife.bind(this);
        btnSend.setOnClickListener(v -> send(etChat));
        mSendBtnNoShow.setOnClickListener(v -> send(mEditTextNoShow));

        final String[] emoticons = getResources().getStringArray(R.array.chat_emoticons);
        GridView grid = findViewById(R.id.gv_emoticons);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emoticons));
        grid.setOnItemClickListener((parent, view, position, id) -> currentInput().insertEmoticon(emoticons[position]));

        findViewById(R.id.app_gift).setOnClickListener(v -> btn_sendgifts());
        findViewById(R.id.app_red_packet).setOnClickListener(v -> btn_red_packet());
        findViewById(R.id.app_call_audio).setOnClickListener(v -> btn_call_audio());
        findViewById(R.id.app_call_video).setOnClickListener(v -> btn_camera());
    }

    public void setOnKeyBoardListener(OnKeyBoardListener listener) {
        this.listener = listener;
    }

    /** The input of the bar now shown. */
    private EmoticonsEditText currentInput() {
        return showLayout.getVisibility() == VISIBLE ? etChat : mEditTextNoShow;
    }

    private void send(EmoticonsEditText input) {
        String text = input.getText().toString().trim();
        if (text.length() > 0) {
            listener.onSendText(text);
            input.setText("");
        }
    }

    /** Switches both bars between the text input and the hold-to-talk button. */
    void btn_voice() {
        voiceMode = !voiceMode;
        int text = voiceMode ? GONE : VISIBLE;
        int talk = voiceMode ? VISIBLE : GONE;
        etChat.setVisibility(text);
        mEditTextNoShow.setVisibility(text);
        btnTalk.setVisibility(talk);
        mTalkBtnNoShow.setVisibility(talk);
        btnVoice.setText(voiceMode ? R.string.chat_keyboard : R.string.chat_voice);
        mVoiceBtnNoShow.setText(btnVoice.getText());
        lyKvml.hideAllFuncView();
    }

    /** Opens or closes the emoticon panel; emoticons need the text input, so it comes back. */
    void btn_emoticon() {
        if (voiceMode) {
            btn_voice();
        }
        lyKvml.toggleFuncView(R.id.gv_emoticons);
    }

    void btn_plug() {
        lyKvml.toggleFuncView(R.id.ll_chat_apps);
    }

    void btn_sendgifts() {
        listener.onPay(GIFT);
    }

    void btn_red_packet() {
        listener.onPay(RED_PACKET);
    }

    void btn_camera() {
        listener.onCall(true);
    }

    void btn_call_audio() {
        listener.onCall(false);
    }

    /** Switches between the show and no-show bars, carrying the typed text over. */
    void btn_msg() {
        boolean toNoShow = showLayout.getVisibility() == VISIBLE;
        EmoticonsEditText from = currentInput();
        showLayout.setVisibility(toNoShow ? GONE : VISIBLE);
        noShowLayout.setVisibility(toNoShow ? VISIBLE : GONE);
        currentInput().setText(from.getText());
        lyKvml.hideAllFuncView();
    }
}
