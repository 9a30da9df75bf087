package com.solnevex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * Refresh header of a SwipeToLoadLayout (id swipe_refresh_header): a one-line text that
 * follows the pull ("下拉刷新" / "释放立即刷新" / "正在刷新...").
 */
public class HeaderView extends TextView implements SwipeTrigger {

    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setText(TEXT_PULL);
    }

    @Override
    public void onPull(boolean overTrigger) {
        setText(overTrigger ? TEXT_RELEASE : TEXT_PULL);
    }

    @Override
    public void onStart() {
        setText(TEXT_REFRESHING);
    }

    @Override
    public void onReset() {
        setText(TEXT_PULL);
    }
}
