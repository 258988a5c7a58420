/*
 * Finds each view of the plant list screen by id under a root view, stores it in the matching
 * field of PlantListActivity, and sends clicks on ten of those views to the activity's one
 * onClick(View) method, which receives the clicked view. The constructor fills every field at
 * once, on the UI thread. unbind() undoes this: it nulls each activity field and removes the ten
 * listeners. The private View fields exist so that unbind() can still reach the clickable views
 * after the activity's own fields have been nulled.
 */
package com.pelvenix.operation.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class PlantListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, which is how a second unbind() call is detected.
   */
  private PlantListActivity target;

  /**
   * These ten fields hold each view that was given a click listener. The activity fields are
   * cleared before the listeners are removed, so unbind() needs its own references to those views.
   */
  private View ivAction1View;
  private View ivAction2View;
  private View llListRunningSelectView;
  private View llListPvtypeSelectView;
  private View llListMulitiSelectView;
  private View llListInstallDataView;
  private View llListCapacityView;
  private View llListTotialPowerView;
  private View ivBackView;
  private View ivSearchView;

  @UiThread
  public PlantListActivity_ViewBinding(PlantListActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole window
    // hierarchy. The content view must therefore already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is missing or the view has a
   * different type, and the message uses the given description. A layout that loses one of these
   * ids therefore fails here, on first open, rather than later with a null field. Binding stops at
   * the first failure, so fields bound before it stay set.
   */
  @UiThread
  public PlantListActivity_ViewBinding(final PlantListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are done in two steps because the raw View is also needed for the
    // listener and for ivAction1View. The description names both the field and the method, so an
    // error covers both uses.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'iv_action_1' and method 'onClick'");
    target.iv_action_1 = Utils.castView(view, R.id.iv_action_1, "field 'iv_action_1'", ImageView.class);
    ivAction1View = view;
    // ButterKnife's debouncing listener ignores further clicks until the current click has been
    // handled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same target.onClick with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'iv_action_2' and method 'onClick'");
    target.iv_action_2 = Utils.castView(view, R.id.iv_action_2, "field 'iv_action_2'", ImageView.class);
    ivAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step. No reference is kept for them
    // because there is no listener to remove later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_nodata_message = Utils.findRequiredViewAsType(source, R.id.tv_nodata_message, "field 'tv_nodata_message'", TextView.class);
    target.ll_plant_list_group = Utils.findRequiredViewAsType(source, R.id.ll_plant_list_group, "field 'll_plant_list_group'", LinearLayout.class);
    // Each of the running, pvtype and muliti groups binds a clickable select container, then an
    // unselect container, an image and a bottom-line TextView. Only the select container gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_list_running_select, "field 'll_list_running_select' and method 'onClick'");
    target.ll_list_running_select = Utils.castView(view, R.id.ll_list_running_select, "field 'll_list_running_select'", LinearLayout.class);
    llListRunningSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_list_running_unselect = Utils.findRequiredViewAsType(source, R.id.ll_list_running_unselect, "field 'll_list_running_unselect'", LinearLayout.class);
    target.img_list_select_status = Utils.findRequiredViewAsType(source, R.id.img_list_select_status, "field 'img_list_select_status'", ImageView.class);
    target.tv_bottom_line_running = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line_running, "field 'tv_bottom_line_running'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_list_pvtype_select, "field 'll_list_pvtype_select' and method 'onClick'");
    target.ll_list_pvtype_select = Utils.castView(view, R.id.ll_list_pvtype_select, "field 'll_list_pvtype_select'", LinearLayout.class);
    llListPvtypeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_list_pvtype_unselect = Utils.findRequiredViewAsType(source, R.id.ll_list_pvtype_unselect, "field 'll_list_pvtype_unselect'", LinearLayout.class);
    target.img_list_select_pvtype = Utils.findRequiredViewAsType(source, R.id.img_list_select_pvtype, "field 'img_list_select_pvtype'", ImageView.class);
    target.tv_bottom_line_pvtype = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line_pvtype, "field 'tv_bottom_line_pvtype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_list_muliti_select, "field 'll_list_muliti_select' and method 'onClick'");
    target.ll_list_muliti_select = Utils.castView(view, R.id.ll_list_muliti_select, "field 'll_list_muliti_select'", LinearLayout.class);
    llListMulitiSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_list_muliti_unselect = Utils.findRequiredViewAsType(source, R.id.ll_list_muliti_unselect, "field 'll_list_muliti_unselect'", LinearLayout.class);
    target.img_list_select_muliti = Utils.findRequiredViewAsType(source, R.id.img_list_select_muliti, "field 'img_list_select_muliti'", ImageView.class);
    target.tv_bottom_line_muliti = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line_muliti, "field 'tv_bottom_line_muliti'", TextView.class);
    // install_data, capacity and totial_power are each a clickable LinearLayout followed by its
    // own sort ImageView, which has no listener.
    view = Utils.findRequiredView(source, R.id.ll_list_install_data, "field 'll_list_install_data' and method 'onClick'");
    target.ll_list_install_data = Utils.castView(view, R.id.ll_list_install_data, "field 'll_list_install_data'", LinearLayout.class);
    llListInstallDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_list_sort_install_date = Utils.findRequiredViewAsType(source, R.id.img_list_sort_install_date, "field 'img_list_sort_install_date'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_list_capacity, "field 'll_list_capacity' and method 'onClick'");
    target.ll_list_capacity = Utils.castView(view, R.id.ll_list_capacity, "field 'll_list_capacity'", LinearLayout.class);
    llListCapacityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_list_sort_capacity = Utils.findRequiredViewAsType(source, R.id.img_list_sort_capacity, "field 'img_list_sort_capacity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_list_totial_power, "field 'll_list_totial_power' and method 'onClick'");
    target.ll_list_totial_power = Utils.castView(view, R.id.ll_list_totial_power, "field 'll_list_totial_power'", LinearLayout.class);
    llListTotialPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_list_sort_total_energy = Utils.findRequiredViewAsType(source, R.id.img_list_sort_total_energy, "field 'img_list_sort_total_energy'", ImageView.class);
    // These four views are bound as plain View with no cast, so whatever widget type the layout
    // uses for them is accepted.
    target.view_basic_point = Utils.findRequiredView(source, R.id.view_basic_point, "field 'view_basic_point'");
    target.tv_plant_type = Utils.findRequiredViewAsType(source, R.id.tv_plant_type, "field 'tv_plant_type'", TextView.class);
    target.tv_running_status = Utils.findRequiredViewAsType(source, R.id.tv_running_status, "field 'tv_running_status'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_capacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tv_capacity'", TextView.class);
    target.tv_total_energy = Utils.findRequiredViewAsType(source, R.id.tv_total_energy, "field 'tv_total_energy'", TextView.class);
    target.view_plantlist_title = Utils.findRequiredView(source, R.id.view_plantlist_title, "field 'view_plantlist_title'");
    target.view_select_header = Utils.findRequiredView(source, R.id.view_select_header, "field 'view_select_header'");
    target.search_header = Utils.findRequiredView(source, R.id.search_header, "field 'search_header'");
    // The back and search images also route to onClick. et_search between them gets no listener
    // here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target and nulls it before doing anything else, so a repeated call throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlantListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, including those that had no listener, so the
    // activity no longer refers to its views.
    target.iv_action_1 = null;
    target.iv_action_2 = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tv_nodata_message = null;
    target.ll_plant_list_group = null;
    target.ll_list_running_select = null;
    target.ll_list_running_unselect = null;
    target.img_list_select_status = null;
    target.tv_bottom_line_running = null;
    target.ll_list_pvtype_select = null;
    target.ll_list_pvtype_unselect = null;
    target.img_list_select_pvtype = null;
    target.tv_bottom_line_pvtype = null;
    target.ll_list_muliti_select = null;
    target.ll_list_muliti_unselect = null;
    target.img_list_select_muliti = null;
    target.tv_bottom_line_muliti = null;
    target.ll_list_install_data = null;
    target.img_list_sort_install_date = null;
    target.ll_list_capacity = null;
    target.img_list_sort_capacity = null;
    target.ll_list_totial_power = null;
    target.img_list_sort_total_energy = null;
    target.view_basic_point = null;
    target.tv_plant_type = null;
    target.tv_running_status = null;
    target.tv_create_time = null;
    target.tv_capacity = null;
    target.tv_total_energy = null;
    target.view_plantlist_title = null;
    target.view_select_header = null;
    target.search_header = null;
    target.iv_back = null;
    target.et_search = null;
    target.iv_search = null;

    // Each listener is an anonymous class that holds target. Removing it from its view breaks the
    // view-to-activity reference; the saved view reference is then dropped as well.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    ivAction2View.setOnClickListener(null);
    ivAction2View = null;
    llListRunningSelectView.setOnClickListener(null);
    llListRunningSelectView = null;
    llListPvtypeSelectView.setOnClickListener(null);
    llListPvtypeSelectView = null;
    llListMulitiSelectView.setOnClickListener(null);
    llListMulitiSelectView = null;
    llListInstallDataView.setOnClickListener(null);
    llListInstallDataView = null;
    llListCapacityView.setOnClickListener(null);
    llListCapacityView = null;
    llListTotialPowerView.setOnClickListener(null);
    llListTotialPowerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
