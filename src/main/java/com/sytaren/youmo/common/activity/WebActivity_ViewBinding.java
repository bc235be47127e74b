/*
 * Binds WebActivity's web view, title bar views and progress bar from a layout source, then undoes
 * this in unbind. The constructor looks up each required view by id and casts it to the field's
 * type. Clicks on go-back, close, right title and reload go to onViewClicked, which tells them
 * apart by view id. Those four views are kept privately so unbind can remove their listeners after
 * nulling the activity's fields. A second unbind throws because target is already null.
 */
package com.sytaren.youmo.common.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View ivTitleGobackView;
  private View ivTitleCloseView;
  private View tvReghttitleView;
  private View ivReloadView;

  public WebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw, with the quoted field text in the
    // message.
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = finder.findRequiredView(source, R.id.iv_title_goback, "field 'ivTitleGoback' and method 'onViewClicked'");
    target.ivTitleGoback = finder.castView(view, R.id.iv_title_goback, "field 'ivTitleGoback'", ImageView.class);
    ivTitleGobackView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_close, "field 'ivTitleClose' and method 'onViewClicked'");
    target.ivTitleClose = finder.castView(view, R.id.iv_title_close, "field 'ivTitleClose'", ImageView.class);
    ivTitleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This title id comes from the cn.smssdk.gui R class, not this app's R, so the lookup depends
    // on that id being in the inflated layout.
    target.tvTitle = finder.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-hand title text gets a click listener as well as a field.
    view = finder.findRequiredView(source, R.id.tv_reghttitle, "field 'tvReghttitle' and method 'onViewClicked'");
    target.tvReghttitle = finder.castView(view, R.id.tv_reghttitle, "field 'tvReghttitle'", TextView.class);
    tvReghttitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload' and method 'onViewClicked'");
    target.ivReload = finder.castView(view, R.id.iv_reload, "field 'ivReload'", ImageView.class);
    ivReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar layout and the progress bar get only fields, no listeners.
    target.rlWebviewTitle = finder.findRequiredViewAsType(source, R.id.rl_webview_title, "field 'rlWebviewTitle'", RelativeLayout.class);
    target.webviewprogress = finder.findRequiredViewAsType(source, R.id.webview_progress, "field 'webviewprogress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.ivTitleGoback = null;
    target.ivTitleClose = null;
    target.tvTitle = null;
    target.tvReghttitle = null;
    target.ivReload = null;
    target.rlWebviewTitle = null;
    target.webviewprogress = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    ivTitleGobackView.setOnClickListener(null);
    ivTitleGobackView = null;
    ivTitleCloseView.setOnClickListener(null);
    ivTitleCloseView = null;
    tvReghttitleView.setOnClickListener(null);
    tvReghttitleView = null;
    ivReloadView.setOnClickListener(null);
    ivReloadView = null;

    this.target = null;
  }
}
