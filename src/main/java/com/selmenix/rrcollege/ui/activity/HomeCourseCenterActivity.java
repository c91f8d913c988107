/*
 * Course center screen with a title, a back button that closes it, and a TabLayout tied to a
 * ViewPager. The pages come from HomeCourseCenterTabAdapter through the support fragment manager.
 */
package com.selmenix.rrcollege.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.TabAdpater.HomeCourseCenterTabAdapter;
import com.selmenix.rrcollege.ui.base.BaseActivity;

public class HomeCourseCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tab_course)
    TabLayout tabCourse;

    @BindView(R.id.vp_course)
    ViewPager vpCourse;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_course_center_layout);
    }

    @Override
    protected void initData() {
        title.setText("课程中心");
        back.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initOperate() {
        vpCourse.setAdapter(new HomeCourseCenterTabAdapter(getSupportFragmentManager()));
        // The adapter must be set first, because setupWithViewPager builds the tabs from the
        // pager's adapter.
        tabCourse.setupWithViewPager(vpCourse);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Finishes whatever view was clicked; back is the only view registered.
        finish();
    }
}
