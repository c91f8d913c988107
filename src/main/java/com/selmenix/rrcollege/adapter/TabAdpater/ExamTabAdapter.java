/*
 * Supplies the exam pager with pending exams, results and booking records, each page taken from
 * that fragment's getInstance(). The page count comes from the constructor, while titles come from
 * a fixed array of three.
 */
package com.selmenix.rrcollege.adapter.TabAdpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selmenix.rrcollege.ui.fragment.ExamOrderFragment;
import com.selmenix.rrcollege.ui.fragment.ExamResultsFragment;
import com.selmenix.rrcollege.ui.fragment.PendingExamFragment;

/***
 * 预约的tabPagerAdapter：待考课程、考试成绩、预约记录
 */
public class ExamTabAdapter extends FragmentPagerAdapter {

    /**
     * Number of pages reported to the pager; titles exist only for positions 0 to 2.
     */
    private int size;
    private String[] titles = new String[]{"待考课程", "考试成绩", "预约记录"};

    public ExamTabAdapter(FragmentManager fm, int size) {
        super(fm);
        this.size = size;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 map to pending and results; every other position falls through to the
        // booking record fragment.
        if (position == 0) {
            return PendingExamFragment.getInstance();
        } else if (position == 1) {
            return ExamResultsFragment.getInstance();
        }
        return ExamOrderFragment.getInstance();
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
