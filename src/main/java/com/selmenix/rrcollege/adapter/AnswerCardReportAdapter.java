/*
 * Renders the answer card for a result report, where each cell shows its 1-based question number
 * and is coloured from the AnswerCardEntity at that position. Answered questions are shown right
 * or wrong from getIsTrue(). Each outcome has a night variant, with a report drawable and dark
 * text, chosen through dayAndNightUtil. Unanswered questions keep the normal background with blue
 * text. createCellView inflates the same cell layout the plain answer card uses, createCellHolder
 * keeps its TextView, and buildData applies the style.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.AnswerCardEntity;

import java.util.List;

public class AnswerCardReportAdapter extends BaseMyAdapter {
    public AnswerCardReportAdapter(Context ctx, List dataList) {
        super(ctx, dataList);
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_answer_card_layout, null);
    }

    @Override
    public BusinessHolder createCellHolder(View inflate) {
        AnswerHolder holder = new AnswerHolder();
        holder.tv = (TextView) inflate.findViewById(R.id.tv);
        return holder;
    }

    @Override
    protected View buildData(int position, View contentView, BusinessHolder holder) {
        AnswerHolder answerHolder = (AnswerHolder) holder;
        AnswerCardEntity entity = (AnswerCardEntity) dataList.get(position);

        // Correctness is read only inside this branch, so an unanswered question is never shown as
        // wrong.
        if (entity.getIsAnswer() == 1) {//如果选中
            // getIsTrue() == 1 means right; any other value takes the wrong style.
            if (entity.getIsTrue() == 1) {
                if (dayAndNightUtil.getState(mContext) == FlagCode.NIGHTSTATE) {
                    answerHolder.tv.setBackgroundResource(R.drawable.shape_option_right_report);
                    answerHolder.tv.setTextColor(mContext.getResources().getColor(R.color.black_text));
                } else {
                    answerHolder.tv.setBackgroundResource(R.drawable.shape_option_right);
                    answerHolder.tv.setTextColor(Color.WHITE);
                }
            } else {
                if (dayAndNightUtil.getState(mContext) == FlagCode.NIGHTSTATE) {
                    answerHolder.tv.setBackgroundResource(R.drawable.shape_option_wrong_report);
                    answerHolder.tv.setTextColor(mContext.getResources().getColor(R.color.black_text));
                } else {
                    answerHolder.tv.setBackgroundResource(R.drawable.shape_option_wrong);
                    answerHolder.tv.setTextColor(Color.WHITE);
                }
            }
        } else {
            answerHolder.tv.setBackgroundResource(R.drawable.shape_answer_card_normal);
            answerHolder.tv.setTextColor(mContext.getResources().getColor(R.color.blue_normal));
        }
        // Position 0 is labelled 1.
        answerHolder.tv.setText(String.valueOf(position + 1));
        return contentView;
    }


    private class AnswerHolder extends BusinessHolder {
        private TextView tv;
    }
}
