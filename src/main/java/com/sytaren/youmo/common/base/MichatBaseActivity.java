/*
 * Runs a fixed creation sequence for every screen: beforeCreate, the framework onCreate, no window
 * title, getIntentData, the content view, ButterKnife binding, then initView and initData. When
 * hasTitleBar is true, the layout sits below a TitleBarView in a vertical container, and a click
 * on the bar's back button finishes the screen. It also offers a shared loading dialog, short
 * toasts and string lookup.
 */
package com.sytaren.youmo.common.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

/** Base of the screens: layout, optional title bar, ButterKnife, then initView and initData. */
public abstract class MichatBaseActivity extends AppCompatActivity implements TitleBarView.TitleBarCall {
    protected TitleBarView titleBar;
    private ProgressDialog loading;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclasses can act before the framework restores state.
        beforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getIntentData();
        if (hasTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new TitleBarView(this);
            titleBar.setCenterText(getBarTitle());
            titleBar.setTitleBarCall(this);
            root.addView(titleBar);
            View content = getLayoutInflater().inflate(getLayoutResId(), root, false);
            // A height of 0 with weight 1 lets the content fill whatever space the title bar
            // leaves.
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        } else {
            setContentView(getLayoutResId());
        }
        // Binding comes after setContentView so the views exist, and before initView, which uses
        // them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void beforeCreate(Bundle savedInstanceState) {
    }

    protected void getIntentData() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected boolean hasTitleBar() {
        return true;
    }

    protected String getBarTitle() {
        return "";
    }

    protected void setImmersive(int color, boolean lightText) {
        // The status bar color is set only on API 21 and up; older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    @Override
    public void left_1_click() {
        finish();
    }

    public void right_1_click() {
    }

    public void showLoading(String message) {
        // A single non-cancelable dialog is created on first use and then reused, so later calls
        // only change its message.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.setMessage(message);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public String getResourceString(int id) {
        return getResources().getString(id);
    }
}
