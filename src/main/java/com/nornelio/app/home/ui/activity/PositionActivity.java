/*
 * Hosts a location picker as a stack of fragments in one container. onCreate makes an
 * EnterPositionFragment the root, passing it the title sent by the launcher, and switchToMap
 * pushes a MapFragment on top through the same Navigator. The static startActivity launches the
 * screen for a result under POSITION_REQUEST.
 */
package com.nornelio.app.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.home.ui.fragment.EnterPositionFragment;
import com.nornelio.app.home.ui.fragment.MapFragment;
import com.nornelio.app.home.util.Navigator;
import com.nornelio.common.basic.BaseFragmentActivity;

/**
 * 地图选择位置
 */
public class PositionActivity extends BaseFragmentActivity {
    public static final String POSITION_LAT = "LAT";
    public static final String POSITION_LON = "LON";
    public static final String POSITION_TITLE = "TITLE";
    public static final int POSITION_REQUEST = 1;

    @InjectView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Created in onCreate, so switchToMap must not be called before then.
     */
    private Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);

        navigator = new Navigator(getSupportFragmentManager(), R.id.fragment_container);
        String title = getIntent().getStringExtra(POSITION_TITLE);
        // A launcher that sent no title still passes an empty string, not null, to the root
        // fragment.
        if (title == null) {
            title = "";
        }
        navigator.setRootFragment(EnterPositionFragment.getInstance(title));
    }

    public static void startActivity(Activity activity, String title) {
        Intent i = new Intent(activity, PositionActivity.class);
        i.putExtra(POSITION_TITLE, title);
        // The caller's onActivityResult receives the outcome under request code POSITION_REQUEST,
        // which is 1.
        activity.startActivityForResult(i, POSITION_REQUEST);
    }


    public void switchToMap(String title) {
        navigator.pushTo(MapFragment.getInstance(title));
    }
}
