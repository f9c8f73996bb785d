/*
 * Binds AddressActivity's submit button and four input views to their layout ids after the base
 * injector binds its own fields, and nulls the same five fields on reset. Each lookup is required,
 * so a missing id stops injection with an error that names the field. The address field is bound
 * to an id ending in _et but is declared as TextView, so castView accepts any TextView at that id,
 * an EditText included.
 */
package com.nornelio.app.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class AddressActivity$$ViewInjector<T extends AddressActivity>
        extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object
            source) {
        super.inject(finder, target, source);

        // The field-name string is passed twice: once for the error when the view is missing, and
        // once for the error from castView when the view has the wrong type.
        target.addAddressBtn = (Button)
                finder.castView((View) finder.findRequiredView(source,
                        R.id.add_address_btn, "field 'addAddressBtn'"),
                        R.id.add_address_btn, "field 'addAddressBtn'");
        target.nameEt = (EditText)
                finder.castView((View) finder.findRequiredView(source,
                        R.id.address_name_et, "field 'nameEt'"),
                        R.id.address_name_et, "field 'nameEt'");
        target.addressTv = (TextView)
                finder.castView((View) finder.findRequiredView(source,
                        R.id.address_address_et, "field 'addressTv'"),
                        R.id.address_address_et, "field 'addressTv'");
        target.addressDetailEt = (EditText)
                finder.castView((View) finder.findRequiredView(source,
                        R.id.address_detailaddress_et,
                        "field 'addressDetailEt'"),
                        R.id.address_detailaddress_et, "field " +
                                "'addressDetailEt'");
        target.phoneEt = (EditText)
                finder.castView((View) finder.findRequiredView(source,
                        R.id.address_phone_et, "field 'phoneEt'"),
                        R.id.address_phone_et, "field 'phoneEt'");
    }

    @Override
    public void reset(T target) {
        // Parent reset runs first, mirroring inject, and then the five fields drop their view
        // references.
        super.reset(target);

        target.addAddressBtn = null;
        target.nameEt = null;
        target.addressTv = null;
        target.addressDetailEt = null;
        target.phoneEt = null;
    }
}
