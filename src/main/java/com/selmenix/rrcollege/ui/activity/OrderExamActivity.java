/*
 * Loads the exams the logged-in user may book, lets the user pick one in a wheel picker, shows
 * that exam's details and posts a booking for it. findAppiontData fills datalist from the server
 * and mirrors it into courseList as picker labels, so an index chosen in the picker selects the
 * same entry in datalist. Picking stores that entry's paper and test ids in paperId and testid,
 * which requestOrder sends. The confirm button posts the booking and keeps a loading dialog in
 * mDialog that the request callbacks dismiss. checkIsAllowOrderOne and checkIsAllowOrderTwo form a
 * chain that totals answered practice questions in count across two queries and books only when
 * that total is exactly 20.
 */
package com.selmenix.rrcollege.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.entity.AddressEntity;
import com.selmenix.rrcollege.entity.AppointListEntity;
import com.selmenix.rrcollege.entity.postEntity.OrderExamEntity;
import com.selmenix.rrcollege.entity.postEntity.PostAllQuestionEntity;
import com.selmenix.rrcollege.entity.postEntity.PostUuid;
import com.selmenix.rrcollege.model.AllQuestionModel;
import com.selmenix.rrcollege.model.FindAppointListModel;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.LoadingDialog;
import com.selmenix.rrcollege.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 预约考试
 */
public class OrderExamActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_course_select)
    TextView tvCourseSelect;
    @BindView(R.id.ll_exam_info)
    LinearLayout llExamInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @BindView(R.id.btn_confirm_order)
    Button btnConfirmOrder;
    /**
     * Built once in initCourseOptionPicker and opened only while datalist has entries.
     */
    private OptionsPickerView pvCourseOptions;
    /**
     * Picker labels, one per datalist entry in the same order; handed to the picker while still
     * empty and filled later by setCourseData.
     */
    private ArrayList<AddressEntity> courseList = new ArrayList<>();
    /**
     * Bookable exams; replaced by the server body in findAppiontData, and its indexes line up with
     * courseList.
     */
    private List<AppointListEntity> datalist;
    /**
     * paperId and testid come from the selected datalist entry, or from the first entry after
     * loading, and are the ids requestOrder posts; both stay 0 until one of those happens.
     */
    private int paperId;
    private int testid;


    /**
     * Reset to 0 on each confirm click, then added to by both practice-check callbacks.
     */
    private int count;//已做过练习的题目个数
    /**
     * Loading dialog shared by the request callbacks, which check it for null before dismissing.
     */
    private Dialog mDialog = null;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_order_exam_layout);
    }

    @Override
    protected void initData() {
        // Starts empty so the click checks have a list to test before the server answers.
        datalist = new ArrayList<>();
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.order_exam);
        // The picker is built before the load starts, so the list that setCourseData fills is the
        // one the picker already holds.
        initCourseOptionPicker();
        findAppiontData();
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        tvCourseSelect.setOnClickListener(this);
        btnConfirmOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_course_select:
                // Nothing opens while no exams are loaded.
                if (datalist != null && datalist.size() > 0)
                    pvCourseOptions.show();
                break;
            case R.id.btn_confirm_order:
                // count must start at zero because the practice-check callbacks only ever add to
                // it.
                count = 0;
                if (datalist != null && datalist.size() > 0) {
                    // The course text is set by the first loaded exam or by a picker selection, so
                    // empty text means no exam is chosen.
                    if (tvCourseSelect.getText().toString().length() > 0) {
                        // The booking is posted directly; the loading dialog is created right
                        // after and kept in mDialog for the callbacks to dismiss.
                        requestOrder();
                        mDialog = LoadingDialog.createLoadingDialog(this, "加载中");
                    } else {
                        alert("请选择你要预约的考试");
                    }
                } else {
                    alert("没有可预约的考试");
                }
                break;
        }
    }

    private void initCourseOptionPicker() {//条件选择器初始化
        pvCourseOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the first-column index; because courseList was built from datalist
                // in order, it also picks the matching datalist entry.
                if (courseList.size() > 0) {
                    String tx = courseList.get(options1).getPickerViewText();
                    llExamInfo.setVisibility(View.VISIBLE);
                    try {
                        // A null entry leaves the ids and texts as they were; an out-of-range
                        // index throws and is caught below.
                        if (datalist == null || datalist.get(options1) == null) {

                        } else {
                            paperId = datalist.get(options1).getPaper_Id();
                            testid = datalist.get(options1).getTest_Id();
                            tvCourseSelect.setText(tx);
                            tvAddress.setText("考试地点：" + datalist.get(options1).getTestAdd_Name());
                            // The stored duration is divided by 60 before the minutes suffix is
                            // appended.
                            tvDuration.setText("考试时长：" + datalist.get(options1).getPaper_ExperiTime() / 60 + "分钟");
                            // The start and stop stamps are each formatted by TimeUtil.stampToDate
                            // and joined with 至 into one range.
                            String time = TimeUtil.stampToDate(datalist.get(options1).getPaper_StartTime()) + "至"
                                    + TimeUtil.stampToDate(datalist.get(options1).getPaper_StopTime());
                            tvTime.setText("考试时间：" + time);
                            tvPeopleNumber.setText("考试人数：" + datalist.get(options1).getPaper_StuNum());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    alert("没有可预约的考试");
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ImageView tvFinish = (ImageView) v.findViewById(R.id.iv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel position to onOptionsSelect above
                        // before the picker closes; the cancel icon closes without doing that.
                        pvCourseOptions.returnData();
                        pvCourseOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCourseOptions.dismiss();
                    }
                });
            }
        }).build();
        pvCourseOptions.setPicker(courseList);//添加数据源
    }


    private void setCourseData(List<AppointListEntity> list) {
        // Appends one label per exam, numbered by its index, without clearing courseList first, so
        // a second call would add duplicates.
        for (int i = 0; i < list.size(); i++) {
            courseList.add(new AddressEntity(i, list.get(i).getPaper_Name()));
        }
        String str_item = "";
        for (int i = 0; i < courseList.size(); i++) {
            // Any label whose getCardNo text is longer than 10 characters is cut to its first 10
            // plus "...", e.g. a 15-character text becomes 13 characters.
            if (courseList.get(i).getCardNo().length() > 10) {
                str_item = courseList.get(i).getCardNo().substring(0, 10) + "...";
                courseList.get(i).setCardNo(str_item);
            }
        }
    }

    private void findAppiontData() {
        // Posts the token and user uuid as JSON. On code "1" the body replaces datalist, the first
        // exam is preselected in the course text and ids while the details panel stays hidden
        // until a picker selection, and the labels are built. Other codes change nothing, and a
        // parse failure shows the network error.
        try {
            OkHttpUtils.postString()
                    .url(InterfaceUrl.FIND_APPOINT_LIST)
                    .content(JSONHelper.toJSONString(new PostUuid(login.getBody().getToken(), login.getBody().getUser_Uuid())))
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
                                FindAppointListModel model = JSONHelper.fromJSONObject(s, FindAppointListModel.class);
                                if (model.getCode().equals("1")) {
                                    datalist = model.getBody();
                                    if (datalist.size() > 0) {
                                        tvCourseSelect.setText(datalist.get(0).getPaper_Name());
                                        paperId = datalist.get(0).getPaper_Id();
                                        testid = datalist.get(0).getTest_Id();
                                    }
                                    setCourseData(model.getBody());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                alert(R.string.err_network);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkIsAllowOrderOne() {
        // Requests the question list with flag 1 and counts entries whose getCount is at least 1,
        // then runs checkIsAllowOrderTwo for the flag-0 list. A code equal to the NINETY_NINE
        // string ends the session: every activity is finished and login opens.
        OkHttpUtils.postString()
                .url(InterfaceUrl.FIND_ALL_QUESTION)
                .content(JSONHelper.toJSONString(new PostAllQuestionEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), 1)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                        if (mDialog != null)
                            mDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            AllQuestionModel allQuestionModel = JSONHelper.fromJSONObject(s, AllQuestionModel.class);
                            if (allQuestionModel.getCode().equals(getString(R.string.NINETY_NINE))) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                                if (mDialog != null)
                                    mDialog.dismiss();
                            } else if (allQuestionModel.getCode().equals("1")) {
                                for (int i = 0; i < allQuestionModel.getBody().size(); i++) {
                                    if (allQuestionModel.getBody().get(i).getCount() >= 1) {
                                        count++;
                                    }
                                }
                                // The second query continues the same count, so it is not reset
                                // here.
                                checkIsAllowOrderTwo();
                            } else {
                                if (mDialog != null)
                                    mDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void checkIsAllowOrderTwo() {
        OkHttpUtils.postString()
                .url(InterfaceUrl.FIND_ALL_QUESTION)
                .content(JSONHelper.toJSONString(new PostAllQuestionEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), 0)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                        if (mDialog != null)
                            mDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            AllQuestionModel allQuestionModel = JSONHelper.fromJSONObject(s, AllQuestionModel.class);
                            if (allQuestionModel.getCode().equals(getString(R.string.NINETY_NINE))) {
                                if (mDialog != null)
                                    mDialog.dismiss();
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (allQuestionModel.getCode().equals("1")) {
                                for (int i = 0; i < allQuestionModel.getBody().size(); i++) {
                                    if (allQuestionModel.getBody().get(i).getCount() >= 1) {
                                        count++;
                                    }
                                }

                                // Booking goes ahead only when both queries together give exactly
                                // 20, e.g. 12 from the first and 8 from the second; a total of 19
                                // or 21 shows the alert instead.
                                if (count == 20) {
                                    requestOrder();
                                } else {
                                    if (mDialog != null)
                                        mDialog.dismiss();
                                    alert("所有练习题做完后，才能预约考试");
                                }
                            } else {
                                if (mDialog != null)
                                    mDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void requestOrder() {
        // Posts the token, user uuid, paperId, three fixed 1 values and testid as JSON.
        OkHttpUtils.postString()
                .url(InterfaceUrl.ORDER_EXAM)
                .content(JSONHelper.toJSONString(new OrderExamEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), paperId, 1, 1, 1, testid)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        alert(R.string.err_network);
                        if (mDialog != null)
                            mDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        // The dialog is closed before parsing, so it goes away even if the
                        // response cannot be read.
                        if (mDialog != null)
                            mDialog.dismiss();
                        try {
                            FlagModel flagmodel = JSONHelper.fromJSONObject(s, FlagModel.class);
                            // The server's message is shown whatever the code; only code "1"
                            // closes the screen.
                            alert(flagmodel.getMsg());
                            if (flagmodel.getCode().equals("1")) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
