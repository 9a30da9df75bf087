// Stand-in for com.github.Aspsine:SwipeToLoadLayout (SwipeTrigger), written for this project;
// this small contract is the stand-in's own: SwipeToLoadLayout calls it on a header or footer
// child that implements it.
package com.aspsine.swipetoloadlayout;

/** Optional callbacks for the header (swipe_refresh_header) and footer (swipe_load_more_footer). */
public interface SwipeTrigger {
    /** The user is dragging; overTrigger is true once releasing would start refresh / load more. */
    void onPull(boolean overTrigger);

    /** Refreshing / loading more has started. */
    void onStart();

    /** Back to idle (hidden). */
    void onReset();
}
