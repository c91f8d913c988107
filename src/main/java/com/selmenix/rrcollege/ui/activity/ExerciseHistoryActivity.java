/*
 * Loads the signed-in user's exercise history from the server into a list, and opens a tapped
 * entry in the exercise screen that matches its type. requestData runs from initOperate and posts
 * the session token and user id as JSON. Its callback handles three cases: a forced logout,
 * filling the shared `list` field and the adapter, or showing the empty page. onItemClick reads
 * that same `list` by the tapped position. Taps can therefore only open anything after a
 * successful response.
 */
package com.selmenix.rrcollege.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.ExerciseHistoryListAdapter;
import com.selmenix.rrcollege.entity.ExampleHistoryListEntity;
import com.selmenix.rrcollege.entity.postEntity.RequestHistoryEntity;
import com.selmenix.rrcollege.model.ExampleHistoryModel;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.JSONHelper;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 练习历史
 *
 */

public class ExerciseHistoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_history)
    ListView lvHistory;
    @BindView(R.id.null_pager)
    LinearLayout nullPager;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * History rows from the last response with code "1"; null until then. The adapter is built
     * from this same list, so a tapped position indexes the matching row.
     */
    private List<ExampleHistoryListEntity> list;
    /**
     * Sent as the IS_UN_DO extra on every item click; nothing in this class changes it, so the
     * target screens receive true.
     */
    private boolean isUnDo = true;
    private String exampleId = "";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exercise_history_layout);
    }

    @Override
    protected void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText("练习历史");
        lvHistory.setOnItemClickListener(this);
    }

    @Override
    protected void initOperate() {
        requestData();
    }

    private void requestData() {

        String url = InterfaceUrl.Example_History;
        // The request is asynchronous: requestData returns at once, and the list and adapter are
        // only set later inside onResponse.
        OkHttpUtils
                .postString()
                .url(url)
                .content(JSONHelper.toJSONString(new RequestHistoryEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), 0, 1, 100)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure only shows an alert; the list gets no adapter and the
                        // empty page stays hidden.
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            ExampleHistoryModel model = JSONHelper.fromJSONObject(s, ExampleHistoryModel.class);
                            // Code "99" means the session was taken over elsewhere: every activity
                            // is finished and the login screen is started in their place.
                            if (model.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (model.getCode().equals("1")) {
                                list = model.getBody().getList();
                                lvHistory.setAdapter(new ExerciseHistoryListAdapter(mContext, list));
                            } else {
                                // Any code other than "99" or "1" shows the empty page with a tip
                                // instead of the list.
                                nullPager.setVisibility(View.VISIBLE);
                                tvTip.setText("暂无练习历史记录");
                            }
                        } catch (Exception e) {
                            // A parse failure or a missing code lands here and is only printed, so
                            // the screen stays blank without the empty page.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is given this listener, so any click here closes the screen.
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if ((list != null || list.size() > 0)) {
            ExampleHistoryListEntity entity = list.get(position);
            // Type 1 opens ExerciseActivity and type 0 opens ExerciseMutilChoiceActivity; any
            // other type does nothing. For example, an entity with id 42 and type 0 opens the
            // multiple-choice screen with EXAMPLE_ID "42" and IS_HISTORY true.
            if (entity.getExampleE_Type() == 1) {
                intent.putExtra("IS_HISTORY", true);
                intent.setClass(mContext, com.selmenix.rrcollege.ui.activity.ExerciseActivity.class);
                intent.putExtra("EXAMPLE_ID", String.valueOf(entity.getExampleE_Id()));
                intent.putExtra("IS_UN_DO", isUnDo);
                startActivity(intent);
            } else if (entity.getExampleE_Type() == 0) {
                intent.putExtra("IS_HISTORY", true);
                intent.setClass(mContext, com.selmenix.rrcollege.ui.activity.ExerciseMutilChoiceActivity.class);
                intent.putExtra("EXAMPLE_ID", String.valueOf(entity.getExampleE_Id()));
                intent.putExtra("IS_UN_DO", isUnDo);
                startActivity(intent);
            }
        }
    }
}
