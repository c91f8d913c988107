/*
 * Fills the home hot-course grid with CourseEntity items, each cell showing a background image
 * under a title. The base adapter calls createCellView, createCellHolder and buildData. The holder
 * keeps the two view references so binding only casts and assigns.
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

public class HomeHotCourseGridviewAdapter extends BaseMyAdapter{
    public HomeHotCourseGridviewAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected View createCellView() {
        // Hot-course cell layout, inflated without a parent.
        return mInflater.inflate(R.layout.adapter_home_hot_course_gridview_layout,null);
    }

    @Override
    public BusinessHolder createCellHolder(View cellView) {
        CourseHolder courseHolder=new CourseHolder();
        courseHolder.ivBg= (ImageView) cellView.findViewById(R.id.iv_bg);
        courseHolder.title= (TextView) cellView.findViewById(R.id.tv_title);
        return courseHolder;
    }

    @Override
    protected View buildData(int position, View cellView, BusinessHolder cellHolder) {
        // Elements must be CourseEntity; a different type fails at this cast.
        CourseEntity entity= (CourseEntity) dataList.get(position);
        CourseHolder courseHolder= (CourseHolder) cellHolder;
        // The entity's image ID is applied as a drawable resource behind the title.
        courseHolder.ivBg.setImageResource(entity.getImagesID());
        courseHolder.title.setText(entity.getTitle());
        return cellView;
    }

    private class CourseHolder extends BusinessHolder{
        private ImageView ivBg;
        private TextView title;
    }
}
