/*
 * Wires DebugSetActivity's layout to its fields. The constructor looks each required id up in
 * source through the Finder and casts it to the field's type; for four ids it also installs a
 * debouncing click listener that forwards to target.onViewClicked. Those four views are kept in
 * fields so unbind() can detach their listeners later. unbind nulls the activity's view fields,
 * drops the listeners and then the target, so a second call fails.
 */
package com.sytaren.youmo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.SwitchButton;

/**
 * View binding for DebugSetActivity. It looks up the views, sends clicks on four ids to
 * onViewClicked, and unbind() detaches everything again.
 */
public class DebugSetActivity_ViewBinding<T extends DebugSetActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind treats null as the already-cleared marker.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the next three fields follow the
   * same pattern.
   */
  private View friendsReturnView;

  private View yinsixieyiView;

  private View exitAppView;

  private View exitLoginView;

  public DebugSetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any bound id breaks binding at construction.
    view = finder.findRequiredView(source, R.id.friends_return, "field 'friendsReturn' and method 'onViewClicked'");
    target.friendsReturn = finder.castView(view, R.id.friends_return, "field 'friendsReturn'", RelativeLayout.class);
    friendsReturnView = view;
    // DebouncingOnClickListener guards against repeated rapid clicks. All four listeners call the
    // same onViewClicked, passing the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and cast in one call and are not kept here,
    // because unbind only has to null the activity's fields for them.
    target.friendsTitle = finder.findRequiredViewAsType(source, R.id.friends_title, "field 'friendsTitle'", TextView.class);
    target.sbNewmsgvoice = finder.findRequiredViewAsType(source, R.id.sb_newmsgvoice, "field 'sbNewmsgvoice'", SwitchButton.class);
    target.setZhendong = finder.findRequiredViewAsType(source, R.id.set_zhendong, "field 'setZhendong'", LinearLayout.class);
    target.sbNewmsgshake = finder.findRequiredViewAsType(source, R.id.sb_newmsgshake, "field 'sbNewmsgshake'", SwitchButton.class);
    target.setNotify = finder.findRequiredViewAsType(source, R.id.set_notify, "field 'setNotify'", LinearLayout.class);
    target.disturbenable = finder.findRequiredViewAsType(source, R.id.disturbenable, "field 'disturbenable'", SwitchButton.class);
    target.setTop = finder.findRequiredViewAsType(source, R.id.set_top, "field 'setTop'", LinearLayout.class);
    target.setMian = finder.findRequiredViewAsType(source, R.id.set_mian, "field 'setMian'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.yinsixieyi, "field 'yinsixieyi' and method 'onViewClicked'");
    target.yinsixieyi = finder.castView(view, R.id.yinsixieyi, "field 'yinsixieyi'", LinearLayout.class);
    yinsixieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit_app, "field 'exitApp' and method 'onViewClicked'");
    target.exitApp = finder.castView(view, R.id.exit_app, "field 'exitApp'", TextView.class);
    exitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // exit_login is bound only for the click; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.exit_login, "method 'onViewClicked'");
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each of the eleven fields the constructor set on the activity, so the activity no
    // longer points at the views.
    target.friendsReturn = null;
    target.friendsTitle = null;
    target.sbNewmsgvoice = null;
    target.setZhendong = null;
    target.sbNewmsgshake = null;
    target.setNotify = null;
    target.disturbenable = null;
    target.setTop = null;
    target.setMian = null;
    target.yinsixieyi = null;
    target.exitApp = null;

    // Each listener is detached before its view is dropped. The listeners capture target, so a
    // view that outlives the binding can no longer reach the activity.
    friendsReturnView.setOnClickListener(null);
    friendsReturnView = null;
    yinsixieyiView.setOnClickListener(null);
    yinsixieyiView = null;
    exitAppView.setOnClickListener(null);
    exitAppView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;

    // Cleared last so a second unbind() hits the check above.
    this.target = null;
  }
}
