/*
 * Shows one mock-exam question and its options, records the user's choice, and reports each graded
 * answer to the server and to an AnswerListener. getInstance packs the question, its index, the
 * option color list and the multi-choice answer list into the arguments bundle. initData unpacks
 * them, and initOperation builds the option adapter from them. A single-choice tap grades and
 * submits at once. A multi-choice tap only toggles a flag and a color kept in the hosting
 * MockExamActivity's per-question lists, and the commit button then grades the whole set. A server
 * reply of "1" hides the button and passes the result to the listener.
 */
package com.selmenix.rrcollege.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.selmenix.rrcollege.adapter.MockExamOptionAdapter;
import com.selmenix.rrcollege.entity.ExampleAnswerEntity;
import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.entity.OptionColorListEntity;
import com.selmenix.rrcollege.entity.eventbus.TextSizeEvent;
import com.selmenix.rrcollege.entity.postEntity.AnswerExamples;
import com.selmenix.rrcollege.entity.postEntity.PostSubmitPractestAnswerEntity;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.activity.MockExamActivity;
import com.selmenix.rrcollege.ui.fragment.base.BaseFragment;
import com.selmenix.rrcollege.utils.ArrayUtil;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MockExamFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private final static String TAG = "MockExamFragment";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_option)
    ListView lvOption;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.btn_commit_answer)
    Button btnCommitAnswer;
    /**
     * Question shown here, read from the EXAMPLE_ENTITY argument; its answer list is both the
     * adapter data and the source of each option's Answer_Status.
     */
    private ExampleEntity exampleEntity;
    private MockExamOptionAdapter optionAdapter = null;
    /**
     * Index of this question; it picks which row of the activity's select list and multi-answer
     * list this fragment edits.
     */
    private int pos;
    /**
     * Per-option color entries from the COLOR_LIST argument, handed unchanged to the option
     * adapter.
     */
    private List<OptionColorListEntity> Colorlist;
    /**
     * Called in refreshstate once the server accepts an answer; if it was never set, the failure
     * there is caught and only logged.
     */
    private AnswerListener mAnswerListener;
    /**
     * Multi-choice entries from the MUTIL_ANSWER_LIST argument; onClick grades the question by
     * comparing Answer_Status and Is_True in each entry.
     */
    private List<AnswerExamples> answerExamples = new ArrayList<>();
    private List<Integer> selectList = new ArrayList<>();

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
        title.setTextSize(utils.getContentSize());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        btnCommitAnswer.setText("我选好了,确认选项");
        // These keys must match the ones getInstance writes; a fragment created without
        // getInstance has no arguments, and the read fails here.
        exampleEntity = (ExampleEntity) getArguments().get("EXAMPLE_ENTITY");
        Colorlist = (List<OptionColorListEntity>) getArguments().get("COLOR_LIST");
        // The cast unboxes the int stored with putInt.
        pos = (int) getArguments().get("POS");
        title.setText((TextUtil.getTextStyle(exampleEntity.getQuestion_Type(), 1, exampleEntity.getQuestion_Stem(), mActivity)));
        answerExamples = (List<AnswerExamples>) getArguments().get("MUTIL_ANSWER_LIST");
        for (int i = 0; i < 4; i++) {
            selectList.add(R.drawable.shape_option);
        }
    }

    @Override
    public void initOperation() {
        lvOption.setOnItemClickListener(this);
        btnCommitAnswer.setOnClickListener(this);
        optionAdapter = new MockExamOptionAdapter(mContext, exampleEntity.getAnswers(), Colorlist);
        lvOption.setAdapter(optionAdapter);
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }


    /**
     * Use this factory instead of the constructor, because every input travels in the arguments
     * bundle; the lists must really be Serializable for these casts to succeed.
     */
    public static MockExamFragment getInstance(ExampleEntity exampleEntity, int pos, List<OptionColorListEntity> Colorlist, List<AnswerExamples> mutilAnswerList) {
        MockExamFragment mockExamFragment = new MockExamFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXAMPLE_ENTITY", exampleEntity);
        bundle.putSerializable("COLOR_LIST", (Serializable) Colorlist);
        bundle.putInt("POS", pos);
        bundle.putSerializable("MUTIL_ANSWER_LIST", (Serializable) mutilAnswerList);
        mockExamFragment.setArguments(bundle);
        return mockExamFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored until initData has set the question.
        if (exampleEntity != null) {
            // The adapter was built from this same answer list, so the tapped row index selects
            // the matching answer.
            ExampleAnswerEntity answer = exampleEntity.getAnswers().get(position);
            MockExamActivity activity = (MockExamActivity) mActivity;
            //判断是单选还是多选
            if (exampleEntity.getQuestion_Type() == 1) {
                //判断选择是否正确
                if (answer.getAnswer_Status() == 1) {
                    //提交已经选择的答案
                    submitAnswer(1, exampleEntity.getPractestQ_Id(), position);
                } else {
                    submitAnswer(0, exampleEntity.getPractestQ_Id(), position);
                }
                // The list from ArrayUtil.getList gets the checked style (white text, card-check
                // background, flag 1) at the tapped option and is then stored as this question's
                // row in the activity.
                List<OptionColorListEntity> list = ArrayUtil.getList();
                list.set(position, new OptionColorListEntity(R.color.white, R.drawable.shape_answer_card_check, 1));
                activity.getSeclectList().set(pos, list);
                // This runs right after submitAnswer is called, without waiting for the server
                // reply.
                optionAdapter.SetSingleColor(position);
            } else if (exampleEntity.getQuestion_Type() == 0){
                // For multi-choice, the commit button appears on the first tap and is hidden again
                // by refreshstate once a submission succeeds.
                btnCommitAnswer.setVisibility(View.VISIBLE);
                //判断多选题是否选中
                int isselect = ((MockExamActivity) mActivity).getmutilAnswerList().get(pos).get(position).getIs_True();
                //没有选中状态
                if (isselect == 0) {
                    ((MockExamActivity) mActivity).getmutilAnswerList().get(pos).get(position).setIs_True(1);
                    // Example: tapping option 2 while its flag is 0 sets the flag to 1, paints the
                    // option checked and stores the checked style; a second tap reverses all
                    // three.
                    optionAdapter.SetColor(position);
                    ((MockExamActivity) mActivity).getSeclectList().get(pos).set(position, new OptionColorListEntity(R.color.white, R.drawable.shape_answer_card_check, 1));
                } else if (isselect == 1) {
                    ((MockExamActivity) mActivity).getmutilAnswerList().get(pos).get(position).setIs_True(0);
                    optionAdapter.setCancelColor(position);
                    ((MockExamActivity) mActivity).getSeclectList().get(pos).set(position, new OptionColorListEntity(R.color.blue_normal, R.drawable.shape_option, 0));
                }
            }
            optionAdapter.notifyDataSetChanged();
        }
    }

    //提交练习答案
    private void submitAnswer(final int answestatus, final int practestQ_Id, final int pos) {
        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
        PostSubmitPractestAnswerEntity answerEntity = new PostSubmitPractestAnswerEntity(mActivity.login.getBody().getToken(), mActivity.login.getBody().getUser_Uuid(),
                answestatus, practestQ_Id);
        OkHttpUtils.postString()
                .url(InterfaceUrl.SUBMIT_PRACTEST_ANSER)
                .content(JSONHelper.toJSONString(answerEntity))
                .mediaType(JSON)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        FlagModel flagModel = JSONHelper.fromJSONObject(response, FlagModel.class);
                        // A code equal to the NINETY_NINE string shows the signed-in-elsewhere
                        // alert, finishes every activity through appManager and opens the login
                        // screen.
                        if (flagModel.getCode().equals(mContext.getString(R.string.NINETY_NINE))) {
                            alert(R.string.your_acount_login_other_place);
                            mActivity.appManager.finishAllActivity();
                            startActivity(new Intent(mContext, LoginActivity.class));
                        } else if (flagModel.getCode().equals("1")) {
                            // Here pos is the method parameter, not the field.
                            refreshstate(pos, answestatus);

                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Counts picked options; grading needs more than one, so with zero or one picked only the
        // multi-choice hint is shown.
        int selectCount = 0;
        for (int i = 0; i < answerExamples.size(); i++) {
            if (answerExamples.get(i).getIs_True() == 1) {
                selectCount++;
            }
        }
        if (selectCount > 1) {
            //检测是否全选正确
            int count = 0;
            // Counts options whose correctness flag equals the pick flag. Example: statuses
            // [1,0,1,1] with picks [1,0,1,0] give 3 of 4, so 0 (wrong) is submitted.
            for (int i = 0; i < answerExamples.size(); i++) {
                if (answerExamples.get(i).getAnswer_Status() == answerExamples.get(i).getIs_True()) {
                    count++;
                }
            }
            if (count == answerExamples.size()) {
                //答案正确
                submitAnswer(1, exampleEntity.getPractestQ_Id(), 0);
            } else {
                submitAnswer(0, exampleEntity.getPractestQ_Id(), 0);
            }
        } else {
            alert("此题为多选题");
        }
    }

    /**
     * 刷新状态
     */
    private void refreshstate(int pos, int isTrue) {
        try {
            optionAdapter.notifyDataSetChanged();
            // INVISIBLE hides the button but keeps its space in the layout.
            btnCommitAnswer.setVisibility(View.INVISIBLE);
            MockExamActivity activity = (MockExamActivity) mActivity;
            // Passes the activity's current question index, the constant 1, and 1 or 0 for a right
            // or wrong answer.
            mAnswerListener.answer(activity.getPos(), 1, isTrue);
        } catch (Exception e) {
            // Any exception thrown above, such as from an unset listener, is printed and logged
            // instead of crashing the response callback.
            e.printStackTrace();
            Log.d(TAG, "refreshstate: " + e);
        }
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
        // Recolors the root and the option list for day or night mode; the adapter null check lets
        // this run from initData before initOperation has created the adapter.
        if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
            llRoot.setBackgroundColor(getResources().getColor(R.color.white_bg));
            lvOption.setBackgroundColor(getResources().getColor(R.color.white_bg));
        } else {
            llRoot.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
            lvOption.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
        }
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }
    }

    //刷新字体
    private void refreshTextsize() {
        // The title size is updated only after the adapter exists.
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
            title.setTextSize(utils.getContentSize());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in initData, so a destroyed fragment no longer receives
        // size or theme events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
