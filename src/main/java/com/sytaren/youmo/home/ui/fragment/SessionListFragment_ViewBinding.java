/*
 * Looks up the session list fragment's views in the given source through the Finder, stores them
 * on the target's fields, and attaches click listeners that forward to target.onViewClicked on
 * seven of them. All binding happens at once in the constructor. Each clickable view is also kept
 * in a private field so unbind can detach its listener after the target's own fields have been
 * nulled. unbind clears the eleven view fields, removes the seven listeners and drops the target,
 * so a second call throws.
 */
package com.sytaren.youmo.home.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.sytaren.youmo.R;

public class SessionListFragment_ViewBinding<T extends SessionListFragment> implements Unbinder {
  /**
   * The bound fragment, set first in the constructor and nulled last in unbind; unbind treats null
   * here as the sign that bindings were already cleared.
   */
  protected T target;

  /**
   * Holds the goto_setting view only so unbind can remove its click listener; the other view
   * fields below do the same for their own ids.
   */
  private View view2131756577;

  private View view2131756578;

  private View view2131756529;

  private View view2131756530;

  private View view2131756526;

  private View view2131756527;

  private View view2131756528;

  public SessionListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup: the quoted description names the field and method for the error raised
    // when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.goto_setting, "field 'gotoSetting' and method 'onViewClicked'");
    target.gotoSetting = finder.castView(view, R.id.goto_setting, "field 'gotoSetting'", RoundButton.class);
    view2131756577 = view;
    // Every clickable view forwards to the same onViewClicked, which has to tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_persionhint, "field 'tvPersionhint' and method 'onViewClicked'");
    target.tvPersionhint = finder.castView(view, R.id.tv_persionhint, "field 'tvPersionhint'", TextView.class);
    view2131756578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no click handler, so they are found and cast in one step and no extra
    // reference is kept for unbind.
    target.noticeLayout = finder.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", RelativeLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llNet = finder.findRequiredViewAsType(source, R.id.ll_net, "field 'llNet'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic' and method 'onViewClicked'");
    target.tvDynamic = finder.castView(view, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    view2131756529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_visitor, "field 'tvVisitor' and method 'onViewClicked'");
    target.tvVisitor = finder.castView(view, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    view2131756530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_honey, "field 'tvHoney' and method 'onViewClicked'");
    target.tvHoney = finder.castView(view, R.id.tv_honey, "field 'tvHoney'", TextView.class);
    view2131756526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view2131756527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view2131756528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works in a fixed order: the target's fields, then the listeners, then the target itself, so
   * that the null check at the top stops a second call before it can reach the already nulled view
   * fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gotoSetting = null;
    target.tvPersionhint = null;
    target.noticeLayout = null;
    target.recyclerView = null;
    target.webview = null;
    target.llNet = null;
    target.tvDynamic = null;
    target.tvVisitor = null;
    target.tvHoney = null;
    target.tvFollow = null;
    target.tvFans = null;

    // The saved references are used because the target's matching fields were nulled just above.
    view2131756577.setOnClickListener(null);
    view2131756577 = null;
    view2131756578.setOnClickListener(null);
    view2131756578 = null;
    view2131756529.setOnClickListener(null);
    view2131756529 = null;
    view2131756530.setOnClickListener(null);
    view2131756530 = null;
    view2131756526.setOnClickListener(null);
    view2131756526 = null;
    view2131756527.setOnClickListener(null);
    view2131756527 = null;
    view2131756528.setOnClickListener(null);
    view2131756528 = null;

    // Marks the binding as cleared; any later unbind call fails at the check at the top.
    this.target = null;
  }
}
