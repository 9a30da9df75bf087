/*
 * Builds a decoration inspection record from a form and posts it. A licence code comes either from
 * the "code" extra or from typing, and it is looked up to show the licence's rooms. The status
 * comes from a dialog over STATUS, and the three texts come back from AddDecorationEditActivity
 * through onActivityResult, keyed by result codes 11, 22 and 33. Photos collect in pics ahead of a
 * trailing "" placeholder, which the grid draws as the add cell. On submit any photos are uploaded
 * and reported one message at a time to handler, which sends the record once every photo has
 * reported.
 */
package com.solnevex.funciton.view.decoration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A new decoration inspection record: the licence (typed, or the "code" of the scanned licence),
 * its status, the site situation, concealed works and handling result (edited in
 * AddDecorationEditActivity modes 11 / 22 / 33) and photos; "more" uploads the photos and sends
 * the record.
 */
public class AddDecorationActivity extends BaseActivity {
    /**
     * Dialog choices; the chosen label itself, not its index, is stored in status and sent to the
     * server.
     */
    static final String[] STATUS = {"正常", "异常待处理", "异常已处理"};
    /**
     * Request code for the image picker, kept apart from 11, 22 and 33, which onActivityResult
     * matches as result codes.
     */
    private static final int REQUEST_PICS = 6;

    TextView mTitle;
    ImageView mBackIv;
    LinearLayout mBack;
    TextView mMore;
    EditText licenceId;
    LinearLayout rlCover;
    TextView shopInfoName;
    TextView shopInfoNameHint;
    LinearLayout rlActivityTitle;
    TextView shopInfoPhone;
    TextView shopInfoPhoneHint;
    LinearLayout rlShopInfoPhone;
    TextView shopInfoAddress;
    TextView upperLimit;
    LinearLayout rlShopInfoAddress;
    LinearLayout scanLogoLin;
    LinearLayout rlResult;
    TextView resultHint;
    TextView shopInfoEnvironment;
    LinearLayout rlShopInfoEnvironment;
    RecyclerView shopInfoPics;

    /**
     * The three texts stay empty until edited and are sent as they are, so an unedited text goes
     * out as an empty string.
     */
    private String description = "";
    private String concealed = "";
    private String rectification = "";
    /**
     * Empty means no status has been chosen, and submit refuses to send in that case.
     */
    private String status = "";
    /** The picked photos (local paths); the last cell of the grid adds more. */
    private final List<String> pics = new ArrayList<>();
    /**
     * Paths reported by the upload messages, added in arrival order and later joined into
     * img_path.
     */
    private final List<String> uploaded = new ArrayList<>();
    private PicAdapter picAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_add_decoration);
    }

    @Override
    protected void initData() {
        mTitle.setText("新增巡检记录");
        mMore.setText("提交");
        // When started with a code, the field is filled and the licence is looked up at once;
        // otherwise the user types the code and taps the logo.
        String code = getIntent().getStringExtra("code");
        if (StringUtils.isNotEmpty(code)) {
            licenceId.setText(code);
            getLicence(code);
        }
        shopInfoPics.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new PicAdapter(this, pics);
        picAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the trailing "" cell opens the picker; tapping a photo cell does nothing.
                if (position == pics.size() - 1 && "".equals(pics.get(position))) {
                    PermissionUtils.requestImage(AddDecorationActivity.this, 9, REQUEST_PICS);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The placeholder goes in before the adapter is set, so the grid starts with just the add
        // cell. It must stay last because submit and handler count photos as pics.size() - 1.
        pics.add("");
        shopInfoPics.setAdapter(picAdapter);
    }

    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.shop_info_logo) {
            getLicence(licenceId.getText().toString().trim());
        } else if (id == R.id.rl_shop_info_address) {
            // The picked label is kept in status and also shown in upperLimit.
            new AlertDialog.Builder(this).setTitle("巡检状态").setItems(STATUS, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    status = STATUS[which];
                    upperLimit.setText(status);
                }
            }).show();
        } else if (id == R.id.rl_activity_title) {
            // Each text is edited in its own mode: 11 for description, 22 for concealed works, 33
            // for the handling result. The current text is passed so the edit screen starts from
            // it.
            edit(11, "noticeTxt", description);
        } else if (id == R.id.rl_shop_info_phone) {
            edit(22, "briefingTxt", concealed);
        } else if (id == R.id.rl_result) {
            edit(33, "resultTxt", rectification);
        } else if (id == R.id.more) {
            submit();
        }
    }

    /**
     * The mode is sent both as "stateTxt" and as the request code, and the text goes under the key
     * the caller names for that mode.
     */
    private void edit(int mode, String key, String text) {
        Intent intent = new Intent(this, AddDecorationEditActivity.class);
        intent.putExtra("stateTxt", mode);
        intent.putExtra(key, text);
        startActivityForResult(intent, mode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or picker returns no data, so nothing changes.
        if (data == null) {
            return;
        }
        String content = data.getStringExtra("content");
        // The text branches test the result code before the picker branch, so a picker result is
        // taken only when its result code is not 11, 22 or 33.
        if (resultCode == 11) {
            description = content;
            shopInfoNameHint.setText(content);
        } else if (resultCode == 22) {
            concealed = content;
            shopInfoPhoneHint.setText(content);
        } else if (resultCode == 33) {
            rectification = content;
            resultHint.setText(content);
        } else if (requestCode == REQUEST_PICS && resultCode == Activity.RESULT_OK) {
            // New paths go in before the placeholder; for example, pics [a, ""] plus picked [b, c]
            // becomes [a, b, c, ""].
            pics.addAll(pics.size() - 1, PermissionUtils.getImagePathList(data, this));
            picAdapter.notifyDataSetChanged();
        }
    }

    /** Looks the licence up and shows its rooms; an unknown or expired licence shows the server's message. */
    private void getLicence(String code) {
        // An empty code only shows a toast, with no request; the logo tap trims the text before
        // passing it here.
        if (StringUtils.isEmpty(code)) {
            ToastUtils.toast("请输入装修许可证编号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("licence_code", code);
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/VisitorConstructionApply/GetLicenceDetailsAsync"),
                params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        JSONObject licence = JSONObject.parseObject(result.getRepData());
                        // The room names from room_name are joined with 、 between entries; for
                        // example, rooms [101, 102] show as "101、102".
                        List<String> rooms = StringUtils.splitByComma(licence.getString("room_name"), "\\|");
                        StringBuilder names = new StringBuilder();
                        for (String room : rooms) {
                            names.append(names.length() > 0 ? "、" : "").append(room);
                        }
                        shopInfoEnvironment.setText(names.toString());
                    }
                }, true);
    }

    private void submit() {
        // The licence field and a status are both required; the texts and photos are optional.
        if (StringUtils.isEmpty(licenceId.getText().toString().trim())) {
            ToastUtils.toast("请输入装修许可证编号");
            return;
        }
        if (StringUtils.isEmpty(status)) {
            ToastUtils.toast("请选择巡检状态");
            return;
        }
        // Copies every path except the trailing placeholder, so the upload list is not the live
        // pics list.
        List<String> files = new ArrayList<>(pics.subList(0, pics.size() - 1));
        // Clears paths left by an earlier submit, so the count in handler starts again from zero.
        uploaded.clear();
        // With no photos the record is sent at once, and img_path is joined from an empty list.
        if (files.isEmpty()) {
            sendInspection();
        } else {
            UploadHelper.reqUploadFileList(this, files, handler);
        }
    }

    /**
     * Each UPLOAD_OK message adds its path from obj. When the count reaches the number of photos
     * (pics.size() - 1), for example 3 of 3, the record is sent. Messages with any other what are
     * not acted on.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UploadHelper.UPLOAD_OK) {
                uploaded.add((String) msg.obj);
                if (uploaded.size() == pics.size() - 1) {
                    sendInspection();
                }
            }
        }
    };

    private void sendInspection() {
        Map<String, Object> params = new HashMap<>();
        params.put("licence_code", licenceId.getText().toString().trim());
        params.put("status", status);
        params.put("description", description);
        params.put("concealed", concealed);
        params.put("rectification", rectification);
        // Paths are comma-joined in arrival order, for example "a.jpg,b.jpg".
        params.put("img_path", TextUtils.join(",", uploaded));
        NetHelper.reqPostJson(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_decoration/AddInspection"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("提交成功");
                // Result code 10000 is set for the caller before the screen closes.
                setResult(10000);
                finish();
            }
        }, true, 0);
    }

    /**
     * Grid cells over pics: the "" placeholder shows the add_pic icon, and any other path is
     * loaded through GlideUtils.loadImageViewGray.
     */
    private static class PicAdapter extends CommonAdapter<String> {
        PicAdapter(Context context, List<String> pics) {
            super(context, R.layout.item_pic, pics);
        }

        @Override
        protected void convert(ViewHolder holder, String path, int position) {
            ImageView image = holder.getView(R.id.pic);
            if ("".equals(path)) {
                image.setImageResource(R.drawable.add_pic);
            } else {
                GlideUtils.loadImageViewGray(mContext, path, image);
            }
        }
    }
}
