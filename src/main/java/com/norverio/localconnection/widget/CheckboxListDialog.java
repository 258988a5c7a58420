/*
 * Shows a dialog with a list of strings and one checkbox per row, backed by a boolean array that
 * the caller supplies and that the rows change in place. The views and adapter are created in
 * onCreate, which the Dialog runs on its first show() or create(). setData, getData, setTitle and
 * setCancelShow must therefore come after that point. Each tap enforces a maximum number of
 * checked rows and can treat row 0 as select-all. Confirm passes the same array to
 * OnCheckedChangedListener without dismissing; cancel dismisses.
 */
package com.norverio.localconnection.widget;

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

import com.norverio.localconnection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.pelvenix.operation.utils.ViewUtils;
import com.norverio.localconnection.common.bean.OnCheckedChangedListener;
import com.norverio.connection.widget.toast.ToastUtils;

public class CheckboxListDialog extends Dialog {

    private Context mContext;
    private OnCheckedChangedListener onCheckedChangedListener;
    /**
     * Upper limit on checked entries when a row is checked individually; setMaxCheckedToast
     * replaces it.
     */
    private int maxCheckedCount = 3;
    /**
     * Format string given to String.format with maxCheckedCount when the limit is hit.
     */
    private String maxCheckedToast = LocalAppContext.getAppContext().getString(R.string.local_year_can_check_more_than);
    /**
     * The caller's array, changed in place by row clicks; it must have at least as many entries as
     * the data array.
     */
    private boolean[] checkList;
    private PopListAdapter adapter = null;
    private Button tv_confirm, tv_cancel;
    private TextView tv_title;
    private ListView listview;
    /**
     * When true, row 0 acts as a select-all row that checks or clears every entry.
     */
    private boolean needSelectAll;

    public CheckboxListDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_checkbox_list_lib);
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        tv_confirm = (Button) findViewById(R.id.tv_confirm);
        tv_cancel = (Button) findViewById(R.id.tv_cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        listview = (ListView) findViewById(R.id.listview);
        listview.setVerticalScrollBarEnabled(false);

        adapter = new PopListAdapter();
        listview.setAdapter(adapter);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires a listener to have been set; it receives the same array instance the
                // rows change, and the dialog stays open.
                onCheckedChangedListener.onChanged(checkList);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setCancelShow(boolean showCancel) {
        if (showCancel) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }
    }

    public void setNeedSelectAll(boolean needSelectAll) {
        this.needSelectAll = needSelectAll;
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener) {
        this.onCheckedChangedListener = onCheckedChangedListener;
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        tv_title.setText(resId);
    }

    /**
     * The toast is used as a format string, so it should contain a placeholder for maxCount.
     */
    public void setMaxCheckedToast(String toast, int maxCount) {
        maxCheckedCount = maxCount;
        maxCheckedToast = toast;
    }

    public String[] getData() {
        return adapter.getData();
    }

    /**
     * A null list is ignored and leaves both the data and checkList unchanged; otherwise the
     * adapter refreshes its rows.
     */
    public void setData(String[] dataList, boolean[] checkList) {
        if (dataList == null) {
            return;
        }
        adapter.setData(dataList);
        this.checkList = checkList;
    }

    private class PopListAdapter extends BaseAdapter {
        /**
         * Starts empty, so the list shows no rows before setData.
         */
        private String[] data = new String[0];
        private LayoutInflater mInflater = null;

        public String[] getData() {
            return data;
        }

        public void setData(String[] data) {
            this.data = data;
            notifyDataSetChanged();
        }

        public PopListAdapter() {
            mInflater = LayoutInflater.from(getContext());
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
            // Uses the string's hash, so duplicate titles share an id.
            return data[position].hashCode();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String title = data[position];
            // Inflates a new row when there is no recycled view or the recycled view has no tag;
            // otherwise it reuses the row.
            if (null == convertView || null == convertView.getTag()) {
                convertView = mInflater.inflate(R.layout.view_string_check_box_item_lib, parent, false);
            }
            final CheckBox cb_name = (CheckBox) ViewUtils.get(convertView, R.id.cb_name);
            TextView tv_name = (TextView) ViewUtils.get(convertView, R.id.tv_name);
            tv_name.setText(title);
            cb_name.setChecked(checkList[position]);
            cb_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled when onClick runs, so isChecked is the new
                    // state.
                    boolean isChecked = cb_name.isChecked();
                    if (isChecked) {
                        // Checking row 0 with select-all enabled sets every entry to true without
                        // applying maxCheckedCount.
                        if (needSelectAll && position == 0) {
                            for (int i = 0; i < checkList.length; i++) {
                                checkList[i] = true;
                            }
                            notifyDataSetChanged();
                            return;
                        }
                        // The count includes row 0 when select-all is enabled. Example with a
                        // limit of 3: for {true, true, true, false}, tapping row 3 counts 3 >= 3,
                        // shows the toast with 3, unticks the box and leaves the array unchanged.
                        int checkedCount = 0;
                        for (int i = 0; i < checkList.length; i++) {
                            boolean checked = checkList[i];
                            if (checked) {
                                checkedCount++;
                            }
                        }
                        if (checkedCount >= maxCheckedCount) {
                            ToastUtils.showShort(String.format(maxCheckedToast, maxCheckedCount));
                            cb_name.setChecked(false);
                            return;
                        }
                    } else {
                        if (needSelectAll) {
                            if (position == 0) {
                                for (int i = 0; i < checkList.length; i++) {
                                    checkList[i] = false;
                                }
                                notifyDataSetChanged();
                                return;
                            } else {
                                // Unticking any other row also clears the select-all entry, then
                                // falls through to store false for this row.
                                checkList[0] = false;
                                notifyDataSetChanged();
                            }
                        }
                    }
                    // Reached only when the new state is accepted, so the array follows what the
                    // CheckBox shows.
                    checkList[position] = isChecked;
                }
            });
            return convertView;
        }
    }
}
