/*
 * Wires PlantListFragment to its inflated layout with ButterKnife. The constructor looks up each
 * view by resource id, stores it in the fragment's fields and attaches click listeners, and unbind
 * later reverses all of it. Six header rows (running, pvtype, muliti, install data, capacity,
 * totial power) send their clicks to the fragment's single onClick, which has to tell them apart
 * by view id. The binding keeps its own references to those six views so it can detach their
 * listeners after it has nulled the fragment's fields. Build one binding per inflated view
 * hierarchy and call unbind once when that hierarchy is torn down.
 */
package com.pelvenix.operation.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class PlantListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null here is how a repeated unbind is
     * detected.
     */
    private PlantListFragment target;

    /**
     * Private copies of the six click-bound views, so unbind can remove their listeners without
     * going through the fragment, whose fields it has already nulled by then.
     */
    private View llListRunningSelectView;
    private View llListPvtypeSelectView;
    private View llListMulitiSelectView;
    private View llListInstallDataView;
    private View llListCapacityView;
    private View llListTotialPowerView;

    /**
     * Runs on the UI thread right after the layout is inflated, with source as the root to search.
     * Each required lookup throws IllegalStateException, quoting the field description, if the id
     * is missing from the layout or the view is not of the expected class. A layout change that
     * drops or retypes one of these ids therefore fails here, not later as a null or a
     * ClassCastException.
     */
    @UiThread
    public PlantListFragment_ViewBinding(final PlantListFragment target, View source) {
        this.target = target;

        // Reused for each click-bound view: it is first looked up untyped so the listener can be
        // attached, then cast to the field's type.
        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tv_nodata_message = Utils.findRequiredViewAsType(source, R.id.tv_nodata_message, "field 'tv_nodata_message'", TextView.class);
        target.ll_plant_list_group = Utils.findRequiredViewAsType(source, R.id.ll_plant_list_group, "field 'll_plant_list_group'", LinearLayout.class);
        // Uses findRequiredView plus castView rather than findRequiredViewAsType because the same
        // view also needs a listener and a stored reference.
        view = Utils.findRequiredView(source, R.id.ll_list_running_select, "field 'll_list_running_select' and method 'onClick'");
        target.ll_list_running_select = Utils.castView(view, R.id.ll_list_running_select, "field 'll_list_running_select'", LinearLayout.class);
        llListRunningSelectView = view;
        // DebouncingOnClickListener swallows a click that arrives while an earlier debounced click
        // is still pending, so a quick double tap on a header reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter, so this listener keeps the fragment
                // reachable until unbind detaches it; the clicked view is passed through so
                // onClick can branch on its id.
                target.onClick(p0);
            }
        });
        // The unselect row, status image and bottom line are bound only as fields and get no
        // listener here.
        target.ll_list_running_unselect = Utils.findRequiredViewAsType(source, R.id.ll_list_running_unselect, "field 'll_list_running_unselect'", LinearLayout.class);
        target.img_list_select_status = Utils.findRequiredViewAsType(source, R.id.img_list_select_status, "field 'img_list_select_status'", ImageView.class);
        target.tv_bottom_line_running = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line_running, "field 'tv_bottom_line_running'", TextView.class);
        // Same pattern as the running row: typed field, stored reference and debounced listener.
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
        view = Utils.findRequiredView(source, R.id.ll_list_install_data, "field 'll_list_install_data' and method 'onClick'");
        target.ll_list_install_data = Utils.castView(view, R.id.ll_list_install_data, "field 'll_list_install_data'", LinearLayout.class);
        llListInstallDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // 安装日期旁边的排序图标
        target.img_list_sort_install_date = Utils.findRequiredViewAsType(source, R.id.img_list_sort_install_date, "field 'img_list_sort_install_date'", ImageView.class);
        // Capacity header: bound as a field and as a click source, like the install-data row above
        // it.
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
        // The totial power row pairs with img_list_sort_total_energy below; the id spellings
        // differ, so match each against the layout exactly.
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
        // No class argument is given, so this stays a plain View and no cast can fail for it.
        target.view_basic_point = Utils.findRequiredView(source, R.id.view_basic_point, "field 'view_basic_point'");
        target.tv_plant_type = Utils.findRequiredViewAsType(source, R.id.tv_plant_type, "field 'tv_plant_type'", TextView.class);
        target.tv_running_status = Utils.findRequiredViewAsType(source, R.id.tv_running_status, "field 'tv_running_status'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_capacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tv_capacity'", TextView.class);
        target.tv_total_energy = Utils.findRequiredViewAsType(source, R.id.tv_total_energy, "field 'tv_total_energy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantListFragment target = this.target;
        // A second call throws at this point; clearing the field before any other work makes a
        // repeated call fail here rather than run halfway.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing each listener drops its hold on the fragment, so a view that outlives the
        // binding cannot call onClick after unbind.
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
    }
}
