/*
 * Builds the home screen. initData fills fixed in-memory lists: banner images, shortcut cells,
 * course cards, hot courses, news titles and the page addresses behind them. initOperation gives
 * those lists to the banner, the grids, the news list and a horizontal recycler view, and
 * registers this fragment as the click listener on all of them. Clicks come back to the two
 * onItemClick methods and to onClick. These route by view id and position to other activities, to
 * a page view activity given a "url" extra, to the host's scroll listener, or to a centered popup.
 * Each address list is read by position, so it must stay aligned entry for entry with the list its
 * view displays.
 */
package com.selmenix.rrcollege.ui.fragment.base;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.HomeGridviewAdapter;
import com.selmenix.rrcollege.adapter.HomeHotCourseGridviewAdapter;
import com.selmenix.rrcollege.adapter.HomeNewsListAdapter;
import com.selmenix.rrcollege.adapter.recyclerAdapter.HomeRecyclerviewCourseAdapter;
import com.selmenix.rrcollege.entity.CourseEntity;
import com.selmenix.rrcollege.listener.OnItemClickListener;
import com.selmenix.rrcollege.listener.ScrollListener;
import com.selmenix.rrcollege.ui.activity.HomeCourseCenterActivity;
import com.selmenix.rrcollege.ui.activity.MockActivity;
import com.selmenix.rrcollege.ui.activity.NewsWebViewActivity;
import com.selmenix.rrcollege.ui.activity.OrderExamActivity;
import com.selmenix.rrcollege.ui.activity.TeachingMaterialsActivity;
import com.selmenix.rrcollege.ui.activity.WebviewForumActivity;
import com.selmenix.rrcollege.utils.LoadingDialog;
import com.selmenix.rrcollege.widget.NoScrollListView;
import com.selmenix.rrcollege.widget.PopupWindowCenterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements XBanner.XBannerAdapter, AdapterView.OnItemClickListener, OnItemClickListener, View.OnClickListener {
    @BindView(R.id.gv_home)
    GridView gvHome;
    @BindView(R.id.lv_news)
    NoScrollListView lvNews;
    @BindView(R.id.Xbanner)
    XBanner Xbanner;
    @BindView(R.id.rc_course)
    RecyclerView rcCourse;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.gv_course)
    GridView gvCourse;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    Unbinder unbinder;
    /**
     * Banner drawable ids, in page order; loadBanner reads entry p for page p.
     */
    private List<Integer> imgesUrl = new ArrayList<>();
    /**
     * Shortcut cells whose positions 0 to 5 are matched by the switch in onItemClick.
     */
    private List<CourseEntity> gvHomeList = new ArrayList<>();
    /**
     * Cards for the horizontal recycler view; a tap at position p opens courseURLlist entry p.
     */
    private List<CourseEntity> rvHomeList = new ArrayList<>();
    /**
     * Hot-course cells; a tap at position p also opens courseURLlist entry p.
     */
    private List<CourseEntity> gvHomeHotCourseList = new ArrayList<>();
    /**
     * Addresses shared by both course views, so it needs at least as many entries as rvHomeList
     * and gvHomeHotCourseList (six each here).
     */
    private List<String> courseURLlist = new ArrayList<>();
    private String url = "http://forum.example/webBbs/index.html";
    private List<CourseEntity> titleList = new ArrayList<>();
    /**
     * Addresses for the news list, paired by index with titleList.
     */
    private List<String> newsUrlList = new ArrayList<>();
    /**
     * Stays null until the back icon is tapped and a popup is built.
     */
    private PopupWindowCenterUtil popupWindowUtil = null;
    /**
     * Set by the owner through setmScrollListener; shortcut position 0 calls scroll(1) on it.
     */
    public ScrollListener mScrollListener;
    private Dialog mDialog = null;
    @Override
    public View initContentView() {
        // With a null root the layout's own root layout params are not applied; the returned view
        // is attached by the caller.
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void initData() {
        // Appends the logged-in user's uuid as a query parameter; this reads
        // mActivity.login.getBody() directly, so a login body must exist when initData runs.
        url += "?user_Uuid=" + mActivity.login.getBody().getUser_Uuid();
        // The dialog created here is dismissed at the end of initOperation.
        mDialog = LoadingDialog.createLoadingDialog(mActivity, "加载中");
        back.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.ic_home_seclect);
        back.setOnClickListener(this);
        title.setText(R.string.app_name);
        // banner
        imgesUrl.add(R.mipmap.ic_home_banner_one);
        imgesUrl.add(R.mipmap.ic_home_banner_two);
        imgesUrl.add(R.mipmap.ic_home_banner_three);
        // gridview
        gvHomeList.add(new CourseEntity("在线练习", R.mipmap.ic_exercise_online));
        gvHomeList.add(new CourseEntity("在线视频", R.mipmap.ic_video_online));
        gvHomeList.add(new CourseEntity("在线教材", R.mipmap.ic_teaching_materials));
        gvHomeList.add(new CourseEntity("模拟考试", R.mipmap.ic_exam));
        gvHomeList.add(new CourseEntity("预约考试", R.mipmap.ic_order_exam));
        gvHomeList.add(new CourseEntity("学习论坛", R.mipmap.ic_forum));
        // recyclerview
        rvHomeList.add(new CourseEntity("会计.培训", R.mipmap.bg_home_course_one));
        rvHomeList.add(new CourseEntity("汉语言文学", R.mipmap.bg_home_course_two));
        rvHomeList.add(new CourseEntity("计算机网络", R.mipmap.bg_home_course_three));
        rvHomeList.add(new CourseEntity("会计.培训", R.mipmap.bg_home_course_one));
        rvHomeList.add(new CourseEntity("汉语言文学", R.mipmap.bg_home_course_two));
        rvHomeList.add(new CourseEntity("计算机网络", R.mipmap.bg_home_course_three));
        // hot course
        gvHomeHotCourseList.add(new CourseEntity("电子信息工程技术", R.mipmap.bg_home_hot_course_one));
        gvHomeHotCourseList.add(new CourseEntity("经济管理", R.mipmap.bg_home_hot_course_two));
        gvHomeHotCourseList.add(new CourseEntity("软件技术", R.mipmap.bg_home_hot_course_three));
        gvHomeHotCourseList.add(new CourseEntity("商务管理", R.mipmap.bg_home_hot_course_four));
        gvHomeHotCourseList.add(new CourseEntity("通信技术", R.mipmap.bg_home_hot_course_five));
        gvHomeHotCourseList.add(new CourseEntity("电子商务", R.mipmap.bg_home_hot_course_six));
        //编写网址
        courseURLlist.add("http://news.example/info/1021/3779.htm");
        courseURLlist.add("http://news.example/info/1021/3779.htm");
        courseURLlist.add("http://news.example/info/1021/3778.htm");
        courseURLlist.add("http://news.example/info/1021/3779.htm");
        courseURLlist.add("http://news.example/info/1021/3779.htm");
        courseURLlist.add("http://news.example/info/1021/3778.htm");
        // news title
        titleList.add(new CourseEntity("再出发：回归价值 优化生态 ——2016（第十五届）中国国际远程教育大会盛大召开", R.mipmap.bg_home_news_two));
        titleList.add(new CourseEntity("教育部关于印发《2016年全国硕士研究生招生工作管理规定》的通知", R.mipmap.bg_home_news_three));
        titleList.add(new CourseEntity("电子科技大学校外学习中心正式落户我校", R.mipmap.bg_home_news_four));
        titleList.add(new CourseEntity("再出发：回归价值 优化生态 ——2016（第十五届）中国国际远程教育大会盛大召开", R.mipmap.bg_home_news_two));
        titleList.add(new CourseEntity("教育部关于印发《2016年全国硕士研究生招生工作管理规定》的通知", R.mipmap.bg_home_news_three));
        titleList.add(new CourseEntity("电子科技大学校外学习中心正式落户我校", R.mipmap.bg_home_news_four));
        //编写网址
        newsUrlList.add("http://news.example/info/1021/3779.htm");
        newsUrlList.add("http://news.example/info/1021/3779.htm");
        newsUrlList.add("http://news.example/info/1021/3778.htm");
        newsUrlList.add("http://news.example/info/1021/3779.htm");
        newsUrlList.add("http://news.example/info/1021/3779.htm");
        newsUrlList.add("http://news.example/info/1021/3778.htm");
    }
    @Override
    public void initOperation() {
        // The model list is null, so loadBanner takes its image from imgesUrl by position rather
        // than from the model argument.
        Xbanner.setData(imgesUrl, null);
        Xbanner.setmAdapter(this);
        gvHome.setAdapter(new HomeGridviewAdapter(mContext, gvHomeList));
        // Span count 1 with horizontal orientation gives a single row that scrolls sideways.
        rcCourse.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        HomeRecyclerviewCourseAdapter adapter = new HomeRecyclerviewCourseAdapter(rvHomeList, mContext);
        rcCourse.setAdapter(adapter);
        // This adapter reports taps through onItemClick(View, int), not the AdapterView callback.
        adapter.setmOnItemClickListener(this);
        gvCourse.setAdapter(new HomeHotCourseGridviewAdapter(mContext, gvHomeHotCourseList));
        lvNews.setAdapter(new HomeNewsListAdapter(mContext, titleList));
        //listener
        gvHome.setOnItemClickListener(this);
        lvNews.setOnItemClickListener(this);
        gvCourse.setOnItemClickListener(this);
        llNews.setOnClickListener(this);
        //close dialog
        if (mDialog != null)
            mDialog.dismiss();
    }
    /**
     * Must be called before the shortcut grid's first cell can be tapped, because that cell uses
     * this listener.
     */
    public void setmScrollListener(ScrollListener listener) {
        this.mScrollListener = listener;
    }
    @Override
    public CharSequence getTitle() {
        return null;
    }
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // Glide loads the drawable resource id at this position into the page view, which is cast
        // to ImageView, so each banner page view has to be an ImageView.
        Glide.with(this).load(imgesUrl.get(position)).into((ImageView) view);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the shortcut grid branches on position; the other two views open an address at the
        // tapped index.
        if (parent.getId() == R.id.gv_home) {
            switch (position) {
                case 0:
                    // Hands 1 to the host-supplied scroll listener instead of opening an activity.
                    mScrollListener.scroll(1);
                    break;
                case 1:
                    alert(R.string.wait_developing);
                    break;
                case 2:
                    Intent intent = new Intent(mContext, TeachingMaterialsActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    startActivity(new Intent(mContext, MockActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(mContext, OrderExamActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(mContext, WebviewForumActivity.class));
                    break;
            }
        } else if (parent.getId() == R.id.gv_course) {
            // Hot-course position p opens courseURLlist entry p in the page view activity through
            // the "url" extra.
            Intent intent = new Intent(mContext, NewsWebViewActivity.class);
            intent.putExtra("url", courseURLlist.get(position));
            startActivity(intent);
        } else if (parent.getId() == R.id.lv_news) {
            // News row p opens newsUrlList entry p; the list view's positions match titleList as
            // given to its adapter.
            Intent intent = new Intent(mContext, NewsWebViewActivity.class);
            intent.putExtra("url", newsUrlList.get(position));
            startActivity(intent);
        }
    }
    @Override
    public void onItemClick(View view, int position) {
        // Recycler card taps share the course address list with the hot-course grid, e.g. position
        // 5 opens entry 5.
        Intent intent = new Intent(mContext, NewsWebViewActivity.class);
        intent.putExtra("url", courseURLlist.get(position));
        startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // A fresh popup view is inflated on each tap, and its change-subject text is wired
                // back to this same onClick.
                View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_select_subject, null);
                TextView select = (TextView) view.findViewById(R.id.tv_change_subject);
                select.setOnClickListener(this);
                // The tapped view v is passed to the popup helper with the content, and
                // backgroundAlpha(0.5f) is called before the popup is shown.
                popupWindowUtil = new PopupWindowCenterUtil(mActivity, view, v);
                popupWindowUtil.backgroundAlpha(0.5f);
                popupWindowUtil.showPopupWindow();
                break;
            case R.id.ll_news:
                startActivity(new Intent(mContext, HomeCourseCenterActivity.class));
                break;
            case R.id.tv_change_subject:
                // popupWindowUtil is assigned only in the back case, and this view exists only
                // inside that popup, so it is already set here.
                popupWindowUtil.dismiss();
                break;
        }
    }
}
