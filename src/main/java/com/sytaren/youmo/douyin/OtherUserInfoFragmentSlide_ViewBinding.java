package com.sytaren.youmo.douyin;

import butterknife.internal.Finder;

/**
 * OtherUserInfoFragmentSlide binds no views of its own: everything comes from the parent binding.
 */
public class OtherUserInfoFragmentSlide_ViewBinding<T extends OtherUserInfoFragmentSlide> extends OtherUserInfoFragment4_ViewBinding<T> {
  public OtherUserInfoFragmentSlide_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
  }
}
