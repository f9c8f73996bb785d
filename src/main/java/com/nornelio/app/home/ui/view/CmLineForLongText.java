/*
 * A row view with optional left and right text labels, inflated from one layout. Built in code, it
 * looks up its labels at once. Built from XML, it reads the two strings from its styled attributes
 * and leaves the lookup to onFinishInflate, which then fills the labels.
 */
package com.nornelio.app.home.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nornelio.app.R;

public class CmLineForLongText extends FrameLayout {
    private static final int BTN_LIMIT_TIME = 500;
    private ViewGroup mainView;
    private TextView leftContentView;
    private TextView rightContentView;
    private String leftContent;
    private String rightContent;

    /**
     * Reads no attributes; inflates the row layout and looks up its views.
     */
    public CmLineForLongText(Context context) {
        super(context);
        // The lookup happens here because onFinishInflate is only invoked for views inflated from
        // XML.
        LayoutInflater.from(context).inflate(R.layout.view_cm_line_for_long_text, this);
        leftContentView = (TextView) findViewById(R.id.content_left);
        rightContentView = (TextView) findViewById(R.id.content_right);
        mainView = (ViewGroup) findViewById(R.id.main_area);
    }

    public CmLineForLongText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CmLineForLongText);
        // Indexes 0 and 1 of the CmLineForLongText styleable give the left and right text; either
        // is null when its attribute is absent.
        leftContent = arr.getString(0);
        rightContent = arr.getString(1);

        // The TypedArray is recycled as soon as both strings are copied out.
        arr.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_cm_line_for_long_text, this);
    }

    @Override
    protected void onFinishInflate() {
        // Both branches look up the same three views and apply the stored strings, so edit-mode
        // previews show the same labels as at runtime.
        if (isInEditMode()) {
            leftContentView = (TextView) findViewById(R.id.content_left);
            rightContentView = (TextView) findViewById(R.id.content_right);
            setLeftContent(leftContent);
            setRightContent(rightContent);
            mainView = (ViewGroup) findViewById(R.id.main_area);

        } else {
            leftContentView = (TextView) findViewById(R.id.content_left);
            rightContentView = (TextView) findViewById(R.id.content_right);
            mainView = (ViewGroup) findViewById(R.id.main_area);
            setLeftContent(leftContent);
            setRightContent(rightContent);
        }
    }

    public void setLeftContent(String left) {
        // Null and zero-length text both hide the label with GONE, so it takes no space; any other
        // text is set and the label made visible.
        if (!TextUtils.isEmpty(left)) {
            leftContentView.setText(left);
            leftContentView.setVisibility(VISIBLE);
        } else {
            leftContentView.setVisibility(GONE);
        }
    }

    public void setRightContent(String right) {
        if (!TextUtils.isEmpty(right)) {
            rightContentView.setText(right);
            rightContentView.setVisibility(VISIBLE);
        } else {
            rightContentView.setVisibility(GONE);
        }
    }
}
