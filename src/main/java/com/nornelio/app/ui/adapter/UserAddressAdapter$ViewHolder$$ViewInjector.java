/*
 * Fills the three view fields of a UserAddressAdapter$ViewHolder, nameAndPhone, address and edit,
 * from an address row by resource id, casting each to its declared type, and nulls them in reset.
 * The holder's constructor reaches inject through ButterKnife.inject.
 */
package com.nornelio.app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserAddressAdapter$ViewHolder$$ViewInjector<T extends com.nornelio.app.ui.adapter.UserAddressAdapter$ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // All three views are required, so a row layout missing any of these ids, or holding a
        // different widget type there, makes inject throw.
        View view;
        view = finder.findRequiredView(source, 2131558773, "field 'nameAndPhone'");
        target.nameAndPhone = (TextView) finder.castView(view, 2131558773, "field 'nameAndPhone'");
        view = finder.findRequiredView(source, 2131558516, "field 'address'");
        target.address = (TextView) finder.castView(view, 2131558516, "field 'address'");
        view = finder.findRequiredView(source, 2131558774, "field 'edit'");
        target.edit = (ImageButton) finder.castView(view, 2131558774, "field 'edit'");
    }

    @Override
    public void reset(T target) {
        target.nameAndPhone = null;
        target.address = null;
        target.edit = null;
    }
}
