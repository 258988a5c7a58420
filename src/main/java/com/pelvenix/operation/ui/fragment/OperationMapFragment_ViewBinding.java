/*
 * Connects OperationMapFragment's layout to its fields: the AMap MapView, two map FrameLayouts,
 * two ImageViews and a TextView. Clicks on four of them go to the fragment's onClick. The
 * constructor looks up every id in source, so a layout without any of them fails at bind time.
 * unbind clears the fields and detaches the four listeners, and it may run only once.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelvenix.operation.R;

public class OperationMapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, so a second call throws.
   */
  private OperationMapFragment target;

  /**
   * The four click views are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View iv_new_op1ClickView;

  private View iv_new_op2ClickView;

  private View iv_my_locationClickView;

  private View tv_contentClickView;

  public OperationMapFragment_ViewBinding(final OperationMapFragment target, View source) {
    this.target = target;

    target.gaodeMapView = Utils.findRequiredViewAsType(source, R.id.gaode_mapView, "field 'gaodeMapView'", MapView.class);
    target.flGaodeMapView = Utils.findRequiredViewAsType(source, R.id.fl_gaode_mapView, "field 'flGaodeMapView'", FrameLayout.class);
    View view;
    // Each clickable view is looked up once and then cast, so the fragment's field and the
    // listener share one object.
    view = Utils.findRequiredView(source, R.id.iv_new_op1, "field 'iv_new_op1' and method 'onClick'");
    target.iv_new_op1 = Utils.castView(view, R.id.iv_new_op1, "field 'iv_new_op1'", ImageView.class);
    iv_new_op1ClickView = view;
    // All four listeners forward to the same onClick, which tells the views apart by id. The
    // debouncing base drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_op2, "field 'iv_new_op2' and method 'onClick'");
    target.iv_new_op2 = Utils.castView(view, R.id.iv_new_op2, "field 'iv_new_op2'", ImageView.class);
    iv_new_op2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'iv_my_location' and method 'onClick'");
    target.iv_my_location = Utils.castView(view, R.id.iv_my_location, "field 'iv_my_location'", ImageView.class);
    iv_my_locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onClick'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    tv_contentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // fl_google_mapView is bound as a field only, with no click handling.
    target.fl_google_mapView = Utils.findRequiredViewAsType(source, R.id.fl_google_mapView, "field 'fl_google_mapView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OperationMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment holds no views once the binding is cleared.
    target.gaodeMapView = null;
    target.flGaodeMapView = null;
    target.iv_new_op1 = null;
    target.iv_new_op2 = null;
    target.iv_my_location = null;
    target.tv_content = null;
    target.fl_google_mapView = null;

    // Removing the listeners drops each view's link back to the fragment.
    iv_new_op1ClickView.setOnClickListener(null);
    iv_new_op1ClickView = null;
    iv_new_op2ClickView.setOnClickListener(null);
    iv_new_op2ClickView = null;
    iv_my_locationClickView.setOnClickListener(null);
    iv_my_locationClickView = null;
    tv_contentClickView.setOnClickListener(null);
    tv_contentClickView = null;
  }
}
