/*
 * Shows the signed-in user's QQ, email and census-register values from the login data BaseActivity
 * loads, and opens an edit screen for any of those fields or for the password. BaseActivity runs
 * initContentView, view binding, initData and then initListener while the activity is created, so
 * the bound views already exist when initInfo fills them. Each row click packs a title, field
 * label, empty-input message and type code into a ChangeInfoEntity and starts the edit screen for
 * a result. When that screen returns the matching result code, the login data is read from
 * preferences again and the three fields are refilled.
 */
package com.selmenix.rrcollege.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.IntentCode;
import com.selmenix.rrcollege.entity.ChangeInfoEntity;
import com.selmenix.rrcollege.entity.Login;
import com.selmenix.rrcollege.ui.base.BaseActivity;

/*
 * 个人信息
 */
public class MeInfoActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MeInfoActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_home_register)
    TextView tvHomeRegister;
    @BindView(R.id.ll_home_register)
    LinearLayout llHomeRegister;
    @BindView(R.id.ll_change_psw)
    LinearLayout llChangePsw;
    @BindView(R.id.tv_change_psw)
    TextView tvChangePsw;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_me_info_layout);
    }

    @Override
    protected void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText("个人信息");
        initInfo();
    }


    /*
     * 设置信息
     */
    private void initInfo() {
        try {
            // login is null when isLogin found no parsable saved data; calling getBody on it then
            // throws, and the catch below only logs, so the texts stay as they were.
            if (null != login.getBody()) {
                Login.LoginBody info = login.getBody();
                // A null or empty value shows the not_set string instead of a blank line. Email
                // and census register below follow the same rule.
                if (info.getUser_QQ() != null && info.getUser_QQ().length() > 0) {
                    tvQq.setText(info.getUser_QQ());
                } else {
                    tvQq.setText(R.string.not_set);
                }
                if (info.getUser_Email() != null && info.getUser_Email().length() > 0) {
                    tvEmail.setText(info.getUser_Email());
                } else {
                    tvEmail.setText(R.string.not_set);
                }
                if (info.getUser_CensusReg() != null && info.getUser_CensusReg().length() > 0) {
                    tvHomeRegister.setText(info.getUser_CensusReg());
                } else {
                    tvHomeRegister.setText(R.string.not_set);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "setInfo: " + e);
        }

    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llChangePsw.setOnClickListener(this);
        llEmail.setOnClickListener(this);
        llHomeRegister.setOnClickListener(this);
        llQq.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_email:
                // The last argument is the type code carried to the edit screen: 1 email, 2 QQ, 3
                // census register, 4 password.
                start("我的邮箱", "邮箱地址：", "邮箱地址不能为空", 1);
                break;
            case R.id.ll_qq:
                start("我的QQ", "QQ地址：", "QQ地址不能为空", 2);
                break;
            case R.id.ll_home_register:
                start("我的户籍", "户籍地址：", "户籍地址不能为空", 3);
                break;
            case R.id.ll_change_psw:
                start("设置密码", "设置密码：", "密码不能为空", 4);
                break;
            default:
                break;
        }
    }

    /*
     * 带参数的跳转界面
     */
    private void start(String title, String type, String msg, int typeCode) {
        ChangeInfoEntity infoEntity = new ChangeInfoEntity(title, type, msg, typeCode);
        Intent intent = new Intent(mContext, MeChangeUserInfoActivity.class);
        Bundle bundle = new Bundle();
        // The entity is serialized under the key USER_INFO, so the receiving screen has to read
        // the same key to get it back.
        bundle.putSerializable("USER_INFO", infoEntity);
        intent.putExtras(bundle);
        // The request code must match the check in onActivityResult.
        startActivityForResult(intent, IntentCode.TO_INFO_CHANGE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the same code as a result from the edit screen triggers a refresh; a back press or any
        // other result leaves the shown values as they were.
        if (requestCode == IntentCode.TO_INFO_CHANGE_CODE && resultCode == IntentCode.TO_INFO_CHANGE_CODE) {
            // isLogin re-reads the saved JSON into login, so initInfo shows what preferences now
            // hold rather than the copy loaded at creation.
            isLogin();
            initInfo();
        }
    }
}
