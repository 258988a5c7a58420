/*
 * Binds GuideViewActivity's four guide ImageViews and sends clicks on the know button to its
 * onClick through a debouncing listener; unbind clears those references and removes the listener.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class GuideViewActivity_ViewBinding implements Unbinder {
  private GuideViewActivity target;

  private View viewIvKnow;

  public GuideViewActivity_ViewBinding(GuideViewActivity target) {
    // Uses the activity window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GuideViewActivity_ViewBinding(final GuideViewActivity target, View source) {
    this.target = target;

    View view;
    target.ivGuideView1 = Utils.findRequiredViewAsType(source, R.id.iv_guide_view_1, "field 'ivGuideView1'", ImageView.class);
    target.ivGuideView2 = Utils.findRequiredViewAsType(source, R.id.iv_guide_view_2, "field 'ivGuideView2'", ImageView.class);
    target.ivGuideView3 = Utils.findRequiredViewAsType(source, R.id.iv_guide_view_3, "field 'ivGuideView3'", ImageView.class);
    target.ivGuideView4 = Utils.findRequiredViewAsType(source, R.id.iv_guide_view_4, "field 'ivGuideView4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_know, "method 'onClick'");
    // The view is kept so unbind can remove its click listener later.
    viewIvKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GuideViewActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuideView1 = null;
    target.ivGuideView2 = null;
    target.ivGuideView3 = null;
    target.ivGuideView4 = null;

    viewIvKnow.setOnClickListener(null);
    viewIvKnow = null;
  }
}
