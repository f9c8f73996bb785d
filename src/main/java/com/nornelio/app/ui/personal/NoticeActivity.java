/*
 * Hosts a NoticeFragment: onCreate sets a plain container layout, binds the container field and
 * puts a new fragment into it.
 */
package com.nornelio.app.ui.personal;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseFragmentActivity;

public class NoticeActivity extends BaseFragmentActivity {
    
    @InjectView(R.id.main_fragment)
    FrameLayout mMainFragment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_fragment);
        ButterKnife.inject(this);
        // replace, called with a null tag, swaps out any fragment already in the container; commit
        // schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.main_fragment, new NoticeFragment(), null).commit();
    }
}
