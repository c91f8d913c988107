/*
 * Shows course cards in a RecyclerView, one row per CourseEntity, with its title and a background
 * drawable from the entity's image resource id. Rows are inflated with the context passed to the
 * constructor. The adapter listens for clicks on every row and passes the position stored in the
 * row's tag to the OnItemClickListener set through setmOnItemClickListener.
 */
package com.selmenix.rrcollege.adapter.recyclerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.entity.CourseEntity;
import com.selmenix.rrcollege.listener.OnItemClickListener;
import com.selmenix.rrcollege.viewHolder.HomeCourseViewHolder;

import java.util.List;

public class HomeRecyclerviewCourseAdapter extends RecyclerView.Adapter<HomeCourseViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CourseEntity> datalist;

    public HomeRecyclerviewCourseAdapter(List<CourseEntity> list, Context context) {
        this.datalist = list;
        this.context = context;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public HomeCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_recyclerview_course_layout, parent, false);
        HomeCourseViewHolder homeCourseViewHolder = new HomeCourseViewHolder(view);
        view.setOnClickListener(this);
        return homeCourseViewHolder;
    }

    @Override
    public void onBindViewHolder(HomeCourseViewHolder holder, int position) {
        CourseEntity entity = datalist.get(position);
        // Tagging at bind time lets the shared onClick recover which row was tapped.
        holder.itemView.setTag(position);
        holder.title.setText(entity.getTitle());
        holder.ivBg.setBackgroundResource(entity.getImagesID());
    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike the collect adapter, so the list passed to the
        // constructor must not be null.
        return datalist.size();
    }
}
