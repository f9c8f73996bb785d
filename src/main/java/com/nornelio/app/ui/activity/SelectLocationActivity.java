/*
 * Chooses the delivery location that the home screen works from. It shows the current located
 * address, and for logged-in users their saved addresses near that location. It also shows a
 * history list backed by the "history_address" preference, which is loaded into a static queue in
 * onCreate and written back in onPause. Picking an address asks the server for the nearest city,
 * attaches that city, stores the address in DistanceFormatter and opens the home screen. Tapping
 * the location row clears the stored address instead, while search, city choice and address
 * management each open their own screen.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.facade.SettlementFacade;
import com.nornelio.api.vo.CityInfo;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.R;
import com.nornelio.app.account.LoginNavigator;
import com.nornelio.app.common.ListUtils;
import com.nornelio.app.service.ServiceFactory;
import com.nornelio.app.util.DistanceFormatter;
import com.nornelio.app.util.LinearLayoutFiller;
import com.nornelio.app.ui.HomeTabActivity;
import com.nornelio.app.ui.adapter.AddressSelectListener;
import com.nornelio.app.ui.adapter.SelectableAddressAdapter;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.PreferenceUtils;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

/**
 * 选择地址
 */
public class SelectLocationActivity extends BaseActivity implements View.OnClickListener, AddressSelectListener
{

    @InjectView(R.id.position)
    public View location;
    
    @InjectView(R.id.position_name)
    public TextView currentLocation;

    @InjectView(R.id.search)
    EditText searchText;
    
    @InjectView(R.id.ivretuan)
    View titleLeftBtn;

    @InjectView(R.id.line_history_address)
    LinearLayout historyAddress;

    @InjectView(R.id.tv_my_address_tv)
    TextView mMyAddressTv;

    @InjectView(R.id.line_my_address)
    LinearLayout mMyAddress;

	@InjectView(R.id.ll_choice_city)
	View mSelectCity;

	@InjectView(R.id.tv_city_name)
	TextView mCityName;
    
    /**
     * Static, so it is shared across instances and outlives this activity. onCreate replaces it
     * only when the preference holds JSON; otherwise a queue already built stays in use.
     */
    public static Queue<UserAddress> historyQueue;

    /**
     * 当前正在使用的地址
     */
    long currentAddressId;

    SelectableAddressAdapter historyAdapter;

    public static void start(Context context)
    {
        context.startActivity(new Intent(context, SelectLocationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_location);

        ButterKnife.inject(this);
        
        // Id of the address stored in DistanceFormatter, or 0 when none is stored, for example
        // after the location row cleared it.
        currentAddressId = DistanceFormatter.getInstance().getCurrentAddress() != null
                        ? DistanceFormatter.getInstance().getCurrentAddress().getId()
                        : 0;
        bindListeners();
        // Without a location, the label is set to empty text.
        if (DistanceFormatter.getInstance().getLocation() != null)
        {
            currentLocation.setText(DistanceFormatter.getInstance().getLocation().getAddress());
        }
        else
        {
            currentLocation.setText("");
        }
        try
        {
            String json = PreferenceUtils.getString(this, "history_address", "");
            if (!TextUtils.isEmpty(json))
            {
                // A malformed stored value makes parsing throw, which sends control to the catch
                // below.
                historyQueue = new ArrayDeque<UserAddress>(JSON.parseArray(json, UserAddress.class));
            }
            if (historyQueue == null)
            {
                // 5 is only ArrayDeque's initial capacity, not a limit on its size.
                historyQueue = new ArrayDeque<UserAddress>(5);
            }
        } catch (Exception e)
        {
            // Dropping the stored value lets the next onCreate start from an empty history instead
            // of failing again; the exception message is shown as a toast.
            PreferenceUtils.remove(this, "history_address");
            showToast(e.getMessage(), Toast.LENGTH_SHORT);
        }
        if (!LoginNavigator.isLoggedIn())
        {
            // Logged-out users get an empty right button text, and bindListeners also skips its
            // click handler for them.
            titleBar.setRightTxtBtn("");
        }

		// getCurrentCity is dereferenced directly, so DistanceFormatter must hold a city before
		// this screen opens.
		mCityName.setText(DistanceFormatter.getInstance().getCurrentCity().getName());

		// The search box isn't focusable, so a tap fires onClick and opens the search screen
		// instead of raising a keyboard.
		searchText.setFocusable(false);
        searchText.setOnClickListener(this);

    }

    /**
     * Fills the history container with a listener that routes a row click to onAddressSelected,
     * the same path that saved addresses take.
     */
    private void loadHistory()
    {
        SelectableAddressAdapter.ItemsListener historyItemsListener = new SelectableAddressAdapter.ItemsListener()
        {
            public void onPositionClick(UserAddress address)
            {
                onAddressSelected(address);
            }
        };

        LinearLayoutFiller.fill(historyAddress, historyItemsListener);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Saved addresses are fetched only when the user is logged in and a location exists,
        // because the request is keyed by that location's geo point.
        if (LoginNavigator.isLoggedIn() && DistanceFormatter.getInstance().getLocation() != null)
        {
            // doInBackground makes the blocking getAddressSync call off the main thread, and
            // onPostExecute then updates the views on the main thread.
            new AsyncTask<Void, Void, EntityResult<List<UserAddress>>>()
            {
                @Override
                protected void onPostExecute(EntityResult<List<UserAddress>> listEntityResult)
                {
                    closePregressDialog();
                    // The label shows when the result holds no addresses and is hidden otherwise.
                    mMyAddressTv.setVisibility(ListUtils.size(listEntityResult.getData()) == 0
                                    ? View.VISIBLE
                                    : View.GONE);
					try {
						// Any exception while filling, such as data that is null, is caught and
						// shown as a toast.
						LinearLayoutFiller.fill(mMyAddress, (AddressSelectListener) SelectLocationActivity.this, 3, listEntityResult.getData().toArray(new UserAddress[]{}));
					}catch (Exception e) {
						ToastUtils.showToast(getApplicationContext(), "网络繁忙，请稍后重试");
					}

                }

                @Override
                protected EntityResult<List<UserAddress>> doInBackground(Void... voids)
                {
                    return ServiceFactory.create(SettlementFacade.class).getAddressSync(
                                    DistanceFormatter.getInstance().getLocation().toGeo());
                }
            }.execute(new Void[0]);
        }
        else
        {
            // When logged out or without a location, the label stays hidden and the saved-address
            // container is not refilled.
            mMyAddressTv.setVisibility(View.GONE);
        }
        
        // History is reloaded on every resume, whether or not the user is logged in.
        loadHistory();
    }
    
	@Override
	protected void onPause() {
		super.onPause();
		try
		{
			// The true flag asks fastjson for pretty formatting. A failure here is only printed,
			// leaving the previously stored value in place.
			PreferenceUtils.putString(this, "history_address", JSON.toJSONString(historyQueue, true));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

    private void bindListeners()
    {
        location.setOnClickListener(this);
        titleLeftBtn.setOnClickListener(this);
        // Address management is reachable only for logged-in users; when logged out, the right
        // button has no handler.
        if(LoginNavigator.isLoggedIn()) {
			titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(SelectLocationActivity.this, AddressManageActivity.class);
					startActivity(intent);

				}
			});
		}

		mSelectCity.setOnClickListener(this);
    }

    @Override
    public void onAddressSelected(final UserAddress address)
    {
        // 加载靠近当前所选地址的城市
        ServiceFactory.create(AddressFacade.class).getNearstCity(address.getLatitude(), address.getLongitude(),
                        new MobileCallback<CityInfo>(this)
                        {
                            public void onResult(CityInfo info)
                            {
                                if (info != null && info.getNearstCity() != null)
                                {
                                    // The nearest city is attached to the address before the
                                    // address is stored in DistanceFormatter.
                                    address.setCity(info.getNearstCity());
                                    
                                    DistanceFormatter.getInstance().setCurrentAddress(address);

                                    Intent intent = new Intent(SelectLocationActivity.this, HomeTabActivity.class);
                                    startActivity(intent);
                                    // Finishing here keeps this screen off the back stack after a
                                    // successful pick.
                                    finish();
                                }
                                else
                                {
                                    // A missing city and a request error both show the
                                    // out-of-range message, and the screen stays open.
                                    showToast(R.string.address_out_of_range, Toast.LENGTH_SHORT);
                                }
                            }

                            public void onError(boolean offline, ResultCode errorCode)
                            {
                                showToast(R.string.address_out_of_range, Toast.LENGTH_SHORT);
                            }
                        });
    }

    @Override
    public void onClick(View v)
    {
		switch (v.getId()) {
			case R.id.position:
				// Storing null clears any chosen address. The cast selects the UserAddress
				// overload, which a bare null could not pick.
				DistanceFormatter.getInstance().setCurrentAddress((UserAddress) null);
				Intent intent1 = new Intent(SelectLocationActivity.this, HomeTabActivity.class);
				startActivity(intent1);
				finish();
				break;
			case R.id.search:
				startActivity(PositionActivity.createIntent(this));
				break;
			case R.id.ivretuan:
				finish();
				break;
			case R.id.ll_choice_city:
				// A null CityInfo makes SelectCityActivity load the city list from the server.
				startActivity(SelectCityActivity.createIntent(SelectLocationActivity.this, null));
				break;
		}
    }
}
