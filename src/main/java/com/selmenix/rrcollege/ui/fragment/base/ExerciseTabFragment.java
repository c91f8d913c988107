/*
 * Builds the practice tab: a banner of three local images, header links, and a two-row list
 * summarizing progress on the single- and multiple-choice sets fetched from the server.
 * requestData resets the row data and starts a chain: requestListData(1) for single choice, then,
 * after it succeeds, requestListDataSecond(0) for multiple choice, which sets the adapter. This
 * keeps the rows in that order. Tapping a row opens ExerciseListActivity with the matching type
 * value, and returning with that request code runs the chain again. The header links open the
 * wrong-exercise and history screens.
 */
package com.selmenix.rrcollege.ui.fragment.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.IntentCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.ExerciseListAdapterone;
import com.selmenix.rrcollege.entity.ExerciseEntity;
import com.selmenix.rrcollege.entity.postEntity.PostAllQuestionEntity;
import com.selmenix.rrcollege.model.AllQuestionModel;
import com.selmenix.rrcollege.ui.activity.ExerciseHistoryActivity;
import com.selmenix.rrcollege.ui.activity.ExerciseListActivity;
import com.selmenix.rrcollege.ui.activity.WrongExerciseActivity;
import com.selmenix.rrcollege.utils.JSONHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ExerciseTabFragment extends BaseFragment implements XBanner.XBannerAdapter,View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_data_report)
    LinearLayout llDataReport;
    @BindView(R.id.ll_wrong_exercise)
    LinearLayout llWrongExercise;
    @BindView(R.id.Xbanner)
    XBanner Xbanner;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.lv)
    ListView lv;
    private List<Integer> imgesUrl;
    /**
     * Row labels: index 0 is single choice and index 1 is multiple choice.
     */
    private List titleList;//数据
    /**
     * Gets one summary per successful response; the adapter is created only after the second one
     * is added.
     */
    private  List<ExerciseEntity> list;
    private ExerciseListAdapterone listAdapter;
    @Override
    public View initContentView() {
        return inflater.inflate(R.layout.fragment_exercise_tab,null);
    }

    @Override
    public void initData() {
        imgesUrl = new LinkedList<>();
        imgesUrl.add(R.mipmap.ic_banner_one);
        imgesUrl.add(R.mipmap.ic_banner_two);
        imgesUrl.add(R.mipmap.ic_banner_three);
        requestData();
    }

    private void requestData() {
        // Fresh lists on every call keep a reload from appending to the previous rows.
        titleList = new ArrayList<>();
        titleList.add("单选题");
        titleList.add("多选题");
        list = new ArrayList<>();
        // The server type 1 is paired here with the single-choice label at titleList index 0.
        requestListData(1);
    }

    /**
     * Posts the token, user uuid and type value. A code equal to the NINETY_NINE string sends the
     * user back to login, and code "1" builds the single-choice row.
     */
    private void requestListData(final int pos) {
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.FIND_ALL_QUESTION)
                .content(JSONHelper.toJSONString(new PostAllQuestionEntity(mActivity.login.getBody().getToken(), mActivity.login.getBody().getUser_Uuid(), pos)))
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
                            if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
                                alert(R.string.your_acount_login_other_place);
                                mActivity.appManager.finishAllAndToLoginActivity(mContext);
                            } else if (model.getCode().equals("1")) {
                                // count is the number of sets whose getCount() is above zero.
                                // Example: five sets, three of them started, give a second
                                // argument of 3 / 2 = 1.5 and the text "已完成3套/共5套".
                                float count = 0;
                                for (int i = 0; i < model.getBody().size(); i++) {
                                    if (model.getBody().get(i).getCount() > 0) {
                                        count++;
                                    }
                                    // The row is added inside the loop on its last index, so an
                                    // empty body adds no row and never starts the second request.
                                    if (i == (model.getBody().size() - 1)) {
                                        list.add(new ExerciseEntity(titleList.get(0).toString(), count / 2, "已完成" + (int) count + "套/共" + model.getBody().size() + "套"));
                                        // Starting the second request only here keeps the
                                        // single-choice row ahead of the multiple-choice row.
                                        requestListDataSecond(0);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A parse or network-model error is only printed and ends the chain
                            // without a list adapter.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as requestListData, but it labels the row with titleList index 1 and then shows
     * both rows.
     */
    private void requestListDataSecond(final int pos) {
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.FIND_ALL_QUESTION)
                .content(JSONHelper.toJSONString(new PostAllQuestionEntity(mActivity.login.getBody().getToken(), mActivity.login.getBody().getUser_Uuid(), pos)))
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
                            if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
                                alert(R.string.your_acount_login_other_place);
                                mActivity.appManager.finishAllAndToLoginActivity(mContext);
                            } else if (model.getCode().equals("1")) {
                                float count = 0;
                                for (int i = 0; i < model.getBody().size(); i++) {
                                    if (model.getBody().get(i).getCount() > 0) {
                                        count++;
                                    }
                                    if (i == (model.getBody().size() - 1)) {
                                        list.add(new ExerciseEntity(titleList.get(1).toString(), count / 2, "已完成" + (int) count + "套/共" + model.getBody().size() + "套"));
                                        // A new adapter over the shared list is set on each
                                        // reload.
                                        listAdapter = new ExerciseListAdapterone(mContext, list);
                                        lv.setAdapter(listAdapter);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void initOperation() {
        title.setText("我的练习");
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(this);
        llDataReport.setOnClickListener(this);
        llWrongExercise.setOnClickListener(this);
        // Uses the image list that initData filled.
        Xbanner.setData(imgesUrl, null);
        Xbanner.setmAdapter(this);
        lv.setOnItemClickListener(this);
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        Glide.with(this).load(imgesUrl.get(position)).into(((ImageView) view));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_data_report:
                // Data report only shows a placeholder alert.
                alert(R.string.wait_developing);
            break;
            case R.id.ll_wrong_exercise:
                startActivity(new Intent(mContext,WrongExerciseActivity.class));
            break;
            case R.id.menu:
                startActivity(new Intent(mContext, ExerciseHistoryActivity.class));
            break;
            default:
                break;
        }
    }
    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, final long id) {
        //单选题
        if (position == 0) {
            // Row 0 opens type 1 and any other row opens type 0, the same values the summary
            // requests use for each row.
            startToJump(1);
        } else {//多选题
            startToJump(0);
        }
    }

    private void startToJump(int pos) {
        Intent intent = new Intent(mContext, ExerciseListActivity.class);//将pos也带进去
        intent.putExtra("POS", pos);
        // This request code causes the summaries to be reloaded when the list screen returns.
        startActivityForResult(intent, IntentCode.TO_EXAMPLE_LIST_CODE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentCode.TO_EXAMPLE_LIST_CODE) {
            // resultCode is not checked, so any return from the list screen reloads both
            // summaries.
            requestData();
        }
    }
}
