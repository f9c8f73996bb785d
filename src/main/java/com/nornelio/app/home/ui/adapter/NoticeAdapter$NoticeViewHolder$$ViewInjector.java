/*
 * Binds NoticeAdapter.NoticeViewHolder's six fields to views in a notice row and clears them.
 * inject finds main_area, type, title, time, content and divider, casting type and the three text
 * fields while mainArea and divider stay plain Views; reset nulls all six.
 */
package com.nornelio.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class NoticeAdapter$NoticeViewHolder$$ViewInjector<T extends NoticeAdapter.NoticeViewHolder> implements ButterKnife.Injector<T> { 
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) { 
        View view; 
        view = finder.findRequiredView(source, R.id.main_area, "field 'mainArea'");
        target.mainArea = view; 
        view = finder.findRequiredView(source, R.id.type, "field 'type'");
        target.type = finder.castView(view, R.id.type, "field 'type'"); 
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'"); 
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'"); 
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'"); 
        // divider must be found here, because the holder's constructor reads its layout params
        // right after inject returns.
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view; 
    }

    @Override public void reset(T target) { 
        target.mainArea = null; 
        target.type = null; 
        target.title = null; 
        target.time = null; 
        target.content = null; 
        target.divider = null; 
    }
}
