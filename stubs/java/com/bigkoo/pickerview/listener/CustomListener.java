/*
 * Stand-in for the Android-PickerView library's CustomListener (no registry here serves it):
 * receives the picker's custom layout once, when the picker is built.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
