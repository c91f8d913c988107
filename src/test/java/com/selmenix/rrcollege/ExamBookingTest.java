package com.selmenix.rrcollege;

import static com.selmenix.rrcollege.server.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selmenix.rrcollege.server.AppDriver;
import com.selmenix.rrcollege.ui.activity.OrderExamActivity;
import com.selmenix.rrcollege.ui.base.MainActivity;
import com.selmenix.rrcollege.ui.fragment.ExamOrderFragment;
import com.selmenix.rrcollege.ui.fragment.ExamResultsFragment;
import com.selmenix.rrcollege.ui.fragment.PendingExamFragment;
import com.selmenix.rrcollege.ui.fragment.base.ExamFragment;
import com.selmenix.rrcollege.ui.fragment.base.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Tests of the exam tab and of booking an exam, run through the app's screens against the test
 * backend. They check the page the tab opens on, the empty-state tips and how result scores are
 * coloured. They also book a paper, either from the course picker dialog or from a home tile, and
 * check that the server refuses a second booking of the same paper. The two helpers find the
 * picker's list by walking the dialog's view tree.
 */
public class ExamBookingTest extends AppTestBase {

    /**
     * Starting from the finish button's root view makes the search cover the whole dialog window.
     */
    private static ListView pickerList(Dialog picker) {
        ViewGroup root = (ViewGroup) picker.findViewById(R.id.iv_finish).getRootView();
        return find(root);
    }

    /**
     * Depth-first search: returns the view itself if it is a ListView, otherwise the first match
     * among its children in order, or null if the tree has none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void examTabOpensOnAppointmentsAndShowsResults() {
        MainActivity main = startLoggedIn();
        ExamFragment exam = fragment(main, ExamFragment.class);
        // The exam tab's pager starts at index 2, the ExamOrderFragment page, which shows its
        // empty tip for the demo user.
        assertEquals(2, ((ViewPager) view(exam, R.id.vp_exam)).getCurrentItem());
        assertEquals("暂无预约记录", text(view(fragment(main, ExamOrderFragment.class), R.id.tv_tip)));
        ((ViewPager) view(exam, R.id.vp_exam)).setCurrentItem(0);
        // The page switch is settled before the pending-exam tip is read.
        AppDriver.settle();
        assertEquals("暂无待考课程", text(view(fragment(main, PendingExamFragment.class), R.id.tv_tip)));
        ExamResultsFragment results = fragment(main, ExamResultsFragment.class);
        ListView rows = (ListView) view(results, R.id.lv_order);
        // The server holds two results for the demo user; the first row shows 86 in the green
        // colour and the second row is red.
        assertEquals(2, rows.getAdapter().getCount());
        TextView good = (TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_results);
        TextView bad = (TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_results);
        assertEquals("86", good.getText().toString());
        assertEquals(main.getResources().getColor(R.color.green_228a38), good.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.red_ef0000), bad.getCurrentTextColor());
    }

    @Test
    public void bookAPaperFromThePickerAndSeeItOnTheExamTab() {
        MainActivity main = startLoggedIn();
        click(view(fragment(main, ExamFragment.class), R.id.menu));
        OrderExamActivity order = next(OrderExamActivity.class);
        click(order.findViewById(R.id.tv_course_select));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker lists two papers; picking the second and pressing finish closes the dialog
        // and fills in the exam details.
        assertEquals(Arrays.asList("餐饮服务食品安全管理...", "食品从业人员健康知识..."), AppDriver.texts(pickerList(picker)));
        itemClick(pickerList(picker), 1);
        click(picker.findViewById(R.id.iv_finish));
        assertFalse(picker.isShowing());
        assertEquals(Arrays.asList("考试地点：普陀区职业技能培训中心", "考试时长：90分钟"),
                AppDriver.texts(order.findViewById(R.id.ll_exam_info)).subList(0, 2));
        assertTrue(AppDriver.texts(order.findViewById(R.id.ll_exam_info)).contains("考试人数：30"));
        click(order.findViewById(R.id.btn_confirm_order));
        assertEquals("预约成功", toast());
        assertTrue(order.isFinishing());
        // The server records the booking against paper 12, the one picked.
        assertEquals(12, server.appointments().get(0).get("paper_Id").getAsInt());

        // Handing the finished screen's result back to main refreshes the appointments list, which
        // now has one booked row.
        AppDriver.returnResult(order, main);
        ListView rows = (ListView) view(fragment(main, ExamOrderFragment.class), R.id.lv_order);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(AppDriver.texts(rows.getAdapter().getView(0, null, rows)).contains("预约成功"));
    }

    @Test
    public void confirmingTheFirstPaperBooksItAndASecondBookingIsRefused() {
        MainActivity main = startLoggedIn();
        // Home tile 4 opens booking with the first paper already chosen, so confirming without the
        // picker books paper 11.
        itemClick(view(fragment(main, HomeFragment.class), R.id.gv_home), 4);
        OrderExamActivity order = next(OrderExamActivity.class);
        assertEquals("餐饮服务食品安全管理员考试", text(order.findViewById(R.id.tv_course_select)));
        click(order.findViewById(R.id.btn_confirm_order));
        assertEquals("预约成功", toast());
        assertEquals(11, server.appointments().get(0).get("paper_Id").getAsInt());

        itemClick(view(fragment(main, HomeFragment.class), R.id.gv_home), 4);
        OrderExamActivity again = next(OrderExamActivity.class);
        click(again.findViewById(R.id.btn_confirm_order));
        // The repeat booking is refused by the server; the screen stays open and no second
        // appointment is stored.
        assertEquals("您已预约过该考试", toast());
        assertFalse(again.isFinishing());
        assertEquals(1, server.appointments().size());
    }
}
