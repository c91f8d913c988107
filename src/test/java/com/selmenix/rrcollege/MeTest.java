package com.selmenix.rrcollege;

import static com.selmenix.rrcollege.server.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.selmenix.rrcollege.server.AppDriver;
import com.selmenix.rrcollege.ui.activity.ExerciseActivity;
import com.selmenix.rrcollege.ui.activity.ExerciseListActivity;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.activity.me.CollectExerciseActivity;
import com.selmenix.rrcollege.ui.activity.me.MeAboutActivity;
import com.selmenix.rrcollege.ui.activity.me.MeChangeUserInfoActivity;
import com.selmenix.rrcollege.ui.activity.me.MeCollectActivity;
import com.selmenix.rrcollege.ui.activity.me.MeInfoActivity;
import com.selmenix.rrcollege.ui.activity.me.MeVersionInfoActivity;
import com.selmenix.rrcollege.ui.base.MainActivity;
import com.selmenix.rrcollege.ui.fragment.base.ExerciseTabFragment;
import com.selmenix.rrcollege.ui.fragment.base.MeFragment;
import com.selmenix.rrcollege.utils.MD5Factory;

import org.junit.Test;

import java.util.Arrays;

/**
 * Tests of the profile tab. They cover the stored profile shown after login, editing email and
 * password through the shared edit screen, collecting questions while practising, browsing and
 * removing collected questions, and the about and version pages. AppDriver.returnResult hands a
 * finished screen's result to the screen that opened it. Each test then checks both the refreshed
 * views and the server's records.
 */
public class MeTest extends AppTestBase {

    @Test
    public void profileShowsTheSavedLogin() {
        MeFragment me = fragment(startLoggedIn(), MeFragment.class);
        // The demo account has a name and phone, while the remaining three fields still show the
        // not-set label.
        assertTrue(AppDriver.texts(me.getView()).containsAll(Arrays.asList("张三", "手机：13800000000", "QQ   ：未设置",
                "邮箱：未设置", "户籍：未设置")));
    }

    @Test
    public void changedEmailShowsEverywhereAndAChangedPasswordIsTheNextOne() {
        MainActivity main = startLoggedIn();
        MeFragment me = fragment(main, MeFragment.class);
        click(view(me, R.id.tv_info));
        MeInfoActivity info = next(MeInfoActivity.class);
        click(info.findViewById(R.id.ll_email));
        MeChangeUserInfoActivity change = next(MeChangeUserInfoActivity.class);
        // Saving an empty field is refused with the empty-email message; a valid address is saved
        // on the server and the edit screen finishes.
        click(change.findViewById(R.id.save));
        assertEquals("邮箱地址不能为空", toast());
        type(change, R.id.editText, "zhang@example.cn");
        click(change.findViewById(R.id.save));
        assertEquals("修改成功", toast());
        assertTrue(change.isFinishing());
        assertEquals("zhang@example.cn", server.user(DEMO_TEL).get("user_Email").getAsString());
        // Each returnResult passes a finished screen's result back, so first the info screen and
        // then the profile tab show the new address.
        AppDriver.returnResult(change, info);
        assertEquals("zhang@example.cn", text(info.findViewById(R.id.tv_email)));
        click(info.findViewById(R.id.back));
        AppDriver.returnResult(info, main);
        assertTrue(AppDriver.texts(me.getView()).contains("邮箱：zhang@example.cn"));

        click(view(me, R.id.tv_info));
        // The same edit screen, opened from the password row, stores the MD5 of the new password;
        // a fresh login screen then rejects the old password and accepts the new one.
        click(next(MeInfoActivity.class).findViewById(R.id.ll_change_psw));
        MeChangeUserInfoActivity password = next(MeChangeUserInfoActivity.class);
        type(password, R.id.editText, "newpass99");
        click(password.findViewById(R.id.save));
        assertEquals(MD5Factory.encoding("newpass99"), server.user(DEMO_TEL).get("pwd").getAsString());
        LoginActivity login = AppDriver.launch(LoginActivity.class, new android.content.Intent());
        logIn(login, DEMO_TEL, DEMO_PWD);
        assertEquals("账号或密码错误", toast());
        logIn(login, DEMO_TEL, "newpass99");
        assertEquals("登录成功", toast());
    }

    @Test
    public void collectionsOpenOnTheChosenQuestionAndTheStarActsOnIt() {
        MainActivity main = startLoggedIn();
        MeFragment me = fragment(main, MeFragment.class);
        click(view(me, R.id.tv_collect));
        // The demo user's collection starts empty after the server reset.
        assertEquals("你还没有收藏", text(next(MeCollectActivity.class).findViewById(R.id.tv_tip)));

        // Row 0 of the practice list and its first history row open a question pager; the star is
        // pressed on the first question and, after the pager moves, on the second, whose id is
        // read from the page's arguments.
        itemClick(view(fragment(main, ExerciseTabFragment.class), R.id.lv), 0);
        itemClick(next(ExerciseListActivity.class).findViewById(R.id.lv_history), 0);
        ExerciseActivity exercise = next(ExerciseActivity.class);
        click(exercise.findViewById(R.id.iv_collect));
        ((ViewPager) exercise.findViewById(R.id.vp)).setCurrentItem(1);
        AppDriver.settle();
        click(exercise.findViewById(R.id.iv_collect));
        int second = question(page(exercise, 1)).getQuestion_Id();

        click(view(me, R.id.tv_collect));
        MeCollectActivity collections = next(MeCollectActivity.class);
        RecyclerView rows = (RecyclerView) collections.findViewById(R.id.recyclerView);
        // Clicking the second collected row opens the browser on that question: the counter shows
        // 2, and page 1 shows the question's stem as stored on the server.
        assertEquals(2, rows.getAdapter().getItemCount());
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        CollectExerciseActivity browse = next(CollectExerciseActivity.class);
        assertEquals("2", text(browse.findViewById(R.id.tv_exercise_number)));
        assertTrue(AppDriver.texts(view(page(browse, R.id.vp_collect, 1), R.id.title)).get(0).contains(server.question(second)
                .get("question_Stem").getAsString()));
        // Pressing the star there removes only that question from the server's collection, and
        // returning to the list drops its row from the adapter.
        click(browse.findViewById(R.id.iv_collect));
        assertEquals(1, server.collectedBy(DEMO_TEL).size());
        assertTrue(!server.collectedBy(DEMO_TEL).contains(second));
        click(browse.findViewById(R.id.back));
        AppDriver.returnResult(browse, collections);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aboutOpensTheVersionPage() {
        MainActivity main = startLoggedIn();
        click(view(fragment(main, MeFragment.class), R.id.tv_about));
        MeAboutActivity about = next(MeAboutActivity.class);
        click(about.findViewById(R.id.ll_version_info));
        MeVersionInfoActivity version = next(MeVersionInfoActivity.class);
        click(version.findViewById(R.id.back));
        click(about.findViewById(R.id.back));
        // Pressing back on each screen, in reverse order of opening, finishes both.
        assertTrue(version.isFinishing() && about.isFinishing());
    }
}
