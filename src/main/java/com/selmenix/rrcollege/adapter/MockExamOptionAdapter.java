/*
 * Binds the options of a mock-exam question, lettered A to D, and colours each mark from one of
 * two sources chosen by the HISTORY preference. While the exam runs (0), each mark takes its text
 * colour and background from colorList, whose entries SetColor, SetSingleColor and setCancelColor
 * replace as the user selects or clears options. In review (1), marks use historyColorList, which
 * the constructor fills once through refreshColor from the selection flags and answer statuses.
 * The option text's day or night colour comes from the STATE preference.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.ExampleAnswerEntity;
import com.selmenix.rrcollege.entity.OptionColorListEntity;
import com.selmenix.rrcollege.utils.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class MockExamOptionAdapter extends BaseMyAdapter {
    /**
     * Text colour resource and background drawable for each option during the exam, indexed by row
     * position. The constructor keeps the caller's list itself, so set calls here change that same
     * list until SetSingleColor swaps in another.
     */
    private List<OptionColorListEntity> colorList;
    /**
     * Review-mode mark backgrounds, four entries, one for each option A to D.
     */
    private List<Integer> historyColorList = new ArrayList<Integer>();
    /**
     * Re-read from preferences on every bind, so a change to HISTORY applies to the next cells
     * drawn.
     */
    private int dataType;

    public MockExamOptionAdapter(Context context, List dataList, List<OptionColorListEntity> colorList) {
        super(context, dataList);
        this.colorList = colorList;
        initColor();
        // Must run after initColor, because refreshColor overwrites entries of historyColorList by
        // index and needs them to exist.
        refreshColor(colorList);
    }

    private void initColor() {
        for (int i = 0; i < 4; i++) {
            historyColorList.add(R.drawable.shape_option);
        }
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_exercise_option_layout, null);
    }

    @Override
    public BusinessHolder createCellHolder(View cellView) {
        OptionHolder optionHolder = new OptionHolder();
        optionHolder.mark = (TextView) cellView.findViewById(R.id.tv_mark);
        optionHolder.option = (TextView) cellView.findViewById(R.id.tv_option);
        return optionHolder;
    }

    @Override
    protected View buildData(int position, View cellView, BusinessHolder cellHolder) {
        OptionHolder optionHolder = (OptionHolder) cellHolder;
        dataType = preferences.getInt("HISTORY", 0);
        // Defaults to day colours when STATE has never been stored.
        int dayNight = preferences.getInt("STATE", FlagCode.DAYSTATE);
        if (dayNight == FlagCode.DAYSTATE) {
            optionHolder.option.setTextColor(mContext.getResources().getColor(R.color.black_text));
        } else {
            optionHolder.option.setTextColor(mContext.getResources().getColor(R.color.black_text_assist));
        }
        ExampleAnswerEntity answerEntity = (ExampleAnswerEntity) dataList.get(position);
        optionHolder.mark.setTextSize(utils.getContentSize());
        optionHolder.option.setTextSize(utils.getContentSize());
        optionHolder.option.setText(answerEntity.getAnswer_Content());
        optionHolder.mark.setText(getAlphabet(position));
        // Any dataType other than 0 or 1 leaves the mark's colours unset here.
        if (dataType == 0) {
            // getTextColor holds a colour resource ID, so it is resolved through the resources
            // before it is applied.
            optionHolder.mark.setTextColor(mContext.getResources().getColor(colorList.get(position).getTextColor()));
            optionHolder.mark.setBackgroundResource(colorList.get(position).getBgColor());
        } else if (dataType == 1) {
            optionHolder.mark.setBackgroundResource(historyColorList.get(position));
        }
        return cellView;
    }

    private class OptionHolder extends BusinessHolder {
        private TextView mark;
        private TextView option;
    }

    /**
     * Positions 0 to 3 map to A to D; any other position yields an empty mark.
     */
    private String getAlphabet(int pos) {
        String alphabet = "";
        if (pos == 0) {
            alphabet = "A";
        } else if (pos == 1) {
            alphabet = "B";
        } else if (pos == 2) {
            alphabet = "C";
        } else if (pos == 3) {
            alphabet = "D";
        }
        return alphabet;
    }

    /**
     * Marks every selected option wrong, then overwrites with right any option whose Answer_Status
     * is 1, so a correct selection ends up right. For example, a selection at index 1 with the
     * correct answer at index 3 gives 1 wrong, 3 right, and 0 and 2 neutral. Entries are not reset
     * to neutral here, so repeated calls only add marks. selectList must not be longer than
     * dataList or historyColorList.
     */
    public void refreshColor(List<OptionColorListEntity> selectList) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getIsSelect() == 1) {//当前是所选答案
                historyColorList.set(i, R.drawable.shape_option_wrong);
            }
        }
        for (int i = 0; i < selectList.size(); i++) {
            if (((ExampleAnswerEntity) dataList.get(i)).getAnswer_Status() == 1) {//更新正确答案
                historyColorList.set(i, R.drawable.shape_option_right);
            }
        }
    }

    /**
     * 只改变当前position颜色的方法
     */
    public void SetSingleColor(int pos) {
        // Replaces colorList with the list ArrayUtil.getList returns and then marks only pos as
        // checked, so any selections held in the previous list no longer show.
        colorList = ArrayUtil.getList();
        colorList.set(pos, new OptionColorListEntity(R.color.white, R.drawable.shape_answer_card_check, 1));
    }

    /**
     * 选择答案后改变颜色方法
     */
    public void SetColor(int pos) {
        // Marks pos checked and leaves the other entries as they are, so earlier selections stay
        // visible.
        colorList.set(pos, new OptionColorListEntity(R.color.white, R.drawable.shape_answer_card_check, 1));
    }

    /**
     * 取消选择答案方法
     */
    public void setCancelColor(int position) {
        // Restores the neutral shape with blue text for this option.
        colorList.set(position, new OptionColorListEntity(R.color.blue_normal, R.drawable.shape_option, 0));
    }
}
