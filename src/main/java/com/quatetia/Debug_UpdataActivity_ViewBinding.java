/*
 * Binds twelve views from the source into the fields of a Debug_UpdataActivity and wires five of
 * them to its click handlers. Four of the clickable views pass the clicked View to
 * onViewClicked(View), so the target tells them apart by id. The save_sp view calls the
 * no-argument onViewClicked instead. Each clickable view is kept in a private field so that unbind
 * can remove its listener after it nulls the target's fields. unbind then drops the target, so any
 * later call throws.
 */
package com.quatetia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.sytaren.youmo.R;

public class Debug_UpdataActivity_ViewBinding<T extends Debug_UpdataActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clickable view found in the constructor, kept so unbind
   * can detach its listener. They are non-null from construction until unbind.
   */
  private View view2131755469;

  private View view2131755472;

  private View view2131755474;

  private View view2131755480;

  private View view2131755470;

  public Debug_UpdataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, because the untyped View is needed
    // to attach the listener. A missing id or a view of the wrong class throws, and the message
    // carries the description string.
    view = finder.findRequiredView(source, R.id.debug_person_return, "field 'debugPersonReturn' and method 'onViewClicked'");
    target.debugPersonReturn = finder.castView(view, R.id.debug_person_return, "field 'debugPersonReturn'", RelativeLayout.class);
    view2131755469 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps reach the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.de_head, "field 'deHead' and method 'onViewClicked'");
    target.deHead = finder.castView(view, R.id.de_head, "field 'deHead'", CircleImageView.class);
    view2131755472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single step.
    target.statrHead = finder.findRequiredViewAsType(source, R.id.statr_head, "field 'statrHead'", ImageView.class);
    view = finder.findRequiredView(source, R.id.de_name, "field 'deName' and method 'onViewClicked'");
    target.deName = finder.castView(view, R.id.de_name, "field 'deName'", TextView.class);
    view2131755474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statrName = finder.findRequiredViewAsType(source, R.id.statr_name, "field 'statrName'", ImageView.class);
    target.deUserid = finder.findRequiredViewAsType(source, R.id.de_userid, "field 'deUserid'", TextView.class);
    target.statrId = finder.findRequiredViewAsType(source, R.id.statr_id, "field 'statrId'", ImageView.class);
    target.deSex = finder.findRequiredViewAsType(source, R.id.de_sex, "field 'deSex'", TextView.class);
    target.statrSex = finder.findRequiredViewAsType(source, R.id.statr_sex, "field 'statrSex'", ImageView.class);
    view = finder.findRequiredView(source, R.id.de_age, "field 'deAge' and method 'onViewClicked'");
    target.deAge = finder.castView(view, R.id.de_age, "field 'deAge'", TextView.class);
    view2131755480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statrAge = finder.findRequiredViewAsType(source, R.id.statr_age, "field 'statrAge'", ImageView.class);
    view = finder.findRequiredView(source, R.id.save_sp, "field 'saveSp' and method 'onViewClicked'");
    target.saveSp = finder.castView(view, R.id.save_sp, "field 'saveSp'", TextView.class);
    view2131755470 = view;
    // Unlike the four listeners above, this one does not pass the view, so save_sp clicks reach a
    // different overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.debugPersonReturn = null;
    target.deHead = null;
    target.statrHead = null;
    target.deName = null;
    target.statrName = null;
    target.deUserid = null;
    target.statrId = null;
    target.deSex = null;
    target.statrSex = null;
    target.deAge = null;
    target.statrAge = null;
    target.saveSp = null;

    view2131755469.setOnClickListener(null);
    view2131755469 = null;
    view2131755472.setOnClickListener(null);
    view2131755472 = null;
    view2131755474.setOnClickListener(null);
    view2131755474 = null;
    view2131755480.setOnClickListener(null);
    view2131755480 = null;
    view2131755470.setOnClickListener(null);
    view2131755470 = null;

    this.target = null;
  }
}
