/*
 * Wraps the R.layout.local_layout_item_single_select_list_home item, whose root is a LinearLayout,
 * and gives typed access to its image, text and container children. Both inflate paths create the
 * view tree and then call bind. bind resolves six required children in order and throws on the
 * first absent one. A returned instance therefore holds non-null references that never change.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemSingleSelectListHomeBinding implements ViewBinding {
  /**
   * Typed LinearLayout here, matching getRoot's return type and the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDes;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final ConstraintLayout layoutSelect;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvSelect2;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private LocalLayoutItemSingleSelectListHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDes, @NonNull AppCompatImageView ivDown,
      @NonNull ConstraintLayout layoutSelect, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvSelect2, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivDes = ivDes;
    this.ivDown = ivDown;
    this.layoutSelect = layoutSelect;
    this.tvSelect = tvSelect;
    this.tvSelect2 = tvSelect2;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemSingleSelectListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemSingleSelectListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A true attachToParent adds it afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_item_single_select_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemSingleSelectListHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, the failure message always names the first absent
    // view. If only tv_tip is absent, five lookups succeed and id ends as R.id.tv_tip.
    missingId: {
      id = R.id.iv_des;
      AppCompatImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layout_select;
      ConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The resource ID keeps its underscore before the digit, but the field is tvSelect2. Search
      // for tv_select_2 when matching this field to the layout.
      id = R.id.tv_select_2;
      AppCompatTextView tvSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; otherwise
      // ClassCastException is thrown here.
      return new LocalLayoutItemSingleSelectListHomeBinding((LinearLayout) rootView, ivDes, ivDown,
          layoutSelect, tvSelect, tvSelect2, tvTip);
    }
    // Converts the failing integer ID to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
