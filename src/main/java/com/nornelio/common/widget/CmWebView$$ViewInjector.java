/*
 * Binds the progress bar, web view, web view container, reload button and error page of CmWebView
 * by resource id, casting each found view into its field. reset clears all five fields to null.
 */
package com.nornelio.common.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;

public class CmWebView$$ViewInjector<T extends CmWebView> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView raise an error naming the quoted field, so the layout
    // must contain all five ids.
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.webview_layout, "field 'mWebviewLayout'");
    target.mWebviewLayout = finder.castView(view, R.id.webview_layout, "field 'mWebviewLayout'");
    view = finder.findRequiredView(source, R.id.reload, "field 'mReLoad'");
    target.mReLoad = finder.castView(view, R.id.reload, "field 'mReLoad'");
    view = finder.findRequiredView(source, R.id.error_page, "field 'mErrorPage'");
    target.mErrorPage = finder.castView(view, R.id.error_page, "field 'mErrorPage'");
  }

  /**
   * Only the target's references are cleared. The views themselves are left as they are.
   */
  @Override public void reset(T target) {
    target.mProgress = null;
    target.mWebView = null;
    target.mWebviewLayout = null;
    target.mReLoad = null;
    target.mErrorPage = null;
  }
}
