/*
 * Builds an on-screen plate keyboard out of plain TextViews and swaps between two layouts:
 * province characters while the joined CarNumView is empty, letters and digits once it holds
 * anything. A tap edits the CarNumView first, then notifies the KeyBoardClick listener, then
 * checks the length. The keys are rebuilt only when the layout has to change. Until setCarNumView
 * is called, taps do nothing.
 */
package com.solnevex.funciton.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The plate keyboard: province abbreviations for the first box, then letters and digits. Each
 * key writes into the CarNumView it is joined to; "删除" removes the last character.
 */
public class LicenseKeyboardView extends LinearLayout {
    private static final String[] PROVINCES = {
            "京津沪渝冀豫云辽", "黑湘皖鲁新苏浙赣", "鄂桂甘晋蒙陕吉闽", "贵粤青藏川宁琼"};
    private static final String[] LETTERS = {
            "1234567890", "QWERTYUP", "ASDFGHJKL", "ZXCVBNM"};
    static final String DELETE = "删除";

    public interface KeyBoardClick {
        void keyboardClick();

        void keyboardDel();
    }

    private CarNumView mCarNumView;
    private KeyBoardClick mKeyBoardClick;
    /**
     * Records which layout is on screen, so press rebuilds the keys only when the layout switches.
     */
    private boolean mProvinces;

    public LicenseKeyboardView(Context context) {
        this(context, null);
    }

    public LicenseKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D1D5DB"));
        showKeys(true);
    }

    public void setCarNumView(CarNumView carNumView) {
        mCarNumView = carNumView;
        // Picks the layout from what the plate already holds: an empty plate gives provinces, and
        // any other plate gives letters.
        showKeys(carNumView.length() == 0);
    }

    public void setKeyBoardClick(KeyBoardClick keyBoardClick) {
        mKeyBoardClick = keyBoardClick;
    }

    private void showKeys(boolean provinces) {
        mProvinces = provinces;
        // Old keys are dropped before a layout is built, so the two layouts never stack.
        removeAllViews();
        String[] rows = provinces ? PROVINCES : LETTERS;
        for (int r = 0; r < rows.length; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int i = 0; i < rows[r].length(); i++) {
                // Each key has weight 1 and a height of 120 px. On the last row, delete has weight
                // 2. Example: the last letter row has 7 keys plus delete, so delete gets 2/9 of
                // the width.
                row.addView(key(String.valueOf(rows[r].charAt(i))), new LayoutParams(0, 120, 1));
            }
            if (r == rows.length - 1) {
                row.addView(key(DELETE), new LayoutParams(0, 120, 2));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView key(final String text) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.parseColor("#333333"));
        key.setBackgroundColor(Color.WHITE);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                press(text);
            }
        });
        return key;
    }

    private void press(String text) {
        if (mCarNumView == null) {
            return;
        }
        if (DELETE.equals(text)) {
            mCarNumView.delete();
            if (mKeyBoardClick != null) {
                mKeyBoardClick.keyboardDel();
            }
        } else {
            mCarNumView.input(text);
            if (mKeyBoardClick != null) {
                mKeyBoardClick.keyboardClick();
            }
        }
        // Example: deleting the only character empties the plate and brings back the provinces,
        // while typing the first province character switches to letters.
        boolean provinces = mCarNumView.length() == 0;
        if (provinces != mProvinces) {
            showKeys(provinces);
        }
    }
}
