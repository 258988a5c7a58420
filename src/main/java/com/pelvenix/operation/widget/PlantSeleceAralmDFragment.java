/*
 * Shows an AlertDialog holding a single-line field that suggests alarm names while the user types.
 * The host supplies the names with setAlarmAllList and receives the trimmed keyword through
 * SearchAlarmCallBack when Confirm is pressed; Cancel only closes the dialog.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelvenix.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search box for the alarm lists: the typed keyword is reported when the user confirms.
 */
public class PlantSeleceAralmDFragment extends DialogFragment {
    private SearchAlarmCallBack searchAlarmCallBack;
    /**
     * One list object is kept for the whole life of the dialog; the adapter built in
     * onCreateDialog is given this list.
     */
    private final List<String> alarmNames = new ArrayList<>();

    public interface SearchAlarmCallBack {
        void searchAlarmCall(String searchKeyWord);
    }

    public void setSearchAlarmCallBack(SearchAlarmCallBack searchAlarmCallBack) {
        this.searchAlarmCallBack = searchAlarmCallBack;
    }

    /**
     * Alarm names offered while typing.
     */
    public void setAlarmAllList(List<String> names) {
        // Replaces the names rather than appending to them; names must not be null, because addAll
        // is called on it.
        alarmNames.clear();
        alarmNames.addAll(names);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AutoCompleteTextView input = new AutoCompleteTextView(requireContext());
        input.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, alarmNames));
        // Suggestions appear from the first typed character.
        input.setThreshold(1);
        input.setId(R.id.et_search);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        LinearLayout box = new LinearLayout(requireContext());
        // Padding is in raw pixels, with no top padding, so it varies with screen density.
        box.setPadding(48, 24, 48, 0);
        box.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The dialog is built from code, with no layout resource; only the positive button reports
        // a keyword.
        return new AlertDialog.Builder(requireContext())
                .setView(box)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (d, w) -> {
                    if (searchAlarmCallBack != null) {
                        // The keyword is trimmed; an empty field is reported as "".
                        searchAlarmCallBack.searchAlarmCall(input.getText().toString().trim());
                    }
                })
                .create();
    }
}
