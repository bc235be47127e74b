/*
 * Factory that returns the Debug_HomeActivity_ViewBinding, which fills the activity's bound view
 * fields.
 */
package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Debug_HomeActivity_ViewBinder implements ViewBinder<Debug_HomeActivity> {
  @Override public Unbinder bind(Finder finder, Debug_HomeActivity target, Object source) {
    return new Debug_HomeActivity_ViewBinding<>(target, finder, source);
  }
}
