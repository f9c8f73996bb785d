/*
 * Binds EditAddressActivity's five form views to its fields and clears them again. inject runs the
 * BaseActivity binder first, then finds each id in source and casts it to the field's type. The
 * quoted field name is what ButterKnife reports when a required view is missing or of the wrong
 * type. reset calls the base reset, then sets the same five fields to null.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class EditAddressActivity$$ViewInjector<T extends com.nornelio.app.home.ui.activity.EditAddressActivity>
    extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view_add_address;
    // The save button is bound from the add_address id, so this form uses the same view ids as the
    // add screen.
    view_add_address = finder.findRequiredView(source, R.id.add_address, "field 'editAddressBtn'");
    target.editAddressBtn = finder.castView(view_add_address, R.id.add_address, "field 'editAddressBtn'");
    View view_name;
    view_name = finder.findRequiredView(source, R.id.name, "field 'nameEt'");
    target.nameEt = finder.castView(view_name, R.id.name, "field 'nameEt'");
    View view_address;
    view_address = finder.findRequiredView(source, R.id.address, "field 'addressTv'");
    target.addressTv = finder.castView(view_address, R.id.address, "field 'addressTv'");
    View view_addressDetail;
    view_addressDetail = finder.findRequiredView(source, R.id.addressDetail, "field 'addressDetailEt'");
    target.addressDetailEt = finder.castView(view_addressDetail, R.id.addressDetail, "field 'addressDetailEt'");
    View view_phone;
    view_phone = finder.findRequiredView(source, R.id.phone, "field 'phoneEt'");
    target.phoneEt = finder.castView(view_phone, R.id.phone, "field 'phoneEt'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.editAddressBtn = null;
    target.nameEt = null;
    target.addressTv = null;
    target.addressDetailEt = null;
    target.phoneEt = null;
  }
}
