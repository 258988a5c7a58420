/*
 * Connects AuthorizationListActivity's view fields and its onViewClicked handler to views in the
 * layout, and releases them again. The constructor looks up each id under the source view, throws
 * if a view is missing or of the wrong type, assigns the fields and attaches click listeners to
 * the three clickable views. unbind nulls the fields, removes those listeners, and may run only
 * once.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AuthorizationListActivity_ViewBinding implements Unbinder {
  private AuthorizationListActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View ivListAction1ClickView;

  private View ivListActionAddClickView;

  private View addUserClickView;

  @UiThread
  public AuthorizationListActivity_ViewBinding(AuthorizationListActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationListActivity_ViewBinding(final AuthorizationListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the view is missing or
    // cannot be cast.
    view = Utils.findRequiredView(source, R.id.iv_list_action_1, "field 'ivListAction1' and method 'onViewClicked'");
    target.ivListAction1 = Utils.castView(view, R.id.iv_list_action_1, "field 'ivListAction1'", ImageView.class);
    ivListAction1ClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, so a
    // double tap does not start two add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_action_add, "field 'ivListActionAdd' and method 'onViewClicked'");
    target.ivListActionAdd = Utils.castView(view, R.id.iv_list_action_add, "field 'ivListActionAdd'", ImageView.class);
    ivListActionAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserListTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_list_title, "field 'tvUserListTitle'", TextView.class);
    target.layoutListActionBar = Utils.findRequiredViewAsType(source, R.id.layout_list_action_bar, "field 'layoutListActionBar'", RelativeLayout.class);
    target.swipeRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecycler, "field 'swipeRefreshRecycler'", SwipeRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_user, "field 'addUser' and method 'onViewClicked'");
    target.addUser = Utils.castView(view, R.id.add_user, "field 'addUser'", Button.class);
    addUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAddVisitor = Utils.findRequiredViewAsType(source, R.id.layout_add_visitor, "field 'layoutAddVisitor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationListActivity target = this.target;
    // The first call clears target, so a second call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivListAction1 = null;
    target.ivListActionAdd = null;
    target.tvUserListTitle = null;
    target.layoutListActionBar = null;
    target.swipeRefreshRecycler = null;
    target.swipeRefreshLayout = null;
    target.addUser = null;
    target.layoutAddVisitor = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // listeners that capture target.
    ivListAction1ClickView.setOnClickListener(null);
    ivListAction1ClickView = null;
    ivListActionAddClickView.setOnClickListener(null);
    ivListActionAddClickView = null;
    addUserClickView.setOnClickListener(null);
    addUserClickView = null;
  }
}
