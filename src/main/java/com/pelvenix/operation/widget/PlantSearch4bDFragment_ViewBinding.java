/*
 * Connects a PlantSearch4bDFragment to its view tree. The constructor finds each view by id under
 * source and stores it in the matching fragment field. For each clickable id it also attaches a
 * listener that forwards the tap to target.onClick. These clickable views are kept in this
 * object's own view_ fields as well, because unbind clears the fragment's fields first and still
 * has to detach the listeners afterwards. The constructor needs every listed id to be present
 * under source. unbind may run only once, and a second call throws.
 */
package com.pelvenix.operation.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

/**
 * Binder for PlantSearch4bDFragment: looks up its bound views by id and routes its click ids to the annotated
 * methods. unbind reverses this.
 */
public class PlantSearch4bDFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PlantSearch4bDFragment target;
    /**
     * The view_ fields below hold exactly the views that received a click listener, one per
     * clickable id. This lets unbind remove those listeners even after the fragment's fields are
     * nulled. Views bound without a listener (the EditTexts, the tv_ labels, the two layout_
     * groups and ll_plant_all_city) have no entry here.
     */
    private View view_img_code_scan;
    private View view_rl_status_running;
    private View view_rtv_status_running;
    private View view_rl_status_alarm;
    private View view_rtv_status_alarm;
    private View view_rl_status_offline;
    private View view_rtv_status_offline;
    private View view_rl_status_no_monitor;
    private View view_rtv_status_no_monitor;
    /**
     * The grid and store selectors each keep a row and an inner rtv_ view, matching the four
     * status pairs above.
     */
    private View view_rl_select_grid;
    private View view_rtv_select_grid;
    private View view_rl_select_store;
    private View view_rtv_select_store;
    private View view_tv_pop_select_rest;
    private View view_tv_pop_select_commit;
    /**
     * From here each pair is declared rtv_ first, then rl_. unbind clears them in this declared
     * order, not the order the constructor binds them.
     */
    private View view_rtv_ac_coupling;
    private View view_rl_ac_coupling;
    private View view_rtv_select_grid_type_1;
    private View view_rl_select_grid_type_1;
    private View view_rtv_select_grid_type_2;
    private View view_rl_select_grid_type_2;
    private View view_rtv_select_grid_type_3;
    private View view_rl_select_grid_type_3;
    private View view_rtv_contribution_mode_1;
    private View view_rl_contribution_mode_1;
    private View view_rtv_contribution_mode_2;
    private View view_rl_contribution_mode_2;
    private View view_rtv_contribution_mode_3;
    private View view_rl_contribution_mode_3;
    private View view_rtv_contribution_mode_4;
    private View view_rl_contribution_mode_4;

    /**
     * target is final so the anonymous listeners can capture it. They call that fragment directly,
     * not this.target, so nulling the field would not stop them; unbind removes them explicitly.
     * Any id missing under source makes the lookup throw IllegalStateException part way through,
     * leaving the fields bound before it already set.
     */
    public PlantSearch4bDFragment_ViewBinding(final PlantSearch4bDFragment target, View source) {
        this.target = target;
        // Scratch reference reused by every clickable block: the view is found untyped, cast for
        // the fragment field, then kept untyped for the listener and the view_ field.
        View view;
        // findRequiredViewAsType performs both the lookup and the cast. A view of the wrong class
        // is reported as IllegalStateException quoting the description, not as a bare
        // ClassCastException.
        target.et_plant_name = Utils.findRequiredViewAsType(source, R.id.et_plant_name, "field 'et_plant_name'", EditText.class);
        target.et_sn_code = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'et_sn_code'", EditText.class);
        // The description names both the field and the method, so a failure message identifies
        // both uses of the id. For example, a missing img_code_scan reports "field 'img_code_scan'
        // and method 'onClick'".
        view = Utils.findRequiredView(source, R.id.img_code_scan, "field 'img_code_scan' and method 'onClick'");
        target.img_code_scan = Utils.castView(view, R.id.img_code_scan, "field 'img_code_scan'", ImageView.class);
        view_img_code_scan = view;
        // DebouncingOnClickListener keeps one enabled flag shared by all its instances and
        // re-enables it with a posted task. Two taps delivered before that task runs, even on
        // different views of this screen, reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, so the single onClick receives which bound view fired.
                target.onClick(p0);
            }
        });
        // Each status is bound as three views: an rl_ row, an inner rtv_ view and a tv_ label.
        // Both the row and the rtv_ view forward to onClick, so a tap on either arrives with a
        // different view argument.
        view = Utils.findRequiredView(source, R.id.rl_status_running, "field 'rl_status_running' and method 'onClick'");
        target.rl_status_running = Utils.castView(view, R.id.rl_status_running, "field 'rl_status_running'", RelativeLayout.class);
        view_rl_status_running = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Typed as RotateTextView; the view under rtv_status_running must be that class or the
        // cast throws.
        view = Utils.findRequiredView(source, R.id.rtv_status_running, "field 'rtv_status_running' and method 'onClick'");
        target.rtv_status_running = Utils.castView(view, R.id.rtv_status_running, "field 'rtv_status_running'", RotateTextView.class);
        view_rtv_status_running = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound with no listener, so this label has no view_ entry and unbind only nulls the
        // fragment field.
        target.tv_running_status = Utils.findRequiredViewAsType(source, R.id.tv_running_status, "field 'tv_running_status'", TextView.class);
        // The alarm status repeats the running pattern: row and rtv_ view are clickable, and
        // tv_running_alarm is only a field.
        view = Utils.findRequiredView(source, R.id.rl_status_alarm, "field 'rl_status_alarm' and method 'onClick'");
        target.rl_status_alarm = Utils.castView(view, R.id.rl_status_alarm, "field 'rl_status_alarm'", RelativeLayout.class);
        view_rl_status_alarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_status_alarm, "field 'rtv_status_alarm' and method 'onClick'");
        target.rtv_status_alarm = Utils.castView(view, R.id.rtv_status_alarm, "field 'rtv_status_alarm'", RotateTextView.class);
        view_rtv_status_alarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_running_alarm = Utils.findRequiredViewAsType(source, R.id.tv_running_alarm, "field 'tv_running_alarm'", TextView.class);
        // The offline status uses the same three-view pattern, ending with tv_running_offline.
        view = Utils.findRequiredView(source, R.id.rl_status_offline, "field 'rl_status_offline' and method 'onClick'");
        target.rl_status_offline = Utils.castView(view, R.id.rl_status_offline, "field 'rl_status_offline'", RelativeLayout.class);
        view_rl_status_offline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_status_offline, "field 'rtv_status_offline' and method 'onClick'");
        target.rtv_status_offline = Utils.castView(view, R.id.rtv_status_offline, "field 'rtv_status_offline'", RotateTextView.class);
        view_rtv_status_offline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_running_offline = Utils.findRequiredViewAsType(source, R.id.tv_running_offline, "field 'tv_running_offline'", TextView.class);
        // For the no-monitor views the descriptions quote the fragment's field names
        // (mRlStatusNoMonitor and the rest), not the id names. Error messages therefore show names
        // that differ from the ids looked up.
        view = Utils.findRequiredView(source, R.id.rl_status_no_monitor, "field 'mRlStatusNoMonitor' and method 'onClick'");
        target.mRlStatusNoMonitor = Utils.castView(view, R.id.rl_status_no_monitor, "field 'mRlStatusNoMonitor'", RelativeLayout.class);
        view_rl_status_no_monitor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_status_no_monitor, "field 'mRtvStatusNoMonitor' and method 'onClick'");
        target.mRtvStatusNoMonitor = Utils.castView(view, R.id.rtv_status_no_monitor, "field 'mRtvStatusNoMonitor'", RotateTextView.class);
        view_rtv_status_no_monitor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field-only label for the no-monitor status, matching the other status labels.
        target.mTvStatusNoMonitor = Utils.findRequiredViewAsType(source, R.id.tv_status_no_monitor, "field 'mTvStatusNoMonitor'", TextView.class);
        // The grid selector row and its rtv_ view both forward to onClick; tv_select_grid below is
        // bound without a listener.
        view = Utils.findRequiredView(source, R.id.rl_select_grid, "field 'rl_select_grid' and method 'onClick'");
        target.rl_select_grid = Utils.castView(view, R.id.rl_select_grid, "field 'rl_select_grid'", RelativeLayout.class);
        view_rl_select_grid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_select_grid, "field 'rtv_select_grid' and method 'onClick'");
        target.rtv_select_grid = Utils.castView(view, R.id.rtv_select_grid, "field 'rtv_select_grid'", RotateTextView.class);
        view_rtv_select_grid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_select_grid = Utils.findRequiredViewAsType(source, R.id.tv_select_grid, "field 'tv_select_grid'", TextView.class);
        // The store selector follows the grid selector's layout of row, rtv_ view and label.
        view = Utils.findRequiredView(source, R.id.rl_select_store, "field 'rl_select_store' and method 'onClick'");
        target.rl_select_store = Utils.castView(view, R.id.rl_select_store, "field 'rl_select_store'", RelativeLayout.class);
        view_rl_select_store = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_select_store, "field 'rtv_select_store' and method 'onClick'");
        target.rtv_select_store = Utils.castView(view, R.id.rtv_select_store, "field 'rtv_select_store'", RotateTextView.class);
        view_rtv_select_store = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_select_store = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'tv_select_store'", TextView.class);
        // The two capacity inputs get no listener; any reading of their text is left to the
        // fragment.
        target.et_capacity_min = Utils.findRequiredViewAsType(source, R.id.et_capacity_min, "field 'et_capacity_min'", EditText.class);
        target.et_capacity_max = Utils.findRequiredViewAsType(source, R.id.et_capacity_max, "field 'et_capacity_max'", EditText.class);
        // The AC coupling row is bound before its rtv_ view, while the view_ fields and unbind
        // list them in the opposite order. Each pair is handled independently, so the order has no
        // effect.
        view = Utils.findRequiredView(source, R.id.rl_ac_coupling, "field 'rl_ac_coupling' and method 'onClick'");
        target.rl_ac_coupling = Utils.castView(view, R.id.rl_ac_coupling, "field 'rl_ac_coupling'", RelativeLayout.class);
        view_rl_ac_coupling = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_ac_coupling, "field 'rtv_ac_coupling' and method 'onClick'");
        target.rtv_ac_coupling = Utils.castView(view, R.id.rtv_ac_coupling, "field 'rtv_ac_coupling'", RotateTextView.class);
        view_rtv_ac_coupling = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_ac_coupling = Utils.findRequiredViewAsType(source, R.id.tv_ac_coupling, "field 'tv_ac_coupling'", TextView.class);
        // tv_grid_type and layout_grid_type are field-only. layout_grid_type is typed as
        // ViewGroup, so any layout class at that id passes the cast.
        target.tv_grid_type = Utils.findRequiredViewAsType(source, R.id.tv_grid_type, "field 'tv_grid_type'", TextView.class);
        target.layout_grid_type = Utils.findRequiredViewAsType(source, R.id.layout_grid_type, "field 'layout_grid_type'", ViewGroup.class);
        // Grid type options 1 to 3 each bind an rl_ row, an rtv_ view and a tv_ label. The row and
        // the rtv_ view forward to onClick, giving six clickable views for this group.
        view = Utils.findRequiredView(source, R.id.rl_select_grid_type_1, "field 'rl_select_grid_type_1' and method 'onClick'");
        target.rl_select_grid_type_1 = Utils.castView(view, R.id.rl_select_grid_type_1, "field 'rl_select_grid_type_1'", RelativeLayout.class);
        view_rl_select_grid_type_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_select_grid_type_1, "field 'rtv_select_grid_type_1' and method 'onClick'");
        target.rtv_select_grid_type_1 = Utils.castView(view, R.id.rtv_select_grid_type_1, "field 'rtv_select_grid_type_1'", RotateTextView.class);
        view_rtv_select_grid_type_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_select_grid_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_select_grid_type_1, "field 'tv_select_grid_type_1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_grid_type_2, "field 'rl_select_grid_type_2' and method 'onClick'");
        target.rl_select_grid_type_2 = Utils.castView(view, R.id.rl_select_grid_type_2, "field 'rl_select_grid_type_2'", RelativeLayout.class);
        view_rl_select_grid_type_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Option 2's rtv_ view must be a RotateTextView, like every other rtv_ id here.
        view = Utils.findRequiredView(source, R.id.rtv_select_grid_type_2, "field 'rtv_select_grid_type_2' and method 'onClick'");
        target.rtv_select_grid_type_2 = Utils.castView(view, R.id.rtv_select_grid_type_2, "field 'rtv_select_grid_type_2'", RotateTextView.class);
        view_rtv_select_grid_type_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_select_grid_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_select_grid_type_2, "field 'tv_select_grid_type_2'", TextView.class);
        // Option 3 closes the grid type group. Its label tv_select_grid_type_3 is the last
        // field-only view before the contribution mode block.
        view = Utils.findRequiredView(source, R.id.rl_select_grid_type_3, "field 'rl_select_grid_type_3' and method 'onClick'");
        target.rl_select_grid_type_3 = Utils.castView(view, R.id.rl_select_grid_type_3, "field 'rl_select_grid_type_3'", RelativeLayout.class);
        view_rl_select_grid_type_3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_select_grid_type_3, "field 'rtv_select_grid_type_3' and method 'onClick'");
        target.rtv_select_grid_type_3 = Utils.castView(view, R.id.rtv_select_grid_type_3, "field 'rtv_select_grid_type_3'", RotateTextView.class);
        view_rtv_select_grid_type_3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_select_grid_type_3 = Utils.findRequiredViewAsType(source, R.id.tv_select_grid_type_3, "field 'tv_select_grid_type_3'", TextView.class);
        // Header label and container for the contribution modes, both bound without listeners.
        target.tv_contribution_mode = Utils.findRequiredViewAsType(source, R.id.tv_contribution_mode, "field 'tv_contribution_mode'", TextView.class);
        target.layout_contribution_mode = Utils.findRequiredViewAsType(source, R.id.layout_contribution_mode, "field 'layout_contribution_mode'", ViewGroup.class);
        // Contribution modes 1 to 4 repeat the option pattern, adding eight clickable views.
        view = Utils.findRequiredView(source, R.id.rl_contribution_mode_1, "field 'rl_contribution_mode_1' and method 'onClick'");
        target.rl_contribution_mode_1 = Utils.castView(view, R.id.rl_contribution_mode_1, "field 'rl_contribution_mode_1'", RelativeLayout.class);
        view_rl_contribution_mode_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_contribution_mode_1, "field 'rtv_contribution_mode_1' and method 'onClick'");
        target.rtv_contribution_mode_1 = Utils.castView(view, R.id.rtv_contribution_mode_1, "field 'rtv_contribution_mode_1'", RotateTextView.class);
        view_rtv_contribution_mode_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_contribution_mode_1 = Utils.findRequiredViewAsType(source, R.id.tv_contribution_mode_1, "field 'tv_contribution_mode_1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_contribution_mode_2, "field 'rl_contribution_mode_2' and method 'onClick'");
        target.rl_contribution_mode_2 = Utils.castView(view, R.id.rl_contribution_mode_2, "field 'rl_contribution_mode_2'", RelativeLayout.class);
        view_rl_contribution_mode_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_contribution_mode_2, "field 'rtv_contribution_mode_2' and method 'onClick'");
        target.rtv_contribution_mode_2 = Utils.castView(view, R.id.rtv_contribution_mode_2, "field 'rtv_contribution_mode_2'", RotateTextView.class);
        view_rtv_contribution_mode_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_contribution_mode_2 = Utils.findRequiredViewAsType(source, R.id.tv_contribution_mode_2, "field 'tv_contribution_mode_2'", TextView.class);
        // Mode 3 follows the same pattern as modes 1 and 2.
        view = Utils.findRequiredView(source, R.id.rl_contribution_mode_3, "field 'rl_contribution_mode_3' and method 'onClick'");
        target.rl_contribution_mode_3 = Utils.castView(view, R.id.rl_contribution_mode_3, "field 'rl_contribution_mode_3'", RelativeLayout.class);
        view_rl_contribution_mode_3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_contribution_mode_3, "field 'rtv_contribution_mode_3' and method 'onClick'");
        target.rtv_contribution_mode_3 = Utils.castView(view, R.id.rtv_contribution_mode_3, "field 'rtv_contribution_mode_3'", RotateTextView.class);
        view_rtv_contribution_mode_3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_contribution_mode_3 = Utils.findRequiredViewAsType(source, R.id.tv_contribution_mode_3, "field 'tv_contribution_mode_3'", TextView.class);
        // Mode 4 is the last option pair; its view_ fields are the final ones unbind clears.
        view = Utils.findRequiredView(source, R.id.rl_contribution_mode_4, "field 'rl_contribution_mode_4' and method 'onClick'");
        target.rl_contribution_mode_4 = Utils.castView(view, R.id.rl_contribution_mode_4, "field 'rl_contribution_mode_4'", RelativeLayout.class);
        view_rl_contribution_mode_4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_contribution_mode_4, "field 'rtv_contribution_mode_4' and method 'onClick'");
        target.rtv_contribution_mode_4 = Utils.castView(view, R.id.rtv_contribution_mode_4, "field 'rtv_contribution_mode_4'", RotateTextView.class);
        view_rtv_contribution_mode_4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_contribution_mode_4 = Utils.findRequiredViewAsType(source, R.id.tv_contribution_mode_4, "field 'tv_contribution_mode_4'", TextView.class);
        // The reset and commit TextViews forward to the same onClick as every row above. This
        // constructor attaches nothing else to them.
        view = Utils.findRequiredView(source, R.id.tv_pop_select_rest, "field 'tv_pop_select_rest' and method 'onClick'");
        target.tv_pop_select_rest = Utils.castView(view, R.id.tv_pop_select_rest, "field 'tv_pop_select_rest'", TextView.class);
        view_tv_pop_select_rest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_select_commit, "field 'tv_pop_select_commit' and method 'onClick'");
        target.tv_pop_select_commit = Utils.castView(view, R.id.tv_pop_select_commit, "field 'tv_pop_select_commit'", TextView.class);
        view_tv_pop_select_commit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last binding, field only. After this line every fragment field listed in unbind has been
        // assigned.
        target.ll_plant_all_city = Utils.findRequiredViewAsType(source, R.id.ll_plant_all_city, "field 'll_plant_all_city'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local, then the field is nulled before any other work. A
        // second unbind therefore throws at the guard instead of touching views again.
        PlantSearch4bDFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the views. Fragment code running
        // after unbind sees null here, in the same order the constructor assigned them.
        target.et_plant_name = null;
        target.et_sn_code = null;
        target.img_code_scan = null;
        target.rl_status_running = null;
        target.rtv_status_running = null;
        target.tv_running_status = null;
        target.rl_status_alarm = null;
        target.rtv_status_alarm = null;
        target.tv_running_alarm = null;
        target.rl_status_offline = null;
        target.rtv_status_offline = null;
        target.tv_running_offline = null;
        // The no-monitor fields are cleared under their fragment names, which differ from the ids
        // they were bound from.
        target.mRlStatusNoMonitor = null;
        target.mRtvStatusNoMonitor = null;
        target.mTvStatusNoMonitor = null;
        target.rl_select_grid = null;
        target.rtv_select_grid = null;
        target.tv_select_grid = null;
        target.rl_select_store = null;
        target.rtv_select_store = null;
        target.tv_select_store = null;
        // The capacity inputs had no listener, so only their fields are nulled; they do not appear
        // in the view_ section below.
        target.et_capacity_min = null;
        target.et_capacity_max = null;
        target.rl_ac_coupling = null;
        target.rtv_ac_coupling = null;
        target.tv_ac_coupling = null;
        target.tv_grid_type = null;
        target.layout_grid_type = null;
        target.rl_select_grid_type_1 = null;
        target.rtv_select_grid_type_1 = null;
        target.tv_select_grid_type_1 = null;
        target.rl_select_grid_type_2 = null;
        target.rtv_select_grid_type_2 = null;
        target.tv_select_grid_type_2 = null;
        target.rl_select_grid_type_3 = null;
        target.rtv_select_grid_type_3 = null;
        target.tv_select_grid_type_3 = null;
        // The contribution mode header and container are field-only and are cleared here alongside
        // their options.
        target.tv_contribution_mode = null;
        target.layout_contribution_mode = null;
        target.rl_contribution_mode_1 = null;
        target.rtv_contribution_mode_1 = null;
        target.tv_contribution_mode_1 = null;
        target.rl_contribution_mode_2 = null;
        target.rtv_contribution_mode_2 = null;
        target.tv_contribution_mode_2 = null;
        target.rl_contribution_mode_3 = null;
        target.rtv_contribution_mode_3 = null;
        target.tv_contribution_mode_3 = null;
        target.rl_contribution_mode_4 = null;
        target.rtv_contribution_mode_4 = null;
        target.tv_contribution_mode_4 = null;
        target.tv_pop_select_rest = null;
        target.tv_pop_select_commit = null;
        // Last fragment field. From here on only this binder's own view_ references remain.
        target.ll_plant_all_city = null;

        // Each listener is removed before its view_ reference is dropped. Nulling only the field
        // would leave the view holding a listener that still calls the fragment.
        view_img_code_scan.setOnClickListener(null);
        view_img_code_scan = null;
        view_rl_status_running.setOnClickListener(null);
        view_rl_status_running = null;
        view_rtv_status_running.setOnClickListener(null);
        view_rtv_status_running = null;
        view_rl_status_alarm.setOnClickListener(null);
        view_rl_status_alarm = null;
        view_rtv_status_alarm.setOnClickListener(null);
        view_rtv_status_alarm = null;
        view_rl_status_offline.setOnClickListener(null);
        view_rl_status_offline = null;
        view_rtv_status_offline.setOnClickListener(null);
        view_rtv_status_offline = null;
        // The no-monitor pair uses id-based view_ names, unlike the fragment fields cleared above.
        view_rl_status_no_monitor.setOnClickListener(null);
        view_rl_status_no_monitor = null;
        view_rtv_status_no_monitor.setOnClickListener(null);
        view_rtv_status_no_monitor = null;
        view_rl_select_grid.setOnClickListener(null);
        view_rl_select_grid = null;
        view_rtv_select_grid.setOnClickListener(null);
        view_rtv_select_grid = null;
        view_rl_select_store.setOnClickListener(null);
        view_rl_select_store = null;
        view_rtv_select_store.setOnClickListener(null);
        view_rtv_select_store = null;
        // The reset and commit buttons are cleared here, following the declared field order rather
        // than the constructor's order.
        view_tv_pop_select_rest.setOnClickListener(null);
        view_tv_pop_select_rest = null;
        view_tv_pop_select_commit.setOnClickListener(null);
        view_tv_pop_select_commit = null;
        // From here each rtv_ view is cleared before its rl_ partner, matching the field
        // declarations.
        view_rtv_ac_coupling.setOnClickListener(null);
        view_rtv_ac_coupling = null;
        view_rl_ac_coupling.setOnClickListener(null);
        view_rl_ac_coupling = null;
        view_rtv_select_grid_type_1.setOnClickListener(null);
        view_rtv_select_grid_type_1 = null;
        view_rl_select_grid_type_1.setOnClickListener(null);
        view_rl_select_grid_type_1 = null;
        view_rtv_select_grid_type_2.setOnClickListener(null);
        view_rtv_select_grid_type_2 = null;
        view_rl_select_grid_type_2.setOnClickListener(null);
        view_rl_select_grid_type_2 = null;
        view_rtv_select_grid_type_3.setOnClickListener(null);
        view_rtv_select_grid_type_3 = null;
        view_rl_select_grid_type_3.setOnClickListener(null);
        view_rl_select_grid_type_3 = null;
        // The contribution mode pairs are cleared in the same rtv_-then-rl_ order.
        view_rtv_contribution_mode_1.setOnClickListener(null);
        view_rtv_contribution_mode_1 = null;
        view_rl_contribution_mode_1.setOnClickListener(null);
        view_rl_contribution_mode_1 = null;
        view_rtv_contribution_mode_2.setOnClickListener(null);
        view_rtv_contribution_mode_2 = null;
        view_rl_contribution_mode_2.setOnClickListener(null);
        view_rl_contribution_mode_2 = null;
        view_rtv_contribution_mode_3.setOnClickListener(null);
        view_rtv_contribution_mode_3 = null;
        view_rl_contribution_mode_3.setOnClickListener(null);
        view_rl_contribution_mode_3 = null;
        view_rtv_contribution_mode_4.setOnClickListener(null);
        view_rtv_contribution_mode_4 = null;
        // Last listener removed. After return the binder holds no target and no views, and calling
        // unbind again throws.
        view_rl_contribution_mode_4.setOnClickListener(null);
        view_rl_contribution_mode_4 = null;
    }
}
