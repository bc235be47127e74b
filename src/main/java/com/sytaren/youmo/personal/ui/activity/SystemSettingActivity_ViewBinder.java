/*
 * Supplies the binding for SystemSettingActivity; the returned Unbinder must later be unbound to
 * release the bound views.
 */
package com.sytaren.youmo.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemSettingActivity_ViewBinder implements ViewBinder<SystemSettingActivity> {
    @Override
    public Unbinder bind(Finder finder, SystemSettingActivity target, Object source) {
        return new SystemSettingActivity_ViewBinding<>(target, finder, source);
    }
}
