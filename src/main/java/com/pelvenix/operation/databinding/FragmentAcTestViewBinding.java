/*
 * Binds fragment_ac_test_view, a LinearLayout holding two Buttons, five EditTexts and one
 * TextView, to final typed fields. inflate creates the tree and hands its root to bind. bind finds
 * the eight children by id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws with the name of the first id it could not find.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentAcTestViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the layout ids as written: bnt_read becomes bntRead and bnt_white becomes
   * bntWhite.
   */
  @NonNull
  public final Button bntRead;

  @NonNull
  public final Button bntWhite;

  @NonNull
  public final EditText etReadCodeLength;

  @NonNull
  public final EditText etReadCodeStart;

  @NonNull
  public final EditText etWhiteCodeContent;

  @NonNull
  public final EditText etWhiteCodeLength;

  @NonNull
  public final EditText etWhiteCodeStart;

  @NonNull
  public final TextView tvRev;

  /**
   * Parameters match the order of the lookups in bind. Each must be the view found under the
   * matching id, since the fields are final and never reassigned.
   */
  private FragmentAcTestViewBinding(@NonNull LinearLayout rootView, @NonNull Button bntRead,
      @NonNull Button bntWhite, @NonNull EditText etReadCodeLength, @NonNull EditText etReadCodeStart,
      @NonNull EditText etWhiteCodeContent, @NonNull EditText etWhiteCodeLength,
      @NonNull EditText etWhiteCodeStart, @NonNull TextView tvRev) {
    this.rootView = rootView;
    this.bntRead = bntRead;
    this.bntWhite = bntWhite;
    this.etReadCodeLength = etReadCodeLength;
    this.etReadCodeStart = etReadCodeStart;
    this.etWhiteCodeContent = etWhiteCodeContent;
    this.etWhiteCodeLength = etWhiteCodeLength;
    this.etWhiteCodeStart = etWhiteCodeStart;
    this.tvRev = tvRev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcTestViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's root. Passing
    // attachToParent through would hand bind the parent when it is true. Attaching is done after,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ac_test_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcTestViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. Example: with et_white_code_content absent, the four earlier views are found and that
    // id reaches the throw below.
    missingId: {
      id = R.id.bnt_read;
      Button bntRead = ViewBindings.findChildViewById(rootView, id);
      if (bntRead == null) {
        break missingId;
      }

      id = R.id.bnt_white;
      Button bntWhite = ViewBindings.findChildViewById(rootView, id);
      if (bntWhite == null) {
        break missingId;
      }

      id = R.id.et_read_code_length;
      // The generic lookup is cast to EditText on assignment. A view of an unrelated class under
      // this id throws ClassCastException, not the missing-id exception.
      EditText etReadCodeLength = ViewBindings.findChildViewById(rootView, id);
      if (etReadCodeLength == null) {
        break missingId;
      }

      id = R.id.et_read_code_start;
      EditText etReadCodeStart = ViewBindings.findChildViewById(rootView, id);
      if (etReadCodeStart == null) {
        break missingId;
      }

      id = R.id.et_white_code_content;
      EditText etWhiteCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (etWhiteCodeContent == null) {
        break missingId;
      }

      id = R.id.et_white_code_length;
      EditText etWhiteCodeLength = ViewBindings.findChildViewById(rootView, id);
      if (etWhiteCodeLength == null) {
        break missingId;
      }

      id = R.id.et_white_code_start;
      EditText etWhiteCodeStart = ViewBindings.findChildViewById(rootView, id);
      if (etWhiteCodeStart == null) {
        break missingId;
      }

      id = R.id.tv_rev;
      TextView tvRev = ViewBindings.findChildViewById(rootView, id);
      if (tvRev == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if bind got a root of another type.
      return new FragmentAcTestViewBinding((LinearLayout) rootView, bntRead, bntWhite,
          etReadCodeLength, etReadCodeStart, etWhiteCodeContent, etWhiteCodeLength,
          etWhiteCodeStart, tvRev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
