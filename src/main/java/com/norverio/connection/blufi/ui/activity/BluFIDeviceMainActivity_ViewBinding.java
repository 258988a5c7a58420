/*
 * Binds the activity's views by resource id and later releases them. The constructor finds each
 * required view under a source view, casts it and stores it in the activity's fields. It also
 * gives the back icon and the title click listeners that call the activity's handlers. Those two
 * views are kept in this object's fields so that unbind can remove their listeners. unbind clears
 * every field set here and throws if it is called again.
 */
package com.norverio.connection.blufi.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BluFIDeviceMainActivity_ViewBinding implements Unbinder {
  private BluFIDeviceMainActivity target;

  private View ivActionView;

  private View tvTitleView;

  public BluFIDeviceMainActivity_ViewBinding(BluFIDeviceMainActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public BluFIDeviceMainActivity_ViewBinding(final BluFIDeviceMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description string is only used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    // Kept so unbind can detach the listener set on the next line.
    ivActionView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onTitleClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    // These lookups throw if the view is missing or is not of the requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutBottomView = Utils.findRequiredViewAsType(source, R.id.layout_bottom_view, "field 'layoutBottomView'", ViewGroup.class);
    target.tvPreviousStep = Utils.findRequiredViewAsType(source, R.id.tv_previous_step, "field 'tvPreviousStep'", TextView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.groupPrevious = Utils.findRequiredViewAsType(source, R.id.group_previous, "field 'groupPrevious'", Group.class);
  }

  @Override
  public void unbind() {
    BluFIDeviceMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.layoutBottomView = null;
    target.tvPreviousStep = null;
    target.tvNextStep = null;
    target.groupPrevious = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    ivActionView.setOnClickListener(null);
    ivActionView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
