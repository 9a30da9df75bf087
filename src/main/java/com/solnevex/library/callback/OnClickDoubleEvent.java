package com.solnevex.library.callback;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that forwards a click to {@link #singleClick(View)} and drops any further
 * click that follows within one second.
 */
public abstract class OnClickDoubleEvent implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL_MS = 1000;

    /** Set so that the very first click always passes, whatever the clock reads. */
    private long lastClickTime = -MIN_CLICK_INTERVAL_MS;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL_MS) {
            lastClickTime = now;
            singleClick(view);
        }
    }

    public abstract void singleClick(View view);
}
