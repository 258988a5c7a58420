/*
 * Connects NetGridConParamFragment to its layout: the constructor looks up each required view by
 * id, stores it in the fragment's field and attaches click listeners that call the fragment's
 * onBind handlers, and unbind undoes this. Views that only have a click handler, the auto-time
 * button and the two arrow icons, get no fragment field and are kept only here. Binding must
 * happen once the layout exists and before the fragment reads its fields, and unbind may run only
 * once.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Null after unbind, which marks the binding as cleared.
 */
public class NetGridConParamFragment_ViewBinding implements Unbinder {
    private NetGridConParamFragment target;

    /**
     * Each clickable view is kept so unbind can detach its listener, whether or not the fragment
     * has a field for it.
     */
    private View viewBntComplete;
    private View viewTvCountry;
    private View viewBntAutoTime;
    private View viewTvAction2;
    private View viewIvAction1;
    private View viewTvStandardCode;
    private View viewIvDownIcon;
    private View viewIvDownIcon2;

    /**
     * Runs on the UI thread with the inflated root as source. Example: if R.id.tv_country were
     * absent from the layout, findRequiredView would throw with the given description naming the
     * field and its handler, and the binding would stop there.
     */
    @UiThread
    public NetGridConParamFragment_ViewBinding(final NetGridConParamFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        viewIvAction1 = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // next main-thread message, so a quick double tap on back or save runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBind1Click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        viewTvAction2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBind2Click(view);
            }
        });
        // Title and time have no click handler, so they are found and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind5Click'");
        target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
        viewTvCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBind5Click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind7Click'");
        target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
        viewTvStandardCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBind7Click(view);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind4Click'");
        target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
        viewBntComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBind4Click(view);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Only a handler is bound here; the fragment has no field for this button.
        view = Utils.findRequiredView(source, R.id.bnt_auto_time, "method 'onBind3Click'");
        viewBntAutoTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBind3Click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down_icon, "method 'onBind6Click'");
        viewIvDownIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBind6Click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down_icon2, "method 'onBind8Click'");
        viewIvDownIcon2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBind8Click(view);
            }
        });
    }

    /**
     * Clears the target first, so a second call fails at once with the exception instead of
     * touching the views again. The fragment's fields are set to null so it no longer holds its
     * views, and each stored view loses its listener so no later click reaches the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        NetGridConParamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.tvAction2 = null;
        target.tvTitle = null;
        target.tvCountry = null;
        target.tvStandardCode = null;
        target.tvTime = null;
        target.bntComplete = null;
        target.swipeRefreshLayout = null;

        // Relies on the constructor having completed, as every stored view is used without a null
        // check.
        viewIvAction1.setOnClickListener(null);
        viewIvAction1 = null;
        viewTvAction2.setOnClickListener(null);
        viewTvAction2 = null;
        viewTvCountry.setOnClickListener(null);
        viewTvCountry = null;
        viewTvStandardCode.setOnClickListener(null);
        viewTvStandardCode = null;
        viewBntComplete.setOnClickListener(null);
        viewBntComplete = null;
        viewBntAutoTime.setOnClickListener(null);
        viewBntAutoTime = null;
        viewIvDownIcon.setOnClickListener(null);
        viewIvDownIcon = null;
        viewIvDownIcon2.setOnClickListener(null);
        viewIvDownIcon2 = null;
    }
}
