/*
 * Shows one category of a company's business information as a list. newInstance packs the company
 * id, property type and sub type into the arguments, initBundle reads them back, and initData
 * builds the list and posts one JSON request. The response replaces the rows. The adapter and the
 * response handler share mItems, the one list the adapter reads, so the handler refills it in
 * place. The request uses the fields that initBundle sets, so those must be in place before
 * initData runs.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnevex.funciton.bean.BusinessInfoItem;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商业信息: one category (licences or penalties, by subType) of a company's business information.
 */
public class BusinessInfoBaseFragment extends BaseFragment {
    private String mCompanyId;
    private String mPropertyType;
    private String mSubType;
    /**
     * Created once and never reassigned. The adapter keeps this exact list, so assigning a new
     * list here would leave the adapter showing the old rows.
     */
    private List<BusinessInfoItem> mItems = new ArrayList<>();
    /**
     * Wraps the row adapter so that an empty-state view shows whenever the row list is empty. All
     * refreshes go through this wrapper.
     */
    private EmptyWrapper mEmptyWrapper;
    private View mRoot;

    public static BusinessInfoBaseFragment newInstance(int position, int state, String companyId,
                                                       String propertyType, String subType) {
        BusinessInfoBaseFragment f = new BusinessInfoBaseFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putInt("state", state);
        b.putString("companyId", companyId);
        // The property type is stored under the key "property_type" and initBundle reads the same
        // key, so the two strings must change together.
        b.putString("property_type", propertyType);
        b.putString("subType", subType);
        f.setArguments(b);
        return f;
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        mRoot = inflater.inflate(R.layout.business_info_fragment, container, false);
        return mRoot;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        mCompanyId = bundle.getString("companyId");
        mPropertyType = bundle.getString("property_type");
        mSubType = bundle.getString("subType");
    }

    @Override
    protected void initData() {
        RecyclerView list = (RecyclerView) mRoot.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows the title, then the date and content joined by two spaces. A date "D" and
        // content "C" show as "D  C", and a null date becomes the text "null" through string
        // concatenation.
        mEmptyWrapper = new EmptyWrapper(new CommonAdapter<BusinessInfoItem>(mContext, R.layout.customer_query_item, mItems) {
            @Override
            protected void convert(ViewHolder holder, BusinessInfoItem item, int position) {
                holder.setText(R.id.tv_name, item.getTitle());
                holder.setText(R.id.tv_time, item.getDate() + "  " + item.getContent());
            }
        });
        // The empty view is inflated without a parent and given the no_data1 text.
        View emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(R.string.no_data1);
        // The empty view shows while mItems is empty, both before the response arrives and when
        // the response brings no rows.
        mEmptyWrapper.setEmptyView(emptyView);
        list.setAdapter(mEmptyWrapper);

        // The full address is the gateway base for this context plus the fixed company
        // business-info path.
        String url = SolneVexConfig.getGatewayParkUrl(mContext, "/solnevex-system/api/company/getCompanyBusinessInfoList");
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", mCompanyId);
        params.put("propertyType", mPropertyType);
        params.put("subType", mSubType);
        // Only onSuccess touches mItems, so on any other outcome the rows stay as they were.
        NetHelper2.reqPostJson(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing before adding replaces the rows rather than appending, so running the
                // request again does not duplicate entries.
                mItems.clear();
                mItems.addAll(ZLJson.list(result.getRepData(), BusinessInfoItem.class));
                // The wrapper, not the inner adapter, is notified, so it re-decides between the
                // empty view and the rows.
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, false);
    }
}
