/*
 * Looks up the settings layout's views by id, stores fourteen of them in fields of the target
 * activity, and sends clicks on ten of them to the activity's single onViewClicked handler. The
 * constructor does all binding at once, and each clickable view is also kept in a private field
 * here. unbind uses those fields to detach every listener, then clears the activity's fields and
 * the target. A second unbind call fails, because the null target marks the binding as already
 * cleared.
 */
package com.sytaren.youmo.personal.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.SuperTextView;
import com.sytaren.youmo.R;

/**
 * The type parameter lets this binding serve SystemSettingActivity2 or any subclass, since it only
 * touches fields and the handler that the subclass inherits.
 */
public class SystemSettingActivity2_ViewBinding<T extends SystemSettingActivity2> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null here means the bindings have been cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here, not only on the target, so unbind can still remove its
   * listener. This matters for choosetime, agreement and privacy, which have no target field.
   */
  private View stvNewmsgView;

  private View stvDenialView;

  private View stvAboutView;

  private View stvClearView;

  private View stvExitView;

  private View stvDeleteView;

  private View changeLoginView;

  private View stvChoosetimeView;

  private View stvAgreementView;

  private View stvPrivacyView;

  /**
   * The source is the object the finder searches for ids. Every lookup is required, so the layout
   * must contain all thirteen ids or construction stops with an exception that names the missing
   * field or method from the description string.
   */
  public SystemSettingActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description mentions both the field and the method because this one view fills a field
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.stv_newmsg, "field 'stvNewmsg' and method 'onViewClicked'");
    // castView checks that the found view really is a SuperTextView before the assignment, so a
    // layout with a different widget type fails here rather than later.
    target.stvNewmsg = finder.castView(view, R.id.stv_newmsg, "field 'stvNewmsg'", SuperTextView.class);
    stvNewmsgView = view;
    // The listener ignores clicks that arrive in quick succession. Every clickable row forwards to
    // the same onViewClicked, so the handler has to tell the rows apart from the view p0 it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view is only assigned to a field; it gets no click listener and has no stored
    // view for unbind to detach.
    target.easyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview, "field 'easyrectclerview'", EasyRecyclerView.class);
    view = finder.findRequiredView(source, R.id.stv_denial, "field 'stvDenial' and method 'onViewClicked'");
    target.stvDenial = finder.castView(view, R.id.stv_denial, "field 'stvDenial'", SuperTextView.class);
    stvDenialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_about, "field 'stvAbout' and method 'onViewClicked'");
    target.stvAbout = finder.castView(view, R.id.stv_about, "field 'stvAbout'", SuperTextView.class);
    stvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_clear, "field 'stvClear' and method 'onViewClicked'");
    target.stvClear = finder.castView(view, R.id.stv_clear, "field 'stvClear'", SuperTextView.class);
    stvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_exit, "field 'stvExit' and method 'onViewClicked'");
    target.stvExit = finder.castView(view, R.id.stv_exit, "field 'stvExit'", SuperTextView.class);
    stvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_delete, "field 'stvDelete' and method 'onViewClicked'");
    target.stvDelete = finder.castView(view, R.id.stv_delete, "field 'stvDelete'", SuperTextView.class);
    stvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id (change_login_accout) and the field name (change_login) differ; both must stay
    // exactly as they are for the lookup and the assignment to match.
    view = finder.findRequiredView(source, R.id.change_login_accout, "field 'change_login' and method 'onViewClicked'");
    target.change_login = finder.castView(view, R.id.change_login_accout, "field 'change_login'", SuperTextView.class);
    changeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three buttons and the three bind rows are assigned to fields only, so any click handling
    // for them has to be set up by the activity itself.
    target.mQQbtn = finder.findRequiredViewAsType(source, R.id.setuserinfo_qq_btn, "field 'mQQbtn'", Button.class);
    target.mWXbtn = finder.findRequiredViewAsType(source, R.id.setuserinfo_wx_btn, "field 'mWXbtn'", Button.class);
    target.mPHONEbtn = finder.findRequiredViewAsType(source, R.id.setuserinfo_phone_btn, "field 'mPHONEbtn'", Button.class);
    target.stvbindweixin = finder.findRequiredViewAsType(source, R.id.stv_bindweixin, "field 'stvbindweixin'", SuperTextView.class);
    target.stvbindqq = finder.findRequiredViewAsType(source, R.id.stv_bindqq, "field 'stvbindqq'", SuperTextView.class);
    target.stvbindphone = finder.findRequiredViewAsType(source, R.id.stv_bindphone, "field 'stvbindphone'", SuperTextView.class);
    // The last three rows are click-only: the description names just the method, and nothing is
    // written to the target.
    view = finder.findRequiredView(source, R.id.stv_choosetime, "method 'onViewClicked'");
    stvChoosetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_agreement, "method 'onViewClicked'");
    stvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_privacy, "method 'onViewClicked'");
    stvPrivacyView = view;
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
    // Calling unbind twice reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.stvNewmsg = null;
    target.easyrectclerview = null;
    target.stvDenial = null;
    target.stvAbout = null;
    target.stvClear = null;
    target.stvExit = null;
    target.stvDelete = null;
    target.change_login = null;
    target.mQQbtn = null;
    target.mWXbtn = null;
    target.mPHONEbtn = null;
    target.stvbindweixin = null;
    target.stvbindqq = null;
    target.stvbindphone = null;

    // Each anonymous listener captures target, so clearing the listener breaks the view's
    // reference back to the activity. Nulling the field afterwards drops this binding's reference
    // to the view as well.
    stvNewmsgView.setOnClickListener(null);
    stvNewmsgView = null;
    stvDenialView.setOnClickListener(null);
    stvDenialView = null;
    stvAboutView.setOnClickListener(null);
    stvAboutView = null;
    stvClearView.setOnClickListener(null);
    stvClearView = null;
    stvExitView.setOnClickListener(null);
    stvExitView = null;
    stvDeleteView.setOnClickListener(null);
    stvDeleteView = null;
    changeLoginView.setOnClickListener(null);
    changeLoginView = null;
    stvChoosetimeView.setOnClickListener(null);
    stvChoosetimeView = null;
    stvAgreementView.setOnClickListener(null);
    stvAgreementView = null;
    stvPrivacyView.setOnClickListener(null);
    stvPrivacyView = null;

    // Cleared last, after every use of the target above, so a repeat call is caught by the check
    // at the top.
    this.target = null;
  }
}
