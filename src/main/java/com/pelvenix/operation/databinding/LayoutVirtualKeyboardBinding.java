/*
 * Binds the virtual keyboard layout's RelativeLayout root and three required children to typed
 * fields, so callers need no lookups of their own. Either inflate overload builds the view tree
 * from the layout resource and passes it to bind. bind checks each id in a fixed order and throws
 * if one is absent. bind can also be called directly on a view that was inflated elsewhere.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class LayoutVirtualKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvKeybord;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final View line;

  private LayoutVirtualKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull GridView gvKeybord,
      @NonNull RelativeLayout layoutBack, @NonNull View line) {
    this.rootView = rootView;
    this.gvKeybord = gvKeybord;
    this.layoutBack = layoutBack;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply the root's layout params, and
    // attaching is then done by hand. So attachToParent true needs a non-null parent, or addView
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_virtual_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order gv_keybord, layoutBack, line. If both gv_keybord and line are
    // missing, id still holds gv_keybord when the block is left, so that is the name reported.
    missingId: {
      id = R.id.gv_keybord;
      GridView gvKeybord = ViewBindings.findChildViewById(rootView, id);
      if (gvKeybord == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutVirtualKeyboardBinding((RelativeLayout) rootView, gvKeybord, layoutBack,
          line);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
