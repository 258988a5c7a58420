package com.norverio.connection.ble.fragment.store.init;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.databinding.LocalLayoutBottomBntBinding;

/**
 * The bottom buttons of a storage setting page that is also a step of the storage init wizard:
 * in the wizard, Previous goes a step back and Next writes the page (the wizard moves on once the
 * device has taken it); opened on its own, the one button saves.
 */
public final class InitStepButtons {

    private InitStepButtons() {
    }

    public static void show(LocalLayoutBottomBntBinding buttons, IBaseInitActivity initActivity, Runnable save) {
        buttons.getRoot().setVisibility(View.VISIBLE);
        if (initActivity == null) {
            buttons.tvNextStep.setText(R.string.local_save);
        } else {
            buttons.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(buttons.tvPreviousStep, v -> initActivity.last());
        }
        ClickUtils.applySingleDebouncing(buttons.tvNextStep, v -> save.run());
    }
}
