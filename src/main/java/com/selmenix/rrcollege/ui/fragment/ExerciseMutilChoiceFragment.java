/*
 * Shows one multiple-choice exercise question, taken from the ExampleEntity in the arguments
 * bundle, lets the user toggle options and posts the chosen set to the server. initData styles the
 * stem, registers for EventBus text-size and day/night events, and copies each answer into
 * answerExamples with a chosen flag of 0. initOperation attaches the adapter and, when the
 * question already has a status, highlights the options marked true and locks the list. Each
 * option tap flips the same position in selectList, which drives colouring, and in answerExamples,
 * which is sent. Commit needs at least two choices, scores them, tells the AnswerListener and
 * posts; a reply code "1" locks the question and shows the result.
 */
package com.selmenix.rrcollege.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.ExerciseMutilOptionAdapter;
import com.selmenix.rrcollege.entity.ExampleAnswerEntity;
import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.entity.eventbus.TextSizeEvent;
import com.selmenix.rrcollege.entity.postEntity.AnswerExamples;
import com.selmenix.rrcollege.entity.postEntity.MutilAnswerEntity;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.ui.activity.ExerciseMutilChoiceActivity;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.fragment.base.BaseFragment;
import com.selmenix.rrcollege.utils.ExerciseCommonUtil;
import com.selmenix.rrcollege.utils.JSONHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 练习多选界面
 */
public class ExerciseMutilChoiceFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_option)
    ListView lvOption;
    @BindView(R.id.btn_commit_answer)
    Button btnCommitAnswer;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;


    /**
     * Created in initOperation, so it is null while initData runs; refreshBg and refreshTextsize
     * check for that.
     */
    private ExerciseMutilOptionAdapter optionAdapter;

    private ExampleEntity exampleEntity;
    /**
     * One entry per answer, in getAnswers order, so a list position indexes this list, selectList
     * and the adapter alike; onItemClick flips each entry's getIs_True between 0 and 1.
     */
    private List<AnswerExamples> answerExamples = new ArrayList<>();
    /**
     * Holds 0 or 1 per option position and is handed to the adapter's refreshColor; it only has
     * the five slots added in initData.
     */
    private List<Integer> selectList = new ArrayList<>();
    private AnswerListener mAnswerListener;
    /**
     * Set by onClick to the number of options whose chosen flag equals their Answer_Status, and
     * read later by refreshstate once the server accepts the answer.
     */
    private int count;//对的个数
    /**
     * Must be set before the commit button is pressed, since onClick calls answer on it without a
     * null check.
     */
    public void setmAnswerListener(AnswerListener mAnswerListener) {
        this.mAnswerListener = mAnswerListener;
    }

    @Override
    public View initContentView() {

        return inflater.inflate(R.layout.fragment_exercise, null);
    }

    @Override
    public void initData() {

        // Fills positions 0 to 4 with 0 because onItemClick and initOperation only replace slots
        // with set, which needs the slot to exist already.
        for (int i = 0; i <= 4; i++) {
            selectList.add(0);
        }
        // The isRegistered check keeps a repeated initData from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Runs before the adapter exists, so only the backgrounds and the button are styled here.
        refreshBg();
        title.setTextSize(utils.getContentSize());
        exampleEntity = (ExampleEntity) getArguments().get("EXAMPLE_ENTITY");
        lvOption.setOnItemClickListener(this);
        btnCommitAnswer.setOnClickListener(this);
        // The first five characters are the bracketed tag "(多选题)", coloured blue by the span over
        // 0 to 5; the stem starts after the following space.
        SpannableStringBuilder style = new SpannableStringBuilder("(多选题) " + exampleEntity.getQuestion_Stem());
        style.setSpan(new ForegroundColorSpan(getResources()
                .getColor(R.color.blue_normal)), 0, 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span runs to the end of the text, so the whole stem is coloured.
        style.setSpan(new ForegroundColorSpan(getResources()
                        .getColor(R.color.black_text)), 5, style.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(style);
        // A non-null Example_Status means the question was answered before: options are disabled
        // at once and the result shown, with "1" counting as right and any other value as wrong.
        if (exampleEntity.getExample_Status() != null) {
            lvOption.setEnabled(false);
            if (exampleEntity.getExample_Status().equals("1")) {
                showAnswer(1);
            } else showAnswer(0);
        }
        List<ExampleAnswerEntity> answers = exampleEntity.getAnswers();
        for (int i = 0; i < answers.size(); i++) {
            answerExamples.add(new AnswerExamples(answers.get(i).getAnswer_Id(), answers.get(i).getAnswer_Status(), 0));
        }

    }

    @Override
    public void initOperation() {
        // A failure here is only printed, leaving optionAdapter null.
        try {
            optionAdapter = new ExerciseMutilOptionAdapter(mContext, exampleEntity.getAnswers());
            lvOption.setAdapter(optionAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For an answered question, selectList is set from the answers' Is_True flags, so the
        // adapter colours the options marked true.
        if (exampleEntity.getExample_Status() != null) {
            for (int i = 0; i < exampleEntity.getAnswers().size(); i++) {
                if (exampleEntity.getAnswers().get(i).getIs_True() == 1) {
                    selectList.set(i, 1);
                }
            }
            optionAdapter.refreshColor(selectList);
            optionAdapter.notifyDataSetChanged();
        }

         }

    @Override
    public CharSequence getTitle() {
        return null;
    }


    /**
     * The entity is stored as Serializable under "EXAMPLE_ENTITY", the key initData reads back; a
     * fragment built without this bundle has no arguments for initData to read.
     */
    public static ExerciseMutilChoiceFragment getInstance(ExampleEntity exampleEntity) {
        ExerciseMutilChoiceFragment exerciseFragment = new ExerciseMutilChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXAMPLE_ENTITY", exampleEntity);
        exerciseFragment.setArguments(bundle);
        return exerciseFragment;
    }


    /**
     * The commit button appears on the first tap; each tap toggles one option, so tapping position
     * 2 twice sets it to 1 and then back to 0 in both lists.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        btnCommitAnswer.setVisibility(View.VISIBLE);
        if (answerExamples.get(position).getIs_True() == 1) {
            optionAdapter.setCancelColor(position);
            selectList.set(position, 0);
            answerExamples.get(position).setIs_True(0);
        } else {
            optionAdapter.SetColor(position);
            selectList.set(position, 1);
            answerExamples.get(position).setIs_True(1);
        }
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * The request body carries the token and user id from the host activity's login, a literal 0,
     * the example id, the 1 or 0 score, every option with its chosen flag, and the question id,
     * posted as JSON.
     */
    private void submitAnswer(List<AnswerExamples> answer, int correct) {
        final MutilAnswerEntity mutilAnswer = new MutilAnswerEntity(mActivity.login.getBody().getToken(),
                mActivity.login.getBody().getUser_Uuid(), 0, exampleEntity.getExample_Id(), correct, answer, exampleEntity.getQuestion_Id());
        OkHttpUtils.postString().url(InterfaceUrl.EXAMPLE_SUBMIT_ANSWER).content(JSONHelper.toJSONString(mutilAnswer))
                .mediaType(MediaType.parse("application/json; charset=utf-8")
                ).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Nothing else changes on failure, so the list stays enabled and the button
                // visible for another commit.
                alert(R.string.err_network);
            }

            @Override
            public void onResponse(Call call, String response) {

                try {
                    FlagModel flagmodel = JSONHelper.fromJSONObject(response, FlagModel.class);
                    // Code "99" ends every activity and opens login; code "1" locks the question;
                    // any other code changes nothing on screen, and a reply that does not parse is
                    // told as a failed request.
                    if (flagmodel.getCode().equals("99")) {
                        alert(R.string.your_acount_login_other_place);
                        mActivity.appManager.finishAllActivity();
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else if (flagmodel.getCode().equals("1")) {
                        refreshstate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alert(R.string.err_network);
                }
            }
        });


    }

    /**
     * Reached only when the server replies "1"; selectList still holds the user's choices here, so
     * those are what get recoloured before the list is locked.
     */
    private void refreshstate() {
        optionAdapter.refreshColor(selectList);
        optionAdapter.notifyDataSetChanged();
        btnCommitAnswer.setVisibility(View.INVISIBLE);
        lvOption.setEnabled(false);
        // A full score needs every option's chosen state to match its Answer_Status.
        if (count == answerExamples.size()) {
            showAnswer(1);
        } else {
            showAnswer(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Counts the chosen options across the slots of selectList.
        int number = 0;
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i) == 1) {
                number++;
            }
        }
        // Fewer than two choices only raises an alert and sends nothing; one chosen option gives
        // number 1 and stops here.
        if (selectList == null || number <= 1) {
            alert(R.string.is_mutil_exercise);
        } else {
            // Reset on each commit so repeated commits, such as after a network error, do not add
            // up.
            count = 0;
            for (int j = 0; j < answerExamples.size(); j++) {
                // With Answer_Status 1,0,1,0 and choices 1,0,1,1, three options match, count is 3
                // of 4, and the answer is scored 0.
                if (answerExamples.get(j).getAnswer_Status() == answerExamples.get(j).getIs_True()) {
                    count++;
                }
            }
            // The host activity must be an ExerciseMutilChoiceActivity; the listener gets its
            // position, a fixed 1 and the score before the server has replied.
            ExerciseMutilChoiceActivity activity = (ExerciseMutilChoiceActivity) mActivity;
            if (count == answerExamples.size()) {
                mAnswerListener.answer(activity.getPos(), 1, 1);
                submitAnswer(answerExamples, 1);
            } else {
                mAnswerListener.answer(activity.getPos(), 1, 0);
                submitAnswer(answerExamples, 0);
            }


        }

    }

    /**
     * Code 1 refreshes text size and code 2 the day or night colours, each only when the event's
     * data reports a change; other codes are ignored.
     */
    @Subscribe
    public void onEventMainThread(TextSizeEvent data) {
        if (data.getCode() == 1) {
            if (data.getData().isChange())
                refreshTextsize();
        } else if (data.getCode() == 2) {
            if (data.getData().isChange()) {
                refreshBg();
            }
        }
    }

    /**
     * Chooses day or night colours from dayAndNightUtil's state, then redraws the option rows once
     * the adapter exists.
     */
    private void refreshBg() {
        if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
            llRoot.setBackgroundColor(getResources().getColor(R.color.white_bg));
            lvOption.setBackgroundColor(getResources().getColor(R.color.white_bg));
            btnCommitAnswer.setTextColor(getResources().getColor(R.color.white));
            btnCommitAnswer.setBackgroundResource(R.drawable.shape_btn_mock_exam);
        } else {
            llRoot.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
            lvOption.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
            btnCommitAnswer.setTextColor(getResources().getColor(R.color.black_text_assist));
            btnCommitAnswer.setBackgroundResource(R.drawable.shape_btn_mock_exam_night);
        }
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Title size comes from utils.getContentSize; the rows are redrawn once the adapter exists.
     */
    private void refreshTextsize() {
        title.setTextSize(utils.getContentSize());
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
            title.setTextSize(utils.getContentSize());
        }
    }

    /**
     * Pairs with the registration in initData so events stop reaching this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 1 shows the right-answer text in green and any other value the wrong-answer text in red; the
     * correct options, built by ExerciseCommonUtil from the answer list, are always shown in
     * green.
     */
    private void showAnswer(int isRight) {

        if (isRight == 1) {
            tvState.setText(R.string.answer_right);
            tvState.setTextColor(getResources().getColor(R.color.green_15CC40));
        } else {
            tvState.setText(R.string.answer_wrong);
            tvState.setTextColor(getResources().getColor(R.color.red_F12323));
        }
        tvAnswer.setTextColor(getResources().getColor(R.color.green_15CC40));
        tvAnswer.setText(ExerciseCommonUtil.getMutilAnswer(exampleEntity.getAnswers()));
    }
}
