/*
 * Binds DebugTrendsActivity's five view fields to its layout and routes clicks on the add button
 * and the back area to target.onViewClicked through debouncing listeners. Those two clickable
 * views are also kept in private fields so unbind can remove their listeners. unbind nulls the
 * target's fields and target itself, and throws IllegalStateException if called a second time.
 */
package com.quatetia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;

public class DebugTrendsActivity_ViewBinding<T extends DebugTrendsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener set on this view.
   */
  private View view2131755504;

  private View view2131755502;

  public DebugTrendsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views that need only a field are looked up and cast in one call; a missing id fails at once
    // instead of leaving the field null.
    target.myTrends = finder.findRequiredViewAsType(source, R.id.my_trends, "field 'myTrends'", RecyclerView.class);
    // The add button needs both a field and a click handler, so it is found once, cast for the
    // field, and then given the listener.
    view = finder.findRequiredView(source, R.id.addpicturs, "field 'addpicturs' and method 'onViewClicked'");
    target.addpicturs = finder.castView(view, R.id.addpicturs, "field 'addpicturs'", ImageView.class);
    view2131755504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.denotrends = finder.findRequiredViewAsType(source, R.id.denotrends, "field 'denotrends'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.trends_finsh, "field 'trendsFinsh' and method 'onViewClicked'");
    target.trendsFinsh = finder.castView(view, R.id.trends_finsh, "field 'trendsFinsh'", RelativeLayout.class);
    view2131755502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trendsTitle = finder.findRequiredViewAsType(source, R.id.trends_title, "field 'trendsTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTrends = null;
    target.addpicturs = null;
    target.denotrends = null;
    target.trendsFinsh = null;
    target.trendsTitle = null;

    // Removing the listeners drops their reference to target, so the views no longer hold on to
    // the activity.
    view2131755504.setOnClickListener(null);
    view2131755504 = null;
    view2131755502.setOnClickListener(null);
    view2131755502 = null;

    this.target = null;
  }
}
