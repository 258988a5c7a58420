/*
 * Binds the loading overlay layout: a RelativeLayout root with a child RelativeLayout, a
 * ProgressBar and a TextView. inflate creates the tree and passes it to bind. bind looks up three
 * children in order, takes coverRoot from the root itself, and returns a binding only if every
 * lookup succeeds. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class LytLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cover;

  /**
   * Same instance as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout coverRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, once cover, progressBar and tv_tips have all been
   * found.
   */
  private LytLoadingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cover,
      @NonNull RelativeLayout coverRoot, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverRoot = coverRoot;
    this.progressBar = progressBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lyt_loading, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is cover, progressBar, tv_tips. If cover is missing, the NullPointerException for
    // cover is thrown before the root is ever cast.
    missingId: {
      id = R.id.cover;
      RelativeLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The cast sits after the cover lookup, so a non-RelativeLayout root still throws
      // ClassCastException, but only once cover has been found. findChildViewById searches below
      // the root, so the root cannot be found by id.
      RelativeLayout coverRoot = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast again, so the rootView and coverRoot fields hold the same object.
      return new LytLoadingBinding((RelativeLayout) rootView, cover, coverRoot, progressBar,
          tvTips);
    }
    // id holds the lookup that returned null, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
