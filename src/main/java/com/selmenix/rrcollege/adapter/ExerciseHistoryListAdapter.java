/*
 * Lists past exercise sessions. Each row shows the session detail and the last practice time,
 * formatted by TimeUtil.stampToDate from getExampleE_AddTime(). Views are found once in
 * createCellHolder and filled in buildData.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.ExampleHistoryListEntity;
import com.selmenix.rrcollege.utils.TimeUtil;

import java.util.List;

public class ExerciseHistoryListAdapter extends BaseMyAdapter {
    public ExerciseHistoryListAdapter(Context ctx, List dataList) {
        super(ctx, dataList);
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_exercise_history_list_layout,null);
    }

    @Override
    public BusinessHolder createCellHolder(View inflate) {
        HistoryHolder holder=new HistoryHolder();
        holder.time= (TextView) inflate.findViewById(R.id.tv_time);
        holder.title= (TextView) inflate.findViewById(R.id.tv_title);
        return holder;
    }

    @Override
    protected View buildData(int position, View contentView, BusinessHolder holder) {
        // Every exception, such as a failed cast or a time-formatting error, is caught and
        // printed, so a bad entry leaves its row with only the views set before the failure.
        try {
            ExampleHistoryListEntity entity= (ExampleHistoryListEntity) dataList.get(position);
            HistoryHolder historyHolder= (HistoryHolder) holder;
            historyHolder.title.setText(entity.getExampleE_Detail());
            // The prefix 上次练习时间: is joined directly to the formatted time.
            historyHolder.time.setText("上次练习时间:"+TimeUtil.stampToDate(entity.getExampleE_AddTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    private class HistoryHolder extends BusinessHolder{
        private TextView time;
        private TextView title;
    }
}
