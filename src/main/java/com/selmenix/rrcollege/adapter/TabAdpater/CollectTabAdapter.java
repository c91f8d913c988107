/*
 * Supplies one page per CollectlistEntity in the given list, building the page at each position
 * with CollectExerciseFragment.getInstance for that entry; the page count follows the list size.
 */
package com.selmenix.rrcollege.adapter.TabAdpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selmenix.rrcollege.entity.CollectlistEntity;
import com.selmenix.rrcollege.ui.fragment.CollectExerciseFragment;

import java.util.List;

/***
 * 收藏的tabPagerAdapter
 */
public class CollectTabAdapter extends FragmentPagerAdapter {

    private List<CollectlistEntity> datalist;
    public CollectTabAdapter( FragmentManager fm,List<CollectlistEntity> datalist) {
        super(fm);
        this.datalist=datalist;
    }
    @Override
    public Fragment getItem(int position) {


        // Position indexes datalist directly, so it must be below getCount().
        return CollectExerciseFragment.getInstance(datalist.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return datalist==null?0:datalist.size();
    }

}
