/*
 * Gives typed access to 21 views of the activity_network_card layout. Among them are a
 * RelativeLayout with id view_title_bar and TextViews tv_title, tv_subTitle and tv_title_exit,
 * plus a RadioGroup and two RadioButtons, start and end time Buttons, a ListView, a
 * SmartRefreshLayout, an AppCompatCheckBox and a recharge Button. bind resolves every id under the
 * root before calling the private constructor, so a returned binding never carries a null field,
 * and the inflate overloads only create the tree and call bind. Unlike the message-list binding,
 * the title bar's views are found one by one here instead of through a nested binding.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNetworkCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton allRb;

  @NonNull
  public final Button bntRecharge;

  @NonNull
  public final AppCompatCheckBox cbChooseAll;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final Button endTime;

  @NonNull
  public final ImageView ivAction1;

  /**
   * Typed as TextView despite the iv prefix, as is ivAction3, while ivAction1 is an ImageView.
   * ImageView methods such as setImageResource are therefore not available on these two fields.
   */
  @NonNull
  public final TextView ivAction2;

  @NonNull
  public final TextView ivAction3;

  @NonNull
  public final LinearLayout llBootomPay;

  @NonNull
  public final ListView lvNetworkCard;

  @NonNull
  public final RadioButton queryRb;

  @NonNull
  public final RadioGroup queryTypeRg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNetworkCard;

  @NonNull
  public final Button startTime;

  @NonNull
  public final TextView tvChooseNumber;

  @NonNull
  public final TextView tvLoadStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleExit;

  @NonNull
  public final RelativeLayout viewTitleBar;

  /**
   * Takes 22 views including the root, and several share a type: seven TextViews, three Buttons,
   * two RadioButtons, and two each of LinearLayout and RelativeLayout besides the root. Arguments
   * of the same type swapped by mistake still compile.
   */
  private ActivityNetworkCardBinding(@NonNull LinearLayout rootView, @NonNull RadioButton allRb,
      @NonNull Button bntRecharge, @NonNull AppCompatCheckBox cbChooseAll,
      @NonNull LinearLayout dateLayout, @NonNull Button endTime, @NonNull ImageView ivAction1,
      @NonNull TextView ivAction2, @NonNull TextView ivAction3,
      @NonNull LinearLayout llBootomPay, @NonNull ListView lvNetworkCard,
      @NonNull RadioButton queryRb, @NonNull RadioGroup queryTypeRg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlNetworkCard,
      @NonNull Button startTime, @NonNull TextView tvChooseNumber, @NonNull TextView tvLoadStatus,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleExit,
      @NonNull RelativeLayout viewTitleBar) {
    this.rootView = rootView;
    this.allRb = allRb;
    this.bntRecharge = bntRecharge;
    this.cbChooseAll = cbChooseAll;
    this.dateLayout = dateLayout;
    this.endTime = endTime;
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.ivAction3 = ivAction3;
    this.llBootomPay = llBootomPay;
    this.lvNetworkCard = lvNetworkCard;
    this.queryRb = queryRb;
    this.queryTypeRg = queryTypeRg;
    this.refreshLayout = refreshLayout;
    this.rlNetworkCard = rlNetworkCard;
    this.startTime = startTime;
    this.tvChooseNumber = tvChooseNumber;
    this.tvLoadStatus = tvLoadStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleExit = tvTitleExit;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root even when parent is given, and the
    // separate addView below keeps that true when attaching.
    View root = inflater.inflate(R.layout.activity_network_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // Ids are checked in alphabetical field order, from all_rb to view_title_bar, and the first
    // absent one breaks to the throw. A layout missing both end_time and tv_title therefore
    // reports end_time.
    missingId: {
      id = R.id.all_rb;
      RadioButton allRb = ViewBindings.findChildViewById(rootView, id);
      if (allRb == null) {
        break missingId;
      }

      id = R.id.bnt_recharge;
      Button bntRecharge = ViewBindings.findChildViewById(rootView, id);
      if (bntRecharge == null) {
        break missingId;
      }

      id = R.id.cb_choose_all;
      AppCompatCheckBox cbChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (cbChooseAll == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.end_time;
      Button endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.iv_action_1;
      ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction1 == null) {
        break missingId;
      }

      id = R.id.iv_action_2;
      // findChildViewById is generic, so the type comes from this declaration. If the view with
      // iv_action_2 were an ImageView, the assignment would throw ClassCastException rather than
      // break to the missing-id error.
      TextView ivAction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction2 == null) {
        break missingId;
      }

      id = R.id.iv_action_3;
      TextView ivAction3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction3 == null) {
        break missingId;
      }

      id = R.id.ll_bootom_pay;
      // The id is looked up exactly as spelled, ll_bootom_pay, and a layout declaring any other
      // spelling fails here with this name in the message.
      LinearLayout llBootomPay = ViewBindings.findChildViewById(rootView, id);
      if (llBootomPay == null) {
        break missingId;
      }

      id = R.id.lv_network_card;
      ListView lvNetworkCard = ViewBindings.findChildViewById(rootView, id);
      if (lvNetworkCard == null) {
        break missingId;
      }

      id = R.id.query_rb;
      RadioButton queryRb = ViewBindings.findChildViewById(rootView, id);
      if (queryRb == null) {
        break missingId;
      }

      id = R.id.query_type_rg;
      RadioGroup queryTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (queryTypeRg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // refreshLayout is a SmartRefreshLayout from the com.scwang library, not the androidx
      // SwipeRefreshLayout used by the order and tools bindings.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_network_card;
      RelativeLayout rlNetworkCard = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkCard == null) {
        break missingId;
      }

      id = R.id.start_time;
      Button startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_choose_number;
      TextView tvChooseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNumber == null) {
        break missingId;
      }

      id = R.id.tv_load_status;
      TextView tvLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadStatus == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_exit;
      TextView tvTitleExit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExit == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      // The title bar container is looked up last, and the TextViews above are resolved from the
      // root rather than relative to this view.
      RelativeLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two views of the same type here would bind one field to the other's view.
      return new ActivityNetworkCardBinding((LinearLayout) rootView, allRb, bntRecharge,
          cbChooseAll, dateLayout, endTime, ivAction1, ivAction2, ivAction3, llBootomPay,
          lvNetworkCard, queryRb, queryTypeRg, refreshLayout, rlNetworkCard, startTime,
          tvChooseNumber, tvLoadStatus, tvSubTitle, tvTitle, tvTitleExit, viewTitleBar);
    }
    // The message reads in the form package:id/entry, for example ending in id/tv_title, built
    // from the resource's package, type and entry names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
