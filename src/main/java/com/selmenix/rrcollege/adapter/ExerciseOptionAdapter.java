/*
 * Binds the answer options of one exercise question to list cells, each showing a letter mark A to
 * D beside the option text. The constructor fills a per-position list of mark backgrounds with the
 * neutral option shape. refreshColor later swaps entries to the right or wrong shape from each
 * option's Answer_Status, and buildData reads that list whenever a cell is bound, so a change
 * appears the next time cells are bound. Text colour follows the day/night state, and text size
 * comes from the shared content size setting.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.ExampleAnswerEntity;
import com.selmenix.rrcollege.entity.ExampleEntity;

import java.util.ArrayList;
import java.util.List;

public class ExerciseOptionAdapter extends BaseMyAdapter {
    private ExampleEntity exampleEntity;
    /**
     * Mark background drawable for each option, indexed by row position; buildData reads it and
     * refreshColor writes it.
     */
    private List<Integer> colorList=new ArrayList<Integer>();
    public ExerciseOptionAdapter(Context context, List dataList,ExampleEntity exampleEntity) {
        super(context, dataList);
        this.exampleEntity=exampleEntity;
        initColor();
    }
    /**
     * Seeds four neutral backgrounds, one for each option A to D, because buildData indexes this
     * list by position and so expects positions 0 to 3.
     */
    private void initColor(){
        for (int i=0;i<4;i++){
            colorList.add(R.drawable.shape_option);
        }
    }
    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.adapter_exercise_option_layout,null);
    }

    @Override
    public BusinessHolder createCellHolder(View cellView) {
        OptionHolder optionHolder=new OptionHolder();
        optionHolder.mark= (TextView) cellView.findViewById(R.id.tv_mark);
        optionHolder.option= (TextView) cellView.findViewById(R.id.tv_option);
        return optionHolder;
    }

    @Override
    protected View buildData(int position, View cellView, BusinessHolder cellHolder) {
        OptionHolder optionHolder= (OptionHolder) cellHolder;
        // Only the option text changes colour between day and night; the mark keeps its layout
        // colour.
        if(dayAndNightUtil.isDayState(mContext)){
            optionHolder.option.setTextColor(mContext.getResources().getColor(R.color.black_text));
        }else{
            optionHolder.option.setTextColor(mContext.getResources().getColor(R.color.black_text_assist));
        }
        ExampleAnswerEntity answerEntity= (ExampleAnswerEntity) dataList.get(position);
        optionHolder.mark.setTextSize(utils.getContentSize());
        optionHolder.option.setTextSize(utils.getContentSize());
        optionHolder.option.setText(answerEntity.getAnswer_Content());
        optionHolder.mark.setText(getAlphabet(position));
        // Uses whatever refreshColor last stored for this position, or the neutral shape if it has
        // not been called.
        optionHolder.mark.setBackgroundResource(colorList.get(position));
        return cellView;
    }
    private class OptionHolder extends BusinessHolder{
        private TextView mark;
        private TextView option;
    }
    /**
     * Maps positions 0 to 3 to A to D; any other position gives an empty string, so the mark shows
     * blank.
     */
    private String getAlphabet(int pos){
        String alphabet="";
        if (pos==0){
            alphabet="A";
        }else if (pos==1){
            alphabet="B";
        }else if (pos==2){
            alphabet="C";
        }else if (pos==3){
            alphabet="D";
        }
        return alphabet;
    }
    /**
     * 根据对错更新背景颜色
     */
    public void refreshColor(int pos){

        // pos is the option the user picked. If its Answer_Status is 1, only that entry turns to
        // the right shape.
        ExampleAnswerEntity answerEntity=(ExampleAnswerEntity)dataList.get(pos);
        if(answerEntity.getAnswer_Status()==1){
            //正确
            colorList.set(pos,R.drawable.shape_option_right);
        }else {
            //错误
            colorList.set(pos,R.drawable.shape_option_wrong);
            // After a wrong pick, every option with status 1 is also shown right. For example,
            // picking index 2 when index 0 is correct leaves index 2 wrong, index 0 right, and the
            // rest neutral.
            for (int i=0;i<dataList.size();i++){
                if(((ExampleAnswerEntity)dataList.get(i)).getAnswer_Status()==1){
                  colorList.set(i,R.drawable.shape_option_right);
                }
            }
        }
    }
}
