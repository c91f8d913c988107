/*
 * Shows a set of wrong-answer questions one per page, taken either from a list passed in the
 * launching Intent under WRONG_EXERCISE_LIST or, when that extra is absent, from a FIND_MISTAKES
 * request for the logged-in user. enterExercise builds the pager and fills two lists indexed by
 * page: answerCardList, holding an answered/correct pair per question that fragments update
 * through answer(), and collectList, holding a collection id or "" per question, filled by
 * per-question IS_COLLECT requests and changed by the add and delete requests. The current page
 * index pos, set in onPageSelected, picks which entry the collect icon, the previous/next buttons
 * and the title colour use. The answer card screen is opened with both sets of data and returns
 * either a page to jump to or a signal to close. A popup menu changes text size and day/night mode
 * and broadcasts each change over EventBus.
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
import com.selmenix.rrcollege.adapter.TabAdpater.ExerciseMutilWrongTabAdapter;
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
 * 包名： com.selmenix.rrcollege.ui.activity
 * 类描述：错题库的不定项页面
 */
public class WrongMutilExerciseActivity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener, AnswerListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.LL_title_one)
    LinearLayout LLTitleOne;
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
    @BindView(R.id.btn)
    CountDownView btn;
    @BindView(R.id.btn_before)
    Button btnBefore;
    @BindView(R.id.btn_behind)
    Button btnBehind;
    @BindView(R.id.ll_btn_botoom)
    LinearLayout llBtnBotoom;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * One answered/correct record per question, seeded as (0,0) in enterExercise and replaced in
     * answer(); it is sent to the answer card and drives the title colour in onPageSelected.
     */
    private List<AnswerCardEntity> answerCardList = new ArrayList<>();
    /**
     * Index of the page on screen, changed only in onPageSelected; the collect, previous and next
     * handlers all read it.
     */
    public int pos;
    /**
     * Questions on screen; stays null until enterExercise runs, and jumpToAnswerCard does nothing
     * while it is null or empty.
     */
    List<ExampleEntity> exampleEntityList = null;
    /**
     * Set on SETTLING and cleared on DRAGGING, so at IDLE it tells whether the last drag actually
     * moved the pager.
     */
    private boolean mIsScrolled;
    /**
     * Page count, used by the next button to decide between moving on and opening the answer card.
     */
    private int totalPager;
    private int exerciseType;
    private String exampleId="wrong"; //设置一个特殊的id传递到答题卡界面，来区分是不是错题集
    /**
     * Parallel to the question list: "" means not collected, any other value is the collection id
     * that delCollect parses with Integer.valueOf.
     */
    private List<String> collectList=new ArrayList<>();
    private int wrongExerciseType;  //用来表示是专项练习，模拟考试，真题错题库的哪一种
    private List<ExampleEntity> wrongExampleList=new ArrayList<>(); //用来存放从专项练习，模拟考试，真题过来的错题集
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    /**
     * Assigned each time the more popup is inflated; the rb click cases can only run after that,
     * so they always see the current popup's buttons.
     */
    private RadioButton radioOne;  //设置字体大小
    private RadioButton radioTwo;
    private RadioButton radioThree;
    public static WrongMutilExerciseActivity instance;
    /**
     * Loading dialog built in initContentView and dismissed when the mistakes request fails or
     * succeeds, or once enterExercise has built the pager.
     */
    private Dialog mDialog;

    public WrongMutilExerciseActivity() {
    }

    @Override
    protected void initContentView() {
        mDialog = LoadingDialog.createLoadingDialog(this, "加载中");
        setContentView(R.layout.activity_exercise);
    }

    @Override
    protected void initData() {
        // Text size and day/night colours are applied before any questions load, so the bars and
        // buttons are styled even if nothing arrives.
        initTextSize();
        initDayAndNight();
        instance=this;
        // Both type extras default to 0 when missing; this activity only forwards them to the
        // answer card.
        wrongExerciseType=getIntent().getIntExtra("WRONG_EXERCISE_TYPE",0);
        exerciseType=getIntent().getIntExtra("EXERCISE_TYPE",0);
        // A missing extra gives null and triggers the network request; an empty list passed in
        // triggers neither, leaving the pager empty.
        wrongExampleList= (List<ExampleEntity>) getIntent().getSerializableExtra("WRONG_EXERCISE_LIST");
        btn.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        // Without a login nothing is loaded at all.
        if (isLogin()){
            if (wrongExampleList!=null) {
                if (wrongExampleList.size() > 0) {
                    enterExercise(wrongExampleList);
                }
            }else {
                requestMistake();
            }
        }

    }

    private void  requestMistake(){
        // Posts a JSON body built from the login token, the user uuid and 0; the response decides
        // between forcing a new login and showing the returned questions.
        OkHttpUtils.postString()
                .url(InterfaceUrl.FIND_MISTAKES)
                .content(JSONHelper.toJSONString(new PostFindMistakesEntity(login.getBody().getToken(),
                        login.getBody().getUser_Uuid(),0)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure only an alert is shown and the dialog closed; the pager stays
                        // empty.
                        alert(R.string.err_network);
                        if (mDialog!=null)
                            mDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        if (mDialog!=null)
                            mDialog.dismiss();
                        ExerciseMistakeModel model = JSONHelper.fromJSONObject(response, ExerciseMistakeModel.class);
                        // The NINETY_NINE code closes every activity through appManager and opens
                        // the login screen instead of showing questions.
                        if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
                            alert(R.string.your_acount_login_other_place);
                            appManager.finishAllActivity();
                            startActivity(new Intent(mContext, LoginActivity.class));
                        } else if (model.getCode().equals("1")) {
                            exampleEntityList= model.getBody();
                            enterExercise(model.getBody());
                            travrsalCollect(model.getBody());
                        }
                    }


                });
    }
    /**
     * 描述: 进入练习
     */
    private void enterExercise(List<ExampleEntity> exampleList) {
        try {
            // A null or empty list leaves pager, counters and both lists as they were.
            if (exampleList != null && exampleList.size() != 0) {
                // Only in day mode does the first question's Example_Status tint the title bar:
                // null gives white, "0" red, "1" green, and any other value keeps the current
                // colour.
                if (dayAndNightUtil.getState(mContext)==FlagCode.DAYSTATE) {
                    if (exampleList.get(0).getExample_Status()==null){
                        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.white));
                    }else if (exampleList.get(0).getExample_Status().equals("0")) {
                        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));
                    } else if (exampleList.get(0).getExample_Status().equals("1")) {
                        llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));
                    }
                }
                exampleEntityList = exampleList;
                // collectList and answerCardList must hold an entry for every page before the
                // pager can select one, because onPageSelected calls get(position) on both.
                travrsalCollect(exampleList);
                totalPager = exampleList.size();
                ExerciseMutilWrongTabAdapter adapter = new ExerciseMutilWrongTabAdapter(getSupportFragmentManager(), exampleList);
                // The adapter hands this activity to each question fragment, so answers come back
                // through answer().
                adapter.setmAnswerListener(this);  //把答题监听器传给适配器中的fragment
                vp.setAdapter(adapter);
                tvTotalNumber.setText("/" + exampleList.size());
                tvExerciseNumber.setText("1");
                // Keeps every page alive; for 12 questions the limit is 11, so all 12 fragments
                // stay built and keep their state while paging.
                vp.setOffscreenPageLimit(exampleList.size() - 1);
                // One unanswered (0,0) record per question, in question order.
                for (int i = 0; i < exampleList.size(); i++) {
                    answerCardList.add(i, new AnswerCardEntity(0, 0));
                }
                if (mDialog!=null)
                    mDialog.dismiss();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {
        // The popup's radio and day/night buttons are wired later, when the popup is built in
        // onClick.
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
        // One handler serves the toolbar, the bottom buttons and the popup controls, switching on
        // the view id.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_collect:
                // Does nothing until collect states exist; a non-empty entry at pos means
                // collected, so the tap deletes, and "" means the tap adds.
                if (collectList.size()>0){
                    if (collectList.get(pos).length()>0){
                        delCollect();
                    }else {
                        addCollect();
                    }
                }
                break;
            case R.id.btn_before:
                // At page 0 an alert replaces the move.
                if (pos > 0) {
                    vp.setCurrentItem(pos - 1, true);
                } else {
                    alert("当前是第一题");
                }
                break;
            case R.id.btn_behind:
                // With 5 pages and pos 4, 4+1<5 is false, so the last page's next button opens the
                // answer card instead of moving.
                if (pos + 1 < totalPager) {
                    vp.setCurrentItem(pos + 1, true);
                } else {
                    jumpToAnswerCard();
                }
                break;
            case R.id.rb1:
                // Each radio button passes its level (1 to 3) to TextSizeUtil.setRadioState with
                // the shared editor, resizes this screen's own views, then posts a type 1
                // TextSizeEvent for other subscribers.
                TextSizeUtil.setRadioState(radioOne,radioTwo,radioThree,1,this,editor);
                initTextSize();
                EventBus.getDefault().post(new TextSizeEvent(1,new TextSizeEventBus(true)));
                break;
            case R.id.rb2:
                TextSizeUtil.setRadioState(radioOne,radioTwo,radioThree,2,this,editor);
                initTextSize();
                EventBus.getDefault().post(new TextSizeEvent(1,new TextSizeEventBus(true)));
                break;
            case R.id.rb3:
                TextSizeUtil.setRadioState(radioOne,radioTwo,radioThree,3,this,editor);
                initTextSize();
                EventBus.getDefault().post(new TextSizeEvent(1,new TextSizeEventBus(true)));
                break;
            case R.id.btn_night:
                // commit() writes the night state under "STATE" before the type 2 event is posted,
                // so subscribers reading the preference see the new value.
                editor.putInt("STATE",FlagCode.NIGHTSTATE).commit();
                EventBus.getDefault().post(new TextSizeEvent(2,new TextSizeEventBus(true)));
                initNight();
                // The isEmpty test comes first so get(pos) is never reached before any collect
                // states exist.
                if (collectList.isEmpty() || collectList.get(pos).equals("")){
                    ivCollect.setImageResource(R.mipmap.ic_collect_night);
                }else {
                    ivCollect.setImageResource(R.mipmap.ic_collect_check_night);
                }
                break;
            case R.id.btn_day:
                // Mirror of the night case: stores DAYSTATE, posts the type 2 event, restyles and
                // picks the day collect icon.
                editor.putInt("STATE",FlagCode.DAYSTATE).commit();
                EventBus.getDefault().post(new TextSizeEvent(2,new TextSizeEventBus(true)));
                initDay();
                if (collectList.isEmpty() || collectList.get(pos).equals("")){
                    ivCollect.setImageResource(R.mipmap.ic_collect_day);
                }else {
                    ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
                }
                break;
            case R.id.iv_answer_card:
                jumpToAnswerCard();
                break;
            case R.id.iv_more:
                // A fresh popup view is inflated on every tap, and the radio fields are pointed at
                // its buttons.
                View popView= LayoutInflater.from(mContext).inflate(R.layout.popwindow_more_layout,null);
                PopupWindowMenurUtil popupWindow=new PopupWindowMenurUtil(this,popView,v);
                radioOne= (RadioButton) popView.findViewById(R.id.rb1);
                radioTwo= (RadioButton) popView.findViewById(R.id.rb2);
                radioThree= (RadioButton) popView.findViewById(R.id.rb3);
                Button btnDay= (Button) popView.findViewById(R.id.btn_day);
                Button btnNight= (Button) popView.findViewById(R.id.btn_night);
                LinearLayout llroot= (LinearLayout) popView.findViewById(R.id.ll_root);
                // The popup background follows the stored day/night state.
                if (dayAndNightUtil.getState(mContext) == FlagCode.NIGHTSTATE) {
                    llroot.setBackgroundColor(getResources().getColor(R.color.blue_night_one));
                } else {
                    llroot.setBackgroundColor(getResources().getColor(R.color.blue_normal));
                }
                // Highlights the radio button matching the current size level from utils.getSize;
                // any other level highlights none.
                if (utils.getSize(mContext)==1){
                    radioOne.setTextColor(getResources().getColor(R.color.blue_tab));
                }else if(utils.getSize(mContext)==2){
                    radioTwo.setTextColor(getResources().getColor(R.color.blue_tab));
                }else if(utils.getSize(mContext)==3){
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

    @Override
    public void onPageSelected(int position) {
        // Pages are 0-based, the counter is 1-based.
        tvExerciseNumber.setText(String.valueOf(position + 1));
        pos = position;
        if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
            // Needs a collectList entry for the page; "" shows the empty icon, any id shows the
            // checked one, in day or night variants.
            if (collectList.get(position).equals("")) {
                ivCollect.setImageResource(R.mipmap.ic_collect_day);
            }  else {
                ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
            }
        }  else {
            if (collectList.get(position).equals("")) {
                ivCollect.setImageResource(R.mipmap.ic_collect_night);
            }  else {
                ivCollect.setImageResource(R.mipmap.ic_collect_check_night);
            }
        }

        // Day mode only: an unanswered page gets a white title bar, an answered one green if
        // correct and red otherwise; night mode keeps the night colour.
        if (dayAndNightUtil.getState(mContext)==FlagCode.DAYSTATE){
            if(answerCardList.get(position).getIsAnswer()==1){
                if(answerCardList.get(position).getIsTrue()==1){
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));
                }else {
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));

                }
            }else {
                llTitleTwo.setBackgroundColor(getResources().getColor(R.color.white));

            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag that goes straight to IDLE with no SETTLING means the pager could not move, for
        // example when dragging past the last page, and that opens the answer card.
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                mIsScrolled = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                mIsScrolled = true;
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                if (!mIsScrolled) {
                    jumpToAnswerCard();
                }
                // Reset after every IDLE so only a new DRAGGING can arm the check again.
                mIsScrolled = true;
                break;
        }
    }
    /**
     * 描述: 跳转到答题卡
     */
    private void jumpToAnswerCard() {
        try {
            // Does nothing until questions have been loaded.
            if (exampleEntityList != null &&exampleEntityList.size()>0) {
                Intent intent = new Intent(mContext, AnswerCardActivity.class);
                // The fixed "wrong" id plus IS_WRONG_EXERCISE mark this launch as coming from the
                // wrong-answer set.
                intent.putExtra("EXAMPLE_ID", exampleId);
                intent.putExtra("IS_WRONG_EXERCISE",true);
                intent.putExtra("EXERCISE_TYPE",exerciseType);
                // wrongExampleList is null when the questions came from the network, and it is
                // sent as it is.
                intent.putExtra("WRONG_EXERCISE_LIST", (Serializable) wrongExampleList);
                intent.putExtra("ANSWER_LIST", (Serializable) answerCardList);
                intent.putExtra("WRONG_EXERCISE_TYPE",wrongExerciseType);
                // Request code 1 is the one onActivityResult handles.
                startActivityForResult(intent, 1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public int getPos() {
        // The IS_COLLECT callbacks call this because their own pos parameter hides the field.
        return pos;
    }
    /**
     * 描述: 添加收藏
     */
    private void addCollect() {
        // The page is captured at tap time because the response can arrive after the user has
        // paged away: if the user taps on page 3 and swipes to page 4 first, the id is still
        // stored at index 2 but the visible icon is left alone.
        final int position = pos;
        OkHttpUtils.postString()
                .url(InterfaceUrl.ADD_COLLECT)
                .content(JSONHelper.toJSONString(new PostIsCollectEntity(exampleEntityList.get(pos).getQuestion_Id(),login.getBody().getToken(),login.getBody().getUser_Uuid())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                            // A failed request leaves the entry "", so the next tap tries to add
                            // again.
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
                            }else if (model.getCode().equals("1")) {
                                if (position == pos) {
                                    if (dayAndNightUtil.isDayState(mContext)){
                                        ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
                                    }else {
                                        ivCollect.setImageResource(R.mipmap.ic_collect_check_night);
                                    }
                                }
                                // Storing the returned id makes the next tap on this page take the
                                // delete path.
                                collectList.set(position,model.getBody().getCollection_Id());  //把收藏的id赋值给集合
                                alert(model.getMsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 描述: 取消收藏
     */
    private void delCollect() {
        // Captures the page for the same reason as addCollect.
        final int position = pos;
        OkHttpUtils.postString()
                .url(InterfaceUrl.DEL_COLLECT)
                .content(JSONHelper.toJSONString(new PostDelCollectEntity(login.getBody().getToken(),login.getBody().getUser_Uuid(),Integer.valueOf(collectList.get(pos)))))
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
                            }else if (model.getCode().equals("1")) {
                                if (position == pos) {
                                    if (dayAndNightUtil.isDayState(mContext)){
                                        ivCollect.setImageResource(R.mipmap.ic_collect_day);
                                    }else {
                                        ivCollect.setImageResource(R.mipmap.ic_collect_night);
                                    }
                                }
                                alert("取消成功");
                                // Resetting to "" makes the next tap on this page add again.
                                collectList.set(position,"");//集合中存放收藏的id，如果不为空，那就说明已经收藏了
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 描述: 遍历是否收藏
     */
    private void travrsalCollect(final List<ExampleEntity> exampleList){
        // Pads collectList with "" first so each response can set its own index, whatever order
        // the responses arrive in.
        for (int i=0;i<exampleList.size();i++){
            collectList.add("");
        }
        for (int i=0;i<exampleList.size();i++){
            // CallBackMethod.CallBack is given each index and a callback whose BackCall parameter
            // is used as the question index for the request and the list write.
            CallBackMethod.CallBack(i, new CallBack() {
                @Override
                public void BackCall(final int pos) {
                    OkHttpUtils.postString()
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
                                        } else if (model.getCode().equals("0")) { //等于0，表示该未被收藏
                                            collectList.set(pos,""); //为空，表示该试题未被收藏
                                            if (pos==getPos()){  //当前显示的题时更新收藏图标
                                                if (dayAndNightUtil.getState(mContext)==FlagCode.DAYSTATE){
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_day);
                                                }else {
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_night);
                                                }
                                            }
                                        }else {
                                            // Every code other than NINETY_NINE and "0" lands here
                                            // and stores the body's collection id, updating the
                                            // icon only for the page on screen.
                                            if (pos==getPos()) {  //当前显示的题时更新收藏图标
                                                if (dayAndNightUtil.getState(mContext)==FlagCode.DAYSTATE) {
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
                                                }else {
                                                    ivCollect.setImageResource(R.mipmap.ic_collect_check_night);
                                                }

                                            }
                                            collectList.set(pos,model.getBody().getCollection_Id()); //不为空，表示该试题已经被收藏了
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            });
        }
    }

    @Override
    public void answer(int pos, int isAnswer, int isTrue) {
        // pos here is the page the fragment reports, not necessarily the one on screen; the new
        // record feeds both the answer card and later page changes.
        answerCardList.set(pos,new AnswerCardEntity(isAnswer,isTrue));
        // Day mode only: answered and correct turns the title bar green, every other combination
        // red.
        if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
            if (isAnswer == 1) { //做了
                if (isTrue == 1) { //正确
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.green_right_color));
                } else { //错误
                    llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));
                }
            }else {
                llTitleTwo.setBackgroundColor(getResources().getColor(R.color.red_wrong_color));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the static reference if it still points at this instance, so an older
        // instance being destroyed cannot clear a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 1 with result code 1 are handled; a null Intent throws and is
        // caught below.
        if (requestCode==1&&resultCode==1){
            try {
                int finishcode=data.getIntExtra("FINISH",0);
                int pos=data.getIntExtra("POS",0);
                // FINISH equal to ALLFinish closes this screen; any other value jumps to POS,
                // which defaults to 0, and the jump goes through onPageSelected to update pos and
                // the icons.
                if (finishcode==FlagCode.ALLFinish){ //关闭页面
                    finish();
                }else {
                    vp.setCurrentItem(pos);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
	
	/**
     * 描述:初始化夜间模式
     */
    private void initNight(){
        // Styles status bar, both title bars, divider, bottom bar, buttons, icons and pager in
        // night colours; the second title bar gets a fixed night colour whatever the answer state.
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

    /**
     * 描述:初始化白天模式
     */
    private void initDay(){
        CommonUtil.setWindowStatusBarColor(this, R.color.blue_normal);
        // Day mode starts the second title bar at white, so an answered page shows its result
        // colour again only after the next page change or answer.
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
     * 描述:设置字体大小
     */
    private void initTextSize(){
        // Only the exam title and the two bottom buttons are resized here; the same size value
        // from utils.getContentSize is used for all three.
        tvExamTitle.setTextSize(utils.getContentSize());
        btnBefore.setTextSize(utils.getContentSize());
        btnBehind.setTextSize(utils.getContentSize());
    }

    /**
     * 描述:初始化白天和夜间模式
     */
    private void initDayAndNight(){
        // Any stored state other than NIGHTSTATE is treated as day.
        if (dayAndNightUtil.getState(mContext)==FlagCode.NIGHTSTATE){
            initNight();
        }else {
            initDay();
        }
    }


}
