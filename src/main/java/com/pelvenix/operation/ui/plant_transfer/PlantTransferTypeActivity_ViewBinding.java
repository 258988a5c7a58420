/*
 * ButterKnife binding for PlantTransferTypeActivity. The constructor resolves the header views and
 * the RecyclerView from the given source view, and unbind nulls those fields so the activity no
 * longer holds them.
 */
package com.pelvenix.operation.ui.plant_transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class PlantTransferTypeActivity_ViewBinding implements Unbinder {
  private PlantTransferTypeActivity target;

  public PlantTransferTypeActivity_ViewBinding(PlantTransferTypeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlantTransferTypeActivity_ViewBinding(PlantTransferTypeActivity target, View source) {
    this.target = target;

    target.mIvAction1 = Utils.findRequiredViewAsType(source, R.id.iv_action_1, "field 'mIvAction1'", ImageView.class);
    target.mIvAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'mIvAction2'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The RecyclerView is looked up by id like the header views and must exist in the layout with
    // that type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlantTransferTypeActivity target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAction1 = null;
    target.mIvAction2 = null;
    target.mTvTitle = null;
    target.rvContent = null;
  }
}
