/*
 * Wraps an inflated layout, exposing its root LinearLayout and four child views as final fields so
 * callers skip repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which finds every child by id and constructs the instance only once all four are present. When
 * any child is absent, bind throws a NullPointerException naming that resource, so an instance
 * never holds a null view.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentAddAlipayAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextStep;

  private FragmentAddAlipayAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAlipayAccount, @NonNull ImageView ivTips, @NonNull TextView tvName,
      @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.etAlipayAccount = etAlipayAccount;
    this.ivTips = ivTips;
    this.tvName = tvName;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAlipayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAlipayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself below, so parent only supplies
    // layout params here; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_add_alipay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAlipayAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    // Each failed lookup leaves id on the view just tried, so only the first absent view in this
    // order is reported, e.g. a missing iv_tips ends the message with <package>:id/iv_tips.
    missingId: {
      id = R.id.et_alipay_account;
      EditText etAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentAddAlipayAccountBinding((LinearLayout) rootView, etAlipayAccount, ivTips,
          tvName, tvNextStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
