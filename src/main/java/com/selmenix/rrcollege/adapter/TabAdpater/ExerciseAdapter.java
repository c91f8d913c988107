/*
 * Builds one ExerciseFragment per ExampleEntity and registers the adapter as each fragment's
 * AnswerListener, so an answer from any page reaches answer() and is forwarded to the one listener
 * given to setmAnswerListener. Set that listener before any page can report an answer, because
 * answer() calls it directly.
 */
package com.selmenix.rrcollege.adapter.TabAdpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.ui.fragment.ExerciseFragment;

import java.util.List;

/***
 * 单选的适配器
 */
public class ExerciseAdapter extends FragmentPagerAdapter implements AnswerListener {

    private List<ExampleEntity> dataList;
    /**
     * Holds only the most recently built page; every getItem call overwrites it.
     */
    private Fragment fragment = null;
    private AnswerListener mAnswerListener;
    public  void setmAnswerListener(AnswerListener mAnswerListener){
        this.mAnswerListener=mAnswerListener;
    }
    public ExerciseAdapter( FragmentManager fm,List<ExampleEntity> list) {
        super(fm);
        this.dataList=list;
    }

    @Override
    public Fragment getItem(int position) {
        // If creation or the cast throws, the trace is printed and the fragment built by the last
        // successful call is returned, or null on the first call.
        try {
            fragment = ExerciseFragment.getInstance(dataList.get(position));
            ((ExerciseFragment)fragment).setmAnswerListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // dataList must be non-null here; this count bounds the positions getItem is asked for.
        return dataList.size();
    }

    @Override
    public void answer(int pos,int isAnswer,int isTrue) {
          // Arguments pass through unchanged, so pos is whatever the page reported.
          mAnswerListener.answer(pos,isAnswer,isTrue);
    }
}
