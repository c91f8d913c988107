/*
 * End-to-end Robolectric tests of the timed mock exam. Each test reaches the exam from the home
 * grid as a logged-in user, answers questions by tapping options, and moves between the exam,
 * answer card, report and history screens. Results are passed between screens with
 * AppDriver.returnResult. pass advances the simulated clock, and the countdown text, popups and
 * dialogs are checked after each step. The history screen is kept in a field so that later steps
 * can hand results back to it and read its rows.
 */
package com.selmenix.rrcollege;

import static com.selmenix.rrcollege.server.AppDriver.click;
import static com.selmenix.rrcollege.server.AppDriver.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.server.AppDriver;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.activity.MockActivity;
import com.selmenix.rrcollege.ui.activity.MockAnswerCardActivity;
import com.selmenix.rrcollege.ui.activity.MockExamActivity;
import com.selmenix.rrcollege.ui.activity.MockExerciseReportActivity;
import com.selmenix.rrcollege.ui.base.MainActivity;
import com.selmenix.rrcollege.ui.fragment.MockExamFragment;
import com.selmenix.rrcollege.ui.fragment.base.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MockExamTest extends AppTestBase {

    /**
     * Set by startExam and kept open under the exam, so a test can later return the exam's result
     * to it and check the rows it adds.
     */
    private MockActivity history;

    /**
     * Starts every exam from an empty history, so a row found there later can only come from the
     * exam the test just took.
     */
    private MockExamActivity startExam() {
        MainActivity main = startLoggedIn();
        // The fourth cell of the home grid (index 3) opens the mock exam list.
        itemClick(view(fragment(main, HomeFragment.class), R.id.gv_home), 3);
        history = next(MockActivity.class);
        assertEquals(0, ((ListView) history.findViewById(R.id.lv_history)).getAdapter().getCount());
        click(history.findViewById(R.id.btn_start));
        return next(MockExamActivity.class);
    }

    /**
     * The pager only creates fragments near its current item. The page is therefore selected and
     * the UI settled before the fragments are searched, and the match uses the "POS" argument
     * rather than list order.
     */
    private static MockExamFragment mockPage(MockExamActivity exam, int index) {
        ((ViewPager) exam.findViewById(R.id.vp)).setCurrentItem(index);
        AppDriver.settle();
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof MockExamFragment && f.getArguments().getInt("POS") == index) {
                return (MockExamFragment) f;
            }
        }
        // Fails the calling test if no live fragment carries that position, for example when the
        // index lies past the last question.
        throw new AssertionError("no page " + index);
    }

    /** Answers one question of the exam, rightly or wrongly, as a user would. */
    private void answer(MockExamActivity exam, int index, boolean correct) {
        // A single-choice question (type 1) is judged on one tap. Any other type gets taps on
        // several options and then needs the commit button.
        MockExamFragment page = mockPage(exam, index);
        ExampleEntity q = question(page);
        ListView options = (ListView) view(page, R.id.lv_option);
        if (q.getQuestion_Type() == 1) {
            itemClick(options, option(q, correct));
            return;
        }
        // Assumes four options. A right answer taps every option whose status is 1. A wrong answer
        // taps one wrong option together with one right option, so the set is mixed and never
        // fully correct.
        for (int i = 0; i < 4; i++) {
            if (correct ? q.getAnswers().get(i).getAnswer_Status() == 1 : i == option(q, false) || i == option(q, true)) {
                itemClick(options, i);
            }
        }
        click(view(page, R.id.btn_commit_answer));
    }

    /**
     * Reads the newest popup the application has shown, whichever screen opened it.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void examCountsDownPausesAndRecordsEachAnswer() {
        MockExamActivity exam = startExam();
        // Ten questions, matching the ten cells the answer card shows later.
        assertEquals("/10", text(exam.findViewById(R.id.tv_total_number)));
        TextView clock = (TextView) exam.findViewById(R.id.countdownview_day);
        // After 2 seconds the display reads 01:29:58, which traces back to a 90-minute start of
        // 01:30:00.
        pass(Duration.ofSeconds(2));
        assertEquals("01:29:58", text(clock));
        // Tapping the clock opens the pause popup. The ten seconds that pass under it must leave
        // the reading unchanged.
        click(clock);
        assertTrue(popup().isShowing());
        pass(Duration.ofSeconds(10));
        assertEquals("01:29:58", text(clock));
        popup().dismiss();
        // Only 1.5 seconds after the popup is dismissed, the reading is one second lower, so the
        // countdown resumes from where it stopped rather than catching up on the paused time.
        pass(Duration.ofMillis(1500));
        assertEquals("01:29:57", text(clock));

        // Answers only the first and last questions, so cell 0 is marked answered and cell 1 stays
        // plain.
        answer(exam, 0, true);
        answer(exam, 9, false);
        click(exam.findViewById(R.id.iv_answer_card));
        MockAnswerCardActivity card = next(MockAnswerCardActivity.class);
        GridView grid = (GridView) card.findViewById(R.id.gv_card);
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals(R.drawable.shape_answer_card_check, shadowOf(grid.getChildAt(0).findViewById(R.id.tv).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_answer_card_normal, shadowOf(grid.getChildAt(1).findViewById(R.id.tv).getBackground()).getCreatedFromResId());
        // Tapping cell 4 closes the card, and its result moves the exam's pager to question 4.
        itemClick(grid, 4);
        AppDriver.returnResult(card, exam);
        assertEquals(4, ((ViewPager) exam.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void handingInScoresTheExamAndTheHistoryShowsIt() {
        MockExamActivity exam = startExam();
        // Answers nine of the ten questions correctly and leaves the tenth blank.
        for (int i = 0; i < 9; i++) {
            answer(exam, i, true);
        }
        click(exam.findViewById(R.id.iv_answer_card));
        MockAnswerCardActivity card = next(MockAnswerCardActivity.class);
        click(card.findViewById(R.id.tv_commit));
        // Handing in with a blank question first shows a confirming popup whose tip mentions "10".
        assertTrue(text(popup().getContentView().findViewById(R.id.tip)).contains("10"));
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        MockExerciseReportActivity report = next(MockExerciseReportActivity.class);
        assertEquals("9", text(report.findViewById(R.id.tv_right_number)));
        // The blank question is counted as wrong: 10 questions, 9 right, 1 wrong.
        assertEquals("共10道题，答对9道，答错1道", text(report.findViewById(R.id.tv_answer_condition)));

        // Choosing to review the wrong questions returns to the card. The card is then in review
        // mode: still open and without its hand-in button.
        click(report.findViewById(R.id.tv_wrong_exercise));
        AppDriver.returnResult(report, card);
        assertTrue(!card.isFinishing() && card.findViewById(R.id.tv_commit).getVisibility() != android.view.View.VISIBLE);
        GridView grid = (GridView) card.findViewById(R.id.gv_card);
        // The grid gets an explicit measure and layout so that it creates its child views before
        // getChildAt reads them.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        assertEquals(R.drawable.shape_option_right, shadowOf(grid.getChildAt(0).findViewById(R.id.tv).getBackground()).getCreatedFromResId());

        click(card.findViewById(R.id.back));
        click(exam.findViewById(R.id.back));
        // Leaving the card and then the exam hands the result to the history, which must now hold
        // one row marked as passed for 9 of 10.
        AppDriver.returnResult(exam, history);
        ListView rows = (ListView) history.findViewById(R.id.lv_history);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(R.mipmap.ic_pass, shadowOf(((android.widget.ImageView) rows.getChildAt(0).findViewById(R.id.iv_mark))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void timeUpOffersToHandIn() {
        MockExamActivity exam = startExam();
        answer(exam, 0, true);
        // Pauses with the popup for 30 seconds before resuming, so the paused time must not
        // shorten the exam.
        click(exam.findViewById(R.id.countdownview_day));
        pass(Duration.ofSeconds(30));
        popup().dismiss();
        // Records the newest dialog before time runs out, so the test can show that no new dialog
        // appears until the last second.
        Dialog loading = ShadowDialog.getLatestDialog();
        // 90 minutes less one second leaves 00:01 on the clock, with the earlier dialog still the
        // newest.
        pass(Duration.ofMinutes(90).minusSeconds(1));
        assertEquals("00:01", text(exam.findViewById(R.id.countdownview_day)));
        assertSame(loading, ShadowDialog.getLatestDialog());
        // The final second brings up the time-out dialog asking to hand in.
        pass(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(exam.getString(R.string.time_out_confirm_submit), text(dialog.findViewById(R.id.tv_title)));
        click(dialog.findViewById(R.id.tv_confirm));
        MockExerciseReportActivity report = next(MockExerciseReportActivity.class);
        // Only question 0 was answered, so the report shows one right answer, and the history row
        // is later marked as not passed.
        assertEquals("1", text(report.findViewById(R.id.tv_right_number)));
        click(report.findViewById(R.id.tv_the_next));
        AppDriver.returnResult(report, exam);
        // Going on to the next item from the report closes the exam as well.
        assertTrue(exam.isFinishing());
        AppDriver.returnResult(exam, history);
        assertEquals(R.mipmap.ic_un_pass, shadowOf(((android.widget.ImageView) ((ListView) history.findViewById(R.id.lv_history))
                .getChildAt(0).findViewById(R.id.iv_mark)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theBackKeyOnTheReportLeavesTheExam() {
        MockExamActivity exam = startExam();
        click(exam.findViewById(R.id.iv_answer_card));
        MockAnswerCardActivity card = next(MockAnswerCardActivity.class);
        click(card.findViewById(R.id.tv_commit));
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        MockExerciseReportActivity report = next(MockExerciseReportActivity.class);
        // The back key on the report closes the card, and the card's result then closes the exam,
        // one step at a time.
        report.onBackPressed();
        AppDriver.returnResult(report, card);
        assertTrue(card.isFinishing());
        AppDriver.returnResult(card, exam);
        assertTrue(exam.isFinishing());
    }

    @Test
    public void anExamWhoseQuestionsFailToLoadClosesItsDialogAndHandsNothingIn() {
        MainActivity main = startLoggedIn();
        // Setting a non-numeric question type on question 1 before the exam opens makes its
        // question request fail.
        server.question(1).addProperty("question_Type", "x");
        itemClick(view(fragment(main, HomeFragment.class), R.id.gv_home), 3);
        click(next(MockActivity.class).findViewById(R.id.btn_start));
        MockExamActivity exam = next(MockExamActivity.class);
        assertTrue(toast().startsWith("服务器错误"));
        // After the failure the server-error toast is shown and the loading dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The countdown still runs out and offers the hand-in dialog, but confirming it starts no
        // report because there are no answers.
        pass(Duration.ofMinutes(91));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(exam.getString(R.string.time_out_confirm_submit), text(dialog.findViewById(R.id.tv_title)));
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals(null, AppDriver.next());
    }

    @Test
    public void historyOfASessionTakenElsewhereGoesBackToLogin() throws Exception {
        MainActivity main = startLoggedIn();
        // The session is replaced before the mock list loads, so the list's request fails with the
        // logged-in-elsewhere message.
        logInElsewhere();
        itemClick(view(fragment(main, HomeFragment.class), R.id.gv_home), 3);
        MockActivity mock = next(MockActivity.class);
        assertEquals(main.getString(R.string.your_acount_login_other_place), toast());
        // Both the list and the main screen close, and the login screen opens next.
        assertTrue(mock.isFinishing() && main.isFinishing());
        next(LoginActivity.class);
    }
}
