package com.sytaren.youmo.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds DebugMainFragment's binding; callers release it through the returned Unbinder.
 */
public final class DebugMainFragment_ViewBinder implements ViewBinder<DebugMainFragment> {
  @Override
  public Unbinder bind(Finder finder, DebugMainFragment target, Object source) {
    return new DebugMainFragment_ViewBinding<>(target, finder, source);
  }
}
