/*
 * Hosts the app's four main tabs. A bottom tab strip with four items drives a NoTouchViewPager,
 * and its MainAdapter receives the strip's item count. setupWithViewPager then links tab selection
 * to page changes.
 */
package com.selmenix.rrcollege.ui.base;

import android.graphics.Color;

import butterknife.BindView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.TabAdpater.MainAdapter;
import com.selmenix.rrcollege.widget.NoTouchViewPager;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

public class MainActivity extends BaseActivity {

	@BindView(R.id.vp_main)
	NoTouchViewPager vpMain;
	@BindView(R.id.tb_bottom)
	PageBottomTabLayout tbBottom;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_main);

	}

	@Override
	protected void initData() {
		NavigationController navigationController = tbBottom.custom()
				.addItem(newItem(R.mipmap.ic_home_white, R.mipmap.ic_home_blue, "首页"))
				.addItem(newItem(R.mipmap.ic_exercise_white, R.mipmap.ic_exercise_blue, "练习"))
				.addItem(newItem(R.mipmap.ic_order_exam_white, R.mipmap.ic_order_exam_blue, "预约"))
				.addItem(newItem(R.mipmap.ic_me_white, R.mipmap.ic_me_blue, "我的"))
				.build();
		// With four pages, a limit of 3 reaches every other page from any position, so no page is
		// torn down when switching tabs.
		vpMain.setOffscreenPageLimit(3);
		// The page count comes from the tab strip, so adding or removing a tab item also changes
		// how many pages the adapter offers.
		vpMain.setAdapter(new MainAdapter(getSupportFragmentManager(), navigationController.getItemCount(), vpMain));
		navigationController.setupWithViewPager(vpMain);
	}

	@Override
	protected void initOperate() {

	}

	@Override
	protected void initListener() {

	}

	private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
		// The first drawable is the unselected icon and the second the selected one; text is white
		// when unselected and blue_tab when selected.
		NormalItemView normalItemView = new NormalItemView(this);
		normalItemView.initialize(drawable, checkedDrawable, text);
		normalItemView.setTextDefaultColor(Color.WHITE);

		normalItemView.setTextCheckedColor(getResources().getColor(R.color.blue_tab));
		return normalItemView;
	}

}
