/*
 * Builds one TextView per ModelBean in the container, marks the bean whose id equals selectedId,
 * and colors entries by each bean's click flag. A tap sets the flag on the tapped bean only,
 * recolors the entries, writes the bean's text into the activity's title view and passes the bean
 * to setModelBean.
 */
package com.solnevex.funciton.model;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.funciton.bean.ModelBean;
import com.solnevex.funciton.view.customerquery.EnterpriseOperationActivity;
import com.solnevex.park.function.R;

import java.util.List;

/**
 * The building picker of the enterprise operation screen: one entry per building in the
 * container; picking one marks it and hands it to the activity (setModelBean).
 */
public class EnterpriseOperationModel {
    private final List<ModelBean> mList;
    private final LinearLayout mContainer;

    public EnterpriseOperationModel(final EnterpriseOperationActivity activity, LinearLayout container,
                                    int selectedId, List<ModelBean> list) {
        mList = list;
        mContainer = container;
        // Emptied first, so that child i of the container matches element i of the list, which
        // show relies on.
        container.removeAllViews();
        for (final ModelBean bean : list) {
            // Any earlier flag is overwritten: only beans whose id equals selectedId start marked.
            bean.setClick(bean.getId() == selectedId);
            TextView item = new TextView(activity);
            item.setText(bean.getText());
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (ModelBean b : mList) {
                        // The comparison is by reference, so only the tapped bean stays marked.
                        b.setClick(b == bean);
                    }
                    show();
                    ((TextView) activity.findViewById(R.id.title)).setText(bean.getText());
                    activity.setModelBean(bean);
                }
            });
            container.addView(item);
        }
        show();
    }

    private void show() {
        // Child i is the entry built for list element i, since the container was filled in list
        // order.
        for (int i = 0; i < mList.size(); i++) {
            ((TextView) mContainer.getChildAt(i)).setTextColor(mList.get(i).isClick() ? Color.parseColor("#1E88E5") : Color.DKGRAY);
        }
    }
}
