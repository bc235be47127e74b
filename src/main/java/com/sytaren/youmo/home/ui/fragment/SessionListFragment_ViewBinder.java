package com.sytaren.youmo.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for SessionListFragment's views; the returned Unbinder clears them.
 */
public final class SessionListFragment_ViewBinder implements ViewBinder<SessionListFragment> {
  @Override
  public Unbinder bind(Finder finder, SessionListFragment target, Object source) {
    return new SessionListFragment_ViewBinding<>(target, finder, source);
  }
}
