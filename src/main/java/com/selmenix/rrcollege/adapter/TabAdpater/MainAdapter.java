/*
 * Backs the main pager with fixed pages: position 0 is a HomeFragment, 1 an ExerciseTabFragment, 2
 * an ExamFragment, and every other position a MeFragment. The HomeFragment gets this adapter as
 * its ScrollListener, so a scroll(pos) call from the home page moves the ViewPager passed to the
 * constructor to page pos.
 */
package com.selmenix.rrcollege.adapter.TabAdpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.selmenix.rrcollege.listener.ScrollListener;
import com.selmenix.rrcollege.ui.fragment.base.BaseFragment;
import com.selmenix.rrcollege.ui.fragment.base.ExamFragment;
import com.selmenix.rrcollege.ui.fragment.base.ExerciseTabFragment;
import com.selmenix.rrcollege.ui.fragment.base.HomeFragment;
import com.selmenix.rrcollege.ui.fragment.base.MeFragment;

/***
 * 主界面的底部适配器
 */
public class MainAdapter extends FragmentPagerAdapter implements ScrollListener {

    private int size;
    /**
     * The ViewPager that scroll() drives; it is the pager this adapter feeds.
     */
    private ViewPager viewPager;

    public MainAdapter(FragmentManager fm, int size, ViewPager viewPager) {
        super(fm);
        this.size = size;
        this.viewPager = viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // With size 4 the positions map one to one; a larger size repeats MeFragment for every
        // position from 3 upward.
        if (position == 0) {
            fragment = new HomeFragment();
            if (fragment != null)
                ((HomeFragment) fragment).setmScrollListener(this);
        } else if (position == 1) {
            fragment = new ExerciseTabFragment();
        } else if (position == 2) {
            fragment = new ExamFragment();
        } else {
            fragment = new MeFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public void scroll(int pos) {
        // pos must be a page index below size for the switch to land on a real page.
        viewPager.setCurrentItem(pos);
    }
}
