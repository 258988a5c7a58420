/*
 * Binds the fragment_web_full layout, whose RelativeLayout root holds a single ProgressWebView, to
 * a typed field. inflate builds the layout and passes it to bind. bind requires the webview child
 * and throws a NullPointerException naming its ID if it is absent.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ProgressWebView;

/**
 * <p>Web view page</p>
 * <p>Uses ProgressWebView to display web page content</p>
 */
public final class FragmentWebFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * <p>WebView display area</p>
   */
  @NonNull
  public final ProgressWebView webview;

  private FragmentWebFullBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added to parent afterwards only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebFullBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single break, so reaching the code after it always
    // means the webview ID was not found below rootView.
    missingId: {
      id = R.id.webview;
      ProgressWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentWebFullBinding((RelativeLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
