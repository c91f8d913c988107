/*
 * Counts down whole seconds on the main thread. initTime sets and shows the total, start posts one
 * tick per second until zero, and onPause or detaching from the window stops it. getMinute
 * converts the time left into whole minutes used.
 */
package com.selmenix.rrcollege.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 练习倒计时，每秒走一次，显示"分:秒"
 */
public class CountDownView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remainingSeconds;
    private boolean initialized;
    /**
     * Guards start(), so a second call does not post a second chain of ticks.
     */
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The count drops before it is shown, and the tick reschedules only while time
            // remains, so the display ends on 00:00.
            if (remainingSeconds > 0) {
                remainingSeconds--;
            }
            show();
            if (remainingSeconds > 0) {
                handler.postDelayed(this, 1000);
            } else {
                running = false;
            }
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTime(long hour, long minute, long second) {
        // Example: 1 h 30 min 0 s gives 5400 seconds, shown as "90:00", because minutes are not
        // split into hours.
        remainingSeconds = hour * 3600 + minute * 60 + second;
        initialized = true;
        show();
    }

    public void start() {
        if (!running && remainingSeconds > 0) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }

    /**
     * 暂停计时
     */
    public void onPause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /**
     * 继续计时
     */
    public void onResume() {
        start();
    }

    /**
     * 已用的整分钟数，开始计时前为0
     */
    public int getMinute(CountDownView view, int totalMinute) {
        // Seconds left round up to whole minutes. Example: totalMinute 90 with 5340 s left gives
        // 90 - 89 = 1, while 5359 s left still gives 0. It reads the fields of view, not of this.
        return !view.initialized ? 0 : (int) (totalMinute - (view.remainingSeconds + 59) / 60);
    }

    private void show() {
        setText(String.format(Locale.US, "%02d:%02d", remainingSeconds / 60, remainingSeconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onPause();
    }
}
