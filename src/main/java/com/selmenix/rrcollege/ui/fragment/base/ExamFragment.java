/*
 * Builds the exam tab: a header with the "我的预约" title and an order icon, a banner of three local
 * images, and a three-page ViewPager linked to a TabLayout. initData fills the image list and
 * wires the banner, and loadBanner loads the resource at the given position with Glide.
 * initOperation builds the pager and selects its last page. Tapping the icon opens
 * OrderExamActivity for a result, and a return with that request code rebuilds the pager.
 */
package com.selmenix.rrcollege.ui.fragment.base;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.IntentCode;
import com.selmenix.rrcollege.adapter.TabAdpater.ExamTabAdapter;
import com.selmenix.rrcollege.ui.activity.OrderExamActivity;

import java.util.ArrayList;
import java.util.List;

public class ExamFragment extends BaseFragment implements XBanner.XBannerAdapter, View.OnClickListener {
    /**
     * Holds drawable resource ids, not URLs; the list index is the banner position passed to
     * loadBanner.
     */
    private List<Integer> imgesUrl = new ArrayList<>();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView Order;
    @BindView(R.id.Xbanner)

    XBanner Xbanner;
    @BindView(R.id.tb_exam)
    TabLayout tbExam;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;

    @Override
    public View initContentView() {
        return inflater.inflate(R.layout.fragment_exam, null);
    }

    @Override
    public void initData() {
        imgesUrl.add(R.mipmap.ic_banner_one);
        imgesUrl.add(R.mipmap.ic_banner_two);
        imgesUrl.add(R.mipmap.ic_banner_three);
        Order.setImageResource(R.mipmap.ic_order);
        Order.setVisibility(View.VISIBLE);
        title.setText("我的预约");
        Order.setOnClickListener(this);
        Xbanner.setData(imgesUrl, null);
        Xbanner.setmAdapter(this);
    }

    @Override
    public void initOperation() {
        // Creates a new adapter on each call, so a call from onActivityResult replaces the pages.
        vpExam.setAdapter(new ExamTabAdapter(getFragmentManager(), 3));
        tbExam.setupWithViewPager(vpExam);
        // Index 2 is the third and last of the three pages; true makes the change scroll smoothly.
        vpExam.setCurrentItem(2,true);
    }


    @Override
    public CharSequence getTitle() {
        return null;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        Glide.with(this).load(imgesUrl.get(position)).into(((ImageView) view));
    }

    @Override
    public void onClick(View v) {
        // The request code is matched in onActivityResult.
        startActivityForResult(new Intent(mContext, OrderExamActivity.class), IntentCode.TO_ORDER_EXAM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled return also rebuilds the pager.
        if (requestCode == IntentCode.TO_ORDER_EXAM) {
            initOperation();
        }

    }
}
