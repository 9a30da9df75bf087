/*
 * Builds a repair record step by step and sends it only when submit() runs. Picked photos are
 * uploaded through UploadHelper, and each returned URL reaches mUploadHandler on the main thread.
 * Assets come from the asset record endpoint, either as a pick list or by code, and addAssets
 * keeps their ids unique. Both people come from one user list endpoint, and a flag decides which
 * field is filled. The state dialog shows or hides the result row, whose value comes back from
 * AssetsWorkRepairResultActivity through onActivityResult.
 */
package com.solnevex.funciton.view.assets;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.funciton.bean.assets.AssetsRecordResp;
import com.solnevex.funciton.bean.assets.AssetsUserResp;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.date.dialog.TimeDialog;
import com.solnevex.library.widget.date.dialog.TimeEnum;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds an asset work (repair) record: photos, the assets (picked from the list or by code), what
 * was done, the date, the repairer and the person in charge, the state, the cost and, once the
 * state is 已完成, the repair result.
 */
@Route(path = "/assets_work_list_add/main")
public class AssetsWorkListAddActivity extends BaseFragmentActivity {
    /**
     * The order matters: the state dialog and submit() both treat the last entry as the finished
     * state, so any new state must go before it. The text itself, not its index, is what submit()
     * sends as state.
     */
    static final String[] STATES = {"待维修", "维修中", "已完成"};
    /**
     * Request codes that let onActivityResult tell the photo picker's reply from the repair result
     * screen's reply.
     */
    private static final int REQUEST_IMAGE = 6;
    private static final int REQUEST_RESULT = 7;
    /**
     * Cap on photos. At this count the grid hides its add cell, the picker is asked only for the
     * free slots, and the upload handler drops any further URLs.
     */
    private static final int MAX_IMAGES = 9;

    @BindView(R.id.title)
    TextView mTitle;
    /**
     * The title bar's right-hand text, used here as the submit button (see limitClick).
     */
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    /**
     * Shows the chosen assets in mAssets, each row with its own delete button.
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.ed_content)
    EditText edContent;
    /**
     * Written by mDateDialog; its text is both the check that a date was chosen and the value sent
     * as repairDate.
     */
    @BindView(R.id.tv_repair_date)
    TextView tvRepairDate;
    /**
     * Sent as typed with no check, so it may be empty.
     */
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.tv_repair_user)
    TextView tvRepairUser;
    @BindView(R.id.tv_pic_user)
    TextView tvPicUser;
    /**
     * Its text is the chosen state; it stays empty until the state dialog is used, and submit()
     * rejects that.
     */
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Holds the result returned by AssetsWorkRepairResultActivity; it is cleared when a state
     * other than the last is picked.
     */
    @BindView(R.id.tv_repair_result)
    TextView tvRepairResult;
    /**
     * Visible only while the last state in STATES is chosen.
     */
    @BindView(R.id.ll_repair_result)
    LinearLayout llRepairResult;

    /** Uploaded photo URLs; the grid shows them and one more cell to add photos. */
    private final List<String> mImages = new ArrayList<>();
    /**
     * Assets to repair, unique by id through addAssets; submit() sends their ids as assetsIds.
     */
    private final List<AssetsRecordResp> mAssets = new ArrayList<>();
    private CommonAdapter<String> mImageAdapter;
    private CommonAdapter<AssetsRecordResp> mAssetsAdapter;
    private TimeDialog mDateDialog;
    /**
     * The chosen repairer and person in charge; both stay null until picked, and submit() requires
     * both.
     */
    private AssetsUserResp mRepairUser;
    private AssetsUserResp mPicUser;

    /**
     * Runs on the main looper, so mImages and its adapter are only touched on the UI thread. Each
     * UPLOAD_OK carries one URL in msg.obj. Once MAX_IMAGES URLs are held, later successes are
     * dropped without a message. A failure only shows a toast, and other message codes are
     * ignored.
     */
    private final Handler mUploadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UploadHelper.UPLOAD_OK && mImages.size() < MAX_IMAGES) {
                mImages.add((String) msg.obj);
                mImageAdapter.notifyDataSetChanged();
            } else if (msg.what == UploadHelper.UPLOAD_FAIL) {
                ToastUtils.toast("图片上传失败");
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.assets_work_list_add);
    }

    @Override
    protected void initData() {
        mTitle.setText("新增维修记录");
        mMore.setText("提交");
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        // The result row starts hidden because no state is chosen yet.
        llRepairResult.setVisibility(View.GONE);
        // A year-month-day picker bound to tvRepairDate, so the chosen date is written into that
        // view.
        mDateDialog = new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init(tvRepairDate);

        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
        mImageAdapter = new CommonAdapter<String>(this, R.layout.assets_work_img_item, mImages) {
            @Override
            public int getItemCount() {
                // Adds one cell for adding photos while under the cap: 0 photos give 1 cell, 8
                // give 9, and 9 give just the 9 photos.
                return mImages.size() < MAX_IMAGES ? mImages.size() + 1 : mImages.size();
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ImageView image = holder.getView(R.id.iv_img);
                TextView add = holder.getView(R.id.tv_add);
                // The add cell is the one just past the last photo, and it exists only while under
                // the cap.
                final boolean isAdd = position == mImages.size();
                image.setVisibility(isAdd ? View.GONE : View.VISIBLE);
                add.setVisibility(isAdd ? View.VISIBLE : View.GONE);
                if (!isAdd) {
                    GlideUtils.loadImageViewGrayFitCenter(AssetsWorkListAddActivity.this, mImages.get(position), image);
                }
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks only for the free slots; for example, 6 photos leave 3. The chosen
                        // paths come back in onActivityResult under REQUEST_IMAGE.
                        PermissionUtils.requestImage(AssetsWorkListAddActivity.this, MAX_IMAGES - mImages.size(), REQUEST_IMAGE);
                    }
                });
            }

            // Left empty because onBindViewHolder above does all the binding.
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
            }
        };
        rvImg.setAdapter(mImageAdapter);

        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAssetsAdapter = new CommonAdapter<AssetsRecordResp>(this, R.layout.assets_work_asset_item, mAssets) {
            @Override
            protected void convert(ViewHolder holder, final AssetsRecordResp item, int position) {
                holder.setText(R.id.tv_name, item.getAssetsName());
                holder.setText(R.id.tv_code, item.getAssetsCode());
                holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the bound object rather than a position, since a captured
                        // position could be out of date after other rows are deleted.
                        mAssets.remove(item);
                        mAssetsAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        swipeTarget.setAdapter(mAssetsAdapter);
    }

    @OnClick({R.id.more, R.id.back, R.id.ll_add, R.id.ll_scan, R.id.rl_repair_date, R.id.rl_repair_user,
            R.id.rl_pic_user, R.id.rl_state, R.id.rl_repair_result})
    @Override
    public void limitClick(View view) {
        // Calls the base click handling first, then dispatches on the view id. All of these ids
        // reach this method through the OnClick annotation.
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more) {
            submit();
        } else if (id == R.id.ll_add) {
            pickAssets(null);
        } else if (id == R.id.ll_scan) {
            // The code is typed into a dialog. An empty entry does nothing; otherwise the trimmed
            // code is looked up through pickAssets.
            final EditText code = new EditText(this);
            code.setHint("请输入资产编码");
            new AlertDialog.Builder(this).setTitle("资产编码").setView(code)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (StringUtils.isNotEmpty(code.getText().toString())) {
                                pickAssets(code.getText().toString().trim());
                            }
                        }
                    }).setNegativeButton("取消", null).show();
        } else if (id == R.id.rl_repair_date) {
            mDateDialog.show();
        } else if (id == R.id.rl_repair_user || id == R.id.rl_pic_user) {
            // One branch serves both people; the flag tells pickUser which field and view to fill.
            pickUser(id == R.id.rl_repair_user);
        } else if (id == R.id.rl_state) {
            new AlertDialog.Builder(this).setTitle("状态").setItems(STATES, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvState.setText(STATES[which]);
                    // Only a finished repair has a result.
                    llRepairResult.setVisibility(which == STATES.length - 1 ? View.VISIBLE : View.GONE);
                    // Leaving the final state clears any result, so an earlier result is not sent
                    // with another state.
                    if (which != STATES.length - 1) {
                        tvRepairResult.setText("");
                    }
                }
            }).show();
        } else if (id == R.id.rl_repair_result) {
            // Passes the current result so the picker can highlight it; the reply arrives under
            // REQUEST_RESULT.
            Intent intent = new Intent(this, AssetsWorkRepairResultActivity.class);
            intent.putExtra("repairResult", tvRepairResult.getText().toString());
            startActivityForResult(intent, REQUEST_RESULT);
        }
    }

    /**
     * The assets from the server (only the one with this code when code is given); without a code
     * a list to pick one from, with a code that asset is added at once.
     */
    private void pickAssets(final String code) {
        Map<String, Object> params = new HashMap<>();
        // assetsCode is null when the user picks from the whole list.
        params.put("assetsCode", code);
        NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayParkUrl(this, "/solnevex-assets/api/assetsRecord/getAssetsRecordList"),
                params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        final List<AssetsRecordResp> list = ZLJson.list(result.getRepData(), AssetsRecordResp.class);
                        // A lookup by code adds the first match without asking; no match only
                        // shows a toast.
                        if (code != null) {
                            if (list.isEmpty()) {
                                ToastUtils.toast("未找到该资产");
                            } else {
                                addAssets(list.get(0));
                            }
                            return;
                        }
                        String[] names = new String[list.size()];
                        for (int i = 0; i < names.length; i++) {
                            // Labels read as name（code）, so assets with the same name can be told
                            // apart.
                            names[i] = list.get(i).getAssetsName() + "（" + list.get(i).getAssetsCode() + "）";
                        }
                        new AlertDialog.Builder(AssetsWorkListAddActivity.this).setTitle("选择资产")
                                .setItems(names, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        addAssets(list.get(which));
                                    }
                                }).show();
                    }
                }, true);
    }

    /**
     * Adds an asset unless one with the same id is already listed, so picking the same asset twice
     * leaves one row. Ids are compared with equals on the listed asset, so each listed asset's
     * getId() must be non-null.
     */
    private void addAssets(AssetsRecordResp assets) {
        for (AssetsRecordResp a : mAssets) {
            if (a.getId().equals(assets.getId())) {
                return;
            }
        }
        mAssets.add(assets);
        mAssetsAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the user list on every call and lets the user choose one entry. The whole user
     * object is kept because submit() sends both its id and its name.
     */
    private void pickUser(final boolean repairUser) {
        NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayParkUrl(this, "/solnevex-assets/api/assetsWorkList/getRepairUserList"),
                new HashMap<String, Object>(), new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        final List<AssetsUserResp> list = ZLJson.list(result.getRepData(), AssetsUserResp.class);
                        String[] names = new String[list.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = list.get(i).getUser_name();
                        }
                        new AlertDialog.Builder(AssetsWorkListAddActivity.this).setTitle(repairUser ? "维修人" : "负责人")
                                .setItems(names, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (repairUser) {
                                            mRepairUser = list.get(which);
                                            tvRepairUser.setText(mRepairUser.getUser_name());
                                        } else {
                                            mPicUser = list.get(which);
                                            tvPicUser.setText(mPicUser.getUser_name());
                                        }
                                    }
                                }).show();
                    }
                }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> paths = PermissionUtils.getImagePathList(data, this);
            // An empty pick skips the upload entirely.
            if (!paths.isEmpty()) {
                UploadHelper.reqUploadFileList(this, paths, mUploadHandler);
            }
        } else if (requestCode == REQUEST_RESULT && resultCode == RESULT_OK && data != null) {
            tvRepairResult.setText(data.getStringExtra("repairResult"));
        }
    }

    /**
     * Checks the fields in this order and toasts only the first one that fails: assets, content,
     * date, both people, state, then the result, which is required only when the state is the last
     * in STATES. Price and photos are optional. On success the caller gets RESULT_OK and the
     * screen closes.
     */
    private void submit() {
        String state = tvState.getText().toString();
        if (mAssets.isEmpty()) {
            ToastUtils.toast("请选择资产");
        } else if (StringUtils.isEmpty(edContent.getText().toString())) {
            ToastUtils.toast("请输入维修内容");
        } else if (StringUtils.isEmpty(tvRepairDate.getText().toString())) {
            ToastUtils.toast("请选择维修日期");
        } else if (mRepairUser == null || mPicUser == null) {
            ToastUtils.toast("请选择维修人和负责人");
        } else if (StringUtils.isEmpty(state)) {
            ToastUtils.toast("请选择状态");
        } else if (STATES[STATES.length - 1].equals(state) && StringUtils.isEmpty(tvRepairResult.getText().toString())) {
            ToastUtils.toast("请选择维修结果");
        } else {
            // Only the asset ids are sent, not the asset objects.
            List<String> assetsIds = new ArrayList<>();
            for (AssetsRecordResp a : mAssets) {
                assetsIds.add(a.getId());
            }
            Map<String, Object> params = new HashMap<>();
            params.put("assetsIds", assetsIds);
            params.put("content", edContent.getText().toString());
            params.put("repairDate", tvRepairDate.getText().toString());
            params.put("price", edPrice.getText().toString());
            params.put("repairUserId", mRepairUser.getUser_id());
            params.put("repairUserName", mRepairUser.getUser_name());
            params.put("picUserId", mPicUser.getUser_id());
            params.put("picUserName", mPicUser.getUser_name());
            params.put("state", state);
            // Sent even when empty, which is the case for every state but the last.
            params.put("repairResult", tvRepairResult.getText().toString());
            // Holds the uploaded URLs rather than local paths, so photos still uploading at submit
            // time are left out.
            params.put("imgUrls", mImages);
            NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayParkUrl(this, "/solnevex-assets/api/assetsWorkList/addAssetsWorkList"),
                    params, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast("提交成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, true);
        }
    }
}
