/*
 * Lists the exercises of one kind, single or multiple choice as chosen by the POS extra, and opens
 * a tapped one for practice. Loading takes two chained posts. getListData fetches every question
 * for that kind, and only on success does requestListData fetch the example list. The adapter then
 * receives both lists. The example list is kept in dataList and saved as JSON in preferences under
 * EXAMPLE_LIST. A tap also saves its position under EXAMPLE_POS before starting the exercise
 * screen for a result, and returning from that screen runs the whole load again.
 */
package com.selmenix.rrcollege.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.IntentCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.ExampleListAdapter;
import com.selmenix.rrcollege.entity.AllQuestionEntity;
import com.selmenix.rrcollege.entity.ExampleListEntity;
import com.selmenix.rrcollege.entity.postEntity.PostAllQuestionEntity;
import com.selmenix.rrcollege.entity.postEntity.PostFindExampleV1Entity;
import com.selmenix.rrcollege.model.AllQuestionModel;
import com.selmenix.rrcollege.model.ExampleListModel;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.JSONHelper;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 练习列表
 *
 */

public class ExerciseListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_history)
    ListView lvHistory;
    /**
     * Read from the POS extra, defaulting to 0. A value of 1 selects the single-choice title and
     * ExerciseActivity; every other value selects the multiple-choice ones. The same value is sent
     * as the type in both requests.
     */
    private int pos;

    /**
     * Null until the second request succeeds; onItemClick reads from it by position.
     */
    private List<ExampleListEntity> dataList = null;

    @Override
    protected void initContentView() {
        // The history screen's layout is used again, so the list is bound through lv_history.
        setContentView(R.layout.activity_exercise_history_layout);
    }

    @Override
    protected void initData() {
        pos = getIntent().getIntExtra("POS", 0);
        back.setVisibility(View.VISIBLE);
        // Loading starts here; initOperate is left empty.
        requestData();
    }

    private void requestData() {
        // Both branches fetch the same data and differ only in title. POS 1 gives the
        // single-choice title, while POS 2 or a missing extra (0) gives the multiple-choice title.
        if (pos == 1) {
            title.setText(R.string.single_choice_exercise);
            getListData();
        } else {
            getListData();
            title.setText(R.string.mutil_choice_exercise);
        }
    }

    private void getListData() {
        String url = InterfaceUrl.FIND_ALL_QUESTION;
        OkHttpUtils
                .postString()
                .url(url)
                .content(JSONHelper.toJSONString(new PostAllQuestionEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), pos)))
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
                            AllQuestionModel model = JSONHelper.fromJSONObject(s, AllQuestionModel.class);
                            if (model.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                // Unlike the history screen, the logout and the move to login are
                                // done in one appManager call here.
                                appManager.finishAllAndToLoginActivity(mContext);
                            } else if (model.getCode().equals("1")) {
                                // Only a code "1" response continues to the example list. Other
                                // codes do nothing, so the list stays without an adapter and shows
                                // no tip.
                                requestListData(pos, model.getBody());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * type is the pos value. list is the question list from the first request and is handed to the
     * adapter next to the examples.
     */
    private void requestListData(int type, List<AllQuestionEntity> list) {
        String url = InterfaceUrl.FIND_EXAMPLE_LIST;
        OkHttpUtils
                .postString()
                .url(url)
                .content(JSONHelper.toJSONString(new PostFindExampleV1Entity(type, login.getBody().getToken(), login.getBody().getUser_Uuid())))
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
                            ExampleListModel model = JSONHelper.fromJSONObject(s, ExampleListModel.class);
                            if (model.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (model.getCode().equals("1")) {
                                dataList = model.getBody();
                                lvHistory.setAdapter(new ExampleListAdapter(mContext, model.getBody(), list));
                                // commit writes the JSON synchronously, so the stored EXAMPLE_LIST
                                // matches the shown list before any tap can start an exercise.
                                preferences.edit().putString("EXAMPLE_LIST", JSONHelper.toJSONString(dataList)).commit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        lvHistory.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // This picks the same screen type that the title choice in requestData implies.
        if (pos == 1) {
            intent = new Intent(mContext, com.selmenix.rrcollege.ui.activity.ExerciseActivity.class);
        } else {
            intent = new Intent(mContext, com.selmenix.rrcollege.ui.activity.ExerciseMutilChoiceActivity.class);
        }
        Bundle bundle = new Bundle();
        // The tapped entity is passed as a Serializable. Its position is saved under EXAMPLE_POS
        // next to the EXAMPLE_LIST JSON stored on load.
        bundle.putSerializable("EXAMPLE_ENTITY", dataList.get(position));
        preferences.edit().putInt("EXAMPLE_POS", position).commit();
        intent.putExtras(bundle);
        // This request code is the one onActivityResult checks for a reload.
        startActivityForResult(intent, IntentCode.TO_EXERCISE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, triggers the reload. This resets the title and
        // reruns both requests, replacing the adapter and the stored EXAMPLE_LIST.
        if (requestCode == IntentCode.TO_EXERCISE_CODE) {
            requestData();
        }
    }
}
