/*
 * Wraps an inflated text field and clear button into a search box. The clear button starts hidden
 * and shows only while the field holds text. Tapping it empties the field, refocuses it and opens
 * the soft keyboard, while clearFocus hides the keyboard before dropping focus. The button's
 * visibility is updated only by the wrapper that addTextChangedListener installs, so a caller must
 * register a watcher (null is accepted) for the button ever to appear.
 */
package com.nornelio.app.home.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.nornelio.app.R;

/**
 * 简易的搜索框，包含文本录入框和文本取消图标Image
 * 有文本时显示取消图标，无文本时隐藏
 */

public class CmSearchView extends FrameLayout {
    private EditText mSearchText;
    private ImageButton mCancelText;

    public CmSearchView(Context context) {
        super(context);
        initView();
    }

    public CmSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_cm_search_view, this);
        mSearchText = (EditText) view.findViewById(R.id.search_text);
        mCancelText = (ImageButton) view.findViewById(R.id.cancel_text);
        // Hidden at start because the field begins empty; afterTextChanged is what reveals it
        // later.
        mCancelText.setVisibility(View.INVISIBLE);
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        //X的button
        mCancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which hides this button again once a
                // watcher is registered.
                mSearchText.setText("");
                mSearchText.requestFocus();
                setImeVisibility(true);
            }
        });
    }

    @Override
    public void clearFocus() {
        // Hides the keyboard before focus is dropped, while the view is still attached to its
        // window token.
        setImeVisibility(false);
        super.clearFocus();
    }

    /**
     * 设置软键盘显示或者隐藏，true为显示，false为隐藏
     *
     * @param show
     */
    private void setImeVisibility(boolean show) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (show) {
                imm.showSoftInput(mSearchText, 0);
            } else {
                // Uses this view's window token, so whatever soft keyboard is open on that window
                // is closed.
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
    }

    public void setText(String newText) {
        mSearchText.setText(newText);
    }

    public void setSelection(int length) {
        mSearchText.setSelection(length);
    }

    public String getText() {
        // Trimmed, so input of only spaces yields an empty string rather than null.
        return mSearchText.getText() == null ? null : mSearchText.getText().toString().trim();
    }

    public ImageButton getmCancelText() {
        return mCancelText;
    }

    public void setmCancelText(ImageButton mCancelText) {
        this.mCancelText = mCancelText;
    }

    public EditText getmSearchText() {
        return mSearchText;
    }

    public void setmSearchText(EditText mSearchText) {
        this.mSearchText = mSearchText;
    }

    public void addTextChangedListener(final TextWatcher textWatcher) {
        // Each call adds another wrapper, and every wrapper toggles the clear button and forwards
        // to its own watcher.
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing a null watcher still installs this visibility toggle; only the
                // forwarding is skipped.
                if (TextUtils.isEmpty(s.toString())) {
                    mCancelText.setVisibility(View.INVISIBLE);
                } else {
                    mCancelText.setVisibility(View.VISIBLE);
                }
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
            }
        });
    }
}
