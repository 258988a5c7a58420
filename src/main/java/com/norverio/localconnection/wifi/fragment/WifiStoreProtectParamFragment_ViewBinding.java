/*
 * Connects a fragment to its inflated layout. The constructor finds each view by id under source,
 * casts it to the declared class and stores it in the fragment. Two of the views also get
 * debounced click listeners that call the fragment's onBind1Click and onBind2Click. Most fields
 * come in parallel sets sharing one name, such as etGridIso, tvGridIso and tvGridIsoRange. unbind,
 * allowed once, nulls every field, then removes both listeners through the two views this object
 * keeps.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Fills the page's bound view fields and its title-bar clicks from the inflated layout; every
 * lookup is required, so a missing id or a wrong widget type throws here.
 */
public class WifiStoreProtectParamFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private WifiStoreProtectParamFragment target;

  /**
   * Kept apart from target.ivAction1 because unbind nulls the fragment's field before it detaches
   * the listener, and needs this reference to reach the same view.
   */
  private View viewIvAction1;

  /**
   * Same role for the tv_action2 view, which carries the second click listener.
   */
  private View viewTvAction2;

  /**
   * target is final because the two anonymous click listeners capture it. Each listener keeps the
   * fragment reachable from its view until unbind removes it.
   */
  public WifiStoreProtectParamFragment_ViewBinding(final WifiStoreProtectParamFragment target, View source) {
    this.target = target;

    // Scratch variable reused for both clickable views, each first found untyped and then cast.
    View view;
    target.flProtectParameters = Utils.findRequiredViewAsType(source, R.id.fl_protect_parameters, "field 'flProtectParameters'", FrameLayout.class);
    // findRequiredView and castView are split so one lookup yields both the typed field and the
    // plain View that the listener and unbind need. The description names the field and the
    // method, so a missing iv_action1 fails mentioning onBind1Click too.
    view = Utils.findRequiredView(source, R.id.iv_action1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action1, "field 'ivAction1'", ImageView.class);
    viewIvAction1 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, with the pending state shared by all such listeners, so rapid taps reach
    // onBind1Click once. doClick forwards the tapped view unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    // tvTitle is bound between the two clickable views and gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound the same way as iv_action1 but cast to TextView; a tap reaches onBind2Click.
    view = Utils.findRequiredView(source, R.id.tv_action2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action2, "field 'tvAction2'", TextView.class);
    viewTvAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    // Eighteen MyLimitEditText fields, from etGridIso to etGFLTripTime2. Each name recurs below as
    // a tv field and a tv...Range field, and, except for etGridIso, as an ll field.
    target.etGridIso = Utils.findRequiredViewAsType(source, R.id.et_grid_iso, "field 'etGridIso'", MyLimitEditText.class);
    target.etGridVolt10m = Utils.findRequiredViewAsType(source, R.id.et_grid_volt_10m, "field 'etGridVolt10m'", MyLimitEditText.class);
    target.etVoltHigh = Utils.findRequiredViewAsType(source, R.id.et_volt_high, "field 'etVoltHigh'", MyLimitEditText.class);
    target.etVoltLow = Utils.findRequiredViewAsType(source, R.id.et_volt_low, "field 'etVoltLow'", MyLimitEditText.class);
    target.etFreqHigh = Utils.findRequiredViewAsType(source, R.id.et_freq_high, "field 'etFreqHigh'", MyLimitEditText.class);
    target.etFreqLow = Utils.findRequiredViewAsType(source, R.id.et_freq_low, "field 'etFreqLow'", MyLimitEditText.class);
    target.etVoltHigh2 = Utils.findRequiredViewAsType(source, R.id.et_volt_high2, "field 'etVoltHigh2'", MyLimitEditText.class);
    target.etVoltLow2 = Utils.findRequiredViewAsType(source, R.id.et_volt_low2, "field 'etVoltLow2'", MyLimitEditText.class);
    target.etFreqHigh2 = Utils.findRequiredViewAsType(source, R.id.et_freq_high2, "field 'etFreqHigh2'", MyLimitEditText.class);
    target.etFreqLow2 = Utils.findRequiredViewAsType(source, R.id.et_freq_low2, "field 'etFreqLow2'", MyLimitEditText.class);
    // The trip-time names are GV or GF, then H or L, with an optional 2, giving eight fields: GVH,
    // GVL, GVH2 and GVL2, then the same four with GF.
    target.etGVHTripTime = Utils.findRequiredViewAsType(source, R.id.et_g_v_h_trip_time, "field 'etGVHTripTime'", MyLimitEditText.class);
    target.etGVLTripTime = Utils.findRequiredViewAsType(source, R.id.et_g_v_l_trip_time, "field 'etGVLTripTime'", MyLimitEditText.class);
    target.etGVHTripTime2 = Utils.findRequiredViewAsType(source, R.id.et_g_v_h_trip_time2, "field 'etGVHTripTime2'", MyLimitEditText.class);
    target.etGVLTripTime2 = Utils.findRequiredViewAsType(source, R.id.et_g_v_l_trip_time2, "field 'etGVLTripTime2'", MyLimitEditText.class);
    target.etGFHTripTime = Utils.findRequiredViewAsType(source, R.id.et_g_f_h_trip_time, "field 'etGFHTripTime'", MyLimitEditText.class);
    target.etGFLTripTime = Utils.findRequiredViewAsType(source, R.id.et_g_f_l_trip_time, "field 'etGFLTripTime'", MyLimitEditText.class);
    target.etGFHTripTime2 = Utils.findRequiredViewAsType(source, R.id.et_g_f_h_trip_time2, "field 'etGFHTripTime2'", MyLimitEditText.class);
    target.etGFLTripTime2 = Utils.findRequiredViewAsType(source, R.id.et_g_f_l_trip_time2, "field 'etGFLTripTime2'", MyLimitEditText.class);
    // Eighteen TextViews, bound in the same order as the edit fields above, one per field name.
    target.tvGridIso = Utils.findRequiredViewAsType(source, R.id.tv_grid_iso, "field 'tvGridIso'", TextView.class);
    target.tvGridVolt10m = Utils.findRequiredViewAsType(source, R.id.tv_grid_volt_10m, "field 'tvGridVolt10m'", TextView.class);
    target.tvVoltHigh = Utils.findRequiredViewAsType(source, R.id.tv_volt_high, "field 'tvVoltHigh'", TextView.class);
    target.tvVoltLow = Utils.findRequiredViewAsType(source, R.id.tv_volt_low, "field 'tvVoltLow'", TextView.class);
    target.tvFreqHigh = Utils.findRequiredViewAsType(source, R.id.tv_freq_high, "field 'tvFreqHigh'", TextView.class);
    target.tvFreqLow = Utils.findRequiredViewAsType(source, R.id.tv_freq_low, "field 'tvFreqLow'", TextView.class);
    target.tvVoltHigh2 = Utils.findRequiredViewAsType(source, R.id.tv_volt_high2, "field 'tvVoltHigh2'", TextView.class);
    target.tvVoltLow2 = Utils.findRequiredViewAsType(source, R.id.tv_volt_low2, "field 'tvVoltLow2'", TextView.class);
    target.tvFreqHigh2 = Utils.findRequiredViewAsType(source, R.id.tv_freq_high2, "field 'tvFreqHigh2'", TextView.class);
    target.tvFreqLow2 = Utils.findRequiredViewAsType(source, R.id.tv_freq_low2, "field 'tvFreqLow2'", TextView.class);
    target.tvGVHTripTime = Utils.findRequiredViewAsType(source, R.id.tv_g_v_h_trip_time, "field 'tvGVHTripTime'", TextView.class);
    target.tvGVLTripTime = Utils.findRequiredViewAsType(source, R.id.tv_g_v_l_trip_time, "field 'tvGVLTripTime'", TextView.class);
    target.tvGVHTripTime2 = Utils.findRequiredViewAsType(source, R.id.tv_g_v_h_trip_time2, "field 'tvGVHTripTime2'", TextView.class);
    target.tvGVLTripTime2 = Utils.findRequiredViewAsType(source, R.id.tv_g_v_l_trip_time2, "field 'tvGVLTripTime2'", TextView.class);
    target.tvGFHTripTime = Utils.findRequiredViewAsType(source, R.id.tv_g_f_h_trip_time, "field 'tvGFHTripTime'", TextView.class);
    target.tvGFLTripTime = Utils.findRequiredViewAsType(source, R.id.tv_g_f_l_trip_time, "field 'tvGFLTripTime'", TextView.class);
    target.tvGFHTripTime2 = Utils.findRequiredViewAsType(source, R.id.tv_g_f_h_trip_time2, "field 'tvGFHTripTime2'", TextView.class);
    target.tvGFLTripTime2 = Utils.findRequiredViewAsType(source, R.id.tv_g_f_l_trip_time2, "field 'tvGFLTripTime2'", TextView.class);
    // Seventeen LinearLayouts. The list starts at llGridVolt10m, so no container is bound for the
    // GridIso name.
    target.llGridVolt10m = Utils.findRequiredViewAsType(source, R.id.ll_grid_volt_10m, "field 'llGridVolt10m'", LinearLayout.class);
    target.llVoltHigh = Utils.findRequiredViewAsType(source, R.id.ll_voltHigh, "field 'llVoltHigh'", LinearLayout.class);
    target.llVoltLow = Utils.findRequiredViewAsType(source, R.id.ll_voltLow, "field 'llVoltLow'", LinearLayout.class);
    target.llFreqHigh = Utils.findRequiredViewAsType(source, R.id.ll_freqHigh, "field 'llFreqHigh'", LinearLayout.class);
    target.llFreqLow = Utils.findRequiredViewAsType(source, R.id.ll_freqLow, "field 'llFreqLow'", LinearLayout.class);
    target.llVoltHigh2 = Utils.findRequiredViewAsType(source, R.id.ll_volt_high2, "field 'llVoltHigh2'", LinearLayout.class);
    target.llVoltLow2 = Utils.findRequiredViewAsType(source, R.id.ll_volt_low2, "field 'llVoltLow2'", LinearLayout.class);
    target.llFreqHigh2 = Utils.findRequiredViewAsType(source, R.id.ll_freqHigh2, "field 'llFreqHigh2'", LinearLayout.class);
    target.llFreqLow2 = Utils.findRequiredViewAsType(source, R.id.ll_freqLow2, "field 'llFreqLow2'", LinearLayout.class);
    target.llGVHTripTime = Utils.findRequiredViewAsType(source, R.id.ll_g_v_h_trip_time, "field 'llGVHTripTime'", LinearLayout.class);
    target.llGVLTripTime = Utils.findRequiredViewAsType(source, R.id.ll_g_v_l_trip_time, "field 'llGVLTripTime'", LinearLayout.class);
    target.llGVHTripTime2 = Utils.findRequiredViewAsType(source, R.id.ll_g_v_h_trip_time2, "field 'llGVHTripTime2'", LinearLayout.class);
    target.llGVLTripTime2 = Utils.findRequiredViewAsType(source, R.id.ll_g_v_l_trip_time2, "field 'llGVLTripTime2'", LinearLayout.class);
    target.llGFHTripTime = Utils.findRequiredViewAsType(source, R.id.ll_g_f_h_trip_time, "field 'llGFHTripTime'", LinearLayout.class);
    target.llGFLTripTime = Utils.findRequiredViewAsType(source, R.id.ll_g_f_l_trip_time, "field 'llGFLTripTime'", LinearLayout.class);
    target.llGFHTripTime2 = Utils.findRequiredViewAsType(source, R.id.ll_g_f_h_trip_time2, "field 'llGFHTripTime2'", LinearLayout.class);
    target.llGFLTripTime2 = Utils.findRequiredViewAsType(source, R.id.ll_g_f_l_trip_time2, "field 'llGFLTripTime2'", LinearLayout.class);
    // Three single views sit between the per-name sets. viewAcProtectParameters is cast to
    // ParentLinearLayout, so only that class or a subclass at view_ac_protect_parameters binds.
    target.llAcProtectParam = Utils.findRequiredViewAsType(source, R.id.ll_ac_protect_param, "field 'llAcProtectParam'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewAcProtectParameters = Utils.findRequiredViewAsType(source, R.id.view_ac_protect_parameters, "field 'viewAcProtectParameters'", ParentLinearLayout.class);
    // Eighteen Range TextViews, again one per edit field and in the same order; for example,
    // etVoltHigh pairs with tvVoltHighRange.
    target.tvGridIsoRange = Utils.findRequiredViewAsType(source, R.id.tv_grid_iso_range, "field 'tvGridIsoRange'", TextView.class);
    target.tvGridVolt10mRange = Utils.findRequiredViewAsType(source, R.id.tv_grid_volt_10m_range, "field 'tvGridVolt10mRange'", TextView.class);
    target.tvVoltHighRange = Utils.findRequiredViewAsType(source, R.id.tv_volt_high_range, "field 'tvVoltHighRange'", TextView.class);
    target.tvVoltLowRange = Utils.findRequiredViewAsType(source, R.id.tv_volt_low_range, "field 'tvVoltLowRange'", TextView.class);
    target.tvFreqHighRange = Utils.findRequiredViewAsType(source, R.id.tv_freq_high_range, "field 'tvFreqHighRange'", TextView.class);
    target.tvFreqLowRange = Utils.findRequiredViewAsType(source, R.id.tv_freq_low_range, "field 'tvFreqLowRange'", TextView.class);
    target.tvVoltHigh2Range = Utils.findRequiredViewAsType(source, R.id.tv_volt_high2_range, "field 'tvVoltHigh2Range'", TextView.class);
    target.tvVoltLow2Range = Utils.findRequiredViewAsType(source, R.id.tv_volt_low2_range, "field 'tvVoltLow2Range'", TextView.class);
    target.tvFreqHigh2Range = Utils.findRequiredViewAsType(source, R.id.tv_freq_high2_range, "field 'tvFreqHigh2Range'", TextView.class);
    target.tvFreqLow2Range = Utils.findRequiredViewAsType(source, R.id.tv_freq_low2_range, "field 'tvFreqLow2Range'", TextView.class);
    target.tvGVHTripTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_g_v_h_trip_time_range, "field 'tvGVHTripTimeRange'", TextView.class);
    target.tvGVLTripTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_g_v_l_trip_time_range, "field 'tvGVLTripTimeRange'", TextView.class);
    target.tvGVHTripTime2Range = Utils.findRequiredViewAsType(source, R.id.tv_g_v_h_trip_time2_range, "field 'tvGVHTripTime2Range'", TextView.class);
    target.tvGVLTripTime2Range = Utils.findRequiredViewAsType(source, R.id.tv_g_v_l_trip_time2_range, "field 'tvGVLTripTime2Range'", TextView.class);
    target.tvGFHTripTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_g_f_h_trip_time_range, "field 'tvGFHTripTimeRange'", TextView.class);
    target.tvGFLTripTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_g_f_l_trip_time_range, "field 'tvGFLTripTimeRange'", TextView.class);
    target.tvGFHTripTime2Range = Utils.findRequiredViewAsType(source, R.id.tv_g_f_h_trip_time2_range, "field 'tvGFHTripTime2Range'", TextView.class);
    // Last lookup. Only when it succeeds is every field assigned, since any earlier failure throws
    // out of the constructor.
    target.tvGFLTripTime2Range = Utils.findRequiredViewAsType(source, R.id.tv_g_f_l_trip_time2_range, "field 'tvGFLTripTime2Range'", TextView.class);
  }

  /**
   * Must run at most once. It detaches the fragment, nulls every field the constructor set, then
   * removes both click listeners so the views no longer reach the fragment through them.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is set to null.
    WifiStoreProtectParamFragment target = this.target;
    // A second call sees null here and throws before touching any view; by then viewIvAction1 is
    // null as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared in the constructor's order, one line per lookup. A new lookup needs a matching line
    // here.
    target.flProtectParameters = null;
    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvAction2 = null;
    target.etGridIso = null;
    target.etGridVolt10m = null;
    target.etVoltHigh = null;
    target.etVoltLow = null;
    target.etFreqHigh = null;
    target.etFreqLow = null;
    target.etVoltHigh2 = null;
    target.etVoltLow2 = null;
    target.etFreqHigh2 = null;
    target.etFreqLow2 = null;
    target.etGVHTripTime = null;
    target.etGVLTripTime = null;
    target.etGVHTripTime2 = null;
    target.etGVLTripTime2 = null;
    target.etGFHTripTime = null;
    target.etGFLTripTime = null;
    target.etGFHTripTime2 = null;
    target.etGFLTripTime2 = null;
    // The TextView, LinearLayout and Range sets are cleared in the same grouping as they were
    // bound.
    target.tvGridIso = null;
    target.tvGridVolt10m = null;
    target.tvVoltHigh = null;
    target.tvVoltLow = null;
    target.tvFreqHigh = null;
    target.tvFreqLow = null;
    target.tvVoltHigh2 = null;
    target.tvVoltLow2 = null;
    target.tvFreqHigh2 = null;
    target.tvFreqLow2 = null;
    target.tvGVHTripTime = null;
    target.tvGVLTripTime = null;
    target.tvGVHTripTime2 = null;
    target.tvGVLTripTime2 = null;
    target.tvGFHTripTime = null;
    target.tvGFLTripTime = null;
    target.tvGFHTripTime2 = null;
    target.tvGFLTripTime2 = null;
    target.llGridVolt10m = null;
    target.llVoltHigh = null;
    target.llVoltLow = null;
    target.llFreqHigh = null;
    target.llFreqLow = null;
    target.llVoltHigh2 = null;
    target.llVoltLow2 = null;
    target.llFreqHigh2 = null;
    target.llFreqLow2 = null;
    target.llGVHTripTime = null;
    target.llGVLTripTime = null;
    target.llGVHTripTime2 = null;
    target.llGVLTripTime2 = null;
    target.llGFHTripTime = null;
    target.llGFLTripTime = null;
    target.llGFHTripTime2 = null;
    target.llGFLTripTime2 = null;
    target.llAcProtectParam = null;
    target.swipeRefreshLayout = null;
    target.viewAcProtectParameters = null;
    target.tvGridIsoRange = null;
    target.tvGridVolt10mRange = null;
    target.tvVoltHighRange = null;
    target.tvVoltLowRange = null;
    target.tvFreqHighRange = null;
    target.tvFreqLowRange = null;
    target.tvVoltHigh2Range = null;
    target.tvVoltLow2Range = null;
    target.tvFreqHigh2Range = null;
    target.tvFreqLow2Range = null;
    target.tvGVHTripTimeRange = null;
    target.tvGVLTripTimeRange = null;
    target.tvGVHTripTime2Range = null;
    target.tvGVLTripTime2Range = null;
    target.tvGFHTripTimeRange = null;
    target.tvGFLTripTimeRange = null;
    target.tvGFHTripTime2Range = null;
    target.tvGFLTripTime2Range = null;

    // Listeners go last and are reached through this object's fields, because target.ivAction1 and
    // target.tvAction2 are already null. Passing null removes the listener and, with it, the
    // captured fragment.
    viewIvAction1.setOnClickListener(null);
    // Dropping the view reference leaves this binding holding nothing from the layout.
    viewIvAction1 = null;
    // The same two steps for the tv_action2 view.
    viewTvAction2.setOnClickListener(null);
    viewTvAction2 = null;
  }
}
