/*
 * Base for the photo and file tabs of the visit material upload screen; subclasses supply the file
 * type, the picker and how to read the uploaded URL. onLoadData fetches the application's files of
 * that type into mFiles. The add button calls pick, and the subclass sends the picked files to
 * UploadHelper with mHandler. Each UPLOAD_OK yields a URL: addFile posts its name and URL, and on
 * success onLoadData runs again so the list matches the server. mTeamVisitorItem must be set from
 * the arguments before onLoadData or addFile run, as both read its apply id.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorFile;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tab of the visit material upload: lists what was uploaded for the application (argument
 * "TeamVisitorItem") of this tab's file type, and adds what the user picks: each picked file is
 * uploaded through UploadHelper, then recorded on the application.
 */
abstract class TeamVisitorUpFragment extends ViewPagerFragment {
    /**
     * Read in initBundle; subclasses can see it.
     */
    protected TeamVisitorItem mTeamVisitorItem;
    /**
     * The adapter's backing list; each load clears and refills it.
     */
    private final List<TeamVisitorFile> mFiles = new ArrayList<>();
    private CommonAdapter<TeamVisitorFile> mAdapter;
    private View mRoot;

    /** Handles UploadHelper's replies: 102 per uploaded file, 103 per failure. */
    protected final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UploadHelper.UPLOAD_OK) {
                String url = uploadedUrl(msg);
                // The name is the text after the last '/': ".../files/a.pdf" gives "a.pdf". A URL
                // with no '/' is used whole, because lastIndexOf returns -1 and the substring
                // starts at 0.
                addFile(url.substring(url.lastIndexOf('/') + 1), url);
            } else if (msg.what == UploadHelper.UPLOAD_FAIL) {
                ToastUtils.toast("上传失败");
            }
        }
    };

    /** 1 for photos, 2 for files. */
    protected abstract int fileType();

    /** Opens the picker for this tab. */
    protected abstract void pick();

    /** The server URL of the file an UPLOAD_OK message reports. */
    protected abstract String uploadedUrl(Message msg);

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        mRoot = inflater.inflate(R.layout.frm_team_visitor_up, container, false);
        return mRoot;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        mTeamVisitorItem = (TeamVisitorItem) bundle.getSerializable(TeamVisitorItem.class.getSimpleName());
    }

    @Override
    protected void initData() {
        TextView add = mRoot.findViewById(R.id.tv_add);
        // Type 1 gets the photo label; any other type gets the file label.
        add.setText(fileType() == 1 ? "添加照片" : "添加文件");
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick();
            }
        });
        RecyclerView rv = mRoot.findViewById(R.id.swipe_target);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<TeamVisitorFile>(mContext, R.layout.frm_team_visitor_up_item, mFiles) {
            @Override
            protected void convert(ViewHolder holder, TeamVisitorFile file, int position) {
                holder.setText(R.id.name, file.getFile_name());
            }
        };
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void onLoadData() {
        Map<String, String> params = new HashMap<>();
        params.put("visitor_team_apply_id", mTeamVisitorItem.getVisitor_team_apply_id());
        // Sent as a string here but as an int in addFile's JSON body.
        params.put("file_type", fileType() + "");
        NetHelper.reqGet(mContext, SolneVexConfig.getZLParkHttpUrl("/api/visitor/VisitorTeamFileList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing first makes a reload replace the list instead of appending to it.
                mFiles.clear();
                mFiles.addAll(JSONObject.parseArray(result.getRepData(), TeamVisitorFile.class));
                mAdapter.notifyDataSetChanged();
            }
        }, false);
    }

    /** Records an uploaded file on the application, then reloads the list. */
    private void addFile(String name, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("visitor_team_apply_id", mTeamVisitorItem.getVisitor_team_apply_id());
        params.put("file_type", fileType());
        params.put("file_name", name);
        params.put("file_url", url);
        NetHelper.reqPostJson(mContext, SolneVexConfig.getZLParkHttpUrl("/api/visitor/VisitorTeamFileAdd"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("上传成功");
                // Reloads from the server instead of adding the row locally, so the list shows
                // what was actually recorded.
                onLoadData();
            }
        }, false, 0);
    }
}
