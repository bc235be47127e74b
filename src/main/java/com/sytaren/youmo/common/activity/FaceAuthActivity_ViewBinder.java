package com.sytaren.youmo.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for FaceAuthActivity's views; the returned Unbinder clears them.
 */
public final class FaceAuthActivity_ViewBinder implements ViewBinder<FaceAuthActivity> {
  @Override
  public Unbinder bind(Finder finder, FaceAuthActivity target, Object source) {
    return new FaceAuthActivity_ViewBinding<>(target, finder, source);
  }
}
