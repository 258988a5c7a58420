/*
 * Gives typed access to the login layout: two buttons, a ConstraintLayout, two AppCompatEditText
 * fields, three ImageViews, a nested LinearLayout and five TextViews under a LinearLayout root.
 * Both inflate overloads load R.layout.activity_login and hand the root to bind. A caller can also
 * call bind on a view it inflated elsewhere. bind resolves the fourteen ids in declaration order
 * and stops at the first missing one. It reports that id by resource name in a
 * NullPointerException. Only a complete set of views reaches the private constructor, so every
 * public field is non-null once an instance exists.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLocalConnect;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout clNodeSelect;

  /**
   * The view found under et_password must be an AppCompatEditText or a subclass. A plain view of
   * another class fails the implicit cast in bind.
   */
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final ImageView ivAccounts;

  @NonNull
  public final ImageView ivNodeSelect;

  @NonNull
  public final ImageView ivPass;

  /**
   * Distinct from the root. It is found by id ll_login among descendants, since findChildViewById
   * does not match the root itself.
   */
  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvNode;

  @NonNull
  public final TextView tvRegisterStation;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvStations;

  /**
   * Private, so every argument has already passed the null checks in bind.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLocalConnect,
      @NonNull Button btnLogin, @NonNull ConstraintLayout clNodeSelect,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etUsername,
      @NonNull ImageView ivAccounts, @NonNull ImageView ivNodeSelect, @NonNull ImageView ivPass,
      @NonNull LinearLayout llLogin, @NonNull TextView tvForgetPassword, @NonNull TextView tvNode,
      @NonNull TextView tvRegisterStation, @NonNull TextView tvSms, @NonNull TextView tvStations) {
    this.rootView = rootView;
    this.btnLocalConnect = btnLocalConnect;
    this.btnLogin = btnLogin;
    this.clNodeSelect = clNodeSelect;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivAccounts = ivAccounts;
    this.ivNodeSelect = ivNodeSelect;
    this.ivPass = ivPass;
    this.llLogin = llLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvNode = tvNode;
    this.tvRegisterStation = tvRegisterStation;
    this.tvSms = tvSms;
    this.tvStations = tvStations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance bind was given, not a copy of the tree.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent layout params. The caller adds it itself, for
    // example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams, and bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent makes the following addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run btn_local_connect first and tv_stations last. If both et_username and tv_sms are
    // missing, the message names only et_username, the earlier of the two.
    missingId: {
      id = R.id.btn_local_connect;
      // findChildViewById returns null both when no descendant has the id and when rootView has no
      // children, and each null takes the break.
      Button btnLocalConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnLocalConnect == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_node_select;
      ConstraintLayout clNodeSelect = ViewBindings.findChildViewById(rootView, id);
      if (clNodeSelect == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_accounts;
      ImageView ivAccounts = ViewBindings.findChildViewById(rootView, id);
      if (ivAccounts == null) {
        break missingId;
      }

      id = R.id.iv_node_select;
      ImageView ivNodeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivNodeSelect == null) {
        break missingId;
      }

      id = R.id.iv_pass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_node;
      TextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tv_register_station;
      TextView tvRegisterStation = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterStation == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_stations;
      TextView tvStations = ViewBindings.findChildViewById(rootView, id);
      if (tvStations == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. A root that is not a LinearLayout fails
      // here with ClassCastException, after the missing-view checks.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLocalConnect, btnLogin,
          clNodeSelect, etPassword, etUsername, ivAccounts, ivNodeSelect, ivPass, llLogin,
          tvForgetPassword, tvNode, tvRegisterStation, tvSms, tvStations);
    }
    // getResourceName yields a name such as com.pelvenix.operation:id/btn_login, so the error
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
