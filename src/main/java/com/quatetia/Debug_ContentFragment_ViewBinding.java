/*
 * Fills the fragment's seven view fields from the inflated layout and wires the call icon's click
 * to onViewClicked; unbind undoes all of it. Each lookup is a required lookup that fails on a
 * missing id or a wrong view type and puts the quoted field name in its message.
 */
package com.quatetia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.sytaren.youmo.R;

public class Debug_ContentFragment_ViewBinding<T extends Debug_ContentFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's field has been nulled.
   */
  private View startCalluserView;

  public Debug_ContentFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.userHead = finder.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSex = finder.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", ImageView.class);
    target.userAge = finder.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", TextView.class);
    target.userMecontent = finder.findRequiredViewAsType(source, R.id.user_mecontent, "field 'userMecontent'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.start_calluser, "field 'startCalluser' and method 'onViewClicked'");
    target.startCalluser = finder.castView(view, R.id.start_calluser, "field 'startCalluser'", ImageView.class);
    startCalluserView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one profile
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.debugMaxi = finder.findRequiredViewAsType(source, R.id.debug_maxi, "field 'debugMaxi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the end of the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userHead = null;
    target.userName = null;
    target.userSex = null;
    target.userAge = null;
    target.userMecontent = null;
    target.startCalluser = null;
    target.debugMaxi = null;

    // Removing the listener ends the view's reference to the fragment through the anonymous class.
    startCalluserView.setOnClickListener(null);
    startCalluserView = null;

    this.target = null;
  }
}
