/*
 * Implements PagedListFragment's hooks for workflow instances, and subclasses supply only url and
 * params. request sends a GET for a page, and read parses a WorkList, appends its items, calls
 * onPage and returns the page count. onRowClick chooses one of two web screens by process name,
 * puts the access token in the URL, and starts the screen under 10000. onActivityResult refreshes
 * only when that screen returns RESULT_DONE.
 */
package com.solnevex.funciton.fragment;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.WorkItem;
import com.solnevex.funciton.bean.WorkList;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.view.AndroidJsActivity;
import com.solnevex.library.view.WebViewJsActivity;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * A paged list of work orders (rows as on the work-order search screen); a tap opens the order's
 * page, and a page that acted on the order (result 10000) reloads the list. Subclasses name the
 * request.
 */
public abstract class WorkOrderListFragment extends PagedListFragment<WorkItem> {
    /** The request's url. */
    protected abstract String url();

    /** The request's parameters for a page. */
    protected abstract Map<String, String> params(int page);

    /** The page has arrived. */
    protected void onPage(WorkList list) {
    }

    @Override
    protected int defaultPosition() {
        // PropertyWorkFragment turns a negative position into status "-1".
        return -1;
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_frm_work_list;
    }

    @Override
    protected String emptyText() {
        return "暂无工单";
    }

    @Override
    protected void convert(ViewHolder holder, WorkItem item) {
        holder.getView(R.id.work_id).setVisibility(View.GONE);
        holder.setText(R.id.work_name, "工单编号：" + item.getInstance_code());
        holder.setText(R.id.node_name, item.getProcess_name() + "  " + item.getNode_name());
        // Reformats from year-to-second to year-to-minute, dropping the seconds.
        holder.setText(R.id.time, "制单时间：" + DateUtil.formatString(item.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
        holder.setText(R.id.create_user_name, "申请人：" + item.getCreated_user_name());
        // INVISIBLE keeps the state view's space in the row, while the id view is GONE and takes
        // none.
        holder.getView(R.id.work_state).setVisibility(View.INVISIBLE);
    }

    /** Opens the order's page as the search screen does. */
    @Override
    protected void onRowClick(WorkItem item) {
        LoginToken token = LoginUtils.getToken(getActivity());
        Intent intent;
        // These two process names open the v2 workflow page in WebViewJsActivity; every other
        // process opens FlowAudit in AndroidJsActivity. Both pages get type 0 and the token in the
        // query.
        if ("日常运营服务".equals(item.getProcess_name()) || "物业报修".equals(item.getProcess_name())) {
            intent = new Intent(getActivity(), WebViewJsActivity.class);
            intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(String.format("/v2/app.html/workorder/workflow?instance_id=%s&type=%s&token=%s&third_config=%s&instance_sn=%s",
                    item.getInstance_id(), 0, token.getAccess_token(), item.getThird_config(), item.getInstance_sn())));
        } else {
            intent = new Intent(getActivity(), AndroidJsActivity.class);
            intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl("/Workflow/FlowAudit?keyValue=" + item.getInstance_id() + "&type=0&token=" + token.getAccess_token()));
        }
        intent.putExtra("title", "工单详情");
        startActivityForResult(intent, 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back without RESULT_DONE leaves the list as it is.
        if (requestCode == 10000 && resultCode == WebViewJsActivity.RESULT_DONE) {
            onRefresh();
        }
    }

    @Override
    protected void request(int page, HttpCallback callback) {
        NetHelper.reqGet(getActivity(), url(), params(page), callback, false);
    }

    @Override
    protected int read(String repData, List<WorkItem> into) {
        WorkList list = JSONObject.parseObject(repData, WorkList.class);
        if (list == null) {
            // An unparsable reply returns -1 without calling onPage.
            return -1;
        }
        if (list.getItems() != null) {
            into.addAll(list.getItems());
        }
        // Called after the rows are added; PropertyWorkFragment uses it to put the total in its
        // tab title.
        onPage(list);
        return list.getPageCount();
    }
}
