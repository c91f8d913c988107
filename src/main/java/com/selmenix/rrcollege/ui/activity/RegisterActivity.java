/*
 * Registers a new account with a phone number, an SMS verification code and a password.
 * getVerification checks the phone, asks the server to send a code and, on success, starts a
 * countdown on the code button. register verifies the code with the server, and only its success
 * code runs commitRegister, which checks the password length and posts the account. One progress
 * dialog in the dialog field spans that two-request chain: register shows it, and commitRegister's
 * callbacks or failure paths dismiss it. The eye icon toggles password visibility and is shown
 * only while the focused password field has text.
 */
package com.selmenix.rrcollege.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.Check;
import com.selmenix.rrcollege.utils.CountDownButtonHelper;
import com.selmenix.rrcollege.utils.EditTextPasswordInput;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.MD5Factory;
import com.selmenix.rrcollege.utils.StringUtils;

import okhttp3.Call;

/*
 * 功能介绍：注册页面-----包含密码可见性----获取验证码倒计时
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.tv_get_verification_code)
    Button tvGetVerificationCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.et_verfi_code)
    EditText etVerfiCode;
    /**
     * false means the password is masked; flipped on each eye-icon click.
     */
    private boolean passwordVisibleFlag = false;
    /**
     * Replaced by each showdialog call; the callbacks dismiss whichever dialog was shown last.
     */
    private Dialog dialog;


    /**
     * Shows the eye icon only when the password field gains focus with text in it, and hides it
     * when focus is lost.
     */
    private View.OnFocusChangeListener focusLisen = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
                case R.id.et_password:
                    if (hasFocus && etPassword.getText().length() != 0) {
                        ivPasswordVisible.setVisibility(View.VISIBLE);
                    } else {
                        ivPasswordVisible.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_register);
        screenType = ScreenType.FULL;
    }

    @Override
    protected void initData() {
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码
        etPassword.addTextChangedListener(new EditTextPasswordInput(this, etPassword, ivPasswordVisible));
        etPassword.setOnFocusChangeListener(focusLisen);
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {
        tvGetVerificationCode.setOnClickListener(this);
        ivPasswordVisible.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvGoLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_password_visible:
                // While masked, a click switches to HideReturnsTransformationMethod, which shows
                // the characters, and to the open-eye icon; while shown, a click restores masking.
                if (passwordVisibleFlag) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.mipmap.ic_password_gone);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.mipmap.ic_password_visible);
                }
                passwordVisibleFlag = !passwordVisibleFlag;
                etPassword.postInvalidate();
                // Moves the cursor back to the end after the transformation change.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.tv_get_verification_code:
                getVerification();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_go_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
        }
    }

    /**
     * 注册
     */
    private boolean register() {
        // Checks run in order: empty phone, invalid phone, then a code that is empty or not
        // exactly 4 characters. Each failure alerts and returns false before any request is sent.
        String phone = etPhone.getText().toString().trim();
        String verfiy = etVerfiCode.getText().toString().trim();
        if (StringUtils.isEmptys(phone)) {
            alert(getString(R.string.phone_no_null));
            return false;
        } else if (!Check.isCellphone(phone)) {//不合法
            alert(getResources().getString(R.string.err_phone));
            return false;
        } else if (StringUtils.isEmptys(verfiy) || verfiy.length() != 4)  {
            alert(getString(R.string.err_verification_code));
            return false;
        }
        // The dialog opened here stays up through commitRegister when verification succeeds.
        showdialog(getString(R.string.registering));
        OkHttpUtils.post()
                .url(InterfaceUrl.VERIFY_MASSAGE)
                .addParams("tel", phone)
                .addParams("code", verfiy)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dialog.dismiss();
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            FlagModel flagmodel = JSONHelper.fromJSONObject(s, FlagModel.class);
                            // Only code "1" moves on to account creation, and the dialog is left
                            // open for it.
                            if (flagmodel.getCode().equals("1")) {
                                commitRegister();
                            } else {
                                alert(flagmodel.getMsg());
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            alert(R.string.err_network);
                        }
                    }
                });
        return true;
    }

    /**
     * 提交注册
     */
    private boolean commitRegister() {
        // Both fields are read again here, so the values sent are the ones present when
        // verification returns.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // After trimming, the password must be 8 to 20 characters: 7 fails, while 8 and 20 pass.
        // It is checked only after the code has been verified.
        if (password.length() < 8 || password.length() > 20) {
            dismissDialog();
            alert(R.string.password_format_incorrect);
            return false;
        }
        // The phone number doubles as the nickname, and the password goes through
        // MD5Factory.encoding rather than being sent as typed.
        OkHttpUtils.post()
                .url(InterfaceUrl.REGISTER)
                .addParams("tel", phone)
                .addParams("nickName", phone)
                .addParams("pwd", MD5Factory.encoding(password))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            FlagModel flagModel = JSONHelper.fromJSONObject(s, FlagModel.class);
                            if (flagModel.getCode().equals("1")) {
                                // Success opens the login screen; the server message is shown for
                                // every parsed response.
                                startActivity(new Intent(mContext, LoginActivity.class));
                            }
                            alert(flagModel.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Dismissed after every response, whether or not it parsed.
                        dialog.dismiss();
                    }
                });

        return true;
    }

    /**
     * 获取验证码
     */
    private boolean getVerification() {
        // Unlike in register, the phone text is not trimmed here.
        String phone = etPhone.getText().toString();

        if (StringUtils.isEmptys(phone)) {
            alert(getString(R.string.phone_no_null));
            return false;
        } else if (!Check.isCellphone(phone)) {//不合法
            alert(getResources().getString(R.string.err_phone));
            return false;
        }

        showdialog(getString(R.string.being_get_verification_code));
        OkHttpUtils.post()
                .url(InterfaceUrl.SEND_MASSAGE)
                .addParams("tel", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            FlagModel flagModel = JSONHelper.fromJSONObject(s, FlagModel.class);
                            if (flagModel.getCode().equals("1")) {
                                // The countdown starts only when the server accepts the request;
                                // its finish listener restores the button label.
                                CountDownButtonHelper helper = new CountDownButtonHelper(tvGetVerificationCode, "", 60, 1);
                                helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                                    @Override
                                    public void finish() {
                                        tvGetVerificationCode.setText("获取验证码");
                                    }
                                });
                                helper.start();
                            }
                            alert(flagModel.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // dismissDialog checks for null and visibility before dismissing.
                        dismissDialog();
                    }
                });
        return true;
    }

    private void showdialog(String msg) {
        // Passing true makes the dialog indeterminate, a spinner with no progress value; the new
        // dialog replaces the field's reference.
        dialog = ProgressDialog.show(this, getString(R.string.please_wait), msg, true);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
