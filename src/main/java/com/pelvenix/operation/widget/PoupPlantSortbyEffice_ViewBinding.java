/*
 * Binds a sort popup's six option rows, each a clickable LinearLayout with a TextView label and an
 * ImageView, to the popup's fields and sends taps on any row to the popup's single onClick(View).
 * The constructor looks up every view by id in the given root view, writes it into the popup, and
 * keeps each clickable row in its own field. unbind() later reverses this: it clears the popup's
 * fields and removes the six click listeners. It may run only once per binding.
 */
package com.pelvenix.operation.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class PoupPlantSortbyEffice_ViewBinding implements Unbinder {
  /**
   * Popup whose fields are filled here; set to null by unbind(), which is how a second unbind()
   * call is detected.
   */
  private PoupPlantSortbyEffice target;

  /**
   * Each of the six View fields below holds one clickable row, so unbind() can detach its listener
   * without another id lookup.
   */
  private View view2131297852;

  private View view2131297885;

  private View view2131297834;

  private View view2131297839;

  private View view2131297850;

  private View view2131297884;

  /**
   * Fills all eighteen popup fields from source in a fixed order, first each row, then its label,
   * then its icon, and wires the six rows to onClick. findRequiredView throws if an id is missing
   * from source, so the layout must contain every id used here.
   */
  public PoupPlantSortbyEffice_ViewBinding(final PoupPlantSortbyEffice target, View source) {
    this.target = target;

    View view;
    // The same local view is reused for each row: it is found, cast into the popup field, stored
    // for unbind(), and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_efficiency_high, "field 'll_efficiency_high' and method 'onClick'");
    target.ll_efficiency_high = Utils.castView(view, R.id.ll_efficiency_high, "field 'll_efficiency_high'", LinearLayout.class);
    view2131297852 = view;
    // The debouncing listener drops taps that come too close together, so a fast double tap
    // reaches onClick once. The tapped row is passed on, and onClick can tell the options apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Labels and icons get no listener; only the enclosing row reacts to taps.
    target.tv_efficiency_high = Utils.findRequiredViewAsType(source, R.id.tv_efficiency_high, "field 'tv_efficiency_high'", TextView.class);
    target.img_efficiency_high = Utils.findRequiredViewAsType(source, R.id.img_efficiency_high, "field 'img_efficiency_high'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_efficiency_low, "field 'll_efficiency_low' and method 'onClick'");
    target.ll_efficiency_low = Utils.castView(view, R.id.ll_efficiency_low, "field 'll_efficiency_low'", LinearLayout.class);
    view2131297885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_efficiency_low = Utils.findRequiredViewAsType(source, R.id.tv_efficiency_low, "field 'tv_efficiency_low'", TextView.class);
    target.img_efficiency_low = Utils.findRequiredViewAsType(source, R.id.img_efficiency_low, "field 'img_efficiency_low'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_build_early, "field 'll_build_early' and method 'onClick'");
    target.ll_build_early = Utils.castView(view, R.id.ll_build_early, "field 'll_build_early'", LinearLayout.class);
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_build_early = Utils.findRequiredViewAsType(source, R.id.tv_build_early, "field 'tv_build_early'", TextView.class);
    target.img_build_early = Utils.findRequiredViewAsType(source, R.id.img_build_early, "field 'img_build_early'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_build_late, "field 'll_build_late' and method 'onClick'");
    target.ll_build_late = Utils.castView(view, R.id.ll_build_late, "field 'll_build_late'", LinearLayout.class);
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_build_late = Utils.findRequiredViewAsType(source, R.id.tv_build_late, "field 'tv_build_late'", TextView.class);
    target.img_build_late = Utils.findRequiredViewAsType(source, R.id.img_build_late, "field 'img_build_late'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pv_more, "field 'll_pv_more' and method 'onClick'");
    target.ll_pv_more = Utils.castView(view, R.id.ll_pv_more, "field 'll_pv_more'", LinearLayout.class);
    view2131297850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pv_more = Utils.findRequiredViewAsType(source, R.id.tv_pv_more, "field 'tv_pv_more'", TextView.class);
    target.img_pv_more = Utils.findRequiredViewAsType(source, R.id.img_pv_more, "field 'img_pv_more'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pv_slow, "field 'll_pv_slow' and method 'onClick'");
    target.ll_pv_slow = Utils.castView(view, R.id.ll_pv_slow, "field 'll_pv_slow'", LinearLayout.class);
    view2131297884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pv_slow = Utils.findRequiredViewAsType(source, R.id.tv_pv_slow, "field 'tv_pv_slow'", TextView.class);
    target.img_pv_slow = Utils.findRequiredViewAsType(source, R.id.img_pv_slow, "field 'img_pv_slow'", ImageView.class);
  }

  @Override
  public void unbind() {
    PoupPlantSortbyEffice target = this.target;
    // Guard against a second call: target is nulled just below, so any later unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_efficiency_high = null;
    target.tv_efficiency_high = null;
    target.img_efficiency_high = null;
    target.ll_efficiency_low = null;
    target.tv_efficiency_low = null;
    target.img_efficiency_low = null;
    target.ll_build_early = null;
    target.tv_build_early = null;
    target.img_build_early = null;
    target.ll_build_late = null;
    target.tv_build_late = null;
    target.img_build_late = null;
    target.ll_pv_more = null;
    target.tv_pv_more = null;
    target.img_pv_more = null;
    target.ll_pv_slow = null;
    target.tv_pv_slow = null;
    target.img_pv_slow = null;

    // Listeners are removed before the stored rows are dropped, so the rows no longer call back
    // into the popup.
    view2131297852.setOnClickListener(null);
    view2131297852 = null;
    view2131297885.setOnClickListener(null);
    view2131297885 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
    view2131297884.setOnClickListener(null);
    view2131297884 = null;
  }
}
