/*
 * Shows a list of food-safety teaching-material rows and opens a local HTML page in a web view
 * screen when a row is tapped. initData builds the URL list, parses the row entries from a JSON
 * string and attaches the adapter. initListener wires the back button and row clicks. The URL list
 * and the row list are matched only by index, so the two must stay in the same order.
 */
package com.selmenix.rrcollege.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.TeachingMaterialListAdapter;
import com.selmenix.rrcollege.entity.TeachEntity;
import com.selmenix.rrcollege.model.TeachModel;
import com.selmenix.rrcollege.ui.activity.me.WebviewForumActivityone;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.ArrayUtil;
import com.selmenix.rrcollege.utils.JSONHelper;

import java.util.ArrayList;
import java.util.List;

public class TeachingMaterialsActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_teach)
    ListView lvTeach;
    /**
     * Rows shown in the list, parsed in initData; each row's type decides in onItemClick whether a
     * tap opens a page.
     */
    private List<TeachEntity> nameList;
    /**
     * Asset URLs indexed by list position; every tappable row position needs an entry here, or
     * htmlList.get throws IndexOutOfBoundsException.
     */
    private List<String> htmlList=new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_teaching_materials_layout);
    }

    @Override
    protected void initData() {
        title.setText("餐饮服务食品安全管理培训教材");
        back.setVisibility(View.VISIBLE);
        // Each chapter's first page is added twice in a row (indices 0 and 1 are both chapter1_1),
        // so index n is the URL for row n; adding or removing one entry shifts every later row
        // onto the wrong page.
        htmlList.add("file:///android_asset/chapter1_1.html");
        htmlList.add("file:///android_asset/chapter1_1.html");
        htmlList.add("file:///android_asset/chapter1_2.html");
        htmlList.add("file:///android_asset/chapter1_3.html");
        htmlList.add("file:///android_asset/chapter2_1.html");
        htmlList.add("file:///android_asset/chapter2_1.html");
        htmlList.add("file:///android_asset/chapter2_2.html");
        htmlList.add("file:///android_asset/chapter2_3.html");
        htmlList.add("file:///android_asset/chapter2_4.html");
        htmlList.add("file:///android_asset/chapter2_5.html");
        htmlList.add("file:///android_asset/chapter3_1.html");
        htmlList.add("file:///android_asset/chapter3_1.html");
        htmlList.add("file:///android_asset/chapter3_2.html");
        htmlList.add("file:///android_asset/chapter3_3.html");
        htmlList.add("file:///android_asset/chapter3_4.html");
        htmlList.add("file:///android_asset/chapter3_5.html");
        htmlList.add("file:///android_asset/chapter4_1.html");
        htmlList.add("file:///android_asset/chapter4_1.html");
        htmlList.add("file:///android_asset/chapter5_1.html");
        htmlList.add("file:///android_asset/chapter5_1.html");
        htmlList.add("file:///android_asset/chapter5_2.html");
        htmlList.add("file:///android_asset/chapter5_3.html");
        htmlList.add("file:///android_asset/chapter5_4.html");
        htmlList.add("file:///android_asset/chapter6_1.html");
        htmlList.add("file:///android_asset/chapter6_1.html");
        htmlList.add("file:///android_asset/chapter6_2.html");
        // The same nameList object is handed to the adapter and later read by onItemClick, so both
        // see the same rows.
        TeachModel teachModel = JSONHelper.fromJSONObject(ArrayUtil.getJsonString(), TeachModel.class);
        nameList= teachModel.getList();
        lvTeach.setAdapter(new TeachingMaterialListAdapter(mContext,nameList));
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        lvTeach.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back image is the only view given this listener, so any click here closes the
        // screen.
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose type is 1 ignore taps; any other row opens the URL at its own index, e.g.
        // position 4 opens chapter2_1.html.
        if(nameList.get(position).getType()!=1){
            Intent intent=new Intent(mContext,WebviewForumActivityone.class);
            // The target screen receives the page under the "url" extra key.
            intent.putExtra("url",htmlList.get(position));
            startActivity(intent);
        }

    }
}
