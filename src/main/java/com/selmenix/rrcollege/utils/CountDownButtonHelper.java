/*
 * Runs a countdown on a button after start(). The button is disabled and its label shows the
 * seconds left. When the countdown ends, the original label returns, the button is enabled again
 * and the optional listener runs.
 */
package com.selmenix.rrcollege.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时
 */
public class CountDownButtonHelper {

    public interface OnFinishListener {
        void finish();
    }

    private final Button button;
    private final String defaultString;
    private final CountDownTimer timer;
    private OnFinishListener listener;

    /**
     * @param max      倒计时总秒数
     * @param interval 间隔秒数
     */
    public CountDownButtonHelper(final Button button, final String defaultString, int max, int interval) {
        this.button = button;
        this.defaultString = defaultString;
        // The interval is shortened by 10 ms so that each tick lands just before a whole second;
        // the +15 in onTick rounds it back up.
        timer = new CountDownTimer(max * 1000L, interval * 1000L - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 59995 ms left the label shows 60 seconds, since (59995 + 15) /
                // 1000 = 60.
                button.setText(defaultString + "(" + ((millisUntilFinished + 15) / 1000) + "秒)");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
                // The listener is read when the countdown ends, so it may be set after
                // construction or even after start().
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }
}
