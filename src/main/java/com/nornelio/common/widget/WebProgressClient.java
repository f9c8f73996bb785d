package com.nornelio.common.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress in the CmWebView's progress bar, hiding it once the page is
 * complete.
 */
class WebProgressClient extends WebChromeClient {

    private final CmWebView mCmWebView;

    WebProgressClient(CmWebView cmWebView) {
        mCmWebView = cmWebView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mCmWebView.mProgress.setProgress(newProgress);
        mCmWebView.mProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
