package com.solnevex.funciton.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * The boxes of a licence plate: a province abbreviation, the city letter and five characters,
 * plus an eighth box for a new-energy plate. LicenseKeyboardView writes into it.
 */
public class CarNumView extends LinearLayout {
    static final int MAX = 8;
    private static final String PLATE = "^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$";

    private final StringBuilder mText = new StringBuilder();
    private final TextView[] mBoxes = new TextView[MAX];

    public CarNumView(Context context) {
        this(context, null);
    }

    public CarNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < MAX; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(18);
            box.setTextColor(Color.parseColor("#333333"));
            box.setBackgroundColor(i == MAX - 1 ? Color.parseColor("#E3F5E8") : Color.parseColor("#F2F3F5"));
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(4, 8, 4, 8);
            addView(box, lp);
            mBoxes[i] = box;
        }
    }

    /** The plate as entered. */
    public String getCarNumParams() {
        return mText.toString();
    }

    /** Fills the boxes from (pasted) text: spaces dropped, letters in upper case, at most 8. */
    public void setKeyText(String text) {
        mText.setLength(0);
        if (text != null) {
            String plate = text.replaceAll("[\\s·.-]", "").toUpperCase(Locale.ROOT);
            mText.append(plate.length() > MAX ? plate.substring(0, MAX) : plate);
        }
        show();
    }

    /** True while the plate is incomplete or not a plate. */
    public boolean checkCarNum() {
        return !mText.toString().matches(PLATE);
    }

    int length() {
        return mText.length();
    }

    void input(String key) {
        if (mText.length() < MAX) {
            mText.append(key);
            show();
        }
    }

    void delete() {
        if (mText.length() > 0) {
            mText.deleteCharAt(mText.length() - 1);
            show();
        }
    }

    private void show() {
        for (int i = 0; i < MAX; i++) {
            mBoxes[i].setText(i < mText.length() ? String.valueOf(mText.charAt(i)) : "");
        }
    }
}
