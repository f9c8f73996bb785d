/*
 * Runs the location entry flow in a single fragment container managed by a FragmentSwitcher.
 * onCreate starts with an EnterPositionFragment for the passed address and fixes the coordinates
 * once. showMap later adds a MapFragment that uses those same coordinates. The two launchers
 * differ: start opens the screen for a result and passes an address and coordinates, while
 * createIntent only marks type 1.
 */
package com.nornelio.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.nornelio.api.model.YamiLocation;
import com.nornelio.app.R;
import com.nornelio.app.manager.DistanceFormatter;
import com.nornelio.app.ui.fragment.EnterPositionFragment;
import com.nornelio.app.ui.fragment.MapFragment;
import com.nornelio.common.basic.BaseFragmentActivity;
import com.nornelio.common.util.FragmentSwitcher;

/**
 * 定位界面
 */
public class PositionActivity extends BaseFragmentActivity {

    @InjectView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    private FragmentSwitcher fragmentSwitcher;

    private double latitude;
    private double longitude;

    public static void start(Activity activity, String address, double latitude, double longitude) {
        Intent intent = new Intent(activity, PositionActivity.class);
        intent.putExtra("TITLE", address);
        intent.putExtra("LAT", latitude);
        intent.putExtra("LON", longitude);
        // Request code 1 lets the calling activity tell this result apart in onActivityResult.
        activity.startActivityForResult(intent, 1);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PositionActivity.class);
        intent.putExtra("type", 1);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.fragment_container);

        String address = getIntent().getStringExtra("TITLE");
        YamiLocation location = DistanceFormatter.getInstance().getLocation();
        if (location == null) {
            location = new YamiLocation();
        }
        // Coordinates from the intent take precedence. Without them, the last known location is
        // used, or a fresh YamiLocation's values when none is known, as happens for createIntent
        // launches.
        latitude = getIntent().getDoubleExtra("LAT", location.getLatitude());
        longitude = getIntent().getDoubleExtra("LON", location.getLongitude());
        if (address == null) address = "";
        fragmentSwitcher.replace(EnterPositionFragment.newInstance(address));
    }

    /**
     * Returns 1 for createIntent launches and 0 for start launches, which set no type.
     */
    public int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    public void showMap(String address) {
        fragmentSwitcher.push(MapFragment.newInstance(address, latitude, longitude));
    }
}
