// Stand-in for com.github.Aspsine:SwipeToLoadLayout (SwipeToLoadLayout), written for this project;
// members limited to what the project calls plus what the stand-in needs to work.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.solnevex.library.R;

/**
 * Pull-to-refresh / push-to-load-more container. Its children are found by id:
 * swipe_refresh_header (optional), swipe_target (the scrolling content) and
 * swipe_load_more_footer (optional). Pulling down while the target is at its top, past the
 * trigger distance, starts refreshing and calls onRefresh(); pushing up while the target is at
 * its end starts loading more and calls onLoadMore(). setRefreshing(false) /
 * setLoadingMore(false) end them and hide the header / footer. A header or footer that
 * implements {@link SwipeTrigger} is told about the state changes.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final float DRAG_RATIO = 0.5f;
    private static final int DEFAULT_TRIGGER_DP = 64;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mRefreshing;
    private boolean mLoadingMore;

    /** >0: content pulled down (header showing); <0: content pushed up (footer showing). */
    private int mOffset;

    private final int mTouchSlop;
    private final int mDefaultTrigger;

    private float mDownY;
    private boolean mDragging;
    /** +1 while pulling down for refresh, -1 while pushing up for load more. */
    private int mDragDirection;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = (int) (DEFAULT_TRIGGER_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findViewById(R.id.swipe_refresh_header);
        mTargetView = findViewById(R.id.swipe_target);
        mFooterView = findViewById(R.id.swipe_load_more_footer);
        if (mHeaderView != null) {
            mHeaderView.setVisibility(INVISIBLE);
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(INVISIBLE);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing) {
            return;
        }
        if (refreshing) {
            startRefresh();
        } else {
            mRefreshing = false;
            reset();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore) {
            return;
        }
        if (loadingMore) {
            startLoadMore();
        } else {
            mLoadingMore = false;
            reset();
        }
    }

    // ---- state changes -------------------------------------------------------------------

    private void startRefresh() {
        mLoadingMore = false;
        mRefreshing = true;
        setOffset(refreshTrigger());
        notifyStart(mHeaderView);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        mRefreshing = false;
        mLoadingMore = true;
        setOffset(-loadMoreTrigger());
        notifyStart(mFooterView);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private void reset() {
        if (mRefreshing) {
            setOffset(refreshTrigger());
        } else if (mLoadingMore) {
            setOffset(-loadMoreTrigger());
        } else {
            setOffset(0);
            notifyReset(mHeaderView);
            notifyReset(mFooterView);
        }
    }

    private int refreshTrigger() {
        int h = mHeaderView != null ? mHeaderView.getMeasuredHeight() : 0;
        return h > 0 ? h : mDefaultTrigger;
    }

    private int loadMoreTrigger() {
        int h = mFooterView != null ? mFooterView.getMeasuredHeight() : 0;
        return h > 0 ? h : mDefaultTrigger;
    }

    /**
     * Applies the offset immediately, moving the content, header and footer to their final places
     * in one step. The library animates these moves with a scroller instead, so in this stub
     * starting, releasing and ending a refresh or load-more happen at once, with no settle
     * animation between states.
     */
    private void setOffset(int offset) {
        mOffset = offset;
        if (mTargetView != null) {
            mTargetView.setTranslationY(offset);
        }
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(Math.max(offset, 0));
            mHeaderView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (mFooterView != null) {
            mFooterView.setTranslationY(Math.min(offset, 0));
            mFooterView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    // ---- measure / layout ----------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        }
        if (mFooterView != null) {
            measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lays out a single arrangement: the header sits above the content and the footer below
        // it, and both move with the offset. The library also offers other swipe styles, chosen by
        // an attribute or by setSwipeStyle, which this stub does not have.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(),
                    top + mTargetView.getMeasuredHeight());
        }
        // The header sits just above the content and the footer just below it; the offset
        // (a translation) brings them into view.
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView != null) {
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(),
                    bottom + mFooterView.getMeasuredHeight());
        }
        // Keep the visible state (e.g. refreshing before the first layout) in line with sizes.
        if (mRefreshing || mLoadingMore) {
            reset();
        }
    }

    // ---- touch ---------------------------------------------------------------------------

    private boolean canPullDown() {
        // Pulling down is possible whenever a refresh listener is set, and pushing up (canPushUp)
        // whenever a load-more listener is set. The library also lets a caller turn these on or
        // off with setRefreshEnabled and setLoadMoreEnabled, which this stub does not provide.
        return mRefreshListener != null && mTargetView != null && !mTargetView.canScrollVertically(-1);
    }

    private boolean canPushUp() {
        return mLoadMoreListener != null && mTargetView != null && !mTargetView.canScrollVertically(1);
    }

    /** Starts a drag once the finger has moved past the touch slop in an allowed direction. */
    private boolean checkStartDrag(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mDragging = true;
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && canPushUp()) {
            mDragging = true;
            mDragDirection = -1;
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mTargetView == null || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || checkStartDrag(ev.getY());
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return false;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mTargetView == null || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!mDragging && !checkStartDrag(ev.getY())) {
                    return true;
                }
                int offset = (int) ((ev.getY() - mDownY) * DRAG_RATIO);
                if (mDragDirection > 0) {
                    offset = Math.max(offset, 0);
                    setOffset(offset);
                    notifyPull(mHeaderView, offset >= refreshTrigger());
                } else {
                    offset = Math.min(offset, 0);
                    setOffset(offset);
                    notifyPull(mFooterView, -offset >= loadMoreTrigger());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasDragging = mDragging;
                mDragging = false;
                if (wasDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mDragDirection > 0 && mOffset >= refreshTrigger()) {
                        startRefresh();
                        return true;
                    }
                    if (mDragDirection < 0 && -mOffset >= loadMoreTrigger()) {
                        startLoadMore();
                        return true;
                    }
                }
                reset();
                return true;
            }
            default:
                return true;
        }
    }

    // ---- header / footer callbacks -------------------------------------------------------

    private static void notifyPull(View view, boolean overTrigger) {
        if (view instanceof SwipeTrigger) {
            ((SwipeTrigger) view).onPull(overTrigger);
        }
    }

    private static void notifyStart(View view) {
        if (view instanceof SwipeTrigger) {
            ((SwipeTrigger) view).onStart();
        }
    }

    private static void notifyReset(View view) {
        if (view instanceof SwipeTrigger) {
            ((SwipeTrigger) view).onReset();
        }
    }
}
