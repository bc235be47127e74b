/*
 * Binds VideoPlayer3's view fields and click handlers from a layout source, then undoes this in
 * unbind. The constructor looks up each required view by id and casts it to the field's type.
 * Clicks on the preview, back and more views go to onViewClicked; the video view, cover, seek bar,
 * time label and root layout only get fields. The clicked views are kept privately so unbind can
 * remove their listeners, and a second unbind throws because target is already null.
 */
package com.sytaren.youmo.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoPlayer3_ViewBinding<T extends VideoPlayer3> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View recordPreviewView;
  private View ibTopbackView;
  private View ibTopmoreView;

  public VideoPlayer3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw, with the quoted field text in the
    // message.
    target.mTXCloudVideoView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mImageViewBg = finder.findRequiredViewAsType(source, R.id.cover, "field 'mImageViewBg'", ImageView.class);
    // The record_preview view fills the mStartPreview field and also gets a click listener, so one
    // lookup is used for both.
    view = finder.findRequiredView(source, R.id.record_preview, "field 'mStartPreview' and method 'onViewClicked'");
    target.mStartPreview = finder.castView(view, R.id.record_preview, "field 'mStartPreview'", ImageView.class);
    recordPreviewView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar, time label and root layout get no listener here; any handling for them belongs
    // to VideoPlayer3.
    target.mSeekBar = finder.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mProgressTime = finder.findRequiredViewAsType(source, R.id.progress_time, "field 'mProgressTime'", TextView.class);
    target.rlPlayRoot = finder.findRequiredViewAsType(source, R.id.rl_play_root, "field 'rlPlayRoot'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.ib_topback, "field 'ibTopback' and method 'onViewClicked'");
    target.ibTopback = finder.castView(view, R.id.ib_topback, "field 'ibTopback'", ImageView.class);
    ibTopbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_topmore, "field 'ibTopmore' and method 'onViewClicked'");
    target.ibTopmore = finder.castView(view, R.id.ib_topmore, "field 'ibTopmore'", ImageView.class);
    ibTopmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTXCloudVideoView = null;
    target.mImageViewBg = null;
    target.mStartPreview = null;
    target.mSeekBar = null;
    target.mProgressTime = null;
    target.rlPlayRoot = null;
    target.ibTopback = null;
    target.ibTopmore = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    recordPreviewView.setOnClickListener(null);
    recordPreviewView = null;
    ibTopbackView.setOnClickListener(null);
    ibTopbackView = null;
    ibTopmoreView.setOnClickListener(null);
    ibTopmoreView = null;

    this.target = null;
  }
}
