/*
 * Handles one casual photo report named by the "id" extra. initData loads its detail, puts the
 * location into an editable field and shows the picture URLs in a horizontal strip drawn with
 * Glide. The problem type and emergency degree are picked from park dictionaries into their text
 * views, and the department head is picked from the park's users into mHead. submit() requires all
 * three, posts them with the comment and location, and finishes with result 10000 so the list
 * screen reloads.
 */
package com.solnevex.funciton.view.repairphoto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.solnevex.funciton.bean.repairphoto.ReadilyPhoto;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.model.DictModel;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随手拍处理: started with the casual photo's "id"; shows its photos and location, lets the user
 * pick the problem type, the emergency degree and the department head, and sends the handling.
 * Result 10000 tells the caller it was sent.
 */
public class ReadilyPhotoHandleActivity extends BaseActivity {
    TextView mTitle;
    TextView mMore;
    RecyclerView swipeTarget;
    TextView mEmergencyDegree;
    EditText mServiceComment;
    TextView mSelectReadily;
    TextView mDepartmentHeads;
    EditText mEdLocation;

    /**
     * Read from the intent once; used both to load the detail and to name the report in submit.
     */
    private String mId;
    /**
     * Picture URLs in display order; refilled in place because the adapter holds this list.
     */
    private final List<String> mPics = new ArrayList<>();
    private CommonAdapter<String> mAdapter;
    /**
     * Null until a head is picked; submit refuses to send without it and sends both its id and
     * name.
     */
    private User mHead;

    @Override
    public void setRootView() {
        setContentView(R.layout.rp_readily_photo_handle);
    }

    @Override
    protected void initData() {
        mTitle.setText("随手拍处理");
        mMore.setText("提交");
        mId = getIntent().getStringExtra("id");
        // Horizontal so the pictures scroll side by side.
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new CommonAdapter<String>(this, R.layout.rp_readily_photo_pic_item, mPics) {
            @Override
            protected void convert(ViewHolder holder, String url, int position) {
                // Glide is given this activity, so its loads follow the activity's lifecycle.
                Glide.with(ReadilyPhotoHandleActivity.this).load(url).into((ImageView) holder.getView(R.id.pic));
            }
        };
        swipeTarget.setAdapter(mAdapter);
        getDetail();
    }

    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rl_select_readily) {
            // The dictionary code picks the entries and the title labels the dialog; the chosen
            // name goes into mSelectReadily, where submit reads it.
            chooseDict("Readily_type", "问题类型", mSelectReadily);
        } else if (id == R.id.rl_emergency_degree) {
            chooseDict("Emergency_degree", "紧急程度", mEmergencyDegree);
        } else if (id == R.id.rl_department_heads) {
            chooseHead();
        } else if (id == R.id.more) {
            submit();
        }
    }

    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/CasualPicture/GetDetail"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ReadilyPhoto photo = JSONObject.parseObject(result.getRepData(), ReadilyPhoto.class);
                // The location goes into an editable field, so the user can correct it before
                // submitting.
                mEdLocation.setText(photo.getLocation());
                mPics.clear();
                // StringUtils.splitByComma turns the single pictures field into the list of URLs
                // the strip shows.
                mPics.addAll(StringUtils.splitByComma(photo.getPics()));
                mAdapter.notifyDataSetChanged();
            }
        }, true);
    }

    /** Lets the user pick one entry of the dictionary; its name goes into the view. */
    private void chooseDict(String dictCode, final String title, final TextView into) {
        // Fetches the park's entries for dictCode; the dialog opens only after they arrive.
        new DictModel(this).reqGetPark(dictCode, true, new DictModel.DictResult() {
            @Override
            public void onSuccess(List<Dict> items) {
                // Names keep the order of items, so the tapped index matches its entry.
                final String[] names = new String[items.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = items.get(i).getValue_name();
                }
                new AlertDialog.Builder(ReadilyPhotoHandleActivity.this).setTitle(title)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the display name is kept, and submit sends that name as the
                                // type or degree.
                                into.setText(names[which]);
                            }
                        }).show();
            }

            @Override
            public void onError(NetBean error) {
                // On failure the server message is shown and no dialog opens.
                ToastUtils.toast(error.getRepMsg());
            }
        });
    }

    /** Lets the user pick the department head among the park's staff. */
    private void chooseHead() {
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/park_user/GetParkUsers"), new HashMap<String, String>(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Final so the click handler can map the tapped index back to the full User.
                final List<User> users = JSONObject.parseArray(result.getRepData(), User.class);
                String[] names = new String[users.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = users.get(i).getUser_name();
                }
                new AlertDialog.Builder(ReadilyPhotoHandleActivity.this).setTitle("部门负责人")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The whole user is kept because submit needs its id as well as
                                // its name.
                                mHead = users.get(which);
                                mDepartmentHeads.setText(mHead.getUser_name());
                            }
                        }).show();
            }
        }, true);
    }

    private void submit() {
        // The choices are read back from the views, so an empty view means nothing was picked.
        String type = mSelectReadily.getText().toString();
        String degree = mEmergencyDegree.getText().toString();
        // Checks stop at the first missing choice; comment and location may be left empty.
        if (StringUtils.isEmpty(type)) {
            ToastUtils.toast("请选择问题类型");
            return;
        }
        if (StringUtils.isEmpty(degree)) {
            ToastUtils.toast("请选择紧急程度");
            return;
        }
        if (mHead == null) {
            ToastUtils.toast("请选择部门负责人");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        params.put("readily_type", type);
        params.put("emergency_degree", degree);
        params.put("department_head_id", mHead.getUser_id());
        params.put("department_head", mHead.getUser_name());
        params.put("comment", mServiceComment.getText().toString());
        params.put("location", mEdLocation.getText().toString());
        NetHelper.reqPostJson(this, SolneVexConfig.getZLParkHttpUrl("/api/CasualPicture/handle"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("已提交");
                // 10000 is the result ReadilyPhotoActivity reloads on.
                setResult(10000);
                finish();
            }
        }, true, 0);
    }
}
