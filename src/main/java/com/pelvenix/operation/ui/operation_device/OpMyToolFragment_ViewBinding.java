/*
 * Wires the tool fragment's twelve view fields from the root view it is given. Three of those
 * views, the card, the update button and the add button, send their clicks through debouncing
 * listeners to the fragment's onViewClicked. The clickable views are kept so that unbind can
 * remove their listeners. unbind then nulls every field and must be called only once.
 */
package com.pelvenix.operation.ui.operation_device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class OpMyToolFragment_ViewBinding implements Unbinder {
  private OpMyToolFragment target;

  /**
   * These three fields hold the clickable views, so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131296524;

  private View view2131300532;

  private View view2131299241;

  /**
   * source is the fragment's inflated root. Every id must exist under it, or the required lookup
   * fails and names the missing field.
   */
  public OpMyToolFragment_ViewBinding(final OpMyToolFragment target, View source) {
    this.target = target;

    View view;
    // The card is cast to CardView, and its clicks go to the fragment's handler, which opens the
    // detail screen.
    view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'onViewClicked'");
    target.cardView = Utils.castView(view, R.id.card_view, "field 'cardView'", CardView.class);
    view2131296524 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields are found and cast in one step, and no extra reference is kept for
    // them.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKw = Utils.findRequiredViewAsType(source, R.id.tv_kw, "field 'tvKw'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvNearPlant = Utils.findRequiredViewAsType(source, R.id.tv_near_plant, "field 'tvNearPlant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_plant, "field 'tvUpdatePlant' and method 'onViewClicked'");
    target.tvUpdatePlant = Utils.castView(view, R.id.tv_update_plant, "field 'tvUpdatePlant'", TextView.class);
    view2131300532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_now, "field 'tvAddNow' and method 'onViewClicked'");
    target.tvAddNow = Utils.castView(view, R.id.tv_add_now, "field 'tvAddNow'", TextView.class);
    view2131299241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty panel, the content panel and the add button bound here are the views that showView
    // toggles between.
    target.viewOpDeviceEmpty = Utils.findRequiredViewAsType(source, R.id.view_op_device_empty, "field 'viewOpDeviceEmpty'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OpMyToolFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its bindings are released.
    target.cardView = null;
    target.tvTime = null;
    target.tvKw = null;
    target.tvTemp = null;
    target.tvNearPlant = null;
    target.tvUpdatePlant = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.tvAddNow = null;
    target.viewOpDeviceEmpty = null;
    target.llContent = null;
    target.swipeRefreshLayout = null;

    // Each stored view has its listener removed before the reference is dropped, since the
    // listener captures the fragment.
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131300532.setOnClickListener(null);
    view2131300532 = null;
    view2131299241.setOnClickListener(null);
    view2131299241 = null;
  }
}
