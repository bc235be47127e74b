package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Factory that ButterKnife calls to create this fragment's binding.
 */
public final class DebugHomeActivity_ViewBinder implements ViewBinder<DebugHomeActivity> {
  @Override public Unbinder bind(Finder finder, DebugHomeActivity target, Object source) {
    return new DebugHomeActivity_ViewBinding<>(target, finder, source);
  }
}
