/*
 * Fills a home grid of CourseEntity items, each cell showing an image and a title. The constructor
 * takes a typed list, but buildData still casts each element because the base class holds it as a
 * raw list. createCellHolder caches the image and title views so buildData only sets values.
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

public class HomeGridviewAdapter extends BaseMyAdapter {
    public HomeGridviewAdapter(Context context, List<CourseEntity> dataList) {
        super(context, dataList);
    }

    @Override
    protected View createCellView() {
        // Cell layout for the grid, inflated with no parent view.
        return mInflater.inflate(R.layout.adapter_home_gridview_layout,null);
    }

    @Override
    public BusinessHolder createCellHolder(View cellView) {
        GridviewHolder businessHolder=new GridviewHolder();
        businessHolder.imageView= (ImageView) cellView.findViewById(R.id.iv);
        businessHolder.title= (TextView) cellView.findViewById(R.id.tv_title);
        return businessHolder;
    }

    @Override
    protected View buildData(int position, View cellView, BusinessHolder cellHolder) {
        GridviewHolder gridviewHolder= (GridviewHolder) cellHolder;
        // position indexes dataList directly, so the grid's item count has to match the list size.
        CourseEntity courseEntity= (CourseEntity) dataList.get(position);
        // The image is a drawable resource ID taken from the entity, not a loaded remote image.
        gridviewHolder.imageView.setImageResource(courseEntity.getImagesID());
        gridviewHolder.title.setText(courseEntity.getTitle());
        return cellView;
    }

    private class GridviewHolder extends BusinessHolder{
        private ImageView imageView;
        private TextView title;
    }
}
