/*
 * Connects the views of an inflated layout to the fields of a BleCharacteParamFragment, and sends
 * clicks on four of those views to its onBind1Click to onBind4Click handlers. The constructor
 * looks up each view by id and casts it to the field's declared type. For each clickable view it
 * keeps a reference in a private field so that unbind can later detach the listener. unbind is the
 * counterpart and must run only once: afterwards the fragment's view fields are null and no
 * listener still refers to the fragment.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleCharacteParamFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and treats null as the sign that bindings are already cleared, so it
   * rejects a second call.
   */
  private BleCharacteParamFragment target;

  /**
   * Holds the ivAction1 view only so unbind can remove the click listener installed on it. The
   * other three View fields do the same for tvAction2, tv32 and tv312.
   */
  private View view7f090155;

  private View view7f0901be;

  private View view7f0900fb;

  private View view7f090141;

  @UiThread
  public BleCharacteParamFragment_ViewBinding(final BleCharacteParamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method in this description when
    // the id is absent from source. A layout missing any of these ids therefore fails at
    // construction, not on first use.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view7f090155 = view;
    // The debouncing listener drops rapid repeated clicks. The anonymous class captures target,
    // which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3_2, "field 'tv32' and method 'onBind3Click'");
    target.tv32 = Utils.castView(view, R.id.tv_3_2, "field 'tv32'", TextView.class);
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    // Views bound without a listener are found and type-checked in one call. From et33 to tv311,
    // each index pairs an EditText with a TextView.
    target.ivFunmask = Utils.findRequiredViewAsType(source, R.id.iv_funmask, "field 'ivFunmask'", ImageView.class);
    target.et33 = Utils.findRequiredViewAsType(source, R.id.et_3_3, "field 'et33'", EditText.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv_3_3, "field 'tv33'", TextView.class);
    target.et34 = Utils.findRequiredViewAsType(source, R.id.et_3_4, "field 'et34'", EditText.class);
    target.tv34 = Utils.findRequiredViewAsType(source, R.id.tv_3_4, "field 'tv34'", TextView.class);
    target.et35 = Utils.findRequiredViewAsType(source, R.id.et_3_5, "field 'et35'", EditText.class);
    target.tv35 = Utils.findRequiredViewAsType(source, R.id.tv_3_5, "field 'tv35'", TextView.class);
    target.et36 = Utils.findRequiredViewAsType(source, R.id.et_3_6, "field 'et36'", EditText.class);
    target.tv36 = Utils.findRequiredViewAsType(source, R.id.tv_3_6, "field 'tv36'", TextView.class);
    target.et37 = Utils.findRequiredViewAsType(source, R.id.et_3_7, "field 'et37'", EditText.class);
    target.tv37 = Utils.findRequiredViewAsType(source, R.id.tv_3_7, "field 'tv37'", TextView.class);
    target.et38 = Utils.findRequiredViewAsType(source, R.id.et_3_8, "field 'et38'", EditText.class);
    target.tv38 = Utils.findRequiredViewAsType(source, R.id.tv_3_8, "field 'tv38'", TextView.class);
    target.et39 = Utils.findRequiredViewAsType(source, R.id.et_3_9, "field 'et39'", EditText.class);
    target.tv39 = Utils.findRequiredViewAsType(source, R.id.tv_3_9, "field 'tv39'", TextView.class);
    target.et310 = Utils.findRequiredViewAsType(source, R.id.et_3_10, "field 'et310'", EditText.class);
    target.tv310 = Utils.findRequiredViewAsType(source, R.id.tv_3_10, "field 'tv310'", TextView.class);
    target.et311 = Utils.findRequiredViewAsType(source, R.id.et_3_11, "field 'et311'", EditText.class);
    target.tv311 = Utils.findRequiredViewAsType(source, R.id.tv_3_11, "field 'tv311'", TextView.class);
    // tv312 is the fourth clickable view and forwards its clicks to onBind4Click.
    view = Utils.findRequiredView(source, R.id.tv_3_12, "field 'tv312' and method 'onBind4Click'");
    target.tv312 = Utils.castView(view, R.id.tv_3_12, "field 'tv312'", TextView.class);
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleCharacteParamFragment target = this.target;
    // Calling unbind a second time counts as misuse and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object lives on.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tv32 = null;
    target.ivFunmask = null;
    target.et33 = null;
    target.tv33 = null;
    target.et34 = null;
    target.tv34 = null;
    target.et35 = null;
    target.tv35 = null;
    target.et36 = null;
    target.tv36 = null;
    target.et37 = null;
    target.tv37 = null;
    target.et38 = null;
    target.tv38 = null;
    target.et39 = null;
    target.tv39 = null;
    target.et310 = null;
    target.tv310 = null;
    target.et311 = null;
    target.tv311 = null;
    target.tv312 = null;
    target.swipeRefreshLayout = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes that hold the fragment. The saved view
    // fields are then cleared as well.
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
  }
}
