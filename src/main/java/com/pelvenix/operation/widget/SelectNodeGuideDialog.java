/*
 * Guide dialog shown from SelectNodeDialog with a note and an image loaded by URL, plus a tick box
 * that stops the guide from appearing again. The tick box only flips isSelect and its icon.
 * Confirm stores the preference flag when it is ticked, calls the optional listener and closes.
 * Cancel just closes without storing anything. Text and image are applied each time show() runs.
 */
package com.pelvenix.operation.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.databinding.LoginNodeGuideDialogBinding;
import com.pelvenix.operation.sp.SpUtil;
import com.pelvenix.operation.utils.GlideUtil;
import com.norverio.connection.widget.dialog.BaseViewBindingDialog;

public class SelectNodeGuideDialog extends BaseViewBindingDialog<LoginNodeGuideDialogBinding> {
    /**
     * State of the tick box; it starts unticked and is read on confirm.
     */
    public boolean isSelect = false;
    private OnConfirmClickListener onConfirmClickListener;
    private String mConfigNote;
    private String mConfigPicUrl;

    public SelectNodeGuideDialog(@NonNull Context context, String configNote, String configPicUrl) {
        super(context);
        mConfigNote = configNote;
        mConfigPicUrl = configPicUrl;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(27);

        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            dismiss();
        });
        // Writes the same preference key that SelectNodeDialog checks before opening this guide,
        // but only when the box is ticked.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (isSelect) {
                SpUtil.getInstance().setBooleanValue("select_node_guide_select", true);
            }
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick();
            }
            dismiss();
        });
        // The icon is chosen from the state before the flip: when unticked it shows the square
        // selected icon and isSelect becomes true, and when ticked it shows the gray icon and
        // isSelect becomes false.
        ClickUtils.applySingleDebouncing(mViewBinding.llSelect, view -> {
            if (isSelect) {
                mViewBinding.ivSelect.setImageResource(R.drawable.common_icon_gray_selected);
            } else {
                mViewBinding.ivSelect.setImageResource(R.drawable.common_icon_square_selected);
            }
            isSelect = !isSelect;
        });
    }

    @Override
    public void show() {
        super.show();
        mViewBinding.tvTip.setText(mConfigNote);
        GlideUtil.loadImage(getContext(), mConfigPicUrl, mViewBinding.ivGuide);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

}
