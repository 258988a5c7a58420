/*
 * Binds the image_item layout to typed fields: a SquareRelativeLayout root from
 * com.luck.picture.lib holding two ImageViews. inflate builds the layout and passes it to bind.
 * bind looks up image and then img_photo_delete, and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;

/**
 * <p>图片项</p>
 * <p>显示图片 + 删除按钮</p>
 *
 * @see SquareRelativeLayout 正方形布局
 */
public final class ImageItemBinding implements ViewBinding {
  /**
   * bind casts the root to SquareRelativeLayout, so changing the root class in the layout requires
   * changing this field and getRoot's return type.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgPhotoDelete;

  private ImageItemBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imgPhotoDelete) {
    this.rootView = rootView;
    this.image = image;
    this.imgPhotoDelete = imgPhotoDelete;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, so a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_photo_delete;
      ImageView imgPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoDelete == null) {
        break missingId;
      }

      return new ImageItemBinding((SquareRelativeLayout) rootView, image, imgPhotoDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
