/*
 * Inflates adapter_penging_exam_list_layout for each row of a pending-exam list, and writes no
 * per-position data into the row.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;

import java.util.List;

public class ExamPendingExamListAdapter extends BaseMyAdapter {
    public ExamPendingExamListAdapter(Context ctx, List dataList) {
        super(ctx, dataList);
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_penging_exam_list_layout, null);
    }

    @Override
    public BusinessHolder createCellHolder(View inflate) {
        return new OrderHolder();
    }

    @Override
    protected View buildData(int position, View contentView, BusinessHolder holder) {
        // The row is returned as inflated, so every position looks the same.
        return contentView;
    }

    private class OrderHolder extends BusinessHolder {
        private TextView orderState;
        private TextView examTime;
        private TextView orderTime;
    }
}
