/*
 * Reads the serialized notice from the intent and shows its notification time and one recipient
 * name per line. The back button only finishes.
 */
package com.solnevex.funciton.view.teamvisit;

import android.view.View;
import android.widget.TextView;

import com.solnevex.funciton.bean.visitor.VisitorMember;
import com.solnevex.funciton.bean.visitor.VisitorMemberList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.park.function.R;

/**
 * One sent staff notification (extra "VisitorMemberList"): when it was sent and who received it.
 */
public class TeamVisitNoticeDetaiActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_team_visit_notice_detail);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("通知详情");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The key is the simple class name, and the cast expects a VisitorMemberList stored under
        // it.
        VisitorMemberList notice = (VisitorMemberList) getIntent().getSerializableExtra(VisitorMemberList.class.getSimpleName());
        ((TextView) findViewById(R.id.time)).setText(notice.getNotification_time());
        // Each name is followed by a newline and trim removes the last one, so members A and B
        // show as "A\nB". An empty member list shows empty text.
        StringBuilder names = new StringBuilder();
        for (VisitorMember member : notice.getVisitorMember()) {
            names.append(member.getUser_name()).append('\n');
        }
        ((TextView) findViewById(R.id.name)).setText(names.toString().trim());
    }
}
