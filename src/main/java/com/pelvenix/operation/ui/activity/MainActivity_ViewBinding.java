/*
 * Binds MainActivity's drawer, navigation view, title bar, tab host and pager from a root view.
 * Only the first title icon gets a click listener, and that listener calls the activity's onClick.
 * unbind may run once. It nulls every bound field and detaches that one listener.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.pelvenix.operation.R;

/**
 * Binder for MainActivity: looks up the drawer, title bar, tab host and pager, and routes taps on
 * the first title icon to onClick. unbind reverses this.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private MainActivity target;

    /**
     * The only view given a listener, kept here so unbind can detach it after target.ivAction1 is
     * nulled.
     */
    private View boundIvAction1View;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the decor view as the search root, so setContentView must have run first or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; nothing is optional in this layout.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'",
                NavigationView.class);
        target.title_view = Utils.findRequiredView(source, R.id.title_view, "field 'title_view'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'tvRightMenu'", TextView.class);
        // The view is fetched once and used both for the field and for the listener, so the two
        // always refer to the same instance.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onClick'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        boundIvAction1View = view;
        // A debounced listener, so a burst of taps on the icon yields a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
        target.view_title_bar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'view_title_bar'",
                LinearLayout.class);
        // These three use framework ids (android.R.id.tabhost, tabcontent, tabs) rather than app
        // ids; the layout must declare exactly those ids.
        target.tabhost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabhost'",
                FragmentTabHost.class);
        target.tv_title_exit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tv_title_exit'",
                TextView.class);
        target.main_activity = Utils.findRequiredViewAsType(source, R.id.main_activity, "field 'main_activity'",
                RelativeLayout.class);
        target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'",
                FrameLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on a null
        // reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.drawer = null;
        target.navigationView = null;
        target.title_view = null;
        target.tvTitle = null;
        target.tvRightMenu = null;
        target.ivAction1 = null;
        target.ivAction2 = null;
        target.view_title_bar = null;
        target.tabhost = null;
        target.tv_title_exit = null;
        target.main_activity = null;
        target.tabcontent = null;
        target.tabs = null;
        target.viewPager = null;

        // Detached because the listener captures the activity, and the view would otherwise keep
        // it reachable.
        boundIvAction1View.setOnClickListener(null);
        boundIvAction1View = null;
    }
}
