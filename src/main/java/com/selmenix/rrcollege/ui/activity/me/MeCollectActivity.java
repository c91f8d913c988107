/*
 * Lists the user's favourites. initData sets up the RecyclerView and calls findCollect, which
 * posts the token and user UUID to FIND_COLLECT_LIST and either fills a CollectListAdapter from
 * the returned list or shows the empty placeholder. Tapping a row opens CollectExerciseActivity
 * with the whole list and the row position, and onActivityResult takes back the entries still
 * favourited. The click listener and the result handler share the list field, so later taps index
 * the list returned last.
 */
package com.selmenix.rrcollege.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.IntentCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.recyclerAdapter.CollectListAdapter;
import com.selmenix.rrcollege.entity.CollectlistEntity;
import com.selmenix.rrcollege.entity.postEntity.PostUuid;
import com.selmenix.rrcollege.listener.OnItemClickListener;
import com.selmenix.rrcollege.model.CollectModel;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.widget.ListViewDecoration;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class MeCollectActivity extends BaseActivity implements View.OnClickListener {

    private CollectListAdapter adapter;
    /**
     * Current favourites; replaced by each result that comes back from CollectExerciseActivity.
     */
    private List<CollectlistEntity> list;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.null_pager)
    LinearLayout nullPager;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_me_collect_layout);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new ListViewDecoration(mContext));
        back.setVisibility(View.VISIBLE);
        title.setText("我的收藏");
        findCollect();
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    /**
     * Only the back arrow has this listener, so any click closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    private void findCollect() {
        OkHttpUtils.postString()
                .url(InterfaceUrl.FIND_COLLECT_LIST)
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
                            CollectModel model = JSONHelper.fromJSONObject(s, CollectModel.class);
                            // A code equal to the NINETY_NINE string resource clears the activity
                            // stack and opens LoginActivity.
                            if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
                                alert(R.string.your_acount_login_other_place);
                                appManager.finishAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            } else {
                                if (model.getCode().equals("1")) {
                                    list = model.getBody().getList();
                                    // An empty list still gets an adapter, and the placeholder is
                                    // shown with it.
                                    if (list.size() == 0) {
                                        nullPager.setVisibility(View.VISIBLE);
                                        tvTip.setText("你还没有收藏");
                                    }
                                    adapter = new CollectListAdapter(list);
                                    adapter.setmOnItemClickListener(mItemClickListener);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    nullPager.setVisibility(View.VISIBLE);
                                    tvTip.setText("你还没有收藏");
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are reported to the user as a network error.
                            e.printStackTrace();
                            alert(R.string.err_network);
                        }
                    }
                });
    }

    //item点击监听事件
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Passes the tapped position and the whole list, cast to Serializable for the extra;
            // the answer comes back under TO_COLLECT_EXERCISE_CODE.
            Intent intent = new Intent(mContext, CollectExerciseActivity.class);
            intent.putExtra("POS", position);
            intent.putExtra("COLLECT_LIST", (Serializable) list);
            startActivityForResult(intent, IntentCode.TO_COLLECT_EXERCISE_CODE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching request code or a RESULT_CANCELED result enters this block;
        // CollectExerciseActivity returns RESULT_CANCELED from its back button.
        if (requestCode == IntentCode.TO_COLLECT_EXERCISE_CODE || resultCode == RESULT_CANCELED) {
            try {
                // If data is null, as when no result was set, getBooleanExtra throws and the catch
                // leaves list and the adapter unchanged.
                boolean isRefresh = data.getBooleanExtra("IS_REFRESH", false);
                // list is replaced even when IS_REFRESH is false, but the adapter gets the new
                // list only when the count changed.
                list = (List<CollectlistEntity>) data.getSerializableExtra("COLLECT_LIST");
                if (isRefresh == true && list != null) {
                    adapter.notify(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
