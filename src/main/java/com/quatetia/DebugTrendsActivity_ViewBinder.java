package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Factory that ButterKnife calls to create this activity's binding.
 */
public final class DebugTrendsActivity_ViewBinder implements ViewBinder<DebugTrendsActivity> {
  @Override public Unbinder bind(Finder finder, DebugTrendsActivity target, Object source) {
    return new DebugTrendsActivity_ViewBinding<>(target, finder, source);
  }
}
