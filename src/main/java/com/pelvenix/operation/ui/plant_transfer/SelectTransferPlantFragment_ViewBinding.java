/*
 * Connects SelectTransferPlantFragment's six annotated fields to the views of its inflated layout,
 * and clears them again. The constructor finds each view by id under source, checks its type and
 * assigns it. unbind drops the fragment reference and nulls every field so the views can be
 * released.
 */
package com.pelvenix.operation.ui.plant_transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectTransferPlantFragment_ViewBinding implements Unbinder {
  private SelectTransferPlantFragment target;

  public SelectTransferPlantFragment_ViewBinding(SelectTransferPlantFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type.
    target.rvPlantName = Utils.findRequiredViewAsType(source, R.id.rv_plant_name, "field 'rvPlantName'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etPlantName = Utils.findRequiredViewAsType(source, R.id.et_plant_name, "field 'etPlantName'", EditText.class);
    target.rvPlant = Utils.findRequiredViewAsType(source, R.id.rv_plant, "field 'rvPlant'", RecyclerView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectTransferPlantFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later unbind hits the check above.
    this.target = null;

    target.rvPlantName = null;
    target.ivSearch = null;
    target.etPlantName = null;
    target.rvPlant = null;
    target.tvNextStep = null;
    target.smartRefreshLayout = null;
  }
}
