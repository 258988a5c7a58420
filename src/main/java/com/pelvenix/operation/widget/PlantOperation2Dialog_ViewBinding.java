/*
 * Connects PlantOperation2Dialog's views to its fields and routes taps on seven views to its
 * onClick method. The constructor looks up every id inside the popup's content view and casts the
 * clickable ones to their declared types. Plain View fields such as view_0 and the ll_operation
 * rows are fetched without any cast. tv_load_monitoring has no field and only gets a listener.
 * unbind clears every field, then removes each listener through the private view references.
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

public class PlantOperation2Dialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. It is cleared on unbind so that a repeated unbind throws.
     */
    private PlantOperation2Dialog target;

    /**
     * One reference per click source, seven in all, kept so unbind can detach each listener even
     * for tv_load_monitoring, which has no target field.
     */
    private View tvCreateOrderView;
    private View rbCollectView;
    private View rbDeleteView;
    private View rbUpdateView;
    private View llShareUserListView;
    private View llLoadMonitoringView;
    private View tvLoadMonitoringView;

    /**
     * Any id missing from source, or bound with the wrong class, makes the lookups throw. A layout
     * that lacks even one of these views cannot be bound.
     */
    public PlantOperation2Dialog_ViewBinding(final PlantOperation2Dialog target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_create_order, "field 'tv_create_order' and method 'onClick'");
        target.tv_create_order = Utils.castView(view, R.id.tv_create_order, "field 'tv_create_order'", TextView.class);
        tvCreateOrderView = view;
        // Every listener forwards the tapped view to onClick, which switches on its id. The
        // debouncing suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_collect, "field 'rbcollect' and method 'onClick'");
        target.rbcollect = Utils.castView(view, R.id.rb_collect, "field 'rbcollect'", TextView.class);
        rbCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_delete, "field 'rbDelete' and method 'onClick'");
        target.rbDelete = Utils.castView(view, R.id.rb_delete, "field 'rbDelete'", TextView.class);
        rbDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_update, "field 'rbUpdate' and method 'onClick'");
        target.rbUpdate = Utils.castView(view, R.id.rb_update, "field 'rbUpdate'", TextView.class);
        rbUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
        target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
        // These views are bound as plain View, so no type check applies. They are only used for
        // visibility changes.
        target.view_0 = Utils.findRequiredView(source, R.id.view_0, "field 'view_0'");
        target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
        target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
        target.ll_operation_collect = Utils.findRequiredView(source, R.id.ll_operation_collect, "field 'll_operation_collect'");
        target.ll_operation_edit = Utils.findRequiredView(source, R.id.ll_operation_edit, "field 'll_operation_edit'");
        target.ll_operation_delete = Utils.findRequiredView(source, R.id.ll_operation_delete, "field 'll_operation_delete'");
        target.ll_create_order = Utils.findRequiredView(source, R.id.ll_create_order, "field 'll_create_order'");
        view = Utils.findRequiredView(source, R.id.ll_share_user_list, "field 'llShareUserList' and method 'onClick'");
        target.llShareUserList = Utils.castView(view, R.id.ll_share_user_list, "field 'llShareUserList'", LinearLayout.class);
        llShareUserListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
        target.viewShareList = Utils.findRequiredView(source, R.id.view_share_list, "field 'viewShareList'");
        view = Utils.findRequiredView(source, R.id.ll_load_monitoring, "field 'llLoadMonitoring' and method 'onClick'");
        target.llLoadMonitoring = Utils.castView(view, R.id.ll_load_monitoring, "field 'llLoadMonitoring'", LinearLayout.class);
        llLoadMonitoringView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
        // This view is looked up only to attach a listener. The target has no field for it, so
        // unbind never nulls one.
        view = Utils.findRequiredView(source, R.id.tv_load_monitoring, "method 'onClick'");
        tvLoadMonitoringView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlantOperation2Dialog target = this.target;
        // The binding cannot be reused: a second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_create_order = null;
        target.rbcollect = null;
        target.rbDelete = null;
        target.rbUpdate = null;
        target.img_collect = null;
        target.view_0 = null;
        target.view_1 = null;
        target.view_2 = null;
        target.ll_operation_collect = null;
        target.ll_operation_edit = null;
        target.ll_operation_delete = null;
        target.ll_create_order = null;
        target.llShareUserList = null;
        target.viewShareList = null;
        target.llLoadMonitoring = null;

        // Removing the listeners drops the reference that each anonymous listener holds to the
        // popup, which keeps the popup from being retained by its views after unbind.
        tvCreateOrderView.setOnClickListener(null);
        tvCreateOrderView = null;
        rbCollectView.setOnClickListener(null);
        rbCollectView = null;
        rbDeleteView.setOnClickListener(null);
        rbDeleteView = null;
        rbUpdateView.setOnClickListener(null);
        rbUpdateView = null;
        llShareUserListView.setOnClickListener(null);
        llShareUserListView = null;
        llLoadMonitoringView.setOnClickListener(null);
        llLoadMonitoringView = null;
        tvLoadMonitoringView.setOnClickListener(null);
        tvLoadMonitoringView = null;
    }
}
