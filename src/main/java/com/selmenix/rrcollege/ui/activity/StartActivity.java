package com.selmenix.rrcollege.ui.activity;

import android.content.Intent;
import android.os.Handler;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.ui.base.MainActivity;

/*
* 功能介绍：启动界面-----判断是否已登录
*/
public class StartActivity extends BaseActivity {
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_start);
        screenType = ScreenType.FULL;
    }

    @Override
    protected void initData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                if (StartActivity.this.isLogin()) {
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        }, 2000);
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {

    }

}
