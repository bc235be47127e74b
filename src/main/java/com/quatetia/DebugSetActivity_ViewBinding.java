/*
 * Connects DebugSetActivity's view fields and click handler to the views of its layout. The
 * constructor looks up each required view in source through finder, casts it to the field's type
 * and assigns it straight to the target's field. The six clickable views also get a debouncing
 * click listener that forwards to target.onViewClicked. Each of those six views is kept in a
 * private field so unbind can detach its listener. unbind must run only once: it nulls the
 * target's view fields, removes the listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.quatetia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.SwitchButton;
import com.sytaren.youmo.R;

/**
 * The type parameter lets this binder serve DebugSetActivity or any subclass, since it only
 * touches fields and the method declared there.
 */
public class DebugSetActivity_ViewBinding<T extends DebugSetActivity> implements Unbinder {
  protected T target;

  /**
   * Each held view is one that received a click listener; it is stored only so unbind can clear
   * that listener later.
   */
  private View view2131755464;

  private View view2131755497;

  private View view2131755499;

  private View view2131756299;

  private View view2131756300;

  private View view2131755500;

  public DebugSetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // For views that need both a field and a click handler, the view is looked up once as a plain
    // View, then cast for the field and reused for the listener. The description string names both
    // uses for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.friends_return, "field 'friendsReturn' and method 'onViewClicked'");
    target.friendsReturn = finder.castView(view, R.id.friends_return, "field 'friendsReturn'", RelativeLayout.class);
    view2131755464 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field are looked up and cast in a single call.
    target.friendsTitle = finder.findRequiredViewAsType(source, R.id.friends_title, "field 'friendsTitle'", TextView.class);
    target.setTop = finder.findRequiredViewAsType(source, R.id.set_top, "field 'setTop'", LinearLayout.class);
    target.sbNewmsgvoice = finder.findRequiredViewAsType(source, R.id.sb_newmsgvoice, "field 'sbNewmsgvoice'", SwitchButton.class);
    target.setNotify = finder.findRequiredViewAsType(source, R.id.set_notify, "field 'setNotify'", LinearLayout.class);
    target.sbNewmsgshake = finder.findRequiredViewAsType(source, R.id.sb_newmsgshake, "field 'sbNewmsgshake'", SwitchButton.class);
    target.setZhendong = finder.findRequiredViewAsType(source, R.id.set_zhendong, "field 'setZhendong'", LinearLayout.class);
    target.disturbenable = finder.findRequiredViewAsType(source, R.id.disturbenable, "field 'disturbenable'", SwitchButton.class);
    target.setMian = finder.findRequiredViewAsType(source, R.id.set_mian, "field 'setMian'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.yinsixieyi, "field 'yinsixieyi' and method 'onViewClicked'");
    target.yinsixieyi = finder.castView(view, R.id.yinsixieyi, "field 'yinsixieyi'", LinearLayout.class);
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yonghuyinsixieyi, "field 'll_yong' and method 'onViewClicked'");
    target.ll_yong = finder.castView(view, R.id.yonghuyinsixieyi, "field 'll_yong'", LinearLayout.class);
    view2131756299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit_app, "field 'exitApp' and method 'onViewClicked'");
    target.exitApp = finder.castView(view, R.id.exit_app, "field 'exitApp'", TextView.class);
    view2131755499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // exit_login and unregister_user have no field on the activity, so only the listener is set
    // and the view is kept for unbind.
    view = finder.findRequiredView(source, R.id.exit_login, "method 'onViewClicked'");
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unregister_user, "method 'onViewClicked'");
    view2131756300 = view;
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
    // Guards against a second unbind, since target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendsReturn = null;
    target.friendsTitle = null;
    target.setTop = null;
    target.sbNewmsgvoice = null;
    target.setNotify = null;
    target.sbNewmsgshake = null;
    target.setZhendong = null;
    target.disturbenable = null;
    target.setMian = null;
    target.yinsixieyi = null;
    target.ll_yong = null;
    target.exitApp = null;

    // The listeners capture target, so removing them stops the views from holding on to the
    // activity after unbinding.
    view2131755464.setOnClickListener(null);
    view2131755464 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131756299.setOnClickListener(null);
    view2131756299 = null;
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131756300.setOnClickListener(null);
    view2131756300 = null;

    this.target = null;
  }
}
