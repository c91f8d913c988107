/*
 * Holds the title view of one favorites row, looked up once when the holder is created so that
 * binding does not search the layout again.
 */
package com.selmenix.rrcollege.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;

/**
 * 收藏列表的一行
 */
public class CollectViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public CollectViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.tv_title);
    }
}
