/*
 * Shows two practice rows, single-choice and multiple-choice, labelled with mistake counts fetched
 * from the server. requestExampleNumber posts the user's token and id and, on success, stores both
 * counts and rebuilds the row labels and adapter. Tapping a row opens the matching practice screen
 * only when its count is above zero. Returning from that screen clears the labels and fetches the
 * counts again.
 */
package com.selmenix.rrcollege.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.config.IntentCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.ExerciseListAdapter;
import com.selmenix.rrcollege.entity.postEntity.PostUuid;
import com.selmenix.rrcollege.model.MistakeCountModel;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.JSONHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class WrongExerciseActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_exercise)
    ListView lvExercise;
    /**
     * Row labels; index 0 is the single-choice row and index 1 the multiple-choice row, matching
     * the positions tested in onItemClick.
     */
    private List titleList;
    private ExerciseListAdapter listAdapter;
    /**
     * Counts kept as strings from the server; they stay empty until a successful response, and
     * parsing an empty value throws NumberFormatException, which onItemClick catches.
     */
    private String mutilNumber="";
    private String singleNumber="";
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_wrong_exercise_layout);
    }

    @Override
    protected void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText("错题练习");
        titleList=new ArrayList();
        requestExampleNumber();
    }
    /**
     * Sends the token and user uuid as a JSON body; the result only affects the screen through the
     * callback below.
     */
    private void requestExampleNumber(){
        OkHttpUtils.postString()
                .url(InterfaceUrl.FIND_MISTAKES_COUNT)
                .content(JSONHelper.toJSONString(new PostUuid(login.getBody().getToken(),login.getBody().getUser_Uuid())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network failure the user sees an alert, and the counts and rows
                        // keep their previous values.
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        // Any exception while parsing or reading the response is printed and
                        // ignored, leaving the list as it was.
                        try {
                            MistakeCountModel mistakeCountModel= JSONHelper.fromJSONObject(response,MistakeCountModel.class);
                            // A response code equal to the NINETY_NINE string resource means the
                            // login is no longer valid: every activity is finished and the login
                            // screen is opened.
                            if(mistakeCountModel.getCode().equals(getString(R.string.NINETY_NINE))){
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext,LoginActivity.class));
                            }else if(mistakeCountModel.getCode().equals("1")){
                                singleNumber=mistakeCountModel.getBody().getType_one();
                                mutilNumber=mistakeCountModel.getBody().getType_zero();
                                // A count of 5 gives the label "舟山食品安全(共5道单选题)"; labels are
                                // appended, so the list must be empty beforehand to keep exactly
                                // two rows.
                                titleList.add("舟山食品安全(共"+mistakeCountModel.getBody().getType_one()+"道单选题)");
                                titleList.add("舟山食品安全(共"+mistakeCountModel.getBody().getType_zero()+"道多选题)");
                                listAdapter=new ExerciseListAdapter(mContext,titleList,"进入练习>");
                                lvExercise.setAdapter(listAdapter);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }
    @Override
    protected void initOperate() {
        // An adapter over the still-empty list is set here so the ListView has one before the
        // response arrives; a successful response replaces it.
        listAdapter=new ExerciseListAdapter(mContext,titleList,"进入练习>");
        lvExercise.setAdapter(listAdapter);
        lvExercise.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // With singleNumber "3" the single-choice screen opens; with "0" only a notice is
            // shown.
            if (position == 0) {
                // Opens the exercise only when at least one mistake is recorded; the request code
                // triggers a refresh in onActivityResult.
                if (Integer.valueOf(singleNumber)>0) {
                    Intent intent = new Intent(mContext, WrongSingleExerciseActivity.class);
                    // SINGLE and MUTIL pass the exercise type to the practice screens.
                    intent.putExtra("WRONG_EXERCISE_TYPE", FlagCode.SINGLE);
                    startActivityForResult(intent, IntentCode.TO_WRONG_EXERCISE_CODE);
                }else {
                    alert("暂无单选错题");
                }
            } else if(position == 1) {
                // Same check for the multiple-choice row, using the type_zero count.
                if (Integer.valueOf(mutilNumber)>0) {
                    Intent intent = new Intent(mContext, WrongMutilExerciseActivity.class);
                    intent.putExtra("WRONG_EXERCISE_TYPE", FlagCode.MUTIL);
                    startActivityForResult(intent, IntentCode.TO_WRONG_EXERCISE_CODE);
                }else {
                    alert("暂无多选错题");
                }
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refresh the mistake counts after returning from an exercise
        if(requestCode==IntentCode.TO_WRONG_EXERCISE_CODE){
            // Clearing first makes the new response's two labels replace the old ones instead of
            // being appended after them.
            titleList.clear();
            requestExampleNumber();
        }
    }
}
