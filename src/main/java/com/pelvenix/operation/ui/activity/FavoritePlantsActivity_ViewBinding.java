/*
 * Fills FavoritePlantsActivity's view fields from a view tree, and clears them again in unbind.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

/**
 * Binder for FavoritePlantsActivity: looks up its bound views by id and routes its click ids to the
 * annotated methods. unbind reverses this.
 */
public class FavoritePlantsActivity_ViewBinding implements Unbinder {
    private FavoritePlantsActivity target;

    public FavoritePlantsActivity_ViewBinding(FavoritePlantsActivity target) {
        // Without a source view, the lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public FavoritePlantsActivity_ViewBinding(final FavoritePlantsActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup is required: a missing id or a view of the wrong type stops binding with an
        // exception that names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.img_no_alarm = Utils.findRequiredViewAsType(source, R.id.img_no_alarm, "field 'img_no_alarm'", ImageView.class);
        target.tv_alarm_nodata = Utils.findRequiredViewAsType(source, R.id.tv_alarm_nodata, "field 'tv_alarm_nodata'", TextView.class);
        target.iv_action_1 = Utils.findRequiredViewAsType(source, R.id.iv_action_1, "field 'iv_action_1'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // view_no_data is looked up as a plain View with no type check.
        target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoritePlantsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, which makes unbind one-shot.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.img_no_alarm = null;
        target.tv_alarm_nodata = null;
        target.iv_action_1 = null;
        target.tv_title = null;
        target.view_no_data = null;
    }
}
