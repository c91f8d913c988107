/*
 * Shows the signed-in user's profile on the me screen and routes its menu taps. initData fills the
 * labels from mActivity.login only when mActivity.isLogin() returns true. onClick opens the info,
 * collect or about screens, or logs out. The info screen is started for a result, so
 * onActivityResult can refill the labels once it returns.
 */
package com.selmenix.rrcollege.ui.fragment.base;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.IntentCode;
import com.selmenix.rrcollege.entity.Login;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.activity.me.MeAboutActivity;
import com.selmenix.rrcollege.ui.activity.me.MeCollectActivity;
import com.selmenix.rrcollege.ui.activity.me.MeInfoActivity;

public class MeFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "MeFragment";
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_home_register)
    TextView tvHomeRegister;
    @BindView(R.id.tv_phone_name)
    TextView tvPhoneName;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    @Override
    public View initContentView() {
        return inflater.inflate(R.layout.fragment_me, null);
    }

    @Override
    public void initData() {
        // When not logged in, the labels keep whatever the layout defines.
        if (mActivity.isLogin())
            setInfo();
    }

    /**
     * Each of the five labels falls back to the not_set string when its value is null or empty.
     * For example, an empty QQ value shows the QQ prefix followed by that string; the name label
     * gets no prefix. No label changes when the login body is null.
     */
    private void setInfo() {
        try {
            if (mActivity.login.getBody() != null) {
                Login.LoginBody login = mActivity.login.getBody();
                if (login.getUser_Name() == null || login.getUser_Name().length() <= 0) {
                    tvName.setText(R.string.not_set);
                } else {
                    tvName.setText(login.getUser_Name());
                }

                if (login.getUser_QQ() == null || login.getUser_QQ().length() <= 0) {
                    tvQq.setText("QQ   ：" + getString(R.string.not_set));
                } else {
                    tvQq.setText("QQ   ：" + login.getUser_QQ());
                }

                if (login.getUser_Email() == null || login.getUser_Email().length() <= 0) {
                    tvEmail.setText("邮箱：" + getString(R.string.not_set));
                } else {
                    tvEmail.setText("邮箱：" + login.getUser_Email());
                }
                if (login.getUser_CensusReg() == null || login.getUser_CensusReg().length() <= 0) {
                    tvHomeRegister.setText("户籍：" + getString(R.string.not_set));
                } else {
                    tvHomeRegister.setText("户籍：" + login.getUser_CensusReg());
                }
                if (login.getUser_Tel() == null || login.getUser_Tel().length() <= 0) {
                    tvPhoneName.setText("手机：" + getString(R.string.not_set));
                } else {
                    tvPhoneName.setText("手机：" + login.getUser_Tel());
                }
            }
        } catch (Exception e) {
            // An exception here stops the remaining labels from updating and leaves the earlier
            // ones already set; it is printed and logged, not rethrown.
            e.printStackTrace();
            Log.d(TAG, "setInfo: " + e);
        }
    }

    @Override
    public void initOperation() {
        // Only these four views are routed to onClick; the profile labels get no listener.
        tvAbout.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvInfo.setOnClickListener(this);
        tvExit.setOnClickListener(this);
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_info:
                // The request code is matched in onActivityResult to refresh the profile after
                // editing.
                startActivityForResult(new Intent(mContext, MeInfoActivity.class), IntentCode.TO_INFO_CHANGE_CODE);
                break;
            case R.id.tv_collect:
                startActivity(new Intent(mContext, MeCollectActivity.class));
                break;
            case R.id.tv_about:
                startActivity(new Intent(mContext, MeAboutActivity.class));
                break;
            case R.id.tv_exit:
                // Logout finishes the host activity, clears all of its stored preferences with a
                // synchronous commit, then opens the login screen using the fragment's context.
                mActivity.finish();
                mActivity.preferences.edit().clear().commit();
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on any result code for this request, including a cancelled edit.
        if (requestCode == IntentCode.TO_INFO_CHANGE_CODE) {
            // isLogin runs before setInfo re-reads mActivity.login's body, and its return value is
            // not used here.
            mActivity.isLogin();
            setInfo();
        }
    }
}
