/*
 * Connects DebugHomeActivity's annotated view fields to views found in a source through the given
 * Finder, and sets them back to null on unbind. Every lookup is required, so a view that is
 * missing or of the wrong type fails during construction with the field name in the message.
 * deViewpager is not set here; the fragment looks it up itself.
 */
package com.quatetia;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.sytaren.youmo.R;

public class DebugHomeActivity_ViewBinding<T extends DebugHomeActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a second unbind is detected.
   */
  protected T target;

  public DebugHomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string names the field in the error message if the view is missing.
    target.monthDay = finder.findRequiredViewAsType(source, R.id.month_day, "field 'monthDay'", TextView.class);
    target.month = finder.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.year = finder.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.deTitle = finder.findRequiredViewAsType(source, R.id.de_title, "field 'deTitle'", LinearLayout.class);
    target.mhead = finder.findRequiredViewAsType(source, R.id.mhead, "field 'mhead'", CircleImageView.class);
    target.mnickname = finder.findRequiredViewAsType(source, R.id.mnickname, "field 'mnickname'", TextView.class);
    target.bottomDebug = finder.findRequiredViewAsType(source, R.id.bottom_debug, "field 'bottomDebug'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.monthDay = null;
    target.month = null;
    target.year = null;
    target.deTitle = null;
    target.mhead = null;
    target.mnickname = null;
    target.bottomDebug = null;

    // Drops the reference to the fragment so the binding no longer reaches it.
    this.target = null;
  }
}
