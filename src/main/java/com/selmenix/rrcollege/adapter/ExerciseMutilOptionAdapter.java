/*
 * Shows the options of an exercise question as lettered rows, and keeps one background drawable
 * per option in colorList, which buildData applies to each row's letter mark. Callers change the
 * colours with SetColor and setCancelColor for a single option, or with refreshColor to reveal
 * results. refreshColor first turns chosen options to the wrong background, then sets every option
 * whose getAnswer_Status() is 1 to the right background, so a chosen correct option ends up right.
 * None of these methods rebinds the rows, so new colours appear only when the rows are bound
 * again.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.ExampleAnswerEntity;

import java.util.ArrayList;
import java.util.List;

public class ExerciseMutilOptionAdapter extends BaseMyAdapter {
    /**
     * Starts with four plain backgrounds, one for each option A to D, and never grows. Index 4 or
     * above throws IndexOutOfBoundsException, which is caught in buildData but not in the setters
     * or refreshColor.
     */
    private List<Integer> colorList = new ArrayList<>();

    public ExerciseMutilOptionAdapter(Context ctx, List dataList) {
        super(ctx, dataList);
        initColor();
    }

    private void initColor() {
        for (int i = 0; i < 4; i++) {
            colorList.add(R.drawable.shape_option);
        }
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
        // Option text is dark in the day state and uses the lighter assist colour otherwise.
        if (dayAndNightUtil.isDayState(mContext)) {
            optionHolder.option.setTextColor(mContext.getResources().getColor(R.color.black_text));
        } else {
            optionHolder.option.setTextColor(mContext.getResources().getColor(R.color.black_text_assist));
        }
        try {
            optionHolder.mark.setTextSize(utils.getContentSize());
            optionHolder.option.setTextSize(utils.getContentSize());
            ExampleAnswerEntity answerEntity = (ExampleAnswerEntity) dataList.get(position);
            optionHolder.option.setText(answerEntity.getAnswer_Content());
            optionHolder.mark.setText(getAlphabet(position));
            // If the position has no colour entry, the exception is caught after the text and
            // letter are already set.
            optionHolder.mark.setBackgroundResource(colorList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    private String getAlphabet(int pos) {
        String str = "";
        if (pos == 0) {
            str = "A";
        } else if (pos == 1) {
            str = "B";
        } else if (pos == 2) {
            str = "C";
        } else if (pos == 3) {
            str = "D";
        }
        return str;
    }

    /**
     * selectList is indexed like the options, and a 1 at index i means option i was chosen. With
     * all four options plain beforehand, selectList [1,0,1,0] and option 2 correct gives wrong,
     * plain, right, plain. Entries are not reset first, so any colour not overwritten here stays.
     */
    public void refreshColor(List<Integer> selectList) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i) == 1) {
                colorList.set(i, R.drawable.shape_option_wrong);
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (((ExampleAnswerEntity) dataList.get(i)).getAnswer_Status() == 1) {
                colorList.set(i, R.drawable.shape_option_right);
            }
        }
    }

    /**
     * Gives one option the right background; pos must be 0 to 3.
     */
    public void SetColor(int pos) {
        colorList.set(pos, R.drawable.shape_option_right);
    }

    /**
     * Returns one option to the plain background; pos must be 0 to 3.
     */
    public void setCancelColor(int pos) {
        colorList.set(pos, R.drawable.shape_option);
    }

    private class OptionHolder extends BusinessHolder {
        private TextView mark, option;
    }
}
