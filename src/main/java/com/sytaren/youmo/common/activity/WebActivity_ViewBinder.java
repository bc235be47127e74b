/*
 * ButterKnife calls this to bind a WebActivity; it returns the WebActivity_ViewBinding that
 * performs the lookups and later unbinds them.
 */
package com.sytaren.youmo.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebActivity_ViewBinder implements ViewBinder<WebActivity> {
  @Override
  public Unbinder bind(Finder finder, WebActivity target, Object source) {
    return new WebActivity_ViewBinding<>(target, finder, source);
  }
}
