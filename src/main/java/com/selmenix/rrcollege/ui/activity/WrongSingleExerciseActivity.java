/*
 * A mistake-review screen that shows questions in a ViewPager. The questions come from the
 * launching intent or, when none are passed, from the FIND_MISTAKES request. Once loaded,
 * enterExercise fills two lists that share the pager's indexes: collectList holds each question's
 * collection state and answerCardList holds the answers given on this screen. Page changes, answer
 * callbacks from the pages and collect replies read or write those lists to recolour the title bar
 * and the collect icon. The answer card screen is opened with request code 1, and its result
 * either moves the pager or closes the screen.
 */
package com.selmenix.rrcollege.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.TabAdpater.ExerciseWrongTabAdapter;
import com.selmenix.rrcollege.entity.AnswerCardEntity;
import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.entity.ExerciseMistakeModel;
import com.selmenix.rrcollege.entity.eventbus.TextSizeEvent;
import com.selmenix.rrcollege.entity.eventbus.TextSizeEventBus;
import com.selmenix.rrcollege.entity.postEntity.PostDelCollectEntity;
import com.selmenix.rrcollege.entity.postEntity.PostFindMistakesEntity;
import com.selmenix.rrcollege.entity.postEntity.PostIsCollectEntity;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.listener.CallBack;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.model.IsCollectModel;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.CallBackMethod;
import com.selmenix.rrcollege.utils.CommonUtil;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.LoadingDialog;
import com.selmenix.rrcollege.utils.TextSizeUtil;
import com.selmenix.rrcollege.widget.CountDownView;
import com.selmenix.rrcollege.widget.PopupWindowMenurUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 错题本
 * 错题列表进入
 */
public class WrongSingleExerciseActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, AnswerListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_answer_card)
    ImageView ivAnswerCard;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.btn_before)
    Button btnBefore;
    @BindView(R.id.btn_behind)
    Button btnBehind;
    @BindView(R.id.btn)
    CountDownView btn;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_exercise_number)
    TextView tvExerciseNumber;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.LL_title_one)
    LinearLayout LLTitleOne;
    @BindView(R.id.ll_title_two)
    LinearLayout llTitleTwo;
    @BindView(R.id.ll_btn_botoom)
    LinearLayout llBtnBotoom;
    @BindView(R.id.view_divider)
    View viewDivider;
    /**
     * Static handle to the live screen. It is set in initData and cleared in onDestroy only while
     * it still points to this object, so destroying an older copy cannot clear a newer one.
     */
    public static WrongSingleExerciseActivity instance;
    private Dialog mDialog;
    /**
     * False after a drag starts and true once the pager settles. onPageScrollStateChanged reads it
     * to spot a drag that ended without moving to another page.
     */
    private boolean mIsScrolled;
    /**
     * Number of pages, set from the list size in enterExercise. The next button compares against
     * it.
     */
    private int totalPager;
    /**
     * One entry per page, in pager order, recording whether the page has been answered and whether
     * the answer was right (0 or 1 for each). Entries start as (0, 0), and answer() replaces them.
     */
    private List<AnswerCardEntity> answerCardList = new ArrayList<>();
    /**
     * Index of the page on screen. It starts at 0 and is updated in onPageSelected. It indexes
     * collectList, answerCardList and exampleEntityList.
     */
    public int pos;
    List<ExampleEntity> exampleEntityList = null; //获取考卷内容
    /**
     * Passed unchanged to the answer card as EXAMPLE_ID.
     */
    private String exampleId = "wrong";

    /**
     * Collection state per page: "" means not collected, and any other value is the server's
     * collection id. delCollect parses that id as an Integer.
     */
    private List<String> collectList = new ArrayList<>();
    /**
     * Reassigned to the buttons of the newest popup each time the more menu opens, so the rb1 to
     * rb3 cases always act on the latest popup.
     */
    private RadioButton radioOne;
    private RadioButton radioTwo;
    private RadioButton radioThree;
    /**
     * Values read from the intent (default 0) and sent on unchanged to the answer card.
     */
    private int wrongExerciseType, exerciseType;
    private List<ExampleEntity> wrongExampleList = new ArrayList<>();
    @Override
    protected void initContentView() {
        // The dialog is built before the layout is set. It is dismissed when the request ends,
        // when it fails, or once the pager is filled.
        mDialog = LoadingDialog.createLoadingDialog(WrongSingleExerciseActivity.this, "加载中");
        setContentView(R.layout.activity_exercise);
    }

    @Override
    protected void initData() {

        // Text size and theme are applied before any data arrives, so the bars are styled even
        // when no questions load.
        initTextSize();
        initDayAndNight();
        // Published before loading so code elsewhere can reach this screen through instance.
        instance = this;
        wrongExerciseType = getIntent().getIntExtra("WRONG_EXERCISE_TYPE", 0);
        exerciseType = getIntent().getIntExtra("EXERCISE_TYPE",0);
        // When the intent carries a list, it is used directly. A non-empty list builds the pager
        // and an empty one leaves the screen blank. Only a missing list triggers the server
        // request.
        wrongExampleList = (List<ExampleEntity>) getIntent().getSerializableExtra("WRONG_EXERCISE_LIST");
        btn.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);

        // Nothing loads when the user is not logged in, and the screen stays empty.
        if (isLogin()) {
            if (wrongExampleList !=null){
                if (wrongExampleList.size()>0){
                    enterExercise(wrongExampleList);
                }
            }else {
                requestMistake();
            }
        }
    }
    /**
     * Posts the token and user id as JSON. The reply's code decides the outcome: the NINETY_NINE
     * string means the account is signed in elsewhere, "1" carries the question list, and any
     * other code only closes the dialog.
     */
    private void requestMistake(){
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.FIND_MISTAKES)
                .content(JSONHelper.toJSONString(new PostFindMistakesEntity(login.getBody().getToken(),login.getBody().getUser_Uuid(),1)))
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
                            mDialog.dismiss();
                            ExerciseMistakeModel model = JSONHelper.fromJSONObject(response, ExerciseMistakeModel.class);
                            // On this code every activity is closed and the login screen opens, so
                            // no pager is built.
                            if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (model.getCode().equals("1")) {
                                enterExercise(model.getBody());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }
    /**
     * Builds the whole screen from the list. It colours the title bar, starts the collect checks,
     * sets the adapter and page counters, and adds one blank answer record per question. A null or
     * empty list returns at once, leaving the dialog open.
     */
    private void enterExercise(List<ExampleEntity> exampleList) {
        try {

            if (exampleList == null || exampleList.size() == 0) {
                return;
            }

            // The bar colour comes from the first question's Example_Status. null gives the
            // neutral colour, "0" the wrong colour and "1" the right colour. Any other value
            // leaves the bar as it was. Each colour has a day and a night shade, chosen from the
            // "STATE" preference, which defaults to day.
            if (preferences.getInt("STATE", FlagCode.DAYSTATE) == FlagCode.DAYSTATE) {
                if (exampleList.get(0).getExample_Status() == null) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.white));
                } else if (exampleList.get(0).getExample_Status().equals("0")) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));
                } else if (exampleList.get(0).getExample_Status().equals("1")) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));
                }
            } else {

                if (exampleList.get(0).getExample_Status() == null) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
                } else if (exampleList.get(0).getExample_Status().equals("0")) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color_night));
                } else if (exampleList.get(0).getExample_Status().equals("1")) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color_night));
                }
            }

            // Stored before travrsalCollect runs, because addCollect and jumpToAnswerCard read
            // this field.
            this.exampleEntityList = exampleList;
            // Must run before the pager is shown. It fills collectList with one "" per question,
            // and onPageSelected indexes that list.
            travrsalCollect(exampleList);

            totalPager = exampleList.size();
            ExerciseWrongTabAdapter wrongTabAdapter = new ExerciseWrongTabAdapter(getSupportFragmentManager(), exampleList);
            wrongTabAdapter.setmAnswerListener(this);
            vp.setAdapter(wrongTabAdapter);
            // Keeps every other page alive so the pages are not rebuilt while paging. For a single
            // question the limit is 0, which ViewPager raises to its default of 1.
            vp.setOffscreenPageLimit(exampleList.size() - 1);
            tvTotalNumber.setText("/" + exampleList.size());
            tvExerciseNumber.setText("1");

            // One record per question, in pager order. For example, 3 questions give three (0, 0)
            // entries at indexes 0, 1 and 2.
            for (int i = 0; i < exampleList.size(); i++) {
                answerCardList.add(i, new AnswerCardEntity(0, 0));
            }
            // Dismissed here because the intent path never passes through the request callbacks.
            if (mDialog != null) mDialog.dismiss();

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initOperate() {
    }

    @Override
    protected void initListener() {
        // Every control, including the popup buttons wired later, sends its clicks to onClick
        // below, which dispatches on the view id.
        back.setOnClickListener(this);
        vp.setOnPageChangeListener(this);
        ivAnswerCard.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        btnBefore.setOnClickListener(this);
        btnBehind.setOnClickListener(this);
        ivMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_collect:
                // pos indexes collectList. If the collected checks have not finished, the entry is
                // still "", so the tap adds the question instead of removing it. Before the
                // questions load the list is empty and the tap does nothing.
                if (collectList.size() > 0) {
                    if (collectList.get(pos).length() > 0) {
                        delCollect();
                    } else {
                        addCollect();
                    }
                }
                break;
            case R.id.btn_before:
                // On the first page the pager does not move, and a message is shown instead.
                if (pos > 0) {
                    vp.setCurrentItem(pos - 1, true);
                } else {
                    alert("当前是第一题");
                }
                break;
            case R.id.btn_behind:
                // For example, with totalPager 5 the button on page 4 (the last) gives 5 < 5,
                // which is false, so the answer card opens instead of a next page.
                if (pos + 1 < totalPager) {
                    vp.setCurrentItem(pos + 1, true);
                } else {
                    jumpToAnswerCard();
                }
                break;

            // The three size buttons pass levels 1, 2 and 3. Each saves the choice through editor,
            // reapplies the sizes on this screen, and posts a TextSizeEvent whose first argument
            // is 1. The theme buttons post 2.
            case R.id.rb1:
                TextSizeUtil.setRadioState(radioOne, radioTwo, radioThree, 1, WrongSingleExerciseActivity.this, editor);
                initTextSize();
                EventBus.getDefault().post(new TextSizeEvent(1, new TextSizeEventBus(true)));
                break;
            case R.id.rb2:
                TextSizeUtil.setRadioState(radioOne, radioTwo, radioThree, 2, WrongSingleExerciseActivity.this, editor);
                initTextSize();
                EventBus.getDefault().post(new TextSizeEvent(1, new TextSizeEventBus(true)));
                break;
            case R.id.rb3:
                TextSizeUtil.setRadioState(radioOne, radioTwo, radioThree, 3, WrongSingleExerciseActivity.this, editor);
                initTextSize();
                EventBus.getDefault().post(new TextSizeEvent(1, new TextSizeEventBus(true)));
                break;
            case R.id.btn_night:
                // commit() writes the preference synchronously before the event is posted and the
                // views are restyled.
                editor.putInt("STATE", FlagCode.NIGHTSTATE).commit();
                EventBus.getDefault().post(new TextSizeEvent(2, new TextSizeEventBus(true)));
                initNight();
                // initNight resets the title bar to the plain night colour, so this step only
                // restores the collect icon to match the current page. An empty list means nothing
                // has loaded, and the outline icon is used.
                if (collectList.isEmpty() || collectList.get(pos).equals("")) {
                    ivCollect.setImageResource(R.mipmap.ic_collect_night);
                } else {
                    ivCollect.setImageResource(R.mipmap.ic_collect_check_night);
                }
                break;
            case R.id.btn_day:
                editor.putInt("STATE", FlagCode.DAYSTATE).commit();
                EventBus.getDefault().post(new TextSizeEvent(2, new TextSizeEventBus(true)));
                initDay();
                if (collectList.isEmpty() || collectList.get(pos).equals("")) {
                    ivCollect.setImageResource(R.mipmap.ic_collect_day);
                } else {
                    ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
                }
                break;
            case R.id.iv_answer_card:
                jumpToAnswerCard();
                break;
            case R.id.iv_more:
                // A new popup is inflated on each tap. Its background follows the current theme,
                // and the current text size (1 to 3) is highlighted in blue_tab.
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
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Updates the counter (shown 1-based), pos, the collect icon and the title bar colour for the
     * new page. The bar colour comes from this screen's answer record, not from Example_Status. An
     * unanswered page gets the neutral colour even if the first page was first coloured by its
     * status.
     */
    @Override
    public void onPageSelected(int position) {

        tvExerciseNumber.setText(String.valueOf(position + 1));
        pos = position;
        // The icon is the outline while the entry is "" and the checked icon once it holds a
        // collection id.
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

        // isAnswer 1 with isTrue 1 gives green, isAnswer 1 with any other isTrue gives red, and
        // isAnswer other than 1 gives the neutral colour.
        if (dayAndNightUtil.isDayState(mContext)) {
            if (answerCardList.get(position).getIsAnswer() == 1) {
                if (answerCardList.get(position).getIsTrue() == 1) {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));
                } else {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));
                }
            } else {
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
    }

    /**
     * A drag runs DRAGGING, then SETTLING, then IDLE when it moves to a page, and the flag is true
     * when IDLE arrives. A drag that reaches IDLE without SETTLING leaves the flag false, as at
     * either end of the pager, and that opens the answer card. Setting the flag to true on IDLE
     * stops further IDLE events from reopening it.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (!mIsScrolled) {
                    jumpToAnswerCard();
                }
                mIsScrolled = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                mIsScrolled = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                mIsScrolled = true;
                break;
        }

    }

    /**
     * Does nothing until a question list has been loaded. Request code 1 matches the check in
     * onActivityResult.
     */
    private void jumpToAnswerCard() {
        if (exampleEntityList != null && exampleEntityList.size() > 0) {
            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            intent.putExtra("EXAMPLE_ID", exampleId);
            intent.putExtra("IS_WRONG_EXERCISE", true);
            intent.putExtra("EXERCISE_TYPE",exerciseType);
            // Forwards the list from the launching intent, not the list fetched from the server,
            // together with the answer records gathered here.
            intent.putExtra("WRONG_EXERCISE_LIST", (Serializable) wrongExampleList);
            intent.putExtra("ANSWER_LIST", (Serializable) answerCardList);
            intent.putExtra("WRONG_EXERCISE_TYPE",wrongExerciseType);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 is handled. "FINISH" ALLFinish closes this screen as well. Otherwise
        // the pager moves to "POS", which defaults to 0 when the extra is missing.
        if (requestCode == 1 && resultCode == 1) {
            try {
                int finishcode = data.getIntExtra("FINISH", 0);
                int pos = data.getIntExtra("POS", 0);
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
     * Called by the pages through the listener set on the adapter. pos is the page index in
     * answerCardList, and the stored record drives the bar colour when that page is selected
     * again.
     */
    @Override
    public void answer(int pos, int isAnswer, int isTrue) {

        answerCardList.set(pos, new AnswerCardEntity(isAnswer, isTrue));

        // The bar is recoloured here only in day mode. In night mode the record is still saved and
        // shown the next time the page is selected.
        if (dayAndNightUtil.isDayState(mContext)) {
            if (isTrue == 1) {
                llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));
            } else {
                llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));
            }
        }
    }

    /**
     * Lets the nested collect callbacks read the field, because their own pos parameter shadows
     * it.
     */
    public int getPos() {
        return pos;
    }

    /**
     * Collects the current question. On success the server's collection id is stored, so the next
     * tap removes it. The question's page is kept from the tap, so a page change before the reply
     * still stores the id against the tapped question.
     */
    private void addCollect() {
        final int position = pos;
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.ADD_COLLECT)
                .content(JSONHelper.toJSONString(new PostIsCollectEntity(exampleEntityList.get(pos).getQuestion_Id(), login.getBody().getToken(), login.getBody().getUser_Uuid())))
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
                            if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (model.getCode().equals("1")) {
                                // The icon changes only if the tapped page is still on screen,
                                // while the list is updated for the tapped page in any case.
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

    /**
     * Sends the stored collection id of the current page, parsed as an Integer. On success the
     * entry goes back to "", so the next tap collects again. Like addCollect, it keeps the tapped
     * page's index so a later page change does not redirect the update.
     */
    private void delCollect() {
        final int position = pos;
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.DEL_COLLECT)
                .content(JSONHelper.toJSONString(new PostDelCollectEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), Integer.valueOf(collectList.get(pos)))))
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
                            if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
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
                                collectList.set(position, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends one IS_COLLECT request per question without waiting, so the replies can arrive in any
     * order. Each reply writes only its own index.
     */
    private void travrsalCollect(final List<ExampleEntity> exampleList) {
        // Every index gets "" before any request is sent, so replies can set() by index and a page
        // is treated as not collected until its reply arrives.
        for (int i = 0; i < exampleList.size(); i++) {
            collectList.add("");
        }
        // Each index is passed to CallBackMethod.CallBack, and BackCall's pos is then used to
        // index both exampleList and collectList.
        for (int i = 0; i < exampleList.size(); i++) {

            CallBackMethod.CallBack(i, new CallBack() {
                @Override
                public void BackCall(final int pos) {
                    // 查询该题是否已收藏
                    OkHttpUtils
                            .postString()
                            .url(InterfaceUrl.IS_COLLECT)
                            .content(JSONHelper.toJSONString(new PostIsCollectEntity(exampleList.get(pos).getQuestion_Id(), login.getBody().getToken(), login.getBody().getUser_Uuid())))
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
                                        if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
                                            alert(R.string.your_acount_login_other_place);
                                            appManager.finishAllActivity();
                                            startActivity(new Intent(mContext, LoginActivity.class));
                                        } else if (model.getCode().equals("0")) {
                                            collectList.set(pos, "");
                                            // The icon is updated only when this reply belongs to
                                            // the page on screen. getPos() reads the field,
                                            // because the parameter pos shadows it.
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

    /*
        初始化夜间模式
     */
    private void initNight() {
        // Applies the night palette to the status bar, both title bars, the divider, the bottom
        // bar, the pager and the texts and icons. The second title bar is set to its plain night
        // colour, which clears any right or wrong colour.
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_night_one);
        LLTitleOne.setBackgroundColor(getResources().getColor(R.color.blue_night_one));
        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
        viewDivider.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        llBtnBotoom.setBackgroundColor(getResources().getColor(R.color.blue_night_three));
        btnBefore.setTextColor(getResources().getColor(R.color.black_text));
        btnBehind.setTextColor(getResources().getColor(R.color.black_text));
        back.setImageResource(R.mipmap.ic_back_night);
        ivAnswerCard.setImageResource(R.mipmap.ic_answer_cardnight);
        ivMore.setImageResource(R.mipmap.ic_more_night);
        vp.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
        tvExamTitle.setTextColor(getResources().getColor(R.color.black_text_assist));
        btn.setTextColor(getResources().getColor(R.color.blue_night_text));
    }

    /*
            初始化日间模式
         */
    private void initDay() {
        // Day counterpart of initNight. It sets the same views, including the plain white second
        // title bar.
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_normal);
        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.white));
        LLTitleOne.setBackgroundColor(getResources().getColor(R.color.blue_normal));
        viewDivider.setBackgroundColor(getResources().getColor(R.color.gray_divider));
        llBtnBotoom.setBackgroundColor(getResources().getColor(R.color.blue_normal));
        btnBefore.setTextColor(getResources().getColor(R.color.white));
        btnBehind.setTextColor(getResources().getColor(R.color.white));
        back.setImageResource(R.mipmap.ic_back);
        ivAnswerCard.setImageResource(R.mipmap.ic_answer_card);
        ivMore.setImageResource(R.mipmap.ic_more);
        vp.setBackgroundColor(getResources().getColor(R.color.white_bg));
        tvExamTitle.setTextColor(getResources().getColor(R.color.black_text));
        btn.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Applies the saved content size to the title and both navigation buttons. The size buttons
     * call it again after changing the setting.
     */
    private void initTextSize() {
        tvExamTitle.setTextSize(utils.getContentSize());
        btnBefore.setTextSize(utils.getContentSize());
        btnBehind.setTextSize(utils.getContentSize());

    }

    /**
     * Chooses the palette from the saved state. Any state other than NIGHTSTATE gets the day
     * palette.
     */
    private void initDayAndNight() {
        if (dayAndNightUtil.getState(mContext) == FlagCode.NIGHTSTATE) {
            initNight();
        } else {
            initDay();
        }
    }
}
