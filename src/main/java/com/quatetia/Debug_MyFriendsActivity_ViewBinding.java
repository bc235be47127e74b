/*
 * Connects the views of a friends-list screen to fields of a Debug_MyFriendsActivity and sends
 * clicks on the friends_return view to its no-argument onViewClicked. The constructor finds each
 * required view in the source and assigns it to the target. unbind reverses this work, so each
 * instance serves one target and unbind may run only once.
 */
package com.quatetia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;

public class Debug_MyFriendsActivity_ViewBinding<T extends Debug_MyFriendsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener placed on the friends_return view.
   */
  private View view2131755464;

  public Debug_MyFriendsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the id is absent from the source, the lookup throws, and the exception message uses the
    // description string to name the field.
    view = finder.findRequiredView(source, R.id.friends_return, "field 'friendsReturn' and method 'onViewClicked'");
    target.friendsReturn = finder.castView(view, R.id.friends_return, "field 'friendsReturn'", RelativeLayout.class);
    view2131755464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.friendsTitle = finder.findRequiredViewAsType(source, R.id.friends_title, "field 'friendsTitle'", TextView.class);
    target.friendsTop = finder.findRequiredViewAsType(source, R.id.friends_top, "field 'friendsTop'", LinearLayout.class);
    target.nohavefriends = finder.findRequiredViewAsType(source, R.id.nohavefriends, "field 'nohavefriends'", ImageView.class);
    target.nohaveTitle = finder.findRequiredViewAsType(source, R.id.nohave_title, "field 'nohaveTitle'", TextView.class);
    target.deFriendslist = finder.findRequiredViewAsType(source, R.id.de_friendslist, "field 'deFriendslist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind reaches this check, because target is set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.friendsReturn = null;
    target.friendsTitle = null;
    target.friendsTop = null;
    target.nohavefriends = null;
    target.nohaveTitle = null;
    target.deFriendslist = null;

    view2131755464.setOnClickListener(null);
    view2131755464 = null;

    this.target = null;
  }
}
