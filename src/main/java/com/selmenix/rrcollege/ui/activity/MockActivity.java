/*
 * Mock exam screen. It posts the saved token and user id to the history URL and lists the past
 * attempts through HistoryAdapter. The start button opens the exam screen, and returning from it
 * with that request code reloads the history. A reply code matching the NINETY_NINE string closes
 * every activity and sends the user to login. Code "1" fills the list, and the loading dialog is
 * dismissed on every path.
 */
package com.selmenix.rrcollege.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.IntentCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.MockHistoryEntity;
import com.selmenix.rrcollege.entity.postEntity.PostMockHistoryEntity;
import com.selmenix.rrcollege.model.MockHistoryModel;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.LoadingDialog;
import com.selmenix.rrcollege.utils.TimeUtil;
import com.selmenix.rrcollege.widget.NoScrollListView;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class MockActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.lv_history)
    NoScrollListView lvHistory;

    private Dialog mDialog;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_mock_layout);
    }

    @Override
    protected void initData() {
        // Created once here and reused by every reload; each callback checks for null before
        // dismissing it.
        mDialog = LoadingDialog.createLoadingDialog(this, "加载中");
        back.setVisibility(View.VISIBLE);
        title.setText("模拟考试");
        requestHistoryData();
    }

    private void requestHistoryData() {
        // The body is JSON built from PostMockHistoryEntity and sent with an explicit UTF-8 JSON
        // media type, not as form parameters.
        OkHttpUtils
                .postString()
                .url(InterfaceUrl.PRACTEST_HISTORY_LIST)
                .content(JSONHelper.toJSONString(new PostMockHistoryEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), 1, 100)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            MockHistoryModel model = JSONHelper.fromJSONObject(response, MockHistoryModel.class);
                            // A match finishes every activity and returns to login.
                            if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (model.getCode().equals("1")) {
                                lvHistory.setAdapter(new HistoryAdapter(mContext, model.getBody().getList()));
                            }

                            if (mDialog != null) {
                                mDialog.dismiss();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            alert(R.string.err_network);
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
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
        btnStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_start:
                // The request code marks the exam screen, so coming back from it reloads the
                // history whatever the result.
                startActivityForResult(new Intent(mContext, MockExamActivity.class), IntentCode.TO_MOCK_EXAM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matching the request code reloads the history for any result code or data.
        if (requestCode == IntentCode.TO_MOCK_EXAM) {
            requestHistoryData();
        }
    }

    /**
     * Binds MockHistoryListEntity items; the list is raw, so each item is cast in buildData.
     */
    private class HistoryAdapter extends BaseMyAdapter {

        public HistoryAdapter(Context context, List dataList) {
            super(context, dataList);
        }

        @Override
        protected View createCellView() {
            // Inflated without a parent, so layout parameters of the row's root are not applied
            // from a parent.
            return mInflater.inflate(R.layout.adapter_mock_history_layout, null);
        }

        @Override
        public BusinessHolder createCellHolder(View cellView) {
            HistoryHolder holder = new HistoryHolder();
            holder.mark = (ImageView) cellView.findViewById(R.id.iv_mark);
            holder.name = (TextView) cellView.findViewById(R.id.tv_name);
            holder.time = (TextView) cellView.findViewById(R.id.tv_time);
            return holder;
        }

        @Override
        protected View buildData(int position, View cellView, BusinessHolder cellHolder) {
            HistoryHolder holder = (HistoryHolder) cellHolder;

            MockHistoryEntity.MockHistoryListEntity entity = (MockHistoryEntity.MockHistoryListEntity) dataList.get(position);

            holder.name.setText(entity.getPractest_Detail());
            holder.time.setText(TimeUtil.stampToDate(entity.getPractest_AddTime()));
            // Status 0 always shows the fail mark. Otherwise the grade must be strictly above 60,
            // so 61 passes and 60 does not.
            if (entity.getPractest_Status() == 0) {
                holder.mark.setImageResource(R.mipmap.ic_un_pass);
            } else {
                if (entity.getPractest_Grade() > 60) {
                    holder.mark.setImageResource(R.mipmap.ic_pass);
                } else {
                    holder.mark.setImageResource(R.mipmap.ic_un_pass);
                }
            }
            return null;
        }

        /**
         * Holds the three row views found once in createCellHolder, so buildData does not look
         * them up again.
         */
        class HistoryHolder extends BusinessHolder {
            private ImageView mark;
            private TextView name;
            private TextView time;
        }
    }

}
