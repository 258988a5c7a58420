/*
 * Attaches a NetGridProtectParamFragment to the view tree under a given root. The constructor
 * resolves each required id, checks the view against the widget class the fragment field expects,
 * and writes it into that field. It also wires two action views to the fragment's onBind1Click and
 * onBind2Click through debounced listeners. unbind reverses this by nulling every field it set and
 * detaching both listeners. The binding keeps only the fragment reference and its own copies of
 * the two clickable views, which unbind still needs after the fragment fields are cleared;
 * construct it once the layout is inflated, and call unbind at most once afterwards.
 */
package com.norverio.localconnection.net.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Binds the fragment's views by id and wires its click handlers; unbind clears them.
 */
public class NetGridProtectParamFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. The constructor sets it and unbind clears it, and unbind
   * treats a null value here as proof that it has already run.
   */
  private NetGridProtectParamFragment target;

  /**
   * The binding's own reference to the first clickable view. It is kept so unbind can still detach
   * the listener after target.ivAction1 has been set to null.
   */
  private View view_iv_action1;

  /**
   * Holds the second clickable view for the same reason, so unbind can detach its listener.
   */
  private View view_tv_action2;

  /**
   * target is final because the anonymous listeners below capture it, and source must be a root
   * whose subtree holds every id used here. Each lookup throws IllegalStateException when an id is
   * absent or the view is not the requested class. A layout edit must therefore keep all these ids
   * and types, and a throw midway leaves earlier fields already assigned on the fragment.
   */
  public NetGridProtectParamFragment_ViewBinding(final NetGridProtectParamFragment target, View source) {
    this.target = target;

    // Scratch variable reused for the two views that need both a field and a listener.
    View view;
    // The description names the handler method rather than the field, so a missing iv_action1 is
    // reported as a failure to bind onBind1Click.
    view = Utils.findRequiredView(source, R.id.iv_action1, "method 'onBind1Click'");
    // castView re-checks the view that was already found against ImageView; if that check fails,
    // the error carries the field's description instead of the method's.
    target.ivAction1 = Utils.castView(view, R.id.iv_action1, "field 'ivAction1'", ImageView.class);
    view_iv_action1 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run. That guard is shared by every such listener, so two quick taps on different action
    // views may fire only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not this.target, so nulling the
        // binding's field does not stop it; unbind removes the listener instead.
        target.onBind1Click(p0);
      }
    });
    // Reassigning the scratch variable loses nothing, because view_iv_action1 already holds the
    // first view.
    view = Utils.findRequiredView(source, R.id.tv_action2, "method 'onBind2Click'");
    // The second action view is bound as a TextView, whereas the first is an ImageView; the
    // fragment fields must match these classes.
    target.tvAction2 = Utils.castView(view, R.id.tv_action2, "field 'tvAction2'", TextView.class);
    view_tv_action2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards in the same way to the second handler.
        target.onBind2Click(p0);
      }
    });
    // The remaining views are bound to fields only: findRequiredViewAsType does the lookup and the
    // class check in one call and attaches no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    // Bound as SwipeRefreshLayout, so the fragment's exportRefresh field must be that class or a
    // supertype.
    target.exportRefresh = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'exportRefresh'", SwipeRefreshLayout.class);
    // Both parameter groups, and viewProtectParameters further down, are bound as
    // ParentLinearLayout in this layout.
    target.llProtectParam1 = Utils.findRequiredViewAsType(source, R.id.ll_protect_param1, "field 'llProtectParam1'", ParentLinearLayout.class);
    // Each setting is bound as a triple: a TextView label, a MyLimitEditText input and a TextView
    // for the range, each found by its own id.
    target.tvBusVolt = Utils.findRequiredViewAsType(source, R.id.tv_bus_volt, "field 'tvBusVolt'", TextView.class);
    target.etBusVolt = Utils.findRequiredViewAsType(source, R.id.et_bus_volt, "field 'etBusVolt'", MyLimitEditText.class);
    target.tvBusVoltRange = Utils.findRequiredViewAsType(source, R.id.tv_bus_volt_range, "field 'tvBusVoltRange'", TextView.class);
    target.tvISOLimit = Utils.findRequiredViewAsType(source, R.id.tv_ISOLimit, "field 'tvISOLimit'", TextView.class);
    target.etISOLimit = Utils.findRequiredViewAsType(source, R.id.et_ISOLimit, "field 'etISOLimit'", MyLimitEditText.class);
    target.tvISOLimitRange = Utils.findRequiredViewAsType(source, R.id.tv_ISOLimit_range, "field 'tvISOLimitRange'", TextView.class);
    target.tvGridVolt10m = Utils.findRequiredViewAsType(source, R.id.tv_grid_volt_10m, "field 'tvGridVolt10m'", TextView.class);
    // Id spelling in this layout is mixed, for example et_gridVolt_10m next to tv_grid_volt_10m.
    // Field names do not map mechanically to ids, so check R.id before renaming either side.
    target.etGridVolt10m = Utils.findRequiredViewAsType(source, R.id.et_gridVolt_10m, "field 'etGridVolt10m'", MyLimitEditText.class);
    target.tvGridVolt10mRange = Utils.findRequiredViewAsType(source, R.id.tv_grid_volt_10m_range, "field 'tvGridVolt10mRange'", TextView.class);
    target.tvVoltHigh = Utils.findRequiredViewAsType(source, R.id.tv_voltHigh, "field 'tvVoltHigh'", TextView.class);
    target.etVoltHigh = Utils.findRequiredViewAsType(source, R.id.et_voltHigh, "field 'etVoltHigh'", MyLimitEditText.class);
    target.tvVoltHighRange = Utils.findRequiredViewAsType(source, R.id.tv_voltHigh_range, "field 'tvVoltHighRange'", TextView.class);
    target.tvVoltLow = Utils.findRequiredViewAsType(source, R.id.tv_voltLow, "field 'tvVoltLow'", TextView.class);
    target.etVoltLow = Utils.findRequiredViewAsType(source, R.id.et_voltLow, "field 'etVoltLow'", MyLimitEditText.class);
    target.tvVoltLowRange = Utils.findRequiredViewAsType(source, R.id.tv_voltLow_range, "field 'tvVoltLowRange'", TextView.class);
    target.tvFreqHigh = Utils.findRequiredViewAsType(source, R.id.tv_freqHigh, "field 'tvFreqHigh'", TextView.class);
    target.etFreqHigh = Utils.findRequiredViewAsType(source, R.id.et_freqHigh, "field 'etFreqHigh'", MyLimitEditText.class);
    target.tvFreqHighRange = Utils.findRequiredViewAsType(source, R.id.tv_freqHigh_range, "field 'tvFreqHighRange'", TextView.class);
    target.tvFreqLow = Utils.findRequiredViewAsType(source, R.id.tv_freqLow, "field 'tvFreqLow'", TextView.class);
    target.etFreqLow = Utils.findRequiredViewAsType(source, R.id.et_freqLow, "field 'etFreqLow'", MyLimitEditText.class);
    target.tvFreqLowRange = Utils.findRequiredViewAsType(source, R.id.tv_freqLow_range, "field 'tvFreqLowRange'", TextView.class);
    // The second group repeats the first group's pattern for the fields with a 2 suffix.
    target.llProtectParam2 = Utils.findRequiredViewAsType(source, R.id.ll_protect_param2, "field 'llProtectParam2'", ParentLinearLayout.class);
    target.tvVoltHigh2 = Utils.findRequiredViewAsType(source, R.id.tv_voltHigh2, "field 'tvVoltHigh2'", TextView.class);
    target.etVoltHigh2 = Utils.findRequiredViewAsType(source, R.id.et_voltHigh2, "field 'etVoltHigh2'", MyLimitEditText.class);
    target.tvVoltHigh2Range = Utils.findRequiredViewAsType(source, R.id.tv_voltHigh2_range, "field 'tvVoltHigh2Range'", TextView.class);
    target.tvVoltLow2 = Utils.findRequiredViewAsType(source, R.id.tv_voltLow2, "field 'tvVoltLow2'", TextView.class);
    target.etVoltLow2 = Utils.findRequiredViewAsType(source, R.id.et_voltLow2, "field 'etVoltLow2'", MyLimitEditText.class);
    target.tvVoltLow2Range = Utils.findRequiredViewAsType(source, R.id.tv_voltLow2_range, "field 'tvVoltLow2Range'", TextView.class);
    target.tvFreqHigh2 = Utils.findRequiredViewAsType(source, R.id.tv_freqHigh2, "field 'tvFreqHigh2'", TextView.class);
    target.etFreqHigh2 = Utils.findRequiredViewAsType(source, R.id.et_freqHigh2, "field 'etFreqHigh2'", MyLimitEditText.class);
    target.tvFreqHigh2Range = Utils.findRequiredViewAsType(source, R.id.tv_freqHigh2_range, "field 'tvFreqHigh2Range'", TextView.class);
    target.tvFreqLow2 = Utils.findRequiredViewAsType(source, R.id.tv_freqLow2, "field 'tvFreqLow2'", TextView.class);
    target.etFreqLow2 = Utils.findRequiredViewAsType(source, R.id.et_freqLow2, "field 'etFreqLow2'", MyLimitEditText.class);
    target.tvFreqLow2Range = Utils.findRequiredViewAsType(source, R.id.tv_freqLow2_range, "field 'tvFreqLow2Range'", TextView.class);
    // Trip-time ids here keep the field's capitals, as in tv_GVHTripTime and et_GVHTripTime.
    target.tvGVHTripTime = Utils.findRequiredViewAsType(source, R.id.tv_GVHTripTime, "field 'tvGVHTripTime'", TextView.class);
    target.etGVHTripTime = Utils.findRequiredViewAsType(source, R.id.et_GVHTripTime, "field 'etGVHTripTime'", MyLimitEditText.class);
    target.tvGVHTripTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_GVHTripTime_range, "field 'tvGVHTripTimeRange'", TextView.class);
    target.tvGVLTripTime = Utils.findRequiredViewAsType(source, R.id.tv_GVLTripTime, "field 'tvGVLTripTime'", TextView.class);
    target.etGVLTripTime = Utils.findRequiredViewAsType(source, R.id.et_GVLTripTime, "field 'etGVLTripTime'", MyLimitEditText.class);
    target.tvGVLTripTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_GVLTripTime_range, "field 'tvGVLTripTimeRange'", TextView.class);
    target.tvGVHTripTime2 = Utils.findRequiredViewAsType(source, R.id.tv_GVHTripTime2, "field 'tvGVHTripTime2'", TextView.class);
    target.etGVHTripTime2 = Utils.findRequiredViewAsType(source, R.id.et_GVHTripTime2, "field 'etGVHTripTime2'", MyLimitEditText.class);
    target.tvGVHTripTime2Range = Utils.findRequiredViewAsType(source, R.id.tv_GVHTripTime2_range, "field 'tvGVHTripTime2Range'", TextView.class);
    target.tvGVLTripTime2 = Utils.findRequiredViewAsType(source, R.id.tv_GVLTripTime2, "field 'tvGVLTripTime2'", TextView.class);
    target.etGVLTripTime2 = Utils.findRequiredViewAsType(source, R.id.et_GVLTripTime2, "field 'etGVLTripTime2'", MyLimitEditText.class);
    target.tvGVLTripTime2Range = Utils.findRequiredViewAsType(source, R.id.tv_GVLTripTime2_range, "field 'tvGVLTripTime2Range'", TextView.class);
    target.tvGFHTripTime = Utils.findRequiredViewAsType(source, R.id.tv_GFHTripTime, "field 'tvGFHTripTime'", TextView.class);
    target.etGFHTripTime = Utils.findRequiredViewAsType(source, R.id.et_GFHTripTime, "field 'etGFHTripTime'", MyLimitEditText.class);
    target.tvGFHTripTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_GFHTripTime_range, "field 'tvGFHTripTimeRange'", TextView.class);
    target.tvGFLTripTime = Utils.findRequiredViewAsType(source, R.id.tv_GFLTripTime, "field 'tvGFLTripTime'", TextView.class);
    target.etGFLTripTime = Utils.findRequiredViewAsType(source, R.id.et_GFLTripTime, "field 'etGFLTripTime'", MyLimitEditText.class);
    target.tvGFLTripTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_GFLTripTime_range, "field 'tvGFLTripTimeRange'", TextView.class);
    target.tvGFHTripTime2 = Utils.findRequiredViewAsType(source, R.id.tv_GFHTripTime2, "field 'tvGFHTripTime2'", TextView.class);
    target.etGFHTripTime2 = Utils.findRequiredViewAsType(source, R.id.et_GFHTripTime2, "field 'etGFHTripTime2'", MyLimitEditText.class);
    target.tvGFHTripTime2Range = Utils.findRequiredViewAsType(source, R.id.tv_GFHTripTime2_range, "field 'tvGFHTripTime2Range'", TextView.class);
    target.tvGFLTripTime2 = Utils.findRequiredViewAsType(source, R.id.tv_GFLTripTime2, "field 'tvGFLTripTime2'", TextView.class);
    target.etGFLTripTime2 = Utils.findRequiredViewAsType(source, R.id.et_GFLTripTime2, "field 'etGFLTripTime2'", MyLimitEditText.class);
    target.tvGFLTripTime2Range = Utils.findRequiredViewAsType(source, R.id.tv_GFLTripTime2_range, "field 'tvGFLTripTime2Range'", TextView.class);
    // The subtitle id in this layout is tv_sub_title.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // The ll fields are the LinearLayout rows for each setting. Some ids differ in form from their
    // fields, for example ll_gridVoltHighTripTime for llGVHTripTime.
    target.llGridVolt10m = Utils.findRequiredViewAsType(source, R.id.ll_grid_volt_10m, "field 'llGridVolt10m'", LinearLayout.class);
    target.llVoltHigh = Utils.findRequiredViewAsType(source, R.id.ll_voltHigh, "field 'llVoltHigh'", LinearLayout.class);
    target.llVoltLow = Utils.findRequiredViewAsType(source, R.id.ll_voltLow, "field 'llVoltLow'", LinearLayout.class);
    target.llFreqHigh = Utils.findRequiredViewAsType(source, R.id.ll_freqHigh, "field 'llFreqHigh'", LinearLayout.class);
    target.llFreqLow = Utils.findRequiredViewAsType(source, R.id.ll_freqLow, "field 'llFreqLow'", LinearLayout.class);
    target.llGVHTripTime = Utils.findRequiredViewAsType(source, R.id.ll_gridVoltHighTripTime, "field 'llGVHTripTime'", LinearLayout.class);
    target.llGVLTripTime = Utils.findRequiredViewAsType(source, R.id.ll_gridVoltLowTripTime, "field 'llGVLTripTime'", LinearLayout.class);
    target.llGFHTripTime = Utils.findRequiredViewAsType(source, R.id.ll_gridFreqHighTripTime, "field 'llGFHTripTime'", LinearLayout.class);
    target.llGFLTripTime = Utils.findRequiredViewAsType(source, R.id.ll_gridFreqLowTripTime, "field 'llGFLTripTime'", LinearLayout.class);
    target.llVoltHigh2 = Utils.findRequiredViewAsType(source, R.id.ll_voltHigh2, "field 'llVoltHigh2'", LinearLayout.class);
    target.llVoltLow2 = Utils.findRequiredViewAsType(source, R.id.ll_voltLow2, "field 'llVoltLow2'", LinearLayout.class);
    target.llFreqHigh2 = Utils.findRequiredViewAsType(source, R.id.ll_freqHigh2, "field 'llFreqHigh2'", LinearLayout.class);
    target.llFreqLow2 = Utils.findRequiredViewAsType(source, R.id.ll_freqLow2, "field 'llFreqLow2'", LinearLayout.class);
    target.llGVHTripTime2 = Utils.findRequiredViewAsType(source, R.id.ll_gridVoltHighTripTime2, "field 'llGVHTripTime2'", LinearLayout.class);
    target.llGVLTripTime2 = Utils.findRequiredViewAsType(source, R.id.ll_gridVoltLowTripTime2, "field 'llGVLTripTime2'", LinearLayout.class);
    target.llGFHTripTime2 = Utils.findRequiredViewAsType(source, R.id.ll_gridFreqHighTripTime2, "field 'llGFHTripTime2'", LinearLayout.class);
    target.llGFLTripTime2 = Utils.findRequiredViewAsType(source, R.id.ll_gridFreqLowTripTime2, "field 'llGFLTripTime2'", LinearLayout.class);
    // The bus-voltage and ISO rows are looked up after the trip-time rows; lookup order has no
    // effect, since each call searches source independently.
    target.llBusVolt = Utils.findRequiredViewAsType(source, R.id.ll_bus_volt, "field 'llBusVolt'", LinearLayout.class);
    target.llISOLimit = Utils.findRequiredViewAsType(source, R.id.ll_ISOLimit, "field 'llISOLimit'", LinearLayout.class);
    // Bound as ParentLinearLayout, like the two group containers above.
    target.viewProtectParameters = Utils.findRequiredViewAsType(source, R.id.view_protect_parameters, "field 'viewProtectParameters'", ParentLinearLayout.class);
    // Last lookup: the title bar root, bound as a RelativeLayout.
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
  }

  /**
   * Clears everything the constructor set. The fragment is copied into a local and this.target is
   * nulled before any other work, so a repeated call fails at the guard.
   */
  @Override
  public void unbind() {
    NetGridProtectParamFragment target = this.target;
    // A second unbind on the same binding ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is nulled in this list, so the fragment keeps no
    // references to the views. A field added to the constructor needs a matching line here.
    target.tvTitle = null;
    target.tvTitleExit = null;
    // The fragment's action fields are cleared here, but the binding's own copies remain for the
    // listener removal at the end.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.exportRefresh = null;
    target.llProtectParam1 = null;
    target.tvBusVolt = null;
    target.etBusVolt = null;
    target.tvBusVoltRange = null;
    target.tvISOLimit = null;
    target.etISOLimit = null;
    target.tvISOLimitRange = null;
    target.tvGridVolt10m = null;
    target.etGridVolt10m = null;
    target.tvGridVolt10mRange = null;
    target.tvVoltHigh = null;
    target.etVoltHigh = null;
    target.tvVoltHighRange = null;
    target.tvVoltLow = null;
    target.etVoltLow = null;
    target.tvVoltLowRange = null;
    target.tvFreqHigh = null;
    target.etFreqHigh = null;
    target.tvFreqHighRange = null;
    target.tvFreqLow = null;
    target.etFreqLow = null;
    target.tvFreqLowRange = null;
    // These assignments are independent, so their order does not matter.
    target.llProtectParam2 = null;
    target.tvVoltHigh2 = null;
    target.etVoltHigh2 = null;
    target.tvVoltHigh2Range = null;
    target.tvVoltLow2 = null;
    target.etVoltLow2 = null;
    target.tvVoltLow2Range = null;
    target.tvFreqHigh2 = null;
    target.etFreqHigh2 = null;
    target.tvFreqHigh2Range = null;
    target.tvFreqLow2 = null;
    target.etFreqLow2 = null;
    target.tvFreqLow2Range = null;
    target.tvGVHTripTime = null;
    target.etGVHTripTime = null;
    target.tvGVHTripTimeRange = null;
    target.tvGVLTripTime = null;
    target.etGVLTripTime = null;
    target.tvGVLTripTimeRange = null;
    target.tvGVHTripTime2 = null;
    target.etGVHTripTime2 = null;
    target.tvGVHTripTime2Range = null;
    target.tvGVLTripTime2 = null;
    target.etGVLTripTime2 = null;
    target.tvGVLTripTime2Range = null;
    target.tvGFHTripTime = null;
    target.etGFHTripTime = null;
    target.tvGFHTripTimeRange = null;
    target.tvGFLTripTime = null;
    target.etGFLTripTime = null;
    target.tvGFLTripTimeRange = null;
    target.tvGFHTripTime2 = null;
    target.etGFHTripTime2 = null;
    target.tvGFHTripTime2Range = null;
    target.tvGFLTripTime2 = null;
    target.etGFLTripTime2 = null;
    target.tvGFLTripTime2Range = null;
    target.tvSubTitle = null;
    target.llGridVolt10m = null;
    target.llVoltHigh = null;
    target.llVoltLow = null;
    target.llFreqHigh = null;
    target.llFreqLow = null;
    target.llGVHTripTime = null;
    target.llGVLTripTime = null;
    target.llGFHTripTime = null;
    target.llGFLTripTime = null;
    target.llVoltHigh2 = null;
    target.llVoltLow2 = null;
    target.llFreqHigh2 = null;
    target.llFreqLow2 = null;
    target.llGVHTripTime2 = null;
    target.llGVLTripTime2 = null;
    target.llGFHTripTime2 = null;
    target.llGFLTripTime2 = null;
    target.llBusVolt = null;
    target.llISOLimit = null;
    // Both container kinds are cleared the same way whatever their bound class.
    target.viewProtectParameters = null;
    target.viewTitleBarOrderDetail = null;

    // Removing each listener drops the anonymous class, and with it the captured fragment, so the
    // views can no longer call into the fragment.
    view_iv_action1.setOnClickListener(null);
    // The copy is nulled only after setOnClickListener(null), because that call still needs it.
    view_iv_action1 = null;
    view_tv_action2.setOnClickListener(null);
    view_tv_action2 = null;
  }
}
