/*
 * End-to-end Robolectric tests of the practice tab: paper lists for single- and multiple-choice
 * questions, answering and judging, the countdown and its pause popup, collecting a question, the
 * text-size and night-mode menu, handing in through the answer card, the report and its
 * follow-ups, and the history of papers. Each test logs in, reaches a screen through taps on the
 * tab, and checks the views and the server's record of mistakes and collected questions. The main
 * activity is kept in a field so that later steps can find the tab fragment again.
 */
package com.selmenix.rrcollege;

import static com.selmenix.rrcollege.server.AppDriver.click;
import static com.selmenix.rrcollege.server.AppDriver.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.selmenix.rrcollege.server.AppDriver;
import com.selmenix.rrcollege.ui.activity.AnswerCardActivity;
import com.selmenix.rrcollege.ui.activity.ExerciseActivity;
import com.selmenix.rrcollege.ui.activity.ExerciseHistoryActivity;
import com.selmenix.rrcollege.ui.activity.ExerciseListActivity;
import com.selmenix.rrcollege.ui.activity.ExerciseMutilChoiceActivity;
import com.selmenix.rrcollege.ui.activity.ExerciseReportActivity;
import com.selmenix.rrcollege.ui.activity.WrongExerciseActivity;
import com.selmenix.rrcollege.ui.activity.WrongSingleExerciseActivity;
import com.selmenix.rrcollege.ui.base.MainActivity;
import com.selmenix.rrcollege.ui.fragment.base.ExerciseTabFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PracticeTest extends AppTestBase {

    /**
     * Set by openPapers or directly by a test, and used later to reach the tab fragment and to
     * read strings.
     */
    private MainActivity main;

    /** From the start, logged in: the Practice tab, then the row of a type (0 single, 1 multiple). */
    private ExerciseListActivity openPapers(int row) {
        main = startLoggedIn();
        itemClick(view(fragment(main, ExerciseTabFragment.class), R.id.lv), row);
        return next(ExerciseListActivity.class);
    }

    /**
     * Opens paper number paper of the single-choice list, for example 0 for the A paper.
     */
    private <T extends ExerciseActivity> ExerciseActivity openSinglePaper(int paper) {
        itemClick(openPapers(0).findViewById(R.id.lv_history), paper);
        return next(ExerciseActivity.class);
    }

    /**
     * Selects the page before looking it up, so the fragment exists. A single tap is enough
     * because these papers are single-choice.
     */
    private void answer(ExerciseActivity exercise, int index, boolean correct) {
        ((ViewPager) exercise.findViewById(R.id.vp)).setCurrentItem(index);
        Fragment page = page(exercise, index);
        itemClick(view(page, R.id.lv_option), option(question(page), correct));
    }

    /**
     * Opens the answer card from the exercise's card icon and returns the card screen.
     */
    private AnswerCardActivity openCard(ExerciseActivity exercise) {
        click(exercise.findViewById(R.id.iv_answer_card));
        return next(AnswerCardActivity.class);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void summaryShowsBothTypesAndItsButtons() {
        main = startLoggedIn();
        ExerciseTabFragment tab = fragment(main, ExerciseTabFragment.class);
        // The summary lists 3 single-choice papers and 2 multiple-choice papers, none of them
        // done.
        assertTrue(AppDriver.texts(view(tab, R.id.lv)).containsAll(Arrays.asList("单选题", "已完成0套/共3套", "多选题", "已完成0套/共2套")));
        // The data-report entry only shows a toast. The wrong-book and menu entries each start
        // their own screen.
        click(view(tab, R.id.ll_data_report));
        assertEquals(main.getString(R.string.wait_developing), toast());
        click(view(tab, R.id.ll_wrong_exercise));
        next(WrongExerciseActivity.class);
        click(view(tab, R.id.menu));
        next(ExerciseHistoryActivity.class);
    }

    @Test
    public void singleChoiceAnswerIsJudgedAndAWrongOneLandsInTheBook() {
        ExerciseListActivity papers = openPapers(0);
        // Each paper row shows its name followed by its status, which is why the list's texts
        // alternate between the two.
        assertTrue(AppDriver.texts(papers.getWindow().getDecorView()).contains(main.getString(R.string.single_choice_exercise)));
        assertEquals(Arrays.asList("单选练习A卷", "未做完", "单选练习B卷", "未做完", "单选练习C卷", "未做完"),
                AppDriver.texts(papers.findViewById(R.id.lv_history)));
        itemClick(papers.findViewById(R.id.lv_history), 0);
        ExerciseActivity exercise = next(ExerciseActivity.class);
        assertEquals("1", text(exercise.findViewById(R.id.tv_exercise_number)));
        // The A paper has four questions, and the first is shown as number 1.
        assertEquals("/4", text(exercise.findViewById(R.id.tv_total_number)));

        Fragment first = page(exercise, 0);
        // A wrong tap shows the wrong state and the right letter, counted from A: option index 2
        // shows C. It locks the options and adds the question to the server's mistake list.
        answer(exercise, 0, false);
        assertEquals(main.getString(R.string.answer_wrong), text(view(first, R.id.tv_state)));
        assertEquals("正确答案：" + (char) ('A' + option(question(first), true)), text(view(first, R.id.tv_answer)));
        assertFalse(view(first, R.id.lv_option).isEnabled());
        assertTrue(server.mistakesOf(DEMO_TEL).contains(question(first).getQuestion_Id()));

        Fragment second = page(exercise, 1);
        ((ViewPager) exercise.findViewById(R.id.vp)).setCurrentItem(1);
        // Taps through the shadow without settling, so the assertion below sees the list already
        // disabled before the server replies. That lock is what keeps a second tap from sending a
        // second answer.
        shadowOf((ListView) view(second, R.id.lv_option)).performItemClick(option(question(second), true));
        assertFalse("a second tap before the reply sends no second answer", view(second, R.id.lv_option).isEnabled());
        // Once the reply is processed the answer is judged right, and a right answer is never
        // added to the mistakes.
        AppDriver.settle();
        assertEquals(main.getString(R.string.answer_right), text(view(second, R.id.tv_state)));
        assertFalse(server.mistakesOf(DEMO_TEL).contains(question(second).getQuestion_Id()));
    }

    @Test
    public void countdownPausesUnderTheStopPopupAndCollectToggles() {
        ExerciseActivity exercise = openSinglePaper(0);
        // The 15-minute countdown reads 14:58 after 3 seconds and stays there for the 5 seconds
        // under the stop popup, so the paused time is not counted.
        TextView clock = (TextView) exercise.findViewById(R.id.btn);
        pass(Duration.ofSeconds(3));
        assertEquals("14:58", text(clock));
        click(clock);
        assertTrue(popup().isShowing());
        pass(Duration.ofSeconds(5));
        assertEquals("14:58", text(clock));
        popup().dismiss();
        pass(Duration.ofMillis(2500));
        assertEquals("14:56", text(clock));

        int questionId = question(page(exercise, 0)).getQuestion_Id();
        // The first tap collects the current question and a second tap removes it, leaving the
        // server's collection empty.
        click(exercise.findViewById(R.id.iv_collect));
        assertEquals(Arrays.asList(questionId), Arrays.asList(server.collectedBy(DEMO_TEL).toArray()));
        click(exercise.findViewById(R.id.iv_collect));
        assertTrue(server.collectedBy(DEMO_TEL).isEmpty());
    }

    @Test
    public void moreMenuChangesTextSizeAndNight() {
        ExerciseActivity exercise = openSinglePaper(0);
        TextView title = (TextView) view(page(exercise, 0), R.id.title);
        click(exercise.findViewById(R.id.iv_more));
        // The third size option sets the question title to 18 and the first sets it to 14, both
        // read back from getTextSize.
        click(popup().getContentView().findViewById(R.id.rb3));
        assertEquals(18f, title.getTextSize(), 0.01f);
        click(popup().getContentView().findViewById(R.id.rb1));
        assertEquals(14f, title.getTextSize(), 0.01f);
        // Night mode recolours both the page root and the pager, and day mode restores the page's
        // white background.
        click(popup().getContentView().findViewById(R.id.btn_night));
        int night = exercise.getResources().getColor(R.color.blue_night_two);
        assertEquals(night, ((ColorDrawable) view(page(exercise, 0), R.id.ll_root).getBackground()).getColor());
        assertEquals(night, ((ColorDrawable) exercise.findViewById(R.id.vp).getBackground()).getColor());
        click(popup().getContentView().findViewById(R.id.btn_day));
        assertEquals(exercise.getResources().getColor(R.color.white_bg),
                ((ColorDrawable) view(page(exercise, 0), R.id.ll_root).getBackground()).getColor());
    }

    @Test
    public void multipleChoiceNeedsTwoPicksAndJudgesTheSet() {
        ExerciseListActivity papers = openPapers(1);
        // Removes the first option whose status is 0 from question 101 before the paper loads. The
        // break stops after one removal, so four options become three.
        JsonArray answers = server.question(101).getAsJsonArray("answers");
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).getAsJsonObject().get("answer_Status").getAsInt() == 0) {
                answers.remove(i);
                break;
            }
        }
        itemClick(papers.findViewById(R.id.lv_history), 0);
        ExerciseMutilChoiceActivity exercise = next(ExerciseMutilChoiceActivity.class);
        Fragment first = page(exercise, 0);
        assertEquals(3, question(first).getAnswers().size());
        View options = view(first, R.id.lv_option);
        List<Integer> right = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (question(first).getAnswers().get(i).getAnswer_Status() == 1) {
                right.add(i);
            }
        }
        // One right pick on its own is refused with a toast asking for more than one choice.
        // Adding the remaining right picks is then judged right and locks the options.
        itemClick(options, right.get(0));
        click(view(first, R.id.btn_commit_answer));
        assertEquals(main.getString(R.string.is_mutil_exercise), toast());
        // Relies on the shortened question having at least one right option, since the first one
        // is read with get(0).
        for (int i : right.subList(1, right.size())) {
            itemClick(options, i);
        }
        click(view(first, R.id.btn_commit_answer));
        assertEquals(main.getString(R.string.answer_right), text(view(first, R.id.tv_state)));
        assertFalse(view(first, R.id.lv_option).isEnabled());
    }

    @Test
    public void beforeItsQuestionsArriveAPaperNeitherOpensTheCardNorFailsOnNight() throws Exception {
        // The card, menu, night and day controls are tapped before a paper's questions have
        // loaded.
        int[] clicks = {R.id.iv_answer_card, R.id.iv_more, R.id.btn_night, R.id.btn_day};
        ExerciseListActivity papers = openPapers(0);
        clickBeforeTheQuestions(papers.findViewById(R.id.lv_history), 0, clicks);
        // Checks that the early card tap starts no activity. The same run is repeated from the
        // multiple-choice list and from the history list.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(papers.findViewById(R.id.back));
        itemClick(view(fragment(main, ExerciseTabFragment.class), R.id.lv), 1);
        clickBeforeTheQuestions(next(ExerciseListActivity.class).findViewById(R.id.lv_history), 0, clicks);
        click(view(fragment(main, ExerciseTabFragment.class), R.id.menu));
        clickBeforeTheQuestions(next(ExerciseHistoryActivity.class).findViewById(R.id.lv_history), 0, clicks);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCardStaysUnderTheReportAndPassesItsResultOn() {
        ExerciseActivity exercise = openSinglePaper(0);
        for (int i = 0; i < 4; i++) {
            answer(exercise, i, true);
        }
        AnswerCardActivity card = openCard(exercise);
        // Handing in opens the report but leaves the card open beneath it.
        click(card.findViewById(R.id.tv_commit));
        assertFalse(card.isFinishing());
        ExerciseReportActivity report = next(ExerciseReportActivity.class);
        report.onBackPressed();
        // The back key on the report closes the card when the result comes back, but the exercise
        // stays open.
        AppDriver.returnResult(report, card);
        assertTrue(card.isFinishing());
        assertFalse(exercise.isFinishing());

        card = openCard(exercise);
        click(card.findViewById(R.id.tv_commit));
        report = next(ExerciseReportActivity.class);
        click(report.findViewById(R.id.back));
        AppDriver.returnResult(report, card);
        // With the report's back button, the card's own result carries a FINISH extra of 20.
        assertEquals(20, shadowOf(card).getResultIntent().getIntExtra("FINISH", 0));
        assertTrue(card.isFinishing());
    }

    @Test
    public void answerCardHandsInAndTheReportMovesToTheNextPapers() {
        ExerciseActivity exercise = openSinglePaper(0);
        // Only question 0 is answered, and wrongly, so handing in is refused with a toast listing
        // questions 2, 3 and 4 as unanswered.
        answer(exercise, 0, false);
        AnswerCardActivity card = openCard(exercise);
        click(card.findViewById(R.id.tv_commit));
        assertEquals("第2、3、4道题未作答！", toast());
        assertFalse(card.isFinishing());
        click(card.findViewById(R.id.back));
        for (int i = 1; i < 4; i++) {
            // Questions 1 and 2 are answered right and question 3 wrong, so 2 of 4 are right,
            // which is 50%.
            answer(exercise, i, i != 3);
        }
        // 65 seconds pass before handing in, and the report shows this as 1 minute.
        pass(Duration.ofSeconds(65));
        click(openCard(exercise).findViewById(R.id.tv_commit));
        assertEquals("交卷成功", toast());
        ExerciseReportActivity report = next(ExerciseReportActivity.class);
        assertEquals("共4道题答对2道，正确率50%,用时1分钟", text(report.findViewById(R.id.tv_answer_condition)));

        // The report's next button opens paper B. When B is finished, the same button opens paper
        // C.
        click(report.findViewById(R.id.tv_the_next));
        ExerciseActivity second = next(ExerciseActivity.class);
        assertEquals("单选练习B卷", text(second.findViewById(R.id.tv_exam_title)));
        for (int i = 0; i < 4; i++) {
            answer(second, i, true);
        }
        click(openCard(second).findViewById(R.id.tv_commit));
        report = next(ExerciseReportActivity.class);
        assertEquals("4", text(report.findViewById(R.id.tv_right_number)));
        click(report.findViewById(R.id.tv_the_next));
        assertEquals("单选练习C卷", text(next(ExerciseActivity.class).findViewById(R.id.tv_exam_title)));

        itemClick(view(fragment(main, ExerciseTabFragment.class), R.id.lv), 0);
        ExerciseListActivity papers = next(ExerciseListActivity.class);
        // Papers A and B now read as done and C does not, and the summary row counts 2 of 3.
        assertEquals(Arrays.asList("单选练习A卷", "已做完", "单选练习B卷", "已做完", "单选练习C卷", "未做完"),
                AppDriver.texts(papers.findViewById(R.id.lv_history)));
        click(papers.findViewById(R.id.back));
        AppDriver.returnResult(papers, main);
        assertTrue(AppDriver.texts(view(fragment(main, ExerciseTabFragment.class), R.id.lv)).contains("已完成2套/共3套"));
    }

    @Test
    public void reportRedoesTheWrongQuestions() {
        ExerciseActivity exercise = openSinglePaper(0);
        for (int i = 0; i < 4; i++) {
            // Even-indexed questions are answered right and odd ones wrong, so the redo screen
            // holds questions 1 and 3, starting with question 1.
            answer(exercise, i, i % 2 == 0);
        }
        click(openCard(exercise).findViewById(R.id.tv_commit));
        click(next(ExerciseReportActivity.class).findViewById(R.id.tv_wrong_exercise));
        WrongSingleExerciseActivity redo = next(WrongSingleExerciseActivity.class);
        ViewPager pager = (ViewPager) redo.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(question(page(exercise, 1)).getQuestion_Id(), question(page(redo, 0)).getQuestion_Id());
    }

    @Test
    public void historyReopensAPaperWithItsAnswers() {
        ExerciseActivity exercise = openSinglePaper(1);
        // Answers the B paper's first question wrongly, which puts B first in the history.
        answer(exercise, 0, false);
        click(view(fragment(main, ExerciseTabFragment.class), R.id.menu));
        ExerciseHistoryActivity history = next(ExerciseHistoryActivity.class);
        ListView rows = (ListView) history.findViewById(R.id.lv_history);
        assertEquals("单选练习B卷", AppDriver.texts(rows).get(0));
        itemClick(rows, 0);
        ExerciseActivity again = next(ExerciseActivity.class);
        Fragment first = page(again, 0);
        // The reopened paper keeps the first answer locked and marked wrong, while question 2 is
        // still open to answer.
        assertFalse(view(first, R.id.lv_option).isEnabled());
        assertEquals(main.getString(R.string.answer_wrong), text(view(first, R.id.tv_state)));
        assertTrue(view(page(again, 1), R.id.lv_option).isEnabled());
    }
}
