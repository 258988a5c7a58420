/*
 * Connects the parameter fragment to its inflated layout: the constructor looks up each required
 * view from the source view, stores it in the matching field on the target, and routes clicks on
 * five of those views to the fragment's onBind handlers. It also keeps its own reference to each
 * clickable view. unbind later uses those references to remove the listeners, and it clears every
 * field the constructor set. The binding must therefore be built after the layout exists, and
 * unbind may run only once.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiCharacteParamFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value is how unbind detects that it has
     * already run.
     */
    private WifiCharacteParamFragment target;

    /**
     * Views that got a click listener are kept here as well. unbind nulls the target's fields
     * first, and these references are then the only way left to reach the views and detach their
     * listeners.
     */
    private View ivAction1ClickView;
    private View tvAction2ClickView;
    private View tv32ClickView;
    private View ivFunmaskClickView;
    private View tv312ClickView;

    @UiThread
    public WifiCharacteParamFragment_ViewBinding(final WifiCharacteParamFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1ClickView = view;
        // DebouncingOnClickListener accepts a click, then ignores further clicks on any view that
        // uses it until the main thread has handled a posted re-enable. A quick double tap
        // therefore calls onBind1Click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind1Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        tvAction2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind2Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3_2, "field 'tv32' and method 'onBind3Click'");
        target.tv32 = Utils.castView(view, R.id.tv_3_2, "field 'tv32'", TextView.class);
        tv32ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind3Click(p0);
            }
        });

        // Handler numbers do not follow layout order. iv_funmask goes to onBind5Click, and
        // tv_3_12, bound further down, goes to onBind4Click, so match handlers by id when editing.
        view = Utils.findRequiredView(source, R.id.iv_funmask, "field 'ivFunmask' and method 'onBind5Click'");
        target.ivFunmask = Utils.castView(view, R.id.iv_funmask, "field 'ivFunmask'", ImageView.class);
        ivFunmaskClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind5Click(p0);
            }
        });


        // The edit and text pairs from et_3_3/tv_3_3 through et_3_11/tv_3_11 are bound as fields
        // only. They get no click handling, so the listener teardown in unbind has no entries for
        // them.
        target.et33 = Utils.findRequiredViewAsType(source,R.id.et_3_3, "field 'et33'", EditText.class);
        target.tv33 = Utils.findRequiredViewAsType(source,R.id.tv_3_3, "field 'tv33'", TextView.class);
        target.et34 = Utils.findRequiredViewAsType(source,R.id.et_3_4, "field 'et34'", EditText.class);
        target.tv34 = Utils.findRequiredViewAsType(source,R.id.tv_3_4, "field 'tv34'", TextView.class);
        target.et35 = Utils.findRequiredViewAsType(source,R.id.et_3_5, "field 'et35'", EditText.class);
        target.tv35 = Utils.findRequiredViewAsType(source,R.id.tv_3_5, "field 'tv35'", TextView.class);
        target.et36 = Utils.findRequiredViewAsType(source,R.id.et_3_6, "field 'et36'", EditText.class);
        target.tv36 = Utils.findRequiredViewAsType(source,R.id.tv_3_6, "field 'tv36'", TextView.class);
        target.et37 = Utils.findRequiredViewAsType(source,R.id.et_3_7, "field 'et37'", EditText.class);
        target.tv37 = Utils.findRequiredViewAsType(source,R.id.tv_3_7, "field 'tv37'", TextView.class);
        target.et38 = Utils.findRequiredViewAsType(source,R.id.et_3_8, "field 'et38'", EditText.class);
        target.tv38 = Utils.findRequiredViewAsType(source,R.id.tv_3_8, "field 'tv38'", TextView.class);
        target.et39 = Utils.findRequiredViewAsType(source,R.id.et_3_9, "field 'et39'", EditText.class);
        target.tv39 = Utils.findRequiredViewAsType(source,R.id.tv_3_9, "field 'tv39'", TextView.class);
        target.et310 = Utils.findRequiredViewAsType(source,R.id.et_3_10, "field 'et310'", EditText.class);
        target.tv310 = Utils.findRequiredViewAsType(source,R.id.tv_3_10, "field 'tv310'", TextView.class);
        target.et311 = Utils.findRequiredViewAsType(source,R.id.et_3_11, "field 'et311'", EditText.class);
        target.tv311 = Utils.findRequiredViewAsType(source,R.id.tv_3_11, "field 'tv311'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_3_12, "field 'tv312' and method 'onBind4Click'");
        target.tv312 = Utils.castView(view, R.id.tv_3_12, "field 'tv312'", TextView.class);
        tv312ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind4Click(p0);
            }
        });


        // These last three views are also bound as plain fields without listeners.
        target.ll_pv_mode = Utils.findRequiredViewAsType(source,R.id.ll_pv_mode, "field 'll_pv_mode'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tvTitle'", TextView.class);




    }

    @Override
    @CallSuper
    public void unbind() {
        WifiCharacteParamFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException, so each
        // binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.tvAction2 = null;
        target.tv32 = null;
        target.ivFunmask = null;
        target.et33 = null;
        target.tv33 = null;
        target.et34 = null;
        target.tv34 = null;
        target.et35 = null;
        target.tv35 = null;
        target.et36 = null;
        target.tv36 = null;
        target.et37 = null;
        target.tv37 = null;
        target.et38 = null;
        target.tv38 = null;
        target.et39 = null;
        target.tv39 = null;
        target.et310 = null;
        target.tv310 = null;
        target.et311 = null;
        target.tv311 = null;
        target.tv312 = null;
        target.ll_pv_mode = null;
        target.swipeRefreshLayout = null;
        target.tvTitle = null;

        // The listeners are removed after the fields are cleared, through the stored views.
        // Without this step each view would keep a listener that still refers to the fragment.
        ivAction1ClickView.setOnClickListener(null);
        ivAction1ClickView = null;
        tvAction2ClickView.setOnClickListener(null);
        tvAction2ClickView = null;
        tv32ClickView.setOnClickListener(null);
        tv32ClickView = null;
        ivFunmaskClickView.setOnClickListener(null);
        ivFunmaskClickView = null;
        tv312ClickView.setOnClickListener(null);
        tv312ClickView = null;

    }
}
