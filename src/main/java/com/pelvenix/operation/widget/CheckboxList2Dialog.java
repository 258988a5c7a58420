/*
 * Shows two check lists, each with its own adapter. Data may be set before the dialog is created:
 * the setters store it in the adapters, and onCreate attaches the adapters and applies visibility.
 * Checked state lives in the caller's arrays, which the rows write into directly, so the caller's
 * arrays change as boxes are ticked. Confirm only calls the listener with both arrays; cancel only
 * closes. The check limit counts both lists together.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.helper.OnCheckedChangedListener2;
import com.pelvenix.operation.utils.ViewUtils;

/**
 * Check dialog with two lists: the plant's storage inverters and its grid inverters. Confirm hands
 * both check arrays back; a list with no serials is hidden.
 */
public class CheckboxList2Dialog extends Dialog {

    private OnCheckedChangedListener2 onCheckedChangedListener;
    /**
     * A single limit shared by both lists; ticking a box while this many are already checked is
     * refused with the toast.
     */
    private int maxCheckedCount = 3;
    /**
     * Passed to String.format with maxCheckedCount as its only argument.
     */
    private String maxCheckedToast;
    private String dataType;
    private boolean needSelectAllStore, needSelectAllGrid;
    private final CheckAdapter storeAdapter = new CheckAdapter(true);
    private final CheckAdapter gridAdapter = new CheckAdapter(false);
    private TextView tv_title;
    private String titleText;

    public CheckboxList2Dialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_checkbox_list2);
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        tv_title = findViewById(R.id.tv_title);
        // A title set before onCreate was only stored; it is applied here once the view exists.
        if (titleText != null) {
            tv_title.setText(titleText);
        }
        ((ListView) findViewById(R.id.listview_store)).setAdapter(storeAdapter);
        ((ListView) findViewById(R.id.listview_grid)).setAdapter(gridAdapter);
        Button tv_confirm = findViewById(R.id.tv_confirm);
        Button tv_cancel = findViewById(R.id.tv_cancel);
        // Hands over the adapters' own arrays, not copies. setOnCheckedChangedListener must have
        // been called before confirm is tapped, since the listener is called without a check.
        tv_confirm.setOnClickListener(v -> onCheckedChangedListener.onChanged2(storeAdapter.checks, gridAdapter.checks));
        tv_cancel.setOnClickListener(v -> dismiss());
        showLists();
    }

    /** Whether the first row of each list stands for "all". */
    public void setNeedSelectAll(boolean needSelectAllStore, boolean needSelectAllGrid) {
        this.needSelectAllStore = needSelectAllStore;
        this.needSelectAllGrid = needSelectAllGrid;
    }

    public void setTitle(String title) {
        titleText = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /** The plant's type; an AC-coupled plant ("3") has only its storage list titled as battery. */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDataStore(String[] data, boolean[] checks) {
        storeAdapter.set(data, checks);
        showLists();
    }

    public void setDataGrid(String[] data, boolean[] checks) {
        gridAdapter.set(data, checks);
        showLists();
    }

    public String[] getDataStore() {
        return storeAdapter.data;
    }

    public String[] getDataGrid() {
        return gridAdapter.data;
    }

    public void setMaxCheckedToast(String toast, int maxCount) {
        maxCheckedToast = toast;
        maxCheckedCount = maxCount;
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener2 onCheckedChangedListener) {
        this.onCheckedChangedListener = onCheckedChangedListener;
    }

    private void showLists() {
        // Before onCreate the views do not exist yet; onCreate calls this again, so lists set
        // earlier still get their visibility.
        if (tv_title == null) {
            return;
        }
        int store = storeAdapter.data.length == 0 ? View.GONE : View.VISIBLE;
        int grid = gridAdapter.data.length == 0 ? View.GONE : View.VISIBLE;
        findViewById(R.id.tv_store_title).setVisibility(store);
        findViewById(R.id.listview_store).setVisibility(store);
        findViewById(R.id.tv_grid_title).setVisibility(grid);
        findViewById(R.id.listview_grid).setVisibility(grid);
    }

    private int checkedCount() {
        int n = 0;
        // Counts checked rows in both lists, including a checked select-all row.
        for (boolean b : storeAdapter.checks) if (b) n++;
        for (boolean b : gridAdapter.checks) if (b) n++;
        return n;
    }

    private class CheckAdapter extends BaseAdapter {
        private final boolean store;
        String[] data = new String[0];
        boolean[] checks = new boolean[0];

        CheckAdapter(boolean store) {
            this.store = store;
        }

        /**
         * A null data array is ignored and the previous rows stay. checks must be at least as long
         * as data, because each row reads checks at its own position.
         */
        void set(String[] data, boolean[] checks) {
            if (data == null) {
                return;
            }
            this.data = data;
            this.checks = checks;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled; text, checked state and listener are all reset below, so a reused
            // row does not keep another position's values.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_string_check_box_item_lib, parent, false);
            }
            final CheckBox cb_name = ViewUtils.get(convertView, R.id.cb_name);
            TextView tv_name = ViewUtils.get(convertView, R.id.tv_name);
            tv_name.setText(data[position]);
            cb_name.setChecked(checks[position]);
            cb_name.setOnClickListener(v -> {
                boolean isChecked = cb_name.isChecked();
                boolean selectAll = store ? needSelectAllStore : needSelectAllGrid;
                // Toggling the select-all row sets every row of this list to the box's new state
                // and returns before the limit check.
                if (selectAll && position == 0) {
                    for (int i = 0; i < checks.length; i++) checks[i] = isChecked;
                    notifyDataSetChanged();
                    return;
                }
                // The count is taken before this row's check is stored. With a limit of 3 and
                // three rows already checked, a fourth is refused and unticked.
                if (isChecked && checkedCount() >= maxCheckedCount) {
                    ToastUtils.showShort(String.format(maxCheckedToast, maxCheckedCount));
                    cb_name.setChecked(false);
                    return;
                }
                // Unchecking any other row also clears the select-all row, since the list is no
                // longer fully checked.
                if (!isChecked && selectAll) {
                    checks[0] = false;
                    notifyDataSetChanged();
                }
                checks[position] = isChecked;
            });
            return convertView;
        }
    }
}
