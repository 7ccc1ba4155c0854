/*
 * Shows a web page in a WebView under a toolbar whose title comes from the intent. onCreate reads
 * the title and url extras, then sets up the toolbar so its back arrow finishes the activity. It
 * then calls initView, which configures the WebView and loads url. A ProgressDialog is built with
 * a loading message.
 */
package com.ralveno.ringshow.ui.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.utils.UIUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProtocolActivity extends BaseLoadDataActivity implements View.OnClickListener {

    private WebView mWebView;


    //协议网址
    private String url;
    private ProgressDialog dialog;
    private Toolbar tl_toolbar;
    private TextView tv_title;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_act);
        // Both extras are read without a default: the title goes straight into tv_title and the
        // url into loadUrl.
        title=getIntent().getStringExtra("title");
        url=getIntent().getStringExtra("url");
        dialog = new ProgressDialog(ProtocolActivity.this);
        dialog.setMessage(UIUtils.getString(R.string.loading_data));
        mWebView = findViewById(R.id.webview);

        tl_toolbar = findViewById(R.id.tl_toolbar);
        tv_title = findViewById(R.id.tv_title);
        tl_toolbar.setVisibility(View.VISIBLE);

        tl_toolbar.setBackgroundColor(Color.parseColor("#7414FF"));
        tl_toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        tv_title.setText(title);

        initView();

    }

    private void initView() {
        WebSettings webSettings = mWebView.getSettings();

//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

//设置自适应屏幕，两者合用
        webSettings.setSupportZoom(true);
        // Pinch zoom with built-in controls, plus a single-column layout and overview mode, so the
        // page opens zoomed out to fit the screen width.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//排版适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app; both callbacks only defer to the default behaviour.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        // Loads whatever url the intent carried, after all settings above are applied.
        mWebView.loadUrl(url);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onRefreshBegin(PtrFrameLayout pFullRefreshFrame) {

    }


}
