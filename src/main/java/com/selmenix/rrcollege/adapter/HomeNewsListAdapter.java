/*
 * Shows home news rows built from CourseEntity items, each with a thumbnail and a title. The base
 * adapter drives creation and binding through the three overrides. The holder looks up the title
 * and image views once per created cell so buildData can fill them directly.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.CourseEntity;

import java.util.List;

public class HomeNewsListAdapter extends BaseMyAdapter {
    public HomeNewsListAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected View createCellView() {
        // News row layout, inflated without a parent view.
        return mInflater.inflate(R.layout.adapter_home_news_list_layout,null);
    }

    @Override
    public BusinessHolder createCellHolder(View cellView) {
        NewHolder newHolder=new NewHolder();
        newHolder.Title= (TextView) cellView.findViewById(R.id.tv_title);
        newHolder.thumb= (ImageView) cellView.findViewById(R.id.iv_thumb);
        return newHolder;
    }

    @Override
    protected View buildData(int position, View cellView, BusinessHolder cellHolder) {
        NewHolder newHolder= (NewHolder) cellHolder;
        // News rows reuse CourseEntity, so only its title and image ID are shown.
        CourseEntity courseEntity= (CourseEntity) dataList.get(position);
        // The thumbnail is set from a local drawable resource ID.
        newHolder.thumb.setImageResource(courseEntity.getImagesID());
        newHolder.Title.setText(courseEntity.getTitle());
        return cellView;
    }
    private class NewHolder extends BusinessHolder{
        private TextView Title;
        private ImageView thumb;
    }
}
