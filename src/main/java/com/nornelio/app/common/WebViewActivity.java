/*
 * Shows one web page in a WebView, with a title bar, a progress bar, and an error layout that
 * replaces the page when loading fails. Callers build the launch intent with getIntent or
 * startActivity, which store the title and URL under KEY_TITLE and KEY_URL. onCreate reads both
 * back, wires the views, turns on JavaScript and zoom, and starts loading. The chrome client
 * drives the progress bar, the view client switches to the error layout on failure, and the reload
 * button switches back. Back steps through the WebView history, except on a page whose URL
 * contains "sjwo.htm", which closes the activity.
 */
package com.nornelio.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nornelio.app.R;
import com.nornelio.app.home.util.ShareUtils;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.LogUtil;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    //显示网页的WEBVIEW
    private WebView webView;

    private LinearLayout webviewLayout;
    //网页加载发生错误时的布局
    private LinearLayout errorLayout;
    //重新连接按钮
    private Button reloadButton;

    //进度条
    private ProgressBar progressbar;
    private String httpurl;
    private String titleStr;

    /**
     * Builds, without starting it, the same intent that startActivity launches. The extra keys
     * must match the ones onCreate reads.
     */
    public static Intent getIntent(Context mContext, String title, String httpurl) {
        LogUtil.biz_log("Title:" + title + "   Url:" + httpurl);
        Intent i = new Intent(mContext, WebViewActivity.class);
        i.putExtra(KEY_TITLE, title);
        i.putExtra(KEY_URL, httpurl);
        return i;
    }

    public static void startActivity(Context mContext, String title, String httpurl) {
        LogUtil.biz_log("Title:" + title + "   Url:" + httpurl);
        Intent i = new Intent(mContext, WebViewActivity.class);
        i.putExtra(KEY_TITLE, title);
        i.putExtra(KEY_URL, httpurl);
        mContext.startActivity(i);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void enableJS(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleStr = getIntent().getStringExtra(KEY_TITLE);
        httpurl = getIntent().getStringExtra(KEY_URL);
        setContentView(R.layout.activity_webview);
        progressbar = (ProgressBar) findViewById(R.id.progress);
        webView = (WebView) findViewById(R.id.simple_webview);
        WebSettings webSettings = webView.getSettings();
        webviewLayout = (LinearLayout) findViewById(R.id.webview_layout);
        errorLayout = (LinearLayout) findViewById(R.id.errorPage);
        reloadButton = (Button) findViewById(R.id.reLoad);
        webSettings.setSupportZoom(true);// 支持缩放
        enableJS(webSettings);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.loadUrl(httpurl);
        //监听页面加载进度，更新进度条
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Values below 100 show the bar and move it, and 100 means finished and hides it.
                // For example, 40 shows the bar at 40, and 100 hides it.
                if (newProgress < 100) {
                    // 如果进度条不可见时需要将它变为可见
                    progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                } else
                    progressbar.setVisibility(View.GONE);
                super.onProgressChanged(view, newProgress);
            }
        });
        //监听页面加载错误
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Loading stops and the view is blanked before the error layout is shown, so no
                // partial page is left behind it.
                view.stopLoading();
                view.clearView();
                showErrorPage();
            }
        });
        reloadButton.setOnClickListener(this);
        // Runs last because it needs titleStr and httpurl, which are set at the top of onCreate.
        initTitleBar();
    }


    protected void initTitleBar() {
        // The share button always sends the URL the activity was launched with, not whichever page
        // the user has navigated to since.
        titleBar.setTitleTxt(titleStr);
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.ShareUrl(WebViewActivity.this, httpurl);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. Every other key goes to the base class.
        boolean returnValue = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击的是返回键
            if (webView.canGoBack()) {
                // On a page whose URL contains "sjwo.htm", back closes the activity even when
                // there is history to return to.
                if (webView.getUrl().contains("sjwo.htm")){
                    finish();
                }
                else {
                    webView.goBack();
                }
            } else {

                finish();
            }
        } else
            returnValue = super.onKeyDown(keyCode, event);
        return returnValue;
    }


    @Override
    public void onClick(View v) {
        //重新加载按钮的点击事件
        if (v == reloadButton) {
            //刷新当前的webview
            webView.reload();
            // The reload is requested first and then the normal layout is shown. If the reload
            // fails again, onReceivedError calls showErrorPage once more.
            switchWebViewFromError();
        }
    }

    // ============================================
    // 显示网页链接错误的信息
    // ============================================
    public void showErrorPage() {
        // The two layouts are always toggled as a pair, so only one of them is visible at a time.
        webviewLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    // ============================================
    // 切换到正常网页
    // ============================================
    public void switchWebViewFromError() {
        webviewLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }


}
