/*
 * Attached to editText, it re-checks the text after every change and turns okButton on or off;
 * before and during a change it does nothing.
 */
package com.nornelio.app.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Enables the confirm button only while the trimmed text is between min and max characters.
 */
public class TextLengthWatcher implements TextWatcher {

    private final int min;
    private final int max;
    private final View okButton;
    private final EditText editText;

    /**
     * The watcher only acts after the first change, so okButton keeps whatever enabled state it
     * had before.
     */
    public TextLengthWatcher(int min, int max, View okButton, EditText editText) {
        this.min = min;
        this.max = max;
        this.okButton = okButton;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads editText rather than s, and trims first, so spaces at the ends do not count. With
        // min 2 and max 10, "  a " gives 1 and disables the button; both bounds are inclusive.
        int length = editText.getText().toString().trim().length();
        okButton.setEnabled(length >= min && length <= max);
    }
}
