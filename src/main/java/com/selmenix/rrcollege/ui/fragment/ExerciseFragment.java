/*
 * Shows one single-choice practice question and records the user's pick. getInstance stores an
 * ExampleEntity in the arguments. initData reads it, builds the coloured title, applies day or
 * night colours and registers for EventBus text-size and background events. initOperation binds
 * the options and, when the entity already holds an answer id, restores the colouring and the
 * right or wrong verdict without any request. A tap posts the choice, tells the AnswerListener at
 * once, and on a "1" reply colours and locks the options and shows the verdict.
 */
package com.selmenix.rrcollege.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.ExerciseOptionAdapter;
import com.selmenix.rrcollege.entity.ExampleAnswerEntity;
import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.entity.eventbus.TextSizeEvent;
import com.selmenix.rrcollege.entity.postEntity.SubmitAnswerEntity;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.ui.activity.ExerciseActivity;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.fragment.base.BaseFragment;
import com.selmenix.rrcollege.utils.ExerciseCommonUtil;
import com.selmenix.rrcollege.utils.JSONHelper;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExerciseFragment extends BaseFragment implements AdapterView.OnItemClickListener {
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
    private ExampleEntity exampleEntity;
    /**
     * Must be set through setmAnswerListener before the first tap; a null listener throws inside
     * onItemClick, where the catch only prints it.
     */
    private AnswerListener mAnswerListener;
    private ExerciseOptionAdapter optionAdapter;
    /**
     * Holds 1 when the last tapped option was correct and 0 otherwise. onItemClick writes it, and
     * refreshState reads it later when the server reply arrives.
     */
    private int isTrue;
    public void setmAnswerListener(AnswerListener mAnswerListener) {
        this.mAnswerListener = mAnswerListener;
    }

    @Override
    public View initContentView() {
        return inflater.inflate(R.layout.fragment_exercise,null);
    }

    @Override
    public void initData() {
        // Runs before optionAdapter exists, which is why refreshBg checks it for null.
        refreshBg();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already done.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        title.setTextSize(utils.getContentSize());
        exampleEntity = (ExampleEntity) getArguments().get("EXAMPLE_ENTITY");
        lvOption.setOnItemClickListener(this);
        SpannableStringBuilder spannableString=new SpannableStringBuilder("(单选题) "+ exampleEntity.getQuestion_Stem());
        // The first span covers indices 0 to 4, the five-character bracketed prefix, in
        // blue_normal. The second runs from index 5, the following space, to the end of the stem
        // in black_text.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_normal)),0,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_text)),5, spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(spannableString);
        // A non-zero answer id means the question was already answered, so the options start
        // disabled.
        if(exampleEntity.getAnswer_Id()!=0){
            lvOption.setEnabled(false);
        }
    }

    @Override
    public void initOperation() {
        try {
            // Uses the exampleEntity that initData set; the adapter receives the entity as well as
            // its answers.
            optionAdapter = new ExerciseOptionAdapter(mContext, exampleEntity.getAnswers(),exampleEntity);
            lvOption.setAdapter(optionAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(exampleEntity.getAnswer_Id()!=0){
            // checkAnswer maps the stored answer id to its option index. An Example_Status of "1"
            // then picks the right verdict, and anything else picks the wrong one.
            optionAdapter.refreshColor(checkAnswer());
            optionAdapter.notifyDataSetChanged();
            if(exampleEntity.getExample_Status().equals("1")){
                showAnswer(1);
            }else {
                showAnswer(0);
            }
        }
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    public static ExerciseFragment getInstance(ExampleEntity exampleEntity) {
        ExerciseFragment fragment = new ExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXAMPLE_ENTITY", exampleEntity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The options stay locked until the server replies, so a second tap sends no second answer.
            lvOption.setEnabled(false);
            // position indexes the entity's answers list directly, so the adapter's rows must
            // follow that list's order.
            ExampleAnswerEntity answerEntity = exampleEntity.getAnswers().get(position);
            // Answer_Status 1 marks the correct option; the same test sets isTrue and the status
            // sent to the server.
            if(answerEntity.getAnswer_Status()==1){
                isTrue=1;
            }else {
                isTrue=0;
            }
            if(answerEntity.getAnswer_Status()==1){
                submitAnswer(answerEntity.getAnswer_Id(),1,position);
            }else {
                submitAnswer(answerEntity.getAnswer_Id(),0,position);
            }
            // The listener is told right after the request starts, with the activity's current
            // page and a fixed 1, before the server confirms. If mActivity is not an
            // ExerciseActivity this throws after the request has gone out, and the catch only
            // prints it.
            ExerciseActivity activity=(ExerciseActivity)mActivity;
            mAnswerListener.answer(activity.getPos(),1,isTrue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitAnswer(int answer_Id, int status,int pos) {
        OkHttpUtils.postString()
                .url(InterfaceUrl.EXAMPLE_SUBMIT_ANSWER)
                .content(JSONHelper.toJSONString(new SubmitAnswerEntity(mActivity.login.getBody().getToken(),mActivity.login.getBody().getUser_Uuid(),1,exampleEntity.getExample_Id(),answer_Id,status,exampleEntity.getQuestion_Id())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                        lvOption.setEnabled(true);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        // Re-enabled before parsing whatever the reply; refreshState locks the
                        // list again on a "1" reply.
                        lvOption.setEnabled(true);
                        try {
                            FlagModel flagmodel = JSONHelper.fromJSONObject(response, FlagModel.class);
                            if(flagmodel.getCode().equals("99")){
                                alert(R.string.your_acount_login_other_place);
                                mActivity.appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            }else if(flagmodel.getCode().equals("1")){
                                // The options are only coloured and kept locked after the server
                                // accepts the answer. On a network error or any other reply the
                                // user can choose again.
                                refreshState(pos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Colours the tapped option, locks the list and shows the verdict from isTrue; the catch only
     * handles a missing colour resource.
     */
    private void refreshState(int position) {
        try {
            optionAdapter.refreshColor(position);
            optionAdapter.notifyDataSetChanged();
            lvOption.setEnabled(false);
            showAnswer(isTrue);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the option whose id equals the stored answer id, or 0 when none
     * matches. For option ids 11, 12 and 13 and a stored id of 12, it returns 1.
     */
    private int checkAnswer() {
        int pos=0;
        for(int i=0;i<exampleEntity.getAnswers().size();i++){
            if(exampleEntity.getAnswer_Id()==exampleEntity.getAnswers().get(i).getAnswer_Id()){
                pos=i;
                break;
            }
        }
        return pos;
    }

    @Subscribe
    public void onEventMainThread(TextSizeEvent event) {
        if (event.getCode() == 1) {
            if(event.getData().isChange()){
                refreshTextsize();
            }
        } else if (event.getCode() == 2) {
            if(event.getData().isChange()){
               refreshBg();
            }
        }
    }

    private void refreshBg() {
        // The day state uses white_bg for the root and the list; any other state uses
        // blue_night_two. Notifying the adapter makes the list rebuild its rows.
        if(dayAndNightUtil.getState(mContext)==FlagCode.DAYSTATE){
            llRoot.setBackgroundColor(getResources().getColor(R.color.white_bg));
            lvOption.setBackgroundColor(getResources().getColor(R.color.white_bg));
        }else {
            llRoot.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
            lvOption.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
        }
        if(optionAdapter!=null){
            optionAdapter.notifyDataSetChanged();
        }
    }

    private void refreshTextsize() {
        // Takes the title size from utils.getContentSize(); notifying the adapter rebuilds the
        // option rows.
        title.setTextSize(utils.getContentSize());
        if(optionAdapter!=null){
            optionAdapter.notifyDataSetChanged();
            title.setTextSize(utils.getContentSize());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so events stop reaching a destroyed fragment.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A value of 1 shows answer_right in green and anything else shows answer_wrong in red. In
     * both cases tvAnswer shows, in green, the text ExerciseCommonUtil.getSingleAnswer builds from
     * the answers.
     */
    private void showAnswer(int i) {
        if(i==1){
            tvState.setText(R.string.answer_right);
            tvState.setTextColor(getResources().getColor(R.color.green_15CC40));
        }else {
            tvState.setText(R.string.answer_wrong);
            tvState.setTextColor(getResources().getColor(R.color.red_F12323));
        }
        tvAnswer.setTextColor(getResources().getColor(R.color.green_15CC40));
        tvAnswer.setText(ExerciseCommonUtil.getSingleAnswer(exampleEntity.getAnswers()));
    }
}
