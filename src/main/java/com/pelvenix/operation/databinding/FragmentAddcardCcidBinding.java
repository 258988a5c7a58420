/*
 * Binds a layout whose RelativeLayout root holds a Button, an EditText and a TextView, exposing
 * them as final fields. inflate builds the tree and passes it to bind, which looks the three up in
 * order and builds the instance only when all exist, otherwise throwing a NullPointerException
 * naming the missing one.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentAddcardCcidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etAddCardCcid;

  @NonNull
  public final TextView tvCardId;

  private FragmentAddcardCcidBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNextStep, @NonNull EditText etAddCardCcid, @NonNull TextView tvCardId) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etAddCardCcid = etAddCardCcid;
    this.tvCardId = tvCardId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddcardCcidBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddcardCcidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_addcard_ccid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddcardCcidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    // btn_next_step is checked first, so if both it and tv_card_id are absent the error names
    // btn_next_step.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_add_card_ccid;
      EditText etAddCardCcid = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardCcid == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException when the layout's root is another
      // type.
      return new FragmentAddcardCcidBinding((RelativeLayout) rootView, btnNextStep, etAddCardCcid,
          tvCardId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
