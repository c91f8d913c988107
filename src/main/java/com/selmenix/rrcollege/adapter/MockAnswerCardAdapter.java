/*
 * Renders the answer card of a mock exam as one numbered cell per question, styled by whether that
 * question has been answered. The stored HISTORY preference chooses between the exam in progress
 * and review. During the exam, answered cells get a checked style tuned to day or night. In
 * review, answered cells show right or wrong from IsTrue. Unanswered cells always keep the normal
 * shape with blue text.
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

public class MockAnswerCardAdapter extends BaseMyAdapter {
    public MockAnswerCardAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_answer_card_layout,null);
    }

    @Override
    public BusinessHolder createCellHolder(View cellView) {
        AnswerHolder answerHolder=new AnswerHolder();
        answerHolder.tv= (TextView) cellView.findViewById(R.id.tv);
        return answerHolder;
    }

    @Override
    protected View buildData(final int position, View cellView, BusinessHolder cellHolder) {
        AnswerHolder answerHolder= (AnswerHolder) cellHolder;
        // A HISTORY value of 0, which is also the default when the key is unset, means the exam is
        // in progress; any other value is treated as review.
        int dataType=preferences.getInt("HISTORY",0);
        try{
            AnswerCardEntity answer= (AnswerCardEntity) dataList.get(position);
            if(answer.getIsAnswer()==1){
                if(dataType==0){//模拟阶段
                    // Night mode gets a dedicated checked drawable with dark text; any other state
                    // gets the day drawable with white text.
                    if(dayAndNightUtil.getState(mContext)==FlagCode.NIGHTSTATE){
                        answerHolder.tv.setTextColor(mContext.getResources().getColor(R.color.black_text));
                        answerHolder.tv.setBackgroundResource(R.drawable.shape_answer_card_check_night);

                    }else {
                        answerHolder.tv.setTextColor(Color.WHITE);
                        answerHolder.tv.setBackgroundResource(R.drawable.shape_answer_card_check);
                    }
                }else{//历史阶段
                    // IsTrue 1 means correct; any other value is shown with the wrong shape.
                    if(answer.getIsTrue()==1){//正确
                        answerHolder.tv.setTextColor(Color.WHITE);
                        answerHolder.tv.setBackgroundResource(R.drawable.shape_option_right);
                    }else {//错误
                        answerHolder.tv.setTextColor(Color.WHITE);
                        answerHolder.tv.setBackgroundResource(R.drawable.shape_option_wrong);
                    }
                }

            }else {
                answerHolder.tv.setBackgroundResource(R.drawable.shape_answer_card_normal);
                answerHolder.tv.setTextColor(mContext.getResources().getColor(R.color.blue_normal));
            }
           // Cells are numbered from 1, so position 0 shows "1".
           answerHolder.tv.setText(String.valueOf(position+1));
        } catch (Resources.NotFoundException e) {
            // If a colour or drawable resource is missing, the error is only logged; the cell
            // keeps whatever was applied before the failure and shows no number.
            e.printStackTrace();
        }
        return null;
    }
    private class AnswerHolder extends BusinessHolder{
        private TextView tv;
    }
}
