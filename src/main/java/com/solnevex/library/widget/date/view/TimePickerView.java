/*
 * Builds a date and time picker in code and shows it in a Dialog. The constructor creates six
 * NumberPicker wheels in a horizontal row, then a divider line, then the caller's optional
 * inflated layout, and places the window. The year and month wheels share one listener that
 * resizes the day wheel to that month's length. Nothing is reported until returnData() runs, which
 * builds a Calendar from all six wheels, clamps it to the start and end dates and hands it to the
 * OnTimeSelectListener.
 */
package com.solnevex.library.widget.date.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A date/time picker shown in a Dialog: up to six wheels (year, month, day, hour, minute, second)
 * above the caller's custom layout. {@link #returnData()} reports the wheels' date to the
 * {@link OnTimeSelectListener}; {@link #dismiss()} alone drops the choice.
 */
public class TimePickerView {

    /**
     * Year range used when no start or end Calendar is given.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;
    /**
     * Unit suffixes in wheel order; the index constants below index both this array and mWheels.
     */
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;

    private final OnTimeSelectListener mTimeSelectListener;
    private final Calendar mStartDate;
    private final Calendar mEndDate;
    /**
     * Indexed by YEAR to SECOND. All six wheels exist even when hidden, and returnData reads every
     * one.
     */
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final boolean mCenterLabel;
    private final Dialog mDialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, Calendar endDate,
                          boolean isDialog, boolean[] type, boolean centerLabel, int dividerColor,
                          int layoutRes, CustomListener customListener) {
        mTimeSelectListener = listener;
        mStartDate = startDate;
        mEndDate = endDate;
        mCenterLabel = centerLabel;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        // The wheels open at now, moved to the start or end date if now lies outside the range.
        Calendar initial = clamp(Calendar.getInstance());
        int startYear = startDate != null ? startDate.get(Calendar.YEAR) : DEFAULT_START_YEAR;
        int endYear = endDate != null ? endDate.get(Calendar.YEAR) : DEFAULT_END_YEAR;
        int[] min = {startYear, 1, 1, 0, 0, 0};
        // The day wheel's first maximum comes from the initial month, e.g. 30 when it opens in
        // April; later year or month changes go through updateDayRange. The year maximum is never
        // below startYear, so an end year before the start still gives a one-year wheel.
        int[] max = {Math.max(startYear, endYear), 12, initial.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] value = {initial.get(Calendar.YEAR), initial.get(Calendar.MONTH) + 1,
                initial.get(Calendar.DAY_OF_MONTH), initial.get(Calendar.HOUR_OF_DAY),
                initial.get(Calendar.MINUTE), initial.get(Calendar.SECOND)};
        for (int i = 0; i < mWheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            // Each start value is pulled into its wheel's min..max before it is set.
            wheel.setValue(Math.min(Math.max(value[i], min[i]), max[i]));
            if (!centerLabel) {
                applyLabel(wheel, LABELS[i]);
            }
            // A wheel is shown only when type has a true entry at its index, so a null or short
            // array hides the rest. Hidden wheels keep the initial time's values, so a
            // year-month-day picker still reports that hour, minute and second.
            boolean shown = type != null && i < type.length && type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            mWheels[i] = wheel;
            // Zero width with weight 1 shares the row equally among the visible wheels, since GONE
            // wheels take no space.
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        // Only year and month change a month's length, so the day wheel needs no listener.
        mWheels[YEAR].setOnValueChangedListener(dayUpdater);
        mWheels[MONTH].setOnValueChangedListener(dayUpdater);
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        // A one-pixel line in dividerColor separates the wheels from the custom layout.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        if (layoutRes != 0) {
            // Inflated against root without attaching, so its layout params are built for a
            // LinearLayout; then it is added by hand.
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) {
                // The listener gets the layout before the dialog exists; buttons wired here can
                // call returnData and dismiss later.
                customListener.customLayout(custom);
            }
        }

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Centred when isDialog is true; otherwise docked at the bottom at full screen width.
            if (isDialog) {
                window.setGravity(Gravity.CENTER);
            } else {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Fires onTimeSelect with the date the wheels show, kept inside the range if one was set.
     */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() zeroes every field, milliseconds included. The month wheel holds 1 to 12 while
        // Calendar months start at 0, hence the minus one.
        calendar.set(mWheels[YEAR].getValue(), mWheels[MONTH].getValue() - 1, mWheels[DAY].getValue(),
                mWheels[HOUR].getValue(), mWheels[MINUTE].getValue(), mWheels[SECOND].getValue());
        if (mTimeSelectListener != null) {
            // The View argument is always null here.
            mTimeSelectListener.onTimeSelect(clamp(calendar).getTime(), null);
        }
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mWheels[YEAR].getValue(), mWheels[MONTH].getValue() - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        NumberPicker day = mWheels[DAY];
        int current = day.getValue();
        // Nothing to do when the day wheel already has this month's length.
        if (day.getMaxValue() == maxDay) {
            return;
        }
        // NumberPicker needs displayed values at least as long as its range, so the old labels are
        // dropped before the maximum changes and rebuilt after it.
        day.setDisplayedValues(null);
        day.setMaxValue(maxDay);
        if (!mCenterLabel) {
            applyLabel(day, LABELS[DAY]);
        }
        // A day past the new month's end drops to its last day, e.g. 31 becomes 29 when the month
        // moves to February 2024.
        day.setValue(Math.min(current, maxDay));
    }

    /**
     * Shows every item of the wheel with its unit, e.g. "2024年". Uses displayed values rather
     * than a Formatter, which leaves the first shown item unformatted.
     */
    private static void applyLabel(NumberPicker wheel, String label) {
        int min = wheel.getMinValue();
        String[] values = new String[wheel.getMaxValue() - min + 1];
        for (int i = 0; i < values.length; i++) {
            // Entry i stands for value min + i, matching how NumberPicker maps displayed values
            // onto its range.
            values[i] = (min + i) + label;
        }
        wheel.setDisplayedValues(values);
    }

    /**
     * When the date lies outside the range, returns a clone of the start or end date so the range
     * fields are not handed out; otherwise returns the same object.
     */
    private Calendar clamp(Calendar calendar) {
        if (mStartDate != null && calendar.before(mStartDate)) {
            return (Calendar) mStartDate.clone();
        }
        if (mEndDate != null && calendar.after(mEndDate)) {
            return (Calendar) mEndDate.clone();
        }
        return calendar;
    }
}
