/*
 * Builds a title, content and a row of two equal-width buttons once, in the constructor; the
 * builder methods only change what shows and what the buttons do. Cancel always closes the dialog.
 * Confirm does nothing until a listener is set, either by builderTipDialog, which makes it close
 * the dialog, or by setConfirm.
 */
package com.solnevex.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip dialog: title, content, a confirm button and, for the select variant, a cancel button.
 */
public class ZLDialog {
    private final Dialog dialog;
    private final TextView title;
    private final TextView content;
    private final Button confirm;
    private final Button cancel;

    public ZLDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels.
        root.setPadding(40, 30, 40, 20);
        title = new TextView(context);
        // setTextSize takes sp here, so 17sp.
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, 20, 0, 20);
        LinearLayout buttons = new LinearLayout(context);
        cancel = new Button(context);
        cancel.setText("取消");
        confirm = new Button(context);
        confirm.setText("确定");
        // Width 0 with weight 1 on each button splits the row evenly between them.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** Title, content, cancel and confirm. */
    public ZLDialog builderSelectTipDialog() {
        // Cancel is already visible after the constructor; this undoes an earlier
        // builderTipDialog.
        cancel.setVisibility(View.VISIBLE);
        return this;
    }

    /** A tip with only the confirm button, which closes it; cancelable outside when asked. */
    public ZLDialog builderTipDialog(boolean cancelable) {
        cancel.setVisibility(View.GONE);
        // Only touches outside are set here; the back key still cancels, as a Dialog does by
        // default.
        dialog.setCanceledOnTouchOutside(cancelable);
        // A later setConfirm replaces this listener, and its own listener then has to close the
        // dialog.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public ZLDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public ZLDialog setContent(String text) {
        content.setText(text);
        return this;
    }

    public ZLDialog setConfirm(String text, View.OnClickListener listener) {
        confirm.setText(text);
        return setConfirm(listener);
    }

    public ZLDialog setConfirm(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
