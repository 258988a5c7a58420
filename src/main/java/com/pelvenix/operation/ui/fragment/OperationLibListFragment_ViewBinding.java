/*
 * Wires the fragment's views: the constructor finds each bound id in the source view, casts it and
 * stores it into the fragment's field, and attaches a debouncing click listener to the three click
 * ids, each forwarding to target.onClick. The three clicked views are kept so unbind can detach
 * their listeners. unbind nulls every bound field and listener and throws if called a second time.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class OperationLibListFragment_ViewBinding implements Unbinder {
  private OperationLibListFragment target;

  /**
   * One field per click id, held only so unbind can detach the listener.
   */
  private View view7f090e55;

  private View view7f090773;

  private View view7f090723;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is absent
   * or the view has another type; the quoted strings only name the member in that message.
   */
  public OperationLibListFragment_ViewBinding(final OperationLibListFragment target, View source) {
    this.target = target;

    View view;
    target.ivPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'ivPriceUp'", ImageView.class);
    target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
    target.ivLastTimeUp = Utils.findRequiredViewAsType(source, R.id.iv_last_time_up, "field 'ivLastTimeUp'", ImageView.class);
    target.ivLastTimeDown = Utils.findRequiredViewAsType(source, R.id.iv_last_time_down, "field 'ivLastTimeDown'", ImageView.class);
    target.opRecyclerView = Utils.findRequiredViewAsType(source, R.id.op_recyclerView, "field 'opRecyclerView'", RecyclerView.class);
    // tv_near is both a bound field and a click target, so it is found once, then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_near, "field 'tvNear' and method 'onClick'");
    target.tvNear = Utils.castView(view, R.id.tv_near, "field 'tvNear'", TextView.class);
    view7f090e55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tv_last_date, "field 'tvLastDate'", TextView.class);
    target.tv_nodata_message = Utils.findRequiredViewAsType(source, R.id.tv_nodata_message, "field 'tv_nodata_message'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_item_3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'll_item_3'", LinearLayout.class);
    // ll_price and ll_last_date are click targets only, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    view7f090773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_last_date, "method 'onClick'");
    view7f090723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperationLibListFragment target = this.target;
    // Clearing target first makes a second unbind call fail here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPriceUp = null;
    target.ivPriceDown = null;
    target.ivLastTimeUp = null;
    target.ivLastTimeDown = null;
    target.opRecyclerView = null;
    target.tvNear = null;
    target.tvPrice = null;
    target.tvLastDate = null;
    target.tv_nodata_message = null;
    target.swipeRefreshLayout = null;
    target.ll_item_3 = null;

    // Detaching the listeners drops their references to the fragment along with the held views.
    view7f090e55.setOnClickListener(null);
    view7f090e55 = null;
    view7f090773.setOnClickListener(null);
    view7f090773 = null;
    view7f090723.setOnClickListener(null);
    view7f090723 = null;
  }
}
