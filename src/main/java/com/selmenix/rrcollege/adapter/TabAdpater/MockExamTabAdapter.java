/*
 * Builds one MockExamFragment per ExampleEntity, passing the page's index along with the entries
 * at that index in two side lists, and registers the adapter as each fragment's AnswerListener so
 * answers go through answer() to the listener set with setmAnswerListener. As a
 * FragmentStatePagerAdapter it destroys pages that leave the retained range and saves their state,
 * so getItem runs again whenever a page is recreated.
 */
package com.selmenix.rrcollege.adapter.TabAdpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.entity.OptionColorListEntity;
import com.selmenix.rrcollege.entity.postEntity.AnswerExamples;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.ui.fragment.MockExamFragment;

import java.util.List;

/***
 * mockExamActivity适配器
 */
public class MockExamTabAdapter extends FragmentStatePagerAdapter implements AnswerListener {

    private List<ExampleEntity> dataList;
    private Fragment fragment = null;
    private AnswerListener mAnswerListener;
    /**
     * seclectList and mutilAnswerList must be index-aligned with dataList and at least as long.
     */
    private List<List<OptionColorListEntity>> seclectList;
    private List<List<AnswerExamples>> mutilAnswerList;
    public void setmAnswerListener(AnswerListener mAnswerListener) {
        this.mAnswerListener = mAnswerListener;
    }

    public MockExamTabAdapter(FragmentManager fm, List<ExampleEntity> dataList, int practest_Id, List<List<OptionColorListEntity>> seclectList,List<List<AnswerExamples>> mutilAnswerList) {
        super(fm);
        this.dataList = dataList;
        this.seclectList=seclectList;
        this.mutilAnswerList=mutilAnswerList;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // For position 4 this reads dataList[4], seclectList[4] and mutilAnswerList[4]; a
            // shorter side list throws, the trace is printed, and the last successfully built
            // fragment is returned.
            fragment = MockExamFragment.getInstance(dataList.get(position), position,seclectList.get(position),mutilAnswerList.get(position));
            ((MockExamFragment) fragment).setmAnswerListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void answer(int pos, int isAnswer, int isTrue) {
        // Set the listener before pages can report answers, because it is called directly.
        mAnswerListener.answer(pos, isAnswer, isTrue);
    }
}
