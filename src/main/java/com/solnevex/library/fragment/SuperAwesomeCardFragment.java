/*
 * Every page, whatever its position, shows the same centred text, built in code with no layout
 * file.
 */
package com.solnevex.library.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Placeholder pager page that shows "暂无数据".
 */
public class SuperAwesomeCardFragment extends Fragment {

    private static final String ARG_POSITION = "position";

    public static SuperAwesomeCardFragment newInstance(int position) {
        SuperAwesomeCardFragment fragment = new SuperAwesomeCardFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which Android restores when it re-creates the fragment,
        // unlike fields set by a constructor.
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        // Filling the container lets the centre gravity place the text in the middle of the page.
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂无数据");
        return textView;
    }
}
