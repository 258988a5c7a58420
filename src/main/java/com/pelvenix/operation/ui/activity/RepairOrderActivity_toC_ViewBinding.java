/*
 * Connects a RepairOrderActivity_toC to its layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it in the target's field, and gives seven of the views a
 * click listener that forwards to target.OnClick. The clickable views are also kept in this
 * binder's own fields so that unbind can remove their listeners later. A binder can be unbound
 * once: unbind clears the target's fields and listeners and throws on a second call.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvenix.operation.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pelvenix.operation.widget.OpOrderTextView;

/**
 * Binder for RepairOrderActivity_toC: looks up its bound views by id and routes its click ids to the
 * annotated methods. unbind reverses this.
 */
public class RepairOrderActivity_toC_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a second call.
     */
    private RepairOrderActivity_toC target;
    /**
     * Clickable views, kept only so unbind can clear their listeners.
     */
    private View view_iv_action_1;
    private View view_tv_action_2;
    private View view_tv_wait_create;
    private View view_tv_wait_receive;
    private View view_tv_wait_comfirm;
    private View view_tv_wait_repair;
    private View view_tv_wait_acceptance;

    /**
     * Binding to an Activity searches its whole window, the decor view, for the ids.
     */
    public RepairOrderActivity_toC_ViewBinding(RepairOrderActivity_toC target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairOrderActivity_toC_ViewBinding(final RepairOrderActivity_toC target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException if source lacks the id, and castView
        // throws if the view is not an ImageView. A layout that no longer matches therefore fails
        // here, at bind time.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'iv_action_1'");
        target.iv_action_1 = Utils.castView(view, R.id.iv_action_1, "field 'iv_action_1'", ImageView.class);
        view_iv_action_1 = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable
        // step posted by the first one, so a rapid double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same OnClick, which has to tell them apart
                // by the view's id.
                target.OnClick(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step; it is used for views that get no
        // listener.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tv_action_2'");
        target.tv_action_2 = Utils.castView(view, R.id.tv_action_2, "field 'tv_action_2'", TextView.class);
        view_tv_action_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The five step views are clickable, while their indicators further down are only looked
        // up.
        view = Utils.findRequiredView(source, R.id.tv_wait_create, "field 'tv_wait_create'");
        target.tv_wait_create = Utils.castView(view, R.id.tv_wait_create, "field 'tv_wait_create'", OpOrderTextView.class);
        view_tv_wait_create = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_receive, "field 'tv_wait_receive'");
        target.tv_wait_receive = Utils.castView(view, R.id.tv_wait_receive, "field 'tv_wait_receive'", OpOrderTextView.class);
        view_tv_wait_receive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_comfirm, "field 'tv_wait_comfirm'");
        target.tv_wait_comfirm = Utils.castView(view, R.id.tv_wait_comfirm, "field 'tv_wait_comfirm'", OpOrderTextView.class);
        view_tv_wait_comfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_repair, "field 'tv_wait_repair'");
        target.tv_wait_repair = Utils.castView(view, R.id.tv_wait_repair, "field 'tv_wait_repair'", OpOrderTextView.class);
        view_tv_wait_repair = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_acceptance, "field 'tv_wait_acceptance'");
        target.tv_wait_acceptance = Utils.castView(view, R.id.tv_wait_acceptance, "field 'tv_wait_acceptance'", OpOrderTextView.class);
        view_tv_wait_acceptance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_create_indicator = Utils.findRequiredViewAsType(source, R.id.tv_create_indicator, "field 'tv_create_indicator'", TextView.class);
        target.tv_receive_indicator = Utils.findRequiredViewAsType(source, R.id.tv_receive_indicator, "field 'tv_receive_indicator'", TextView.class);
        target.tv_comfirm_indicator = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_indicator, "field 'tv_comfirm_indicator'", TextView.class);
        target.tv_repair_indicator = Utils.findRequiredViewAsType(source, R.id.tv_repair_indicator, "field 'tv_repair_indicator'", TextView.class);
        target.tv_acceptance_indicator = Utils.findRequiredViewAsType(source, R.id.tv_acceptance_indicator, "field 'tv_acceptance_indicator'", TextView.class);
        // The refresh layout, lists and fragment containers are only looked up here; filling them
        // is left to the target.
        target.swipeRefreshLayout_repair = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_repair, "field 'swipeRefreshLayout_repair'", SwipeRefreshLayout.class);
        target.recyclerView_create = Utils.findRequiredViewAsType(source, R.id.recyclerView_create, "field 'recyclerView_create'", RecyclerView.class);
        target.fragment_tobe_receivd = Utils.findRequiredViewAsType(source, R.id.fragment_tobe_receivd, "field 'fragment_tobe_receivd'", FrameLayout.class);
        target.recyclerView_comfirm = Utils.findRequiredViewAsType(source, R.id.recyclerView_comfirm, "field 'recyclerView_comfirm'", RecyclerView.class);
        target.fragment_tobe_repair = Utils.findRequiredViewAsType(source, R.id.fragment_tobe_repair, "field 'fragment_tobe_repair'", FrameLayout.class);
        target.recyclerView_acceptance = Utils.findRequiredViewAsType(source, R.id.recyclerView_acceptance, "field 'recyclerView_acceptance'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RepairOrderActivity_toC target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the check above catches any later call.
        this.target = null;
        // Clearing the target's fields drops its references to the views of the old layout.
        target.iv_action_1 = null;
        target.tv_title = null;
        target.tv_action_2 = null;
        target.tv_wait_create = null;
        target.tv_wait_receive = null;
        target.tv_wait_comfirm = null;
        target.tv_wait_repair = null;
        target.tv_wait_acceptance = null;
        target.tv_create_indicator = null;
        target.tv_receive_indicator = null;
        target.tv_comfirm_indicator = null;
        target.tv_repair_indicator = null;
        target.tv_acceptance_indicator = null;
        target.swipeRefreshLayout_repair = null;
        target.recyclerView_create = null;
        target.fragment_tobe_receivd = null;
        target.recyclerView_comfirm = null;
        target.fragment_tobe_repair = null;
        target.recyclerView_acceptance = null;
        // Removing the listeners stops the views from holding the target through the anonymous
        // click callbacks, which capture it.
        view_iv_action_1.setOnClickListener(null);
        view_iv_action_1 = null;
        view_tv_action_2.setOnClickListener(null);
        view_tv_action_2 = null;
        view_tv_wait_create.setOnClickListener(null);
        view_tv_wait_create = null;
        view_tv_wait_receive.setOnClickListener(null);
        view_tv_wait_receive = null;
        view_tv_wait_comfirm.setOnClickListener(null);
        view_tv_wait_comfirm = null;
        view_tv_wait_repair.setOnClickListener(null);
        view_tv_wait_repair = null;
        view_tv_wait_acceptance.setOnClickListener(null);
        view_tv_wait_acceptance = null;
    }
}
