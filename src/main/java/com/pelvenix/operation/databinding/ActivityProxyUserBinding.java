/*
 * Binds the activity_proxy_user layout, a RelativeLayout root with thirty-one required children
 * exposed as public final fields. These are buttons, a checkbox, six text inputs, containers,
 * image views, table rows, labels, plain divider views, a SwipeRefreshLayout and a
 * SwipeRecyclerView. Both inflate overloads end in bind, which looks each ID up one after another
 * in field order and stops at the first absent one. A returned binding therefore has every field
 * set; a caller never sees a partial instance, only an exception naming the first ID that failed.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityProxyUserBinding implements ViewBinding {
  /**
   * The same object getRoot returns; it comes from casting the view passed to bind, not from an ID
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, assigned once by the private constructor, which only bind calls after
   * every lookup succeeded.
   */
  @NonNull
  public final Button bntSendCode;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbAction3;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final EditText etSmsCode;

  /**
   * Container views are required by ID just like leaf widgets, so removing one from the layout
   * makes every bind of this layout throw, whether or not the field is used.
   */
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivListAction1;

  @NonNull
  public final ImageView ivListAction2;

  @NonNull
  public final RelativeLayout layoutListActionBar;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as the com.yanzhenjie SwipeRecyclerView rather than an androidx RecyclerView, so callers
   * work with that library's class.
   */
  @NonNull
  public final SwipeRecyclerView swipeRefreshRecycler;

  /**
   * Seven TableRow fields follow; each is its own required ID, so no row can be removed from the
   * layout without changing this class.
   */
  @NonNull
  public final TableRow tableNotice;

  @NonNull
  public final TableRow tablePhone;

  @NonNull
  public final TableRow tbEmail;

  @NonNull
  public final TableRow tbPassword;

  @NonNull
  public final TableRow tbSmsCode;

  @NonNull
  public final TableRow trErrorMail;

  @NonNull
  public final TableRow trErrorPhone;

  @NonNull
  public final TextView tvAreaCodeContent;

  @NonNull
  public final TextView tvErrorMail;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvTitleExit;

  @NonNull
  public final TextView tvUserListTitle;

  /**
   * The three divider fields are typed as plain View, so any View subclass may back these IDs
   * without a cast failure in bind.
   */
  @NonNull
  public final View vLineEmail;

  @NonNull
  public final View vLinePhone;

  @NonNull
  public final View vLineSms;

  /**
   * Private, so instances come only from bind; the argument order must match the call at the end
   * of bind exactly, since many parameters share a type and a swap would still compile.
   */
  private ActivityProxyUserBinding(@NonNull RelativeLayout rootView, @NonNull Button bntSendCode,
      @NonNull Button btnSave, @NonNull CheckBox cbAction3, @NonNull EditText etEmail,
      @NonNull EditText etName, @NonNull EditText etPassword, @NonNull EditText etPhoneNum,
      @NonNull EditText etSearchContent, @NonNull EditText etSmsCode, @NonNull FrameLayout flLayout,
      @NonNull ImageView ivListAction1, @NonNull ImageView ivListAction2,
      @NonNull RelativeLayout layoutListActionBar, @NonNull RelativeLayout rlLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwipeRecyclerView swipeRefreshRecycler, @NonNull TableRow tableNotice,
      @NonNull TableRow tablePhone, @NonNull TableRow tbEmail, @NonNull TableRow tbPassword,
      @NonNull TableRow tbSmsCode, @NonNull TableRow trErrorMail, @NonNull TableRow trErrorPhone,
      @NonNull TextView tvAreaCodeContent, @NonNull TextView tvErrorMail,
      @NonNull TextView tvErrorPhone, @NonNull TextView tvTitleExit,
      @NonNull TextView tvUserListTitle, @NonNull View vLineEmail, @NonNull View vLinePhone,
      @NonNull View vLineSms) {
    this.rootView = rootView;
    this.bntSendCode = bntSendCode;
    this.btnSave = btnSave;
    this.cbAction3 = cbAction3;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.etSearchContent = etSearchContent;
    this.etSmsCode = etSmsCode;
    this.flLayout = flLayout;
    this.ivListAction1 = ivListAction1;
    this.ivListAction2 = ivListAction2;
    this.layoutListActionBar = layoutListActionBar;
    this.rlLayout = rlLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshRecycler = swipeRefreshRecycler;
    this.tableNotice = tableNotice;
    this.tablePhone = tablePhone;
    this.tbEmail = tbEmail;
    this.tbPassword = tbPassword;
    this.tbSmsCode = tbSmsCode;
    this.trErrorMail = trErrorMail;
    this.trErrorPhone = trErrorPhone;
    this.tvAreaCodeContent = tvAreaCodeContent;
    this.tvErrorMail = tvErrorMail;
    this.tvErrorPhone = tvErrorPhone;
    this.tvTitleExit = tvTitleExit;
    this.tvUserListTitle = tvUserListTitle;
    this.vLineEmail = vLineEmail;
    this.vLinePhone = vLinePhone;
    this.vLineSms = vLineSms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProxyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout_ attributes have no parent LayoutParams to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProxyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies LayoutParams, while false defers attaching to the addView below;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_proxy_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProxyUserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first null lookup exits this block and leaves id holding that view's ID for the message
    // below.
    missingId: {
      // If bnt_send_code and btn_save were both absent, id would still hold bnt_send_code when the
      // break fires, so only that name is reported.
      id = R.id.bnt_send_code;
      Button bntSendCode = ViewBindings.findChildViewById(rootView, id);
      if (bntSendCode == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_action_3;
      CheckBox cbAction3 = ViewBindings.findChildViewById(rootView, id);
      if (cbAction3 == null) {
        break missingId;
      }

      // Each typed local relies on findChildViewById's generic return, so a view of a different
      // class under this ID throws ClassCastException here instead of the missing-view error.
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so this and the other IDs resolve however
      // deeply they are nested.
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.iv_list_action_1;
      ImageView ivListAction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivListAction1 == null) {
        break missingId;
      }

      id = R.id.iv_list_action_2;
      ImageView ivListAction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivListAction2 == null) {
        break missingId;
      }

      id = R.id.layout_list_action_bar;
      RelativeLayout layoutListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutListActionBar == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // This ID and the next use camelCase resource names, unlike the snake_case IDs around them,
      // so the R field names here must be kept exactly as the layout declares them.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshRecycler;
      SwipeRecyclerView swipeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshRecycler == null) {
        break missingId;
      }

      id = R.id.table_notice;
      TableRow tableNotice = ViewBindings.findChildViewById(rootView, id);
      if (tableNotice == null) {
        break missingId;
      }

      id = R.id.table_phone;
      TableRow tablePhone = ViewBindings.findChildViewById(rootView, id);
      if (tablePhone == null) {
        break missingId;
      }

      id = R.id.tb_email;
      TableRow tbEmail = ViewBindings.findChildViewById(rootView, id);
      if (tbEmail == null) {
        break missingId;
      }

      id = R.id.tb_password;
      TableRow tbPassword = ViewBindings.findChildViewById(rootView, id);
      if (tbPassword == null) {
        break missingId;
      }

      id = R.id.tb_sms_code;
      TableRow tbSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tbSmsCode == null) {
        break missingId;
      }

      id = R.id.tr_error_mail;
      TableRow trErrorMail = ViewBindings.findChildViewById(rootView, id);
      if (trErrorMail == null) {
        break missingId;
      }

      id = R.id.tr_error_phone;
      TableRow trErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (trErrorPhone == null) {
        break missingId;
      }

      id = R.id.tv_area_code_content;
      TextView tvAreaCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_error_mail;
      TextView tvErrorMail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMail == null) {
        break missingId;
      }

      id = R.id.tv_error_phone;
      TextView tvErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      id = R.id.tv_title_exit;
      TextView tvTitleExit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExit == null) {
        break missingId;
      }

      id = R.id.tv_user_list_title;
      TextView tvUserListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserListTitle == null) {
        break missingId;
      }

      // Plain View locals cannot fail a type cast; only an absent ID stops bind at these last
      // three lookups.
      id = R.id.v_line_email;
      View vLineEmail = ViewBindings.findChildViewById(rootView, id);
      if (vLineEmail == null) {
        break missingId;
      }

      id = R.id.v_line_phone;
      View vLinePhone = ViewBindings.findChildViewById(rootView, id);
      if (vLinePhone == null) {
        break missingId;
      }

      id = R.id.v_line_sms;
      View vLineSms = ViewBindings.findChildViewById(rootView, id);
      if (vLineSms == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed; the root cast still throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityProxyUserBinding((RelativeLayout) rootView, bntSendCode, btnSave,
          cbAction3, etEmail, etName, etPassword, etPhoneNum, etSearchContent, etSmsCode,
          flLayout, ivListAction1, ivListAction2, layoutListActionBar, rlLayout, swipeRefreshLayout,
          swipeRefreshRecycler, tableNotice, tablePhone, tbEmail, tbPassword, tbSmsCode,
          trErrorMail, trErrorPhone, tvAreaCodeContent, tvErrorMail, tvErrorPhone, tvTitleExit,
          tvUserListTitle, vLineEmail, vLinePhone, vLineSms);
    }
    // getResourceName turns the last assigned id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
