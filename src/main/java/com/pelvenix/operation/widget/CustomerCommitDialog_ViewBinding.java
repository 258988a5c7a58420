/*
 * ButterKnife binder. The constructor fills CustomerCommitDialog's title, message and two button
 * fields from views found in the source view, and sends clicks on both buttons to the dialog's
 * onClick. unbind() nulls those fields and detaches the listeners, and may run only once.
 */
package com.pelvenix.operation.widget;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvenix.operation.R;
import android.widget.Button;
import android.widget.TextView;

/**
 * Binder for CustomerCommitDialog: looks up its bound views by id and routes its click ids to the
 * annotated methods. unbind reverses this.
 */
public class CustomerCommitDialog_ViewBinding implements Unbinder {
    private CustomerCommitDialog target;
    private View view_btn_dialog_cancel;
    private View view_btn_dialog_done;

    public CustomerCommitDialog_ViewBinding(CustomerCommitDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerCommitDialog_ViewBinding(final CustomerCommitDialog target, View source) {
        this.target = target;
        View view;
        // These lookups fail with an exception naming the field when the id is missing or the view
        // is not the expected type.
        target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
        target.tv_dialog_msg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_msg, "field 'tv_dialog_msg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "field 'btn_dialog_cancel'");
        target.btn_dialog_cancel = Utils.castView(view, R.id.btn_dialog_cancel, "field 'btn_dialog_cancel'", Button.class);
        // Kept so that unbind can remove the listener after the target's field is nulled.
        view_btn_dialog_cancel = view;
        // Both buttons route to the same onClick, which tells them apart by the clicked view. The
        // debouncing listener ignores further clicks until the main thread has processed the
        // first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_done, "field 'btn_dialog_done'");
        target.btn_dialog_done = Utils.castView(view, R.id.btn_dialog_done, "field 'btn_dialog_done'", Button.class);
        view_btn_dialog_done = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerCommitDialog target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_dialog_title = null;
        target.tv_dialog_msg = null;
        target.btn_dialog_cancel = null;
        target.btn_dialog_done = null;
        view_btn_dialog_cancel.setOnClickListener(null);
        view_btn_dialog_cancel = null;
        view_btn_dialog_done.setOnClickListener(null);
        view_btn_dialog_done = null;
    }
}
