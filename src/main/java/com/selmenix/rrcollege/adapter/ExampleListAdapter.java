/*
 * Lists question banks by name from dataList, which holds ExampleListEntity items. Each bank's
 * completion mark comes from a second, parallel list of AllQuestionEntity passed to the
 * constructor. Both lists are read at the same position, so the second must hold at least as many
 * entries as dataList, or buildData throws IndexOutOfBoundsException.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.AllQuestionEntity;
import com.selmenix.rrcollege.entity.ExampleListEntity;

import java.util.List;

/**
 * @Description: 题库列表适配器
 */

public class ExampleListAdapter extends BaseMyAdapter {
    /**
     * Parallel to dataList: entry i gives the count that decides bank i's mark.
     */
    private List<AllQuestionEntity> list;

    public ExampleListAdapter(Context ctx, List dataList, List<AllQuestionEntity> list) {
        super(ctx, dataList);
        this.list = list;
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_example_list_layout,null);
    }

    @Override
    public BusinessHolder createCellHolder(View inflate) {
        Holder holder=new Holder();
        holder.title= (TextView) inflate.findViewById(R.id.tv_name);
        holder.mark= (TextView) inflate.findViewById(R.id.tv_mark);
        return holder;
    }

    @Override
    protected View buildData(int position, View contentView, BusinessHolder holder) {
        Holder myHolder= (Holder) holder;
        ExampleListEntity entity= (ExampleListEntity) dataList.get(position);
        myHolder.title.setText(entity.getExampleI_Name());
        // A count above zero shows 已做完 in red; zero or a negative count shows 未做完 in green.
        if (list.get(position).getCount()>0){
            myHolder.mark.setText("已做完");
            myHolder.mark.setTextColor(mContext.getResources().getColor(R.color.red_F12323));
        }else {
            myHolder.mark.setText("未做完");
            myHolder.mark.setTextColor(mContext.getResources().getColor(R.color.green_15CC40));
        }
        return contentView;
    }


    private class Holder extends BusinessHolder{
        private TextView title;
        private TextView mark;
    }
}
