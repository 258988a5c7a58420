/*
 * Shows a single tip with an image, main text, optional sub-text, an optional confirm button and
 * an optional close icon. Each part is set through a chained setter that returns the dialog. The
 * setters use the bound views directly, so they must run after binding has filled them. The
 * confirm and close actions each run their optional callback first and then dismiss.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norverio.connection.R;
import com.pelvenix.operation.share.view.BaseDialog;

public class UpgradeTipDialog extends BaseDialog {

    @BindView(R.id.iv_upgrade_tip)
    ImageView ivUpgradeTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_sub_tip)
    TextView tvSubTip;
    @BindView(R.id.layout_sub_tip)
    LinearLayout layoutSubTip;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    public UpgradeTipDialog(Context context) {
        super(context);
        setMargin(30);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_upgrade_tip;
    }

    public UpgradeTipDialog setTipImage(int resImg) {
        ivUpgradeTip.setImageResource(resImg);
        return this;
    }

    public UpgradeTipDialog setTipText(String tipText) {
        tvTip.setText(tipText);
        return this;
    }

    public UpgradeTipDialog setSubTipText(String subTipText) {
        tvSubTip.setText(subTipText);
        // An empty or null sub-text hides the whole sub-tip row instead of showing an empty line.
        layoutSubTip.setVisibility(TextUtils.isEmpty(subTipText) ? View.GONE : View.VISIBLE);
        return this;
    }

    public UpgradeTipDialog setBtText(String tipText, Runnable onConfirm) {
        btConfirm.setText(tipText);
        // Empty text hides the button, but the click listener is still installed.
        btConfirm.setVisibility(TextUtils.isEmpty(tipText) ? View.GONE : View.VISIBLE);
        btConfirm.setOnClickListener(v -> {
            if (onConfirm != null) {
                onConfirm.run();
            }
            dismiss();
        });
        return this;
    }

    public UpgradeTipDialog setCancelIcon(int icon) {
        ivCancel.setImageResource(icon);
        // An icon of 0 hides the close icon; any other resource shows it, and a tap only
        // dismisses.
        ivCancel.setVisibility(icon == 0 ? View.GONE : View.VISIBLE);
        ivCancel.setOnClickListener(v -> dismiss());
        return this;
    }

    /**
     * Works like the one-argument form, but runs onCancel, if given, before dismissing.
     */
    public UpgradeTipDialog setCancelIcon(int icon, Runnable onCancel) {
        ivCancel.setImageResource(icon);
        ivCancel.setVisibility(icon == 0 ? View.GONE : View.VISIBLE);
        ivCancel.setOnClickListener(v -> {
            if (onCancel != null) {
                onCancel.run();
            }
            dismiss();
        });
        return this;
    }

}
