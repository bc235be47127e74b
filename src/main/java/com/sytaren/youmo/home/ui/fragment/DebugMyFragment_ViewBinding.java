/*
 * Links DebugMyFragment's four view fields to views in `source` and turns four clicks into calls
 * on the fragment through debounced listeners. `unbind` nulls the fields, removes the stored
 * listeners and clears `target`, and throws if called a second time.
 */
package com.sytaren.youmo.home.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;

public class DebugMyFragment_ViewBinding<T extends DebugMyFragment> implements Unbinder {
  protected T target;

  /**
   * The four click views are kept only so `unbind` can remove their listeners.
   */
  private View editNicknameView;

  private View saveInfoView;

  private View opinionView;

  private View setView;

  public DebugMyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    target.box = finder.findRequiredView(source, R.id.box, "field 'box'");
    // The edit view is looked up once: it is cast to `ImageView` for the `edit` field and the same
    // view carries the `editNickname` click.
    View view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'editNickname'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'", ImageView.class);
    editNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNickname();
      }
    });
    // A click on the view with id `wrap` calls `saveInfo()`.
    view = finder.findRequiredView(source, R.id.wrap, "method 'saveInfo'");
    saveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.opinion, "method 'opinion'");
    opinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opinion();
      }
    });
    view = finder.findRequiredView(source, R.id.set, "method 'set'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.nickname = null;
    target.box = null;
    target.edit = null;

    // The listeners captured `target`; removing them stops the views from keeping the fragment
    // reachable.
    editNicknameView.setOnClickListener(null);
    editNicknameView = null;
    saveInfoView.setOnClickListener(null);
    saveInfoView = null;
    opinionView.setOnClickListener(null);
    opinionView = null;
    setView.setOnClickListener(null);
    setView = null;

    this.target = null;
  }
}
