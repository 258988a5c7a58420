/*
 * Binds the RS485 settings screen's views into the activity's fields. It routes clicks on four of
 * them, the back icon, the save text, the baud field and the address field, to onBind1Click
 * through onBind4Click. Each clickable view is also kept in its own field so that unbind can
 * detach its listener. unbind nulls the activity's fields and removes all four listeners, and it
 * throws if called a second time.
 */
package com.norverio.localconnection.net.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class NetR485SetActivity_ViewBinding implements Unbinder {
  private NetR485SetActivity target;

  private View ivAction1ClickView;

  private View tvAction2ClickView;

  private View etBaudClickView;

  private View etPostalAddressClickView;

  public NetR485SetActivity_ViewBinding(NetR485SetActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NetR485SetActivity_ViewBinding(final NetR485SetActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable view and is cast once for its field and stored
    // once for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // etBaud is bound as a TextView, so the layout view only has to be a TextView or a subclass;
    // any other type fails the cast with the field named.
    view = Utils.findRequiredView(source, R.id.et_baud, "field 'etBaud' and method 'onBind3Click'");
    target.etBaud = Utils.castView(view, R.id.et_baud, "field 'etBaud'", TextView.class);
    etBaudClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_postal_address, "field 'etPostalAddress' and method 'onBind4Click'");
    target.etPostalAddress = Utils.castView(view, R.id.et_postal_address, "field 'etPostalAddress'", TextView.class);
    etPostalAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.ll_RS485 = Utils.findRequiredViewAsType(source, R.id.ll_RS485, "field 'll_RS485'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NetR485SetActivity target = this.target;
    // A second unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvType = null;
    target.etBaud = null;
    target.etPostalAddress = null;
    target.ll_RS485 = null;
    target.swipeRefreshLayout = null;

    // Each stored click view has its listener removed and is then cleared, so no view keeps a
    // handler that calls the released activity.
    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
    tvAction2ClickView.setOnClickListener(null);
    tvAction2ClickView = null;
    etBaudClickView.setOnClickListener(null);
    etBaudClickView = null;
    etPostalAddressClickView.setOnClickListener(null);
    etPostalAddressClickView = null;
  }
}
