/*
 * Builds the report shown after a practice round from the answer cards and flags passed in the
 * launching intent. It counts the answered and correct items, shows the total, the success rate
 * and the optional time, and fills a grid with one cell per question. initOperate reads
 * answerCardList, which initData sets. The three buttons choose where to go next: back closes any
 * exercise screens that are still open; the wrong-answer button reopens the wrong-question screen
 * for this round's type; next either reopens a wrong-book screen or loads the following paper. The
 * following paper comes from a JSON list in shared preferences, and its index is stored under
 * EXAMPLE_POS.
 */
package com.selmenix.rrcollege.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.adapter.AnswerCardReportAdapter;
import com.selmenix.rrcollege.entity.AnswerCardEntity;
import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.entity.ExampleListEntity;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.widget.NoScrollGridview;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Counting happens once, in initOperate, and later clicks read the fields that initData filled
 * from the intent.
 */
public class ExerciseReportActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.scrllview)
    ScrollView scrllview;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.tv_answer_condition)
    TextView tvAnswerCondition;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_right_number)
    TextView tvRightNumber;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.view_divider)
    View viewDivider;

    @BindView(R.id.gv_report)
    NoScrollGridview gvReport;

    @BindView(R.id.rl_bottom)
    LinearLayout LLBottom;

    @BindView(R.id.tv_wrong_exercise)
    TextView tvWrongExercise;

    @BindView(R.id.tv_the_next)
    TextView tvTheNext;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    private NumberFormat numberFormat;

    private List<AnswerCardEntity> answerCardList;

    /**
     * Both start at zero and only initOperate increments them; answerNumber is the rate's
     * denominator, not the list size.
     */
    private int answerNumber = 0, rightNumber = 0; // 作答数,正确数

    /**
     * When true the bottom bar is hidden, so neither the next button nor the wrong-answer button
     * can be reached.
     */
    private boolean isHistory;

    private Intent theNextIntent, wrongIntent;

    /**
     * exerciseType 1 selects the single-choice screens and any other value the multi-choice ones;
     * a positive wrongExerciseType marks a round started from the wrong-answer book.
     */
    private int exerciseType, wrongExerciseType;

    /**
     * The empty list is replaced in initData by the intent extra, which is null when the extra is
     * absent.
     */
    private List<ExampleEntity> wrongExampleList = new ArrayList<>();

    /**
     * Boxed, but getBooleanExtra always supplies a value, so it is non-null once initData has run.
     */
    private Boolean isWrongExercise;

    /**
     * Minutes taken; zero drops the time part from the summary.
     */
    private int time;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exercise_report_layout);
    }

    @Override
    protected void initData() {
        title.setText("练习报告");
        isHistory = getIntent().getBooleanExtra("IS_HISTORY", false);
        answerCardList = (List<AnswerCardEntity>) getIntent().getSerializableExtra("ANSWER_LIST");
        exerciseType = getIntent().getIntExtra("EXERCISE_TYPE", 0);

        wrongExampleList = (List<ExampleEntity>) getIntent().getSerializableExtra("WRONG_EXERCISE_LIST");
        isWrongExercise = getIntent().getBooleanExtra("IS_WRONG_EXERCISE", false);

        wrongExerciseType = getIntent().getIntExtra("WRONG_EXERCISE_TYPE", 0);
        time = getIntent().getIntExtra("TIME", 0);

        // In a wrong-answer round the wrong-answer button is hidden, and the tip appears only when
        // no wrong-book type was passed (0).
        if (isWrongExercise) {
            if (wrongExerciseType == 0) {
                tvTip.setVisibility(View.VISIBLE);
            }
            tvWrongExercise.setVisibility(View.GONE);
        }

        if (isHistory) {
            LLBottom.setVisibility(View.GONE);
        }
    }//获取所有练习的题目,然后指针向后移动一个position,获取对应的一个对象


    /**
     * Reads the stored index (default 0) and the JSON list, then returns the entry one past it, or
     * null at the end; with three papers, index 1 gives entry 2 and index 2 gives null. The index
     * is not changed here.
     */
    private ExampleListEntity getNextExample() {
        int examplePos = preferences.getInt("EXAMPLE_POS", 0);
        String exampleList = preferences.getString("EXAMPLE_LIST", "");
        List<ExampleListEntity> examples = JSONHelper.gson.fromJson(exampleList, new TypeToken<List<ExampleListEntity>>() {
        }.getType());
        if (examplePos + 1 < examples.size()) {
            return examples.get(examplePos + 1);
        }
        return null;

    }


    @Override
    protected void initOperate() {
        try {
            // Unanswered cards still count toward the total shown but not toward the rate, since
            // only cards with isAnswer 1 are counted.
            for (int i = 0; i < answerCardList.size(); i++) {
                AnswerCardEntity answerCard = answerCardList.get(i);
                if (answerCard.getIsAnswer() == 1) {
                    ++answerNumber;
                    if (answerCard.getIsTrue() == 1)
                        ++rightNumber;
                }
            }
            tvRightNumber.setText(String.valueOf(rightNumber));

            numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);//百分率保留两位数
            // Rate is right over answered, not over the total. For example 3 right of 4 answered
            // gives 75; 2 of 3 gives 66.67 with two fraction digits. With nothing answered it is 0.
            String result = numberFormat.format(answerNumber == 0 ? 0 : (float) rightNumber / (float) answerNumber * 100);

            // A zero time means no time was passed, so the sentence ends after the rate.
            if (time == 0) {
                tvAnswerCondition.setText("共" + answerCardList.size() + "道题答对" + rightNumber + "道，正确率" + result + "%。");

            } else {
                tvAnswerCondition.setText("共" + answerCardList.size() + "道题答对" + rightNumber + "道，正确率" + result + "%,用时" + time + "分钟");

            }
            // The grid receives the whole list, unanswered items included.
            gvReport.setAdapter(new AnswerCardReportAdapter(mContext, answerCardList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        tvTheNext.setOnClickListener(this);
        tvWrongExercise.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回按钮
                Intent intent = new Intent();
                // The caller reads FINISH = ALLFinish with result code 1.
                intent.putExtra("FINISH", FlagCode.ALLFinish);
                setResult(1, intent);
                // Each exercise screen exposes a static instance; finishing the ones still alive
                // lets back skip past them rather than return into a finished round.
                if (ExerciseActivity.instance != null) {
                    ExerciseActivity.instance.finish();
                }
                if (ExerciseMutilChoiceActivity.instance != null) {
                    ExerciseMutilChoiceActivity.instance.finish();
                }
                if (WrongMutilExerciseActivity.instance != null) {
                    WrongMutilExerciseActivity.instance.finish();
                }

                if (WrongSingleExerciseActivity.instance != null) {
                    WrongSingleExerciseActivity.instance.finish();
                }
                finish();
                break;

            case R.id.tv_wrong_exercise:
                try {
                    wrongIntent = new Intent();
                    // The cast selects the Serializable overload of putExtra; the list goes on
                    // unchanged from the intent that opened this screen.
                    wrongIntent.putExtra("WRONG_EXERCISE_LIST", (Serializable) wrongExampleList);
                    wrongIntent.putExtra("EXERCISE_TYPE", exerciseType);
                    // The old exercise and wrong-answer screens of the same type are finished
                    // first, so only the new wrong-answer screen remains.
                    if (exerciseType == 1) {
                        if (ExerciseActivity.instance != null) {

                            ExerciseActivity.instance.finish();
                        }

                        if (WrongSingleExerciseActivity.instance != null) {

                            WrongSingleExerciseActivity.instance.finish();
                        }
                        wrongIntent.setClass(this, WrongSingleExerciseActivity.class);

                    } else {
                        if (ExerciseMutilChoiceActivity.instance != null) {

                            ExerciseMutilChoiceActivity.instance.finish();
                        }

                        if (WrongMutilExerciseActivity.instance != null) {

                            WrongMutilExerciseActivity.instance.finish();
                        }
                        wrongIntent.setClass(this, WrongMutilExerciseActivity.class);

                    }
                    startActivity(wrongIntent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // The two paths differ: a wrong-book round reopens the same wrong screen with its
            // type, while a normal round moves to the next paper and bumps the stored index.
            case R.id.tv_the_next:

                try {
                    theNextIntent = new Intent();
                    // A positive WRONG_EXERCISE_TYPE means this round came from the wrong-answer
                    // book: SINGLE reopens single-choice, MUTIL multi-choice. Any other positive value
                    // leaves no target class set on the intent.
                    if (wrongExerciseType > 0) {
                        if (wrongExerciseType == FlagCode.SINGLE) {
                            if (WrongSingleExerciseActivity.instance != null) {
                                WrongSingleExerciseActivity.instance.finish();
                            }
                            theNextIntent.setClass(mContext, WrongSingleExerciseActivity.class);
                            theNextIntent.putExtra("WRONG_EXERCISE_TYPE", FlagCode.SINGLE);

                        } else if (wrongExerciseType == FlagCode.MUTIL) {

                            if (WrongMutilExerciseActivity.instance != null) {
                                WrongMutilExerciseActivity.instance.finish();
                            }
                            theNextIntent.setClass(mContext, WrongMutilExerciseActivity.class);
                            theNextIntent.putExtra("WRONG_EXERCISE_TYPE", FlagCode.MUTIL);
                        }

                    } else {

                        if (exerciseType == 1) {
                            if (ExerciseActivity.instance != null) {
                                ExerciseActivity.instance.finish();
                            }

                            if (WrongSingleExerciseActivity.instance != null) {
                                WrongSingleExerciseActivity.instance.finish();
                            }

                            Bundle bundle = new Bundle();
                            // With no next paper the alert is shown and break leaves the switch
                            // before startActivity, so this report stays open and the index is not
                            // advanced. The exercise screens above are already finished by then.
                            if (getNextExample() == null) {
                                alert(R.string.LAST_ONE_RIGHT_NOEW);
                                break;

                            } else {
                                // getNextExample is called a second time here, which reads and
                                // parses the stored list again.
                                bundle.putSerializable("EXAMPLE_ENTITY", getNextExample());
                                theNextIntent.putExtras(bundle);
                                theNextIntent.setClass(mContext, ExerciseActivity.class);

                            }
                        } else {
                            if (ExerciseMutilChoiceActivity.instance != null) {
                                ExerciseMutilChoiceActivity.instance.finish();
                            }

                            if (WrongMutilExerciseActivity.instance != null) {
                                WrongMutilExerciseActivity.instance.finish();
                            }

                            Bundle bundle = new Bundle();
                            if (getNextExample() == null) {
                                alert(R.string.LAST_ONE_RIGHT_NOEW);
                                break;

                            } else {
                                bundle.putSerializable("EXAMPLE_ENTITY", getNextExample());
                                theNextIntent.putExtras(bundle);
                                theNextIntent.setClass(mContext, ExerciseMutilChoiceActivity.class);

                            }
                        }
                        // the next paper becomes the current one, so its own report moves on again
                        editor.putInt("EXAMPLE_POS", preferences.getInt("EXAMPLE_POS", 0) + 1).commit();
                    }

                    // finish closes the report, so back from the new screen does not return here.
                    startActivity(theNextIntent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }
    }
}
