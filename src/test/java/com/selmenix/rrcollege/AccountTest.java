/*
 * End-to-end tests of the account flows, run through the real screens against the test backend:
 * splash routing, login success and failure, registration with an SMS code, logout, and being
 * signed out when the same account logs in elsewhere. Each test clicks views, reads the latest
 * toast, takes the next started activity from AppDriver and checks the server's records, so the
 * assertions follow the order in which the app starts screens.
 */
package com.selmenix.rrcollege;

import static com.selmenix.rrcollege.server.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Button;

import com.selmenix.rrcollege.server.AppDriver;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.activity.RegisterActivity;
import com.selmenix.rrcollege.ui.activity.StartActivity;
import com.selmenix.rrcollege.ui.activity.me.MeCollectActivity;
import com.selmenix.rrcollege.ui.base.MainActivity;
import com.selmenix.rrcollege.ui.fragment.base.MeFragment;
import com.selmenix.rrcollege.utils.MD5Factory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class AccountTest extends AppTestBase {

    @Test
    public void splashOpensLoginThenMainOnceLoggedIn() {
        // With no saved login the splash routes to login; after startLoggedIn, the same launch
        // goes straight to main.
        assertTrue(startApp() instanceof LoginActivity);
        startLoggedIn();
        assertTrue(startApp() instanceof MainActivity);

        // A second splash is left with back before its delay ends, and advancing two seconds must
        // then start no activity.
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.pause().stop().destroy();
        AppDriver.pass(Duration.ofSeconds(2));
        assertNull("the splash left with the back key opens nothing", AppDriver.next());
    }

    @Test
    public void loginSavesTheAccountAndOpensMain() {
        MainActivity main = startLoggedIn();
        assertEquals("登录成功", toast());
        // The token the server issued to the demo user must be the one held in main's login
        // result.
        assertEquals(server.user(DEMO_TEL).get("token").getAsString(), main.login.getBody().getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldSendsNothing() {
        LoginActivity login = (LoginActivity) startApp();
        logIn(login, DEMO_TEL, "wrong-password");
        // The toast repeats the server's reply text, and a failed login opens no screen.
        assertEquals("账号或密码错误", toast());
        assertNull(AppDriver.next());
        // An empty password is rejected with the app's own message, and neither attempt leaves a
        // token on the server.
        logIn(login, DEMO_TEL, "");
        assertEquals(login.getString(R.string.ID_no_null), toast());
        assertFalse(server.user(DEMO_TEL).has("token"));
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = (LoginActivity) startApp();
        click(login.findViewById(R.id.tv_register));
        RegisterActivity register = next(RegisterActivity.class);
        // A seven-digit number is rejected with the phone-format error.
        type(register, R.id.et_phone, "1380000");
        click(register.findViewById(R.id.btn_register));
        assertEquals(register.getString(R.string.err_phone), toast());

        String tel = "13912345678";
        type(register, R.id.et_phone, tel);
        Button getCode = (Button) register.findViewById(R.id.tv_get_verification_code);
        click(getCode);
        // The code is read from the server's record of sent codes; requesting it disables the
        // button and starts a countdown that shows 60 seconds.
        String code = server.smsCode(tel);
        assertNotNull(code);
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().contains("60秒"));

        // Appending a digit makes the code wrong, and the refusal must not create the user.
        type(register, R.id.et_verfi_code, code + "1");
        type(register, R.id.et_password, "password1");
        click(register.findViewById(R.id.btn_register));
        assertEquals(register.getString(R.string.err_verification_code), toast());
        assertNull(server.user(tel));

        type(register, R.id.et_verfi_code, code);
        click(register.findViewById(R.id.btn_register));
        // The server stores the MD5 of the password rather than the password, and registration
        // then returns to login.
        assertEquals(MD5Factory.encoding("password1"), server.user(tel).get("pwd").getAsString());
        LoginActivity again = next(LoginActivity.class);
        logIn(again, tel, "password1");
        assertTrue(AppDriver.next() instanceof MainActivity);
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        MainActivity main = startLoggedIn();
        click(view(fragment(main, MeFragment.class), R.id.tv_exit));
        // Logout finishes main, opens login, and clears the saved login, so a new launch also
        // lands on login.
        assertTrue(main.isFinishing());
        assertTrue(AppDriver.next() instanceof LoginActivity);
        assertTrue(startApp() instanceof LoginActivity);
    }

    @Test
    public void loginElsewhereSendsTheFirstSessionBackToLogin() throws Exception {
        MainActivity first = startLoggedIn();
        // A login from another client makes the first session's next request, sent when
        // collections open, fail with the logged-elsewhere message; both open screens finish and
        // login opens.
        logInElsewhere();
        click(view(fragment(first, MeFragment.class), R.id.tv_collect));
        Activity collect = next(MeCollectActivity.class);
        assertEquals(first.getString(R.string.your_acount_login_other_place), toast());
        assertTrue(first.isFinishing() && collect.isFinishing());
        assertTrue(AppDriver.next() instanceof LoginActivity);
    }
}
