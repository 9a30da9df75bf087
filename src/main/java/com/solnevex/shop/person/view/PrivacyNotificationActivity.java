/*
 * Shows four SwitchViews and a message-type line. initData loads them from
 * SharedPreferencesHelper, and limitClick writes each one back when it is clicked. Every value is
 * stored as a string under a key built from the logged-in user's id and the view's resource entry
 * name, so each user on the phone has separate settings. Switches default to on and the type to
 * its first entry. A new type is picked on a ZLBaseDialog wheel and stored only when confirmed.
 */
package com.solnevex.shop.person.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.SwitchView;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.park.person.R;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Privacy and notification settings: four switches and the kind of messages received, kept on
 * this phone for the logged-in user.
 */
public class PrivacyNotificationActivity extends BaseActivity {
    /**
     * The stored type is an index into this list, so changing the order changes what stored values
     * mean.
     */
    private static final List<String> MESSAGE_TYPES = Arrays.asList("全部", "仅工单消息", "仅系统通知");

    @BindView(R.id.back)
    LinearLayout mLlBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.receive_notification_message)
    SwitchView mReceiveNotify;
    @BindView(R.id.display_message_preview)
    SwitchView mDisplayMsg;
    @BindView(R.id.app_receive_message)
    SwitchView mAppReceiveMessage;
    @BindView(R.id.short_receive_message)
    SwitchView mShortReceiveMessage;
    private int mTypeIndex;

    @Override
    public void setRootView() {
        setContentView(R.layout.privacy_notification);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("隐私与通知");
        for (SwitchView view : new SwitchView[]{mReceiveNotify, mDisplayMsg, mAppReceiveMessage, mShortReceiveMessage}) {
            // A missing entry reads as "true", so every switch starts on.
            view.setOpened(Boolean.parseBoolean((String) SharedPreferencesHelper.get(this, key(view.getId()), "true")));
        }
        // The message type uses the same key scheme, keyed by its row's view id; the default "0"
        // selects 全部.
        mTypeIndex = Integer.parseInt((String) SharedPreferencesHelper.get(this, key(R.id.select_mgs_lin), "0"));
        showType();
    }

    /** The stored setting's key: the user and the view. */
    private String key(int viewId) {
        User user = SharedPreferencesHelper.getUserFromSP(this);
        // E.g. user id 42 and the view receive_notification_message give
        // privacy_42_receive_notification_message. Resource entry names are used rather than
        // numeric ids, which can change between builds.
        return "privacy_" + (user == null ? "" : user.getUser_id()) + "_" + getResources().getResourceEntryName(viewId);
    }

    private void showType() {
        ((TextView) findViewById(R.id.select_mgs_text)).setText("接收消息类型：" + MESSAGE_TYPES.get(mTypeIndex));
    }

    @OnClick({R.id.back, R.id.receive_notification_message, R.id.display_message_preview, R.id.app_receive_message, R.id.short_receive_message, R.id.select_mgs_lin})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v instanceof SwitchView) {
            // Stores the state the switch reports at the click as "true" or "false", which
            // initData parses back.
            SharedPreferencesHelper.put(this, key(v.getId()), String.valueOf(((SwitchView) v).isOpened()));
        } else if (v.getId() == R.id.select_mgs_lin) {
            final ZLBaseDialog dialog = new ZLBaseDialog(this).buildSexDialog();
            // A one-element array lets the anonymous scroll listener change the pending choice; it
            // starts at the current type.
            final int[] chosen = {mTypeIndex};
            dialog.setListItem(MESSAGE_TYPES, mTypeIndex);
            dialog.setScollListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    chosen[0] = item;
                }
            });
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Only confirm copies the scrolled item into mTypeIndex and storage; closing
                    // the dialog any other way leaves both unchanged.
                    mTypeIndex = chosen[0];
                    SharedPreferencesHelper.put(PrivacyNotificationActivity.this, key(R.id.select_mgs_lin), String.valueOf(mTypeIndex));
                    showType();
                }
            });
            dialog.show();
        }
    }
}
