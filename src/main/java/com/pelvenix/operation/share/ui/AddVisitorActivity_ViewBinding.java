/*
 * Connects AddVisitorActivity to its layout: each required view is found by ID, cast and stored in
 * the activity's fields, clicks on six views are routed to onViewClicked through debouncing
 * listeners, and the name field's after-text-change event goes to onVisitorNameChanged. Every view
 * that received a listener is also kept here, so unbind can detach those listeners and null the
 * activity's fields. unbind may run once only: it clears target first, and a second call throws
 * IllegalStateException.
 */
package com.pelvenix.operation.share.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class AddVisitorActivity_ViewBinding implements Unbinder {
  private AddVisitorActivity target;

  private View ivAction1View;

  private View etVisitorNameView;

  private TextWatcher etVisitorNameTextWatcher;

  private View tvChosePlantView;

  private View tvChoosePermissionView;

  private View tvTipsView;

  private View btnAddView;

  private View btnCancelView;

  public AddVisitorActivity_ViewBinding(AddVisitorActivity target) {
    // Uses the window's decor view as the root to search for the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  public AddVisitorActivity_ViewBinding(final AddVisitorActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so the error raised for a missing view
    // shows what needed it.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'mIvAction1' and method 'onViewClicked'");
    target.mIvAction1 = Utils.castView(view, R.id.iv_action_1, "field 'mIvAction1'", ImageView.class);
    ivAction1View = view;
    // Forwards each click to onViewClicked; the debouncing base class decides which taps reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_visitor_name, "field 'mEtVisitorName' and method 'onVisitorNameChanged'");
    target.mEtVisitorName = Utils.castView(view, R.id.et_visitor_name, "field 'mEtVisitorName'", AppCompatEditText.class);
    etVisitorNameView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    etVisitorNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onVisitorNameChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etVisitorNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_chose_plant, "field 'mTvChosePlant' and method 'onViewClicked'");
    target.mTvChosePlant = Utils.castView(view, R.id.tv_chose_plant, "field 'mTvChosePlant'", AppCompatTextView.class);
    tvChosePlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_permission, "field 'mTvChoosePermission' and method 'onViewClicked'");
    target.mTvChoosePermission = Utils.castView(view, R.id.tv_choose_permission, "field 'mTvChoosePermission'", AppCompatTextView.class);
    tvChoosePermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'mTvTips' and method 'onViewClicked'");
    target.mTvTips = Utils.castView(view, R.id.tv_tips, "field 'mTvTips'", AppCompatTextView.class);
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'mIvChoose'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", AppCompatButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_cancel has no field in the activity, only a click handler, so just its view is stored.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddVisitorActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAction1 = null;
    target.mTvTitle = null;
    target.mEtVisitorName = null;
    target.mTvChosePlant = null;
    target.mTvChoosePermission = null;
    target.mTvTips = null;
    target.mIvChoose = null;
    target.mBtnAdd = null;

    // Listeners are cleared so the views stop holding the activity through them.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    ((TextView) etVisitorNameView).removeTextChangedListener(etVisitorNameTextWatcher);
    etVisitorNameTextWatcher = null;
    etVisitorNameView = null;
    tvChosePlantView.setOnClickListener(null);
    tvChosePlantView = null;
    tvChoosePermissionView.setOnClickListener(null);
    tvChoosePermissionView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
