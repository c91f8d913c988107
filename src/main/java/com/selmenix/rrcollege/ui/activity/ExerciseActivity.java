/*
 * Runs a timed practice paper: one ViewPager page per question, with a header that shows each
 * question's verdict colour, a favourite toggle, text-size and day/night options, and a link to
 * the answer card screen. initData reads the intent and, for a signed-in user, calls
 * requestExample (reopen a paper by id) or requestExampleV1 (start a paper from a list entry). On
 * success, each loader fills answerCardList with one unanswered entry per question and then calls
 * enterExercise, which stores exampleList, looks up each question's favourite state and builds the
 * pager. From then on, the field pos indexes exampleList, answerCardList and collectList in
 * parallel. Pages report answers back through answer(), and the answer card returns through
 * onActivityResult.
 */
package com.selmenix.rrcollege.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.TabAdpater.ExerciseAdapter;
import com.selmenix.rrcollege.entity.AnswerCardEntity;
import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.entity.ExampleListEntity;
import com.selmenix.rrcollege.entity.eventbus.TextSizeEvent;
import com.selmenix.rrcollege.entity.eventbus.TextSizeEventBus;
import com.selmenix.rrcollege.entity.postEntity.PostDelCollectEntity;
import com.selmenix.rrcollege.entity.postEntity.PostEnterExampleEntity;
import com.selmenix.rrcollege.entity.postEntity.PostEnterExampleV1Entity;
import com.selmenix.rrcollege.entity.postEntity.PostExampleEntity;
import com.selmenix.rrcollege.entity.postEntity.PostIsCollectEntity;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.listener.CallBack;
import com.selmenix.rrcollege.listener.DismissListener;
import com.selmenix.rrcollege.model.EnterExampleModel;
import com.selmenix.rrcollege.model.ExampleModel;
import com.selmenix.rrcollege.model.FindAllQuestionModel;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.model.IsCollectModel;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.CallBackMethod;
import com.selmenix.rrcollege.utils.CommonUtil;
import com.selmenix.rrcollege.utils.ExerciseCommonUtil;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.LoadingDialog;
import com.selmenix.rrcollege.utils.TextSizeUtil;
import com.selmenix.rrcollege.widget.CountDownView;
import com.selmenix.rrcollege.widget.PopupWindowCenterUtil;
import com.selmenix.rrcollege.widget.PopupWindowMenurUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ExerciseActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, AnswerListener {
    @BindView(R.id.LL_title_one)
    LinearLayout LLTitleOne;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_exercise_number)
    TextView tvExerciseNumber;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.iv_answer_card)
    ImageView ivAnswerCard;
    @BindView(R.id.ll_title_two)
    LinearLayout llTitleTwo;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.btn_before)
    Button btnBefore;
    @BindView(R.id.btn_behind)
    Button btnBehind;
    @BindView(R.id.ll_btn_botoom)
    LinearLayout llBtnBotoom;
    @BindView(R.id.iv_bg_countdown_view)
    ImageView ivBgCountdownView;
    @BindView(R.id.btn)
    CountDownView btn;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_countdownview)
    RelativeLayout rlCountdownview;
    /**
     * Loading dialog created in initData. Each loader dismisses it once the pager is built or its
     * request fails.
     */
    private Dialog mDialog;
    /**
     * Question count, set in enterExercise. The next button opens the answer card instead of
     * moving when pos + 1 reaches it.
     */
    private int totalPager;
    /**
     * From the IS_HISTORY extra. This screen only forwards it to the answer card.
     */
    private boolean isHistory;
    /**
     * Filled only by requestExercise, from the server's reply.
     */
    private EnterExampleModel exampleModel;
    /**
     * Stays null until a paper's questions arrive. Index i is the question on page i.
     */
    private List<ExampleEntity> exampleList;
    /**
     * One entry per question, at the same index as its page, holding (isAnswer, isTrue); (0, 0)
     * means unanswered. The loaders add every entry before enterExercise runs, because answer(),
     * onPageSelected and the reopen loop all use get/set by index.
     */
    private List<AnswerCardEntity> answerCardList = new ArrayList<>();
    /**
     * Per question, "" means not a favourite; any other value is the collection id the server
     * returned. delCollect parses that id with Integer.valueOf, so it must stay numeric.
     */
    private List<String> collectList = new ArrayList<>();
    /**
     * From IS_UN_DO. When true, the paper is reopened by id and earlier verdicts are restored from
     * each question's status.
     */
    private boolean isUnDo = false;
    /**
     * Paper id. It comes from the intent on reopen, and from the server reply for a new paper.
     * jumpToAnswerCard needs it non-empty.
     */
    private String exampleId = "";
    /**
     * Questions answered wrongly, from restored statuses and from answer(). Handed to the answer
     * card.
     */
    private List<ExampleEntity> wrongExampleList = new ArrayList<>();
    /**
     * False from the start of a drag until the pager settles or goes idle. Read in
     * onPageScrollStateChanged to tell a drag that moved nothing.
     */
    private boolean mIsScrolled;
    public static ExerciseActivity instance;
    private RadioButton radioOne;
    private RadioButton radioTwo;
    private RadioButton radioThree;
    /**
     * Index of the page on screen, starting at 0. Click handlers and network replies read it to
     * find the current question.
     */
    public int pos;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exercise);
    }

    @Override
    protected void initData() {
        // Text size and theme go onto the fixed views before any data is requested, so they are
        // already right when the questions appear.
        initTextSize();
        initDayAndNight();
        // instance is a static handle to the latest created screen, cleared when it is destroyed.
        instance = this;
        rlCountdownview.setVisibility(View.VISIBLE);
        mDialog = LoadingDialog.createLoadingDialog(this, "加载中");
        Intent intent = getIntent();
        isHistory = intent.getBooleanExtra("IS_HISTORY", false);
        isUnDo = intent.getBooleanExtra("IS_UN_DO", false);
        exampleId = intent.getStringExtra("EXAMPLE_ID");
        // Both loaders read login's token and user uuid. Without a login no request is sent and no
        // pages are built.
        if (isLogin()) {
            if (isUnDo) {
                requestExample(exampleId);
            } else {
                // The caller must supply EXAMPLE_ENTITY whenever IS_UN_DO is false. Its name fills
                // the title and its fields build the request.
                ExampleListEntity exampleListEntity = (ExampleListEntity) intent.getSerializableExtra("EXAMPLE_ENTITY");
                tvExamTitle.setText(exampleListEntity.getExampleI_Name());
                requestExampleV1(exampleListEntity);
            }
        }
    }

    /**
     * Starts a new paper. Posts the list entry's id, name, type, start value and num, plus token
     * and user uuid, as JSON. A reply with code 1 carries the new paper id and its question list.
     */
    private void requestExampleV1(ExampleListEntity exampleListEntity) {
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.ENTER_EXAMPLE_V1)
                .content(JSONHelper.toJSONString(new PostEnterExampleV1Entity(exampleListEntity.getExampleI_Id(),
                        exampleListEntity.getExampleI_Name(), exampleListEntity.getExampleI_Type(),
                        exampleListEntity.getStart_Value(), exampleListEntity.getNum(),
                        login.getBody().getToken(), login.getBody().getUser_Uuid())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                        mDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            ExampleModel enterModel = JSONHelper.fromJSONObject(s, ExampleModel.class);
                            // Code "99" means the account is signed in elsewhere: every activity
                            // is closed and login is opened. Code "1" is success; any other code
                            // shows the server's message.
                            if (enterModel.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (enterModel.getCode().equals("1")) {
                                // The reply's numeric paper id becomes the string exampleId, which
                                // the answer card later receives.
                                exampleId = String.valueOf(enterModel.getBody().getExampleE_Id());
                                // Seeds one unanswered (0, 0) entry per question. For example, 20
                                // questions give indices 0 to 19, which enterExercise and answer()
                                // later overwrite with set.
                                for (int i = 0; i < enterModel.getBody().getList().size(); i++) {
                                    answerCardList.add(i, new AnswerCardEntity(0, 0));
                                }
                                enterExercise(enterModel.getBody().getList());
                            } else {
                                alert(enterModel.getMsg());
                                mDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Builds a paper name from the counts via getName and posts it with type 1. On code 1 it
     * stores the returned paper id and shows the list through enterExercise.
     */
    private void requestExercise(FindAllQuestionModel allQuestionModel) {
        OkHttpUtils.postString()
                .url(InterfaceUrl.ENTER_EXAMPLE)
                .content(JSONHelper.toJSONString(
                        new PostEnterExampleEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), getName(allQuestionModel), 1)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            exampleModel = JSONHelper.fromJSONObject(s, EnterExampleModel.class);
                            if (exampleModel.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (exampleModel.getCode().equals("1")) {
                                exampleId = exampleModel.getBody().getExample_Id();
                                enterExercise(exampleModel.getBody().getList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the question screen from a loaded list. The first try block colours the header from
     * the first question's status, stores the list and starts the favourite lookups. The second
     * builds the pager and restores verdicts. Status null means unanswered, "0" wrong and "1"
     * right; any other value leaves the header colour as it was. An empty list makes list.get(0)
     * throw an exception that the first catch does not handle, so it lands in the caller's catch.
     */
    private void enterExercise(List<ExampleEntity> list) {
        try {
            if (preferences.getInt("STATE", FlagCode.DAYSTATE) == FlagCode.DAYSTATE) {
                if (list.get(0).getExample_Status() == null) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.white));
                } else if (list.get(0).getExample_Status().equals("0")) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));
                } else if (list.get(0).getExample_Status().equals("1")) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));
                }
            } else {
                if (list.get(0).getExample_Status() == null) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
                } else if (list.get(0).getExample_Status().equals("0")) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color_night));
                } else if (list.get(0).getExample_Status().equals("1")) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color_night));
                }
            }
            // Stored only after the header colour is set. Until this line jumpToAnswerCard refuses
            // to open.
            exampleList = list;
            if (isLogin()) {
                // The login check is repeated because the favourite lookups also send login's
                // token.
                travrsalCollect(list);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        try {
            totalPager = list.size();
            ExerciseAdapter adapter = new ExerciseAdapter(getSupportFragmentManager(), list);
            adapter.setmAnswerListener(this);
            vp.setAdapter(adapter);
            // Keeps every other page alive, so each question's fragment keeps its selected answer
            // while the user pages back and forth. With one question the limit is 0, which the
            // support ViewPager raises to its minimum of 1.
            vp.setOffscreenPageLimit(list.size() - 1);
            tvTotalNumber.setText("/" + list.size());
            tvExerciseNumber.setText("1");
            // Reopened papers restore each verdict. Status "1" becomes (1, 1); status "0" becomes
            // (1, 0) and also adds the question to wrongExampleList. A non-numeric status makes
            // Integer.valueOf throw, which jumps to the catch and skips the dismiss below.
            if (isUnDo) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getExample_Status() != null) {
                        answerCardList.set(i, new AnswerCardEntity(1, Integer.valueOf(list.get(i).getExample_Status())));
                        if (Integer.valueOf(list.get(i).getExample_Status()) == 0) {
                            wrongExampleList.add(list.get(i));
                        }
                    }
                }
            }
            mDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initOperate() {
        // start the 15 minute countdown one second after the screen is set up
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The same 15 is passed to btn.getMinute when the answer card is opened.
                btn.initTime(0, 15, 0);
                btn.start();
            }
        }, 1000);
        // Registered here, after initData, so page changes only reach this screen once loading has
        // begun.
        vp.setOnPageChangeListener(this);
    }

    @Override
    protected void initListener() {
        // Every click, including those from views in the popups, goes to onClick, which switches
        // on the view id.
        ivMore.setOnClickListener(this);
        back.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        ivAnswerCard.setOnClickListener(this);
        btnBefore.setOnClickListener(this);
        btnBehind.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_more:
                try {
                    View popView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_more_layout, null);
                    PopupWindowMenurUtil popupWindow = new PopupWindowMenurUtil(this, popView, v);

                    // Kept in fields so the rb1 to rb3 cases can pass all three buttons to
                    // TextSizeUtil.setRadioState.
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
                    // Highlights the button matching the stored size of 1, 2 or 3. Any other value
                    // highlights none.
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

                    popupWindow.backgroundAlpha(0.8f);
                    popupWindow.showPopupWindow();

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_collect:
                try {
                    // collectList is empty until the paper loads, so taps before then do nothing.
                    // A stored collection id for the current question means remove, and "" means
                    // add.
                    if (collectList.size() > 0) {
                        if (collectList.get(pos).length() > 0) {
                            delCollect();
                        } else {
                            addCollect();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_before:
                if (pos > 0) {
                    vp.setCurrentItem(pos - 1, true);
                } else {
                    alert("当前是第一题");
                }
                break;
            case R.id.btn_behind:
                // With 10 questions, pos 9 gives 10 < 10, which is false, so the last page's next
                // button opens the answer card.
                if (pos + 1 < totalPager) {
                    vp.setCurrentItem(pos + 1, true);
                } else {
                    jumpToAnswerCard();
                }
                break;
            case R.id.rb1:
                // Saves and highlights the chosen size, resizes this screen's own views, then
                // posts a type-1 event so subscribers resize too. In this file type 1 is used for
                // text size and type 2 for day/night.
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
            case R.id.btn_day:
                // commit writes the preference synchronously, so the new state is stored before
                // the event below is posted.
                editor.putInt("STATE", FlagCode.DAYSTATE).commit();
                EventBus.getDefault().post(new TextSizeEvent(2, new TextSizeEventBus(true)));
                // initDay repaints all the fixed views, the header included, with day colours.
                // That is why the favourite icon and verdict colour are set again after it.
                initDay();
                // The isEmpty check avoids get(pos) before the paper has loaded. An empty entry
                // shows the plain icon.
                if (collectList.isEmpty() || collectList.get(pos).equals("")) {
                    ivCollect.setImageResource(R.mipmap.ic_collect_day);
                } else {
                    ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
                }
                // the header takes the current question's verdict colour again
                if (!answerCardList.isEmpty()) {
                    onPageSelected(pos);
                }
                break;
            case R.id.btn_night:
                editor.putInt("STATE", FlagCode.NIGHTSTATE).commit();
                EventBus.getDefault().post(new TextSizeEvent(2, new TextSizeEventBus(true)));
                initNight();
                if (collectList.isEmpty() || collectList.get(pos).equals("")) {
                    ivCollect.setImageResource(R.mipmap.ic_collect_night);
                } else {
                    ivCollect.setImageResource(R.mipmap.ic_collect_check_night);
                }
                // the header takes the current question's verdict colour again
                if (!answerCardList.isEmpty()) {
                    onPageSelected(pos);
                }
                break;
            case R.id.iv_answer_card:
                jumpToAnswerCard();
                break;
            case R.id.btn:
                // The countdown pauses while the stop-exercise popup is shown. The dismiss
                // listener resumes it, whichever way the popup closes.
                btn.onPause();
                View popview = LayoutInflater.from(mContext).inflate(R.layout.popwindow_stop_exercise, null);
                PopupWindowCenterUtil popupWindowCenterUtil = new PopupWindowCenterUtil(this, popview, v);
                popupWindowCenterUtil.setDismissListener(new DismissListener() {
                    @Override
                    public void dismiss() {
                        btn.onResume();
                    }
                });
                popupWindowCenterUtil.backgroundAlpha(0.5f);
                popupWindowCenterUtil.showPopupWindow();
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tvExerciseNumber.setText(String.valueOf(position + 1));
        // Set before the lookups, so click handlers and late network replies compare against the
        // page now on screen.
        pos = position;
        try {
            if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
                if (collectList.get(position).equals("")) {
                    ivCollect.setImageResource(R.mipmap.ic_collect_day);
                } else {
                    ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
                }
            } else {
                if (collectList.get(position).equals("")) {
                    ivCollect.setImageResource(R.mipmap.ic_collect_night);
                } else {
                    ivCollect.setImageResource(R.mipmap.ic_collect_check_night);
                }
            }
            if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
                if (answerCardList.get(position).getIsAnswer() == 1) {
                    if (answerCardList.get(position).getIsTrue() == 1) {
                        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));
                    } else {
                        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));
                    }
                } else {
                    // Unanswered pages get the same header colour that initDay and initNight
                    // paint.
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.white));
                }
            } else {
                if (answerCardList.get(position).getIsAnswer() == 1) {
                    if (answerCardList.get(position).getIsTrue() == 1) {
                        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color_night));
                    } else {
                        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color_night));
                    }
                } else {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // going idle straight after a drag means the page could not move
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // On the last page, a drag toward the next page goes from DRAGGING straight to
                // IDLE without SETTLING, so the flag is still false and the answer card opens. A
                // drag that cannot move on the first page takes the same path.
                if (!mIsScrolled) {
                    jumpToAnswerCard();
                }
                // Set again after handling, so only a fresh drag can make the next idle open the
                // card.
                mIsScrolled = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:// 当页面开始滑动的时候
                mIsScrolled = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                mIsScrolled = true;
                break;
        }
    }

    private void jumpToAnswerCard() {
        // exampleList stays null until the server returns the paper (a new paper's id comes with
        // it), so the answer card cannot open before the questions have loaded.
        if (exampleList != null && exampleId.length() > 0) {
            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            intent.putExtra("EXAMPLE_ID", exampleId);
            // The exercise type is taken from the first question only.
            intent.putExtra("EXERCISE_TYPE", exampleList.get(0).getQuestion_Type());
            // Both lists are ArrayLists, so they can go into the intent as Serializable. Their
            // elements must be serializable too. Request code 1 is the one onActivityResult
            // checks.
            intent.putExtra("ANSWER_LIST", (Serializable) answerCardList);
            intent.putExtra("WRONG_EXERCISE_LIST", (Serializable) wrongExampleList);
            intent.putExtra("IS_HISTORY", isHistory);
            intent.putExtra("TIME", btn.getMinute(btn, 15));
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void answer(int pos, int isAnswer, int isTrue) {
        answerCardList.set(pos, new AnswerCardEntity(isAnswer, isTrue));
        if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
            if (isTrue == 1) {
                llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));
            } else {
                llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));
            }
        }
        if (isTrue == 0) {
            wrongExampleList.add(exampleList.get(pos));
        }
    }

    /**
     * Lets callbacks whose own parameter is named pos, such as BackCall in travrsalCollect, read
     * the field.
     */
    public int getPos() {
        return pos;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The answer card replies with result 1. FINISH ALLFinish closes this screen; any other value
        // jumps to the question at POS, which defaults to 0.
        if (requestCode == 1) {
            if (resultCode == 1) {
                int finishcode = data.getIntExtra("FINISH", 0);
                // This local pos shadows the field. vp.setCurrentItem triggers onPageSelected when
                // the page changes, and that updates the field.
                int pos = data.getIntExtra("POS", 0);
                if (finishcode == FlagCode.ALLFinish) {
                    finish();
                } else {
                    vp.setCurrentItem(pos);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the handle if it still points here, so an older screen destroyed later
        // leaves a newer screen's handle in place.
        if (instance == this) {
            instance = null;
        }
    }

    private String getName(FindAllQuestionModel allQuestionModel) {
        // The paper name is derived from two server counts: remainder = one_user % one_select,
        // then group = remainder / 15 with integer division. For example, one_user 40 and
        // one_select 100 give remainder 40 and group 2, and group is passed to
        // ExerciseCommonUtil.getalpha. Both values must be numeric strings, and one_select of 0
        // throws ArithmeticException.
        int remainder = Integer.valueOf(allQuestionModel.getBody().getOne_user()) % Integer.valueOf(allQuestionModel.getBody().getOne_select());
        int group = remainder / 15;
        return "单选练习" + ExerciseCommonUtil.getalpha(group) + "卷";
    }

    /**
     * Fills collectList with "" for every question first, so replies can set their own index in
     * any order, and unknown states count as not favourite. It then asks IS_COLLECT about each
     * question. The parameter is the same list enterExercise has just stored in the field.
     */
    private void travrsalCollect(final List<ExampleEntity> exampleList) {
        for (int i = 0; i < exampleList.size(); i++) {
            collectList.add("");
        }
        for (int i = 0; i < exampleList.size(); i++) {
            CallBackMethod.CallBack(i, new CallBack() {
                @Override
                public void BackCall(final int pos) {
                    OkHttpUtils.postString()
                            .url(InterfaceUrl.IS_COLLECT)
                            .content(JSONHelper.toJSONString(new PostIsCollectEntity(exampleList.get(pos).getQuestion_Id(),
                                    login.getBody().getToken(), login.getBody().getUser_Uuid())))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {
                                    alert(R.string.err_network);
                                }

                                @Override
                                public void onResponse(Call call, String s) {
                                    try {
                                        IsCollectModel model = JSONHelper.fromJSONObject(s, IsCollectModel.class);
                                        if (model.getCode().equals("99")) {
                                            alert(R.string.your_acount_login_other_place);
                                            appManager.finishAllActivity();
                                            startActivity(new Intent(mContext, LoginActivity.class));
                                        } else if (model.getCode().equals("0")) {
                                            collectList.set(pos, "");
                                            // Only the reply for the page showing touches the
                                            // icon. Other pages get their icon in onPageSelected
                                            // from collectList.
                                            if (pos == getPos()) {
                                                if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_day);
                                                } else {
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_night);
                                                }
                                            }

                                        } else {
                                            if (pos == getPos()) {
                                                if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
                                                } else {
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_check_night);
                                                }
                                            }
                                            // Stored after the icon update. If the body has no id,
                                            // the exception is caught and the entry stays "".
                                            collectList.set(pos, model.getBody().getCollection_Id());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            });
        }
    }

    private void addCollect() {
        // Captures the page at tap time, so the reply stores its collection id against the
        // question that was tapped even if the user has paged on. The icon changes only if that
        // page is still shown.
        final int position = pos;
        OkHttpUtils.postString()
                .url(InterfaceUrl.ADD_COLLECT)
                .content(JSONHelper.toJSONString(new PostIsCollectEntity(exampleList.get(pos).getQuestion_Id(),
                        login.getBody().getToken(), login.getBody().getUser_Uuid())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            IsCollectModel model = JSONHelper.fromJSONObject(s, IsCollectModel.class);
                            if (model.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (model.getCode().equals("1")) {
                                if (position == pos) {
                                    if (dayAndNightUtil.isDayState(mContext)) {
                                        ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
                                    } else {
                                        ivCollect.setImageResource(R.mipmap.ic_collect_check_night);
                                    }
                                }
                                collectList.set(position, model.getBody().getCollection_Id());
                                alert(model.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void delCollect() {
        // Captures the page for the same reason as addCollect. The request carries the stored
        // collection id, not the question id.
        final int position = pos;
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.DEL_COLLECT)
                .content(JSONHelper.toJSONString(new PostDelCollectEntity(login.getBody().getToken(),
                        login.getBody().getUser_Uuid(), Integer.valueOf(collectList.get(pos)))))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            FlagModel model = JSONHelper.fromJSONObject(s, FlagModel.class);
                            if (model.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (model.getCode().equals("1")) {
                                if (position == pos) {
                                    if (dayAndNightUtil.isDayState(mContext)) {
                                        ivCollect.setImageResource(R.mipmap.ic_collect_day);
                                    } else {
                                        ivCollect.setImageResource(R.mipmap.ic_collect_night);
                                    }
                                }
                                alert("取消成功");
                                // Clearing the entry makes the next tap on this question call
                                // addCollect.
                                collectList.set(position, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reopens a paper by the numeric id from the intent, with 20-second connect and read timeouts.
     * exampleId keeps the intent's value. The reply handling matches requestExampleV1 apart from
     * storing a new id.
     */
    private void requestExample(String exampleId) {
        OkHttpUtils.postString()
                .url(InterfaceUrl.REQUEST_EXAMPLE)
                .content(JSONHelper.toJSONString(new PostExampleEntity(login.getBody().getToken(),
                        login.getBody().getUser_Uuid(), Integer.valueOf(exampleId))))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                        mDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            ExampleModel enterModel = JSONHelper.fromJSONObject(s, ExampleModel.class);
                            if (enterModel.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (enterModel.getCode().equals("1")) {
                                for (int i = 0; i < enterModel.getBody().getList().size(); i++) {
                                    answerCardList.add(i, new AnswerCardEntity(0, 0));
                                }
                                enterExercise(enterModel.getBody().getList());
                            } else {
                                alert(enterModel.getMsg());
                                mDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mDialog.dismiss();
                        }
                    }
                });
    }

    private void initNight() {
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_night_one);
        LLTitleOne.setBackgroundColor(getResources().getColor(R.color.blue_night_one));
        // The header gets the night unanswered colour. The verdict colour is applied afterwards by
        // onPageSelected or enterExercise.
        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
        viewDivider.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        llBtnBotoom.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        btnBefore.setTextColor(getResources().getColor(R.color.black_text));
        btnBehind.setTextColor(getResources().getColor(R.color.black_text));
        back.setImageResource(R.mipmap.ic_back_night);
        ivAnswerCard.setImageResource(R.mipmap.ic_answer_cardnight);
        ivBgCountdownView.setImageResource(R.mipmap.bg_count_down_view_night);
        ivMore.setImageResource(R.mipmap.ic_more_night);
        vp.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
        tvExamTitle.setTextColor(getResources().getColor(R.color.black_text_assist));
        btn.setTextColor(getResources().getColor(R.color.blue_night_text));
    }

    private void initDay() {
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_normal);
        // The header is reset to white, the day unanswered colour, for the same reason as in
        // initNight.
        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.white));
        LLTitleOne.setBackgroundColor(getResources().getColor(R.color.blue_normal));
        viewDivider.setBackgroundColor(getResources().getColor(R.color.gray_divider));
        llBtnBotoom.setBackgroundColor(getResources().getColor(R.color.blue_normal));
        btnBefore.setTextColor(getResources().getColor(R.color.white));
        btnBehind.setTextColor(getResources().getColor(R.color.white));
        back.setImageResource(R.mipmap.ic_back);
        ivAnswerCard.setImageResource(R.mipmap.ic_answer_card);
        ivBgCountdownView.setImageResource(R.mipmap.bg_count_down_view);
        ivMore.setImageResource(R.mipmap.ic_more);
        vp.setBackgroundColor(getResources().getColor(R.color.white_bg));
        tvExamTitle.setTextColor(getResources().getColor(R.color.black_text));
        btn.setTextColor(getResources().getColor(R.color.white));

    }

    private void initTextSize() {
        // All three sizes come from utils.getContentSize. This runs at start and again after each
        // size change in the popup.
        tvExamTitle.setTextSize(utils.getContentSize());
        btnBefore.setTextSize(utils.getContentSize());
        btnBehind.setTextSize(utils.getContentSize());
    }

    private void initDayAndNight() {
        // Any state other than NIGHTSTATE is treated as day.
        if (dayAndNightUtil.getState(mContext) == FlagCode.NIGHTSTATE) {
            initNight();
        } else {
            initDay();
        }
    }

}
