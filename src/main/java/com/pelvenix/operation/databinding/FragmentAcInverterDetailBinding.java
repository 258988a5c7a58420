/*
 * Gives typed access to the views of fragment_ac_inverter_detail: a RecyclerView, a
 * SmartRefreshLayout and five TextViews under a LinearLayout root. Callers inflate through one of
 * the two inflate methods, or call bind on an already inflated tree. Either way bind checks all
 * seven ids before the private constructor fills the final fields, so no field is ever null in a
 * binding that exists.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAcInverterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor. The binding only keeps the reference, and configuring the list is
   * left to its users.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tvAcTop;

  @NonNull
  public final TextView tvCurentPower;

  @NonNull
  public final TextView tvUpdateTime;

  private FragmentAcInverterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tab1, @NonNull TextView tab2, @NonNull TextView tvAcTop,
      @NonNull TextView tvCurentPower, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tvAcTop = tvAcTop;
    this.tvCurentPower = tvCurentPower;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Narrowed to LinearLayout, so callers can use LinearLayout methods on the root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcInverterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcInverterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. This keeps the
    // inflated root as the value passed to bind. When attachToParent is true, the root is added to
    // parent below, and parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_ac_inverter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcInverterDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in the order recyclerView, smartRefreshLayout, tab_1, tab_2, tv_ac_top,
    // tv_curent_power, tv_update_time. The first null breaks out with id still set to that view's
    // id. Example: if tab_2 is missing, tab_1 is found, tab_2 is reported, and the last three are
    // never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The SmartRefreshLayout assignment casts the found view, so a view of another class with
      // this id throws ClassCastException here.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tv_ac_top;
      TextView tvAcTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAcTop == null) {
        break missingId;
      }

      id = R.id.tv_curent_power;
      TextView tvCurentPower = ViewBindings.findChildViewById(rootView, id);
      if (tvCurentPower == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentAcInverterDetailBinding((LinearLayout) rootView, recyclerView,
          smartRefreshLayout, tab1, tab2, tvAcTop, tvCurentPower, tvUpdateTime);
    }
    // Builds the message from the id's full resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
