/*
 * Assigns UserAddressAdapter.ViewHolder's three views: each id is found with findRequiredView,
 * cast to the field's type and stored, and reset nulls all three. The fields are package-private,
 * so this class must sit in the same package as the adapter.
 */
package com.nornelio.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class UserAddressAdapter$ViewHolder$$ViewInjector<T extends UserAddressAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.name_and_phone, "field 'nameAndPhone'");
    target.nameAndPhone = (TextView) finder.castView(view, R.id.name_and_phone, "field 'nameAndPhone'");
    view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = (ImageButton) finder.castView(view, R.id.edit, "field 'edit'");
  }

  public void reset(T target) {
    target.nameAndPhone = null;
    target.address = null;
    target.edit = null;
  }
}
