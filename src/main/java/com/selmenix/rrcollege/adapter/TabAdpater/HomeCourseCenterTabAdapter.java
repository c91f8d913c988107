/*
 * Drives the course center pager with recommended, popular and newest tabs, whose count and titles
 * both come from the titles array.
 */
package com.selmenix.rrcollege.adapter.TabAdpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selmenix.rrcollege.ui.fragment.HomeCourseFragment;

/***
 * 课程中心的tabPagerAdapter
 */
public class HomeCourseCenterTabAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[]{"推荐课程", "热门课程", "最新课程"};

    public HomeCourseCenterTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each position gets a new HomeCourseFragment with no arguments; the pager calls this only
        // when it holds no fragment for that position yet.
        return new HomeCourseFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
