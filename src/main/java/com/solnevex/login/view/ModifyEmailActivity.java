/*
 * Lets the user type an email address and carries it on to BindingEmailActivity. setRootView
 * inflates the layout, initData relabels the shared header (back arrow hidden, cancel text,
 * bind-email title), and initWidget swaps the send button's background as the field becomes empty
 * or non-empty. Clicks on the back row and the send button both arrive through limitClick.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;

public class ModifyEmailActivity extends BaseActivity {


    @BindView(R2.id.back_iv)
    ImageView mBackIv;
    @BindView(R2.id.back_text)
    TextView mBackText;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.back)
    LinearLayout mBack;
    @BindView(R2.id.modify_email_et)
    CleanEditText mModifyEmailEt;
    @BindView(R2.id.send_code)
    TextView mSendCode;

    @Override
    public void setRootView() {
        setContentView(R.layout.modify_email);
    }

    @Override
    protected void initData() {
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(R.string.cancel));
        mTitle.setText(getResources().getString(R.string.bind_email));
    }

    @Override
    protected void initWidget() {
        // Runs on every edit, so clearing the field back to length 0 restores the disabled-looking
        // shape at once.
        mModifyEmailEt.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mSendCode.setBackground(getResources().getDrawable(R.drawable.blue_shape_selector));
                } else {
                    mSendCode.setBackground(getResources().getDrawable(R.drawable.blue_unable_shape));
                }

            }
        });
    }

    @OnClick({R2.id.back, R2.id.send_code})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // Both ids reach this method through the binding's debouncing listeners, after
        // super.limitClick has run.
        if (v.getId() == R.id.back) {

            finish();
        } else if (v.getId() == R.id.send_code) {
            // The entered text is passed as typed under the extra key "email"; this screen does
            // not check its format.
            startActivity(new Intent(ModifyEmailActivity.this, BindingEmailActivity.class)
                    .putExtra("email", mModifyEmailEt.getText().toString()));
        }
    }
}
