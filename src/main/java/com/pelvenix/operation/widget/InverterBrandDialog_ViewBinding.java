/*
 * Wires click handling for six brand choice views in an InverterBrandDialog layout. The
 * constructor looks up each view by id in the source view and keeps it in a field. It gives each
 * one a debouncing listener that forwards the click to the dialog's single onClick method, which
 * then tells the views apart by id. unbind is meant to run once when the dialog is finished with:
 * it drops the target and clears each listener so no view still points back at the dialog.
 */
package com.pelvenix.operation.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class InverterBrandDialog_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and set to null in unbind; a null value is how unbind detects that
     * the bindings were already cleared.
     */
    private InverterBrandDialog target;
    private View view2131298070;
    private View view2131298075;
    private View view2131298073;
    private View view2131298072;
    private View view2131298069;
    private View view2131298078;

    public InverterBrandDialog_ViewBinding(final InverterBrandDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the source has no view with this id, so all six choice views
        // must exist in the layout; the quoted text only names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.rb_saj, "method 'onClick'");
        view2131298070 = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_sungrow, "method 'onClick'");
        view2131298075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_huawei, "method 'onClick'");
        view2131298073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_growatt, "method 'onClick'");
        view2131298072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_goodwe, "method 'onClick'");
        view2131298069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_other, "method 'onClick'");
        view2131298078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call fails here instead of calling methods on the fields that were already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener breaks the reference from the view back to the dialog, so the
        // dialog can be collected even if the views live on.
        view2131298070.setOnClickListener(null);
        view2131298070 = null;
        view2131298075.setOnClickListener(null);
        view2131298075 = null;
        view2131298073.setOnClickListener(null);
        view2131298073 = null;
        view2131298072.setOnClickListener(null);
        view2131298072 = null;
        view2131298069.setOnClickListener(null);
        view2131298069 = null;
        view2131298078.setOnClickListener(null);
        view2131298078 = null;
    }
}
