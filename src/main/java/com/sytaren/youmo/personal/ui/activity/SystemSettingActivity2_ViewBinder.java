/*
 * Butter Knife's binder for SystemSettingActivity2: bind passes target, finder and source to a new
 * SystemSettingActivity2_ViewBinding and returns it as the Unbinder.
 */
package com.sytaren.youmo.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds SystemSettingActivity2's binding; the returned Unbinder undoes it.
 */
public final class SystemSettingActivity2_ViewBinder implements ViewBinder<SystemSettingActivity2> {
  @Override
  public Unbinder bind(Finder finder, SystemSettingActivity2 target, Object source) {
    return new SystemSettingActivity2_ViewBinding<>(target, finder, source);
  }
}
