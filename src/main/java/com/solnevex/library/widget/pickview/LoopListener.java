package com.solnevex.library.widget.pickview;

/**
 * Told the position a picker was moved to.
 */
public interface LoopListener {
    void onItemSelect(int item);
}
