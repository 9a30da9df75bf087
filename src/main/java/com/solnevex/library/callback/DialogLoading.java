/*
 * Builds a title-less dialog in code: a horizontal row with an indeterminate ProgressBar and a
 * TextView, whose text setShowMsg replaces at any time.
 */
package com.solnevex.library.callback;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading dialog: a spinner with a message next to it. Back cancels it; a touch outside does not.
 */
public class DialogLoading extends Dialog {

    private final TextView mMsgView;

    public DialogLoading(Context context) {
        super(context);
        // Window features must be requested before setContentView, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp in pixels; at density 3.0 this is 60 px, used as padding on all sides and as the
        // gap before the text.
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mMsgView = new TextView(context);
        // The single-argument form takes sp units.
        mMsgView.setTextSize(16);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msgParams.leftMargin = padding;
        layout.addView(mMsgView, msgParams);

        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Works before or after show(), since the text view exists from construction.
     */
    public void setShowMsg(String msg) {
        mMsgView.setText(msg);
    }
}
