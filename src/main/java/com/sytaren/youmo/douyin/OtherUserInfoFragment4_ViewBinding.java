/*
 * Butter Knife binding for OtherUserInfoFragment4. The constructor looks up each view in the
 * source, casts it to the field's type and stores it on the fragment. Clicks on sixteen of those
 * views go, through one debounced listener each, to the fragment's single onViewClicked(View)
 * handler, which receives the tapped view itself. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind reverses all of this once, and target
 * serves as the flag for whether the bindings are still live.
 */
package com.sytaren.youmo.douyin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;
import com.sytaren.youmo.home.ui.widget.ScaleTabLayout;

public class OtherUserInfoFragment4_ViewBinding<T extends OtherUserInfoFragment4> implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to detect a second call.
   */
  protected T target;

  /**
   * Each of these private fields holds one clickable view. Only unbind uses them again, to clear
   * that view's listener and drop the reference.
   */
  private View view2131755774;

  private View view2131755767;

  private View view2131755769;

  private View view2131755768;

  private View view2131755779;

  private View view2131755780;

  private View view2131755781;

  private View view2131755783;

  private View view2131755784;

  private View view2131755786;

  private View view2131755787;

  private View view2131755765;

  private View view2131755789;

  private View view2131755788;

  private View view2131755339;

  private View view2131755555;

  /**
   * Every lookup is required. The finder throws if the id is missing from source, and the cast
   * helpers throw if the view is not of the named class. The layout must therefore contain all
   * these ids, with matching types, before the fragment binds. The quoted descriptions are used
   * only in those error messages.
   */
  public OtherUserInfoFragment4_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is fetched once, cast for the
    // fragment field, saved for unbind and then given its listener.
    View view;
    // Views that take no click are fetched and cast in a single call and are not saved here.
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.otheruerifo_name, "field 'tvNickname'", TextView.class);
    target.rbID = finder.findRequiredViewAsType(source, R.id.otheruerifo_id, "field 'rbID'", TextView.class);
    target.mGiftLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_gift_layout, "field 'mGiftLayout'", LinearLayout.class);
    target.auth_status_iv = finder.findRequiredViewAsType(source, R.id.auth_status_iv, "field 'auth_status_iv'", ImageView.class);
    target.mBigHeadImage = finder.findRequiredViewAsType(source, R.id.otheruerifo_big_head, "field 'mBigHeadImage'", ImageView.class);
    view = finder.findRequiredView(source, R.id.otheruerifo_follow, "field 'mFollowText' and method 'onViewClicked'");
    target.mFollowText = finder.castView(view, R.id.otheruerifo_follow, "field 'mFollowText'", TextView.class);
    view2131755774 = view;
    // DebouncingOnClickListener ignores a click while an earlier debounced click is still pending
    // on the main thread, and this state is shared by every such listener. A fast double tap, even
    // on two different buttons, therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and the text of each action are bound as separate click targets with the same
    // handler. Because onViewClicked receives p0 itself, the handler tells them apart by
    // p0.getId().
    view = finder.findRequiredView(source, R.id.otheruerifo_concubinage, "field 'mConcubinageImage' and method 'onViewClicked'");
    target.mConcubinageImage = finder.castView(view, R.id.otheruerifo_concubinage, "field 'mConcubinageImage'", ImageView.class);
    view2131755767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_concubinage_text, "field 'mConcubinageText' and method 'onViewClicked'");
    target.mConcubinageText = finder.castView(view, R.id.otheruerifo_concubinage_text, "field 'mConcubinageText'", TextView.class);
    view2131755769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout is bound only as a field and gets no listener, so unbind just nulls it.
    target.mConcubinageLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_concubinage_layout, "field 'mConcubinageLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.otheruerifo_gift, "field 'mGiftImage' and method 'onViewClicked'");
    target.mGiftImage = finder.castView(view, R.id.otheruerifo_gift, "field 'mGiftImage'", ImageView.class);
    view2131755768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_gift_text, "field 'mGiftText' and method 'onViewClicked'");
    target.mGiftText = finder.castView(view, R.id.otheruerifo_gift_text, "field 'mGiftText'", TextView.class);
    view2131755779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_message, "field 'mMessageImage' and method 'onViewClicked'");
    target.mMessageImage = finder.castView(view, R.id.otheruerifo_message, "field 'mMessageImage'", ImageView.class);
    view2131755780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_message_text, "field 'mMessageText' and method 'onViewClicked'");
    target.mMessageText = finder.castView(view, R.id.otheruerifo_message_text, "field 'mMessageText'", TextView.class);
    view2131755781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_voice, "field 'mVoiceImage' and method 'onViewClicked'");
    target.mVoiceImage = finder.castView(view, R.id.otheruerifo_voice, "field 'mVoiceImage'", ImageView.class);
    view2131755783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_voice_text, "field 'mVoiceText' and method 'onViewClicked'");
    target.mVoiceText = finder.castView(view, R.id.otheruerifo_voice_text, "field 'mVoiceText'", TextView.class);
    view2131755784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_video, "field 'mVideoImage' and method 'onViewClicked'");
    target.mVideoImage = finder.castView(view, R.id.otheruerifo_video, "field 'mVideoImage'", ImageView.class);
    view2131755786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_video_text, "field 'mVideoText' and method 'onViewClicked'");
    target.mVideoText = finder.castView(view, R.id.otheruerifo_video_text, "field 'mVideoText'", TextView.class);
    view2131755787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The declared type is the app's ScaleTabLayout, so binding fails if the layout uses a
    // different class for this id.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_tab, "field 'mTabLayout'", ScaleTabLayout.class);
    target.mVipLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_vip_layout, "field 'mVipLayout'", LinearLayout.class);
    target.tarenzhuyeJuba = finder.findRequiredViewAsType(source, R.id.iv_tarenzhuye_juba, "field 'tarenzhuyeJuba'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_gh, "field 'ivGH' and method 'onViewClicked'");
    target.ivGH = finder.castView(view, R.id.iv_gh, "field 'ivGH'", ImageView.class);
    view2131755765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jinwu, "field 'ivJinWu' and method 'onViewClicked'");
    target.ivJinWu = finder.castView(view, R.id.iv_jinwu, "field 'ivJinWu'", ImageView.class);
    view2131755789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_xuanfei, "field 'ivXuanFei' and method 'onViewClicked'");
    target.ivXuanFei = finder.castView(view, R.id.iv_xuanfei, "field 'ivXuanFei'", ImageView.class);
    view2131755788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both containers are cast to RelativeLayout; a different container class in the layout makes
    // binding throw.
    target.llOtheruserifoVoice = finder.findRequiredViewAsType(source, R.id.ll_otheruerifo_voice, "field 'llOtheruserifoVoice'", RelativeLayout.class);
    target.llOtheruserifoVideo = finder.findRequiredViewAsType(source, R.id.ll_otheruerifo_video, "field 'llOtheruserifoVideo'", RelativeLayout.class);
    // The back and more views have no fragment field. They are bound only for clicks, so the
    // private fields here are their only references from this binding.
    view = finder.findRequiredView(source, R.id.otheruerifo_back, "method 'onViewClicked'");
    view2131755339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    view2131755555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call unbind at most once: a second call finds target null and throws IllegalStateException.
   * The target fields are cleared first, then each saved view loses its listener and its
   * reference, and target is set to null last to mark the bindings as gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the fragment drop its references to the view tree after the views are
    // destroyed.
    target.tvNickname = null;
    target.rbID = null;
    target.mGiftLayout = null;
    target.auth_status_iv = null;
    target.mBigHeadImage = null;
    target.mFollowText = null;
    target.mConcubinageImage = null;
    target.mConcubinageText = null;
    target.mConcubinageLayout = null;
    target.mGiftImage = null;
    target.mGiftText = null;
    target.mMessageImage = null;
    target.mMessageText = null;
    target.mVoiceImage = null;
    target.mVoiceText = null;
    target.mVideoImage = null;
    target.mVideoText = null;
    target.mTabLayout = null;
    target.mVipLayout = null;
    target.tarenzhuyeJuba = null;
    target.ivGH = null;
    target.ivJinWu = null;
    target.ivXuanFei = null;
    target.llOtheruserifoVoice = null;
    target.llOtheruserifoVideo = null;

    // Each anonymous listener captures target, so a view that outlives this binding would
    // otherwise keep the fragment reachable.
    view2131755774.setOnClickListener(null);
    view2131755774 = null;
    view2131755767.setOnClickListener(null);
    view2131755767 = null;
    view2131755769.setOnClickListener(null);
    view2131755769 = null;
    view2131755768.setOnClickListener(null);
    view2131755768 = null;
    view2131755779.setOnClickListener(null);
    view2131755779 = null;
    view2131755780.setOnClickListener(null);
    view2131755780 = null;
    view2131755781.setOnClickListener(null);
    view2131755781 = null;
    view2131755783.setOnClickListener(null);
    view2131755783 = null;
    view2131755784.setOnClickListener(null);
    view2131755784 = null;
    view2131755786.setOnClickListener(null);
    view2131755786 = null;
    view2131755787.setOnClickListener(null);
    view2131755787 = null;
    view2131755765.setOnClickListener(null);
    view2131755765 = null;
    view2131755789.setOnClickListener(null);
    view2131755789 = null;
    view2131755788.setOnClickListener(null);
    view2131755788 = null;
    view2131755339.setOnClickListener(null);
    view2131755339 = null;
    view2131755555.setOnClickListener(null);
    view2131755555 = null;

    // Cleared only after every other step succeeds. If a step above throws, target is still set
    // and the call can be retried.
    this.target = null;
  }
}
