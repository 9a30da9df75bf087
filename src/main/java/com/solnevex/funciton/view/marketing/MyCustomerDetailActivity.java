/*
 * Shows one MyCustomer passed in the intent, with no network request. The header fields come
 * straight from the object, and dates are reformatted from PATTERN_YMD_HMS to PATTERN_Y. Its rooms
 * and follow-ups fill two RecyclerViews, each using an empty list when the source is null. A
 * watermark bitmap is drawn behind the content; tapping a room starts
 * MyCustomerHouseDetailActivity with that room, and tapping the phone goes through
 * PermissionUtils.reqTel.
 */
package com.solnevex.funciton.view.marketing;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.funciton.bean.marketing.MyCustomer;
import com.solnevex.funciton.bean.marketing.MyCustomerItem;
import com.solnevex.funciton.bean.marketing.MySteps;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A marketing customer (extra "MyCustomer"): name, date, phone (tap to call), the rooms reserved
 * (a room opens its reservation detail) and the follow-ups.
 */
public class MyCustomerDetailActivity extends BaseFragmentActivity {
    TextView mTitle;
    TextView mTvNmae;
    TextView mTvTime;
    TextView mTvTel;
    RecyclerView mRvProperty;
    RecyclerView mSwipeTarget;
    LinearLayout mViewWaterMark;

    /**
     * Read once in initData and used again by the phone tap.
     */
    private MyCustomer mCustomer;

    @Override
    public void setRootView() {
        setContentView(R.layout.my_customer_detail);
    }

    @Override
    protected void initData() {
        // The extra is required: both initData and limitClick use the customer without a null
        // check.
        mCustomer = (MyCustomer) getIntent().getSerializableExtra(MyCustomer.class.getSimpleName());
        mViewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mTitle.setText("客户详情");
        mTvNmae.setText(mCustomer.getCustomer_name());
        // The creation time is converted from the PATTERN_YMD_HMS form to the PATTERN_Y form.
        mTvTime.setText(DateUtil.formatString(mCustomer.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_Y));
        mTvTel.setText(mCustomer.getCustomer_tel());

        // Final so the click listener can index it. A null room list becomes an empty one, so the
        // adapter always has a list.
        final List<MyCustomerItem> rooms = mCustomer.getRooms() != null ? mCustomer.getRooms() : new ArrayList<MyCustomerItem>();
        mRvProperty.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<MyCustomerItem> roomAdapter = new CommonAdapter<MyCustomerItem>(this, R.layout.customer_query_item, rooms) {
            @Override
            protected void convert(ViewHolder holder, MyCustomerItem item, int position) {
                holder.setText(R.id.tv_name, item.getRoom_name());
                // Room rows reuse customer_query_item: the name field shows the room and the time
                // field shows the total amount.
                holder.setText(R.id.tv_time, item.getTotal_amount());
            }
        };
        roomAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MyCustomerDetailActivity.this, MyCustomerHouseDetailActivity.class);
                // Passes the tapped room under MyCustomerItem's simple name.
                intent.putExtra(MyCustomerItem.class.getSimpleName(), rooms.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvProperty.setAdapter(roomAdapter);

        // A null follow-up list becomes an empty one, the same way as the rooms.
        List<MySteps> follows = mCustomer.getFollows() != null ? mCustomer.getFollows() : new ArrayList<MySteps>();
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.setAdapter(new FollowAdapter(this, follows));
    }

    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.tv_tel) {
            // The customer's number is wrapped in a PrivateInfo for PermissionUtils.reqTel.
            PermissionUtils.reqTel(this, new PrivateInfo(mCustomer.getCustomer_tel()));
        }
    }

    /**
     * Each follow-up row shows its node name and its creation date, reformatted the same way as
     * the header date.
     */
    private static class FollowAdapter extends CommonAdapter<MySteps> {
        FollowAdapter(Context context, List<MySteps> list) {
            super(context, R.layout.my_customer_house_detail_item, list);
        }

        @Override
        protected void convert(ViewHolder holder, MySteps item, int position) {
            holder.setText(R.id.tv_name, item.getNode_name());
            holder.setText(R.id.tv_time, DateUtil.formatString(item.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_Y));
        }
    }
}
