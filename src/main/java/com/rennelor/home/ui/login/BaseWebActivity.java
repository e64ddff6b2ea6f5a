/*
 * Shows a web page inside the app. initView turns on JavaScript and DOM storage, loads the "url"
 * extra after passing it through UrlConfig.route, and sets the toolbar title from each finished
 * page's title. The back arrow and the system back key both go through onBackPressed.
 */
package com.rennelor.home.ui.login;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.api.UrlConfig;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.BasePresenter;

/**
 * 网页：opens the page in the extra "url" (the bank's H5 cashier) and keeps its links inside.
 * Back goes back in the page first.
 */
public class BaseWebActivity extends BaseActivity<BasePresenter> {
    private WebView webView;

    @Override
    protected BasePresenter attachPresenter() {
        // Returns null: this screen has no presenter, and nothing here calls mPresenter.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView() {
        TextView titleTv = findViewById(R.id.title_tv);
        // Calls onBackPressed rather than finish, so the arrow also steps back through the page
        // history.
        findViewById(R.id.back_iv).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                titleTv.setText(view.getTitle());
            }
        });
        webView.loadUrl(UrlConfig.route(getIntent().getStringExtra("url")));
    }

    @Override
    public void onBackPressed() {
        // Leaves the activity only when the WebView has no earlier page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
