/*
 * Binds FaceVerifyActivity's two panels and three image buttons to views in the source, and routes
 * clicks on all three buttons to onViewClicked with the clicked view, so the activity can switch
 * on its id. Each button view is also kept here so unbind can detach its listener, null the
 * target's fields and drop the target.
 */
package com.sytaren.youmo.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;

public class FaceVerifyActivity_ViewBinding<T extends FaceVerifyActivity> implements Unbinder {
  protected T target;

  private View backIvView;

  private View retryIvView;

  private View exitIvView;

  public FaceVerifyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.successView = finder.findRequiredViewAsType(source, R.id.success_view, "field 'successView'", LinearLayout.class);
    target.retryView = finder.findRequiredViewAsType(source, R.id.retry_view, "field 'retryView'", LinearLayout.class);
    View view;
    // Found once as a plain View so the same reference serves the typed field, the unbind
    // bookkeeping and the listener; the description names both field and method for error
    // messages.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing listener passes the clicked view on to onViewClicked.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.retry_iv, "field 'retry_iv' and method 'onViewClicked'");
    target.retry_iv = finder.castView(view, R.id.retry_iv, "field 'retry_iv'", ImageView.class);
    retryIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit_iv, "field 'exit_iv' and method 'onViewClicked'");
    target.exit_iv = finder.castView(view, R.id.exit_iv, "field 'exit_iv'", ImageView.class);
    exitIvView = view;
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.successView = null;
    target.retryView = null;
    target.backIv = null;
    target.retry_iv = null;
    target.exit_iv = null;

    // Listeners are cleared before the stored views are dropped.
    backIvView.setOnClickListener(null);
    backIvView = null;
    retryIvView.setOnClickListener(null);
    retryIvView = null;
    exitIvView.setOnClickListener(null);
    exitIvView = null;

    this.target = null;
  }
}
