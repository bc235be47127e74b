/*
 * Binds VideoPlayer2's view fields and click handlers from a layout source, then undoes this in
 * unbind. The constructor looks up each required view by id, casts it to the field's type, and
 * routes clicks on the start, back and more buttons to onViewClicked. The clicked views are kept
 * in private fields so unbind can remove their listeners after nulling the activity's fields.
 * unbind works once; a second call finds target null and throws.
 */
package com.sytaren.youmo.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;

public class VideoPlayer2_ViewBinding<T extends VideoPlayer2> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View ivStartView;
  private View ibTopbackView;
  private View ibTopmoreView;

  public VideoPlayer2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw, with the quoted field text in the
    // message.
    target.mVideoView = finder.findRequiredViewAsType(source, R.id.videoview, "field 'mVideoView'", VideoView.class);
    target.tvcache = finder.findRequiredViewAsType(source, R.id.tvcache, "field 'tvcache'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.coverImage = finder.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
    // One lookup serves both the field cast and the click listener.
    view = finder.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onViewClicked'");
    target.ivStart = finder.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    ivStartView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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

    target.mVideoView = null;
    target.tvcache = null;
    target.progress = null;
    target.coverImage = null;
    target.ivStart = null;
    target.ibTopback = null;
    target.ibTopmore = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    ibTopbackView.setOnClickListener(null);
    ibTopbackView = null;
    ibTopmoreView.setOnClickListener(null);
    ibTopmoreView = null;

    this.target = null;
  }
}
