/*
 * Wires every public view field of ProductView to the view found by id in the source. Each lookup
 * is required, and each view is cast to its field's declared type. A layout view of the wrong
 * class therefore fails during inject, and the field name appears in the message. The fields are
 * filled in the order the class declares them. Reset nulls the same eighteen fields, so after it
 * the row holds no references to its old views and must be injected again before bindViews runs.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ProductView$$ViewInjector<T extends ProductView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558565, "field 'mainArea'");
    target.mainArea = finder.castView(view, 2131558565, "field 'mainArea'");
    view = finder.findRequiredView(source, 2131558703, "field 'picture'");
    target.picture = finder.castView(view, 2131558703, "field 'picture'");
    view = finder.findRequiredView(source, 2131558515, "field 'name'");
    target.name = finder.castView(view, 2131558515, "field 'name'");
    view = finder.findRequiredView(source, 2131558579, "field 'soldCount'");
    target.soldCount = finder.castView(view, 2131558579, "field 'soldCount'");
    view = finder.findRequiredView(source, 2131558829, "field 'main'");
    target.main = finder.castView(view, 2131558829, "field 'main'");
    view = finder.findRequiredView(source, 2131558543, "field 'tags'");
    target.tags = finder.castView(view, 2131558543, "field 'tags'");
    view = finder.findRequiredView(source, 2131558825, "field 'price'");
    target.price = finder.castView(view, 2131558825, "field 'price'");
    view = finder.findRequiredView(source, 2131558632, "field 'restCount'");
    target.restCount = finder.castView(view, 2131558632, "field 'restCount'");
    view = finder.findRequiredView(source, 2131558820, "field 'subtract'");
    target.subtract = finder.castView(view, 2131558820, "field 'subtract'");
    view = finder.findRequiredView(source, 2131558789, "field 'quantity'");
    target.quantity = finder.castView(view, 2131558789, "field 'quantity'");
    view = finder.findRequiredView(source, 2131558821, "field 'add'");
    target.add = finder.castView(view, 2131558821, "field 'add'");
    view = finder.findRequiredView(source, 2131558834, "field 'aheadOfTime'");
    target.aheadOfTime = finder.castView(view, 2131558834, "field 'aheadOfTime'");
    view = finder.findRequiredView(source, 2131558833, "field 'deal'");
    target.deal = finder.castView(view, 2131558833, "field 'deal'");
    view = finder.findRequiredView(source, 2131558832, "field 'originalPrice'");
    target.originalPrice = finder.castView(view, 2131558832, "field 'originalPrice'");
    view = finder.findRequiredView(source, 2131558830, "field 'tomorrowTags'");
    target.tomorrowTags = finder.castView(view, 2131558830, "field 'tomorrowTags'");
    // specialOfferBt and productSpecialView are custom view classes. The layout must declare those
    // classes at these ids, or the cast fails.
    view = finder.findRequiredView(source, 2131558835, "field 'specialOfferBt'");
    target.specialOfferBt = finder.castView(view, 2131558835, "field 'specialOfferBt'");
    view = finder.findRequiredView(source, 2131558836, "field 'btBuyNow'");
    target.btBuyNow = finder.castView(view, 2131558836, "field 'btBuyNow'");
    view = finder.findRequiredView(source, 2131558837, "field 'productSpecialView'");
    target.productSpecialView = finder.castView(view, 2131558837, "field 'productSpecialView'");
  }

  /**
   * Every field that inject set is cleared here, so a field added to one method must be added to
   * the other.
   */
  @Override public void reset(T target) {
    target.mainArea = null;
    target.picture = null;
    target.name = null;
    target.soldCount = null;
    target.main = null;
    target.tags = null;
    target.price = null;
    target.restCount = null;
    target.subtract = null;
    target.quantity = null;
    target.add = null;
    target.aheadOfTime = null;
    target.deal = null;
    target.originalPrice = null;
    target.tomorrowTags = null;
    target.specialOfferBt = null;
    target.btBuyNow = null;
    target.productSpecialView = null;
  }
}
