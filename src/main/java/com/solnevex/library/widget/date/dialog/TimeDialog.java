package com.solnevex.library.widget.date.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date picker tied to one TextView: {@link #show()} opens the picker at the date the view shows
 * (today if it shows none) and writes the chosen date into the view in the TimeEnum's pattern.
 */
public class TimeDialog {

    private final Context mContext;
    private final TimeEnum mTimeEnum;
    private TextView mTarget;

    public TimeDialog(Context context, TimeEnum timeEnum) {
        mContext = context;
        mTimeEnum = timeEnum;
    }

    /**
     * Sets the view the chosen date is written into.
     */
    public TimeDialog init(TextView target) {
        mTarget = target;
        return this;
    }

    public void show() {
        final SimpleDateFormat format = new SimpleDateFormat(mTimeEnum.getValue(), Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        if (mTarget != null && mTarget.getText() != null && mTarget.getText().length() > 0) {
            try {
                Date shown = format.parse(mTarget.getText().toString());
                if (shown != null) {
                    calendar.setTime(shown);
                }
            } catch (ParseException ignored) {
                // Not a date in this pattern: start at today.
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                if (mTarget != null) {
                    mTarget.setText(format.format(chosen.getTime()));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
