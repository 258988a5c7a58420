/*
 * Binds TipDialog's title, tip and button text views plus its two line views from the dialog's
 * decor view, and sends cancel and confirm clicks to onViewClicked. The two clickable views are
 * kept in fields so unbind can detach their listeners after clearing every bound field on the
 * dialog.
 */
package com.pelvenix.operation.share.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class TipDialog_ViewBinding implements Unbinder {
    private TipDialog target;

    private View view7f090c2a;
    private View view7f090c85;

    @UiThread
    public TipDialog_ViewBinding(TipDialog target) {
        // The search root is the window's decor view, which holds the layout set just before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipDialog_ViewBinding(final TipDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", AppCompatTextView.class);
        // The view is looked up once and then cast, since it serves both the field and the click
        // binding.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", AppCompatTextView.class);
        view7f090c2a = view;
        // DebouncingOnClickListener filters fast repeat taps, so one double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", AppCompatTextView.class);
        view7f090c85 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The line views are kept as plain View, so no cast is needed.
        target.vMiddleLine = Utils.findRequiredView(source, R.id.v_middle_line, "field 'vMiddleLine'");
        target.vDividerLine = Utils.findRequiredView(source, R.id.v_divider_line, "field 'vDividerLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        TipDialog target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTip = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.vMiddleLine = null;
        target.vDividerLine = null;

        view7f090c2a.setOnClickListener(null);
        view7f090c2a = null;
        view7f090c85.setOnClickListener(null);
        view7f090c85 = null;
    }
}
