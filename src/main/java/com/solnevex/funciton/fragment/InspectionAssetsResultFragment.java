/*
 * Lists the inspection items passed in the arguments, each with its result, or 未巡检 when it has
 * none. When "isClock" is set, every row also shows 正常 and 异常 buttons. A tap writes the result
 * into that item and redraws the list. Otherwise the buttons are hidden and the rows are
 * read-only. The empty view is decided once, when the adapter is built.
 */
package com.solnevex.funciton.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnevex.funciton.bean.assets.AssetsCustomArray;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The inspection items of a task's asset. In clock-in mode each item is marked 正常 or 异常 here,
 * in the list the activity submits; otherwise the results are only shown.
 */
public class InspectionAssetsResultFragment extends ViewPagerFragment {
    /**
     * Starts empty and is replaced by the argument list in initBundle.
     */
    private List<AssetsCustomArray> mItems = new ArrayList<>();
    private boolean isClock;
    private RecyclerView mRecycler;
    private View mEmpty;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.inspection_assets_result, container, false);
        mRecycler = view.findViewById(R.id.rv_item);
        mEmpty = view.findViewById(R.id.tv_empty);
        return view;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            // The activity's own list: the marks made here are what it submits.
            mItems = (List<AssetsCustomArray>) bundle.getSerializable("mAssetsCustomArrays");
            // False unless the flag is passed, so results are only shown by default.
            isClock = bundle.getBoolean("isClock", false);
        }
    }

    @Override
    protected void initData() {
        // Uses mRecycler from inflaterView and mItems from initBundle, so both must have run
        // before this.
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setAdapter(new CommonAdapter<AssetsCustomArray>(mContext, R.layout.inspection_assets_result_item, mItems) {
            @Override
            protected void convert(ViewHolder holder, final AssetsCustomArray item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_result, StringUtils.isEmpty(item.getResult()) ? "未巡检" : item.getResult());
                TextView normal = holder.getView(R.id.tv_normal);
                TextView abnormal = holder.getView(R.id.tv_abnormal);
                normal.setVisibility(isClock ? View.VISIBLE : View.GONE);
                abnormal.setVisibility(isClock ? View.VISIBLE : View.GONE);
                // The button matching the current result is coloured, blue for 正常 and red for 异常,
                // and the other is grey. Any other result, including none, greys both.
                normal.setTextColor("正常".equals(item.getResult()) ? Color.parseColor("#1E88E5") : Color.GRAY);
                abnormal.setTextColor("异常".equals(item.getResult()) ? Color.parseColor("#E53935") : Color.GRAY);
                // Listeners are set again on every bind, so a recycled row acts on the item it now
                // shows.
                normal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setResult("正常");
                        // Redraws all rows so that both buttons' colours follow the new result.
                        notifyDataSetChanged();
                    }
                });
                abnormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setResult("异常");
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // Marking items does not change their count, so this is not updated after the first bind.
        mEmpty.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
