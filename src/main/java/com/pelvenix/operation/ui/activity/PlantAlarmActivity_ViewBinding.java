/*
 * Wires PlantAlarmActivity's view fields to its layout and routes taps on four title bar views to
 * its onClick. The constructor finds each required view by id in the source view and casts it into
 * the target's field. For the clickable views, it also keeps the view so that unbind can detach
 * the listener later. unbind clears every field and listener and may run only once; a second call
 * throws.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.TabLayoutCustom;

/**
 * Binder for PlantAlarmActivity: looks up its bound views by id and routes its click ids to the
 * annotated methods. unbind reverses this.
 */
public class PlantAlarmActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private PlantAlarmActivity target;
    /**
     * References to the clickable views, kept so that unbind can remove their listeners after the
     * target's fields have been cleared.
     */
    private View viewR_id_iv_action_1;
    private View viewR_id_iv_action_2;
    private View viewR_id_iv_action_search;
    private View viewR_id_tv_title;

    /**
     * Binds against the window's decor view, so any view in the activity's layout can be found.
     */
    public PlantAlarmActivity_ViewBinding(PlantAlarmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlantAlarmActivity_ViewBinding(final PlantAlarmActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is not found, and names the field and method in its
        // message; castView throws when the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'iv_action_1' and method 'onClick'");
        target.iv_action_1 = Utils.castView(view, R.id.iv_action_1, "field 'iv_action_1'", ImageView.class);
        viewR_id_iv_action_1 = view;
        // DebouncingOnClickListener ignores a repeated tap until the first one has been handled;
        // the target's single onClick receives the tapped view.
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
        view = Utils.findRequiredView(source, R.id.iv_action_search, "field 'iv_action_search' and method 'onClick'");
        target.iv_action_search = Utils.castView(view, R.id.iv_action_search, "field 'iv_action_search'", ImageView.class);
        viewR_id_iv_action_search = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title text is clickable too and goes to the same onClick as the three icons.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
        target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewR_id_tv_title = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These five views get no listener, so unbind only clears their fields.
        target.view_alarm_title_bar = Utils.findRequiredViewAsType(source, R.id.view_alarm_title_bar, "field 'view_alarm_title_bar'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tbl_alarm_header = Utils.findRequiredViewAsType(source, R.id.tbl_alarm_header, "field 'tbl_alarm_header'", TabLayoutCustom.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target into a local and nulling the field first makes a second unbind throw
        // instead of working on fields that were already cleared.
        PlantAlarmActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_action_1 = null;
        target.iv_action_2 = null;
        target.iv_action_search = null;
        target.tv_title = null;
        target.view_alarm_title_bar = null;
        target.scrollView = null;
        target.swipeRefreshLayout = null;
        target.tbl_alarm_header = null;
        target.view_pager = null;

        // Detaching the listeners drops the anonymous listeners, which capture the activity, so
        // the views stop holding a reference to it.
        viewR_id_iv_action_1.setOnClickListener(null);
        viewR_id_iv_action_1 = null;

        viewR_id_iv_action_2.setOnClickListener(null);
        viewR_id_iv_action_2 = null;

        viewR_id_iv_action_search.setOnClickListener(null);
        viewR_id_iv_action_search = null;

        viewR_id_tv_title.setOnClickListener(null);
        viewR_id_tv_title = null;
    }
}
