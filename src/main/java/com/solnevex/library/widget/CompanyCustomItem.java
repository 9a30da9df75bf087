package com.solnevex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical list of rows, each holding two label/value pairs side by side (label above value).
 */
public class CompanyCustomItem extends LinearLayout {

    private static final int COLOR_LABEL = 0xFF999999;
    private static final int COLOR_VALUE = 0xFF333333;

    public CompanyCustomItem(Context context) {
        this(context, null);
    }

    public CompanyCustomItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Appends one row with two label/value pairs.
     */
    public void addCustomItem(String label1, String value1, String label2, String value2) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setPadding(0, dp(6), 0, dp(6));
        row.addView(createPair(label1, value1), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(createPair(label2, value2), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private LinearLayout createPair(String label, String value) {
        Context context = getContext();
        LinearLayout pair = new LinearLayout(context);
        pair.setOrientation(VERTICAL);
        pair.setPadding(0, 0, dp(8), 0);

        TextView tvLabel = new TextView(context);
        tvLabel.setText(label == null ? "" : label);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        tvLabel.setTextColor(COLOR_LABEL);
        pair.addView(tvLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView tvValue = new TextView(context);
        tvValue.setText(value == null ? "" : value);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tvValue.setTextColor(COLOR_VALUE);
        LayoutParams valueParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        valueParams.topMargin = dp(4);
        pair.addView(tvValue, valueParams);
        return pair;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
