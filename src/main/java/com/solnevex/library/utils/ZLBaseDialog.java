/*
 * Wraps one Dialog whose vertical LinearLayout is filled by whichever builder is called. The
 * builders give a single-choice list with a confirm button, a bottom sheet of text rows above a
 * cancel row, or a title, message and OK button. They only add views to the same root, so calling
 * two builders stacks both layouts in one dialog. setListItem and setConfirm need buildSexDialog
 * first; addBottomMsgFoot needs builderSelectPhoto first so that the cancel row is last.
 */
package com.solnevex.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.widget.pickview.LoopListener;

import java.util.List;

/**
 * The picker, bottom-sheet and OK-tip dialogs.
 */
public class ZLBaseDialog {
    private final Context context;
    private final Dialog dialog;
    private final LinearLayout root;
    /**
     * Read only when builderSelectOKTipDialog runs, so setTitle has to be called before it.
     */
    private String title;
    private ListView list;
    /**
     * Told the clicked row's position; optional.
     */
    private LoopListener loopListener;
    private Button confirm;

    public ZLBaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, not dp.
        root.setPadding(30, 20, 30, 20);
        dialog.setContentView(root);
    }

    /** A one-column picker over a list: choosing a row reports its position; confirm runs the listener. */
    public ZLBaseDialog buildSexDialog() {
        list = new ListView(context);
        // Single-choice mode lets setListItem show the current row as checked.
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (loopListener != null) {
                    loopListener.onItemSelect(position);
                }
            }
        });
        confirm = new Button(context);
        confirm.setText("确定");
        root.addView(list);
        root.addView(confirm);
        return this;
    }

    public void setListItem(List<String> items, int index) {
        // Each call replaces the adapter; index is the row shown checked, e.g. 1 marks the second
        // item.
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        list.setItemChecked(index, true);
    }

    public void setScollListener(LoopListener listener) {
        loopListener = listener;
    }

    public void setConfirm(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }

    /** A bottom sheet of entries and a cancel row. */
    public ZLBaseDialog builderSelectPhoto() {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView cancel = row("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);
        return this;
    }

    public ZLBaseDialog addBottomMsgHead(String text, View.OnClickListener listener) {
        TextView row = row(text);
        row.setOnClickListener(listener);
        // Index 0 puts each head row above the rows added before it, so the last call ends up on
        // top.
        root.addView(row, 0);
        return this;
    }

    public ZLBaseDialog addBottomMsgFoot(String text, View.OnClickListener listener) {
        TextView row = row(text);
        row.setOnClickListener(listener);
        // Inserted just before the last child, the cancel row, so foot rows stay above it in call
        // order; with only cancel present the index is 0.
        root.addView(row, root.getChildCount() - 1);
        return this;
    }

    private TextView row(String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 30, 0, 30);
        row.setTextColor(Color.BLACK);
        return row;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The title set before, the message and one button that runs onOk. */
    public ZLBaseDialog builderSelectOKTipDialog(String msg, String okText, OnClickDoubleEvent onOk) {
        // A title never set gives an empty row, since setText accepts null.
        TextView titleView = row(title);
        TextView msgView = row(msg);
        Button ok = new Button(context);
        ok.setText(okText);
        // onOk is passed as the click listener, so it must be a View.OnClickListener; the button
        // doesn't close the dialog by itself.
        ok.setOnClickListener(onOk);
        root.addView(titleView);
        root.addView(msgView);
        root.addView(ok);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
