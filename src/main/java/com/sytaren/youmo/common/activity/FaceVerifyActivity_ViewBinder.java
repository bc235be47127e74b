/*
 * Creates a FaceVerifyActivity_ViewBinding for the target and source; that object does the binding
 * and is returned as the Unbinder.
 */
package com.sytaren.youmo.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaceVerifyActivity_ViewBinder implements ViewBinder<FaceVerifyActivity> {
  @Override
  public Unbinder bind(Finder finder, FaceVerifyActivity target, Object source) {
    return new FaceVerifyActivity_ViewBinding<>(target, finder, source);
  }
}
