/*
 * Holds typed references to the root and thirteen descendant views of the
 * view_tohas_one_received_toc layout, so callers can reach these views without repeating lookups.
 * Either inflate overload inflates the layout and passes the new root to bind. bind finds each
 * child by id in declaration order and builds the binding only when every view is present. The
 * first id it cannot find makes bind throw a NullPointerException that names that id, so no partly
 * filled binding is ever returned. All references are final and set once in the private
 * constructor.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ParentLinearLayout;

public final class ViewTohasOneReceivedTocBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It is private and exposed only through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWave;

  /**
   * The view under ll_has_received_group must be a ParentLinearLayout or a subclass of it. The
   * assignment in bind casts the result of the generic lookup, so any other class fails with
   * ClassCastException.
   */
  @NonNull
  public final ParentLinearLayout llHasReceivedGroup;

  @NonNull
  public final CardView llHascancelRecrive;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RecyclerView recyclerViewReceive;

  @NonNull
  public final TableRow rowReceiveVoiceToc;

  @NonNull
  public final TableLayout tabLayoutCancelReceived;

  @NonNull
  public final TableLayout tabLayoutOverDate;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvOverDateTime;

  @NonNull
  public final TextView tvTextDescription;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Only bind calls this constructor, and only after every argument was found non-null. The
   * constructor itself does no checks.
   */
  private ViewTohasOneReceivedTocBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWave,
      @NonNull ParentLinearLayout llHasReceivedGroup, @NonNull CardView llHascancelRecrive,
      @NonNull LinearLayout llVoice, @NonNull RecyclerView recyclerViewReceive,
      @NonNull TableRow rowReceiveVoiceToc, @NonNull TableLayout tabLayoutCancelReceived,
      @NonNull TableLayout tabLayoutOverDate, @NonNull TextView tvCancelReason,
      @NonNull TextView tvCancelTime, @NonNull TextView tvOverDateTime,
      @NonNull TextView tvTextDescription, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.imgWave = imgWave;
    this.llHasReceivedGroup = llHasReceivedGroup;
    this.llHascancelRecrive = llHascancelRecrive;
    this.llVoice = llVoice;
    this.recyclerViewReceive = recyclerViewReceive;
    this.rowReceiveVoiceToc = rowReceiveVoiceToc;
    this.tabLayoutCancelReceived = tabLayoutCancelReceived;
    this.tabLayoutOverDate = tabLayoutOverDate;
    this.tvCancelReason = tvCancelReason;
    this.tvCancelTime = tvCancelTime;
    this.tvOverDateTime = tvOverDateTime;
    this.tvTextDescription = tvTextDescription;
    this.tvVoiceTime = tvVoiceTime;
  }

  /**
   * Returns the root that was passed to bind. Adding it to a parent is the caller's job unless
   * inflate was asked to attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTohasOneReceivedTocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and the layout_ attributes on the XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTohasOneReceivedTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root itself
    // rather than parent. The parent only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_tohas_one_received_toc, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewTohasOneReceivedTocBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // A null lookup breaks out of this labelled block, skips the return and falls through to the
    // throw. Only the first missing id is reported, even if several are absent.
    missingId: {
      id = R.id.img_wave;
      ImageView imgWave = ViewBindings.findChildViewById(rootView, id);
      if (imgWave == null) {
        break missingId;
      }

      id = R.id.ll_has_received_group;
      ParentLinearLayout llHasReceivedGroup = ViewBindings.findChildViewById(rootView, id);
      if (llHasReceivedGroup == null) {
        break missingId;
      }

      id = R.id.ll_hascancel_recrive;
      CardView llHascancelRecrive = ViewBindings.findChildViewById(rootView, id);
      if (llHascancelRecrive == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.recyclerView_receive;
      RecyclerView recyclerViewReceive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReceive == null) {
        break missingId;
      }

      id = R.id.row_receive_voice_toc;
      TableRow rowReceiveVoiceToc = ViewBindings.findChildViewById(rootView, id);
      if (rowReceiveVoiceToc == null) {
        break missingId;
      }

      id = R.id.tabLayout_cancel_received;
      TableLayout tabLayoutCancelReceived = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCancelReceived == null) {
        break missingId;
      }

      id = R.id.tabLayout_over_date;
      TableLayout tabLayoutOverDate = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOverDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_over_date_time;
      TextView tvOverDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDateTime == null) {
        break missingId;
      }

      id = R.id.tv_text_description;
      TextView tvTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDescription == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ViewTohasOneReceivedTocBinding((LinearLayout) rootView, imgWave,
          llHasReceivedGroup, llHascancelRecrive, llVoice, recyclerViewReceive, rowReceiveVoiceToc,
          tabLayoutCancelReceived, tabLayoutOverDate, tvCancelReason, tvCancelTime,
          tvOverDateTime, tvTextDescription, tvVoiceTime);
    }
    // For example, if ll_voice is absent, the earlier lookups succeed, id equals R.id.ll_voice,
    // and the message ends with a resource name of the form package:id/ll_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
