/*
 * Shows the options of a collected exercise as rows, each with a letter mark and the option text.
 * Both views are sized from utils.getContentSize(). createCellHolder finds the two views once, and
 * buildData fills them from the ExampleAnswerEntity at the row's position. The right answer is
 * highlighted by the status check in buildData.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.ExampleAnswerEntity;

import java.util.List;

public class CollectExerciseOptionListAdapter extends BaseMyAdapter {
    public CollectExerciseOptionListAdapter(Context ctx, List dataList) {
        super(ctx, dataList);
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_exercise_option_layout, null);
    }

    @Override
    public BusinessHolder createCellHolder(View inflate) {
        OptionHolder holder = new OptionHolder();
        holder.mark = (TextView) inflate.findViewById(R.id.tv_mark);
        holder.option = (TextView) inflate.findViewById(R.id.tv_option);
        return holder;
    }

    @Override
    protected View buildData(int position, View contentView, BusinessHolder holder) {
        OptionHolder optionHolder = (OptionHolder) holder;
        ExampleAnswerEntity answerEntity = (ExampleAnswerEntity) dataList.get(position);
        // Applied on each bind, so both views follow the current value of utils.getContentSize().
        optionHolder.mark.setTextSize(utils.getContentSize());
        optionHolder.option.setTextSize(utils.getContentSize());
        optionHolder.option.setText(answerEntity.getAnswer_Content());
        // The letter comes from the row position, not from the entity, so the list order decides
        // which option is A.
        optionHolder.mark.setText(getAlpha(position));
        // An option with getAnswer_Status() == 1 is marked right; every other row gets the plain
        // mark back, since a reused row view may have shown the right one.
        if (answerEntity.getAnswer_Status() == 1) {
            optionHolder.mark.setTextColor(Color.WHITE);
            optionHolder.mark.setBackgroundResource(R.drawable.shape_option_right);
        } else {
            optionHolder.mark.setTextColor(Color.BLACK);
            optionHolder.mark.setBackgroundResource(R.drawable.shape_option);
        }

        return contentView;
    }

    /**
     * Maps positions 0 to 3 to A to D; any other position, such as 4, yields an empty string, so a
     * fifth option shows no letter.
     */
    private String getAlpha(int pos) {
        String alph = "";
        if (pos == 0) {
            alph = "A";
        } else if (pos == 1) {
            alph = "B";
        } else if (pos == 2) {
            alph = "C";
        } else if (pos == 3) {
            alph = "D";
        }
        return alph;
    }


    /**
     * Holds the letter mark and option text views found in createCellHolder.
     */
    private class OptionHolder extends BusinessHolder {
        private TextView mark, option;
    }
}
