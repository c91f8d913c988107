/*
 * Reports a click on an item, giving the clicked view and its position.
 */
package com.selmenix.rrcollege.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
