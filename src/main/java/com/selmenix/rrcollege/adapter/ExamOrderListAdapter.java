/*
 * Lists exam appointment records. Each row shows the application date and a coloured status label.
 * The date is formatted by TimeUtil.stampToDateYearMonthDay from getAppointment_AddTime().
 * createCellHolder looks up the row's text views once, and buildData fills the date and the status
 * from the AppointRecordlistEntity at that position.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.AppointRecordlistEntity;
import com.selmenix.rrcollege.utils.TimeUtil;

import java.util.List;

/**
 * @Description: 订单
 */

public class ExamOrderListAdapter extends BaseMyAdapter {
    public ExamOrderListAdapter(Context ctx, List dataList) {
        super(ctx, dataList);
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_order_list_layout, null);
    }

    @Override
    public BusinessHolder createCellHolder(View inflate) {
        OrderHolder holder = new OrderHolder();
        holder.orderState = (TextView) inflate.findViewById(R.id.tv_order_state);
        holder.examTime = (TextView) inflate.findViewById(R.id.tv_exam_time);
        holder.orderTime = (TextView) inflate.findViewById(R.id.tv_order_time);

        return holder;
    }

    @Override
    protected View buildData(int position, View contentView, BusinessHolder holder) {
        OrderHolder orderHolder = (OrderHolder) holder;
        AppointRecordlistEntity entity = (AppointRecordlistEntity) dataList.get(position);
        orderHolder.orderTime.setText("申请时间：" + TimeUtil.stampToDateYearMonthDay(entity.getAppointment_AddTime()));
        // Status codes are 2 for success in green, 1 for under review in yellow, and 0 for failure
        // in red. Any other value sets neither text nor colour, so the label keeps whatever it
        // showed before.
        if (entity.getAppointment_Status() == 2) {
            orderHolder.orderState.setTextColor(mContext.getResources().getColor(R.color.green_228a38));
            orderHolder.orderState.setText("预约成功");
        } else if (entity.getAppointment_Status() == 1) {
            orderHolder.orderState.setTextColor(mContext.getResources().getColor(R.color.yellow_ec6c0a));
            orderHolder.orderState.setText("审核中");
        } else if (entity.getAppointment_Status() == 0) {
            orderHolder.orderState.setTextColor(mContext.getResources().getColor(R.color.red_ef0000));
            orderHolder.orderState.setText("预约失败");
        }
        return contentView;
    }

    private class OrderHolder extends BusinessHolder {
        private TextView orderState;
        private TextView examTime;
        private TextView orderTime;
    }
}
