/*
 * Connects PasswordDialog's views to its fields and routes clicks on cancel, confirm and the eye
 * icon to onViewClicked. The one-argument constructor binds against the dialog window's decor
 * view, and the two-argument constructor does the actual lookups. The three clickable views are
 * remembered so that unbind can remove their listeners after clearing the typed fields. unbind can
 * run only once.
 */
package com.pelvenix.operation.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class PasswordDialog_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind. It acts as the guard against a second unbind.
     */
    private PasswordDialog target;

    private View tvCancelView;
    private View tvConfirmView;
    private View ivEyeView;

    /**
     * Binds from the window's decor view, so the dialog's content must already be set when this
     * runs. Otherwise the required lookups throw.
     */
    public PasswordDialog_ViewBinding(PasswordDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing from source or has a different class.
     * Binding is therefore all or nothing.
     */
    public PasswordDialog_ViewBinding(final PasswordDialog target, View source) {
        this.target = target;
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", AppCompatTextView.class);
        tvCancelView = view;
        // All three listeners forward the clicked view to onViewClicked, which tells them apart by
        // id. The debouncing suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", AppCompatTextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onViewClicked(v);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
        target.tipError = Utils.findRequiredViewAsType(source, R.id.tip_error, "field 'tipError'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        ivEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordDialog target = this.target;
        // A second call fails here, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTip = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.etPassword = null;
        target.layoutError = null;
        target.tipError = null;
        target.ivEye = null;

        // Detaching the listeners releases the captured dialog reference that each anonymous
        // listener holds.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
    }
}
