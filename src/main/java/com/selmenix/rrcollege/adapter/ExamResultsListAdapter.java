/*
 * Lists finished exam papers. Each row shows the paper name, its start time formatted by
 * TimeUtil.stampToDate, and the grade string from getPaper().getQpu_Grade(). The grade is also
 * parsed as an integer and coloured green at 60 or above and red below. Row views are found once
 * in createCellHolder and filled in buildData.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.ExamResultEntity;
import com.selmenix.rrcollege.utils.TimeUtil;

import java.util.List;

public class ExamResultsListAdapter extends BaseMyAdapter {
    public ExamResultsListAdapter(Context ctx, List dataList) {
        super(ctx, dataList);
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_exam_results_list_layout, null);
    }

    @Override
    public BusinessHolder createCellHolder(View inflate) {
        ResultHolder holder = new ResultHolder();
        holder.result = (TextView) inflate.findViewById(R.id.tv_results);
        holder.examState = (TextView) inflate.findViewById(R.id.tv_exam_state);
        holder.time = (TextView) inflate.findViewById(R.id.tv_exam_time);
        holder.name = (TextView) inflate.findViewById(R.id.tv_name);
        return holder;
    }

    @Override
    protected View buildData(int position, View contentView, BusinessHolder holder) {
        try {
            ResultHolder resultHolder = (ResultHolder) holder;
            ExamResultEntity entity = (ExamResultEntity) dataList.get(position);
            // All three texts are set before the grade is parsed, so they still show when parsing
            // fails.
            resultHolder.result.setText(entity.getPaper().getQpu_Grade());
            resultHolder.time.setText(TimeUtil.stampToDate(entity.getPaper_StartTime()));
            resultHolder.name.setText(entity.getPaper_Name());
            // The pass mark is 60 inclusive: "60" is green and "59" is red. A grade that is not a
            // plain integer, such as "85.5" or an empty string, throws NumberFormatException,
            // which is caught below and leaves the grade's colour unchanged.
            if (Integer.parseInt(entity.getPaper().getQpu_Grade()) >= 60) {
                resultHolder.result.setTextColor(mContext.getResources().getColor(R.color.green_228a38));
            } else {
                resultHolder.result.setTextColor(mContext.getResources().getColor(R.color.red_ef0000));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return contentView;
    }

    private class ResultHolder extends BusinessHolder {
        private TextView result;
        private TextView name;
        private TextView examState;
        private TextView time;
    }
}
