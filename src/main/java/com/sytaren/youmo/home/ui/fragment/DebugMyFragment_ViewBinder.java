/*
 * Builds a `DebugMyFragment_ViewBinding` for the fragment and `source`; the returned `Unbinder`
 * later clears those bindings.
 */
package com.sytaren.youmo.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugMyFragment_ViewBinder implements ViewBinder<DebugMyFragment> {
  @Override
  public Unbinder bind(Finder finder, DebugMyFragment target, Object source) {
    return new DebugMyFragment_ViewBinding<>(target, finder, source);
  }
}
