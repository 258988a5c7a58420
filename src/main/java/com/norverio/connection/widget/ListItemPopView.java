/*
 * Shows the names of a list of beans as a single-choice list in a full-width popup dropped below
 * an anchor. The names are read once, in the constructor. The kept list serves value lookups and
 * supplies the bean handed to the click listener by position.
 */
package com.norverio.connection.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norverio.connection.common.bean.DataCommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pop-up list of names under an anchor view; a tap reports the position and its bean.
 */
public class ListItemPopView extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int position, DataCommonBean bean);
    }

    private final ListView listView;
    private final List<DataCommonBean> list;

    public ListItemPopView(Context context, List<DataCommonBean> list) {
        super(context);
        this.list = list;
        List<String> names = new ArrayList<>();
        for (DataCommonBean bean : list) {
            names.add(bean.getName());
        }
        listView = new ListView(context);
        listView.setId(com.norverio.connection.R.id.lv_pop_list);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The single-choice row layout shows the checked mark set through setItemChecked.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background set, so a touch outside or the back
        // key closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Marks the row at position as chosen; -1 marks none.
     */
    public void setSelectPosition(int position) {
        // Clears first, so at most one row is marked.
        listView.clearChoices();
        if (position >= 0) {
            listView.setItemChecked(position, true);
        }
    }

    /**
     * Marks the row whose value is the given one; none when no row has it.
     */
    public void setSelectValue(String value) {
        int position = -1;
        // There is no break, so with duplicate values the last match wins: values 1, 2, 1 with
        // value 1 give position 2. A null value never matches.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue() != null && list.get(i).getValue().equals(value)) {
                position = i;
            }
        }
        setSelectPosition(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // listener must be non-null; a tap calls it with the tapped position and the bean at that
        // position.
        listView.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(position, list.get(position)));
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
