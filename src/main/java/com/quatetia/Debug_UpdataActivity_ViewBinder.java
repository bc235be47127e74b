/*
 * Creates a Debug_UpdataActivity_ViewBinding for the target; keep the returned Unbinder so its
 * unbind can release the views later.
 */
package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Debug_UpdataActivity_ViewBinder implements ViewBinder<Debug_UpdataActivity> {
  @Override
  public Unbinder bind(Finder finder, Debug_UpdataActivity target, Object source) {
    return new Debug_UpdataActivity_ViewBinding<>(target, finder, source);
  }
}
