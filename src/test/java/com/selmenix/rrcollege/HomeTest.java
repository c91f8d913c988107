package com.selmenix.rrcollege;

import static com.selmenix.rrcollege.server.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selmenix.rrcollege.server.AppDriver;
import com.selmenix.rrcollege.ui.activity.HomeCourseCenterActivity;
import com.selmenix.rrcollege.ui.activity.MockActivity;
import com.selmenix.rrcollege.ui.activity.NewsWebViewActivity;
import com.selmenix.rrcollege.ui.activity.OrderExamActivity;
import com.selmenix.rrcollege.ui.activity.TeachingMaterialsActivity;
import com.selmenix.rrcollege.ui.activity.WebviewForumActivity;
import com.selmenix.rrcollege.ui.activity.me.WebviewForumActivityone;
import com.selmenix.rrcollege.ui.base.MainActivity;
import com.selmenix.rrcollege.ui.fragment.HomeCourseFragment;
import com.selmenix.rrcollege.ui.fragment.base.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Tests of the main screen's bottom tabs and the home page, run through the real views against the
 * test backend. They check tab switching, the screen each home tile opens, the banner, the
 * teaching-material contents, and that the forum URL carries the user's id. They also check that
 * news rows, course cells and course-strip items open the article page. Screens are taken in start
 * order from AppDriver.next, so each click is followed by reading what it opened.
 */
public class HomeTest extends AppTestBase {

    @Test
    public void bottomTabsShowTheirPagesAndThePracticeTileSwitchesTab() {
        MainActivity main = startLoggedIn();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tb_bottom);
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp_main);
        // The bar has four tabs; clicking the third moves the pager to index 2, and home tile 0
        // switches to the practice tab at index 1 instead of starting a screen.
        assertEquals(Arrays.asList("首页", "练习", "预约", "我的"), AppDriver.texts(tabs));
        click(tabs.getChildAt(2));
        assertEquals(2, pages.getCurrentItem());
        click(tabs.getChildAt(0));
        itemClick(view(fragment(main, HomeFragment.class), R.id.gv_home), 0);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void homePageTilesOpenTheirScreens() {
        MainActivity main = startLoggedIn();
        HomeFragment home = fragment(main, HomeFragment.class);
        assertTrue(AppDriver.texts(home.getView()).containsAll(Arrays.asList(main.getString(R.string.app_name),
                "在线练习", "在线视频", "在线教材", "模拟考试", "预约考试", "学习论坛", "电子信息工程技术")));
        // The banner widget's first child is its pager, which has three pages; the first page must
        // show an image.
        ViewPager banner = (ViewPager) ((ViewGroup) view(home, R.id.Xbanner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertTrue("the banner's page shows its image", AppDriver.imageShown((ImageView) banner.getChildAt(0)));
        // Tile 1 starts nothing and only shows the wait_developing message.
        itemClick(view(home, R.id.gv_home), 1);
        assertEquals(main.getString(R.string.wait_developing), toast());
        // Tiles 2 to 5 map in order onto this array, so index tile - 2 gives the expected screen;
        // tile 3, for example, must open MockActivity.
        Class<?>[] opened = {TeachingMaterialsActivity.class, MockActivity.class, OrderExamActivity.class, WebviewForumActivity.class};
        for (int tile = 2; tile <= 5; tile++) {
            itemClick(view(home, R.id.gv_home), tile);
            assertEquals(opened[tile - 2], AppDriver.next().getClass());
        }
        // The back view in the home header opens a popup, and clicking tv_change_subject inside it
        // closes the popup.
        click(view(home, R.id.back));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_change_subject));
        assertFalse(popup.isShowing());
    }

    @Test
    public void teachingMaterialSectionOpensItsPage() {
        MainActivity main = startLoggedIn();
        itemClick(view(fragment(main, HomeFragment.class), R.id.gv_home), 2);
        TeachingMaterialsActivity toc = next(TeachingMaterialsActivity.class);
        ListView list = (ListView) toc.findViewById(R.id.lv_teach);
        // The contents list has 26 rows; row 4 starts no screen, while row 6 opens a page that
        // loads a bundled asset file.
        assertEquals(26, list.getAdapter().getCount());
        itemClick(list, 4);
        assertNull(AppDriver.next());
        itemClick(list, 6);
        WebviewForumActivityone page = next(WebviewForumActivityone.class);
        assertEquals("file:///android_asset/chapter2_2.html", shadowOf(webView(page)).getLastLoadedUrl());
        pageLoaded(webView(page));
        click(page.findViewById(R.id.back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void forumLoadsWithTheUsersId() {
        MainActivity main = startLoggedIn();
        itemClick(view(fragment(main, HomeFragment.class), R.id.gv_home), 5);
        WebviewForumActivity forum = next(WebviewForumActivity.class);
        // The forum URL ends with the demo user's user_Uuid as stored on the server.
        assertTrue(AppDriver.texts(forum.getWindow().getDecorView()).contains("论坛"));
        assertTrue(shadowOf(webView(forum)).getLastLoadedUrl()
                .endsWith("index.html?user_Uuid=" + server.user(DEMO_TEL).get("user_Uuid").getAsString()));
        pageLoaded(webView(forum));
        click(forum.findViewById(R.id.back));
        assertTrue(forum.isFinishing());
    }

    @Test
    public void newsRowsCoursesAndTheCourseCentreOpenTheirPages() {
        MainActivity main = startLoggedIn();
        HomeFragment home = fragment(main, HomeFragment.class);
        // A news row, a course grid cell and a course-strip item each open the article screen on
        // the same URL.
        itemClick(view(home, R.id.lv_news), 2);
        assertEquals("http://news.example/info/1021/3778.htm", shadowOf(webView(next(NewsWebViewActivity.class))).getLastLoadedUrl());
        itemClick(view(home, R.id.gv_course), 5);
        assertEquals("http://news.example/info/1021/3778.htm", shadowOf(webView(next(NewsWebViewActivity.class))).getLastLoadedUrl());
        RecyclerView strip = (RecyclerView) view(home, R.id.rc_course);
        click(strip.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("http://news.example/info/1021/3778.htm", shadowOf(webView(next(NewsWebViewActivity.class))).getLastLoadedUrl());

        click(view(home, R.id.ll_news));
        // The course centre's own list opens a different article and shows its own title on that
        // screen.
        HomeCourseCenterActivity centre = next(HomeCourseCenterActivity.class);
        itemClick(view(fragment(centre, HomeCourseFragment.class), R.id.lv_news), 1);
        Activity news = next(NewsWebViewActivity.class);
        assertEquals("http://news.example/wljy/newsinfo.asp?id=2185", shadowOf(webView(news)).getLastLoadedUrl());
        assertEquals("新闻资讯", text(news.findViewById(R.id.title)));
    }
}
