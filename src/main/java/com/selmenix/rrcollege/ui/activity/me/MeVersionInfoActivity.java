/*
 * Shows a plain version-info screen: it sets the title, makes the back arrow visible and closes on
 * a tap of that arrow.
 */
package com.selmenix.rrcollege.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.ui.base.BaseActivity;

public class MeVersionInfoActivity extends BaseActivity implements
        View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_me_version_info_layout);
    }

    @Override
    protected void initData() {
        title.setText("版本信息");
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only back gets this listener in initListener, so every click that arrives here finishes
        // the screen.
        finish();
    }
}
