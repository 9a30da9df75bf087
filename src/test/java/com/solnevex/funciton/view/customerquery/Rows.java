/*
 * Test helpers for RecyclerView rows: row lays the list out before fetching a holder, text reads a
 * TextView by id, and count asks the adapter.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Lays a list out and reads or taps its rows. */
public class Rows {
    public static View row(RecyclerView list, int position) {
        // The exact 480 by 4000 pixel pass makes the list bind its rows, so positions beyond that
        // height have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}
