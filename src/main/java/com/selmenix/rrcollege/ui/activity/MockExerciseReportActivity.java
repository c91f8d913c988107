/*
 * Shows a mock exam result. The answer list arrives as the "ANSWER_LIST" extra, and initOperate
 * counts correct answers and fills the summary texts and the grid. Every way of leaving returns
 * result code 1 with a "FINISH" extra. Before that, a HISTORY flag is saved in the preferences.
 * initData must run before initOperate, because initOperate reads answerCardList.
 */
package com.selmenix.rrcollege.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.AnswerCardReportAdapter;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.config.SharedPreTag;
import com.selmenix.rrcollege.entity.AnswerCardEntity;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.widget.NoScrollGridview;

import java.util.List;

/**
 * 模拟考试报告：答对题数和每道题的对错；查看试题(FINISH 10)留在考试中回看，其他方式(FINISH 20)退出考试
 */
public class MockExerciseReportActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.gv_report)
    NoScrollGridview gvReport;
    @BindView(R.id.tv_wrong_exercise)
    TextView tvWrongExercise;
    @BindView(R.id.tv_the_next)
    TextView tvTheNext;

    private List<AnswerCardEntity> answerCardList;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exercise_report_layout);
    }

    @Override
    protected void initData() {
        title.setText("考试报告");
        tvWrongExercise.setText("查看试题");
        tvTheNext.setText("退出考试");
        // The cast is unchecked: the extra must be a serializable List of AnswerCardEntity, or the
        // loop in initOperate fails.
        answerCardList = (List<AnswerCardEntity>) getIntent().getSerializableExtra("ANSWER_LIST");
        // 任何返回方式都带回结果，默认为退出考试
        setFinishResult(FlagCode.ALLFinish);
    }

    @Override
    protected void initOperate() {
        // A question counts as right only when it was answered and is correct, so unanswered
        // questions fall into the wrong count. Example: 10 cards with 7 right and 1 unanswered
        // show "7", "/10" and 3 wrong.
        int rightNumber = 0;
        for (AnswerCardEntity answerCard : answerCardList) {
            if (answerCard.getIsAnswer() == 1 && answerCard.getIsTrue() == 1) {
                ++rightNumber;
            }
        }
        tvRightNumber.setText(String.valueOf(rightNumber));
        tvTotal.setText("/" + answerCardList.size());
        tvAnswerCondition.setText("共" + answerCardList.size() + "道题，答对" + rightNumber + "道，答错"
                + (answerCardList.size() - rightNumber) + "道");
        gvReport.setAdapter(new AnswerCardReportAdapter(mContext, answerCardList));
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        tvWrongExercise.setOnClickListener(this);
        tvTheNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the review button returns ISFinish; the back arrow and the exit button both return
        // ALLFinish.
        setFinishResult(v.getId() == R.id.tv_wrong_exercise ? FlagCode.ISFinish : FlagCode.ALLFinish);
        finish();
    }

    /**
     * 回看时答题卡和选项显示对错(HISTORY 1)，退出时恢复为作答状态(HISTORY 0)
     */
    private void setFinishResult(int finishCode) {
        // commit() writes synchronously, so the flag is already stored when finish() runs.
        editor.putInt(SharedPreTag.HISTORY, finishCode == FlagCode.ISFinish ? 1 : 0).commit();
        Intent intent = new Intent();
        intent.putExtra("FINISH", finishCode);
        // Result code 1 is used for every outcome; callers tell the cases apart by the FINISH
        // extra.
        setResult(1, intent);
    }
}
