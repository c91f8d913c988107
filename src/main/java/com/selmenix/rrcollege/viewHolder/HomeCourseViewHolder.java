/*
 * Holds the title and background image of one course card in the horizontal list, both looked up
 * once when the holder is created and reused on every rebind.
 */
package com.selmenix.rrcollege.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.rrcollege.R;

/**
 * 首页课程横向列表的一项
 */
public class HomeCourseViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView ivBg;

    public HomeCourseViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        ivBg = (ImageView) itemView.findViewById(R.id.iv_bg);
    }
}
