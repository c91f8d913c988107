/*
 * Lists the user's exam grades. initData styles the list and starts a form-encoded post that
 * carries only the user uuid, with no token and no JSON body. A "1" reply fills the list; every
 * other code shows the empty view with its tip.
 */
package com.selmenix.rrcollege.ui.fragment;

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
import com.selmenix.rrcollege.adapter.ExamResultsListAdapter;
import com.selmenix.rrcollege.model.ExamResultModel;
import com.selmenix.rrcollege.ui.fragment.base.BaseFragment;
import com.selmenix.rrcollege.utils.JSONHelper;

import okhttp3.Call;

public class ExamResultsFragment extends BaseFragment {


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
        lvOrder.setDividerHeight(10);
        getExamResult();
    }

    private void getExamResult() {
        OkHttpUtils.post()
                .url(InterfaceUrl.FIND_GRADE)
                .addParams("user_Uuid",mActivity.login.getBody().getUser_Uuid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            ExamResultModel model = JSONHelper.fromJSONObject(response, ExamResultModel.class);
                            if(model.getCode().equals("1")){
                                lvOrder.setAdapter(new ExamResultsListAdapter(mContext,model.getBody()));
                            }else {
                                // Covers "0", "99" and any unknown code alike; this fragment
                                // triggers no re-login.
                                nullPager.setVisibility(View.VISIBLE);
                                // The tip text is only set on this path, since initData does not
                                // set it.
                                tvTip.setText("暂无考试成绩");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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


    public static ExamResultsFragment getInstance(){
        return new ExamResultsFragment();
    }
}
