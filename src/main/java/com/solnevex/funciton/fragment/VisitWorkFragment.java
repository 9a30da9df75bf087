/*
 * Fills PagedListFragment's hooks for visit work orders. request posts page, page size 20 and
 * isGetHandleSelf to the gateway. read parses the page result into the list and returns the page
 * count. convert renders a row, and onRowClick opens the detail screen under request code 10000.
 * Any return from that screen refreshes the list.
 */
package com.solnevex.funciton.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solnevex.funciton.bean.enterprise.CompanyVisitWorkOrderResp;
import com.solnevex.funciton.view.worklist.VisitWorkDetailActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.date.dialog.TimeEnum;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the visit work orders: argument "position" is isGetHandleSelf, 1 the orders the user
 * handles, 0 all. Rows as on the search results; a tap opens the order.
 */
public class VisitWorkFragment extends PagedListFragment<CompanyVisitWorkOrderResp> {
    @Override
    protected int defaultPosition() {
        return 0;
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_frm_visit_work;
    }

    @Override
    protected String emptyText() {
        return "暂无相关记录";
    }

    @Override
    protected void convert(ViewHolder holder, CompanyVisitWorkOrderResp item) {
        holder.setText(R.id.tv_work_name, item.getCompanyName());
        holder.setText(R.id.tv_time, "截止时间：" + DateUtil.format(item.getDeadlineTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
        TextView state = holder.getView(R.id.tv_work_state);
        // Status 0 gets a blue label; 1 and every other code get gray, with 1 shown as completed
        // and the rest, for example 2, as overdue.
        if (item.getStatus() == 0) {
            state.setBackgroundResource(R.drawable.blue_shape1);
            state.setText("处理中");
        } else {
            state.setBackgroundResource(R.drawable.gray_radius_shape);
            state.setText(item.getStatus() == 1 ? "已完成" : "已超期");
        }
        // The confirm button is hidden on every row of this list.
        holder.getView(R.id.tv_confirm).setVisibility(View.GONE);
    }

    @Override
    protected void onRowClick(CompanyVisitWorkOrderResp item) {
        Intent intent = new Intent(getActivity(), VisitWorkDetailActivity.class);
        intent.putExtra(CompanyVisitWorkOrderResp.class.getSimpleName(), item);
        startActivityForResult(intent, 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the detail screen opened the edit; back here the order may have changed
        if (requestCode == 10000) {
            // Refreshes whatever the result code, unlike WorkOrderListFragment, which waits for
            // RESULT_DONE.
            onRefresh();
        }
    }

    @Override
    protected void request(int page, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Values go in as strings although the map accepts any Object.
        params.put("pageNo", page + "");
        params.put("pageSize", "20");
        params.put("isGetHandleSelf", position + "");
        NetHelper2.reqPostJson(getActivity(), SolneVexConfig.getGatewayParkUrl(getActivity(), "/solnevex-system/api/visitWorkOrder/getVisitWorkOrderPage"), params, callback, false);
    }

    @Override
    protected int read(String repData, List<CompanyVisitWorkOrderResp> into) {
        Result<CompanyVisitWorkOrderResp> rows = ZLJson.page(repData, CompanyVisitWorkOrderResp.class);
        if (rows == null) {
            // Returns -1 when the reply does not parse as a page; a parsed page with null rows
            // adds nothing but still returns its page count.
            return -1;
        }
        if (rows.getRows() != null) {
            into.addAll(rows.getRows());
        }
        return rows.getTotalPage();
    }
}
