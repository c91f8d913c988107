/*
 * Lists the user's appointment records. initData only styles the list and sets the tip text.
 * initOperation sends the request, and only when the activity reports a login, because the body
 * needs the login token and user uuid. The reply's code picks the outcome: "1" fills the list from
 * the body, "0" reveals the empty view, "99" sends the user back to login, and any other code
 * changes nothing.
 */
package com.selmenix.rrcollege.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.ExamOrderListAdapter;
import com.selmenix.rrcollege.entity.postEntity.PostAppointRecordEntity;
import com.selmenix.rrcollege.model.AppointRecordModel;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.fragment.base.BaseFragment;
import com.selmenix.rrcollege.utils.JSONHelper;

import okhttp3.Call;
import okhttp3.MediaType;

public class ExamOrderFragment extends BaseFragment {

    @BindView(R.id.lv_order)
    ListView lvOrder;
    @BindView(R.id.null_pager)
    LinearLayout nullPager;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    public View initContentView() {
        return inflater.inflate(R.layout.fragment_exam_order_layout,null);
    }

    @Override
    public void initData() {
        lvOrder.setDivider(new ColorDrawable(Color.parseColor("#F2F2F2")));
        // setDividerHeight takes pixels, so the gap between records is 10 px whatever the screen
        // density.
        lvOrder.setDividerHeight(10);
        // Set before any request, so the tip is ready whenever a "0" reply makes nullPager
        // visible.
        tvTip.setText("暂无预约记录");
    }

    @Override
    public void initOperation() {
        // Without a login nothing is requested, and this code shows neither the list nor the empty
        // view.
        if(mActivity.isLogin()){
            requestFindAppoint();
        }
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    public static ExamOrderFragment getInstance(){
        return new ExamOrderFragment();
    }

    private void requestFindAppoint() {
        OkHttpUtils.postString()
                .url(InterfaceUrl.FIND_APPIONT)
                .content(JSONHelper.toJSONString(new PostAppointRecordEntity(mActivity.login.getBody().getToken(),mActivity.login.getBody().getUser_Uuid(),1)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        AppointRecordModel model = JSONHelper.fromJSONObject(response, AppointRecordModel.class);
                        if(model.getCode().equals("99")){
                            alert(R.string.your_acount_login_other_place);
                            mActivity.appManager.finishAllActivity();
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }else if(model.getCode().equals("1")){
                            // The whole body goes to ExamOrderListAdapter, and nullPager stays
                            // hidden on this path.
                            lvOrder.setAdapter(new ExamOrderListAdapter(mContext,model.getBody()));
                        }else if(model.getCode().equals("0")){
                            nullPager.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
