/*
 * Edits one profile value described by the ChangeInfoEntity passed as USER_INFO, whose typeCode
 * picks the field: 1 email, 2 QQ, 3 User_CensusReg, 4 password. Saving posts a request built by
 * getPostEntity to UPDATE_USER. On code 1, forResult writes the value into the cached login,
 * persists it and sets the result before the screen closes; code 99 sends the user to login. Blank
 * input only shows the entity's message.
 */
package com.selmenix.rrcollege.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.IntentCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.entity.ChangeInfoEntity;
import com.selmenix.rrcollege.entity.base.BaseEntity;
import com.selmenix.rrcollege.entity.postEntity.UpdateUserInfo.PostUpdateUserEmailEntity;
import com.selmenix.rrcollege.entity.postEntity.UpdateUserInfo.PostUpdateUserHomeEntity;
import com.selmenix.rrcollege.entity.postEntity.UpdateUserInfo.PostUpdateUserPasswordEntity;
import com.selmenix.rrcollege.entity.postEntity.UpdateUserInfo.PostUpdateUserQQEntity;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.MD5Factory;

import okhttp3.Call;
import okhttp3.MediaType;

public class MeChangeUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Describes the field being edited: its title, type label, message for empty input and
     * typeCode.
     */
    private ChangeInfoEntity userInfo;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.editText)
    EditText editText;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_me_change_user_info_layout);
    }

    @Override
    protected void initData() {
        userInfo = (ChangeInfoEntity) getIntent().getSerializableExtra("USER_INFO");
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initOperate() {
        title.setText(userInfo.getTitle());
        save.setText("保存");
        tvType.setText(userInfo.getType());
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                saveInfo();
                break;
            default:
                break;
        }
    }

    private void saveInfo() {
        // Whitespace-only input counts as empty, so no request is sent for it.
        if (!editText.getText().toString().trim().equals("")) {
            OkHttpUtils.postString()
                    .url(InterfaceUrl.UPDATE_USER)
                    .content(JSONHelper.toJSONString(getPostEntity()))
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
                                FlagModel flag = JSONHelper.fromJSONObject(s, FlagModel.class);
                                if (flag.getCode().equals("99")) {
                                    alert(R.string.your_acount_login_other_place);
                                    appManager.finishAllActivity();
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                } else {
                                    // forResult runs before finish so the stored login and the
                                    // activity result are in place when the screen closes; codes
                                    // other than 1 and 99 are ignored.
                                    if (flag.getCode().equals("1")) {
                                        forResult();
                                        alert(flag.getMsg());
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            alert(userInfo.getMsg());
        }
    }

    /**
     * Copies the trimmed text into the matching login field, writes the whole login as JSON under
     * LOGINDATA and returns INFO and TYPE_CODE under IntentCode.TO_INFO_CHANGE_CODE. For typeCode
     * 4 no login field changes, but the result is still set.
     */
    private void forResult() {
        String info = editText.getText().toString().trim();
        if (userInfo.getTypeCode() == 1) {
            login.getBody().setUser_Email(info);
        } else if (userInfo.getTypeCode() == 2) {
            login.getBody().setUser_QQ(info);
        } else if (userInfo.getTypeCode() == 3) {
            login.getBody().setUser_CensusReg(info);
        }
        // commit writes synchronously, so a later read of LOGINDATA already sees the new value.
        preferences.edit().putString("LOGINDATA", JSONHelper.toJSONString(login)).commit();
        Intent intent = new Intent();
        intent.putExtra("INFO", editText.getText().toString().trim());
        intent.putExtra("TYPE_CODE", userInfo.getTypeCode());
        setResult(IntentCode.TO_INFO_CHANGE_CODE, intent);
    }

    /**
     * Builds the request for typeCode from the current token, user UUID and trimmed text; returns
     * null for blank text or for a code outside 1 to 4.
     */
    private BaseEntity getPostEntity() {
        String info = editText.getText().toString().trim();
        BaseEntity entity = null;
        if (!info.equals("")) {
            if (userInfo.getTypeCode() == 1) {
                entity = new PostUpdateUserEmailEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), info);
            } else if (userInfo.getTypeCode() == 2) {
                entity = new PostUpdateUserQQEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), info);
            } else if (userInfo.getTypeCode() == 3) {
                entity = new PostUpdateUserHomeEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), info);
            } else if (userInfo.getTypeCode() == 4) {
                // The password is sent only as the result of MD5Factory.encoding, never as typed.
                entity = new PostUpdateUserPasswordEntity(login.getBody().getToken(), login.getBody().getUser_Uuid(), MD5Factory.encoding(info));
            }
        }

        return entity;
    }
}
