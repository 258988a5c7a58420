/*
 * Binds VerificationCodeDialog's code image and two input fields from the dialog's decor view, and
 * routes clicks on the image, cancel and confirm views to onViewClicked. The three clickable views
 * are held in fields so unbind can detach their listeners. Cancel and confirm have no field on the
 * dialog and are kept only here.
 */
package com.pelvenix.operation.share.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class VerificationCodeDialog_ViewBinding implements Unbinder {
    private VerificationCodeDialog target;

    private View view7f0903fb;
    private View view7f090c2a;
    private View view7f090c85;

    @UiThread
    public VerificationCodeDialog_ViewBinding(VerificationCodeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerificationCodeDialog_ViewBinding(final VerificationCodeDialog target, View source) {
        this.target = target;

        View view;
        // The image is looked up once and then cast, since it is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
        target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", AppCompatImageView.class);
        view7f0903fb = view;
        // DebouncingOnClickListener filters fast repeat taps, so a double tap on the image does
        // not call changeCode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", AppCompatEditText.class);
        target.etNewPsd = Utils.findRequiredViewAsType(source, R.id.et_new_psd, "field 'etNewPsd'", AppCompatEditText.class);
        // Only the click is bound here, so the lookup needs no cast and the error text names just
        // the method.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f090c2a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f090c85 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VerificationCodeDialog target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCode = null;
        target.mEtVerificationCode = null;
        target.etNewPsd = null;

        view7f0903fb.setOnClickListener(null);
        view7f0903fb = null;
        view7f090c2a.setOnClickListener(null);
        view7f090c2a = null;
        view7f090c85.setOnClickListener(null);
        view7f090c85 = null;
    }
}
