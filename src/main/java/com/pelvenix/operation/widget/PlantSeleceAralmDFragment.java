package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelvenix.operation.R;

/**
 * Search box for the alarm lists: the typed keyword is reported when the user confirms.
 */
public class PlantSeleceAralmDFragment extends DialogFragment {
    private SearchAlarmCallBack searchAlarmCallBack;

    public interface SearchAlarmCallBack {
        void searchAlarmCall(String searchKeyWord);
    }

    public void setSearchAlarmCallBack(SearchAlarmCallBack searchAlarmCallBack) {
        this.searchAlarmCallBack = searchAlarmCallBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setId(R.id.et_search);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        LinearLayout box = new LinearLayout(requireContext());
        box.setPadding(48, 24, 48, 0);
        box.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return new AlertDialog.Builder(requireContext())
                .setView(box)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (d, w) -> {
                    if (searchAlarmCallBack != null) {
                        searchAlarmCallBack.searchAlarmCall(input.getText().toString().trim());
                    }
                })
                .create();
    }
}
