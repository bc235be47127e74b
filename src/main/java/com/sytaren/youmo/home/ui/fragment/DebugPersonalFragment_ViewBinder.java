/*
 * Builds a `DebugPersonalFragment_ViewBinding` for the fragment and `source`, returning it as the
 * `Unbinder` that later clears the bindings.
 */
package com.sytaren.youmo.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugPersonalFragment_ViewBinder implements ViewBinder<DebugPersonalFragment> {
  @Override
  public Unbinder bind(Finder finder, DebugPersonalFragment target, Object source) {
    return new DebugPersonalFragment_ViewBinding<>(target, finder, source);
  }
}
