/*
 * Assigns the activity's five view fields through required lookups, which fail on a missing id or
 * a wrong type, and nulls them on unbind. No click listener is attached here; tab changes go
 * through the listener the activity registers itself.
 */
package com.quatetia;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;

public class Debug_HomeActivity_ViewBinding<T extends Debug_HomeActivity> implements Unbinder {
  protected T target;

  public Debug_HomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lin = finder.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.rbHome = finder.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbMessage = finder.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
    target.rbMe = finder.findRequiredViewAsType(source, R.id.rb_me, "field 'rbMe'", RadioButton.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once, because target is cleared at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin = null;
    target.rbHome = null;
    target.rbMessage = null;
    target.rbMe = null;
    target.rg = null;

    this.target = null;
  }
}
