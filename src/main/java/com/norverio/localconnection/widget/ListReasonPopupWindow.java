/*
 * Builds its ListView in code as the whole content of a full-width, focusable popup that closes
 * when touched outside. Its only state is the callback, which is set later.
 */
package com.norverio.localconnection.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Bottom popup listing choices; a tap closes it and hands the chosen row's position to the
 * callback.
 */
public class ListReasonPopupWindow extends PopupWindow {

    public interface OptionSelectCallback {
        void onSelect(int position);
    }

    private OptionSelectCallback optionSelectCallback;

    public ListReasonPopupWindow(Activity activity) {
        super(activity);
        ListView listView = new ListView(activity);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The popup is dismissed first, so the callback runs with it already closed.
            dismiss();
            if (optionSelectCallback != null) {
                optionSelectCallback.onSelect(position);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * A null callback is allowed; taps then only close the popup.
     */
    public void setPtionSelectCallback(OptionSelectCallback callback) {
        this.optionSelectCallback = callback;
    }
}
