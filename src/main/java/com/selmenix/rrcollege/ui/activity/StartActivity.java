/*
 * Shows the splash layout full screen, then after a 2000 ms delay posted on a Handler finishes
 * itself and opens the main screen when isLogin() reports a logged-in user, or the login screen
 * otherwise. The handler is kept in a field so onDestroy can cancel the pending task.
 */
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
    private final Handler handler = new Handler();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_start);
        screenType = ScreenType.FULL;
    }

    @Override
    protected void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing first removes the splash from the back stack, so pressing back on the
                // next screen does not return here.
                finish();
                if (StartActivity.this.isLogin()) {
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        }, 2000);
    }

    // Leaving the splash early (the back key) drops the pending start.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {

    }

}
