/*
 * Shows an answer card: a grid of per-question entries received from the calling screen, from
 * which the user either jumps back to a question or submits. Tapping a cell returns result code 1
 * with the tapped position and closes the card. Submitting requires every entry to be answered;
 * otherwise an alert lists the unanswered question numbers. When all are answered, the card may
 * post the example id to the server and opens ExerciseReportActivity with the received extras,
 * later forwarding the report's FINISH value to its own caller. initOperate and isAllAnswer read
 * answerCardList, so initData must have filled it first.
 */
package com.selmenix.rrcollege.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.AnswerCardAdapter;
import com.selmenix.rrcollege.entity.AnswerCardEntity;
import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.entity.postEntity.PostExampleId;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.CommonUtil;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.widget.CountDownView;
import com.selmenix.rrcollege.widget.NoScrollGridview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 答题卡
 */
public class AnswerCardActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_card)
    NoScrollGridview gvCard;
    /**
     * Supplied through the ANSWER_LIST extra; the grid, isAllAnswer and getNotAnswerExample all
     * assume it is non-null.
     */
    private List<AnswerCardEntity> answerCardList;
    /**
     * Replaced in initData by the WRONG_EXERCISE_LIST extra, which is null when absent; it is only
     * passed on to the report and never read here.
     */
    private List<ExampleEntity> wrongExampleList = new ArrayList<>();
    /**
     * Overwritten from EXAMPLE_ID in initData. Submission posts it only when it is non-empty and
     * not "wrong", and in that case it must parse as an int.
     */
    private String exampleId = "";
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.scrllview)
    ScrollView scrllview;
    @BindView(R.id.btn)
    CountDownView btn;
    /**
     * exerciseType, wrongExerciseType, isWrongExercise and time are read from the intent and
     * forwarded unchanged to the report; nothing in this class reads them.
     */
    private int exerciseType;
    private int wrongExerciseType;
    private Boolean isWrongExercise;
    /**
     * Last FINISH value received from the report. It stays 0 until then and is also sent back when
     * a grid cell is tapped.
     */
    private int Finishcode;
    /**
     * In history mode the commit button is hidden and no id is posted.
     */
    private boolean isHistory;
    private int time;
    @BindView(R.id.view_divider_two)
    View viewDividerTwo;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_answer_card_layout);
    }

    @Override
    protected void initData() {
        // Colours the bound views for the current day or night mode before the title text is set.
        initDayAndNight();
        tvTitle.setText("答题卡");
        Intent intent = getIntent();
        // Unchecked cast: the caller must put a serializable List of AnswerCardEntity under this
        // key.
        answerCardList = (List<AnswerCardEntity>) intent.getSerializableExtra("ANSWER_LIST");
        exampleId = intent.getStringExtra("EXAMPLE_ID");
        exerciseType = intent.getIntExtra("EXERCISE_TYPE", 0);
        wrongExampleList = (List<ExampleEntity>) intent.getSerializableExtra("WRONG_EXERCISE_LIST");
        isWrongExercise = getIntent().getBooleanExtra("IS_WRONG_EXERCISE", false);
        wrongExerciseType = getIntent().getIntExtra("WRONG_EXERCISE_TYPE", 0);
        isHistory = intent.getBooleanExtra("IS_HISTORY", false);
        time = intent.getIntExtra("TIME", 0);

        if (isHistory) {
            tvCommit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initOperate() {
        // The adapter gets the same list instance that isAllAnswer checks and the report receives,
        // so the grid shows exactly what is validated.
        AnswerCardAdapter adapter = new AnswerCardAdapter(mContext, answerCardList);
        gvCard.setAdapter(adapter);
        // Cell taps go to onItemClick, which ends this screen with the tapped position.
        gvCard.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        tvCommit.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_commit:
                // Built up front but used only when every question is answered.
                Intent intent = new Intent(mContext, ExerciseReportActivity.class);
                if (isAllAnswer()) {
                    // Posting happens only for a real paper id that is non-empty, not the "wrong"
                    // marker, and not viewed in history mode. A logged-out user skips the post but
                    // still reaches the report.
                    if ((exampleId.length() > 0) && !isHistory && !exampleId.equals("wrong")) {
                        if (isLogin()) {
                            // The request is asynchronous, so the report screen opens without
                            // waiting for the server's answer.
                            commitExampleId();
                        }
                    }
                    intent.putExtra("WRONG_EXERCISE_TYPE", wrongExerciseType);
                    intent.putExtra("EXERCISE_TYPE", exerciseType);
                    intent.putExtra("IS_WRONG_EXERCISE", isWrongExercise);
                    // The list is cast to Serializable so that putExtra accepts it; this works
                    // only if the runtime list class is serializable.
                    intent.putExtra("ANSWER_LIST", (Serializable) answerCardList);
                    intent.putExtra("WRONG_EXERCISE_LIST", (Serializable) wrongExampleList);
                    intent.putExtra("IS_HISTORY", isHistory);
                    intent.putExtra("TIME", time);
                    // Because the commit button is hidden in history mode, this check matters only
                    // if onClick is triggered some other way. The card stays open under the report
                    // so that the report's result reaches it and is passed on.
                    if (!isHistory) {
                        startActivityForResult(intent, 1);
                    } else {
                        finish();
                    }
                } else {
                    // For example, with five questions where the 2nd and 4th are unanswered, the
                    // alert reads "第2、4道题未作答！".
                    alert(getNotAnswerExample());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the user's token, the UUID and the integer form of exampleId as UTF-8 JSON, taking the
     * credentials from the login field. Integer.valueOf throws before any request is sent if
     * exampleId is not a decimal int. The response only triggers alerts or a re-login and never
     * changes this screen's state.
     */
    private void commitExampleId() {
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.CONFIRM_IS_FINISH_EXAMPLE)
                .content(JSONHelper.toJSONString(new PostExampleId(login.getBody().getToken(), login.getBody().getUser_Uuid(), Integer.valueOf(exampleId))))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure only shows an alert, because the report screen has
                        // already been started.
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            // Parsing or field errors are caught below and only printed, so a
                            // malformed reply produces no message.
                            FlagModel model = JSONHelper.fromJSONObject(response, FlagModel.class);
                            // Code "99" closes every activity tracked by appManager and opens
                            // LoginActivity, code "1" shows the server's message, and any other
                            // code is ignored.
                            if (model.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (model.getCode().equals("1")) {
                                alert(model.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 判断题是否全部做完
     *
     * @return
     */
    private boolean isAllAnswer() {
        // Counts entries whose flag is exactly 1 and compares the count with the size. An empty
        // list therefore counts as all answered (0 == 0), and 10 entries with 9 answered return
        // false.
        int count = 0;
        for (int i = 0; i < answerCardList.size(); i++) {
            if (answerCardList.get(i).getIsAnswer() == 1) {
                count++;
            }
        }
        return count == answerCardList.size();
    }

    /**
     * 未做的题，在第几题未做
     *
     * @return
     */
    private String getNotAnswerExample() {
        // Builds "第" followed by the 1-based numbers of entries flagged 0, joined by "、". If the
        // last entry is unanswered, the suffix is appended inside the loop: with five entries and
        // the 2nd and 5th open, the text becomes "第2、5道题未作答！".
        String tip = "第";
        for (int i = 0; i < answerCardList.size(); i++) {
            if (answerCardList.get(i).getIsAnswer() == 0) {
                if (i == answerCardList.size() - 1) {
                    tip += (i + 1) + "道题未作答！";
                } else {
                    tip += (i + 1) + "、";
                }
            }
        }
        // the last question was answered, so close the list here
        if (tip.endsWith("、")) {
            tip = tip.substring(0, tip.length() - 1) + "道题未作答！";
        }
        return tip;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Result code 1 carries POS, the zero-based grid position, and FINISH, which is 0 unless a
        // report result arrived earlier.
        Intent i = new Intent();
        i.putExtra("POS", position);
        i.putExtra("FINISH", Finishcode);
        setResult(1, i);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either condition is enough, so this card closes whenever the report screen does. A
        // result with data (the report's back button) is forwarded; one without (the back key,
        // the next paper, the wrong-question redo) closes the card with no result.
        if (requestCode == 1 || resultCode == 1) {
            if (data != null) {
                // FINISH defaults to 0 when the report did not set it.
                Finishcode = data.getIntExtra("FINISH", 0);
                Intent i = new Intent();
                i.putExtra("FINISH", Finishcode);
                setResult(1, i);
            }
            finish();
        }
    }

    private void initDayAndNight() {
        // state 2 is night mode
        if (dayAndNightUtil.getState(mContext) == FlagCode.NIGHTSTATE) {
            initNight();
        } else {
            initDay();
        }
    }

    /**
     * Night palette. Every view recoloured here is also recoloured in initDay, so each mode fully
     * overwrites the other's colours.
     */
    private void initNight() {
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_night_one);
        back.setImageResource(R.mipmap.ic_back_night);
        tvTitle.setTextColor(getResources().getColor(R.color.black_text));
        llTitle.setBackgroundColor(getResources().getColor(R.color.blue_night_one));
        scrllview.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
        viewDivider.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        viewDividerTwo.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        tvCommit.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        tvCommit.setTextColor(getResources().getColor(R.color.black_text));
        gvCard.setBackgroundColor(getResources().getColor(R.color.black_night));
    }

    /**
     * Day palette, mirroring initNight view for view; any new themed view must be added to both
     * methods.
     */
    private void initDay() {
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_normal);
        back.setImageResource(R.mipmap.ic_back);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        llTitle.setBackgroundColor(getResources().getColor(R.color.blue_normal));
        scrllview.setBackgroundColor(getResources().getColor(R.color.white_bg));
        viewDivider.setBackgroundColor(getResources().getColor(R.color.gray_cccccc));
        viewDividerTwo.setBackgroundColor(getResources().getColor(R.color.gray_cccccc));
        tvCommit.setBackgroundColor(getResources().getColor(R.color.blue_normal));
        tvCommit.setTextColor(getResources().getColor(R.color.white));
        gvCard.setBackgroundColor(getResources().getColor(R.color.white));
    }
}
