/*
 * Builds one ExerciseMutilChoiceFragment per ExampleEntity and registers the adapter as each
 * fragment's AnswerListener, so answers from every page funnel through answer() into the single
 * listener given to setmAnswerListener. That listener must be set before a page reports an answer,
 * because answer() calls it directly.
 */
package com.selmenix.rrcollege.adapter.TabAdpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.ui.fragment.ExerciseMutilChoiceFragment;

import java.util.List;

/***
 * 复选的适配器
 */
public class ExerciseMutilChoiceAdapter extends FragmentPagerAdapter implements AnswerListener {

    private List<ExampleEntity> dataList;
    /**
     * Holds only the page built most recently; each getItem call replaces it.
     */
    private Fragment fragment = null;
    private AnswerListener mAnswerListener;
    public  void setmAnswerListener(AnswerListener mAnswerListener){
        this.mAnswerListener=mAnswerListener;
    }
    public ExerciseMutilChoiceAdapter( FragmentManager fm, List<ExampleEntity> list) {
        super(fm);
        this.dataList=list;
    }

    @Override
    public Fragment getItem(int position) {
        // On an exception the trace is printed and the fragment from the last successful call, or
        // null on the first call, is returned.
        try {
            fragment = ExerciseMutilChoiceFragment.getInstance(dataList.get(position));
            ((ExerciseMutilChoiceFragment)fragment).setmAnswerListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // dataList must be non-null; this value bounds the positions passed to getItem.
        return dataList.size();
    }

    @Override
    public void answer(int pos,int isAnswer,int isTrue) {
          // The page's values are forwarded unchanged to the registered listener.
          mAnswerListener.answer(pos,isAnswer,isTrue);
    }
}
