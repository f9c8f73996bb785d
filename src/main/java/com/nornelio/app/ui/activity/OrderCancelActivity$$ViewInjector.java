/*
 * Binds OrderCancelActivity's reason group, free-text box and two buttons by id after the base
 * bindings, and nulls the same four fields in reset.
 */
package com.nornelio.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class OrderCancelActivity$$ViewInjector<T extends OrderCancelActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        // Each lookup fails, naming the field, if the id is absent or the view has another type.
        target.mRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_cancel_reason, "field 'mRadioGroup'"), R.id.rg_cancel_reason, "field 'mRadioGroup'");

        target.mEtCancelReason = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_cancel_reason, "field 'mEtCancelReason'"), R.id.et_cancel_reason, "field 'mEtCancelReason'");

        target.mCancel = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel, "field 'mCancel'"), R.id.btn_cancel, "field 'mCancel'");

        target.mOk = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_ok, "field 'mOk'"), R.id.btn_ok, "field 'mOk'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields after the base reset releases these four view references.
        super.reset(target);

        target.mRadioGroup = null;

        target.mEtCancelReason = null;

        target.mCancel = null;

        target.mOk = null;
    }
}
