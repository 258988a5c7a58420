/*
 * Binds the fragment_op_device_home layout, whose root is a SwipeRefreshLayout holding an alarm
 * area (rlAlarmInfo, ivRedPoint, tvAlarmNum), the tvOpSn and tvTime texts, and an included
 * view_run section. bind resolves these children in a fixed order and wraps view_run in a
 * ViewOpDeviceWiringDiagramBinding, so the nested layout's views are reached through viewRun. Both
 * inflate overloads end in bind, which throws naming the first missing id and otherwise returns a
 * binding with every field set.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * Created only through bind, so all eight references are checked before the object exists.
 */
public final class FragmentOpDeviceHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final RelativeLayout rlAlarmInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAlarmNum;

  @NonNull
  public final TextView tvOpSn;

  @NonNull
  public final TextView tvTime;

  /**
   * A nested binding made from the view_run child, not a raw View, so that section's views are
   * reached through this object.
   */
  @NonNull
  public final ViewOpDeviceWiringDiagramBinding viewRun;

  private FragmentOpDeviceHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivRedPoint, @NonNull RelativeLayout rlAlarmInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAlarmNum,
      @NonNull TextView tvOpSn, @NonNull TextView tvTime,
      @NonNull ViewOpDeviceWiringDiagramBinding viewRun) {
    this.rootView = rootView;
    this.ivRedPoint = ivRedPoint;
    this.rlAlarmInfo = rlAlarmInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAlarmNum = tvAlarmNum;
    this.tvOpSn = tvOpSn;
    this.tvTime = tvTime;
    this.viewRun = viewRun;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout root for bind. Attaching comes
    // next, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_op_device_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpDeviceHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order iv_red_point, rl_alarm_info, tv_alarm_num, tv_op_sn, tv_time,
      // view_run. The first one that is absent ends the block.
      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.rl_alarm_info;
      RelativeLayout rlAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmInfo == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A non-SwipeRefreshLayout root makes the cast throw
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_alarm_num;
      TextView tvAlarmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNum == null) {
        break missingId;
      }

      id = R.id.tv_op_sn;
      TextView tvOpSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOpSn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The null check on the raw view must come before the nested bind, so that a missing
      // view_run is reported here with its own id.
      id = R.id.view_run;
      View viewRun = ViewBindings.findChildViewById(rootView, id);
      if (viewRun == null) {
        break missingId;
      }
      // The included layout's children are resolved by ViewOpDeviceWiringDiagramBinding.bind, and
      // any error it raises propagates out of this method.
      ViewOpDeviceWiringDiagramBinding binding_viewRun = ViewOpDeviceWiringDiagramBinding.bind(viewRun);

      // rootView and swipeRefreshLayout receive the same root object.
      return new FragmentOpDeviceHomeBinding((SwipeRefreshLayout) rootView, ivRedPoint, rlAlarmInfo,
          swipeRefreshLayout, tvAlarmNum, tvOpSn, tvTime, binding_viewRun);
    }
    // For example, if tv_op_sn is missing, id holds R.id.tv_op_sn and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
