/*
 * Shows one multiple-choice question from the user's wrong-question book, lets the user toggle
 * options, and grades the whole set when the commit button is pressed. initData reads the question
 * from the arguments. initOperation builds the option adapter, the colored title and two
 * per-option lists: selectList holds 0/1 picks, and answerExamples pairs each answer's correctness
 * with its pick. A correct submission tells the AnswerListener and asks the server to remove the
 * question from the book. A wrong one shows the correct answer immediately. In both cases
 * refreshstate then recolors the options and locks the list.
 */
package com.selmenix.rrcollege.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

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
import com.selmenix.rrcollege.entity.postEntity.PostDelMistakesEntity;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.activity.WrongMutilExerciseActivity;
import com.selmenix.rrcollege.ui.fragment.base.BaseFragment;
import com.selmenix.rrcollege.utils.ExerciseCommonUtil;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WrongMutilExerciseFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_option)
    ListView lvOption;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.btn_commit_answer)
    Button btnCommitAnswer;
    /**
     * Built in initOperation from the question's answers; refreshstate recolors it from
     * selectList.
     */
    private ExerciseMutilOptionAdapter optionAdapter;
    private ExampleEntity exampleEntity;
    /**
     * Created on each valid commit; it is dismissed at once for a wrong answer, or in the delete
     * request's callback for a right one.
     */
    private Dialog mDialog;
    /**
     * Kept index-aligned with answerExamples and the adapter rows; both lists are filled only in
     * initOperation.
     */
    private List<Integer> selectList = new ArrayList<>();
    private int pos;
    private AnswerListener mAnswerListener;
    /**
     * Holds, for each option, its answer id, its Answer_Status and the current pick in Is_True;
     * onClick compares these option by option.
     */
    private List<AnswerExamples> answerExamples = new ArrayList<>();

    public void setmAnswerListener(AnswerListener mAnswerListener) {
        this.mAnswerListener = mAnswerListener;
    }

    @Override
    public View initContentView() {
        return inflater.inflate(R.layout.fragment_exercise, null);
    }

    @Override
    public void initData() {
        refreshBg();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        title.setTextSize(utils.getContentSize());
        // Set only through getInstance's bundle; initOperation reads the question's answers from
        // it.
        exampleEntity = (ExampleEntity) getArguments().get("EXAMPLE_ENTITY");
        lvOption.setOnItemClickListener(this);
        btnCommitAnswer.setOnClickListener(this);
    }

    @Override
    public void initOperation() {
        try {
            optionAdapter = new ExerciseMutilOptionAdapter(mContext, exampleEntity.getAnswers());
            lvOption.setAdapter(optionAdapter);
            //增加题目类型的显示颜色
            SpannableStringBuilder style = new SpannableStringBuilder("(多选题) " + exampleEntity.getQuestion_Stem());
            // Span 0 to 5 covers exactly the five characters of "(多选题)" in blue; from index 5 on,
            // the space and the stem are black text.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_normal)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_text)), 5, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(style);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every option starts unpicked, with Is_True 0 and flag 0.
        List<ExampleAnswerEntity> answers = exampleEntity.getAnswers();
        for (int i = 0; i < answers.size(); i++) {
            answerExamples.add(new AnswerExamples(answers.get(i).getAnswer_Id(), answers.get(i).getAnswer_Status(), 0));
            selectList.add(0);
        }
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }


    public static WrongMutilExerciseFragment getInstance(ExampleEntity exampleEntity) {
        WrongMutilExerciseFragment exerciseFragment = new WrongMutilExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXAMPLE_ENTITY", exampleEntity);
        exerciseFragment.setArguments(bundle);
        return exerciseFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        btnCommitAnswer.setVisibility(View.VISIBLE);
        // a tap toggles the option; selectList keeps one 0/1 flag per option, as refreshColor reads it
        int picked = 1 - selectList.get(position);
        // Example: the first tap on an option gives 1 - 0 = 1 and paints it picked; a second tap
        // gives 1 - 1 = 0 and clears it.
        if (picked == 1) {
            optionAdapter.SetColor(position);
        } else {
            optionAdapter.setCancelColor(position);
        }
        optionAdapter.notifyDataSetChanged();
        selectList.set(position, picked);
        // Keeps the grading entry in step with the display flag.
        answerExamples.get(position).setIs_True(picked);
    }


    //删除错题本
    private void deleteMistakes() {
        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
        // Identifies the question by its Question_Id, together with the user's token and uuid from
        // the login body.
        PostDelMistakesEntity delMistakesEntity = new PostDelMistakesEntity(mActivity.login.getBody().getToken(), mActivity.login.getBody().getUser_Uuid(),
                exampleEntity.getQuestion_Id());
        OkHttpUtils.postString()
                .url(InterfaceUrl.DEL_MISTAKES)
                .content(JSONHelper.toJSONString(delMistakesEntity))
                .mediaType(JSON)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network failure no verdict text is shown, although the listener has
                        // already been told the answer was right.
                        alert(R.string.err_network);
                        mDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        mDialog.dismiss();
                        FlagModel flagModel = JSONHelper.fromJSONObject(response, FlagModel.class);
                        // A code equal to the NINETY_NINE string shows the signed-in-elsewhere
                        // alert, finishes every activity and opens the login screen.
                        if (flagModel.getCode().equals(mContext.getString(R.string.NINETY_NINE))) {
                            alert(R.string.your_acount_login_other_place);
                            mActivity.appManager.finishAllActivity();
                            startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            // the answer is right whether or not the book could drop it
                            showAnswer(1);
                        }
                    }

                });


    }

    @Override
    public void onClick(View v) {
        // At least two picks are required; with zero or one, the multi-choice hint is shown and
        // nothing is graded.
        if (selectList != null && Collections.frequency(selectList, 1) > 1) {
            mDialog = LoadingDialog.createLoadingDialog(mActivity, "加载中");
            int count = 0;
            for (int i = 0; i < answerExamples.size(); i++) {
                // Example: statuses [1,1,0] with picks [1,1,0] give a count of 3 of 3, which is
                // right; picks [1,1,1] give 2, which is wrong.
                if (answerExamples.get(i).getAnswer_Status() == answerExamples.get(i).getIs_True()) {
                    count++;
                }
            }
            WrongMutilExerciseActivity activity = (WrongMutilExerciseActivity) mActivity;
            if (count == answerExamples.size()) {
                //答案正确
                mAnswerListener.answer(activity.getPos(), 1, 1);
                // The verdict text appears only when this request completes, through showAnswer(1)
                // or the relogin branch.
                deleteMistakes();
            } else {
                //答案错误
                showAnswer(0);
                mDialog.dismiss();
                mAnswerListener.answer(activity.getPos(), 1, 0);
            }
            // Runs immediately after either branch, before the delete request has replied.
            refreshstate();
        } else
            alert(R.string.is_mutil_exercise);

    }

    private void refreshstate() {
        // The adapter recolors each option from its 0/1 pick.
        optionAdapter.refreshColor(selectList);
        optionAdapter.notifyDataSetChanged();
        // GONE removes the button from the layout, and disabling the list stops further toggles,
        // so the question is graded once per view.
        btnCommitAnswer.setVisibility(View.GONE);
        lvOption.setEnabled(false);
    }

    // 订阅函数，用来接收事件
    @Subscribe
    public void onEventMainThread(TextSizeEvent event) {
        // Code 1 is a text-size change and code 2 a day/night change; each is applied only when
        // the event data reports isChange.
        if (event.getCode() == 1) {
            if (event.getData().isChange()) {
                refreshTextsize();
            }
        } else if (event.getCode() == 2) {
            if (event.getData().isChange()) {
                refreshBg();
            }
        }
    }

    //刷新昼夜模式背景
    private void refreshBg() {
        // Besides the backgrounds, also switches the commit button's text color and drawable
        // between day and night styles.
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

    //刷新字体
    private void refreshTextsize() {
        // The title size is set whether or not the adapter exists yet.
        title.setTextSize(utils.getContentSize());
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
            title.setTextSize(utils.getContentSize());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in initData, so events stop once the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * isRight 1 shows the right verdict in green, and any other value shows the wrong verdict in
     * red; in both cases the correct answer text is shown in green.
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
