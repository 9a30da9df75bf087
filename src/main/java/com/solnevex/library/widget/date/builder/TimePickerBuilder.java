package com.solnevex.library.widget.date.builder;

import android.content.Context;

import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects the options of a {@link TimePickerView}; {@link #build()} creates it.
 */
public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mTimeSelectListener;
    private Calendar mStartDate;
    private Calendar mEndDate;
    private boolean mDialog;
    private boolean[] mType = new boolean[]{true, true, true, false, false, false};
    private boolean mCenterLabel = true;
    private int mDividerColor = 0xFFD5D5D5;
    private int mLayoutRes;
    private CustomListener mCustomListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mTimeSelectListener = listener;
    }

    /**
     * The selectable range; null on either side means no limit on that side.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        return this;
    }

    /**
     * true shows the picker as a centred dialog, false at the bottom of the screen.
     */
    public TimePickerBuilder isDialog(boolean dialog) {
        mDialog = dialog;
        return this;
    }

    /**
     * Which wheels to show: year, month, day, hour, minute, second.
     */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    /**
     * true: wheel items show bare numbers; false: every item carries its unit (年, 月, 日 ...).
     */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    /**
     * A layout inflated below the wheels (usually confirm/cancel buttons); the inflated view is
     * handed to the listener when the picker is built.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        mLayoutRes = layoutRes;
        mCustomListener = customListener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mTimeSelectListener, mStartDate, mEndDate, mDialog, mType,
                mCenterLabel, mDividerColor, mLayoutRes, mCustomListener);
    }
}
