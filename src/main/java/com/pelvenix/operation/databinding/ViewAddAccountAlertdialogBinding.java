/*
 * Binds the view_add_account_alertdialog layout: a LinearLayout root with two Buttons, two
 * ImageViews, a nested LinearLayout and seven TextViews. inflate builds the tree and delegates to
 * bind. bind looks up twelve children by id in declaration order and throws a NullPointerException
 * naming the first one absent. lLayoutBg is not looked up at all; it is the root itself, so
 * lLayoutBg and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewAddAccountAlertdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final ImageView imgLine;

  /**
   * Same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout llBindInfo;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvIdCardNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameContent;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitleLeft;

  private ViewAddAccountAlertdialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNeg, @NonNull Button btnPos, @NonNull ImageView imageMsg,
      @NonNull ImageView imgLine, @NonNull LinearLayout lLayoutBg, @NonNull LinearLayout llBindInfo,
      @NonNull TextView tvIdCard, @NonNull TextView tvIdCardNum, @NonNull TextView tvName,
      @NonNull TextView tvNameContent, @NonNull TextView tvRealName, @NonNull TextView txtMsg,
      @NonNull TextView txtTitleLeft) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imageMsg = imageMsg;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.llBindInfo = llBindInfo;
    this.tvIdCard = tvIdCard;
    this.tvIdCardNum = tvIdCardNum;
    this.tvName = tvName;
    this.tvNameContent = tvNameContent;
    this.tvRealName = tvRealName;
    this.txtMsg = txtMsg;
    this.txtTitleLeft = txtTitleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddAccountAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddAccountAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater builds layout params for its type. The view is attached
    // by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_add_account_alertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddAccountAlertdialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that was missing.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.image_msg;
      ImageView imageMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageMsg == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // The root layout itself is the background layout
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // ViewBindings.findChildViewById searches only inside the root's children and never matches
      // the root itself. That is why the background layout above comes from a cast rather than a
      // lookup.
      id = R.id.ll_bind_info;
      LinearLayout llBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBindInfo == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_id_card_num;
      TextView tvIdCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_content;
      TextView tvNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title_left;
      TextView txtTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLeft == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lLayoutBg.
      return new ViewAddAccountAlertdialogBinding((LinearLayout) rootView, btnNeg, btnPos, imageMsg,
          imgLine, lLayoutBg, llBindInfo, tvIdCard, tvIdCardNum, tvName, tvNameContent, tvRealName,
          txtMsg, txtTitleLeft);
    }
    // The message carries the package-qualified resource name. For example, a missing txt_msg
    // yields "Missing required view with ID: com.pelvenix.operation:id/txt_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
