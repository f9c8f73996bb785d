/*
 * List adapter that shows one row per UserAddress: name and phone joined by a space, the address,
 * and an edit button whose listener receives this adapter and that address. Rows are inflated once
 * and reused through a holder kept in the view's tag.
 */
package com.nornelio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.R;

import java.util.List;

public class UserAddressAdapter extends BaseAdapter {

	Context context;
	private List<UserAddress> addresses;
	private boolean enabled = true;

	public UserAddressAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Does not call notifyDataSetChanged, so a list already on screen only shows the new addresses
	 * after the caller notifies.
	 */
	public void setAddresses(List<UserAddress> addresses) {
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses == null ? 0 : addresses.size();
	}

	@Override
	public Object getItem(int i) {
		return addresses.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		UserAddressAdapter$ViewHolder holder;
		// A null convertView means a new row: inflate, build the holder and tag it; otherwise the
		// tag is the holder built when that view was first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_user_address, viewGroup, false);
			holder = new UserAddressAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (UserAddressAdapter$ViewHolder) convertView.getTag();
		}

		final UserAddress address = addresses.get(i);

		holder.nameAndPhone.setText(address.getName() + " " + address.getPhone());
		holder.address.setText(address.getAddress());

		holder.edit.setOnClickListener(new EditAddressClickListener(this, address));
        // Applied on every getView, so a reused row never keeps a stale enabled state.
        convertView.setEnabled(enabled);
        return convertView;
	}

    /**
     * Only stored; rows change state when next drawn through getView, since no notify is made
     * here.
     */
    public void setItemsEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
