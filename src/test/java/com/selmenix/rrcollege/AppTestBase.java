package com.selmenix.rrcollege;

import static com.selmenix.rrcollege.server.AppDriver.click;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.server.AppDriver;
import com.selmenix.rrcollege.server.BackendServer;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.activity.StartActivity;
import com.selmenix.rrcollege.ui.base.MainActivity;
import com.selmenix.rrcollege.utils.MD5Factory;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Runs the app from its start against the backend replacement, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * This account has to exist on the backend after reset, because every logged-in test starts
     * from it.
     */
    protected static final String DEMO_TEL = "13800000000";
    protected static final String DEMO_PWD = "12345678";
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = AppDriver.server();
        // Each test starts from a freshly reset backend and an empty record of started screens, so
        // nothing carries over between tests.
        server.reset();
        AppDriver.clearStarts();
    }

    /** Launches the app and lets the splash pass; returns the screen it opens. */
    protected Activity startApp() {
        AppDriver.launch(StartActivity.class, new Intent());
        // Two seconds covers the splash delay. A shorter wait would find no next screen.
        AppDriver.pass(Duration.ofSeconds(2));
        return AppDriver.next();
    }

    protected void logIn(LoginActivity login, String tel, String pwd) {
        type(login, R.id.et_account, tel);
        type(login, R.id.et_password, pwd);
        click(login.findViewById(R.id.btn_login));
    }

    /** From the start, logs in with the demo account and returns the main screen. */
    protected MainActivity startLoggedIn() {
        Activity login = startApp();
        logIn((LoginActivity) login, DEMO_TEL, DEMO_PWD);
        Activity main = AppDriver.next();
        assertTrue("main screen after login, got " + main, main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** The demo account logs in on another device. */
    protected void logInElsewhere() throws IOException {
        // Logs in outside the app, so the app's own saved token goes stale. The password is hashed
        // the same way the register test expects it to be stored. The response is closed so the
        // connection is released.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/user/login")
                .post(new FormBody.Builder().add("tel", DEMO_TEL).add("pwd", MD5Factory.encoding(DEMO_PWD)).build())
                .build()).execute().close();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only fragments currently added to the manager are searched, and the first instance of
        // the type wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    protected static void itemClick(View adapterView, int position) {
        // Settling runs the work the click started, such as requests and screen starts, before the
        // test looks again.
        shadowOf((AdapterView<?>) adapterView).performItemClick(position);
        AppDriver.settle();
    }

    /** The WebView that AgentWeb put into a screen. */
    protected static WebView webView(Activity activity) {
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.ll_root);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof WebView) {
                return (WebView) root.getChildAt(i);
            }
        }
        throw new AssertionError("no WebView");
    }

    /** The page a WebView shows has loaded and reports its title, as the web engine would. */
    protected static void pageLoaded(WebView webView) {
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "page");
    }

    /** The question fragment a practice screen's pager shows at an index. */
    protected static Fragment page(FragmentActivity activity, int index) {
        return page(activity, R.id.vp, index);
    }

    protected static Fragment page(FragmentActivity activity, int pagerId, int index) {
        // The tag FragmentPagerAdapter gives its pages, built from the pager id and the item id
        // (the position by default). This returns null until the pager has created that page.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + index);
    }

    /** The question a page shows. */
    protected static ExampleEntity question(Fragment page) {
        return (ExampleEntity) page.getArguments().getSerializable("EXAMPLE_ENTITY");
    }

    /** The position of a question's first correct or first wrong option. */
    protected static int option(ExampleEntity question, boolean correct) {
        for (int i = 0; i < question.getAnswers().size(); i++) {
            // An Answer_Status of 1 marks a correct option. Any other value counts as wrong.
            if ((question.getAnswers().get(i).getAnswer_Status() == 1) == correct) {
                return i;
            }
        }
        throw new AssertionError("no such option");
    }

    /**
     * Opens the screen a list row starts while the server holds back its replies, and clicks
     * there, in the screen or its latest popup, before the questions arrive.
     */
    @SuppressWarnings("unchecked")
    protected void clickBeforeTheQuestions(View list, int row, int... ids) throws Exception {
        shadowOf((AdapterView<?>) list).performItemClick(row);
        // Under Robolectric the click only records the intent. The screen is built by hand here so
        // it can be built inside the lock.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Per this method's contract, holding the server's lock holds back its replies. Building
        // the screen and all clicks must stay inside this block.
        synchronized (server) {
            Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
            for (int id : ids) {
                // An id the screen lacks is looked up in the most recent popup. If neither has it,
                // performClick fails with a null pointer.
                View view = screen.findViewById(id);
                (view != null ? view : shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                        .getContentView().findViewById(id)).performClick();
            }
        }
        // Settling after the lock is released lets the held replies arrive and be handled.
        AppDriver.settle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        // Null when no screen was started. Tests rely on that to show nothing opened.
        Activity next = AppDriver.next();
        assertTrue("expected " + type.getSimpleName() + ", got " + next, type.isInstance(next));
        return (T) next;
    }
}
