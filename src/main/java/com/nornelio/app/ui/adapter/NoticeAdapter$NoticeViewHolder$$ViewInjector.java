/*
 * Sets the six NoticeAdapter$NoticeViewHolder fields from their required views in source by id,
 * casting the typed ones, and reset nulls them all. A layout missing any of these ids makes inject
 * fail.
 */
package com.nornelio.app.ui.adapter;

import butterknife.ButterKnife;

public class NoticeAdapter$NoticeViewHolder$$ViewInjector<T extends NoticeAdapter$NoticeViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // mainArea and divider are plain View fields, so they are assigned without castView.
    target.mainArea = finder.findRequiredView(source, 2131558565, "field 'mainArea'");
    target.type = finder.castView(finder.findRequiredView(source, 2131558817, "field 'type'"), 2131558817, "field 'type'");
    target.title = finder.castView(finder.findRequiredView(source, 2131558476, "field 'title'"), 2131558476, "field 'title'");
    target.time = finder.castView(finder.findRequiredView(source, 2131558818, "field 'time'"), 2131558818, "field 'time'");
    target.content = finder.castView(finder.findRequiredView(source, 2131558779, "field 'content'"), 2131558779, "field 'content'");
    target.divider = finder.findRequiredView(source, 2131558819, "field 'divider'");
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
