/*
 * Shows a feedback form made of a title bar and a text box bound from the layout. The title bar's
 * right button is handled by a separate listener that is given this activity.
 */
package com.nornelio.app.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.commonui.widget.CommonTitleBar;

public class FeedbackActivity extends BaseActivity {

    @InjectView(R.id.title_layout)
    CommonTitleBar mTitleLayout;
    @InjectView(R.id.et_feedback)
    EditText mEtFeedBack;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_feedback);
        // Binding must follow setContentView so the ids resolve, and mTitleLayout is still null
        // before this line.
        ButterKnife.inject(this);
        mTitleLayout.setRightBtnOnclickListener(new FeedbackRightButtonListener(this));
    }
}
