/*
 * Binds the fragment_op_device_chart layout, whose root is a SwipeRefreshLayout holding a date
 * button, a TabLayout, a date LinearLayout, three ImageViews, two TextViews and an included
 * layout. bind resolves each child by id in order. For default_layout it does not keep the raw
 * view but wraps it in a LayoutChartBatteryBarOpBinding. The inflate overloads feed the inflated
 * tree into bind, and any absent child aborts with an exception naming its id before a binding is
 * built. The root doubles as the swipeRefreshLayout field.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and assigned from bind through the private constructor, so a binding is
 * complete or not created at all.
 */
public final class FragmentOpDeviceChartBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button bntDate;

  @NonNull
  public final TabLayout chooseTabLayout;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * A nested binding rather than a View. It is built by LayoutChartBatteryBarOpBinding.bind from
   * the child found under default_layout.
   */
  @NonNull
  public final LayoutChartBatteryBarOpBinding defaultLayout;

  @NonNull
  public final ImageView leftNextIv;

  @NonNull
  public final ImageView moreCodeIv;

  /**
   * Filled from the view with id right_newxt_iv. The field name matches that id's spelling.
   */
  @NonNull
  public final ImageView rightNewxtIv;

  /**
   * Refers to the root itself, the same object returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvUnit;

  private FragmentOpDeviceChartBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button bntDate, @NonNull TabLayout chooseTabLayout,
      @NonNull LinearLayout dateLayout, @NonNull LayoutChartBatteryBarOpBinding defaultLayout,
      @NonNull ImageView leftNextIv, @NonNull ImageView moreCodeIv,
      @NonNull ImageView rightNewxtIv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvSn, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bntDate = bntDate;
    this.chooseTabLayout = chooseTabLayout;
    this.dateLayout = dateLayout;
    this.defaultLayout = defaultLayout;
    this.leftNextIv = leftNextIv;
    this.moreCodeIv = moreCodeIv;
    this.rightNewxtIv = rightNewxtIv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSn = tvSn;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpDeviceChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpDeviceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root. Attaching afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_op_device_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpDeviceChartBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The id is stored before each lookup so that a break carries the id of the view that was
      // not found.
      id = R.id.bnt_date;
      Button bntDate = ViewBindings.findChildViewById(rootView, id);
      if (bntDate == null) {
        break missingId;
      }

      id = R.id.choose_tab_layout;
      TabLayout chooseTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseTabLayout == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      // Found as a plain View first. Its null check has to run before it is handed to the nested
      // bind.
      id = R.id.default_layout;
      View defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }
      // Delegates the included layout's own children to LayoutChartBatteryBarOpBinding.bind. Any
      // failure inside that call comes from that class, not from this block's label.
      LayoutChartBatteryBarOpBinding binding_defaultLayout = LayoutChartBatteryBarOpBinding.bind(defaultLayout);

      id = R.id.left_next_iv;
      ImageView leftNextIv = ViewBindings.findChildViewById(rootView, id);
      if (leftNextIv == null) {
        break missingId;
      }

      id = R.id.more_code_iv;
      ImageView moreCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (moreCodeIv == null) {
        break missingId;
      }

      id = R.id.right_newxt_iv;
      ImageView rightNewxtIv = ViewBindings.findChildViewById(rootView, id);
      if (rightNewxtIv == null) {
        break missingId;
      }

      // The root must be a SwipeRefreshLayout, or this cast throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because several parameters
      // share the ImageView and TextView types and a swap would still compile.
      return new FragmentOpDeviceChartBinding((SwipeRefreshLayout) rootView, bntDate, chooseTabLayout,
          dateLayout, binding_defaultLayout, leftNextIv, moreCodeIv, rightNewxtIv, swipeRefreshLayout,
          tvSn, tvUnit);
    }
    // For example, if every view up to tv_sn is found but tv_unit is not, id holds R.id.tv_unit
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
