/*
 * Connects DebugPersonalFragment's twelve view fields to their views when the binding is built,
 * and sets the same twelve back to null in unbind. The binding keeps only the target, so unbind
 * works through that reference and can run once.
 */
package com.sytaren.youmo.home.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.sytaren.youmo.R;

/**
 * Binds DebugPersonalFragment's views. The fragment wires its own clicks in initView(), so no
 * views are kept here and unbind() only clears the target's fields.
 */
public class DebugPersonalFragment_ViewBinding<T extends DebugPersonalFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind clears it.
   */
  protected T target;

  /**
   * All lookups are required. A missing id, or a view of the wrong type, throws during binding.
   */
  public DebugPersonalFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup checks the view's type; the quoted field description is what appears in the
    // exception text when a lookup fails.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.debug_personal_image, "field 'mImageView'", CircleImageView.class);
    target.mNameText = finder.findRequiredViewAsType(source, R.id.debug_personal_name, "field 'mNameText'", TextView.class);
    target.mSexImage = finder.findRequiredViewAsType(source, R.id.debug_personal_sex, "field 'mSexImage'", ImageView.class);
    target.mEditText = finder.findRequiredViewAsType(source, R.id.debug_personal_edit, "field 'mEditText'", TextView.class);
    target.mFollowText = finder.findRequiredViewAsType(source, R.id.debug_personal_follow, "field 'mFollowText'", TextView.class);
    target.mAboutText = finder.findRequiredViewAsType(source, R.id.debug_personal_about, "field 'mAboutText'", TextView.class);
    target.mBlackText = finder.findRequiredViewAsType(source, R.id.debug_personal_black, "field 'mBlackText'", TextView.class);
    target.mOutText = finder.findRequiredViewAsType(source, R.id.debug_personal_out, "field 'mOutText'", TextView.class);
    target.tvExit = finder.findRequiredViewAsType(source, R.id.debug_personal_exit, "field 'tvExit'", TextView.class);
    target.mNotificationText = finder.findRequiredViewAsType(source, R.id.debug_personal_notification, "field 'mNotificationText'", TextView.class);
    // The agreement and privacy views use stv_ ids, unlike the debug_personal_ ids of the other
    // fields.
    target.tvAgree = finder.findRequiredViewAsType(source, R.id.stv_agreement, "field 'tvAgree'", TextView.class);
    target.tvPrivacy = finder.findRequiredViewAsType(source, R.id.stv_privacy, "field 'tvPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the fragment's references to these views; every field assigned in the constructor is
    // cleared here.
    target.mImageView = null;
    target.mNameText = null;
    target.mSexImage = null;
    target.mEditText = null;
    target.mFollowText = null;
    target.mAboutText = null;
    target.mBlackText = null;
    target.mOutText = null;
    target.tvExit = null;
    target.mNotificationText = null;
    target.tvAgree = null;
    target.tvPrivacy = null;

    // Clearing target last makes a second unbind fail the null check.
    this.target = null;
  }
}
