/*
 * Runs a timed mock exam. initData applies the stored text size and theme, then requestMockData
 * posts the user's token and id to fetch the question set. setData builds the selection lists and
 * one blank answer-card entry per question, and hands them to a pager adapter that reports each
 * answer back through answer(). Two 90-minute countdowns, one per day or night theme, run in step;
 * when the night one ends the user may submit the count of correct answers and open a report. The
 * answer-card and report screens both return with request code 1, which either closes the exam or
 * moves the pager to a chosen question.
 */
package com.selmenix.rrcollege.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.config.SharedPreTag;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.TabAdpater.MockExamTabAdapter;
import com.selmenix.rrcollege.entity.AnswerCardEntity;
import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.entity.OptionColorListEntity;
import com.selmenix.rrcollege.entity.eventbus.TextSizeEvent;
import com.selmenix.rrcollege.entity.eventbus.TextSizeEventBus;
import com.selmenix.rrcollege.entity.postEntity.AnswerExamples;
import com.selmenix.rrcollege.entity.postEntity.PostPractestResultsEntity;
import com.selmenix.rrcollege.entity.postEntity.PostUuid;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.listener.DismissListener;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.model.MockeExamModel;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.ArrayUtil;
import com.selmenix.rrcollege.utils.CommonUtil;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.LoadingDialog;
import com.selmenix.rrcollege.utils.TextSizeUtil;
import com.selmenix.rrcollege.widget.PopupWindowCenterUtil;
import com.selmenix.rrcollege.widget.PopupWindowMenurUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own listener for clicks, page changes, countdown end and answers, so every
 * callback reads and writes the same fields; pos, answerCardList and practestId are the state the
 * other screens receive or query.
 */
public class MockExamActivity extends BaseActivity implements AnswerListener, View.OnClickListener, ViewPager.OnPageChangeListener, CountdownView.OnCountdownEndListener {
    private final static String TAG = "MockExamActivity";
    @BindView(R.id.LL_title_one)
    LinearLayout LLTitleOne;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_title_two)
    LinearLayout llTitleTwo;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_answer_card)
    ImageView ivAnswerCard;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.tv_exercise_number)
    TextView tvExerciseNumber;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.btn_before)
    Button btnBefore;
    @BindView(R.id.btn_behind)
    Button btnBehind;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.iv_bg_countdown_view)
    ImageView ivBgCountdownView;
    @BindView(R.id.countdownview_day)
    CountdownView countdownviewDay;
    @BindView(R.id.countdownview_night)
    CountdownView countdownviewNight;
    @BindView(R.id.rl_countdownview)
    RelativeLayout rlCountdownview;
    @BindView(R.id.ll_btn_botoom)
    LinearLayout llBtn;
    private Button btnDay;
    private Button btnNight;
    /**
     * These fields are filled each time the popup from the more icon is built, and the rb1 to rb3
     * cases of onClick depend on that having happened first, since those radios only exist inside
     * that popup.
     */
    private RadioButton radioOne;
    private RadioButton radioTwo;
    private RadioButton radioThree;
    PopupWindowMenurUtil popupWindow;
    private Dialog mDialog;

    /**
     * One entry per question, in pager order, holding whether it was answered and whether it was
     * right; setData fills it with zeros, answer() replaces entries by index, and the whole list
     * is sent to the answer-card and report screens.
     */
    public List<AnswerCardEntity> answerCardList = new ArrayList<>();

    private List<ExampleEntity> exampleList;
    // 位置选中集合
    private List<List<OptionColorListEntity>> selectList;
    /**
     * Per-question lists built from the loaded questions; the same instance goes to the adapter
     * and is returned by getmutilAnswerList.
     */
    private List<List<AnswerExamples>> mutilAnswerList;
    /**
     * Index of the page now shown, kept by onPageSelected; the previous and next buttons and the
     * last-page check all work from it.
     */
    public int pos;
    /**
     * Set false when a drag starts and true on settle or idle, so it is false at idle only when a
     * drag ended without settling; see onPageScrollStateChanged.
     */
    private boolean mIsScrolled;
    /**
     * Question count, set in setData; it stays 0 before that, so the next button falls straight
     * through to the answer-card path.
     */
    private int totalPager;
    private MockExamTabAdapter adapter = null;
    /**
     * Exam id from the server as text; it stays empty until setData runs, and both the answer card
     * and submission check for a non-empty value before acting.
     */
    private String practestId = "";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_mock_exam);
    }


    @Override
    protected void initData() {
        // Text size and theme come from stored settings and are applied to the bound views before
        // the request starts; initDayAndNight also decides which countdown view is visible.
        initTextSize();
        initDayAndNight();
        llBtn.setVisibility(View.VISIBLE);
        mDialog = LoadingDialog.createLoadingDialog(this, "加载中");
        rlCountdownview.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        ivCollect.setVisibility(View.GONE);
        // a new exam starts in the answering stage, whatever review the last one ended in
        editor.putInt(SharedPreTag.HISTORY, 0).commit();
        // Questions load asynchronously, so the pager stays empty until the response reaches
        // setData.
        requestMockData();
    }

    /**
     * 请求模拟考试题目
     */
    private void requestMockData() {
        // Without a login nothing is requested, and the pager, totalPager and practestId keep
        // their empty starting values.
        if (isLogin()) {
            OkHttpUtils.postString()
                    .url(InterfaceUrl.REQUEST_PRACTEST)
                    .content(JSONHelper.toJSONString(new PostUuid(login.getBody().getToken(), login.getBody().getUser_Uuid())))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // On a failed request the pager and practestId stay empty, so the
                            // answer card and submission do nothing afterwards.
                            alert(R.string.err_network);
                            mDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call call, String response) {

                            try {
                                MockeExamModel model = JSONHelper.fromJSONObject(response, MockeExamModel.class);
                                // The server code is compared as a string: the NINETY_NINE
                                // resource value means the account is signed in elsewhere, so
                                // every activity is closed and the login screen opened; "1" means
                                // success; any other code shows the server's message.
                                if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
                                    alert(R.string.your_acount_login_other_place);
                                    appManager.finishAllActivity();
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                } else if (model.getCode().equals("1")) {
                                    setData(model);
                                } else {
                                    alert(model.getMsg());
                                    mDialog.dismiss();
                                }
                            } catch (Exception e) {
                                // A reply that cannot be parsed, or lacks the fields read above,
                                // lands here and is shown as a network error.
                                mDialog.dismiss();
                                alert(R.string.err_network);
                                e.printStackTrace();
                                Log.d(TAG, "onResponse: ");
                            }
                        }
                    });
        }
    }

    private void setData(MockeExamModel model) {
        try {
            // Kept as text because the answer card receives it as a string extra, and submitMock
            // parses it back to an integer.
            practestId = String.valueOf(model.getBody().getPractest_Id());
            exampleList = model.getBody().getList();
            // Both lists are sized from the question list and must exist before the adapter is
            // built, because the adapter receives them; the activity keeps the same references for
            // its getters.
            selectList = ArrayUtil.getAllList(exampleList.size());
            mutilAnswerList = ArrayUtil.getMutilAnswerList(exampleList);
            totalPager = exampleList.size();
            adapter = new MockExamTabAdapter(getSupportFragmentManager(), exampleList, model.getBody().getPractest_Id(), selectList, mutilAnswerList);
            vp.setAdapter(adapter);
            // The listener is attached right after the adapter is created, so answers from the
            // pages reach answer().
            adapter.setmAnswerListener(this);
            // For example, 100 questions show "1" and "/100"; an empty set leaves both labels
            // untouched.
            if (exampleList.size() > 0) {
                tvTotalNumber.setText("/" + exampleList.size());
                tvExerciseNumber.setText("1");
            }
            // Each question starts as (0, 0), not answered and not correct; answer() replaces
            // entries by index, so the list needs exactly one slot per question.
            for (int i = 0; i < exampleList.size(); i++) {
                answerCardList.add(i, new AnswerCardEntity(0, 0));
            }
            mDialog.dismiss();
        } catch (Exception e) {
            // Any failure while building the pager only closes the loading dialog; practestId may
            // already hold the id by then, since it is set first.
            e.printStackTrace();
            mDialog.dismiss();
        }
    }

    @Override
    protected void initOperate() {
        // 60 * 90 * 1000 = 5,400,000 ms, a 90-minute exam; both themed views start here with the
        // same value so they count from the same moment.
        long time = 60 * 90 * 1000;
        countdownviewDay.start(time);
        countdownviewNight.start(time);
    }

    @Override
    protected void initListener() {
        // Only the night view reports the end of the countdown. A tap on either view pauses and
        // restarts both, so in day mode the hidden night timer ends with the visible one.
        countdownviewNight.setOnCountdownEndListener(this);
        vp.setOnPageChangeListener(this);
        ivAnswerCard.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        back.setOnClickListener(this);
        btnBefore.setOnClickListener(this);
        btnBehind.setOnClickListener(this);
        countdownviewNight.setOnClickListener(this);
        countdownviewDay.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Shown numbering is one-based: page index 4 displays "5".
        pos = position;
        tvExerciseNumber.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag that ends without settling on another page goes from DRAGGING straight to IDLE
        // with mIsScrolled still false; on the last question that is a swipe past the end, and it
        // opens the answer card. The smooth moves made by the buttons pass through SETTLING, which
        // sets the flag, so they skip this.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (!mIsScrolled) {
                    if ((exampleList != null && exampleList.size() > 0)) {
                        if (pos == (exampleList.size() - 1)) {
                            jumpToAnswerCard();
                        }
                    }
                }
                // Set after each idle so a later idle with no new drag cannot reopen the card.
                mIsScrolled = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                mIsScrolled = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                mIsScrolled = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves the screen's own views and the controls inside both popups, told
        // apart by view id.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_before:
                // At the first question the previous button only shows a notice.
                if (pos > 0)
                    vp.setCurrentItem(pos - 1, true);
                else
                    alert("当前是第一题");
                break;
            case R.id.btn_behind:
                // Past the last question the next button opens the answer card instead; with 100
                // questions, pos 99 fails 100 < 100.
                if ((pos + 1) < totalPager)
                    vp.setCurrentItem(pos + 1, true);
                else {
                    jumpToAnswerCard();
                }
                break;
            case R.id.rb1:
                // setRadioState is handed the three radios, the level (1, 2 or 3) and the shared
                // editor; initTextSize then reapplies the content size to this screen, and an
                // event of type 1 is posted for other EventBus subscribers.
                TextSizeUtil.setRadioState(radioOne, radioTwo, radioThree, 1, this, editor);
                initTextSize();
                EventBus.getDefault().post(new TextSizeEvent(1, new TextSizeEventBus(true)));
                break;
            case R.id.rb2:
                TextSizeUtil.setRadioState(radioOne, radioTwo, radioThree, 2, this, editor);
                initTextSize();
                EventBus.getDefault().post(new TextSizeEvent(1, new TextSizeEventBus(true)));
                break;
            case R.id.rb3:
                TextSizeUtil.setRadioState(radioOne, radioTwo, radioThree, 3, this, editor);
                initTextSize();
                EventBus.getDefault().post(new TextSizeEvent(1, new TextSizeEventBus(true)));
                break;
            case R.id.btn_night:
                // "STATE" holds NIGHTSTATE or DAYSTATE, which initDayAndNight reads back.
                editor.putInt("STATE", FlagCode.NIGHTSTATE).commit();
                // The state is committed before the type 2 event is posted and before initNight
                // repaints this screen.
                EventBus.getDefault().post(new TextSizeEvent(2, new TextSizeEventBus(true)));
                initNight();
                break;
            case R.id.btn_day:
                editor.putInt("STATE", FlagCode.DAYSTATE).commit();
                EventBus.getDefault().post(new TextSizeEvent(2, new TextSizeEventBus(true)));
                initDay();
                break;
            case R.id.iv_answer_card:
                jumpToAnswerCard();
                break;
            case R.id.iv_more:
                // The popup and its controls are built anew on each tap, themed from the stored
                // day or night state, and the radio matching the stored size level is highlighted;
                // every control in it routes back to this onClick.
                View popView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_more_layout, null);
                popupWindow = new PopupWindowMenurUtil(this, popView, v);
                radioOne = (RadioButton) popView.findViewById(R.id.rb1);
                radioTwo = (RadioButton) popView.findViewById(R.id.rb2);
                radioThree = (RadioButton) popView.findViewById(R.id.rb3);
                Button btnDay = (Button) popView.findViewById(R.id.btn_day);
                Button btnNight = (Button) popView.findViewById(R.id.btn_night);
                LinearLayout llroot = (LinearLayout) popView.findViewById(R.id.ll_root);
                if (dayAndNightUtil.getState(mContext) == FlagCode.NIGHTSTATE) {
                    llroot.setBackgroundColor(getResources().getColor(R.color.blue_night_one));
                } else {
                    llroot.setBackgroundColor(getResources().getColor(R.color.blue_normal));
                }
                if (utils.getSize(mContext) == 1) {
                    radioOne.setTextColor(getResources().getColor(R.color.blue_tab));

                } else if (utils.getSize(mContext) == 2) {
                    radioTwo.setTextColor(getResources().getColor(R.color.blue_tab));

                } else if (utils.getSize(mContext) == 3) {
                    radioThree.setTextColor(getResources().getColor(R.color.blue_tab));
                }

                radioOne.setOnClickListener(this);
                radioTwo.setOnClickListener(this);
                radioThree.setOnClickListener(this);
                btnDay.setOnClickListener(this);
                btnNight.setOnClickListener(this);
                popupWindow.backgroundAlpha((float) 0.8);
                popupWindow.showPopupWindow();
                break;
            case R.id.countdownview_night:
                // Both timers pause so the two counts stay aligned while the pause popup is open;
                // its dismiss listener is the only place they resume.
                countdownviewNight.pause();
                countdownviewDay.pause();
                View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_stop_exercise, null);
                PopupWindowCenterUtil popupWindow = new PopupWindowCenterUtil(this, view, v);
                popupWindow.setDismissListener(new DismissListener() {
                    @Override
                    public void dismiss() {
                        countdownviewNight.restart();
                        countdownviewDay.restart();
                    }
                });
                popupWindow.backgroundAlpha((float) 0.5);
                popupWindow.showPopupWindow();
                break;
            case R.id.countdownview_day:
                countdownviewDay.pause();
                countdownviewNight.pause();
                View popview = LayoutInflater.from(mContext).inflate(R.layout.popwindow_stop_exercise, null);
                PopupWindowCenterUtil popupWindowCenterUtil = new PopupWindowCenterUtil(this, popview, v);
                popupWindowCenterUtil.setDismissListener(new DismissListener() {
                    @Override
                    public void dismiss() {
                        countdownviewDay.restart();
                        countdownviewNight.restart();
                    }
                });
                popupWindowCenterUtil.backgroundAlpha((float) 0.5);
                popupWindowCenterUtil.showPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 点击跳转答题卡
     */
    private void jumpToAnswerCard() {
        // Does nothing until an exam id has loaded.
        if (practestId.length() > 0) {
            Intent intent = new Intent(mContext, MockAnswerCardActivity.class);
            intent.putExtra("EXAMPLE_ID", practestId);
            intent.putExtra("ANSWER_LIST", (Serializable) answerCardList);
            // TIME is the remaining seconds read from the day view; for example 1 h 15 min 30 s
            // left gives 3600 + 900 + 30 = 4530.
            intent.putExtra("TIME", countdownviewDay.getHour() * 3600 + countdownviewDay.getMinute() * 60 + countdownviewDay.getSecond());
            // Request code 1 is shared with the report screen, so both results go through the same
            // branch of onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 回调 保存答题卡状态
     *
     * @param pos      题目位置
     * @param isAnswer 是否作答
     * @param isTrue   是否正确
     */
    @Override
    public void answer(int pos, int isAnswer, int isTrue) {
        // pos must lie between 0 and the question count minus one, the size setData gave the list;
        // an answer arriving before setData has filled it would throw.
        answerCardList.set(pos, new AnswerCardEntity(isAnswer, isTrue));
        int i = pos + 1;
        try {
            int size = answerCardList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 with FINISH == ALLFinish closes the exam; otherwise the pager jumps to the
        // question at POS, defaulting to the first.
        if (requestCode == 1 && resultCode == 1) {
            int finishcode = data.getIntExtra("FINISH", 0);
            int pos = data.getIntExtra("POS", 0);
            if (finishcode == FlagCode.ALLFinish) {
                finish();
            } else {
                vp.setCurrentItem(pos);
            }
        }
    }

    public int getPos() {
        return pos;
    }

    public int getAnswerCardList(int pos) {
        // Returns the answered flag for the question at pos, or 0 while the list is still empty; a
        // pos beyond the end of a filled list throws.
        return answerCardList.size() > 0 ? answerCardList.get(pos).getIsAnswer() : 0;
    }

    /**
     * The same instance the adapter received, so changes made through either reference are seen by
     * both.
     */
    public List<List<OptionColorListEntity>> getSeclectList() {
        return selectList;
    }

    public List<List<AnswerExamples>> getmutilAnswerList() {
        return mutilAnswerList;
    }



    /**
     * Any stored state other than NIGHTSTATE gives the day theme.
     */
    private void initDayAndNight() {
        if (dayAndNightUtil.getState(mContext) == FlagCode.NIGHTSTATE) {
            initNight();
        } else {
            initDay();
        }
    }

    /**
     * Recolors the bars, buttons, icons and pager for night and swaps which countdown view is
     * shown; initDay sets every one of these same views back, so a view changed here must also be
     * set there.
     */
    private void initNight() {
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_night_one);
        LLTitleOne.setBackgroundColor(getResources().getColor(R.color.blue_night_one));
        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
        viewDivider.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        llBtn.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        btnBefore.setTextColor(getResources().getColor(R.color.black_text));
        btnBehind.setTextColor(getResources().getColor(R.color.black_text));
        back.setImageResource(R.mipmap.ic_back_night);
        ivAnswerCard.setImageResource(R.mipmap.ic_answer_cardnight);
        ivBgCountdownView.setImageResource(R.mipmap.bg_count_down_view_night);
        ivMore.setImageResource(R.mipmap.ic_more_night);
        countdownviewDay.setVisibility(View.GONE);
        countdownviewNight.setVisibility(View.VISIBLE);
        vp.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
        tvExamTitle.setTextColor(getResources().getColor(R.color.black_text_assist));
    }

    private void initDay() {
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_normal);
        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.white));
        LLTitleOne.setBackgroundColor(getResources().getColor(R.color.blue_normal));
        viewDivider.setBackgroundColor(getResources().getColor(R.color.gray_divider));
        llBtn.setBackgroundColor(getResources().getColor(R.color.blue_normal));
        btnBefore.setTextColor(getResources().getColor(R.color.white));
        btnBehind.setTextColor(getResources().getColor(R.color.white));
        back.setImageResource(R.mipmap.ic_back);
        ivAnswerCard.setImageResource(R.mipmap.ic_answer_card);
        ivBgCountdownView.setImageResource(R.mipmap.bg_count_down_view);
        ivMore.setImageResource(R.mipmap.ic_more);
        countdownviewNight.setVisibility(View.GONE);
        countdownviewDay.setVisibility(View.VISIBLE);
        vp.setBackgroundColor(getResources().getColor(R.color.white_bg));
        tvExamTitle.setTextColor(getResources().getColor(R.color.black_text));
    }

    private void initTextSize() {
        // Applies the stored content size to the title and both navigation buttons; called at
        // start and after each size change.
        tvExamTitle.setTextSize(utils.getContentSize());
        btnBefore.setTextSize(utils.getContentSize());
        btnBehind.setTextSize(utils.getContentSize());
    }

    @Override
    public void onEnd(CountdownView cv) {
        // Shown when the night countdown ends; the dialog uses a custom layout and either choice
        // cancels it first.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Activity_Dialog);
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.popwindow_mock_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.time_out_confirm_submit);
        TextView exit = (TextView) view.findViewById(R.id.tv_cancel);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel ends the exam without sending anything to the server.
                dialog.cancel();
                finish();
            }
        });
        TextView close = (TextView) view.findViewById(R.id.tv_confirm);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Without loaded questions there is no exam id, and nothing to hand in.
                if (practestId.length() > 0) {
                    submitMock();
                }
            }
        });
        dialog.show();
    }

    private void submitMock() {
        OkHttpUtils.postString()
                .url(InterfaceUrl.SUBMIT_PRACTEST_ANSER)
                .content(JSONHelper.toJSONString(new PostPractestResultsEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), Integer.valueOf(practestId), 60 * 90, getResults())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            FlagModel model = JSONHelper.fromJSONObject(response, FlagModel.class);
                            // Success shows the server's message and opens the report with the
                            // answer list under request code 1; codes other than success and the
                            // NINETY_NINE value do nothing.
                            if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (model.getCode().equals("1")) {
                                alert(model.getMsg());
                                Intent intent = new Intent(mContext, MockExerciseReportActivity.class);
                                intent.putExtra("ANSWER_LIST", (Serializable) answerCardList);
                                startActivityForResult(intent, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Unparseable replies show the network error and no report is opened.
                            alert(R.string.err_network);
                        }
                    }
                });
    }

    private int getResults() {
        // Counts entries marked correct (isTrue == 1); entries (1,1), (1,0) and (0,0) give 1, and
        // unanswered entries, still (0,0), are never counted.
        int i = 0;
        for (int j = 0; j < answerCardList.size(); j++) {
            if (answerCardList.get(j).getIsTrue() == 1) {
                i++;
            }
        }
        return i;
    }
}
