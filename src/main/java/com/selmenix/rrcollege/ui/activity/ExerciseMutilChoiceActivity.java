/*
 * Runs a timed multiple-choice exercise paper. It loads the questions either by resuming a stored
 * paper from EXAMPLE_ID or by opening a new paper from the list entry passed in the intent, and
 * then shows one question per ViewPager page. collectList, answerCardList and wrongExampleList
 * hold one slot per question and are indexed by pos, the page index that onPageSelected keeps
 * current. Network callbacks and answer reports from the pages update these lists, and the answer
 * card screen receives them and the paper id; its result either closes this screen or moves the
 * pager. A menu popup changes text size and day/night colours, saving each choice and posting it
 * to EventBus.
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
import com.selmenix.rrcollege.adapter.TabAdpater.ExerciseMutilChoiceAdapter;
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

/**
 * Acts as its own click listener, page-change listener and AnswerListener for the question pages,
 * so all three kinds of event read and write the same fields below.
 */
public class ExerciseMutilChoiceActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, AnswerListener {

    /**
     * Set to false when a drag starts and to true when the pager settles; if it is still false
     * when the pager goes idle, the drag did not turn a page.
     */
    private boolean mIsScrolled;
    /**
     * Loading dialog; it is dismissed when the questions have been set up or when a load request
     * fails.
     */
    private Dialog mDialog;
    /**
     * Number of questions, set in enterExercise; the next button compares pos + 1 with it to
     * choose between the next page and the answer card.
     */
    private int totalPager;
    /**
     * Parsed response of requestExercise, kept as a field after the call.
     */
    private EnterExampleModel exampleModel;
    /**
     * One string per question: an empty string means not collected, and any other value is the
     * collection id that delCollect sends. It stays empty until travrsalCollect fills it with "".
     */
    private List<String> collectList = new ArrayList<>();
    //是否是未做完的试卷详情
    private boolean isUnDo = false;
    /**
     * Stays empty until a paper id is known, and jumpToAnswerCard does nothing while it is empty.
     * A resumed paper takes it from the intent, and a new paper takes it from the ENTER_EXAMPLE_V1
     * response.
     */
    private String exampleId = "";
    /**
     * One AnswerCardEntity(isAnswer, isTrue) per question. The load handlers fill it with (0, 0)
     * entries, and enterExercise and answer replace entries by index, so its size must match the
     * question list.
     */
    private List<AnswerCardEntity> answerCardList;
    /**
     * Null until a load succeeds; jumpToAnswerCard checks it before reading the first question's
     * type.
     */
    private List<ExampleEntity> exampleList;
    /**
     * Questions reported wrong. Entries are only appended, so each wrong report adds one entry.
     */
    private List<ExampleEntity> wrongExampleList = new ArrayList<>();
    /**
     * Index of the page on screen. Collection callbacks compare their captured index with it
     * before they change the shared collect icon.
     */
    public int pos;
    /**
     * These three radio buttons come from the menu popup and are looked up again each time that
     * popup opens.
     */
    private RadioButton radioOne;
    private RadioButton radioTwo;
    private RadioButton radioThree;
    //是否是答题记录过来的详情页面
    private boolean isHistory;
    /**
     * Points at the live screen from initData on; onDestroy clears it.
     */
    public static ExerciseMutilChoiceActivity instance;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Countdown timer; tapping it pauses the count and opens the stop popup.
     */
    @BindView(R.id.btn)
    CountDownView btn;
    @BindView(R.id.tv_exercise_number)
    TextView tvExerciseNumber;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_countdownview)
    RelativeLayout rlCountdownview;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_answer_card)
    ImageView ivAnswerCard;
    @BindView(R.id.btn_before)
    Button btnBefore;
    @BindView(R.id.btn_behind)
    Button btnBehind;
    @BindView(R.id.LL_title_one)
    LinearLayout LLTitleOne;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.ll_btn_botoom)
    LinearLayout llBtnBotoom;
    @BindView(R.id.ll_title_two)
    LinearLayout llTitleTwo;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.iv_bg_countdown_view)
    ImageView ivBgCountdownView;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exercise);
    }

    @Override
    protected void initData() {
        // Text size and theme are applied before any data arrives, so the header has its final
        // colours while the questions load.
        initTextSize();
        initDayAndNight();
        instance = this;
        rlCountdownview.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
         // IS_UN_DO chooses the load path: true resumes the paper named by EXAMPLE_ID, and false
         // opens a new paper from the EXAMPLE_ENTITY extra.
         isUnDo = intent.getBooleanExtra("IS_UN_DO", false);
         exampleId = intent.getStringExtra("EXAMPLE_ID");
        isHistory = intent.getBooleanExtra("IS_HISTORY",false);

        if (isUnDo) {
            requestExample(exampleId);
        } else {
            // The extra must be an ExampleListEntity; a missing extra gives null here and the next
            // line throws.
            ExampleListEntity exampleListEntity = (ExampleListEntity) intent.getSerializableExtra("EXAMPLE_ENTITY");
            tvExamTitle.setText(exampleListEntity.getExampleI_Name());
            requestExampleV1(exampleListEntity);
        }
        mDialog = LoadingDialog.createLoadingDialog(this, "加载中");
        // The list starts empty, and the response handlers add one entry per question before
        // enterExercise indexes it.
        answerCardList = new ArrayList<>();
    }

    /**
     * Posts the list entry's id, name, type, start value and count with the login token and user
     * uuid. On success it records the new paper id, sizes answerCardList and hands the questions
     * to enterExercise.
     */
    private void requestExampleV1(ExampleListEntity exampleListEntity) {
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.ENTER_EXAMPLE_V1)
                .content(JSONHelper.toJSONString(new PostEnterExampleV1Entity(exampleListEntity.getExampleI_Id(),
                        exampleListEntity.getExampleI_Name(), exampleListEntity.getExampleI_Type(), exampleListEntity.getStart_Value()
                        , exampleListEntity.getNum(), login.getBody().getToken(), login.getBody().getUser_Uuid())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                        mDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            ExampleModel enterModel = JSONHelper.fromJSONObject(response, ExampleModel.class);
                            // Response codes: "99" means the account was logged in somewhere else,
                            // so every activity is closed and the login screen opens. "1" is
                            // success. Any other code shows the server's message.
                            if (enterModel.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (enterModel.getCode().equals("1")) {
                                // The new paper's id is stored so the answer card can send it.
                                exampleId = String.valueOf(enterModel.getBody().getExampleE_Id());
                                // add(i, ...) on an empty list appends in order; for 20 questions
                                // this gives entries at 0 to 19, all unanswered and not correct.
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
     * Posts the token, user uuid and the name built by getName with 0, then stores the returned
     * Example_Id and enters the questions on code "1". Other codes are ignored, and errors are
     * only printed.
     */
    private void requestExercise(FindAllQuestionModel allQuestionModel) {
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.ENTER_EXAMPLE)
                .content(JSONHelper.toJSONString(new PostEnterExampleEntity(login.getBody().getToken()
                        , login.getBody().getUser_Uuid(), getName(allQuestionModel), 0)))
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
                            exampleModel = JSONHelper.fromJSONObject(response, EnterExampleModel.class);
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

    @Override
    protected void initOperate() {

        // One second after initOperate, the timer is set with (0, 15, 0) and started; the same 15
        // is passed to getMinute when the answer card opens.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                btn.initTime(0, 15, 0);
                btn.start();
            }
        }, 1000);

        // setOnPageChangeListener keeps a single listener, so this call replaces any listener set
        // before it.
        vp.setOnPageChangeListener(this);

    }

    @Override
    protected void initListener() {
        // Every tappable view here, and the popup buttons wired later, goes through onClick.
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
        // rb1 to rb3, btn_day and btn_night live in the menu popup; they reach this switch only
        // after iv_more has opened it and set this activity as their listener.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:

                // The timer pauses while the stop popup is open, and the dismiss listener resumes
                // it when the popup reports that it closed.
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
            case R.id.iv_collect:
                // A non-empty entry for the current page means the question is collected, so a tap
                // deletes it; an empty entry adds it. Before the questions load, collectList is
                // empty and the tap does nothing. Errors such as a bad index are caught and
                // printed.
                try {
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
                // On the first page (pos 0) a toast is shown instead of moving.
                if (pos > 0) {
                    vp.setCurrentItem(pos - 1, true);
                } else {
                    alert("当前是第一题");
                }
                break;
            case R.id.btn_behind:
                // On the last page the next button opens the answer card: with 10 questions and
                // pos 9, 9 + 1 is not below 10.
                if (pos + 1 < totalPager) {
                    vp.setCurrentItem(pos + 1, true);
                } else {
                    jumpToAnswerCard();
                }
                break;
            case R.id.rb1:
                // Each size choice (1, 2 or 3 for rb1 to rb3) is saved through TextSizeUtil with
                // the shared editor, reapplied to this screen's title and buttons, and posted as a
                // type 1 TextSizeEvent.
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
                // The state is saved with commit, and a type 2 event is posted before this screen
                // repaints. initNight does not touch the collect icon, so it is redrawn here from
                // collectList for pos.
                editor.putInt("STATE", FlagCode.NIGHTSTATE).commit();
                EventBus.getDefault().post(new TextSizeEvent(2, new TextSizeEventBus(true)));
                initNight();
                // isEmpty is checked first so a tap before loading does not index the empty
                // collectList.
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
            case R.id.btn_day:
                // Mirror of the night branch: it saves DAYSTATE, posts the type 2 event, repaints
                // and redraws the collect icon in the day style.
                editor.putInt("STATE", FlagCode.DAYSTATE).commit();
                EventBus.getDefault().post(new TextSizeEvent(2, new TextSizeEventBus(true)));
                initDay();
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
            case R.id.iv_answer_card:
                // This has the same guard as the last-page and end-of-swipe paths, because they
                // all go through jumpToAnswerCard.
                jumpToAnswerCard();
                break;
            case R.id.iv_more:
                try {
                    // A new popup is inflated on each tap, so the radio fields always point at the
                    // popup that is showing. Its background follows the saved theme, and the saved
                    // size is highlighted in blue_tab.
                    View popView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_more_layout, null);
                    PopupWindowMenurUtil popupWindow = new PopupWindowMenurUtil(this, popView, v);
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
                    // utils.getSize is read once per branch; a value other than 1, 2 or 3 leaves
                    // all three radios in their default colour.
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
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the label shows position + 1. pos is updated before the icon
        // lookups, so callbacks comparing with getPos see the new page.
        tvExerciseNumber.setText(String.valueOf(position + 1));
        pos = position;
        try {

            // The collect icon has four images: day or night, and collected (non-empty entry) or
            // not.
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


            // The header shows the verdict only in day mode: green for answered and correct, red
            // for answered and wrong, and white for unanswered. In night mode it keeps the colour
            // that initNight set.
            if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
                if (answerCardList.get(position).getIsAnswer() == 1) {
                    if (answerCardList.get(position).getIsTrue() == 1) {
                        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));//绿色
                    } else {
                        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));//红色
                    }

                } else {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.white));//白色
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag that reaches SETTLING counts as a page turn. Setting the flag back to true at
        // IDLE means a later settle that had no drag, such as one from setCurrentItem, is not
        // taken as a failed swipe.
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                mIsScrolled = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                mIsScrolled = true;
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                //拖动后没有翻页（如在最后一页继续左滑）时跳转到答题卡
                if (!mIsScrolled)
                    jumpToAnswerCard();
                mIsScrolled = true;
                break;
        }
    }

    private void jumpToAnswerCard() {
        // Nothing happens until the questions have loaded (a new paper's id comes with them). The
        // question type is taken from the first question.
        if (exampleList != null && exampleId.length() > 0) {
            // Request code 1 pairs with the check in onActivityResult. TIME is read from the
            // countdown view with the same 15 that started it.
            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            intent.putExtra("EXAMPLE_ID", exampleId);
            intent.putExtra("EXERCISE_TYPE", exampleList.get(0).getQuestion_Type());
            // The lists are ArrayLists cast to Serializable. They travel through the Intent, so
            // the answer card works on its own copies, not on these instances.
            intent.putExtra("ANSWER_LIST", (Serializable) answerCardList);
            intent.putExtra("WRONG_EXERCISE_LIST", (Serializable) wrongExampleList);
            intent.putExtra("IS_HISTORY", isHistory);
            intent.putExtra("TIME", btn.getMinute(btn, 15));
            startActivityForResult(intent, 1);
        }
    }


    /**
     * Sets up the pager for a loaded question list. In day mode the header first takes the first
     * question's Example_Status: null gives white, "0" gives red, "1" gives green, and any other
     * value leaves the colour. An empty list throws at get(0), and the catch leaves the dialog
     * showing.
     */
    private void enterExercise(List<ExampleEntity> list) {
        try {
            if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
                if (list.get(0).getExample_Status() == null) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.white));//白色
                } else if (list.get(0).getExample_Status().equals("0")) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));//红色
                } else if (list.get(0).getExample_Status().equals("1")) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));//绿色
                }
            }

            exampleList = list;
            // travrsalCollect runs after exampleList is set and before the adapter exists. It
            // sizes collectList before any page can be selected, so onPageSelected finds an entry
            // for every index.
            travrsalCollect(list);
            totalPager = list.size();
            ExerciseMutilChoiceAdapter adapter = new ExerciseMutilChoiceAdapter(getSupportFragmentManager(), list);
            // The adapter is given this activity as its answer listener, which is how answers from
            // the pages reach answer().
            adapter.setmAnswerListener(this);
            vp.setAdapter(adapter);
            // A limit of size - 1 keeps every question page alive, so pages keep their state when
            // the user moves away. For a single question this is 0, which ViewPager raises to its
            // minimum of 1.
            vp.setOffscreenPageLimit(list.size() - 1);
            tvTotalNumber.setText("/" + list.size());
            tvExerciseNumber.setText("1");
            // For a resumed paper, each non-null status becomes an answered entry whose isTrue is
            // that number, and status 0 is also added to the wrong list. Example: statuses null,
            // "1", "0" give (0,0), (1,1), (1,0), and only the third question is added to the wrong
            // list. Non-numeric text throws and is caught.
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
            // The dialog is closed only after setup has finished without an exception.
            mDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void answer(int pos, int isAnswer, int isTrue) {
        answerCardList.set(pos, new AnswerCardEntity(isAnswer, isTrue));
        if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
            if (isAnswer == 1) {
                if (isTrue == 1) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));//绿色
                } else {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));//红色

                }

            } else {
                llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));//红色


            }
        }
        // Nothing here removes an entry, so a wrong report stays in the list for as long as this
        // screen exists.
        if (isTrue == 0) {
            wrongExampleList.add(exampleList.get(pos));
        }
    }

    /**
     * Read by the collection-status callbacks to tell whether their question is the one on screen.
     */
    public int getPos() {
        return pos;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only while it still refers to this screen, so destroying an
        // older screen does not clear a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The answer card returns result 1. FINISH ALLFinish closes this screen. Any other FINISH value
        // jumps to the question at POS, which defaults to 0.
        if (requestCode == 1 && resultCode == 1) {
            try {
                // A null data intent throws here, and the catch leaves the screen as it is.
                int finishcode = data.getIntExtra("FINISH", 0);
                int pos = data.getIntExtra("POS", 0);
                // Here pos is a local that hides the field. Moving the pager with setCurrentItem
                // fires onPageSelected when the page changes, and that call updates the field.
                if (finishcode == FlagCode.ALLFinish) {
                    finish();
                } else {
                    vp.setCurrentItem(pos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a paper name from the group that ExerciseCommonUtil.getalpha maps. Both counts are
     * numeric strings, and Integer.valueOf throws NumberFormatException on anything else.
     */
    private String getName(FindAllQuestionModel allQuestionModel) {
        // The remainder of more_user divided by more_select is split into groups of 15 by integer
        // division. For example, 70 % 40 = 30, and 30 / 15 = 2, so the group is 2. A remainder
        // from 0 to 14 gives group 0. A more_select of "0" throws ArithmeticException.
        int remainder = Integer.valueOf(allQuestionModel.getBody().getMore_user()) % (Integer.valueOf(allQuestionModel.getBody().getMore_select()));
        int group = remainder / 15;
        return "多选练习" + ExerciseCommonUtil.getalpha(group) + "卷";
    }

    /**
     * 遍历获取当前试题是否被收藏
     */
    private void travrsalCollect(final List<ExampleEntity> exampleList) {
        // Every index is filled with "" before any request is sent, so the asynchronous responses
        // can call set(pos, ...) in any order without going out of range.
        for (int i = 0; i < exampleList.size(); i++) {
            collectList.add("");
        }
        // Each index i is passed to CallBackMethod.CallBack, and the BackCall it supplies posts
        // the IS_COLLECT request for the question at the pos it receives. Each response writes
        // only its own slot.
        for (int i = 0; i < exampleList.size(); i++) {
            CallBackMethod.CallBack(i, new CallBack() {
                @Override
                public void BackCall(final int pos) {
                    OkHttpUtils
                            .postString()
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
                                public void onResponse(Call call, String response) {
                                    try {
                                        IsCollectModel model = JSONHelper.fromJSONObject(response, IsCollectModel.class);
                                        if (model.getCode().equals("99")) {
                                            alert(R.string.your_acount_login_other_place);
                                            appManager.finishAllActivity();
                                            startActivity(new Intent(mContext, LoginActivity.class));
                                        } else if (model.getCode().equals("0")) {
                                            collectList.set(pos, "");

                                            // Only the answer for the page showing updates the
                                            // icon. For other pages the icon is read from
                                            // collectList when the page is selected.
                                            if (pos == getPos()) {
                                                if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_day);
                                                } else {
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_night);
                                                }
                                            }

                                        } else {
                                            //收藏
                                            if (pos == getPos()) {
                                                if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
                                                } else {
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_check_night);
                                                }
                                            }
                                            // The stored id is what delCollect later parses and
                                            // sends, so it must be numeric text.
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
        // The page index is captured when the tap happens. Example: a tap on question 3 followed
        // by a swipe to question 4 stores the id at index 2, and the icon, which now shows
        // question 4, is left alone.
        final int position = pos;
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.ADD_COLLECT)
                .content(JSONHelper.toJSONString(new PostIsCollectEntity(exampleList.get(pos).getQuestion_Id()
                        , login.getBody().getToken(), login.getBody().getUser_Uuid())))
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
                            IsCollectModel model = JSONHelper.fromJSONObject(response, IsCollectModel.class);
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
        // Like addCollect, the index is captured for the response. The stored collection id is
        // parsed with Integer.valueOf while the request is built, inside onClick's try, so
        // non-numeric text is caught there.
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
                    public void onResponse(Call call, String response) {
                        try {
                            FlagModel model = JSONHelper.fromJSONObject(response, FlagModel.class);
                            // Only code "1" changes anything; the other codes leave the icon and
                            // the stored id as they were.
                            if (model.getCode().equals("1")) {
                                if (position == pos) {
                                    if (dayAndNightUtil.isDayState(mContext)) {
                                        ivCollect.setImageResource(R.mipmap.ic_collect_day);
                                    } else {
                                        ivCollect.setImageResource(R.mipmap.ic_collect_night);
                                    }
                                }
                                alert("取消成功");
                                // Resetting to "" makes the next tap on this question call
                                // addCollect again.
                                collectList.set(position, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Resumes a paper by its id, which must be numeric text because Integer.valueOf parses it
     * while the request is built. Connection and read timeouts are both 20000 ms.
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
                    public void onResponse(Call call, String response) {
                        try {
                            ExampleModel enterModel = JSONHelper.fromJSONObject(response, ExampleModel.class);
                            if (enterModel.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (enterModel.getCode().equals("1")) {
                                // As in requestExampleV1, answerCardList gets one (0, 0) entry per
                                // question before enterExercise. The id from the intent stays in
                                // exampleId.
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
     * Applies night colours to the status bar, both header bars, the divider, the bottom bar, the
     * navigation buttons, the icons, the pager, the title and the timer. initDay sets the same
     * fourteen targets, so each switch repaints all of them.
     */
    private void initNight() {
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_night_one);
        LLTitleOne.setBackgroundColor(getResources().getColor(R.color.blue_night_one));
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


    /**
     * Day counterpart of initNight; it sets the verdict header to white, so callers reapply the
     * verdict afterwards.
     */
    private void initDay() {
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_normal);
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
        // Only the title and the two navigation buttons are sized here, all from
        // utils.getContentSize().
        tvExamTitle.setTextSize(utils.getContentSize());
        btnBefore.setTextSize(utils.getContentSize());
        btnBehind.setTextSize(utils.getContentSize());
    }

    private void initDayAndNight() {
        // Any saved state other than NIGHTSTATE gives the day colours.
        if (dayAndNightUtil.getState(mContext) == FlagCode.NIGHTSTATE)
            initNight();
        else initDay();
    }
}
