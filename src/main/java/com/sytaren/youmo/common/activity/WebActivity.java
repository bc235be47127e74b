/*
 * Hosts a WebView with JavaScript enabled and uses its own title bar instead of the base one. The
 * "title" extra is shown first, and the page's own title replaces it only when that extra is
 * empty. An optional "righttitle" appears on the right, and a progress bar follows loading and
 * hides at 100. The title back button and the system back key both step back through the page
 * history first, and close the screen only when no history is left.
 */
package com.sytaren.youmo.common.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;

/**
 * Shows a web page (the "url" extra) under a title bar: the "title" extra (or the page's own
 * title), back (a page back, or closes at the first page), close and reload.
 */
public class WebActivity extends MichatBaseActivity {

    WebView webView;
    ImageView ivTitleGoback;
    ImageView ivTitleClose;
    TextView tvTitle;
    TextView tvReghttitle;
    ImageView ivReload;
    RelativeLayout rlWebviewTitle;
    ProgressBar webviewprogress;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        final String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        String rightTitle = getIntent().getStringExtra("righttitle");
        if (!TextUtils.isEmpty(rightTitle)) {
            tvReghttitle.setText(rightTitle);
            tvReghttitle.setVisibility(View.VISIBLE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                webviewprogress.setProgress(progress);
                // The bar stays visible below 100 and hides when loading completes.
                webviewprogress.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The captured extra decides this, so a page never overwrites a title that was
                // passed in.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_goback:
                onBackPressed();
                break;
            case R.id.iv_title_close:
                finish();
                break;
            case R.id.iv_reload:
                webView.reload();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Both the title back button and the hardware back key come through here.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
