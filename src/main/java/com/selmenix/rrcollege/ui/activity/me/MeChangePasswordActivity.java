/*
 * Sets the change-password layout and does nothing else; the data, operate and listener hooks are
 * empty, so no view in the layout is wired up here.
 */
package com.selmenix.rrcollege.ui.activity.me;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.ui.base.BaseActivity;

public class MeChangePasswordActivity extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_me_change_password_layout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {

    }

}
