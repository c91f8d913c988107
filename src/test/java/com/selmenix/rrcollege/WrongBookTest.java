/*
 * Robolectric tests of the wrong-answer book. A shared setup makes one mistake on a single-choice
 * paper and one on a multiple-choice paper, checks that the server records both, and opens the
 * book. The tests then answer the stored questions again and check how the book's rows, the
 * verdict views, the option marks and the server's mistake list change.
 */
package com.selmenix.rrcollege;

import static com.selmenix.rrcollege.server.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.selmenix.rrcollege.server.AppDriver;
import com.selmenix.rrcollege.ui.activity.ExerciseListActivity;
import com.selmenix.rrcollege.ui.activity.WrongExerciseActivity;
import com.selmenix.rrcollege.ui.activity.WrongMutilExerciseActivity;
import com.selmenix.rrcollege.ui.activity.WrongSingleExerciseActivity;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.ui.base.MainActivity;
import com.selmenix.rrcollege.ui.fragment.base.ExerciseTabFragment;

import org.junit.Test;

import java.util.Arrays;

public class WrongBookTest extends AppTestBase {

    private MainActivity main;
    /**
     * Question ids of the two mistakes made in openBookWithMistakes, compared later with the
     * questions the book shows.
     */
    private int singleMistake, multiMistake;

    /** Logged in from the start, answers the first question of a single- and a multiple-choice paper wrongly. */
    private WrongExerciseActivity openBookWithMistakes() {
        // The tab fragment is looked up once and reused, since the main activity stays open under
        // each paper.
        main = startLoggedIn();
        ExerciseTabFragment tab = fragment(main, ExerciseTabFragment.class);
        itemClick(view(tab, R.id.lv), 0);
        itemClick(next(ExerciseListActivity.class).findViewById(R.id.lv_history), 0);
        // AppDriver.next() is cast to the common base because the single- and multiple-choice
        // papers open different activity classes.
        Fragment single = page((BaseActivity) AppDriver.next(), 0);
        itemClick(view(single, R.id.lv_option), option(question(single), false));
        singleMistake = question(single).getQuestion_Id();

        itemClick(view(tab, R.id.lv), 1);
        itemClick(next(ExerciseListActivity.class).findViewById(R.id.lv_history), 0);
        Fragment multi = page((BaseActivity) AppDriver.next(), 0);
        // Picks one wrong and one right option on a multiple-choice question, so the committed set
        // is judged wrong.
        itemClick(view(multi, R.id.lv_option), option(question(multi), false));
        itemClick(view(multi, R.id.lv_option), option(question(multi), true));
        click(view(multi, R.id.btn_commit_answer));
        multiMistake = question(multi).getQuestion_Id();
        // Exactly two mistakes are expected, one from each paper.
        assertEquals(2, server.mistakesOf(DEMO_TEL).size());

        click(view(tab, R.id.ll_wrong_exercise));
        return next(WrongExerciseActivity.class);
    }

    @Test
    public void bookCountsMistakesAndARightAnswerRemovesOne() {
        WrongExerciseActivity book = openBookWithMistakes();
        ListView rows = (ListView) book.findViewById(R.id.lv_exercise);
        // Each row shows its subject with the count of its questions by type, followed by an entry
        // label.
        assertEquals(Arrays.asList("舟山食品安全(共1道单选题)", "进入练习>", "舟山食品安全(共1道多选题)", "进入练习>"), AppDriver.texts(rows));
        itemClick(rows, 0);
        WrongSingleExerciseActivity single = next(WrongSingleExerciseActivity.class);
        // The book's single-choice screen hides the countdown.
        assertNotEquals(View.VISIBLE, single.findViewById(R.id.rl_countdownview).getVisibility());
        Fragment page = page(single, 0);
        assertEquals(singleMistake, question(page).getQuestion_Id());
        // A right answer in the book removes the question from the server's mistakes. After the
        // screen returns its result, the row's count drops from 1 to 0.
        itemClick(view(page, R.id.lv_option), option(question(page), true));
        assertEquals(single.getString(R.string.answer_right), text(view(page, R.id.tv_state)));
        assertFalse(server.mistakesOf(DEMO_TEL).contains(singleMistake));
        click(single.findViewById(R.id.back));
        AppDriver.returnResult(single, book);
        assertEquals("舟山食品安全(共0道单选题)", AppDriver.texts(rows).get(0));
    }

    @Test
    public void aWrongAnswerInTheBookShowsTheCorrectOneAndStays() {
        itemClick(openBookWithMistakes().findViewById(R.id.lv_exercise), 0);
        Fragment page = page(next(WrongSingleExerciseActivity.class), 0);
        // A wrong answer in the book shows the correct letter and leaves the question in the
        // mistakes.
        itemClick(view(page, R.id.lv_option), option(question(page), false));
        assertEquals(main.getString(R.string.answer_wrong), text(view(page, R.id.tv_state)));
        assertEquals("正确答案：" + (char) ('A' + option(question(page), true)), text(view(page, R.id.tv_answer)));
        assertTrue(server.mistakesOf(DEMO_TEL).contains(singleMistake));
    }

    @Test
    public void beforeItsQuestionsArriveTheBookFailsNeitherOnCollectNorOnNight() throws Exception {
        View rows = openBookWithMistakes().findViewById(R.id.lv_exercise);
        // Runs the early taps on both rows, and checks that the collect taps made before loading
        // stored nothing.
        clickBeforeTheQuestions(rows, 0, R.id.iv_collect, R.id.iv_more, R.id.btn_night, R.id.btn_day);
        clickBeforeTheQuestions(rows, 1, R.id.iv_collect, R.id.iv_more, R.id.btn_night, R.id.btn_day);
        assertTrue(server.collectedBy(DEMO_TEL).isEmpty());
    }

    @Test
    public void aThreeOptionMultipleChoiceMistakeAnsweredRightLeavesTheBook() {
        // Drops the option at index 0 of question 101 before the setup, whatever its status, so
        // the book shows three options.
        JsonArray answers = server.question(101).getAsJsonArray("answers");
        answers.remove(0);
        itemClick(openBookWithMistakes().findViewById(R.id.lv_exercise), 1);
        Fragment page = page(next(WrongMutilExerciseActivity.class), 0);
        assertEquals(3, question(page).getAnswers().size());
        // Taps only the options whose status is 1 and then commits. A right set removes question
        // 101 from the mistakes.
        for (int i = 0; i < 3; i++) {
            if (question(page).getAnswers().get(i).getAnswer_Status() == 1) {
                itemClick(view(page, R.id.lv_option), i);
            }
        }
        click(view(page, R.id.btn_commit_answer));
        assertEquals(main.getString(R.string.answer_right), text(view(page, R.id.tv_state)));
        assertFalse(server.mistakesOf(DEMO_TEL).contains(101));
    }

    @Test
    public void multipleChoiceMistakesNeedTwoDifferentPicksAndMarkThePickedOption() {
        itemClick(openBookWithMistakes().findViewById(R.id.lv_exercise), 1);
        WrongMutilExerciseActivity multi = next(WrongMutilExerciseActivity.class);
        Fragment page = page(multi, 0);
        assertEquals(multiMistake, question(page).getQuestion_Id());
        assertTrue(text(view(page, R.id.title)).startsWith("(多选题) "));
        View options = view(page, R.id.lv_option);
        int wrong = option(question(page), false);
        // Tapping the same option twice does not count as two picks, so the commit is refused with
        // the toast asking for more than one choice.
        itemClick(options, 0);
        itemClick(options, 0);
        click(view(page, R.id.btn_commit_answer));
        assertEquals(multi.getString(R.string.is_mutil_exercise), toast());

        // A wrong pick plus a right pick is judged wrong. The wrong option's mark gets the
        // wrong-option shape, and the question stays in the mistakes.
        itemClick(options, wrong);
        itemClick(options, option(question(page), true));
        click(view(page, R.id.btn_commit_answer));
        assertEquals(multi.getString(R.string.answer_wrong), text(view(page, R.id.tv_state)));
        View wrongMark = ((ListView) options).getChildAt(wrong).findViewById(R.id.tv_mark);
        assertEquals(R.drawable.shape_option_wrong, shadowOf(wrongMark.getBackground()).getCreatedFromResId());
        assertTrue(server.mistakesOf(DEMO_TEL).contains(multiMistake));
    }
}
