/*
 * Login screen: checks that the phone and password fields are not blank, then posts the phone and
 * an MD5 hash of the password to the login URL. When the reply code is "1" it saves the login and
 * opens the main screen, and the server's message is shown either way. The screen also lets the
 * user show or hide the password; the eye icon appears only while the field has focus and holds
 * text. A touch outside the focused field's vertical band closes the soft keyboard.
 */
package com.selmenix.rrcollege.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.IBinder;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.entity.Login;
import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.ui.base.MainActivity;
import com.selmenix.rrcollege.utils.EditTextPasswordInput;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.MD5Factory;
import com.selmenix.rrcollege.utils.StringUtils;

import okhttp3.Call;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_account)
    EditText etAccount;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;

    private boolean passwordVisibleFlag = false; // 密码是否可见

    private Dialog dialog;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login);
        screenType = BaseActivity.ScreenType.FULL;
    }

    @Override
    protected void initData() {
        // a masked text field
        etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        // EditTextPasswordInput gets the field and the eye icon; the focus listener below also
        // sets that icon's visibility.
        etPassword.addTextChangedListener(new EditTextPasswordInput(mContext,etPassword,ivPasswordVisible));
        etPassword.setOnFocusChangeListener(focusLisen);
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void initListener() {
        btnLogin.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        ivPasswordVisible.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_password_visible:
                //密码可见与不可见处理
                if (passwordVisibleFlag) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.mipmap.ic_password_visible);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.mipmap.ic_password_gone);
                }
                passwordVisibleFlag = !passwordVisibleFlag;
                etPassword.postInvalidate();
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                etPassword.setSelection(etPassword.getText().length());
                break;

            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;

            case R.id.btn_login:
                login();
                break;
        }
    }


    /**
     * Returns false only when validation fails; true means a request was sent, not that login
     * succeeded.
     */
    private boolean login() {

        String  phone = etAccount.getText().toString().trim();
        // Both blank checks show the same message resource.
        if (StringUtils.isEmptys(phone)) {
            alert(getString(R.string.ID_no_null));
            return false;
        }

        // The password is trimmed before hashing, so leading or trailing spaces never reach the
        // server.
        String  password = etPassword.getText().toString().trim();
        if (StringUtils.isEmptys(password)) {
            alert(getString(R.string.ID_no_null));
            return false;
        }

        // The dialog is shown before the request, and each callback path below dismisses it.
        showdialog(getString(R.string.Logging));
        OkHttpUtils.post()
                .url(InterfaceUrl.LOGIN)
                .addParams("tel", phone)
                .addParams("pwd", MD5Factory.encoding(password))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dialog.dismiss();
                        alert(R.string.err_network);
                    }

                    @Override
                    public void onResponse(Call call, String response) {

                        try {
                            Login login = JSONHelper.fromJSONObject(response, Login.class);
                            // Only code "1" saves the login and opens the main screen; this
                            // activity is not finished, so it stays on the back stack.
                            if (login.getCode().equals("1")) {
                                saveLogin(login);
                                startActivity(new Intent(mContext, MainActivity.class));
                            }
                            dialog.dismiss();
                            // The server message is shown for success and for refusal alike.
                            alert(login.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            alert(R.string.err_network);
                        }
                    }

                });
        return true;
    }

    private void showdialog(String message) {
        dialog = ProgressDialog.show(LoginActivity.this, getString(R.string.please_wait), message, true);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private View.OnFocusChangeListener focusLisen = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
                case R.id.et_password://对密码框获焦判断 是否需要展示密码可见按钮
                    // Both conditions are needed: focus without text, or text without focus, hides
                    // the icon.
                    if (hasFocus && LoginActivity.this.etPassword.getText().length() != 0) {
                        ivPasswordVisible.setVisibility(View.VISIBLE);
                    } else {
                        ivPasswordVisible.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so each touch decides once; the event is then passed on as
        // usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //当前获得焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据触摸位置判断是否关闭软键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText with focus counts. Only the vertical position is compared: a field at
        // top 400 with height 100 keeps the keyboard for y from 401 to 499, and y = 400 or any
        // touch above or below hides it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * 收起软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token, from a view with no window, is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
