/*
 * Search box made of a text field and a cancel button that is shown only while the field holds
 * text. Both constructors inflate the same layout and wire the cancel button, which hides the soft
 * keyboard, drops focus and empties the field. The show-or-hide logic for the cancel button runs
 * only inside the wrapper that addTextWatcher installs, so the button stays hidden until a watcher
 * has been added.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.text.Editable;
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
 * 搜索组件及其组织
 */
public class CmSearchView extends FrameLayout {

	ImageButton cancelButton;

	EditText searchText;

	public CmSearchView(Context context) {
		super(context);
		init();
	}

	/**
	 * XML定义的时候使用。
	 */
	public CmSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		View root = LayoutInflater.from(getContext()).inflate(R.layout.component_cm_search, this);
		searchText = (EditText) root.findViewById(R.id.textfield_search);
		
		cancelButton = (ImageButton) root.findViewById(R.id.button_cancel_search);
		// The button starts hidden because the field starts empty.
		cancelButton.setVisibility(View.INVISIBLE);
		searchText.setFocusable(true);
		searchText.setFocusableInTouchMode(true);

		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// clearFocus is overridden below so that it also hides the keyboard.
				clearFocus();
				searchText.setText(null);
			}
		});
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if(isInEditMode()){
		}
	}

	@Override
	public void clearFocus() {
		setImeVisibility(false);
		super.clearFocus();
	}

	final void setImeVisibility(boolean visible) {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			if (visible) {
				imm.showSoftInput(searchText, 0);
			} else {
				// Hiding goes by this view's window token rather than by searchText.
				imm.hideSoftInputFromWindow(getWindowToken(), 0);
			}
		}
	}
	public void setText(String s){
		searchText.setText(s);
	}
	public void setSelection(int index){
		searchText.setSelection(index);
	}
	
	/**
	 * Returns the trimmed text, so "  tea " gives "tea"; the result is null only if the field
	 * reports null text.
	 */
	public String getText(){
		String result = null;
		if(searchText.getText() != null){
			result = searchText.getText().toString().trim();
		}
		return result;
	}
	
	public ImageButton getmCancelText() {
		return cancelButton;
	}

	/**
	 * Replacing the reference leaves the cancel click listener on the original button, while later
	 * empty checks toggle the new one.
	 */
	public void setmCancelText(ImageButton cancelButton) {
		this.cancelButton = cancelButton;
	}

	public EditText getmSearchText() {
		return searchText;
	}

	public void setmSearchText(EditText searchText) {
		this.searchText = searchText;
	}

	/**
	 * Each call wraps watcher in a new listener that forwards all three callbacks and then updates
	 * the cancel button, so two calls add two wrappers. A null watcher throws NullPointerException
	 * on the first text change.
	 */
	public void addTextWatcher(final TextWatcher watcher) {
		searchText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence c, int arg1, int arg2, int arg3) {
				watcher.onTextChanged(c, arg1, arg2, arg3);
				checkEmpty(c);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				watcher.beforeTextChanged(arg0, arg1, arg2, arg3);
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				watcher.afterTextChanged(arg0);
			}

			private void checkEmpty(CharSequence s) {
				// Any non-empty text shows the button, even spaces only, unlike getText, which
				// trims.
				boolean x = s != null && s.length() > 0;
				cancelButton.setVisibility(x ? View.VISIBLE : View.INVISIBLE);
			}
		});
	}

}
