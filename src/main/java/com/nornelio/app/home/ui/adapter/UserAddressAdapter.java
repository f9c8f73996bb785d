/*
 * Shows the user's addresses in ListView rows from item_address, each with name and phone, the
 * address, and an edit button. setAddressList supplies the list; addAddress, changeAddress and
 * deleteAddress change it in place and call notifyDataSetChanged. The edit button starts
 * EditAddressActivity for a result with the row's position and address.
 */
package com.nornelio.app.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.EditAddressActivity;

import java.util.List;

public class UserAddressAdapter extends BaseAdapter {

    private List<UserAddress> mAddressList;
    private Context context;

    public UserAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the reference without notifying the list view; the add, change and delete methods
     * later modify this same list.
     */
    public void setAddressList(List<UserAddress> addressList) {
        mAddressList = addressList;
    }

    /**
     * setAddressList must have been given a modifiable list first; with no list set this throws.
     */
    public void addAddress(UserAddress userAddress) {
        mAddressList.add(userAddress);
        notifyDataSetChanged();
    }

    public void changeAddress(int position, UserAddress userAddress) {
        mAddressList.set(position, userAddress);
        notifyDataSetChanged();
    }

    /**
     * Removes by index, so every later row moves up one position.
     */
    public void deleteAddress(int position) {
        mAddressList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAddressList == null ? 0 : mAddressList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAddressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with false applies the parent's layout params without attaching
            // the view yet.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final UserAddress userAddress = mAddressList.get(position);
        // Name and phone are joined with a single space on one line.
        holder.nameAndPhone.setText(userAddress.getName() + " " + userAddress.getPhone());
        holder.address.setText(userAddress.getAddress());
        // Set on every bind so a recycled row edits the address it now shows. context must be an
        // Activity for the cast inside; the edit screen's result (request code 2) updates the row.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).startActivityForResult(EditAddressActivity.getIntent(context, position, userAddress), EditAddressActivity.EDIT_ADDRESS_REQUEST);
            }
        });

        return convertView;
    }

    /**
     * Filled by ButterKnife from the annotated ids when constructed; fields are package-private so
     * the view injector can assign them.
     */
    public static class ViewHolder {

        @InjectView(R.id.name_and_phone)
        TextView nameAndPhone;

        @InjectView(R.id.address)
        TextView address;

        @InjectView(R.id.edit)
        ImageButton edit;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
