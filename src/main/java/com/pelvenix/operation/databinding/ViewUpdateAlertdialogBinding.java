/*
 * Binds the view_update_alertdialog layout, whose root is a RelativeLayout, to typed fields for
 * its button, images, list, containers and texts. inflate creates the tree and hands its root to
 * bind. bind searches for each required child in a fixed order, throws on the first absent one
 * with its resource name, and otherwise builds the instance through the private constructor. The
 * root is stored twice, as rootView and as rlTop, so getRoot() and rlTop are the same object.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ListViewForScrollView;

public final class ViewUpdateAlertdialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; holds the same RelativeLayout as rlTop.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNewFeatures;

  @NonNull
  public final ImageView ivNewVersion;

  @NonNull
  public final ImageView ivTop;

  /**
   * Declared as the project's ListViewForScrollView, so the view found under lv_vertion_content
   * must be of that class or the assignment cast fails.
   */
  @NonNull
  public final ListViewForScrollView lvVertionContent;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlLlUpdateNotice;

  @NonNull
  public final RelativeLayout rlNoVersion;

  /**
   * The root itself, not a child; bind takes it from rootView instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvHightVersion;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvVersionNum;

  private ViewUpdateAlertdialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDownload,
      @NonNull ImageView ivClose, @NonNull ImageView ivNewFeatures,
      @NonNull ImageView ivNewVersion, @NonNull ImageView ivTop,
      @NonNull ListViewForScrollView lvVertionContent, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlLlUpdateNotice, @NonNull RelativeLayout rlNoVersion,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvHightVersion, @NonNull TextView tvNotice,
      @NonNull TextView tvVersionNum) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivClose = ivClose;
    this.ivNewFeatures = ivNewFeatures;
    this.ivNewVersion = ivNewVersion;
    this.ivTop = ivTop;
    this.lvVertionContent = lvVertionContent;
    this.rl1 = rl1;
    this.rlLlUpdateNotice = rlLlUpdateNotice;
    this.rlNoVersion = rlNoVersion;
    this.rlTop = rlTop;
    this.tvHightVersion = tvHightVersion;
    this.tvNotice = tvNotice;
    this.tvVersionNum = tvVersionNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the new root, which is what bind
    // must receive; the parent only supplies the layout params type.
    View root = inflater.inflate(R.layout.view_update_alertdialog, parent, false);
    // Needs a non-null parent when true, or the call on the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateAlertdialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The id assigned before each search is the one reported if that search comes back null.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_new_features;
      ImageView ivNewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFeatures == null) {
        break missingId;
      }

      id = R.id.iv_new_version;
      ImageView ivNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVersion == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lv_vertion_content;
      ListViewForScrollView lvVertionContent = ViewBindings.findChildViewById(rootView, id);
      if (lvVertionContent == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_ll_update_notice;
      RelativeLayout rlLlUpdateNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlLlUpdateNotice == null) {
        break missingId;
      }

      id = R.id.rl_no_version;
      RelativeLayout rlNoVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlNoVersion == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is used directly here. This cast
      // runs before the last three lookups, so a root of another type throws ClassCastException
      // even if a later child is also missing.
      RelativeLayout rlTop = (RelativeLayout) rootView;

      id = R.id.tv_hight_version;
      TextView tvHightVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHightVersion == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_version_num;
      TextView tvVersionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNum == null) {
        break missingId;
      }

      // Reached only after all twelve searched children are found.
      return new ViewUpdateAlertdialogBinding((RelativeLayout) rootView, btnDownload, ivClose,
          ivNewFeatures, ivNewVersion, ivTop, lvVertionContent, rl1, rlLlUpdateNotice, rlNoVersion,
          rlTop, tvHightVersion, tvNotice, tvVersionNum);
    }
    // For example, if rl_no_version is absent, the search stops there with id still
    // R.id.rl_no_version, and tv_hight_version and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
