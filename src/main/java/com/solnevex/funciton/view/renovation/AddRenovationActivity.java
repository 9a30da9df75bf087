/*
 * Collects a pass application and posts it to the park server. Validity dates come from TimeDialog
 * pickers, and applicant, phone, site and units come from text fields. Workers come from
 * AddRenovationItemActivity: request 10 adds one, and request 11 edits the tapped one. Plates come
 * from a small input dialog. submit() checks the dates, applicant, phone, site and that there is
 * at least one worker, then sends everything with constructionType(). AddConstructionActivity
 * changes only that type and title().
 */
package com.solnevex.funciton.view.renovation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevex.funciton.bean.RenovationUser;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.date.dialog.TimeDialog;
import com.solnevex.library.widget.date.dialog.TimeEnum;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies for a renovation pass (装修出入证): validity dates, applicant, site, units, the workers
 * (added and edited in AddRenovationItemActivity, results 10 / 11) and the related cars.
 */
public class AddRenovationActivity extends BaseActivity {
    TextView mTitle;
    TextView mMore;
    TextView startTime;
    TextView endTime;
    EditText createUserName;
    EditText phone;
    EditText constructionSite;
    EditText constructionUnit;
    EditText issuingUnit;
    RecyclerView relationCarTarget;
    RecyclerView swipeTarget;

    /**
     * Workers in display order; the tapped row's index is kept in editing so the edited worker
     * replaces the right entry.
     */
    private final List<RenovationUser> users = new ArrayList<>();
    /**
     * Plates stored upper-cased and without repeats, as addCar enforces.
     */
    private final List<String> cars = new ArrayList<>();
    private CommonAdapter<RenovationUser> userAdapter;
    private CommonAdapter<String> carAdapter;
    /** The worker being edited in AddRenovationItemActivity. */
    private int editing = -1;

    /** 0 renovation (装修), 1 construction (施工). */
    protected int constructionType() {
        // Sent as construction_type in submit; this class sends 0, and AddConstructionActivity
        // overrides it to send 1.
        return 0;
    }

    /**
     * Becomes the page title in initData; AddConstructionActivity overrides it.
     */
    protected String title() {
        return "申请装修出入证";
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_add_renovation);
    }

    @Override
    protected void initData() {
        mTitle.setText(title());
        mMore.setText("提交");
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new CommonAdapter<RenovationUser>(this, R.layout.item_renovation_user, users) {
            @Override
            protected void convert(ViewHolder holder, RenovationUser user, int position) {
                // Sex 1 shows (男); every other value, including 0, shows (女).
                holder.setText(R.id.user_name, user.getUser_name() + (user.getSex() == 1 ? "(男)" : "(女)"));
                holder.setText(R.id.work_nature, user.getWork_nature());
            }
        };
        userAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Stored before the editor starts so onActivityResult knows which worker to
                // replace.
                editing = position;
                Intent intent = new Intent(AddRenovationActivity.this, AddRenovationItemActivity.class);
                intent.putExtra(RenovationUser.class.getSimpleName(), users.get(position));
                startActivityForResult(intent, 11);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipeTarget.setAdapter(userAdapter);
        relationCarTarget.setLayoutManager(new LinearLayoutManager(this));
        carAdapter = new CommonAdapter<String>(this, R.layout.item_relation_car, cars) {
            @Override
            protected void convert(ViewHolder holder, String car, int position) {
                holder.setText(R.id.car_id, car);
            }
        };
        relationCarTarget.setAdapter(carAdapter);
    }

    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.start_time) {
            // The dialog writes the picked year-month-day into startTime, where submit reads it
            // back as text.
            new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init(startTime).show();
        } else if (id == R.id.end_time) {
            new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init(endTime).show();
        } else if (id == R.id.item_add_apply) {
            // Request 10 opens the editor with no worker, for adding one.
            startActivityForResult(new Intent(this, AddRenovationItemActivity.class), 10);
        } else if (id == R.id.item_add_car) {
            addCar();
        } else if (id == R.id.more) {
            submit();
        }
    }

    private void addCar() {
        final EditText plate = new EditText(this);
        plate.setHint("请输入车牌号");
        new AlertDialog.Builder(this).setTitle("添加车辆").setView(plate)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed and upper-cased, so " ab123" and "AB123" are the same plate;
                        // empty input and plates already listed are dropped.
                        String car = plate.getText().toString().trim().toUpperCase();
                        if (!"".equals(car) && !cars.contains(car)) {
                            cars.add(car);
                            carAdapter.notifyDataSetChanged();
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return with no intent changes nothing.
        if (data == null) {
            return;
        }
        RenovationUser user = (RenovationUser) data.getSerializableExtra(RenovationUser.class.getSimpleName());
        // The result code, not the request code, chooses add (10) or replace (11). A replace also
        // needs editing to index an existing worker; for example, editing 2 with only 2 workers is
        // ignored.
        if (resultCode == 10 && user != null) {
            users.add(user);
        } else if (resultCode == 11 && user != null && editing >= 0 && editing < users.size()) {
            users.set(editing, user);
        }
        // Refreshes even when no branch changed the list.
        userAdapter.notifyDataSetChanged();
    }

    private void submit() {
        String start = startTime.getText().toString();
        String end = endTime.getText().toString();
        // Checks run in order and stop at the first failure, so only one toast shows; construction
        // unit and issuing unit may be empty.
        if (StringUtils.isEmpty(start) || StringUtils.isEmpty(end)) {
            ToastUtils.toast("请选择有效期");
        } else if (StringUtils.isEmpty(createUserName.getText().toString().trim())) {
            ToastUtils.toast("申请人不能为空");
        } else if (StringUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtils.toast("联系电话不能为空");
        } else if (StringUtils.isEmpty(constructionSite.getText().toString().trim())) {
            ToastUtils.toast("施工地点不能为空");
        } else if (users.isEmpty()) {
            ToastUtils.toast("请添加人员");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("construction_type", constructionType());
            params.put("start_time", start);
            params.put("end_time", end);
            params.put("create_user_name", createUserName.getText().toString().trim());
            params.put("phone", phone.getText().toString().trim());
            params.put("construction_site", constructionSite.getText().toString().trim());
            params.put("construction_unit", constructionUnit.getText().toString().trim());
            params.put("issuing_unit", issuingUnit.getText().toString().trim());
            // The worker and plate lists are put into the body as they are.
            params.put("users", users);
            params.put("cars", cars);
            // Sent to the park server URL, not the gateway used by the parking screens.
            NetHelper.reqPostJson(this, SolneVexConfig.getZLParkHttpUrl("/api/VisitorConstructionApply/AddPass"), params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("提交成功");
                    finish();
                }
            }, true, 0);
        }
    }
}
