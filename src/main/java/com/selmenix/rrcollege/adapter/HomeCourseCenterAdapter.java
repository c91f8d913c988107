/*
 * Shows CourseEntity items in the home course-centre list as a title with a thumbnail. The base
 * adapter supplies the inflater and data list and calls the three overrides. createCellHolder
 * finds the title and image views in a fresh cell, and buildData only casts and fills them.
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

public class HomeCourseCenterAdapter extends BaseMyAdapter {
    public HomeCourseCenterAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected View createCellView() {
        // Inflated without a parent, so the layout's root layout parameters are not applied
        // against a container.
        return mInflater.inflate(R.layout.adapter_home_course_center_layout,null);
    }

    @Override
    public BusinessHolder createCellHolder(View cellView) {
        CourseHolder courseHolder=new CourseHolder();
        courseHolder.name= (TextView) cellView.findViewById(R.id.tv_course_name);
        courseHolder.thumb= (ImageView) cellView.findViewById(R.id.iv_thumb);
        return courseHolder;
    }

    @Override
    protected View buildData(int position, View cellView, BusinessHolder cellHolder) {
        // The list is untyped, so any element that is not a CourseEntity fails at this cast.
        CourseEntity courseEntity= (CourseEntity) dataList.get(position);
        CourseHolder courseHolder= (CourseHolder) cellHolder;
        courseHolder.name.setText(courseEntity.getTitle());
        // getImagesID is passed as a local drawable resource ID, so the images come from the app's
        // own resources.
        courseHolder.thumb.setImageResource(courseEntity.getImagesID());
        return cellView;
    }
    private class CourseHolder extends BusinessHolder{
        private TextView name;
        private ImageView thumb;
    }
}
