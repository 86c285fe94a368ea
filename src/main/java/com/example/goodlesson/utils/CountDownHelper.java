package com.example.goodlesson.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Counts down on a TextView ("59秒", "58秒", ...) with the view disabled, then gives the view back
 * its text and lets it be tapped again.
 */
public class CountDownHelper {
    private final TextView textView;
    private final String defaultText;
    private final int max;
    private final int interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left -= interval;
            if (left <= 0) {
                cancel();
            } else {
                textView.setText(left + "秒");
                handler.postDelayed(this, interval * 1000L);
            }
        }
    };

    /**
     * @param max      seconds to count
     * @param interval seconds between two updates
     */
    public CountDownHelper(TextView textView, String defaultText, int max, int interval) {
        this.textView = textView;
        this.defaultText = defaultText;
        this.max = max;
        this.interval = interval;
    }

    public void start() {
        handler.removeCallbacks(tick);
        left = max;
        textView.setEnabled(false);
        textView.setText(left + "秒");
        handler.postDelayed(tick, interval * 1000L);
    }

    /** Stops counting and restores the view. */
    public void cancel() {
        handler.removeCallbacks(tick);
        textView.setText(defaultText);
        textView.setEnabled(true);
    }
}
