/*
 * Shows one saved question read-only. getInstance packs a CollectlistEntity into the arguments,
 * and initData reads it back and posts its question id, with the login token and user uuid, as
 * JSON to the single-question endpoint. A "1" reply fills the title with the styled stem and the
 * list with the answer options; a "99" reply ends the session and opens the login screen instead.
 */
package com.selmenix.rrcollege.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.CollectExerciseOptionListAdapter;
import com.selmenix.rrcollege.entity.CollectlistEntity;
import com.selmenix.rrcollege.entity.postEntity.PostQuestionId;
import com.selmenix.rrcollege.model.SingleQuestionModel;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.fragment.base.BaseFragment;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.TextUtil;

import okhttp3.Call;
import okhttp3.MediaType;

public class CollectExerciseFragment extends BaseFragment {

    @BindView(R.id.lv_option)
    ListView lvOption;
    @BindView(R.id.title)
    TextView title;
    /**
     * Set only in initData from the arguments and null until then, so the request must not run
     * earlier.
     */
    private CollectlistEntity collectlistEntity=null;

    @Override
    public View initContentView() {
        return inflater.inflate(R.layout.fragment_collect_exercise_layout,null);
    }

    @Override
    public void initData() {
        // The key must match the one getInstance writes; a fragment built without getInstance has
        // no arguments and fails here.
        collectlistEntity= (CollectlistEntity) getArguments().getSerializable("CollectlistEntity");
        requestExerciseData();
        // Runs right after the request starts and before its asynchronous reply, so the size is
        // already on the title when the styled text arrives.
        title.setTextSize(utils.getContentSize());
    }

    private void requestExerciseData() {
        OkHttpUtils.postString()
                .url(InterfaceUrl.FIND_SINGLE_QUESTION)
                .content(JSONHelper.toJSONString(new PostQuestionId(mActivity.login.getBody().getToken(),mActivity.login.getBody().getUser_Uuid(),collectlistEntity.getQuestion_Id())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        SingleQuestionModel model = JSONHelper.fromJSONObject(response, SingleQuestionModel.class);
                        // "99" means the account was signed in elsewhere: alert, close every
                        // activity through the app manager, then launch LoginActivity. Any code
                        // other than "99" and "1" leaves the view empty.
                        if(model.getCode().equals("99")){
                            alert(R.string.your_acount_login_other_place);
                            mActivity.appManager.finishAllActivity();
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }else if(model.getCode().equals("1")){
                            lvOption.setAdapter(new CollectExerciseOptionListAdapter(mContext,model.getBody().getAnswers()));
                            // TextUtil.getTextStyle builds the title from the question type and
                            // stem, with the fixed argument 1 passed as is.
                            title.setText(TextUtil.getTextStyle(model.getBody().getQuestion_Type(),1,model.getBody().getQuestion_Stem(),mActivity));
                        }
                    }
                });
    }

    @Override
    public void initOperation() {

    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    public static CollectExerciseFragment getInstance(CollectlistEntity collectlistEntity){
        // Callers should build the fragment here, because initData expects the entity under the
        // "CollectlistEntity" key.
        CollectExerciseFragment fragment=new CollectExerciseFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("CollectlistEntity",collectlistEntity);
        fragment.setArguments(bundle);
        return fragment;
    }
}
