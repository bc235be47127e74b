/*
 * Creates a DebugSetActivity_ViewBinding for the target; keep the returned Unbinder so its unbind
 * can clear the bindings later.
 */
package com.sytaren.youmo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugSetActivity_ViewBinder implements ViewBinder<DebugSetActivity> {
  @Override
  public Unbinder bind(Finder finder, DebugSetActivity target, Object source) {
    return new DebugSetActivity_ViewBinding<>(target, finder, source);
  }
}
