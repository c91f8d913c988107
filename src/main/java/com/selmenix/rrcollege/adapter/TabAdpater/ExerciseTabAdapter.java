/*
 * Drives a pager whose page count is fixed by the size given at construction, and builds custom
 * tab views from two parallel arrays of titles and icon resources. getItem and getPageTitle both
 * return null, so each tab's label and icon come only from the view getTabView inflates for that
 * index.
 */
package com.selmenix.rrcollege.adapter.TabAdpater;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.rrcollege.R;

/***
 * 练习的tabPagerAdapter
 */
public class ExerciseTabAdapter extends FragmentPagerAdapter  {

    private int size;
    private Context mcontext;

    public ExerciseTabAdapter( FragmentManager fm, int size, Context context) {
        super(fm);
        this.size=size;
        this.mcontext=context;
    }

    /**
     * titles and imagesId are index-aligned: index 0 pairs the first title with ic_data_report,
     * index 1 the second with ic_smart_exercise.
     */
    private String[] titles = new String[]{"数据报告", "错题练习"};
    private int[] imagesId = new int[]{R.mipmap.ic_data_report, R.mipmap.ic_smart_exercise};
    @Override
    public Fragment getItem(int position) {
       return null;
    }

    @Override
    public int getCount() {
        return size;
    }

    public View getTabView(int pos) {
        // With a null parent the root's layout params are not applied; the caller's container sets
        // them when it attaches the view.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.view_custom_tab, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        ImageView icon = (ImageView) view.findViewById(R.id.iv);
        // Only pos 0 or 1 is valid; a higher value throws ArrayIndexOutOfBoundsException whatever
        // size is.
        title.setText(titles[pos]);
        icon.setImageResource(imagesId[pos]);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
