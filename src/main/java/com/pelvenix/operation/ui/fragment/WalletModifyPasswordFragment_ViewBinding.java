/*
 * Connects WalletModifyPasswordFragment's fields to the views of its layout. The constructor finds
 * each view by id in source and casts it to the field's type, and unbind sets every field and the
 * back reference to null. findRequiredViewAsType throws, naming the field, when an id is absent or
 * the view has another type, so the layout must contain all twelve views. No click listeners are
 * set; only fields are bound.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvenix.operation.R;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binder for WalletModifyPasswordFragment: looks up its bound views by id and routes its click ids to the
 * annotated methods. unbind reverses this.
 */
public class WalletModifyPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binder as used up.
     */
    private WalletModifyPasswordFragment target;

    public WalletModifyPasswordFragment_ViewBinding(final WalletModifyPasswordFragment target, View source) {
        this.target = target;
        View view;
        target.rlWalletModifyPwd = Utils.findRequiredViewAsType(source, R.id.rl_wallet_modify_pwd, "field 'rlWalletModifyPwd'", LinearLayout.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.tvThemeTip = Utils.findRequiredViewAsType(source, R.id.tv_theme_tip, "field 'tvThemeTip'", TextView.class);
        target.etModifyPwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd, "field 'etModifyPwd'", EditText.class);
        target.llInputPwd = Utils.findRequiredViewAsType(source, R.id.ll_input_pwd, "field 'llInputPwd'", LinearLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        // Six separate TextViews, text1 to text6, each bound to its own id.
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletModifyPasswordFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The back reference is cleared first; the local copy is then used to null each field.
        this.target = null;
        target.rlWalletModifyPwd = null;
        target.tvError = null;
        target.tvThemeTip = null;
        target.etModifyPwd = null;
        target.llInputPwd = null;
        target.btnNext = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.text5 = null;
        target.text6 = null;
    }
}
