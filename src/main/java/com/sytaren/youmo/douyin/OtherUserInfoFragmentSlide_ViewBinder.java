/*
 * Butter Knife factory for OtherUserInfoFragmentSlide: bind creates its view binding over the
 * given source and returns it as the Unbinder that later releases those views.
 */
package com.sytaren.youmo.douyin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtherUserInfoFragmentSlide_ViewBinder implements ViewBinder<OtherUserInfoFragmentSlide> {
  @Override public Unbinder bind(Finder finder, OtherUserInfoFragmentSlide target, Object source) {
    return new OtherUserInfoFragmentSlide_ViewBinding<>(target, finder, source);
  }
}
