/*
 * Keeps one app-wide stack of opened activities so they can all be closed at once, optionally
 * followed by a fresh login screen. An activity is closed later only if it was first registered
 * through addActivity.
 */
package com.selmenix.rrcollege;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selmenix.rrcollege.ui.activity.LoginActivity;

import java.util.Stack;

/**
 * 管理所有已打开的Activity
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivity() {
        // Activities that are already finishing are skipped, so finish() is not called on them
        // twice.
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is emptied afterwards, so a second call finds nothing to close.
        activityStack.clear();
    }

    /**
     * 关闭所有Activity并打开登录界面
     */
    public void finishAllAndToLoginActivity(Context context) {
        finishAllActivity();
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, and NEW_TASK also lets a
        // non-activity context start the login screen as the only activity of its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
