/*
 * Pages through stopped cards, with currentPage and totalPage as shared state. getData() sends the
 * current page and the search text; the reply sets totalPage and either replaces the list on page
 * 1 or appends to it. The search button resets to page 1 and re-enables load-more, while
 * onLoadMore asks for the next page only while one remains. The adapter sits inside an
 * EmptyWrapper, so an empty list shows the no-data view.
 */
package com.solnevex.funciton.view.cardapproval;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.CardStopItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The park's stopped parking cards (停卡), searched by plate or holder, ten a page with load-more.
 */
@Route(path = "/card_stop/home")
public class CardStopActivity extends BaseActivity implements OnLoadMoreListener {
    TextView mTitle;
    EditText mEdSearch;
    RecyclerView mSwipeTarget;
    FooterView mSwipeLoadMoreFooter;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout viewWaterMark;

    private final List<CardStopItem> list = new ArrayList<>();
    private EmptyWrapper<CardStopItem> mEmptyWrapper;
    /**
     * Starts at 1; a reply for page 1 replaces the list instead of appending.
     */
    private int currentPage = 1;
    /**
     * Taken from the last reply. Starting at 1 means a load-more before any reply just marks the
     * end.
     */
    private int totalPage = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_card_stop);
    }

    @Override
    protected void initData() {
        mTitle.setText("停卡记录");
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        swipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // Changes are notified through the wrapper, not the inner adapter, so the empty view
        // appears or disappears as rows change.
        mEmptyWrapper = new EmptyWrapper<>(new CardAdapter(this, list));
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        getData(true);
    }

    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.iv_img) {
            // A new search starts over: page 1 clears the list on reply, and the footer's end mark
            // is lifted so paging works again.
            currentPage = 1;
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            getData(true);
        }
    }

    @Override
    public void onLoadMore() {
        // For example, on page 2 of 3 this loads page 3. On page 3 of 3 it marks the end and stops
        // the spinner at once, without a request.
        if (currentPage < totalPage) {
            currentPage++;
            getData(false);
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void getData(boolean show) {
        Map<String, Object> params = new HashMap<>();
        params.put("parkId", LoginUtils.getParkID(this));
        // The box is read on every page request, not only on search.
        params.put("filter", mEdSearch.getText().toString().trim());
        params.put("pageNo", currentPage);
        params.put("pageSize", "10");
        NetHelper.reqPostJson(this, SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/parkCard/getParkCardStopPage"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null page leaves the list and totalPage unchanged, but the spinner still
                // stops.
                Result<CardStopItem> page = ZLJson.page(result.getRepData(), CardStopItem.class);
                if (page != null) {
                    totalPage = page.getTotalPage();
                    // Only the first page clears the list; later pages append to what is already
                    // shown.
                    if (currentPage == 1) {
                        list.clear();
                    }
                    if (page.getRows() != null) {
                        list.addAll(page.getRows());
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
                swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onError(NetBean error) {
                // Both failure callbacks stop the spinner after the base handling, so a failed
                // page does not leave the footer loading.
                super.onError(error);
                swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, show, 0);
    }

    /**
     * Static, so it keeps no hidden reference to the activity beyond the context passed in.
     */
    private static class CardAdapter extends CommonAdapter<CardStopItem> {
        CardAdapter(Context context, List<CardStopItem> list) {
            super(context, R.layout.item_card_stop, list);
        }

        @Override
        protected void convert(ViewHolder holder, CardStopItem item, int position) {
            holder.setText(R.id.car_id, item.getCar_num());
            // The holder's name and phone number, separated by a space.
            holder.setText(R.id.user_name, item.getCar_name() + " " + item.getCar_tel());
            holder.setText(R.id.card_type, item.getCard_type());
            // Reformats stop_time from DateUtil.PATTERN_S into DateUtil.PATTERN for display.
            holder.setText(R.id.time, "停卡时间: " + DateUtil.formatString(item.getStop_time(), DateUtil.PATTERN_S, DateUtil.PATTERN));
        }
    }
}
