/*
 * Lists exercises from ExerciseEntity items. Each row shows the title, a star rating and a
 * progress text. The views are looked up once in createCellHolder and filled from the entity at
 * the row's position in buildData.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.ExerciseEntity;

import java.util.List;

public class ExerciseListAdapterone extends BaseMyAdapter {
    private String enter;

    public ExerciseListAdapterone(Context ctx, List dataList) {
        super(ctx, dataList);
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_exercise_list_one_layout, null);
    }

    @Override
    public BusinessHolder createCellHolder(View inflate) {
        ExerciseHolder holder = new ExerciseHolder();
        holder.title = (TextView) inflate.findViewById(R.id.tv_exercise_name);
        // RatingBar here is the com.hedgehog widget from the import, not android.widget.RatingBar,
        // so it is filled with setStar rather than setRating.
        holder.ratingBar = (RatingBar) inflate.findViewById(R.id.ratingbar);
        holder.process = (TextView) inflate.findViewById(R.id.tv_process);
        return holder;
    }

    @Override
    protected View buildData(int position, View contentView, BusinessHolder holder) {
        ExerciseEntity entity = (ExerciseEntity) dataList.get(position);
        ExerciseHolder exerciseHolder = (ExerciseHolder) holder;
        exerciseHolder.title.setText(entity.getTitle());
        // The star count is passed straight from getStarNum(), with no rounding or clamping here.
        exerciseHolder.ratingBar.setStar(entity.getStarNum());
        exerciseHolder.process.setText(entity.getProgress());
        return contentView;
    }


    private class ExerciseHolder extends BusinessHolder {
        private TextView title;
        private RatingBar ratingBar;
        private TextView process;
    }
}
