/*
 * Backs a ListView of user addresses held in a list the caller supplies. Each row shows name and
 * phone, the address text, and a radio image that is checked when the address id equals
 * selectedAddressId. The edit button opens EditAddressActivity for a result. A row click is passed
 * to the hosting activity only when that activity implements AddressAdapterCallback and
 * isInEditMode is false. addAddress, changeAddress and deleteAddress change the list in place and
 * then refresh the rows, so the caller's own reference to the list sees the same changes.
 */
package com.nornelio.app.home.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.EditAddressActivity;

import java.util.List;

public class AddressAdapter extends BaseAdapter{
    private final Activity context;
    /**
     * Starts at 0, so until setSelectedAddress is called only an address whose id is 0 shows as
     * checked.
     */
    private long selectedAddressId;
    private List<UserAddress> addresses;

    /**
     * This field is read only inside getView, so changing it takes effect on each row the next
     * time that row is bound.
     */
    public boolean isInEditMode = false;

    public AddressAdapter(Activity context, List<UserAddress> addresses) {
        this.context = context;
        this.addresses= addresses;
    }

    public void setSelectedAddress(long selectedAddressId){
        this.selectedAddressId = selectedAddressId;;
    }

    public void addAddress(UserAddress address){
        addresses.add(address);
        notifyDataSetChanged();
    }

    public void changeAddress(int position,UserAddress address){
        addresses.set(position,address);
        notifyDataSetChanged();
    }

    public void deleteAddress(int position){
        addresses.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return addresses==null?0:addresses.size();
    }

    @Override
    public Object getItem(int i) {
        return addresses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        View rowView = view;

        // Recycled rows already carry a ViewHolder in their tag, so inflation and findViewById run
        // only for newly created rows.
        if (rowView == null) {
            final LayoutInflater inflater = context.getLayoutInflater();
            rowView = inflater.inflate(R.layout.item_user_address, parent, false);

            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.nameAndPhone = (TextView) rowView.findViewById(R.id.nameAndPhone);
            viewHolder.address = (TextView) rowView.findViewById(R.id.address);
            viewHolder.isDefault = (ImageView) rowView.findViewById(R.id.isDefault);
            viewHolder.edit = (ImageButton) rowView.findViewById(R.id.editAddress);
            rowView.setTag(viewHolder);
        }

        final ViewHolder holder = (ViewHolder) rowView.getTag();

        final UserAddress address= addresses.get(position);
        if (address != null) {
            holder.nameAndPhone.setText(address.getName() + " " + address.getPhone());
            holder.address.setText(address.getAddress());
            // For example, with selectedAddressId 7 only the row whose address id is 7 gets
            // radio_checked3x, and every other row gets radio_un3x.
            if (selectedAddressId == address.getId()) {
                holder.isDefault.setImageResource(R.drawable.radio_checked3x);
            } else {
                holder.isDefault.setImageResource(R.drawable.radio_un3x);
            }
        }

        // A new listener is set on every bind, so the captured position and address match the
        // row's current data even after the row is recycled. Request code 2 is the code
        // UserAddressActivity's onActivityResult treats as an edit.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivityForResult(EditAddressActivity.getIntent(context, position, address), 2);
            }
        });

        // Rows bound while isInEditMode is true have any earlier row click listener cleared.
        if (!isInEditMode) {
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("onclick", "the whole item");
                    // If the hosting activity does not implement the callback, the click only
                    // writes the log line and nothing else happens.
                    if (context instanceof AddressAdapterCallback) {
                        ((AddressAdapterCallback) context).onAddressClick(address);
                    }
                }
            });
        } else {
            rowView.setOnClickListener(null);
        }

        return rowView;
    }

    /**
     * Holds the four child views of a row, so rebinding a recycled row needs no further view
     * lookups.
     */
    static class ViewHolder {
        protected TextView nameAndPhone;

        protected TextView address;

        protected ImageView isDefault;

        protected ImageButton edit;
    }

    public interface AddressAdapterCallback{
        void onAddressClick(UserAddress address);
    }
}
