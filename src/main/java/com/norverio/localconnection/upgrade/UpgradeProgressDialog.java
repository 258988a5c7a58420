/*
 * Shows a dialog that the user cannot cancel, with a tip, a 0 to 100 progress bar and a percentage
 * text. Callers chain setProgressDrawable, setDynamic and setTip, then call show and feed
 * setProgress as work advances. setProgress reads the dynamic flag on every call, so setDynamic
 * must be called before the updates for the percentage to appear. Only dismiss closes the dialog,
 * and dismiss does nothing once the dialog is no longer showing.
 */
package com.norverio.localconnection.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norverio.localconnection.R;

/**
 * A download or upgrade in progress: the tip, a bar in the given colours and the percentage.
 * It cannot be cancelled; the screen closes it when the work ends.
 */
public class UpgradeProgressDialog {

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView tvTip;
    private final TextView tvProgress;
    private boolean dynamic;

    public UpgradeProgressDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_upgrade_progress_lib);
        // Back presses and touches outside the dialog do nothing, so it stays up until dismiss is
        // called.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        progressBar = dialog.findViewById(R.id.pb_upgrade);
        tvTip = dialog.findViewById(R.id.tv_upgrade_tip);
        tvProgress = dialog.findViewById(R.id.tv_upgrade_progress);
        // A maximum of 100 lets setProgress pass its clamped percentage to the bar unchanged.
        progressBar.setMax(100);
    }

    /**
     * The bar runs from startColor to endColor.
     */
    public UpgradeProgressDialog setProgressDrawable(int startColor, int endColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE8E8E8);
        GradientDrawable progress = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        // The ClipDrawable clips horizontally from the start edge, so only the left part of the
        // gradient shows, in proportion to the progress level.
        LayerDrawable layers = new LayerDrawable(new android.graphics.drawable.Drawable[]{
                background, new ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL)});
        // These ids tell the ProgressBar which layer is the grey track and which layer to clip by
        // the level. Without them the gradient would not follow the progress.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layers);
        return this;
    }

    /**
     * A dynamic dialog shows the percentage beside the bar.
     */
    public UpgradeProgressDialog setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
        return this;
    }

    public UpgradeProgressDialog setTip(String tip) {
        tvTip.setText(tip);
        return this;
    }

    public void setProgress(float progress) {
        // Rounds first, then clamps: 42.6 gives 43, 120 gives 100 and -3 gives 0.
        int value = Math.max(0, Math.min(100, Math.round(progress)));
        progressBar.setProgress(value);
        // A dialog that is not dynamic gets empty text here, so no percentage is left over from an
        // earlier call.
        tvProgress.setText(dynamic ? value + "%" : "");
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
