/*
 * Pages through the user's favourited exercises in a ViewPager, one page per CollectlistEntity,
 * starting at the index in the POS extra. Previous/next buttons move between pages, a counter
 * shows the page number against the total, and a star icon adds the current item to the favourites
 * on the server or removes it. The code indexes the list field and the flag list collectList by
 * the same position. pos, kept current by onPageSelected, picks the entry that the buttons, the
 * star and the network callbacks act on. Pressing back returns to the caller only the entries
 * still flagged, plus IS_REFRESH.
 */
package com.selmenix.rrcollege.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.TabAdpater.CollectTabAdapter;
import com.selmenix.rrcollege.entity.CollectCheckEntity;
import com.selmenix.rrcollege.entity.CollectlistEntity;
import com.selmenix.rrcollege.entity.postEntity.PostDelCollectEntity;
import com.selmenix.rrcollege.entity.postEntity.PostIsCollectEntity;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.model.IsCollectModel;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.ArrayUtil;
import com.selmenix.rrcollege.utils.JSONHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class CollectExerciseActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Last Collection_Id returned by the add request; it is also copied into the matching list
     * entry so a later delete can send it.
     */
    private int collectId;
    /**
     * Start page from the POS extra, 0 when the extra is absent.
     */
    private int currentPos;
    /**
     * Entries received from the caller; the pager adapter shows them in this order.
     */
    private List<CollectlistEntity> list;
    /**
     * Index of the page now shown; the toggle, the buttons and both response handlers read it.
     */
    private int pos;
    /**
     * Collected flag per position; getCurrentList and onPageSelected index it with list positions,
     * so it needs one entry per list item.
     */
    private List<CollectCheckEntity> collectList;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.vp_collect)
    ViewPager vpCollect;
    @BindView(R.id.tv_exercise_number)
    TextView tvExerciseNumber;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.btn_before)
    Button btnBefore;
    @BindView(R.id.btn_behind)
    Button btnBehind;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_collect_exercise_layout);
    }

    /**
     * Reads the two extras, attaches the adapter and fills the counter; for example, POS 2 with
     * five entries shows 3 and /5 and opens the third page. COLLECT_LIST must be present, since
     * list.size() is read right away.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        currentPos = intent.getIntExtra("POS", 0);
        list = (List<CollectlistEntity>) intent.getSerializableExtra("COLLECT_LIST");
        collectList = ArrayUtil.getCollectList(list);
        vpCollect.setAdapter(new CollectTabAdapter(getSupportFragmentManager(), list));
        tvTotalNumber.setText("/" + list.size());
        tvExerciseNumber.setText(String.valueOf(currentPos + 1));
        vpCollect.setCurrentItem(currentPos, true);
        // pos is seeded here because ViewPager does not call onPageSelected when the requested
        // page is already current, as with POS 0.
        pos = currentPos;
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {
        btnBefore.setOnClickListener(this);
        btnBehind.setOnClickListener(this);
        back.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        vpCollect.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                List<CollectlistEntity> datalist = new ArrayList<>();
                datalist = getCurrentList();
                // IS_REFRESH is set only when the count changes: with five entries and one
                // unstarred, four come back and the flag is true; unstarring and then restarring
                // the same entry keeps five and leaves it false.
                boolean isRefresh = false;
                if (collectList.size() != datalist.size())
                    isRefresh = true;
                Intent i = new Intent();
                i.putExtra("IS_REFRESH", isRefresh);
                i.putExtra("COLLECT_LIST", (Serializable) datalist);
                // The calling list screen accepts this result by checking for RESULT_CANCELED.
                setResult(CollectExerciseActivity.RESULT_CANCELED, i);
                finish();
                break;
            case R.id.iv_collect:
                // The flag at pos, not the icon, decides whether the tap deletes or adds.
                if (collectList.get(pos).isCollect())
                    delCollect();
                else
                    addCollect();
                break;
            case R.id.btn_before:
                if (pos == 0)
                    alert("当前第一道题");
                else
                    vpCollect.setCurrentItem(pos - 1, true);
                break;
            case R.id.btn_behind:
                // Moves forward only while a next page exists; with five entries, pos 4 shows the
                // last-question alert instead.
                if ((pos + 1) < list.size()) {
                    vpCollect.setCurrentItem(pos + 1, true);
                } else {
                    alert("当前最后一道题");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Posts the token, the user UUID and the current entry's Collection_Id to DEL_COLLECT. Code 99
     * clears the activity stack and opens LoginActivity; code 1 clears the flag and shows the
     * empty star. Other codes change nothing, and parse errors are only printed. The entry keeps
     * its Collection_Id.
     */
    private void delCollect() {
        OkHttpUtils.postString()
                .url(InterfaceUrl.DEL_COLLECT)
                .content(JSONHelper.toJSONString(new PostDelCollectEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), list.get(pos).getCollection_Id())))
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
                            FlagModel model = JSONHelper.fromJSONObject(s, FlagModel.class);
                            if (model.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else {
                                if (model.getCode().equals("1")) {
                                    ivCollect.setImageResource(R.mipmap.ic_collect_day);
                                    // pos is read when the response arrives, so the flag changed
                                    // is the one for the page shown at that moment.
                                    collectList.get(pos).setCollect(false);
                                    alert(model.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts the current entry's Question_Id with the token and user UUID to ADD_COLLECT; on code 1
     * the new collection id is stored and the star is filled, and on code 99 the user is sent to
     * login.
     */
    private void addCollect() {
        OkHttpUtils.postString()
                .url(InterfaceUrl.ADD_COLLECT)
                .content(JSONHelper.toJSONString(new PostIsCollectEntity(list.get(pos).getQuestion_Id(), login.getBody().getToken(), login.getBody().getUser_Uuid())))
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
                            IsCollectModel model = JSONHelper.fromJSONObject(s, IsCollectModel.class);
                            if (model.getCode().equals("99")) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else {
                                if (model.getCode().equals("1")) {
                                    // Integer.valueOf throws NumberFormatException on a
                                    // non-numeric id; the catch below then leaves the flag and the
                                    // icon unchanged.
                                    collectId = Integer.valueOf(model.getBody().getCollection_Id());
                                    // Storing the id in the list entry lets delCollect remove this
                                    // new record, and the id travels back with the result.
                                    list.get(pos).setCollection_Id(collectId);
                                    collectList.get(pos).setCollect(true);
                                    ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
                                    alert(model.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps pos in step with the pager and redraws the counter and the star from the flag; for
     * example, position 0 shows 1.
     */
    @Override
    public void onPageSelected(int position) {
        pos = position;
        tvExerciseNumber.setText(String.valueOf(position + 1));
        if (collectList.get(position).isCollect())
            ivCollect.setImageResource(R.mipmap.ic_collect_check_day);
        else
            ivCollect.setImageResource(R.mipmap.ic_collect_day);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps the entries whose flag is still set, in their original order; returns an empty list
     * when none remain.
     */
    private List<CollectlistEntity> getCurrentList() {
        List<CollectlistEntity> datalist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (collectList.get(i).isCollect())
                datalist.add(list.get(i));
        }
        return datalist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through CollectExerciseActivity_ViewBinding, which uses the
        // window's decor view.
        ButterKnife.bind(this);
    }
}
