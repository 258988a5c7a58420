/*
 * Binds the views of a fragment's inflated layout to that fragment's fields, wires two click
 * handlers, and later tears all of it down. The constructor looks up each id inside the given
 * source view, casts the result and stores it on the target, failing fast if an id is missing or
 * of the wrong type. Two of those views also get debounced listeners that forward to the target's
 * single onClick. Their references are kept here so unbind can detach the listeners. unbind must
 * come after the constructor and may run only once.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ParentLinearLayout;

public class ToBeReceivedMapFragment_toC_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the marker that bindings are still
   * live.
   */
  private  ToBeReceivedMapFragment_toC target;

  /**
   * Held separately because unbind clears target.ll_voice before detaching listeners, so the
   * listener must be removed through this reference.
   */
  private View llVoiceClickView;

  private View tvVoiceTimeClickView;

  public ToBeReceivedMapFragment_toC_ViewBinding( final ToBeReceivedMapFragment_toC target, View source) {
    this.target = target;

    target.gaodeMapView = Utils.findRequiredViewAsType(source, R.id.gaode_mapView, "field 'gaodeMapView'", MapView.class);
    target.flGaodeMapView = Utils.findRequiredViewAsType(source, R.id.fl_gaode_mapView, "field 'flGaodeMapView'", FrameLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.fl_google_mapView = Utils.findRequiredViewAsType(source, R.id.fl_google_mapView, "field 'fl_google_mapView'", FrameLayout.class);
    // Looked up without a cast, so these three ids may be any View subclass in the layout.
    target.view_tobe_receive_map = Utils.findRequiredView(source, R.id.view_tobe_receive_map, "field 'view_tobe_receive_map'");
    target.view_tohas_one_received = Utils.findRequiredView(source, R.id.view_tohas_one_received, "field 'view_tohas_one_received'");
    target.ll_hascancel_recrive = Utils.findRequiredView(source, R.id.ll_hascancel_recrive, "field 'll_hascancel_recrive'");
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
    target.tv_cancel_reason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tv_cancel_reason'", TextView.class);
    target.tv_text_description = Utils.findRequiredViewAsType(source, R.id.tv_text_description, "field 'tv_text_description'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both uses
    // so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onClick'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    llVoiceClickView = view;
    // DebouncingOnClickListener coalesces rapid repeated taps into a single doClick, which then
    // forwards the real clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.img_wave = Utils.findRequiredViewAsType(source, R.id.img_wave, "field 'img_wave'", ImageView.class);
    // Same pattern as ll_voice; both listeners call the same onClick, so onClick receives the
    // clicked view and can tell the two apart by its id.
    view = Utils.findRequiredView(source, R.id.tv_voice_time, "field 'tv_voice_time' and method 'onClick'");
    target.tv_voice_time = Utils.castView(view, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    tvVoiceTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining lookups bind fields only; none of these views gets a listener here.
    target.recyclerView_receive = Utils.findRequiredViewAsType(source, R.id.recyclerView_receive, "field 'recyclerView_receive'", RecyclerView.class);
    target.ll_has_received_group = Utils.findRequiredViewAsType(source, R.id.ll_has_received_group, "field 'll_has_received_group'", ParentLinearLayout.class);
    target.row_receive_voice_toc = Utils.findRequiredViewAsType(source, R.id.row_receive_voice_toc, "field 'row_receive_voice_toc'", TableRow.class);
    target.tabLayout_cancel_received = Utils.findRequiredViewAsType(source, R.id.tabLayout_cancel_received, "field 'tabLayout_cancel_received'", TableLayout.class);
    target.tabLayout_over_date = Utils.findRequiredViewAsType(source, R.id.tabLayout_over_date, "field 'tabLayout_over_date'", TableLayout.class);
    target.tv_over_date_time = Utils.findRequiredViewAsType(source, R.id.tv_over_date_time, "field 'tv_over_date_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ToBeReceivedMapFragment_toC target = this.target;
    // The target is read into a local and this.target is cleared first, so a second unbind call
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the fragment with no references to the old view tree through
    // these fields.
    target.gaodeMapView = null;
    target.flGaodeMapView = null;
    target.tv_content = null;
    target.fl_google_mapView = null;
    target.view_tobe_receive_map = null;
    target.view_tohas_one_received = null;
    target.ll_hascancel_recrive = null;
    target.tv_cancel_time = null;
    target.tv_cancel_reason = null;
    target.tv_text_description = null;
    target.ll_voice = null;
    target.img_wave = null;
    target.tv_voice_time = null;
    target.recyclerView_receive = null;
    target.ll_has_received_group = null;
    target.row_receive_voice_toc = null;
    target.tabLayout_cancel_received = null;
    target.tabLayout_over_date = null;
    target.tv_over_date_time = null;

    // Listeners are removed through the stored views, since the matching target fields are already
    // null; each stored view is then dropped too.
    llVoiceClickView.setOnClickListener(null);
    llVoiceClickView = null;
    tvVoiceTimeClickView.setOnClickListener(null);
    tvVoiceTimeClickView = null;
  }
}
