package com.nornelio.common.basic;

import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the single screens; keeps the intent that started the screen.
 */
public class BaseActivity extends BaseFragmentActivity {

    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
    }
}
