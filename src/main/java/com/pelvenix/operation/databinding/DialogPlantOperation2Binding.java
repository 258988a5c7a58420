/*
 * Binds dialog_plant_operation2, a LinearLayout root with eighteen children: two ImageViews, six
 * LinearLayouts, five TextViews and five plain Views. The inflate overloads create the tree and
 * call bind. bind checks each child in a fixed order and passes them all to the private
 * constructor, so callers get either a fully filled binding or a NullPointerException naming the
 * first id that was not found.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class DialogPlantOperation2Binding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the narrowed type of the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llCreateOrder;

  @NonNull
  public final LinearLayout llLoadMonitoring;

  @NonNull
  public final LinearLayout llOperationCollect;

  @NonNull
  public final LinearLayout llOperationDelete;

  @NonNull
  public final LinearLayout llOperationEdit;

  @NonNull
  public final LinearLayout llShareUserList;

  @NonNull
  public final TextView rbCollect;

  @NonNull
  public final TextView rbDelete;

  @NonNull
  public final TextView rbUpdate;

  @NonNull
  public final TextView tvCreateOrder;

  @NonNull
  public final TextView tvLoadMonitoring;

  /**
   * Comes from the id view; view0, view1 and view2 come from view_0, view_1 and view_2 in the same
   * way.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewShareList;

  /**
   * Private, so bind is the only way to get an instance; each field is set once, from a lookup
   * already checked for null.
   */
  private DialogPlantOperation2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCollect, @NonNull ImageView imgDelete,
      @NonNull LinearLayout llCreateOrder, @NonNull LinearLayout llLoadMonitoring,
      @NonNull LinearLayout llOperationCollect, @NonNull LinearLayout llOperationDelete,
      @NonNull LinearLayout llOperationEdit, @NonNull LinearLayout llShareUserList,
      @NonNull TextView rbCollect, @NonNull TextView rbDelete, @NonNull TextView rbUpdate,
      @NonNull TextView tvCreateOrder, @NonNull TextView tvLoadMonitoring, @NonNull View view,
      @NonNull View view0, @NonNull View view1, @NonNull View view2,
      @NonNull View viewShareList) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.imgDelete = imgDelete;
    this.llCreateOrder = llCreateOrder;
    this.llLoadMonitoring = llLoadMonitoring;
    this.llOperationCollect = llOperationCollect;
    this.llOperationDelete = llOperationDelete;
    this.llOperationEdit = llOperationEdit;
    this.llShareUserList = llShareUserList;
    this.rbCollect = rbCollect;
    this.rbDelete = rbDelete;
    this.rbUpdate = rbUpdate;
    this.tvCreateOrder = tvCreateOrder;
    this.tvLoadMonitoring = tvLoadMonitoring;
    this.view = view;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.viewShareList = viewShareList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlantOperation2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlantOperation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent is; a non-null parent only shapes the
    // layout params, and attaching is left to addView below, which needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_plant_operation2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlantOperation2Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left at the failing id. If
    // ll_operation_delete is missing, img_collect through ll_operation_collect have already
    // passed, id equals R.id.ll_operation_delete at the break, and the twelve lookups after it
    // never run.
    missingId: {
      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.ll_create_order;
      LinearLayout llCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (llCreateOrder == null) {
        break missingId;
      }

      id = R.id.ll_load_monitoring;
      LinearLayout llLoadMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMonitoring == null) {
        break missingId;
      }

      id = R.id.ll_operation_collect;
      LinearLayout llOperationCollect = ViewBindings.findChildViewById(rootView, id);
      if (llOperationCollect == null) {
        break missingId;
      }

      id = R.id.ll_operation_delete;
      LinearLayout llOperationDelete = ViewBindings.findChildViewById(rootView, id);
      if (llOperationDelete == null) {
        break missingId;
      }

      id = R.id.ll_operation_edit;
      LinearLayout llOperationEdit = ViewBindings.findChildViewById(rootView, id);
      if (llOperationEdit == null) {
        break missingId;
      }

      id = R.id.ll_share_user_list;
      LinearLayout llShareUserList = ViewBindings.findChildViewById(rootView, id);
      if (llShareUserList == null) {
        break missingId;
      }

      id = R.id.rb_collect;
      // findChildViewById is generic, so this assignment casts the found view to TextView; a view
      // of another type under rb_collect throws ClassCastException instead of taking the
      // missing-id path.
      TextView rbCollect = ViewBindings.findChildViewById(rootView, id);
      if (rbCollect == null) {
        break missingId;
      }

      id = R.id.rb_delete;
      TextView rbDelete = ViewBindings.findChildViewById(rootView, id);
      if (rbDelete == null) {
        break missingId;
      }

      id = R.id.rb_update;
      TextView rbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rbUpdate == null) {
        break missingId;
      }

      id = R.id.tv_create_order;
      TextView tvCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrder == null) {
        break missingId;
      }

      id = R.id.tv_load_monitoring;
      TextView tvLoadMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMonitoring == null) {
        break missingId;
      }

      // Declared as View, so any view type found under this id is accepted without a narrowing
      // cast.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_share_list;
      View viewShareList = ViewBindings.findChildViewById(rootView, id);
      if (viewShareList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all eighteen children were
      // found.
      return new DialogPlantOperation2Binding((LinearLayout) rootView, imgCollect, imgDelete,
          llCreateOrder, llLoadMonitoring, llOperationCollect, llOperationDelete, llOperationEdit,
          llShareUserList, rbCollect, rbDelete, rbUpdate, tvCreateOrder, tvLoadMonitoring, view,
          view0, view1, view2, viewShareList);
    }
    // The exception names the id whose lookup failed, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
