/*
 * Lets the user pick industry labels from a two-level tree loaded from the gateway and hands the
 * picked child labels back to the caller as the activity result. The left list shows parent
 * labels. The right list shows the children of the parent that is open, held in mBean. Both lists
 * render the same CompanyMode objects, so a tick set in one place shows everywhere and survives
 * switching parents. Ids passed in by the caller are gathered into mList during initData and
 * applied only once the server tree arrives.
 */
package com.solnevex.funciton.view.enterprise;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.companyquery.CompanyIndustryLabelReq;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseLabelActivity extends BaseFragmentActivity{
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.more)
    TextView more;

    @BindView(R.id.rl_trade_label)
    RecyclerView mRlTradeLabel;

    /**
     * Adapter for the parent list (type 0); it is bound to mLabelList by reference, so that list
     * must be mutated in place, never reassigned.
     */
    private ModelAdapter mTradeLabelAdapter;

    @BindView(R.id.rl_trade_label_new)
    RecyclerView mRlTradeLabelNew;

    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;
    /**
     * Adapter for the child list (type 1), bound by reference to mLabelNewList.
     */
    private ModelAdapter mTradeLabelNewAdapter;

    /**
     * Parent whose children are shown on the right; setLabelClick recomputes the tick of this
     * object.
     */
    private CompanyMode mBean;

    /**
     * Earlier selections from the caller; only their label ids are used, to pre-tick children.
     */
    private List<CompanyIndustryLabelReq> mCompanyIndustryLabelReq;

    /**
     * Alternative preselection input given as a tree; the ids of its children are added to mList.
     */
    private List<CompanyMode> mItems;

    private List<CompanyMode> mLabelList = new ArrayList<>();


    /**
     * Always holds the children of mBean; setOpenView clears and refills it rather than replacing
     * it, so the adapter keeps seeing the same list.
     */
    private List<CompanyMode> mLabelNewList = new ArrayList<>();

    /**
     * Ids to pre-tick. Duplicates are harmless because matching only ever sets the click flag to
     * true.
     */
    List<String> mList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.enterprise_label);
    }

    @Override
    protected void initData() {
        super.initData();
        Drawable drawable = WaterMarkUtil.drawBackgroundBitmap(this);
        viewWaterMark.setBackground(drawable);

        // Both extras are keyed by simple class name and either may be absent, leaving the field
        // null.
        mCompanyIndustryLabelReq = (List<CompanyIndustryLabelReq>) getIntent().getSerializableExtra(CompanyIndustryLabelReq.class.getSimpleName());
        mItems = (List<CompanyMode>) getIntent().getSerializableExtra(CompanyMode.class.getSimpleName());
        if (mCompanyIndustryLabelReq != null) {
            for (CompanyIndustryLabelReq d : mCompanyIndustryLabelReq) {
                mList.add(d.getLabelId());
            }
        }
        if (mItems != null) {
            for (CompanyMode c : mItems) {
                for (CompanyMode mChildren : c.getChildren()) {
                    mList.add(mChildren.getId());
                }
            }
        }
        title.setText("选择所属行业");
        more.setText("保存");
        // Both adapters must exist before the request, because the success callback calls
        // notifyDataSetChanged on them.
        initTradeLabel();
        initTradeLabelNew();

        getTradeLabelData();
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            // Only ticked children become result entries, each carrying its parent's id and text.
            // Example: parent A with a1 ticked and a2 not gives one entry, labelId a1 with parent
            // A.
            List<CompanyIndustryLabelReq> mData = new ArrayList<>();
            for (CompanyMode c : mLabelList) {
                for (CompanyMode mChildrenItem : c.getChildren()) {
                    if (mChildrenItem.isClick()) {
                        CompanyIndustryLabelReq companyIndustryLabelReq = new CompanyIndustryLabelReq();
                        companyIndustryLabelReq.setLabelId(mChildrenItem.getId());
                        companyIndustryLabelReq.setLabelName(mChildrenItem.getText());
                        companyIndustryLabelReq.setLabelParentId(c.getId());
                        companyIndustryLabelReq.setLabelParentName(c.getText());
                        mData.add(companyIndustryLabelReq);
                    }
                }
            }
            // Reuses the launching intent, so the caller's other extras come back unchanged and
            // the label extra is overwritten.
            Intent mIntent = getIntent();
            // The cast is needed for putExtra's Serializable overload; ArrayList is Serializable.
            mIntent.putExtra(CompanyIndustryLabelReq.class.getSimpleName(), (Serializable) mData);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }


    /**
     * Requests the industry_label dictionary tree and, on success, fills the parent list and opens
     * the first parent.
     */
    private void getTradeLabelData() {
        String url = SolneVexConfig.getGatewayUrl("/solnevex-system/api/dictsValues/getDictsValuesTree");

        Map<String, Object> params = new HashMap<>();
        params.put("eq_typeCode", "industry_label");
        params.put("eq_typeId", "0");

        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyMode> mModeList = ZLJson.list(result.getRepData(), CompanyMode.class);
                // Cleared before refilling because the adapter holds this same list.
                mLabelList.clear();
                if (mModeList.size() > 0) {
                    mLabelList.addAll(mModeList);
                    // Preselected ids are applied before the first parent is opened, so its
                    // children show their ticks straight away.
                    forCompanyMode();
                    // The first parent is opened by default and its children fill the right list.
                    // With an empty response both lists stay empty and mBean stays null.
                    mBean = mLabelList.get(0);
                    mBean.setOpen(true);

                    mLabelNewList.addAll(mBean.getChildren());
                }

                mTradeLabelAdapter.notifyDataSetChanged();
                mTradeLabelNewAdapter.notifyDataSetChanged();
            }
        }, true);
    }


    public void initTradeLabel() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRlTradeLabel.setLayoutManager(manager);
        mTradeLabelAdapter = new ModelAdapter(this, R.layout.enterprise_label_item, mLabelList, 0);
        mRlTradeLabel.setAdapter(mTradeLabelAdapter);
        mTradeLabelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // A tap on the parent row only opens that parent; ticking is handled by the radio
                // icon's own listener in ModelAdapter.
                setOpenView(mLabelList.get(i));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }

    public void initTradeLabelNew() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRlTradeLabelNew.setLayoutManager(manager);
        mTradeLabelNewAdapter = new ModelAdapter(this, R.layout.enterprise_label_item, mLabelNewList, 1);
        mRlTradeLabelNew.setAdapter(mTradeLabelNewAdapter);
        mTradeLabelNewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // Toggles the tapped child's tick. The parent's tick is not recomputed on this
                // path.
                CompanyMode mTradeLabelNewBean = mLabelNewList.get(i);
                if (mTradeLabelNewBean.isClick()) {
                    mTradeLabelNewBean.setClick(false);
                } else {
                    mTradeLabelNewBean.setClick(true);
                }
                mTradeLabelNewAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }

    /**
     * Ticks every child whose id appears in mList, then ticks a parent only when all of its
     * children are ticked. Example: 2 of 3 children matched gives count 2, which is not 3, so the
     * parent is unticked. A parent with no children gets count 0 == 0 and is ticked. Ticks already
     * set are never cleared here.
     */
    public void forCompanyMode() {
        for (CompanyMode mItem : mLabelList) {
            int count = 0;
            for (CompanyMode mChildrenItem : mItem.getChildren()) {
                for (String s : mList) {
                    if (mChildrenItem.getId().equals(s)) {
                        mChildrenItem.setClick(true);
                    }
                }
                if (mChildrenItem.isClick()) {
                    count++;
                }
            }
            if (count == mItem.getChildren().size()) {
                mItem.setClick(true);
            } else {
                mItem.setClick(false);
            }
        }
    }

    /**
     * Makes the given parent the open one. The open flag is cleared on every parent first, so
     * exactly one row is highlighted. The right list is refilled with that parent's child objects,
     * which keep their own ticks.
     */
    public void setOpenView(CompanyMode companyMode) {
        mBean = companyMode;
        mLabelNewList.clear();
        List<CompanyMode> mItems = mBean.getChildren();
        mLabelNewList.addAll(mItems);
        for (CompanyMode mode : mLabelList) {
            mode.setOpen(false);

        }
        mBean.setOpen(true);
        mTradeLabelAdapter.notifyDataSetChanged();
        mTradeLabelNewAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the parent's new tick state to all of its children, then opens the parent so the
     * change is visible on the right.
     */
    public void setLabelNewClick(CompanyMode companyMode) {
        boolean click = companyMode.isClick();
        for (CompanyMode c : companyMode.getChildren()) {
            c.setClick(click);
        }
        setOpenView(companyMode);
    }


    /**
     * Sets mBean's tick to true only when every shown child is ticked. Example: 3 of 3 ticked
     * gives true; 2 of 3 gives false. This relies on mLabelNewList holding mBean's children.
     */
    public void setLabelClick() {
        int count = 0;
        for (CompanyMode c : mLabelNewList) {
            if (c.isClick()) {
                count++;
            }
        }
        if (count == mLabelNewList.size()) {
            mBean.setClick(true);
            mTradeLabelAdapter.notifyDataSetChanged();
        } else {
            mBean.setClick(false);
            mTradeLabelAdapter.notifyDataSetChanged();
        }
        mTradeLabelNewAdapter.notifyDataSetChanged();

    }

    /**
     * Renders both lists. Type 0 draws parents with the open-row highlight and a tick that
     * cascades to children; any other type draws children whose ticks feed back into the parent.
     */
    class ModelAdapter extends CommonAdapter<CompanyMode> {
        int type = 0;

        public ModelAdapter(Context context, int layoutId, List<CompanyMode> datas, int type) {
            super(context, layoutId, datas);
            this.type = type;
        }

        @Override
        protected void convert(ViewHolder viewHolder, final CompanyMode companyMode, int i) {
            // Listeners are attached again on every bind because rows are recycled, and each
            // closure must capture the item currently bound.
            final ImageView mIvRadio = viewHolder.getView(R.id.iv_radio);
            TextView mTvTitle = viewHolder.getView(R.id.tv_title);
            LinearLayout mLLContent = viewHolder.getView(R.id.ll_content);

            mTvTitle.setText(companyMode.getText());
            if (type == 0) {
                if (companyMode.isOpen()) {
                    mLLContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.unable_pre_blue));
                } else {
                    mLLContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                }
                if (companyMode.isClick()) {
                    mIvRadio.setImageResource(R.mipmap.private_comments_check);
                } else {
                    mIvRadio.setImageResource(R.mipmap.order_radio_not);
                }
                // Parent radio: toggle, then push the state down to the children and open this
                // parent.
                mIvRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (companyMode.isClick()) {
                            companyMode.setClick(false);
                        } else {
                            companyMode.setClick(true);
                        }
                        setLabelNewClick(companyMode);
                    }
                });
            } else {
                // Child rows never use the open highlight, so the background is reset to white on
                // every bind to clear any recycled colour.
                mLLContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                if (companyMode.isClick()) {
                    mIvRadio.setImageResource(R.mipmap.private_comments_check);
                } else {
                    mIvRadio.setImageResource(R.mipmap.order_radio_not);
                }
                // Both the radio and the whole row toggle the child, then recompute the open
                // parent's tick.
                mIvRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (companyMode.isClick()) {
                            companyMode.setClick(false);
                        } else {
                            companyMode.setClick(true);
                        }
                        setLabelClick();
                    }
                });

                mLLContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (companyMode.isClick()) {
                            companyMode.setClick(false);
                        } else {
                            companyMode.setClick(true);
                        }
                        setLabelClick();
                    }
                });
            }

        }
    }

}
