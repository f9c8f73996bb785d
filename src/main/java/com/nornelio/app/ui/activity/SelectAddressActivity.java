/*
 * Lists the user's addresses in two groups: those inside the delivery scope are rendered
 * selectable above, and those outside are rendered disabled below under a label. Every onResume
 * fetches the address list and rebuilds both groups through refreshAddressLists, with the id from
 * the intent marking the preselected entry. Choosing an address returns it to the caller and
 * closes the screen. The title bar's right button opens address management, and coming back from
 * there triggers a new fetch through onResume.
 */
package com.nornelio.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.SettlementFacade;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.R;
import com.nornelio.app.service.ServiceFactory;
import com.nornelio.app.common.ListUtils;
import com.nornelio.app.ui.adapter.AddressSelectListener;
import com.nornelio.app.ui.adapter.SelectableAddressAdapter;
import com.nornelio.app.ui.adapter.UserAddressAdapter;
import com.nornelio.app.util.LinearLayoutFiller;
import com.nornelio.common.basic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送范围内的地址在上面显示，供用户选择 配送范围外的地址在下面显示，用户可以看到但不能被选中订单参考地址进行配送
 */
public class SelectAddressActivity extends BaseActivity implements
		AddressSelectListener {

	@InjectView(R.id.line_address_not_exceed)
	LinearLayout mLinearAddressNotExceed;

	@InjectView(R.id.tv_exceed)
	TextView mTvExceed;

	@InjectView(R.id.line_address_exceed)
	LinearLayout mLinearAddressExceed;

	/**
	 * Read from the intent as an int and widened to long; 0 when the extra is absent.
	 */
	private long selectedAddressId;

	/**
	 * Holds the last non-empty list from the server; it is null until then and keeps its old value
	 * when a fetch returns an empty list.
	 */
	List<UserAddress> addresses;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903094);

		ButterKnife.inject(this);

		selectedAddressId = getIntent().getIntExtra(
				"SELECTED_ADDRESS_ID", 0);
		titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(SelectAddressActivity.this,
						AddressManageActivity.class);
				startActivity(intent);

			}
		});
	}

	void refreshAddressLists() {
		// Covers the state before any non-empty fetch. Only the label is hidden here, so both
		// containers keep whatever rows an earlier fill left in them.
		if (ListUtils.size(addresses) == 0) {
			mTvExceed.setVisibility(View.GONE);
			return;
		}

		List<UserAddress> exceeded = new ArrayList<UserAddress>();
		List<UserAddress> notExceeded = new ArrayList<UserAddress>();

		// Partitions by isExceedDeliverScope and keeps server order within each group. For
		// example, [A in, B out, C in] gives notExceeded [A, C] and exceeded [B].
		for (UserAddress address : addresses) {
			if (address.isExceedDeliverScope()) {
				exceeded.add(address);
			} else {
				notExceeded.add(address);
			}
		}

		SelectableAddressAdapter selectableAddressAdapter = new SelectableAddressAdapter(
				this, notExceeded);
		// Marks the row whose id matches the one passed in the intent.
		selectableAddressAdapter.setSelectedId(selectedAddressId);
		LinearLayoutFiller.fill(mLinearAddressNotExceed,
				selectableAddressAdapter);

		// With nothing out of scope, the lower container is emptied and its label hidden, so rows
		// from an earlier refresh don't linger.
		if (ListUtils.size(exceeded) == 0) {
			mTvExceed.setVisibility(View.GONE);
			mLinearAddressExceed.removeAllViews();
		} else {
			mTvExceed.setVisibility(View.VISIBLE);
			UserAddressAdapter addressAdapter = new UserAddressAdapter(this);
			addressAdapter.setAddresses(exceeded);
			// Rows outside the scope are displayed with their items disabled.
			addressAdapter.setItemsEnabled(false);
			LinearLayoutFiller.fill(mLinearAddressExceed, addressAdapter);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		showProgressDialog("");
		ServiceFactory.create(SettlementFacade.class).getAddress(
				new MobileCallback<List<UserAddress>>(this) {
					public void onResult(List<UserAddress> userAddresses) {
						// An empty response keeps the previous list, so earlier addresses stay on
						// screen; refreshAddressLists runs either way.
						if (userAddresses.size() > 0) {
							addresses = userAddresses;
						}
						refreshAddressLists();
					}
				});

	}

	@Override
	public void onAddressSelected(UserAddress address) {
		Intent data = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("userAddress", address);
		data.putExtras(bundle);
		// Uses result code 1 rather than RESULT_OK, and puts the address under the key
		// "userAddress"; callers must check for that code and read that key.
		setResult(1, data);
		finish();

	}
}
