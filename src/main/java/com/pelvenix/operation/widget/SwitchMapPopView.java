/*
 * Builds its rows in code: an empty title line, one row for each of three map types from
 * NavigationHelper, and a cancel row. A map row passes its type to the NavigationCallBack and then
 * closes the popup; cancel only closes it. setTitle fills the title row.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.helper.map.NavigationHelper;
import com.pelvenix.operation.ui.callback.NavigationCallBack;

/**
 * Bottom popup to choose the map app for navigation (AMap, Baidu, Google) or cancel.
 */
public class SwitchMapPopView extends PopupWindow {
    private final TextView tvTitle;
    private NavigationCallBack navigationCallBack;

    public SwitchMapPopView(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Text 0 makes the title row start empty, and View.NO_ID leaves it without an id.
        tvTitle = row(activity, root, 0, View.NO_ID);
        row(activity, root, R.string.map_gaode, R.id.tv_map_gaode).setOnClickListener(v -> choose(NavigationHelper.GAODE_MAP_TYPE));
        row(activity, root, R.string.map_baidu, R.id.tv_map_baidu).setOnClickListener(v -> choose(NavigationHelper.BAIDU_MAP_TYPE));
        row(activity, root, R.string.map_google, R.id.tv_map_google).setOnClickListener(v -> choose(NavigationHelper.GOOGLE_MAP_TYPE));
        row(activity, root, R.string.cancel, R.id.tv_map_cancel).setOnClickListener(v -> dismiss());
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Adds a centred text row to root and returns it so the caller can attach a click listener.
     * The padding is 32 raw pixels above and below.
     */
    private TextView row(Activity activity, LinearLayout root, int text, int id) {
        TextView tv = new TextView(activity);
        tv.setId(id);
        if (text != 0) {
            tv.setText(text);
        }
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 32, 0, 32);
        root.addView(tv);
        return tv;
    }

    /**
     * The callback runs before dismiss, and the popup closes even when no callback is set.
     */
    private void choose(int mapType) {
        if (navigationCallBack != null) {
            navigationCallBack.startNavigateCallback(mapType);
        }
        dismiss();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setNavigationCallback(NavigationCallBack navigationCallBack) {
        this.navigationCallBack = navigationCallBack;
    }
}
