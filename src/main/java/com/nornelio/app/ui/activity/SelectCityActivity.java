/*
 * Lets the user pick a city, either the one from the current location or one from a city list. The
 * list comes from the "cityInfo" extra or, when that is absent, from a server request whose
 * callback stores it and redraws. refreshViews can therefore run twice: once at creation, possibly
 * with only the location label, and again when the list arrives. Choosing a city stores an address
 * in LocationUtils, or null when the pick matches the located city, and then opens the home
 * screen.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.vo.CityInfo;
import com.nornelio.api.vo.CityInfo.City;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.YamiLocation;
import com.nornelio.app.util.LinearLayoutFiller;
import com.nornelio.app.common.ListUtils;
import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.common.basic.BaseActivity;

import retrofit.client.Response;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseActivity {

    @InjectView(R.id.tv_city_of_location)
    TextView mCityOfLocation;

    @InjectView(R.id.line_city)
    LinearLayout mLinearCity;

    CityInfo cityInfo;

    private YamiLocation currentLocation;

    /**
     * A null cityInfo is allowed and makes onCreate fetch the list itself.
     */
    public static Intent createIntent(Context context, CityInfo cityInfo) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        intent.putExtra("cityInfo", cityInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.inject(this);
        cityInfo = (CityInfo) getIntent().getSerializableExtra("cityInfo");
        if (cityInfo == null) {
            RetrofitUtil.getProxy(AddressFacade.class).getCityList(new RefCallback<Result<CityInfo>>() {
                @Override
                public void onSuccess(Result<CityInfo> result, Response response) {
                    // Replaces the field and redraws, so the list appears once the request
                    // returns.
                    SelectCityActivity.this.cityInfo = result.getData();
                    refreshViews();
                }
            });
        }
        // Cached for the label and its click handler; selectCity reads LocationUtils again instead
        // of using this field.
        currentLocation = LocationUtils.getInstance().getCurrentLocation();
        refreshViews();
        bindListeners();
    }

    void refreshViews() {
        // Falls back to a fixed text when there is no location or its city is empty.
        if(currentLocation != null && !TextUtils.isEmpty(currentLocation.getCity()))
            mCityOfLocation.setText(currentLocation.getCity());
        else
            mCityOfLocation.setText("\u6682\u65e0\u5f53\u524d\u5b9a\u4f4d\u4fe1\u606f");

        // Nothing is drawn until a non-empty list is available, so a call made before the fetch
        // returns only sets the label.
        if (cityInfo == null || ListUtils.getSize(cityInfo.getCityList()) <= 0) {
            return;
        }
        // Each choice from the list goes through selectCity, the same path the location label
        // uses.
        LinearLayoutFiller.fill(mLinearCity, new ChoosableCityAdapter(this) {
            @Override
            public void choose(City city) {
                selectCity(city);
            }
        });
    }

    private void bindListeners() {
        mCityOfLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a location, the label shows the fallback text and clicking it does
                // nothing.
                if (currentLocation == null) {
                    return;
                }
                selectCity(currentLocation.toCity());
            }
        });
    }

    private void selectCity(City city) {
        YamiLocation location = LocationUtils.getInstance().getCurrentLocation();
        // A null city, or a city whose code equals the located city's code, clears the stored
        // address. For example, if the location is in city X and the user picks X, null is stored.
        if (city == null || (location != null && city.getCode().equals(location.getCityCode()))) {
            UserAddress defaultAddress = null;
            LocationUtils.getInstance().setAddress(defaultAddress);
        } else {
            // Otherwise an address is built that carries the city's name as its text, the city's
            // coordinates and the city itself.
            UserAddress address = new UserAddress();
            address.setAddress(city.getName());
            address.setLongitude(city.getLongitude());
            address.setLatitude(city.getLatitude());
            address.setCity(city);
            LocationUtils.getInstance().setAddress(address);
        }
        // The home screen is started without finishing this activity.
        Intent intent = new Intent(this, HomeTabActivity.class);
        startActivity(intent);
    }
}
