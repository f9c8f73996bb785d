/*
 * Binds the twelve views of a coupon row into a CouponViewHolder and nulls them again on reset.
 * inject looks up each id under source, checks and casts the view to the field's type, and stores
 * it. reset clears the same fields in the same order, so both lists must stay in step when a field
 * is added.
 */
package com.nornelio.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class CouponAdapter$CouponViewHolder$$ViewInjector<T extends com.nornelio.app.ui.adapter.CouponAdapter$CouponViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        // mainArea is typed View, so it is stored straight from the lookup without a cast.
        target.mainArea = (View) finder.findRequiredView(source, 2131558565, "field 'mainArea'");
        // Each description string goes into the error raised when the view is missing or has the
        // wrong type, so it should keep naming its field.
        target.textView11 = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558719, "field 'textView11'"), 2131558719, "field 'textView11'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558515, "field 'name'"), 2131558515, "field 'name'");
        target.amount = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558786, "field 'amount'"), 2131558786, "field 'amount'");
        target.usageCondition = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558547, "field 'usageCondition'"), 2131558547, "field 'usageCondition'");
        target.date = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558780, "field 'date'"), 2131558780, "field 'date'");
        target.hasUsed = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558789, "field 'hasUsed'"), 2131558789, "field 'hasUsed'");
        // isSelected has no explicit cast because castView infers ImageView from the field type.
        target.isSelected = finder.castView((View) finder.findRequiredView(source, 2131558652, "field 'isSelected'"), 2131558652, "field 'isSelected'");
        target.propertyName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558787, "field 'propertyName'"), 2131558787, "field 'propertyName'");
        target.tasteTag = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558790, "field 'tasteTag'"), 2131558790, "field 'tasteTag'");
        target.mUseRule = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558788, "field 'mUseRule'"), 2131558788, "field 'mUseRule'");
        target.mTextUseRule = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558791, "field 'mTextUseRule'"), 2131558791, "field 'mTextUseRule'");
    }

    /**
     * Leaves the holder with no view references once it is unbound.
     */
    @Override
    public void reset(T target) {
        target.mainArea = null;
        target.textView11 = null;
        target.name = null;
        target.amount = null;
        target.usageCondition = null;
        target.date = null;
        target.hasUsed = null;
        target.isSelected = null;
        target.propertyName = null;
        target.tasteTag = null;
        target.mUseRule = null;
        target.mTextUseRule = null;
    }
}
