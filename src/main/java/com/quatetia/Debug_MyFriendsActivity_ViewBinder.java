/*
 * Factory that returns the Debug_MyFriendsActivity_ViewBinding, which fills this activity's bound
 * views and handlers.
 */
package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Debug_MyFriendsActivity_ViewBinder implements ViewBinder<Debug_MyFriendsActivity> {
  @Override public Unbinder bind(Finder finder, Debug_MyFriendsActivity target, Object source) {
    return new Debug_MyFriendsActivity_ViewBinding<>(target, finder, source);
  }
}
