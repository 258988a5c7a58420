/*
 * Binds InverterACRunDetailFragment's five annotated view fields. The constructor looks each view
 * up by id in the source view and stores it in the fragment; unbind nulls those fields again. A
 * binding can be released once only.
 */
package com.pelvenix.operation.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class InverterACRunDetailFragment_ViewBinding implements Unbinder {
  private InverterACRunDetailFragment target;

  @UiThread
  public InverterACRunDetailFragment_ViewBinding(InverterACRunDetailFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view is not of the stated type, naming
    // the field in the message.
    target.lvAc = Utils.findRequiredViewAsType(source, R.id.lv_ac, "field 'lvAc'", ListView.class);
    target.lvOff = Utils.findRequiredViewAsType(source, R.id.lv_off, "field 'lvOff'", ListView.class);
    target.lvBattery = Utils.findRequiredViewAsType(source, R.id.lv_battery, "field 'lvBattery'", ListView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.imgAcCoupling = Utils.findRequiredViewAsType(source, R.id.img_ac_coupling, "field 'imgAcCoupling'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InverterACRunDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the IllegalStateException
    // above.
    this.target = null;

    target.lvAc = null;
    target.lvOff = null;
    target.lvBattery = null;
    target.tvLastTime = null;
    target.imgAcCoupling = null;
  }
}
