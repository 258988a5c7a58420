/*
 * Connects the views of the network-check fragment's layout to that fragment's fields and sends
 * taps on two of them to its handler methods. The constructor looks up every view by id in the
 * given source view, casts it to the field's type and assigns it to the target. It keeps the two
 * clickable views so that their listeners can be removed later. unbind() reverses all of this and
 * can run only once.
 */
package com.norverio.localconnection.blufi.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BluFiNetCheckFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the fragment's fields. unbind() sets it to null, and that null is
   * how a second unbind() call is detected.
   */
  private BluFiNetCheckFragment target;

  /**
   * Held only so that unbind() can remove the click listener from this view.
   */
  private View ivAction1View;

  private View bntCheckView;

  public BluFiNetCheckFragment_ViewBinding(final BluFiNetCheckFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and the handler so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    // castView throws if the found view is not an ImageView, so a layout whose type does not match
    // fails here rather than later in the fragment.
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on this action does not
    // call onBind1Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    // These views get fields but no listeners, so there is no need to keep them in this class.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    // line1 stays a plain View with no cast because the fragment field is typed as View.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvUnconnect1 = Utils.findRequiredViewAsType(source, R.id.tv_unconnect1, "field 'tvUnconnect1'", TextView.class);
    target.tvConnectResult1 = Utils.findRequiredViewAsType(source, R.id.tv_connect_result1, "field 'tvConnectResult1'", TextView.class);
    target.tvConnectStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_connect_status1, "field 'tvConnectStatus1'", TextView.class);
    target.llCheckResult1 = Utils.findRequiredViewAsType(source, R.id.ll_check_result1, "field 'llCheckResult1'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvUnconnect2 = Utils.findRequiredViewAsType(source, R.id.tv_unconnect2, "field 'tvUnconnect2'", TextView.class);
    target.tvConnectResult2 = Utils.findRequiredViewAsType(source, R.id.tv_connect_result2, "field 'tvConnectResult2'", TextView.class);
    target.tvConnectStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_connect_status2, "field 'tvConnectStatus2'", TextView.class);
    target.llCheckResult2 = Utils.findRequiredViewAsType(source, R.id.ll_check_result2, "field 'llCheckResult2'", LinearLayout.class);
    target.tvCheckIng = Utils.findRequiredViewAsType(source, R.id.tv_check_ing, "field 'tvCheckIng'", TextView.class);
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheck1'", ImageView.class);
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.iv_check2, "field 'ivCheck2'", ImageView.class);
    // This is the second clickable view. It is bound the same way as ivAction1, and its taps go to
    // onBind2Click.
    view = Utils.findRequiredView(source, R.id.bnt_check, "field 'bntCheck' and method 'onBind2Click'");
    target.bntCheck = Utils.castView(view, R.id.bnt_check, "field 'bntCheck'", Button.class);
    bntCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field cleared before any other work, so a repeated
    // call fails at the check instead of clearing fields twice.
    BluFiNetCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the layout's views.
    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.viewTitleBar = null;
    target.line1 = null;
    target.tvUnconnect1 = null;
    target.tvConnectResult1 = null;
    target.tvConnectStatus1 = null;
    target.llCheckResult1 = null;
    target.line2 = null;
    target.tvUnconnect2 = null;
    target.tvConnectResult2 = null;
    target.tvConnectStatus2 = null;
    target.llCheckResult2 = null;
    target.tvCheckIng = null;
    target.ivCheck1 = null;
    target.ivCheck2 = null;
    target.bntCheck = null;

    // The anonymous listeners capture the final target parameter. Removing them stops the views
    // from holding the fragment after unbinding.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    bntCheckView.setOnClickListener(null);
    bntCheckView = null;
  }
}
