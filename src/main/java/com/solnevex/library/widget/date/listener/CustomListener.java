package com.solnevex.library.widget.date.listener;

import android.view.View;

/**
 * Receives the custom layout a {@link com.solnevex.library.widget.date.view.TimePickerView}
 * inflated, so the caller can wire its own buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
