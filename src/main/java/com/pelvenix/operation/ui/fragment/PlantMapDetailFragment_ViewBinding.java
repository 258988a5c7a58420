/*
 * Binds PlantMapDetailFragment's annotated views and wires both navigation buttons to its onClick,
 * using ButterKnife's lookup helpers on the inflated source view. The constructor fills the
 * fragment's fields, and unbind nulls them and detaches the click listeners. unbind may run only
 * once.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.view.MapContainer;

public class PlantMapDetailFragment_ViewBinding implements Unbinder {
  private PlantMapDetailFragment target;

  private View viewImgNavi;

  private View viewImgNavi2;

  public PlantMapDetailFragment_ViewBinding(final PlantMapDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_navi, "field 'img_navi' and method 'onClick'");
    target.img_navi = Utils.castView(view, R.id.img_navi, "field 'img_navi'", ImageView.class);
    // Held so unbind can detach the listener later.
    viewImgNavi = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // being debounced, then forwards it to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_navi_2, "field 'img_navi_2' and method 'onClick'");
    target.img_navi_2 = Utils.castView(view, R.id.img_navi_2, "field 'img_navi_2'", ImageView.class);
    viewImgNavi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound without listeners; the casts fail if the layout declares another type.
    target.gaodeMapView = Utils.findRequiredViewAsType(source, R.id.gaode_mapView, "field 'gaodeMapView'", MapView.class);
    target.fl_gaode_mapView = Utils.findRequiredViewAsType(source, R.id.fl_gaode_mapView, "field 'fl_gaode_mapView'", FrameLayout.class);
    target.fl_google_mapView = Utils.findRequiredViewAsType(source, R.id.fl_google_mapView, "field 'fl_google_mapView'", FrameLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
  }

  @Override
  public void unbind() {
    PlantMapDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_navi = null;
    target.img_navi_2 = null;
    target.gaodeMapView = null;
    target.fl_gaode_mapView = null;
    target.fl_google_mapView = null;
    target.mapContainer = null;

    // Listeners are removed so the views no longer reference the fragment through their click
    // handlers.
    viewImgNavi.setOnClickListener(null);
    viewImgNavi = null;
    viewImgNavi2.setOnClickListener(null);
    viewImgNavi2 = null;
  }
}
