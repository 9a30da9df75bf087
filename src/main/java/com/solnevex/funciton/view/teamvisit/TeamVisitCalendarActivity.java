/*
 * Shows a CalendarView and tracks the picked day in mSelected, then publishes the choice over the
 * default EventBus when a button is tapped. initData sets the title and the right button's text,
 * and one listener serves all three buttons by branching on the view id. Posting and closing share
 * the single path in post.
 */
package com.solnevex.funciton.view.teamvisit;

import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.park.function.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks the visit date the team visit tabs show: "确定" posts MessageEvent(10000, "yyyy-MM-dd"),
 * "全部日期" posts MessageEvent(10000, "") to show every date; both close the screen.
 */
public class TeamVisitCalendarActivity extends BaseActivity {
    CalendarView mCalendar;
    /**
     * The selected day in epoch milliseconds. It starts at the calendar's current date, so tapping
     * "确定" without touching the calendar still posts a date.
     */
    private long mSelected;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_team_visit_calendar);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("选择日期");
        ((TextView) findViewById(R.id.more)).setText("确定");
        mCalendar = findViewById(R.id.calendar);
        mSelected = mCalendar.getDate();
        mCalendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // getInstance starts at the current moment and only the date fields are replaced,
                // so the time of day stays that of the tap. month is zero-based in both APIs, so 0
                // is January and passes through unchanged.
                Calendar c = Calendar.getInstance();
                c.set(year, month, dayOfMonth);
                mSelected = c.getTimeInMillis();
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.more) {
                    post(DateUtil.format(new Date(mSelected), DateUtil.PATTERN_Y));
                } else if (id == R.id.tv_all) {
                    post("");
                } else {
                    // Any other id closes the screen without posting, so receivers get no event.
                    finish();
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(click);
        findViewById(R.id.more).setOnClickListener(click);
        findViewById(R.id.tv_all).setOnClickListener(click);
    }

    /**
     * Receivers tell this event apart by the code 10000. Finishing here means every posting path
     * also closes the screen.
     */
    private void post(String date) {
        EventBus.getDefault().post(new MessageEvent(10000, date));
        finish();
    }
}
