/*
 * Connects an AddDecorationEditActivity to its layout with ButterKnife, filling the activity's
 * @BindView fields from the decor view. Clicks on the back and more views go to limitClick,
 * matching that method's @OnClick ids. unbind clears those fields, detaches both listeners, and
 * may run only once.
 */
package com.solnevex.funciton.view.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class AddDecorationEditActivity_ViewBinding implements Unbinder {
  private AddDecorationEditActivity target;

  /**
   * Kept only so unbind can remove the listeners from the same views they were set on.
   */
  private View backView;
  private View moreView;

  @UiThread
  public AddDecorationEditActivity_ViewBinding(AddDecorationEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDecorationEditActivity_ViewBinding(final AddDecorationEditActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the layout lacks the id, so back and more
    // must stay in activity_add_decoration_edit.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDecorationEditActivity target = this.target;
    // A second unbind throws here, before touching the view fields that the first call set to
    // null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mMore = null;

    // Removing the listeners breaks the link from these views to the anonymous listeners, which
    // hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
