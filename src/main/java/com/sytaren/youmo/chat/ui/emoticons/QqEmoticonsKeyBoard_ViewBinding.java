/*
 * Binds the views of a chat input keyboard layout onto a QqEmoticonsKeyBoard instance and wires
 * their clicks to its handler methods. The constructor looks up each view by resource ID in the
 * given source and assigns it to a field on the target. For clickable views it also keeps a
 * private reference and attaches a debouncing click listener that calls a target method. Two
 * parallel sets of controls, one for the show layout and one for the no-show layout, route to the
 * same handlers. unbind is meant to run once after construction; it clears the target's fields,
 * detaches the listeners and drops the target.
 */
package com.sytaren.youmo.chat.ui.emoticons;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;
import com.sytaren.youmo.chat.ui.keyboard.widget.EmoticonsEditText;
import com.sytaren.youmo.chat.ui.keyboard.widget.FuncLayout;

/**
 * The type parameter lets the same binding serve QqEmoticonsKeyBoard or any subclass, so field
 * assignments and handler calls resolve against whatever instance is passed in.
 */
public class QqEmoticonsKeyBoard_ViewBinding<T extends QqEmoticonsKeyBoard> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each private View below is kept so unbind can remove the click listener it was given; none of
   * them is exposed to the target.
   */
  private View btnVoiceView;

  private View btnEmoticonView;

  private View btnPlusView;

  private View btnSendGiftsView;

  private View btnRedPacketView;

  private View btnCallVideoView;

  private View btnCallAudioView;

  private View btnVoiceNoShowView;

  private View btnSendGiftsNoShowView;

  private View btnRedPacketNoShowView;

  private View btnEmoticonNoShowView;

  private View btnMsgShowView;

  private View btnPlusNoShowView;

  private View btnCallAudioNoShowView;

  private View btnCallVideoNoShowView;

  /**
   * Unlike the others, this view has no matching target field, so this reference is the only
   * handle used to detach its listener.
   */
  private View btnSayListView;

  /**
   * Every lookup here is required: if an ID is absent from source, the finder throws and the
   * binding stops part way, leaving the earlier fields set. The quoted description strings feed
   * the finder's error message, naming the field and method the missing view was meant for.
   */
  public QqEmoticonsKeyBoard_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast, so a view whose class doesn't match the
    // declared type fails here rather than at first use.
    target.etChat = finder.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EmoticonsEditText.class);
    target.btnSend = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.btnTalk = finder.findRequiredViewAsType(source, R.id.btn_talk, "field 'btnTalk'", Button.class);
    // Clickable views are fetched as a plain View first, so one reference serves the typed field
    // assignment, the saved copy and the listener registration.
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'btn_voice'");
    target.btnVoice = finder.castView(view, R.id.btn_voice, "field 'btnVoice'", Button.class);
    // Saved before the listener is attached so unbind can detach it later, even though the
    // target's field will already have been nulled by then.
    btnVoiceView = view;
    // Butterknife's debouncing listener ignores clicks arriving after one it has just handled
    // until a re-enable it posts to the main thread has run, so a quick second tap does not call
    // btn_voice again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_voice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_emoticon, "field 'btnEmoticon' and method 'btn_emoticon'");
    target.btnEmoticon = finder.castView(view, R.id.btn_emoticon, "field 'btnEmoticon'", Button.class);
    btnEmoticonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_emoticon();
      }
    });
    // The button stored in btnPlus triggers the target's btn_plug handler; the no-show plus button
    // further down calls the same method.
    view = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'btn_plug'");
    target.btnPlus = finder.castView(view, R.id.btn_plus, "field 'btnPlus'", Button.class);
    btnPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_plug();
      }
    });
    // noShowLayout and showLayout are the two containers; the rest of this constructor fills in
    // controls for each, the no-show variants carrying the NoShow suffix.
    target.noShowLayout = finder.findRequiredViewAsType(source, R.id.michat_no_show_layout, "field 'noShowLayout'", LinearLayout.class);
    target.showLayout = finder.findRequiredViewAsType(source, R.id.michat_show_layout, "field 'showLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_sendgifts, "field 'btn_sendgifts' and method 'btn_sendgifts'");
    target.btn_sendgifts = finder.castView(view, R.id.btn_sendgifts, "field 'btn_sendgifts'", ImageView.class);
    btnSendGiftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sendgifts();
      }
    });
    // The red packet handler is likewise shared with mRedBtnNoShow; note the ID is
    // btn_send_red_packet while the field is btn_red_packet.
    view = finder.findRequiredView(source, R.id.btn_send_red_packet, "field 'btn_red_packet' and method 'btn_red_packet'");
    target.btn_red_packet = finder.castView(view, R.id.btn_send_red_packet, "field 'btn_red_packet'", ImageView.class);
    btnRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_red_packet();
      }
    });
    // The video-call view calls btn_camera, not a method named after the call; its no-show twin
    // bound from btn_call_video_no_show does the same.
    view = finder.findRequiredView(source, R.id.btn_call_video, "field 'btnCallVideo' and method 'btn_camera'");
    target.btnCallVideo = finder.castView(view, R.id.btn_call_video, "field 'btnCallVideo'", ImageView.class);
    btnCallVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_camera();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_audio, "field 'btn_call_audio' and method 'btn_call_audio'");
    target.btn_call_audio = finder.castView(view, R.id.btn_call_audio, "field 'btn_call_audio'", ImageView.class);
    btnCallAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_call_audio();
      }
    });
    // lyKvml must be a FuncLayout; a layout with a different class at this ID makes the cast fail
    // during binding.
    target.lyKvml = finder.findRequiredViewAsType(source, R.id.ly_kvml, "field 'lyKvml'", FuncLayout.class);
    target.mBottomLayout = finder.findRequiredViewAsType(source, R.id.chat_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mNoShowBottomLayout = finder.findRequiredViewAsType(source, R.id.chat_bottom_layout_no_show, "field 'mNoShowBottomLayout'", LinearLayout.class);
    target.mEditTextNoShow = finder.findRequiredViewAsType(source, R.id.et_chat_no_show, "field 'mEditTextNoShow'", EmoticonsEditText.class);
    // No-show controls reuse the show-side handlers, so a change to btn_voice or any other handler
    // affects both layouts at once.
    view = finder.findRequiredView(source, R.id.btn_voice_no_show, "field 'mVoiceBtnNoShow' and method 'btn_voice'");
    target.mVoiceBtnNoShow = finder.castView(view, R.id.btn_voice_no_show, "field 'mVoiceBtnNoShow'", Button.class);
    btnVoiceNoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_voice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sendgifts_no_show, "field 'mGiftBtnNoShow' and method 'btn_sendgifts'");
    target.mGiftBtnNoShow = finder.castView(view, R.id.btn_sendgifts_no_show, "field 'mGiftBtnNoShow'", ImageView.class);
    btnSendGiftsNoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sendgifts();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_red_packet_no_show, "field 'mRedBtnNoShow' and method 'btn_red_packet'");
    target.mRedBtnNoShow = finder.castView(view, R.id.btn_send_red_packet_no_show, "field 'mRedBtnNoShow'", ImageView.class);
    btnRedPacketNoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_red_packet();
      }
    });
    // Talk and send buttons on both sides are bound as fields only and get no click listener from
    // this binding.
    target.mTalkBtnNoShow = finder.findRequiredViewAsType(source, R.id.btn_talk_no_show, "field 'mTalkBtnNoShow'", Button.class);
    view = finder.findRequiredView(source, R.id.btn_emoticon_no_show, "field 'mEmoticonBtnNoShow' and method 'btn_emoticon'");
    target.mEmoticonBtnNoShow = finder.castView(view, R.id.btn_emoticon_no_show, "field 'mEmoticonBtnNoShow'", Button.class);
    btnEmoticonNoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_emoticon();
      }
    });
    // Both this button and btn_say_list below call btn_msg, so two separate views lead to the same
    // handler.
    view = finder.findRequiredView(source, R.id.btn_msg_show, "field 'mMsgBtnShow' and method 'btn_msg'");
    target.mMsgBtnShow = finder.castView(view, R.id.btn_msg_show, "field 'mMsgBtnShow'", Button.class);
    btnMsgShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_msg();
      }
    });
    target.mSendBtnNoShow = finder.findRequiredViewAsType(source, R.id.btn_send_no_show, "field 'mSendBtnNoShow'", Button.class);
    view = finder.findRequiredView(source, R.id.btn_plus_no_show, "field 'mPlusBtnNoShow' and method 'btn_plug'");
    target.mPlusBtnNoShow = finder.castView(view, R.id.btn_plus_no_show, "field 'mPlusBtnNoShow'", Button.class);
    btnPlusNoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_plug();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_audio_no_show, "field 'btnCallAudioNoShow' and method 'btn_call_audio'");
    target.btnCallAudioNoShow = finder.castView(view, R.id.btn_call_audio_no_show, "field 'btnCallAudioNoShow'", ImageView.class);
    btnCallAudioNoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_call_audio();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_video_no_show, "field 'btnCallVideoNoShow' and method 'btn_camera'");
    target.btnCallVideoNoShow = finder.castView(view, R.id.btn_call_video_no_show, "field 'btnCallVideoNoShow'", ImageView.class);
    btnCallVideoNoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_camera();
      }
    });
    // Bound for its click alone; the description names only the method because there is no field
    // to report.
    view = finder.findRequiredView(source, R.id.btn_say_list, "method 'btn_msg'");
    btnSayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_msg();
      }
    });
  }

  /**
   * Reverses the constructor. First the target's view fields are nulled so the target no longer
   * holds the views. Then each saved view loses its listener, so the view no longer holds the
   * anonymous listener and, through it, the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etChat = null;
    target.btnSend = null;
    target.btnTalk = null;
    target.btnVoice = null;
    target.btnEmoticon = null;
    target.btnPlus = null;
    target.noShowLayout = null;
    target.showLayout = null;
    target.btn_sendgifts = null;
    target.btn_red_packet = null;
    target.btnCallVideo = null;
    target.btn_call_audio = null;
    target.lyKvml = null;
    target.mBottomLayout = null;
    target.mNoShowBottomLayout = null;
    target.mEditTextNoShow = null;
    target.mVoiceBtnNoShow = null;
    target.mGiftBtnNoShow = null;
    target.mRedBtnNoShow = null;
    target.mTalkBtnNoShow = null;
    target.mEmoticonBtnNoShow = null;
    target.mMsgBtnShow = null;
    target.mSendBtnNoShow = null;
    target.mPlusBtnNoShow = null;
    target.btnCallAudioNoShow = null;
    target.btnCallVideoNoShow = null;

    // setOnClickListener(null) removes the anonymous listener, which captured target; without it,
    // a view that outlives the keyboard would keep the target reachable.
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
    btnEmoticonView.setOnClickListener(null);
    btnEmoticonView = null;
    btnPlusView.setOnClickListener(null);
    btnPlusView = null;
    btnSendGiftsView.setOnClickListener(null);
    btnSendGiftsView = null;
    btnRedPacketView.setOnClickListener(null);
    btnRedPacketView = null;
    btnCallVideoView.setOnClickListener(null);
    btnCallVideoView = null;
    btnCallAudioView.setOnClickListener(null);
    btnCallAudioView = null;
    btnVoiceNoShowView.setOnClickListener(null);
    btnVoiceNoShowView = null;
    btnSendGiftsNoShowView.setOnClickListener(null);
    btnSendGiftsNoShowView = null;
    btnRedPacketNoShowView.setOnClickListener(null);
    btnRedPacketNoShowView = null;
    btnEmoticonNoShowView.setOnClickListener(null);
    btnEmoticonNoShowView = null;
    btnMsgShowView.setOnClickListener(null);
    btnMsgShowView = null;
    btnPlusNoShowView.setOnClickListener(null);
    btnPlusNoShowView = null;
    btnCallAudioNoShowView.setOnClickListener(null);
    btnCallAudioNoShowView = null;
    btnCallVideoNoShowView.setOnClickListener(null);
    btnCallVideoNoShowView = null;
    btnSayListView.setOnClickListener(null);
    btnSayListView = null;

    // Cleared last, which is what makes the guard at the top reject any later call.
    this.target = null;
  }
}
