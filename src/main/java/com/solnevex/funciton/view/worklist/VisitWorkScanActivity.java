/*
 * A search form for visit work orders. Each of the four date fields opens a year-month-day picker
 * on the tapped field, and two text fields take a company name and a handler name. Search copies
 * all six values into extras, under keys named after the fields, and starts the results screen. A
 * blank or whitespace-only field goes as a null extra rather than an empty string.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.date.dialog.TimeDialog;
import com.solnevex.library.widget.date.dialog.TimeEnum;
import com.solnevex.park.function.R;

/**
 * The visit work-order search form: visit and deadline date ranges, company and handler name.
 * Search opens the results (VisitWorkScanDetailActivity); an empty field is left out.
 */
public class VisitWorkScanActivity extends BaseFragmentActivity {
    TextView mTitle;
    TextView mStartTime;
    TextView mEndTime;
    TextView mDeadlineStartTime;
    TextView mDeadlineEndTime;
    EditText mEdCompanyName;
    EditText mUserName;
    LinearLayout viewWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.visit_work_scan);
    }

    @Override
    protected void initData() {
        mTitle.setText("走访工单查询");
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
    }

    @Override
    public void limitClick(View v) {
        // The base call comes first, so whatever the base class does on a click happens before
        // this screen's own branching.
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.start_time || id == R.id.end_time || id == R.id.deadline_start_time || id == R.id.deadline_end_time) {
            // The cast holds because only the four date TextViews reach this branch, and the
            // dialog gets the tapped view itself, so one branch serves all four fields.
            new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init((TextView) v).show();
        } else if (id == R.id.select) {
            Intent intent = new Intent(this, VisitWorkScanDetailActivity.class);
            intent.putExtra("mStartTime", text(mStartTime));
            intent.putExtra("mEndTime", text(mEndTime));
            intent.putExtra("mDeadlineStartTime", text(mDeadlineStartTime));
            intent.putExtra("mDeadlineEndTime", text(mDeadlineEndTime));
            intent.putExtra("mCompanyName", text(mEdCompanyName));
            intent.putExtra("mUserName", text(mUserName));
            startActivity(intent);
        }
    }

    /**
     * Trims before testing, so "  abc  " travels as "abc" and "   " as null; the results screen
     * must accept null under any of the six keys.
     */
    private static String text(TextView view) {
        String text = view.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }
}
