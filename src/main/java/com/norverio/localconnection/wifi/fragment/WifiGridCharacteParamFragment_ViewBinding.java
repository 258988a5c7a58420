/*
 * Wires the views of WifiGridCharacteParamFragment's layout into that fragment's fields, sends
 * clicks on five of them to its handler methods, and undoes all of it on unbind. The constructor
 * looks each view up by id inside the source view, casts it, and stores it on the target. For each
 * clickable view it also attaches a debounced listener and keeps the view in a private field.
 * unbind must run once after the constructor: it clears the target's fields, detaches those
 * listeners and drops its own references, and a second call throws.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiGridCharacteParamFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; unbind sets it to null and uses that null to
     * detect a repeated call.
     */
    private WifiGridCharacteParamFragment target;

    /**
     * Clickable views are also kept here, not only on the target, because unbind clears the
     * target's fields first and still needs these views to remove their listeners.
     */
    private View ivAction1View;
    private View tvAction2View;
    private View tv32View;
    private View ivFunmaskView;
    private View tv312View;

    public WifiGridCharacteParamFragment_ViewBinding(final WifiGridCharacteParamFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description if the id is not found
        // inside the source view, so a layout without this view cannot be bound.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        // castView checks that the found view is an ImageView and reports the field description if
        // it is not.
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1View = view;
        // The debounced listener drops a click that arrives right after another debounced click
        // was handled, and otherwise passes the clicked view to the target's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind1Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        tvAction2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind2Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3_2, "field 'tv32' and method 'onBind3Click'");
        target.tv32 = Utils.castView(view, R.id.tv_3_2, "field 'tv32'", TextView.class);
        tv32View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind3Click(v);
            }
        });
        // This view's handler is onBind5Click, while tv312 further down maps to onBind4Click, so
        // the handler numbers do not follow the order of binding.
        view = Utils.findRequiredView(source, R.id.iv_funmask, "field 'ivFunmask' and method 'onBind5Click'");
        target.ivFunmask = Utils.castView(view, R.id.iv_funmask, "field 'ivFunmask'", ImageView.class);
        ivFunmaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind5Click(v);
            }
        });
        // Views with no click handler are found and cast in one call and are not kept locally,
        // since unbind has no listener to remove from them.
        target.et33 = Utils.findRequiredViewAsType(source, R.id.et_3_3, "field 'et33'", EditText.class);
        target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv_3_3, "field 'tv33'", TextView.class);
        target.et34 = Utils.findRequiredViewAsType(source, R.id.et_3_4, "field 'et34'", EditText.class);
        target.tv34 = Utils.findRequiredViewAsType(source, R.id.tv_3_4, "field 'tv34'", TextView.class);
        target.et35 = Utils.findRequiredViewAsType(source, R.id.et_3_5, "field 'et35'", EditText.class);
        target.tv35 = Utils.findRequiredViewAsType(source, R.id.tv_3_5, "field 'tv35'", TextView.class);
        target.et36 = Utils.findRequiredViewAsType(source, R.id.et_3_6, "field 'et36'", EditText.class);
        target.tv36 = Utils.findRequiredViewAsType(source, R.id.tv_3_6, "field 'tv36'", TextView.class);
        target.et37 = Utils.findRequiredViewAsType(source, R.id.et_3_7, "field 'et37'", EditText.class);
        target.tv37 = Utils.findRequiredViewAsType(source, R.id.tv_3_7, "field 'tv37'", TextView.class);
        target.et38 = Utils.findRequiredViewAsType(source, R.id.et_3_8, "field 'et38'", EditText.class);
        target.tv38 = Utils.findRequiredViewAsType(source, R.id.tv_3_8, "field 'tv38'", TextView.class);
        target.et39 = Utils.findRequiredViewAsType(source, R.id.et_3_9, "field 'et39'", EditText.class);
        target.tv39 = Utils.findRequiredViewAsType(source, R.id.tv_3_9, "field 'tv39'", TextView.class);
        target.et310 = Utils.findRequiredViewAsType(source, R.id.et_3_10, "field 'et310'", EditText.class);
        target.tv310 = Utils.findRequiredViewAsType(source, R.id.tv_3_10, "field 'tv310'", TextView.class);
        target.et311 = Utils.findRequiredViewAsType(source, R.id.et_3_11, "field 'et311'", EditText.class);
        target.tv311 = Utils.findRequiredViewAsType(source, R.id.tv_3_11, "field 'tv311'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_3_12, "field 'tv312' and method 'onBind4Click'");
        target.tv312 = Utils.castView(view, R.id.tv_3_12, "field 'tv312'", TextView.class);
        tv312View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind4Click(v);
            }
        });
        target.ll_pv_mode = Utils.findRequiredViewAsType(source, R.id.ll_pv_mode, "field 'll_pv_mode'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy is taken before the field is cleared, so the rest of unbind can still
        // reach the fragment after this binder has let go of it.
        WifiGridCharacteParamFragment target = this.target;
        // Once the first unbind has nulled target, any further call throws here instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every bound field back to null drops the fragment's references to the views, so
        // they can be garbage collected even while the fragment object lives on.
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

        // Removing each listener stops the view from holding the anonymous listener, which in turn
        // references the target.
        ivAction1View.setOnClickListener(null);
        ivAction1View = null;
        tvAction2View.setOnClickListener(null);
        tvAction2View = null;
        tv32View.setOnClickListener(null);
        tv32View = null;
        ivFunmaskView.setOnClickListener(null);
        ivFunmaskView = null;
        tv312View.setOnClickListener(null);
        tv312View = null;
    }
}
