/*
 * Plain holder, not a RecyclerView one, that UserAddressAdapter.getView stores as a row view's
 * tag, so a row's three views are looked up only when it is first inflated.
 */
package com.nornelio.app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

public class UserAddressAdapter$ViewHolder {
    @InjectView(R.id.nameAndPhone)
    TextView nameAndPhone;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.edit)
    ImageButton edit;

    public UserAddressAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
