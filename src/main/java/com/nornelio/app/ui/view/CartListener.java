package com.nornelio.app.ui.view;

/**
 * Told by the cart bar when the cart changes and when its order button ("下单"/"预订") is tapped.
 */
public interface CartListener {

	void onCartChanged();

	void onCartBookOrder();
}
