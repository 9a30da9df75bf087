package com.solnevex.funciton;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.stub.StubServer;
import com.solnevex.support.Ui;

/** Test helpers of the decoration and parking screens: list rows, texts in views, the server's stored data. */
public class ListsAndStore {
    /** The list of the pager page whose argument key has the value, once its view exists. */
    public static RecyclerView page(FragmentActivity screen, String key, Object value) throws Exception {
        Fragment[] found = new Fragment[1];
        Ui.await(() -> {
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                if (value.equals(page.getArguments().get(key)) && page.getView() != null) {
                    found[0] = page;
                }
            }
            return found[0] != null;
        });
        return (RecyclerView) found[0].getView().findViewById(com.solnevex.park.function.R.id.swipe_target);
    }

    /** Lays the list out and returns the number of rows it shows. */
    public static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildCount();
    }

    /** The text of the view with the id in row i. */
    public static String text(RecyclerView list, int i, int id) {
        rows(list);
        View view = i < list.getChildCount() ? list.getChildAt(i).findViewById(id) : null;
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The first view under root whose text is exactly the given one. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static JSONObject stored(String list, String field, String value) {
        return StubServer.find(StubServer.DATA.getJSONArray(list), field, value);
    }

    public static JSONArray stored(String list) {
        return StubServer.DATA.getJSONArray(list);
    }
}
