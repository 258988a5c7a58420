/*
 * Shows a titled dialog listing labels with checkboxes, of which at most one can be checked, and
 * hands the selection array to a listener when confirm is pressed. setData supplies the labels and
 * the caller's boolean array, and the adapter reads and writes that same array, so the caller's
 * array always reflects the current choice. Confirm is refused with a toast when the array is
 * non-empty and nothing is checked. Views are found and the adapter is built in onCreate, so
 * setTitle and setData only work once the dialog has been created.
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

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.norverio.localconnection.common.bean.OnCheckedChangedListener;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.ViewUtils;

public class CheckOneItemDialog extends Dialog {
    private TextView  tv_title;
    private Button tv_confirm;
    private ListView listview;
    private PopListAdapter adapter;
    /**
     * The caller's array, not a copy; it must be at least as long as the data, because getView
     * reads checkList[position].
     */
    private boolean[] checkList;

    private int maxCheckedCount = 3;
    private String maxCheckedToast;
    private OnCheckedChangedListener onCheckedChangedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_checkbox_list);
        // Uses the platform's input-method window animation for showing and hiding.
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);

        tv_confirm = (Button) findViewById(R.id.tv_confirm);
        tv_title = (TextView) findViewById(R.id.tv_title);
        listview = (ListView) findViewById(R.id.listview);
        listview.setVerticalScrollBarEnabled(false);
        adapter = new PopListAdapter();
        listview.setAdapter(adapter);


        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean hasChecked = false;
                // Example: {false, true, false} finds a check at index 1 and stops; an empty array
                // skips the check and reaches the listener directly.
                if(checkList.length>0){
                    for(boolean isCheck :checkList){
                        if(isCheck ){
                            hasChecked =true;break;
                        }
                    }
                    if(!hasChecked){
                        Utils.toast(R.string.select_inverter_tips);
                        return;
                    }
                }
              // The listener receives the same array the rows edit.
              onCheckedChangedListener.onChanged(checkList);
            }
        });


    }
    public CheckOneItemDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
        // Default toast text, read from the application context because the dialog has no views
        // yet.
        maxCheckedToast=AppContext.getInstance().getString(R.string.year_can_check_more_than);
    }
    public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener){
        this.onCheckedChangedListener=onCheckedChangedListener;
    }
    public void setTitle(String title){
        // tv_title is assigned in onCreate, so calling this before the dialog is created fails.
        tv_title.setText(title);
    }
    public void setMaxCheckedToast(String toast,int maxCheckedCount){
        this.maxCheckedCount = maxCheckedCount;
        this.maxCheckedToast = toast;
    }
    public String[] getData(){
        return adapter.getData();
    }
    /**
     * A null label array is ignored and keeps both the previous labels and the previous check
     * array.
     */
    public void setData(String[] data,boolean[] checkList) {
        if(data==null){
            return;
        }
        adapter.setData(data);
        this.checkList=checkList;
    }

    private class PopListAdapter extends BaseAdapter{
        /**
         * Starts empty so the list shows zero rows before setData.
         */
        private String[] data=new String[0];
        private LayoutInflater mInflater;

        public String[] getData(){
            return data;
        }
        PopListAdapter() {
            mInflater = LayoutInflater.from(getContext());
        }
        public void setData(String[] data) {
            this.data = data;
            this.notifyDataSetChanged();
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
            // Ids come from the label's hashCode, so duplicate labels get equal ids.
            return data[position].hashCode();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String item = data[position];
            // A recycled row is reused only if it carries a tag; otherwise a new row is inflated.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mInflater.inflate(R.layout.view_string_item2, parent, false);
            }
            final CheckBox cb_name = ViewUtils.get(convertView, R.id.cb_name);
            TextView tv_name = ViewUtils.get(convertView, R.id.tv_name);
            tv_name.setText(item);
            // Check state is reapplied from checkList each time, since recycled rows keep the
            // previous row's state.
            cb_name.setChecked(checkList[position]);
            cb_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = cb_name.isChecked();
                    // Single selection: every entry is cleared and the tapped one is set only if
                    // it is now checked, e.g. {true, false, false} with row 2 tapped becomes
                    // {false, false, true}, and tapping the checked row 0 leaves all false, which
                    // confirm then rejects.
                    for(int i=0;i<checkList.length;i++){
                        checkList[i]=false;
                    }
                    if (checked) {
                        checkList[position] = true;
                    } else {
                        checkList[position] = false;
                    }

                    // Redraws the rows so other visible checkboxes show their cleared state.
                    notifyDataSetChanged();
                }
            });
            return convertView;

        }

    }

    /**
     * Callback with the chosen label as a string.
     */
    public interface OnSingleSelectListener{
        void onSelected(String value);
    }

}
