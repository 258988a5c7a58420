/*
 * Binds a LinearLayout-rooted list layout holding a Button, two ImageViews, a LinearLayout, a
 * RelativeLayout, a TextView, a SwipeRefreshLayout and a SwipeRecyclerView. The inflate methods
 * build the tree and pass its root to bind, which resolves the eight ids in order and constructs
 * the instance only if each lookup finds a view. The refresh container and the recycler are
 * exposed as separate fields, so callers configure the pull-to-refresh wrapper and the list
 * through the same binding.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityAuthorizationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addUser;

  @NonNull
  public final ImageView ivListAction1;

  @NonNull
  public final ImageView ivListActionAdd;

  @NonNull
  public final LinearLayout layoutAddVisitor;

  @NonNull
  public final RelativeLayout layoutListActionBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as the yanzhenjie SwipeRecyclerView, so the view found under swipeRefreshRecycler must
   * be that class or a subclass of it.
   */
  @NonNull
  public final SwipeRecyclerView swipeRefreshRecycler;

  @NonNull
  public final TextView tvUserListTitle;

  private ActivityAuthorizationListBinding(@NonNull LinearLayout rootView, @NonNull Button addUser,
      @NonNull ImageView ivListAction1, @NonNull ImageView ivListActionAdd,
      @NonNull LinearLayout layoutAddVisitor, @NonNull RelativeLayout layoutListActionBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwipeRecyclerView swipeRefreshRecycler, @NonNull TextView tvUserListTitle) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.ivListAction1 = ivListAction1;
    this.ivListActionAdd = ivListActionAdd;
    this.layoutAddVisitor = layoutAddVisitor;
    this.layoutListActionBar = layoutListActionBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshRecycler = swipeRefreshRecycler;
    this.tvUserListTitle = tvUserListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only on request, which requires parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authorization_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.add_user;
      Button addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.iv_list_action_1;
      ImageView ivListAction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivListAction1 == null) {
        break missingId;
      }

      id = R.id.iv_list_action_add;
      ImageView ivListActionAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivListActionAdd == null) {
        break missingId;
      }

      id = R.id.layout_add_visitor;
      LinearLayout layoutAddVisitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddVisitor == null) {
        break missingId;
      }

      id = R.id.layout_list_action_bar;
      RelativeLayout layoutListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutListActionBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshRecycler;
      // The lookup returns whatever view carries this id; if it is not a SwipeRecyclerView, the
      // assignment throws ClassCastException instead of breaking out with a message.
      SwipeRecyclerView swipeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshRecycler == null) {
        break missingId;
      }

      id = R.id.tv_user_list_title;
      TextView tvUserListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserListTitle == null) {
        break missingId;
      }

      // Reached only with all eight views found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityAuthorizationListBinding((LinearLayout) rootView, addUser, ivListAction1,
          ivListActionAdd, layoutAddVisitor, layoutListActionBar, swipeRefreshLayout,
          swipeRefreshRecycler, tvUserListTitle);
    }
    // Example: with iv_list_action_add missing, the lookups stop after add_user and
    // iv_list_action_1, and the message names iv_list_action_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
