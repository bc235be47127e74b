/*
 * Butter Knife factory for OtherUserInfoFragment4: bind builds its view binding against source and
 * returns it as the Unbinder for those views.
 */
package com.sytaren.youmo.douyin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtherUserInfoFragment4_ViewBinder implements ViewBinder<OtherUserInfoFragment4> {
  @Override public Unbinder bind(Finder finder, OtherUserInfoFragment4 target, Object source) {
    return new OtherUserInfoFragment4_ViewBinding<>(target, finder, source);
  }
}
