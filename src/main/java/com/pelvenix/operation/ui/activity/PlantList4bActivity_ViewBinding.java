/*
 * Binds the views of PlantList4bActivity's layout into the activity's fields and sends clicks on
 * eight views to its onClick. The constructor looks up each id under a root view and stores the
 * result on the target. For clickable views it keeps its own reference and attaches a debouncing
 * listener. unbind clears the target's fields, detaches those listeners and drops the references,
 * so it must run at most once per binding.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binder for PlantList4bActivity: looks up its bound views by id and routes its click ids to the
 * annotated methods. unbind reverses this.
 */
public class PlantList4bActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind; unbind treats a null here as a second
     * call.
     */
    private PlantList4bActivity target;
    /**
     * These eight references exist only so unbind can detach each click listener; the fields on
     * the target cannot be used for that because they are cleared first, and ll_share has no field
     * at all.
     */
    private View viewR_id_iv_back;
    private View viewR_id_tv_plant_select;
    private View viewR_id_iv_action_1;
    private View viewR_id_iv_action_2;
    private View viewR_id_iv_search;
    private View viewR_id_tv_plant_effice;
    private View viewR_id_img_plant_effice;
    private View viewR_id_ll_share;

    /**
     * Searches the window's decor view, so the activity's content view must be set before this
     * runs or every required lookup fails.
     */
    public PlantList4bActivity_ViewBinding(PlantList4bActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlantList4bActivity_ViewBinding(final PlantList4bActivity target, View source) {
        this.target = target;
        View view;
        // A missing id or a view of another class throws IllegalStateException naming the field;
        // fields assigned and listeners attached before the failing lookup stay in place.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tv_nodata_message = Utils.findRequiredViewAsType(source, R.id.tv_nodata_message, "field 'tv_nodata_message'", TextView.class);
        target.view_plantlist_title = Utils.findRequiredView(source, R.id.view_plantlist_title, "field 'view_plantlist_title'");
        target.view_select_header = Utils.findRequiredView(source, R.id.view_select_header, "field 'view_select_header'");
        target.search_header = Utils.findRequiredView(source, R.id.search_header, "field 'search_header'");
        // Found once as a plain View, then cast for the field and reused for the listener, so the
        // field and the click source are the same view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewR_id_iv_back = view;
        // Every listener here calls the same target.onClick, so the activity must tell the eight
        // sources apart by the clicked view's id; the debouncing base drops further clicks until
        // the main thread has finished with the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view that was clicked, here iv_back.
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_plant_select, "field 'tv_plant_select' and method 'onClick'");
        target.tv_plant_select = Utils.castView(view, R.id.tv_plant_select, "field 'tv_plant_select'", TextView.class);
        viewR_id_tv_plant_select = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'iv_action_1' and method 'onClick'");
        target.iv_action_1 = Utils.castView(view, R.id.iv_action_1, "field 'iv_action_1'", ImageView.class);
        viewR_id_iv_action_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'iv_action_2' and method 'onClick'");
        target.iv_action_2 = Utils.castView(view, R.id.iv_action_2, "field 'iv_action_2'", ImageView.class);
        viewR_id_iv_action_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
        viewR_id_iv_search = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_share_select = Utils.findRequiredViewAsType(source, R.id.iv_share_select, "field 'iv_share_select'", ImageView.class);
        target.tv_share_select = Utils.findRequiredViewAsType(source, R.id.tv_share_select, "field 'tv_share_select'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_plant_effice, "field 'tv_plant_effice' and method 'onClick'");
        target.tv_plant_effice = Utils.castView(view, R.id.tv_plant_effice, "field 'tv_plant_effice'", TextView.class);
        viewR_id_tv_plant_effice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_plant_effice, "field 'img_plant_effice' and method 'onClick'");
        target.img_plant_effice = Utils.castView(view, R.id.img_plant_effice, "field 'img_plant_effice'", ImageView.class);
        viewR_id_img_plant_effice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast, so any view class under this id is accepted.
        target.view_basic_line = Utils.findRequiredView(source, R.id.view_basic_line, "field 'view_basic_line'");
        // Only the click is bound for ll_share; the message names just the method, and the
        // activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        viewR_id_ll_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared before the target's fields are reset.
        PlantList4bActivity target = this.target;
        if (target == null) {
            // A second unbind, or one after a failed constructor that never set target, ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that if a later step throws, the binding is still marked as unbound.
        this.target = null;

        // Resetting the fields lets the activity drop its references to the views it no longer
        // shows.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.tv_nodata_message = null;
        target.view_plantlist_title = null;
        target.view_select_header = null;
        target.search_header = null;
        target.iv_back = null;
        target.tv_title = null;
        target.tv_plant_select = null;
        target.iv_action_1 = null;
        target.iv_action_2 = null;
        target.et_search = null;
        target.iv_search = null;
        target.iv_share_select = null;
        target.tv_share_select = null;
        target.tv_plant_effice = null;
        target.img_plant_effice = null;
        target.view_basic_line = null;

        // Removing the listener breaks the view's reference to an anonymous class that holds the
        // activity.
        viewR_id_iv_back.setOnClickListener(null);
        viewR_id_iv_back = null;

        viewR_id_tv_plant_select.setOnClickListener(null);
        viewR_id_tv_plant_select = null;

        viewR_id_iv_action_1.setOnClickListener(null);
        viewR_id_iv_action_1 = null;

        viewR_id_iv_action_2.setOnClickListener(null);
        viewR_id_iv_action_2 = null;

        viewR_id_iv_search.setOnClickListener(null);
        viewR_id_iv_search = null;

        viewR_id_tv_plant_effice.setOnClickListener(null);
        viewR_id_tv_plant_effice = null;

        viewR_id_img_plant_effice.setOnClickListener(null);
        viewR_id_img_plant_effice = null;

        viewR_id_ll_share.setOnClickListener(null);
        viewR_id_ll_share = null;
    }
}
