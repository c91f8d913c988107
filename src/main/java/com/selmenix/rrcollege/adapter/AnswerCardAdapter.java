/*
 * Renders an answer-card grid in which each cell shows one question's number and is styled from
 * the AnswerCardEntity at that position. The BaseMyAdapter hooks split the work: createCellView
 * inflates the cell layout, createCellHolder keeps its single TextView, and buildData applies the
 * style. An answered question gets the filled check background, with the drawable and text colour
 * chosen by whether dayAndNightUtil reports the night state. An unanswered question gets the
 * normal background with blue text.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.AnswerCardEntity;

import java.util.List;

/**
 * @Description:  答题卡适配器
 */

public class AnswerCardAdapter extends BaseMyAdapter{


    public AnswerCardAdapter(Context ctx, List dataList) {
        super(ctx, dataList);
    }

    @Override
    protected View createCellView() {
        // Inflated with a null parent, so the root element's layout parameters from the XML are
        // not applied to the returned view.
        return mInflater.inflate(R.layout.adapter_answer_card_layout,null);
    }

    @Override
    public BusinessHolder createCellHolder(View inflate) {
        AnswerHolder holder=new AnswerHolder();
        holder.tv= (TextView) inflate.findViewById(R.id.tv);
        return holder;
    }

    @Override
    protected View buildData(int position, View contentView, BusinessHolder holder) {
        AnswerHolder answerHolder = (AnswerHolder) holder;
        AnswerCardEntity entity = (AnswerCardEntity) dataList.get(position);
        try {
            boolean  type=false;
            // Only getIsAnswer() == 1 counts as answered; every other value falls through to the
            // normal style.
            if (entity.getIsAnswer()==1){//如果选中
                if (type==false){
                    if (dayAndNightUtil.getState(mContext) == FlagCode.NIGHTSTATE) {
                        answerHolder.tv.setTextColor(mContext.getResources().getColor(R.color.black_text));
                        answerHolder.tv.setBackgroundResource(R.drawable.shape_answer_card_check_night);
                    }else {
                        answerHolder.tv.setTextColor(Color.WHITE);
                        answerHolder.tv.setBackgroundResource(R.drawable.shape_answer_card_check);
                    }

                }else {  //交卷显示对错
                    if (entity.getIsTrue() == 1) {
                        answerHolder.tv.setTextColor(Color.WHITE);
                        answerHolder.tv.setBackgroundResource(R.drawable.shape_option_right);
                    } else {
                        answerHolder.tv.setTextColor(Color.WHITE);
                        answerHolder.tv.setBackgroundResource(R.drawable.shape_option_wrong);
                    }
                }
            }else {
                answerHolder.tv.setBackgroundResource(R.drawable.shape_answer_card_normal);
                answerHolder.tv.setTextColor(mContext.getResources().getColor(R.color.blue_normal));
            }
            // Labels are 1-based: position 0 shows 1 and position 9 shows 10.
            answerHolder.tv.setText(String.valueOf(position+1));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Keeps the cell's TextView, looked up once in createCellHolder, for use by buildData.
     */
    private class AnswerHolder extends BusinessHolder{
        private TextView tv;
    }
}
