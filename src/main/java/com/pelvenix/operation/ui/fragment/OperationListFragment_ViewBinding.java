/*
 * Binds the views of OperationListFragment's layout to its fields. It sends clicks on the near
 * label and on the price and last-date rows to the fragment's onClick. The constructor looks up
 * every id in source, so a layout without one of them fails at bind time. unbind clears the fields
 * and detaches the listeners, and it may run only once.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class OperationListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; null marks them as cleared, and a second unbind throws.
   */
  private OperationListFragment target;

  /**
   * Each click view is kept here so unbind can detach its listener. The two rows exist only here,
   * since the fragment has no field for them.
   */
  private View tv_nearClickView;

  private View ll_priceClickView;

  private View ll_last_dateClickView;

  public OperationListFragment_ViewBinding(final OperationListFragment target, View source) {
    this.target = target;

    target.ivPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'ivPriceUp'", ImageView.class);
    target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
    target.ivLastTimeUp = Utils.findRequiredViewAsType(source, R.id.iv_last_time_up, "field 'ivLastTimeUp'", ImageView.class);
    target.ivLastTimeDown = Utils.findRequiredViewAsType(source, R.id.iv_last_time_down, "field 'ivLastTimeDown'", ImageView.class);
    target.opRecyclerView = Utils.findRequiredViewAsType(source, R.id.op_recyclerView, "field 'opRecyclerView'", RecyclerView.class);
    View view;
    // tv_near is both the tvNear field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_near, "field 'tvNear' and method 'onClick'");
    target.tvNear = Utils.castView(view, R.id.tv_near, "field 'tvNear'", TextView.class);
    tv_nearClickView = view;
    // Each listener forwards to the one onClick, which tells the source apart by view id. The
    // debouncing base drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tv_last_date, "field 'tvLastDate'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_nodata_message = Utils.findRequiredViewAsType(source, R.id.tv_nodata_message, "field 'tv_nodata_message'", TextView.class);
    // The price and last-date rows are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    ll_priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_last_date, "method 'onClick'");
    ll_last_dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OperationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment holds no views once the binding is cleared.
    target.ivPriceUp = null;
    target.ivPriceDown = null;
    target.ivLastTimeUp = null;
    target.ivLastTimeDown = null;
    target.opRecyclerView = null;
    target.tvNear = null;
    target.tvPrice = null;
    target.tvLastDate = null;
    target.swipeRefreshLayout = null;
    target.tv_nodata_message = null;

    // Removing the listeners drops each view's link back to the fragment.
    tv_nearClickView.setOnClickListener(null);
    tv_nearClickView = null;
    ll_priceClickView.setOnClickListener(null);
    ll_priceClickView = null;
    ll_last_dateClickView.setOnClickListener(null);
    ll_last_dateClickView = null;
  }
}
