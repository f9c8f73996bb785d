/*
 * Binds TasteMerchantActivity's six view fields after the base activity's own fields, and clears
 * them in the same order. inject and reset each call the BaseActivity injector first, so base
 * fields are handled before these. Any of these ids missing from source makes inject fail with a
 * message naming the field.
 */
package com.nornelio.app.ui.taste;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class TasteMerchantActivity$$ViewInjector<T extends TasteMerchantActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.picture, "field 'mPicture'");
        target.mPicture = finder.castView(view, R.id.picture, "field 'mPicture'");
        view = finder.findRequiredView(source, R.id.head_pic, "field 'mHeadPic'");
        target.mHeadPic = finder.castView(view, R.id.head_pic, "field 'mHeadPic'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.summary, "field 'mSummary'");
        target.mSummary = finder.castView(view, R.id.summary, "field 'mSummary'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        // The view is cast to WebView, the field's declared type, so the layout's web_view must be
        // a WebView or a subclass of it.
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    }

    @Override
    public void reset(T target) {
        // The base fields are cleared before this activity's own fields.
        super.reset(target);

        target.mPicture = null;
        target.mHeadPic = null;
        target.mName = null;
        target.mSummary = null;
        target.mTitle = null;
        target.mWebView = null;
    }
}
