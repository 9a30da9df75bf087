/*
 * Lets a user review a casual photo report by sending an approval with an optional reply. On start
 * it reads the report id from the launching intent and fills a list with preset reply texts loaded
 * by a dictionary request. It caps the reply field at MAX_NUM characters and shows how many
 * remain. Tapping a preset copies it into the reply field. Either action button posts the approval
 * with state 2 and, on success, returns result code 10000 to the caller and closes.
 */
package com.solnevex.funciton.view.repairphoto;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.model.DictModel;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随手拍审阅
 */
@Route(path = "/readily_photo_review/home")
public class ReadilyPhotoReviewActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @OnClick({R.id.back, R.id.to_review, R.id.to_acceptance})
    @Override
    public void limitClick(View view) {

        // to_review approves with an empty reply, while to_acceptance sends the typed text and
        // stops with a toast when the field is empty.
        super.limitClick(view);
        Intent intent = null;
        boolean type = false;
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.to_review) {
            reqCasualPictureApprove("");
        } else if (id == R.id.to_acceptance) {
            final String mText = mEditName.getText().toString();
            if (StringUtils.isEmpty(mText)) {
                ToastUtils.toast("内容不能为空！");
                return;
            }

            reqCasualPictureApprove(mText);
        }
        if (type)
            startActivityForResult(intent, 1);
    }

    @BindView(R.id.edit_name)
    CleanEditText mEditName;
    @BindView(R.id.num)
    TextView mNum;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    /**
     * Reply length limit; the counter starts at this value and the watcher truncates anything
     * longer.
     */
    private int MAX_NUM = 500;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Preset reply texts shown by the list; getAll refills it in place and then announces the
     * change through mEmptyWrapper.
     */
    private List<String> list = new ArrayList<>();
    private View emptyView;

    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.rp_readilyphoto_review);
    }

    /**
     * 随手拍id
     */
    private String mId;


    @Override
    protected void initData() {
        mTitle.setText("随手拍审阅");
        // A missing extra leaves mId null, which the approval request sends as the text "null"
        // because of the string concatenation.
        mId = getIntent().getStringExtra("id");
        // Must run before getAll, whose callback calls notifyDataSetChanged on the mEmptyWrapper
        // created here.
        initRecyclerView();
        // The watcher only fires on edits, so the initial remaining count is set by hand.
        mNum.setText(MAX_NUM + "");
        showCharNumber();
        getAll();
    }

    private void initRecyclerView() {
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(ReadilyPhotoReviewActivity.this);
        viewWaterMark.setBackground(drawable);
        mSwipeTarget.setBackgroundResource(R.color.white);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(this, R.layout.rp_readily_photo_review_item, list) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.text, s);
            }
        };
        mEmptyWrapper = new EmptyWrapper(commonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.GONE);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data1));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        // Copying a tapped preset into mEditName fires the length watcher, so a long preset is cut
        // to MAX_NUM and the counter updates.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String value_name = list.get(position);
                if (!StringUtils.isEmpty(value_name)) {
                    mEditName.setText(value_name);
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getAll() {
        // onError is empty, so a failed load leaves the list as it was, which at start means no
        // presets.
        new DictModel(this).reqGetPark("Feedback_recovery", false, new DictModel.DictResult() {
            @Override
            public void onSuccess(List<Dict> mItems) {
                // Cleared before refilling so repeated loads do not duplicate entries; null or
                // empty results leave the list empty.
                list.clear();
                if (mItems != null && mItems.size() > 0) {
                    for (Dict d : mItems) {
                        list.add(d.getValue_name());
                    }
                }
                mEmptyWrapper.notifyDataSetChanged();
            }

            @Override
            public void onError(NetBean error) {
            }
        });
    }
    /**
     * 随手拍审阅
     */
    private void reqCasualPictureApprove(String mReply) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", "" + mId);
        // Both buttons send state 2; only reply differs between them.
        params.put("states", "2");
        params.put("reply", mReply);
        String url = SolneVexConfig.getZLParkHttpUrl("/api/CasualPicture/approve");
        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("已审阅");
                // The caller sees result code 10000 in onActivityResult as the sign that the
                // approval went through.
                setResult(10000);
                finish();
            }
        }, true, 0);
    }

    private void showCharNumber() {
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String content = s.toString();
                    // Deleting from the Editable inside afterTextChanged triggers this callback
                    // again; the second pass finds the length at MAX_NUM and only refreshes the
                    // counter. Example: pasting 520 characters deletes positions 500 to 520 and
                    // shows 0, while 12 typed characters show 488.
                    if (s.length() > MAX_NUM) {
                        s.delete(MAX_NUM, s.length());
                    }
                    //设置剩余的数量
                    int num = MAX_NUM - s.length();
                    mNum.setText(String.valueOf(num));
                } catch (Exception e) {
                }
            }
        });
    }
}
