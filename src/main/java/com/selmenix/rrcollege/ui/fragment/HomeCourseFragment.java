/*
 * Shows a fixed list of six course tiles, and tapping one opens NewsWebViewActivity with the link
 * stored at the same position. titleList and newsUrlList are parallel lists filled in initData, so
 * they must be kept the same length and in the same order.
 */
package com.selmenix.rrcollege.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.HomeCourseCenterAdapter;
import com.selmenix.rrcollege.entity.CourseEntity;
import com.selmenix.rrcollege.ui.activity.NewsWebViewActivity;
import com.selmenix.rrcollege.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv_news)
    ListView lvNews;
    /**
     * Parallel to newsUrlList: entry i here is the tile whose link is entry i there.
     */
    private List<CourseEntity> titleList = new ArrayList<>();
    private List<String> newsUrlList = new ArrayList<>();


    @Override
    public View initContentView() {
        return inflater.inflate(R.layout.fragment_news_layout, null);
    }

    @Override
    public void initData() {
        // Six tiles alternating two course names and their matching images.
        titleList.add(new CourseEntity("电子信息技术", R.mipmap.bg_home_course_center_one));
        titleList.add(new CourseEntity("商务管理", R.mipmap.bg_home_course_center_two));
        titleList.add(new CourseEntity("电子信息技术", R.mipmap.bg_home_course_center_one));
        titleList.add(new CourseEntity("商务管理", R.mipmap.bg_home_course_center_two));
        titleList.add(new CourseEntity("电子信息技术", R.mipmap.bg_home_course_center_one));
        titleList.add(new CourseEntity("商务管理", R.mipmap.bg_home_course_center_two));
        // Six links in the same order as the tiles, alternating between two pages.
        newsUrlList.add("http://news.example/wljy/newsinfo.asp?id=2192");
        newsUrlList.add("http://news.example/wljy/newsinfo.asp?id=2185");
        newsUrlList.add("http://news.example/wljy/newsinfo.asp?id=2192");
        newsUrlList.add("http://news.example/wljy/newsinfo.asp?id=2185");
        newsUrlList.add("http://news.example/wljy/newsinfo.asp?id=2192");
        newsUrlList.add("http://news.example/wljy/newsinfo.asp?id=2185");
    }

    @Override
    public void initOperation() {
        lvNews.setAdapter(new HomeCourseCenterAdapter(mContext, titleList));
        lvNews.setOnItemClickListener(this);
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    /**
     * The tapped position picks the link, which is passed under the "url" extra.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mContext, NewsWebViewActivity.class);
        intent.putExtra("url", newsUrlList.get(position));
        startActivity(intent);
    }
}
