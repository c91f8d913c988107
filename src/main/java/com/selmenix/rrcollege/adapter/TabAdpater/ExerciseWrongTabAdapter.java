/*
 * Builds one WrongSingleExerciseFragment per ExampleEntity and registers the adapter as each
 * fragment's AnswerListener, so answers from all pages pass through answer() to the single
 * listener given to setmAnswerListener. Set that listener before any page reports an answer,
 * because answer() calls it directly. A null list yields an empty pager.
 */
package com.selmenix.rrcollege.adapter.TabAdpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.ui.fragment.WrongSingleExerciseFragment;

import java.util.List;

/***
 * 单选的错题和收藏适配器
 */
public class ExerciseWrongTabAdapter extends FragmentPagerAdapter implements AnswerListener {

    private List<ExampleEntity> dataList;
    /**
     * Holds only the page produced by the latest getItem call.
     */
    private Fragment fragment = null;
    private AnswerListener mAnswerListener;
    public  void setmAnswerListener(AnswerListener mAnswerListener){
        this.mAnswerListener=mAnswerListener;
    }
    public ExerciseWrongTabAdapter( FragmentManager fm,List<ExampleEntity> list) {
        super(fm);
        this.dataList=list;
    }

    @Override
    public Fragment getItem(int position) {
        // When creation or the cast throws, the trace is printed and the last successfully built
        // fragment, or null at first, is returned.
        try {
            fragment = WrongSingleExerciseFragment.getInstance(dataList.get(position));
            ((WrongSingleExerciseFragment)fragment).setmAnswerListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return dataList==null?0:dataList.size();
    }

    @Override
    public void answer(int pos,int isAnswer,int isTrue) {
          mAnswerListener.answer(pos,isAnswer,isTrue);
    }
}
