/*
 * Shows a mock-exam answer sheet as a grid, lets the user jump back to a question or submit the
 * exam, and passes the outcome back to the screen that opened it. initData reads the answer list,
 * exam id and time from the intent, initOperate binds that list to the grid, and initListener
 * wires the submit and back buttons. Submitting goes through a confirm popup, posts the score, and
 * on success opens the report screen for a result. onActivityResult then either keeps this sheet
 * with submit hidden or closes it and forwards FINISH, which a later grid tap also returns with
 * the chosen position.
 */
package com.selmenix.rrcollege.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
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
import com.selmenix.rrcollege.adapter.MockAnswerCardAdapter;
import com.selmenix.rrcollege.entity.AnswerCardEntity;
import com.selmenix.rrcollege.entity.postEntity.PostPractestResultsEntity;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.CommonUtil;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.widget.CountDownView;
import com.selmenix.rrcollege.widget.NoScrollGridview;
import com.selmenix.rrcollege.widget.PopupWindowCenterUtil;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * One onClick serves the activity's own buttons and the popup's cancel and confirm buttons,
 * because the popup buttons register this same listener.
 */
public class MockAnswerCardActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scrllview)
    ScrollView scrllview;
    @BindView(R.id.gv_card)
    NoScrollGridview gvCard;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.btn)
    CountDownView btn;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.view_divider_two)
    View viewDividerTwo;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * The adapter, the counting helpers and the report intent all use this same list instance, so
     * they always agree on the answered and correct flags.
     */
    private List<AnswerCardEntity> answerCardList;
    private MockAnswerCardAdapter answerCardAdapter = null;
    /**
     * A new popup is built on every submit tap, and cancel or confirm dismisses whichever one was
     * built last.
     */
    private PopupWindowCenterUtil popupWindow;
    /**
     * Passed to Integer.valueOf at submit time, so it must hold a numeric id. Confirm only submits
     * when it is non-empty.
     */
    private String exampleId = "";
    private TextView tvTip;
    /**
     * Sent unchanged in the submit payload. It is 0 when the opener passed no TIME extra.
     */
    private int time;
    private int isHistory;
    /**
     * Stays 0 until the report screen returns a FINISH value, and is handed back with every grid
     * tap.
     */
    private int Finishcode;

    @Override
    protected void initContentView() {
        this.setContentView(R.layout.activity_answer_card_layout);
    }
    @Override
    protected void initData() {
        initDayAndNight();
        tvTitle.setText("答题卡");
         Intent intent = getIntent();
        // Unchecked cast, so the opener must put a Serializable List of AnswerCardEntity under
        // this key.
        answerCardList = (List<AnswerCardEntity>)intent.getSerializableExtra("ANSWER_LIST");
        exampleId = intent.getStringExtra("EXAMPLE_ID");
        time = intent.getIntExtra("TIME",0);

    }

    @Override
    protected void initOperate() {
        // Built here rather than in initData so that answerCardList is already loaded.
        answerCardAdapter = new MockAnswerCardAdapter(mContext,answerCardList);
        gvCard.setAdapter(answerCardAdapter);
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
                View popview = LayoutInflater.from(mContext).inflate(R.layout.popwindow_mock_dialog,null);
                popupWindow = new PopupWindowCenterUtil(this,popview,v);
                TextView cancel = (TextView) popview.findViewById(R.id.tv_cancel);
                TextView confirm = (TextView) popview.findViewById(R.id.tv_confirm);
                // This local shadows the field, so only the popup's title changes, not the screen
                // title.
                TextView tvTitle = (TextView) popview.findViewById(R.id.tv_title);
                tvTitle.setText(R.string.confirm_submit_tips);
                // 如果有未作答的问题，需要提示给用户
                tvTip = (TextView) popview.findViewById(R.id.tip);
                    // getNotAnswerExample makes tvTip visible, so tvTip must be assigned above
                    // first. For example, with questions 2 and 5 unanswered this shows
                    // "第2、5、题未作答！".
                    tvTip.setText(getNotAnswerExample());
                cancel.setOnClickListener(this);
                confirm.setOnClickListener(this);
                popupWindow.backgroundAlpha(0.5f);
                popupWindow.showPopupWindow();
                break;
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
            case R.id.tv_confirm:
                // Without an exam id nothing is posted, but the popup is still dismissed.
                if (exampleId.length() > 0) {
                    commitMock();
                }
                popupWindow.dismiss();
                break;
        }

    }

    //提交模拟考试到服务器。
    private void commitMock() {
        // The JSON body carries the login token and user uuid from the base class, the numeric
        // exam id, the elapsed time and the correct-answer count from getResults.
        OkHttpUtils.postString().url(InterfaceUrl.SUBMIT_PRACTEST_ANSER)
                .content(JSONHelper.toJSONString(new PostPractestResultsEntity(
                        login.getBody().getToken(), login.getBody().getUser_Uuid(),
                        Integer.valueOf(exampleId), time, getResults()
                )))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Only a message is shown; the popup is already gone, so the user can tap
                        // submit again.
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            FlagModel fm = JSONHelper.fromJSONObject(response,FlagModel.class);
                            // This code means the session was taken over elsewhere. Every activity
                            // is finished and the login screen is opened.
                            if(fm.getCode().equals(getString(R.string.NINETY_NINE))){
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext,LoginActivity.class));
                            } else if (fm.getCode().equals("1")) {
                               alert(fm.getMsg());
                                Intent intent = new Intent(mContext,MockExerciseReportActivity.class);
                                intent.putExtra("ANSWER_LIST",(Serializable)answerCardList);
                                startActivityForResult(intent,1);
                            }
                        } catch (Exception e) {
                            // Parse failures, including an unexpected code format, are only
                            // printed, so the screen stays as it is.
                            e.printStackTrace();
                        }


                    }
                });

    }

    /**
     * 判断是否所有问题都作答了
     * @return
     */
    private boolean isAllAnswer(){
        // Returns true only when every entry has isAnswer == 1. An empty list also gives true,
        // since 0 equals size 0.
        int result = 0;
        for (int i = 0;i<answerCardList.size();i++){
            if(answerCardList.get(i).getIsAnswer() == 1){
                result++;
            }
        }
        return (result == answerCardList.size())?true:false;
    }

    /**
     * 返回所有未作答的问题
     * @return
     */
    private  String getNotAnswerExample() {
        // Collects 1-based numbers of entries whose isAnswer is 0, so index 0 is listed as
        // question 1.
        String s = "";
        for(int i = 0;i < answerCardList.size();i++){
            if(answerCardList.get(i).getIsAnswer() == 0){
                s+=String.valueOf(i+1)+"、";
            }
        }
        // When nothing is missing the string stays empty, and tvTip keeps whatever visibility the
        // layout gives it.
        if(s.length() != 0){
            tvTip.setVisibility(View.VISIBLE);
            s="第" + s + "题未作答！";
        }
        return s;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Result code 1 with the 0-based grid position lets the caller jump to that question.
        // FINISH tells it whether the exam was already submitted.
        Intent intent = new Intent();
        intent.putExtra("POS", position);
        intent.putExtra("FINISH",Finishcode);
        setResult(1,intent);
        finish();
    }

/**
 * 从报告页返回：FINISH 为 10 时留在答题卡并隐藏提交按钮，
 * 否则把 FINISH 传回上一页并关闭答题卡。
 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled when either the request code or the result code is 1.
        if(requestCode == 1 || resultCode == 1){
            // A result without a FINISH extra is read as 0.
            Finishcode = data.getIntExtra("FINISH",0);
            if (Finishcode == FlagCode.ISFinish){
                tvCommit.setVisibility(View.GONE);
                // Redraws the grid cells after the state change.
                answerCardAdapter.notifyDataSetChanged();
            }else{
                Intent intent = new Intent();
                intent.putExtra("FINISH",Finishcode);
                setResult(1,intent);
                finish();
            }
        }

    }
    /**
     * 得到此次模拟考试的分数
     */
    private int getResults() {
        // The score is the count of entries with isTrue == 1; for example, 3 correct out of 5
        // gives 3.
        int result = 0;
        for(int i =0;i<answerCardList.size();i++){
            if(answerCardList.get(i).getIsTrue() == 1){
                result ++;
            }
        }
        return result;

    }

    private void initDayAndNight() {
        // Only the stored night state selects the night theme; any other state falls back to day.
        if (dayAndNightUtil.getState(mContext) == FlagCode.NIGHTSTATE) {
            initNight();
        } else {
            initDay();
        }
    }

    /**
     * 夜间模式主题
     */
    private void initNight() {
        // Night and day themes recolor the same views, so switching between them leaves no view
        // with the other theme's colors.
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_night_one);//title背景
        back.setImageResource(R.mipmap.ic_back_night);
        tvTitle.setTextColor(getResources().getColor(R.color.black_text));
        llTitle.setBackgroundColor(getResources().getColor(R.color.blue_night_one));
        scrllview.setBackgroundColor(getResources().getColor(R.color.blue_night_two));//内容背景
        viewDivider.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        viewDividerTwo.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        tvCommit.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        tvCommit.setTextColor(getResources().getColor(R.color.black_text));
        gvCard.setBackgroundColor(getResources().getColor(R.color.black_night));

    }

    /**
     * 日间模式主题
     */
    private void initDay() {
        // Mirrors initNight view for view with the day palette.
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_normal);//title背景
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
