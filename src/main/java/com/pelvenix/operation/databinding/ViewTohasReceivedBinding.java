/*
 * Holds typed references to the LinearLayout root and nine descendant views of the
 * view_tohas_received layout. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each child by id in declaration order and builds the binding only once all nine
 * are found. The first missing id ends the lookup with a NullPointerException carrying that id's
 * resource name.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewTohasReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewReveice;

  /**
   * The view with this id must be a TextView or a subclass of it. bind assigns the looked-up view
   * to this type, so anything else fails with ClassCastException.
   */
  @NonNull
  public final TextView cbOrderCustomPrice;

  @NonNull
  public final TextView cbProvidersAssess;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEstimateOpTime;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvServiceChargerate;

  @NonNull
  public final TextView tvServiceTips;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this constructor, after checking that each view is non-null.
   */
  private ViewTohasReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewReveice, @NonNull TextView cbOrderCustomPrice,
      @NonNull TextView cbProvidersAssess, @NonNull TextView textView,
      @NonNull TextView tvEstimateOpTime, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvServiceChargerate, @NonNull TextView tvServiceTips,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.cardviewReveice = cardviewReveice;
    this.cbOrderCustomPrice = cbOrderCustomPrice;
    this.cbProvidersAssess = cbProvidersAssess;
    this.textView = textView;
    this.tvEstimateOpTime = tvEstimateOpTime;
    this.tvOrderPrice = tvOrderPrice;
    this.tvServiceChargerate = tvServiceChargerate;
    this.tvServiceTips = tvServiceTips;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTohasReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and the root's layout_ attributes from the
    // XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTohasReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens below, so the
    // return value is always the layout root.
    View root = inflater.inflate(R.layout.view_tohas_received, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTohasReceivedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, leaving id set to the missing view's id for the
    // message below.
    missingId: {
      id = R.id.cardview_reveice;
      CardView cardviewReveice = ViewBindings.findChildViewById(rootView, id);
      if (cardviewReveice == null) {
        break missingId;
      }

      id = R.id.cb_order_custom_price;
      TextView cbOrderCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderCustomPrice == null) {
        break missingId;
      }

      id = R.id.cb_providers_assess;
      TextView cbProvidersAssess = ViewBindings.findChildViewById(rootView, id);
      if (cbProvidersAssess == null) {
        break missingId;
      }

      // The search covers only this root's tree, so the same R.id.textView in another layout does
      // not affect the result.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_estimate_op_time;
      TextView tvEstimateOpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateOpTime == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_chargerate;
      TextView tvServiceChargerate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargerate == null) {
        break missingId;
      }

      id = R.id.tv_service_tips;
      TextView tvServiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTips == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The inflated or supplied root must be a LinearLayout, or this cast throws.
      return new ViewTohasReceivedBinding((LinearLayout) rootView, cardviewReveice,
          cbOrderCustomPrice, cbProvidersAssess, textView, tvEstimateOpTime, tvOrderPrice,
          tvServiceChargerate, tvServiceTips, tvTotal);
    }
    // For example, with only tv_total absent, all eight earlier lookups succeed, id is
    // R.id.tv_total, and the message names id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
