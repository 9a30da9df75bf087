/*
 * Lists five account entries and opens the matching screen when one is tapped. Some screens open
 * through ARouter paths and some through an explicit Intent.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.park.login.R;
import com.solnevex.shop.person.view.PrivacyNotificationActivity;

/**
 * Account safety: the entries to change the password, phone and email, real-name authentication
 * and the privacy settings.
 */
@Route(path = "/account/safe")
public class AccountSafeActivity extends BaseActivity {
    /**
     * Each label's list position is its case in onItemClick, so reordering or adding entries means
     * changing the switch too.
     */
    private static final String[] ENTRIES = {"修改密码", "修改手机号", "修改邮箱", "实名认证", "隐私与通知"};

    @Override
    public void setRootView() {
        setContentView(R.layout.account_safe);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("账号与安全");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = findViewById(R.id.account_list);
        // Uses the platform single-line row layout, one text row per entry.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ENTRIES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/update_user/home").navigation(AccountSafeActivity.this);
                        break;
                    case 1:
                    case 2:
                        // Phone and email share one verification screen; the "type" extra tells it
                        // which one, "phone" for position 1 and "email" for position 2.
                        startActivity(new Intent(AccountSafeActivity.this, ModifyVerifyPasswordActivity.class)
                                .putExtra("type", position == 1 ? "phone" : "email"));
                        break;
                    case 3:
                        ARouter.getInstance().build("/modify/real_name").navigation(AccountSafeActivity.this);
                        break;
                    // Every other position, which with these entries means only 4, opens the
                    // privacy and notification settings.
                    default:
                        startActivity(new Intent(AccountSafeActivity.this, PrivacyNotificationActivity.class));
                        break;
                }
            }
        });
    }
}
