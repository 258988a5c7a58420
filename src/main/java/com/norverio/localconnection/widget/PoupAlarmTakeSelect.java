/*
 * Inflates a layout holding a list and a cancel button into a full-width, focusable popup on a
 * white background. setDescriptionData fills both a private copy of the entries and the adapter
 * rows in the same order, so a tapped position indexes the entries directly. The callback receives
 * that entry's description text and its position.
 */
package com.norverio.localconnection.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norverio.localconnection.R;
import com.norverio.localconnection.net.response.AlarmDescriptionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing choices, one a row; a tapped row is reported with its text and position,
 * then the popup closes. Cancel closes it without a choice.
 */
public class PoupAlarmTakeSelect extends PopupWindow {

    private final ListView lvDescription;
    private final ArrayAdapter<String> adapter;
    /**
     * Kept in step with the adapter's rows, so a row position is always a valid index here.
     */
    private List<AlarmDescriptionResponse.Description> descriptions = new ArrayList<>();
    private DescriptionSelectCallback descriptionSelectCallback;

    public interface DescriptionSelectCallback {
        void descriptionCallback(String key, int position);
    }

    public PoupAlarmTakeSelect(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_description_select_lib, null);
        lvDescription = view.findViewById(R.id.lv_description);
        // Starts with an empty list, which setDescriptionData fills.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvDescription.setAdapter(adapter);
        lvDescription.setOnItemClickListener((parent, row, position, id) -> {
            if (descriptionSelectCallback != null) {
                // The text is read from the entries rather than from the row, and the callback
                // runs before the popup closes.
                descriptionSelectCallback.descriptionCallback(descriptions.get(position).getDescription(), position);
            }
            dismiss();
        });
        view.findViewById(R.id.tv_description_cancel).setOnClickListener(v -> dismiss());

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // An opaque white background; with outside touch enabled, touches beyond it close the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    /** The rows shown, in the order given. */
    public void setDescriptionData(List<AlarmDescriptionResponse.Description> descriptionList) {
        // Copying keeps positions fixed even if the caller later changes its list; a null list
        // throws here.
        descriptions = new ArrayList<>(descriptionList);
        adapter.clear();
        for (AlarmDescriptionResponse.Description d : descriptions) {
            adapter.add(d.getDescription());
        }
        adapter.notifyDataSetChanged();
    }

    public void setDescriptionSelectCallback(DescriptionSelectCallback descriptionSelectCallback) {
        this.descriptionSelectCallback = descriptionSelectCallback;
    }
}
