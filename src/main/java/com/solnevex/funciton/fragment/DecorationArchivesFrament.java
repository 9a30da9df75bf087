/*
 * Shows one decoration licence archive as a pager page. It takes a licence id and a Decoration
 * object from the arguments bundle, requests the licence detail from the server when needed, and
 * fills the bound text fields and a room list from the result. The data comes from one of two
 * records inside the Decoration: the manual record when the licence type is 1, and otherwise the
 * first related process record. Both the display code and the phone-click handler choose the
 * record this way. A watermark drawable is laid behind the content when data is initialised.
 */
package com.solnevex.funciton.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.solnevex.funciton.bean.Decoration;
import com.solnevex.funciton.bean.ReleatedDecorationProcess;
import com.solnevex.funciton.bean.ReleatedManual;
import com.solnevex.park.function.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description :装修档案
 */
public class DecorationArchivesFrament extends ViewPagerFragment {
    /**
     * These view fields are filled by DecorationArchivesFrament_ViewBinding and set back to null
     * when it unbinds, so they are usable only between those two points.
     */
    @BindView(R.id.archives_id)
    TextView archivesId;
    @BindView(R.id.licence_date)
    TextView lincenceDate;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.customer_name)
    TextView customerName;
    @BindView(R.id.yield)
    TextView yield;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.charge_name)
    TextView chargeName;
    @BindView(R.id.charge_phone)
    TextView chargePhone;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;
    @BindView(R.id.unit_rv)
    RecyclerView mUnitRv;

    /**
     * Set from the bundle or replaced by the parsed server reply. Both initView and limitClick
     * read it and return early while it is null.
     */
    private Decoration mDecoration;


    /**
     * Sent as licence_id in the detail request. When it is empty and a Decoration was passed in,
     * onLoadData skips the request.
     */
    private String licenceId = "";
    private String code = "";

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.item_decoration_archives, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Bundle.getString returns null for an absent key, which replaces these empty defaults.
        licenceId = bundle.getString("id");
        code = bundle.getString("code");
        // Looked up under the Decoration class's simple name, so the caller must store the object
        // under that same key.
        mDecoration = (Decoration) bundle.getSerializable(Decoration.class.getSimpleName());
    }

    @Override
    @OnClick({R.id.user_phone, R.id.charge_phone})
    public void limitClick(View view) {
        if (mDecoration == null) {
            return;
        }
        if (view.getId() == R.id.user_phone) {
            //申请人电话
            if (mDecoration.getLicence_type() == 1) {
                //手册
                ReleatedManual releatedManual = mDecoration.getReleated_manual();
                // The number is wrapped in a PrivateInfo and handed to PermissionUtils.reqTel
                // together with the host activity.
                PermissionUtils.reqTel(getActivity(), new PrivateInfo(releatedManual.getApply_user_mobile()));
            } else {
                //流程
                List<ReleatedDecorationProcess> processes = mDecoration.getReleated_decoration_process();
                if (processes != null && processes.size() > 0) {
                    // Only the first process entry is used, the same one initView shows, so the
                    // dialled number matches the one on screen.
                    ReleatedDecorationProcess process = mDecoration.getReleated_decoration_process().get(0);
                    PermissionUtils.reqTel(getActivity(), new PrivateInfo(process.getCreated_user_mobile()));
                }
            }
        } else if (view.getId() == R.id.charge_phone) {
            //负责人电话
            if (mDecoration.getLicence_type() == 1) {
                //手册
                ReleatedManual releatedManual = mDecoration.getReleated_manual();
                PermissionUtils.reqTel(getActivity(), new PrivateInfo(releatedManual.getDecoration_mobile()));
            } else {
                //流程
                List<ReleatedDecorationProcess> processes = mDecoration.getReleated_decoration_process();
                if (processes != null && processes.size() > 0) {
                    ReleatedDecorationProcess process = mDecoration.getReleated_decoration_process().get(0);
                    PermissionUtils.reqTel(getActivity(), new PrivateInfo(process.getDecoration_mobile()));
                }
            }
        }
    }

    @Override
    protected void initData() {
        //添加水印
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(getActivity());
        // The watermark is set as the background of viewWaterMark, so it draws behind that
        // layout's children.
        viewWaterMark.setBackground(drawable);
    }

    @Override
    protected void onLoadData() {
        // Opened with a Decoration but no scanned licence id: the archive is already at hand.
        if (StringUtils.isEmpty(licenceId) && mDecoration != null) {
            initView();
            return;
        }
        // Reached whenever a licence id is present, even if a Decoration was supplied. A
        // successful reply then replaces the supplied object.
        Map<String, String> params = new HashMap<>();
        params.put("licence_id", licenceId);
        NetHelper.reqGet(getActivity(), SolneVexConfig.getZLParkHttpUrl("/api/pms_decoration/GetLicenceDetail"),
                params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // repData is parsed as a single Decoration object, and initView is called
                        // only after the parse so the views show the fresh data.
                        mDecoration = JSONArray.parseObject(result.getRepData(), Decoration.class);
                        initView();
                    }
                }, true);
    }


    /**
     * Fills every bound text field from the chosen record. For a licence type other than 1 with no
     * process entries, every field keeps whatever the layout gave it.
     */
    private void initView() {
        if (mDecoration == null) {
            return;
        }
        if (mDecoration.getLicence_type() == 1) {
            //手册
            ReleatedManual releatedManual = mDecoration.getReleated_manual();
            archivesId.setText(releatedManual.getLicence_code());
            String start = DateUtil.formatString(releatedManual.getLicence_start(), DateUtil.PATTERN_S, DateUtil.PATTERN_Y);
            String end = DateUtil.formatString(releatedManual.getLicence_end(), DateUtil.PATTERN_S, DateUtil.PATTERN_Y);
            // Both dates are reformatted from PATTERN_S to PATTERN_Y and joined with 到 between
            // them.
            lincenceDate.setText(start + " 到 " + end);
            userName.setText(releatedManual.getApply_user_name());
            userPhone.setText(" " + releatedManual.getApply_user_mobile());
            // A customer_type of 1 appends the enterprise label (企业), and any other value appends
            // the personal label (个人).
            if (releatedManual.getCustomer_type() == 1) {
                customerName.setText(releatedManual.getCustomer_name() + "(企业)");
            } else {
                customerName.setText(releatedManual.getCustomer_name() + "(个人)");
            }

            //房间号
            List<String> unitList = StringUtils.splitByComma(releatedManual.getRoom_name(), "\\|");
            initUnitRv(unitList);

            //面积
            yield.setText(releatedManual.getDecoration_area() + "m²");
            company.setText(releatedManual.getCompany_name());
            chargeName.setText(releatedManual.getDecoration_user_name());
            chargePhone.setText("" + releatedManual.getDecoration_mobile());

            List<String> itemList = new ArrayList<>();
            List<String> constructionList = StringUtils.splitByComma(releatedManual.getConstruction(), "\\|");
            // A null or empty split result is skipped, so a missing category adds no lines and
            // leaves no gap in the numbering.
            if (constructionList != null && constructionList.size() > 0) {
                itemList.addAll(constructionList);
            }
            List<String> concealedList = StringUtils.splitByComma(releatedManual.getConcealed(), "\\|");
            if (concealedList != null && concealedList.size() > 0) {
                itemList.addAll(concealedList);
            }
            List<String> airconditionerList = StringUtils.splitByComma(releatedManual.getAirconditioner(), "\\|");
            if (airconditionerList != null && airconditionerList.size() > 0) {
                itemList.addAll(airconditionerList);
            }
            List<String> firefightingList = StringUtils.splitByComma(releatedManual.getFirefighting(), "\\|");
            if (firefightingList != null && firefightingList.size() > 0) {
                itemList.addAll(firefightingList);
            }

            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < itemList.size(); i++) {
                // Numbering starts at 1 and runs over the combined list, so it continues across
                // categories instead of restarting for each one.
                buffer.append((i + 1) + "、" + itemList.get(i)).append("\n");
            }
            content.setText(buffer.toString());

        } else {
            //流程
            List<ReleatedDecorationProcess> processes = mDecoration.getReleated_decoration_process();
            if (processes != null && processes.size() > 0) {
                // From here on, the steps mirror the manual branch, using the process record's own
                // getters.
                ReleatedDecorationProcess process = mDecoration.getReleated_decoration_process().get(0);
                archivesId.setText(process.getLicence_code());
                String start = DateUtil.formatString(process.getLicence_start(), DateUtil.PATTERN_S, DateUtil.PATTERN_Y);
                String end = DateUtil.formatString(process.getLicence_end(), DateUtil.PATTERN_S, DateUtil.PATTERN_Y);
                // Same date reformatting and 到 join as the manual branch.
                lincenceDate.setText(start + " 到 " + end);
                userName.setText(process.getCreated_user_name());
                userPhone.setText(" " + process.getCreated_user_mobile());
                //业主类型：1、业主；其他、租户
                if (process.getOwner_type() == 1) {
                    customerName.setText(process.getCustomer_name() + "(业主)");
                } else {
                    customerName.setText(process.getCustomer_name() + "(租户)");
                }

                //房间号
                List<String> unitList = StringUtils.splitByComma(process.getRoom_name(), "\\|");
                initUnitRv(unitList);

                //面积
                yield.setText(process.getDecoration_area() + "m²");
                company.setText(process.getCompany_name());
                chargeName.setText(process.getDecoration_user_name());
                chargePhone.setText("" + process.getDecoration_mobile());

                // The same four categories are gathered in the same order and numbered the same
                // way as in the manual branch.
                List<String> itemList = new ArrayList<>();
                List<String> constructionList = StringUtils.splitByComma(process.getConstruction(), "\\|");
                if (constructionList != null && constructionList.size() > 0) {
                    itemList.addAll(constructionList);
                }
                List<String> concealedList = StringUtils.splitByComma(process.getConcealed(), "\\|");
                if (concealedList != null && concealedList.size() > 0) {
                    itemList.addAll(concealedList);
                }
                List<String> airconditionerList = StringUtils.splitByComma(process.getAirconditioner(), "\\|");
                if (airconditionerList != null && airconditionerList.size() > 0) {
                    itemList.addAll(airconditionerList);
                }
                List<String> firefightingList = StringUtils.splitByComma(process.getFirefighting(), "\\|");
                if (firefightingList != null && firefightingList.size() > 0) {
                    itemList.addAll(firefightingList);
                }

                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < itemList.size(); i++) {
                    buffer.append((i + 1) + "、" + itemList.get(i)).append("\n");
                }
                content.setText(buffer.toString());
            }

        }
    }

    private void initUnitRv(List<String> unitList) {
        // A new layout manager and adapter are installed on every call, so each initView replaces
        // the room list instead of updating it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mUnitRv.setLayoutManager(layoutManager);
        UnitAdapter unitAdapter = new UnitAdapter(mContext, R.layout.unit_item, unitList);
        mUnitRv.setAdapter(unitAdapter);
    }


    /**
     * Puts each room name string into the unit_item text view of its row; the position is not
     * used.
     */
    private class UnitAdapter extends CommonAdapter<String> {

        private UnitAdapter(Context context, int layoutId, List<String> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, String s, int position) {
            holder.setText(R.id.unit_item, s);
        }
    }

    private String getStrByList(List<String> contentList) {
        List<String> item = new ArrayList<>();
        for (int i = 0; i < contentList.size(); i++) {
            String s = contentList.get(i);
            if (!"".equals(s)) {
                item.add(s);
            }
        }
        StringBuffer contentBf = new StringBuffer();
        for (int i = 0; i < item.size(); i++) {
            contentBf.append(i + 1).append(".").append(item.get(i)).append("\n");
        }
        return contentBf.toString();
    }
}
