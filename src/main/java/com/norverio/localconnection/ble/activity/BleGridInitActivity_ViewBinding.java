/*
 * Connects a BleGridInitActivity to its inflated layout. The constructor looks up each required
 * view by resource id, stores it in the matching activity field, and attaches debounced click
 * listeners that forward to the activity's numbered onBindNClick handlers. Clickable views are
 * also kept in this object's own fields so that unbind can later detach their listeners. Binding
 * has to happen after the layout is set, and unbind works only once; after it the activity's view
 * fields are null.
 */
package com.norverio.localconnection.ble.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleGridInitActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is how a second unbind call is detected.
     */
    private BleGridInitActivity target;

    /**
     * Each clickable view is held only so unbind can remove its listener; views that merely fill
     * an activity field need no reference here.
     */
    private View ivAction1View;
    private View tvCountryView;
    private View ivDownIconView;
    private View tvStandardCodeView;
    private View ivDownIcon2View;
    private View bntAutoTimeView;
    private View bntCompleteView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    public BleGridInitActivity_ViewBinding(BleGridInitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BleGridInitActivity_ViewBinding(final BleGridInitActivity target, View source) {
        this.target = target;

        View view;
        // Throws an IllegalStateException naming the field and method when the id is absent from
        // source, so a layout missing any of these views fails at bind time rather than with a
        // later null dereference.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1View = view;
        // Debounced so a rapid repeat tap is dropped; the handler receives the view that was
        // clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBind1Click(clickedView);
            }
        });
        // Finds and casts in one step; a view of the wrong type fails with the field name in the
        // message.
        target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        // Handler numbers don't follow layout order: this view calls onBind7Click, while the two
        // icons call onBind4Click and onBind6Click.
        view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind7Click'");
        target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
        tvCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBind7Click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down_icon, "field 'ivDownIcon' and method 'onBind4Click'");
        target.ivDownIcon = Utils.castView(view, R.id.iv_down_icon, "field 'ivDownIcon'", ImageView.class);
        ivDownIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBind4Click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind5Click'");
        target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
        tvStandardCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBind5Click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down_icon2, "field 'ivDownIcon2' and method 'onBind6Click'");
        target.ivDownIcon2 = Utils.castView(view, R.id.iv_down_icon2, "field 'ivDownIcon2'", ImageView.class);
        ivDownIcon2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBind6Click(clickedView);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bnt_auto_time, "field 'bntAutoTime' and method 'onBind2Click'");
        target.bntAutoTime = Utils.castView(view, R.id.bnt_auto_time, "field 'bntAutoTime'", Button.class);
        bntAutoTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBind2Click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind3Click'");
        target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
        bntCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBind3Click(clickedView);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BleGridInitActivity target = this.target;
        // A second call throws instead of repeating the work, because the listener view fields
        // below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the cleanup below, so even if a later step fails this binding is still
        // marked as used.
        this.target = null;

        // Nulling the activity's fields drops its references to the view hierarchy; activity code
        // that touches them after unbind sees null.
        target.ivAction1 = null;
        target.tvAction2 = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvCountry = null;
        target.ivDownIcon = null;
        target.tvStandardCode = null;
        target.ivDownIcon2 = null;
        target.tvTime = null;
        target.bntAutoTime = null;
        target.bntComplete = null;
        target.swipeRefreshLayout = null;
        target.layoutParent = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, which captures target.
        ivAction1View.setOnClickListener(null);
        ivAction1View = null;
        tvCountryView.setOnClickListener(null);
        tvCountryView = null;
        ivDownIconView.setOnClickListener(null);
        ivDownIconView = null;
        tvStandardCodeView.setOnClickListener(null);
        tvStandardCodeView = null;
        ivDownIcon2View.setOnClickListener(null);
        ivDownIcon2View = null;
        bntAutoTimeView.setOnClickListener(null);
        bntAutoTimeView = null;
        bntCompleteView.setOnClickListener(null);
        bntCompleteView = null;
    }
}
