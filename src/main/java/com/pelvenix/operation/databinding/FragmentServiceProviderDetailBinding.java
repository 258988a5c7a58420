/*
 * Binds the fragment_service_provider_detail layout: a LinearLayout root with the app's
 * ProgressWebView and two TextViews, tv_adress and tv_create_time. inflate creates the views and
 * passes the root to bind. bind resolves the three children in order and either builds the
 * immutable binding or throws naming the first missing id.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ProgressWebView;

public final class FragmentServiceProviderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView desWebview;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvCreateTime;

  private FragmentServiceProviderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView desWebview, @NonNull TextView tvAdress,
      @NonNull TextView tvCreateTime) {
    this.rootView = rootView;
    this.desWebview = desWebview;
    this.tvAdress = tvAdress;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceProviderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceProviderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind working on this layout's root
    // rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_provider_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceProviderDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.des_webview;
      // The result is cast to ProgressWebView, so the layout must declare that class or a subclass
      // under des_webview; another type throws ClassCastException here.
      ProgressWebView desWebview = ViewBindings.findChildViewById(rootView, id);
      if (desWebview == null) {
        break missingId;
      }

      id = R.id.tv_adress;
      TextView tvAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new FragmentServiceProviderDetailBinding((LinearLayout) rootView, desWebview, tvAdress,
          tvCreateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
