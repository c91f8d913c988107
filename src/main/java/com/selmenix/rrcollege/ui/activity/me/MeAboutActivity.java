/*
 * About screen that shows the back arrow, sets the title text and opens MeVersionInfoActivity when
 * the version row is tapped. Both click listeners are attached in initData, which is why
 * initListener stays empty.
 */
package com.selmenix.rrcollege.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.ui.base.BaseActivity;

public class MeAboutActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_version_info)
    LinearLayout llVersionInfo;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_me_about_layout);
    }

    @Override
    protected void initData() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        title.setText("关于我们");
        llVersionInfo.setOnClickListener(this);
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The back arrow closes this screen; the version row starts MeVersionInfoActivity on top of it
     * and leaves this screen in place.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_version_info:
                startActivity(new Intent(mContext, MeVersionInfoActivity.class));
                break;
            default:
                break;
        }
    }
}
