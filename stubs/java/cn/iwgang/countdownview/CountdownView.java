/*
 * Stand-in for the CountdownView library (no registry here serves it), written from the app's
 * calls: counts down in real time on a Handler, pauses and resumes where it stopped, and calls its
 * end listener once at zero, visible or not.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private long endAt;
    private boolean running;
    private OnCountdownEndListener endListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        remaining = millis;
        restart();
    }

    public void pause() {
        if (running) {
            remaining = Math.max(0, endAt - SystemClock.uptimeMillis());
            running = false;
            handler.removeCallbacks(tick);
        }
    }

    public void restart() {
        if (!running && remaining > 0) {
            running = true;
            endAt = SystemClock.uptimeMillis() + remaining;
            update();
        }
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    public int getHour() {
        return (int) (current() / 3600000);
    }

    public int getMinute() {
        return (int) (current() / 60000 % 60);
    }

    public int getSecond() {
        return (int) (current() / 1000 % 60);
    }

    private long current() {
        return running ? Math.max(0, endAt - SystemClock.uptimeMillis()) : remaining;
    }

    private void update() {
        long left = current();
        show(left);
        if (left <= 0) {
            running = false;
            remaining = 0;
            if (endListener != null) {
                endListener.onEnd(this);
            }
            return;
        }
        handler.postDelayed(tick, left % 1000 == 0 ? 1000 : left % 1000);
    }

    /**
     * Always writes hh:mm:ss, or mm:ss below an hour, as the view's text, with seconds rounded up;
     * the library draws its own digits and suffixes, as its XML attributes choose.
     */
    private void show(long left) {
        long seconds = (left + 999) / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        setText(h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }
}
