/*
 * Binds the location-picking screen's views into GetLocationActivity. These are the title bar
 * images, an AMap MapView and a FrameLayout named for a Google map (each inside its own
 * RelativeLayout), an address ListView and a keyword search box. Five views forward clicks to the
 * activity's single onClick, which tells them apart by the view passed in. Every lookup is
 * required, so both map containers must exist in the layout. unbind nulls the eleven fields and
 * detaches all five listeners, and calling it twice throws.
 */
package com.pelvenix.operation.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelvenix.operation.R;

public class GetLocationActivity_ViewBinding implements Unbinder {
  private GetLocationActivity target;

  /**
   * Each of these five fields holds one clickable view so unbind can later detach its listener.
   */
  private View view2131296873;

  private View view2131296874;

  private View view2131296917;

  private View view2131296915;

  private View view2131296344;

  @UiThread
  public GetLocationActivity_ViewBinding(GetLocationActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetLocationActivity_ViewBinding(final GetLocationActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View and then cast, since the same view fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onClick'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'ivAction2' and method 'onClick'");
    target.ivAction2 = Utils.castView(view, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gaodeMapView = Utils.findRequiredViewAsType(source, R.id.gaode_mapView, "field 'gaodeMapView'", MapView.class);
    target.fl_google_mapView = Utils.findRequiredViewAsType(source, R.id.fl_google_mapView, "field 'fl_google_mapView'", FrameLayout.class);
    target.lv_location_adress = Utils.findRequiredViewAsType(source, R.id.lv_location_adress, "field 'lv_location_adress'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'iv_my_location' and method 'onClick'");
    target.iv_my_location = Utils.castView(view, R.id.iv_my_location, "field 'iv_my_location'", ImageView.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_google_map = Utils.findRequiredViewAsType(source, R.id.rl_google_map, "field 'rl_google_map'", RelativeLayout.class);
    target.rl_gaode_amap = Utils.findRequiredViewAsType(source, R.id.rl_gaode_amap, "field 'rl_gaode_amap'", RelativeLayout.class);
    // The field name differs from the id: keyWord in the layout, searchText in the activity.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'searchText'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_location_search, "field 'iv_location_search' and method 'onClick'");
    target.iv_location_search = Utils.castView(view, R.id.iv_location_search, "field 'iv_location_search'", ImageView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button gets a click handler but no activity field, so this stored reference is the only
    // way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.bnt_location_search, "method 'onClick'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeated unbind fails at the check above.
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.ivAction2 = null;
    target.gaodeMapView = null;
    target.fl_google_mapView = null;
    target.lv_location_adress = null;
    target.iv_my_location = null;
    target.rl_google_map = null;
    target.rl_gaode_amap = null;
    target.searchText = null;
    target.iv_location_search = null;

    // Listeners are removed through the stored views because the fields were nulled above, and
    // bnt_location_search never had a field.
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
