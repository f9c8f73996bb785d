/*
 * Adapter over a list of order items supplied by the caller, shown in the platform's two-line row:
 * the name on top, then the quantity and the formatted amount. The list is held by reference, so
 * the caller's changes appear after notifyDataSetChanged.
 */
package com.nornelio.app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornelio.api.vo.OrderItem;
import com.nornelio.app.util.PriceFormatter;

import java.util.List;

/**
 * The cart's lines in the settlement list: the dish, and how many for how much.
 */
public class SettlementAdapter extends BaseAdapter {

	private final Activity activity;
	private final List<OrderItem> items;

	public SettlementAdapter(Activity activity, List<OrderItem> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getItem and getView are never reached with it.
		return items == null ? 0 : items.size();
	}

	@Override
	public OrderItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
		// For quantity 2, the second line reads ×2, then two spaces and ￥, then PriceFormatter's
		// text for getAmount.
		OrderItem item = items.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(item.getName());
		((TextView) view.findViewById(android.R.id.text2)).setText("×" + item.getQuantity() + "  ￥"
				+ PriceFormatter.format(item.getAmount()));
		return view;
	}
}
