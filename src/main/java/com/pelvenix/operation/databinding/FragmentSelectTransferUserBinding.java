/*
 * Binds the fragment_select_transfer_user layout: a LinearLayout root with a user-name EditText, a
 * search icon, a RecyclerView and two text views. Both inflate overloads end in bind, which finds
 * the five children in order. It returns an immutable binding or throws naming the first child it
 * could not find. Its iv_search id has the same name as the one in the transfer plant layout, but
 * the lookup only searches inside this root.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentSelectTransferUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvLastStep;

  private FragmentSelectTransferUserBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUserName, @NonNull ImageView ivSearch, @NonNull RecyclerView rvUser,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvLastStep) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.ivSearch = ivSearch;
    this.rvUser = rvUser;
    this.tvConfirm = tvConfirm;
    this.tvLastStep = tvLastStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTransferUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTransferUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating unattached, so bind always sees the layout's own
    // root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_select_transfer_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTransferUserBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The first absent child ends the lookups. If et_user_name is missing, the exception names it
    // even when the other four are missing too.
    missingId: {
      id = R.id.et_user_name;
      // The generic lookup casts to EditText; a child with this id of another view type throws
      // ClassCastException instead of reaching the missing-view path.
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_last_step;
      AppCompatTextView tvLastStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStep == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentSelectTransferUserBinding((LinearLayout) rootView, etUserName, ivSearch,
          rvUser, tvConfirm, tvLastStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
