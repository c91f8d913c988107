/*
 * Text watcher for a password field that shows or hides the visibility icon after each edit.
 */
package com.selmenix.rrcollege.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 密码框有内容时显示"密码可见"按钮
 */
public class EditTextPasswordInput implements TextWatcher {

    private final EditText editText;
    private final ImageView visibleIcon;

    public EditTextPasswordInput(Context context, EditText editText, ImageView visibleIcon) {
        this.editText = editText;
        this.visibleIcon = visibleIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon shows only while the field has text and focus. A focus change alone does not
        // update it, because only text edits reach this method.
        visibleIcon.setVisibility(s.length() > 0 && editText.hasFocus() ? View.VISIBLE : View.GONE);
    }
}
