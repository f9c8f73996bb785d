package com.nornelio.common.widget;

import android.view.View;

/**
 * The error page's reload button: hides the error page, shows the web view again and reloads it.
 */
class ReloadClickListener implements View.OnClickListener {

    private final CmWebView mCmWebView;

    ReloadClickListener(CmWebView cmWebView) {
        mCmWebView = cmWebView;
    }

    @Override
    public void onClick(View v) {
        mCmWebView.mErrorPage.setVisibility(View.GONE);
        mCmWebView.mWebviewLayout.setVisibility(View.VISIBLE);
        mCmWebView.mWebView.reload();
    }
}
