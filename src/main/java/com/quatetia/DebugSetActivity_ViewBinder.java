package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Factory that ButterKnife calls to create this activity's binding.
 */
public final class DebugSetActivity_ViewBinder implements ViewBinder<DebugSetActivity> {
  @Override public Unbinder bind(Finder finder, DebugSetActivity target, Object source) {
    return new DebugSetActivity_ViewBinding<>(target, finder, source);
  }
}
