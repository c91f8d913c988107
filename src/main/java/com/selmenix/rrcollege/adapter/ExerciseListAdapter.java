/*
 * Shows a list of exercise names, where dataList holds plain Strings. Each row pairs a name with
 * the same entry label passed to the constructor.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;

import java.util.List;

public class ExerciseListAdapter extends BaseMyAdapter {
    /**
     * Label shown unchanged on every row.
     */
    private String enter;

    public ExerciseListAdapter(Context ctx, List dataList, String enter) {
        super(ctx, dataList);
        this.enter = enter;
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_exercise_list_layout, null);
    }

    @Override
    public BusinessHolder createCellHolder(View inflate) {
        ExerciseHolder holder = new ExerciseHolder();
        holder.title = (TextView) inflate.findViewById(R.id.tv_exercise_name);
        holder.enter = (TextView) inflate.findViewById(R.id.tv_enter_exerise);
        return holder;
    }

    @Override
    protected View buildData(int position, View contentView, BusinessHolder holder) {
        ExerciseHolder exerciseHolder = (ExerciseHolder) holder;
        // Each dataList element must be a String; any other type throws ClassCastException here.
        exerciseHolder.title.setText((String) dataList.get(position));
        exerciseHolder.enter.setText(enter);
        return contentView;
    }


    private class ExerciseHolder extends BusinessHolder {
        private TextView title;
        private TextView enter;
    }
}
