package com.solnevex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * Load-more footer of a SwipeToLoadLayout (id swipe_load_more_footer): a one-line text that
 * follows the push ("上拉加载更多" / "释放加载更多" / "正在加载..."), or "没有更多数据了"
 * after {@code setLoadMoreEnd(true)}.
 */
public class FooterView extends TextView implements SwipeTrigger {

    private static final String TEXT_PULL = "上拉加载更多";
    private static final String TEXT_RELEASE = "释放加载更多";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_END = "没有更多数据了";

    private boolean mLoadMoreEnd;

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setText(TEXT_PULL);
    }

    /** true shows the "no more data" text (until set back to false). */
    public void setLoadMoreEnd(boolean end) {
        mLoadMoreEnd = end;
        setText(end ? TEXT_END : TEXT_PULL);
    }

    @Override
    public void onPull(boolean overTrigger) {
        setText(mLoadMoreEnd ? TEXT_END : (overTrigger ? TEXT_RELEASE : TEXT_PULL));
    }

    @Override
    public void onStart() {
        setText(mLoadMoreEnd ? TEXT_END : TEXT_LOADING);
    }

    @Override
    public void onReset() {
        setText(mLoadMoreEnd ? TEXT_END : TEXT_PULL);
    }
}
