package com.solnevex.library.widget.date.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date chosen in a {@link com.solnevex.library.widget.date.view.TimePickerView}.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
