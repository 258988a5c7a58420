/*
 * Gives typed access to the views of the activity_my_opreation layout: a search field and icon, a
 * SwipeRefreshLayout, a FragmentTabHost with its TabWidget and content FrameLayout, and an
 * UnScrollableViewPager. Instances come only from bind, called directly or through either inflate
 * overload. bind finds all seven views before constructing, so a returned binding never has a null
 * field. getRoot hands back the LinearLayout root, which the caller adds to the screen itself when
 * no parent was attached.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.UnScrollableViewPager;

public final class ActivityMyOpreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SwipeRefreshLayout srlayoutMyOperation;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final FragmentTabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final UnScrollableViewPager viewPager;

  private ActivityMyOpreationBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull SwipeRefreshLayout srlayoutMyOperation,
      @NonNull FrameLayout tabcontent, @NonNull FragmentTabHost tabhost, @NonNull TabWidget tabs,
      @NonNull UnScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.srlayoutMyOperation = srlayoutMyOperation;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOpreationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOpreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_my_opreation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOpreationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // Checks follow field order, and the first missing view skips the constructor and lands on the
    // throw below. For example, a layout lacking both iv_search and viewPager reports only
    // iv_search.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.srlayout_my_operation;
      SwipeRefreshLayout srlayoutMyOperation = ViewBindings.findChildViewById(rootView, id);
      if (srlayoutMyOperation == null) {
        break missingId;
      }

      // The three tab views are looked up by platform ids from android.R rather than the app's R,
      // and TabHost locates its tab strip and content frame by android.R.id.tabs and
      // android.R.id.tabcontent. A missing one is reported under the android package, for example
      // android:id/tabs.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      FragmentTabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      UnScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, and the cast requires the root to be a
      // LinearLayout.
      return new ActivityMyOpreationBinding((LinearLayout) rootView, etSearch, ivSearch,
          srlayoutMyOperation, tabcontent, tabhost, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
