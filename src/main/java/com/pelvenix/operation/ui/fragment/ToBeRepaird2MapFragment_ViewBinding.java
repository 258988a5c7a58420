/*
 * Looks up the map containers, contact text views and four clickable views of a fragment's layout
 * and assigns them to its fields, failing fast on a missing or mistyped id. Each clickable view
 * gets a debounced listener forwarding to the target's one onClick, and each is also kept here so
 * unbind can remove that listener later. unbind nulls the target reference, every bound field and
 * each listener, and it throws if called a second time.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelvenix.operation.R;

public class ToBeRepaird2MapFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means bindings were already
   * released.
   */
  private  ToBeRepaird2MapFragment target;

  /**
   * Each of these four fields mirrors one clickable view, so listeners can still be detached after
   * the target's fields are nulled.
   */
  private View tvWriteRepairResultClickView;

  private View ivTelClickView;

  private View ivGuideClickView;

  private View ivShowMarksTobClickView;

  public ToBeRepaird2MapFragment_ViewBinding( final ToBeRepaird2MapFragment target, View source) {
    this.target = target;

    target.gaodeMapView = Utils.findRequiredViewAsType(source, R.id.gaode_mapView, "field 'gaodeMapView'", MapView.class);
    target.rl_gaode_mapView = Utils.findRequiredViewAsType(source, R.id.rl_gaode_mapView, "field 'rl_gaode_mapView'", RelativeLayout.class);
    View view;
    // A single lookup feeds the field, the stored click view and the listener; the description
    // names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_write_repair_result, "field 'tv_write_repair_result' and method 'onClick'");
    target.tv_write_repair_result = Utils.castView(view, R.id.tv_write_repair_result, "field 'tv_write_repair_result'", TextView.class);
    tvWriteRepairResultClickView = view;
    // Debounced, so a quick double tap on the button results in one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound without a listener, alongside the AMap view and its container above.
    target.fl_google_mapView = Utils.findRequiredViewAsType(source, R.id.fl_google_mapView, "field 'fl_google_mapView'", FrameLayout.class);
    // iv_tel, iv_guide and iv_show_marks_tob repeat the same lookup, cast, store and listener
    // steps, all forwarding to the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'iv_tel' and method 'onClick'");
    target.iv_tel = Utils.castView(view, R.id.iv_tel, "field 'iv_tel'", ImageView.class);
    ivTelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide, "field 'iv_guide' and method 'onClick'");
    target.iv_guide = Utils.castView(view, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    ivGuideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Contact text views are bound as fields only and get no click handling here.
    target.tv_repair_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_repair_contact_name, "field 'tv_repair_contact_name'", TextView.class);
    target.tv_repair_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_repair_contact_phone, "field 'tv_repair_contact_phone'", TextView.class);
    target.tv_repair_contact_adress = Utils.findRequiredViewAsType(source, R.id.tv_repair_contact_adress, "field 'tv_repair_contact_adress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_marks_tob, "field 'iv_show_marks_tob' and method 'onClick'");
    target.iv_show_marks_tob = Utils.castView(view, R.id.iv_show_marks_tob, "field 'iv_show_marks_tob'", ImageView.class);
    ivShowMarksTobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ToBeRepaird2MapFragment target = this.target;
    // this.target is cleared right after the check, which makes any later unbind call fail with
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, in the same set of ids, so the fragment holds no stale
    // views through these fields.
    target.gaodeMapView = null;
    target.rl_gaode_mapView = null;
    target.tv_write_repair_result = null;
    target.fl_google_mapView = null;
    target.iv_tel = null;
    target.iv_guide = null;
    target.tv_repair_contact_name = null;
    target.tv_repair_contact_phone = null;
    target.tv_repair_contact_adress = null;
    target.iv_show_marks_tob = null;

    // Done after the fields are nulled, so it must go through the stored click views rather than
    // target.tv_write_repair_result and the other fields.
    tvWriteRepairResultClickView.setOnClickListener(null);
    tvWriteRepairResultClickView = null;
    ivTelClickView.setOnClickListener(null);
    ivTelClickView = null;
    ivGuideClickView.setOnClickListener(null);
    ivGuideClickView = null;
    ivShowMarksTobClickView.setOnClickListener(null);
    ivShowMarksTobClickView = null;
  }
}
