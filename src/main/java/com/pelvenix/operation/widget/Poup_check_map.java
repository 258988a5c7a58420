/*
 * Presents a full-screen, dimmed popup offering map choices for navigation and reports the user's
 * pick through a NavigationCallBack. The constructor inflates view_pop_lbs and looks up its views
 * by id. It then shows either the layout_baidu and layout_gaode rows or only the layout_google
 * row, depending on whether the coordinates in AppContext fall outside China. A touch above
 * layout_poup_pay2, the back key, the close row or any choice dismisses the popup, and a choice
 * first passes a code to the callback.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.callback.NavigationCallBack;
import com.pelvenix.operation.utils.Utils;

public class Poup_check_map extends PopupWindow implements View.OnClickListener {
    @BindView(R.id.layout_close_pop)
    LinearLayout layout_close_pop;

    @BindView(R.id.layout_gaode)
    RelativeLayout layout_gaode;

    @BindView(R.id.layout_baidu)
    RelativeLayout layout_baidu;

    @BindView(R.id.layout_google)
    RelativeLayout layout_google;

    @BindView(R.id.layout_loca_error)
    RelativeLayout layout_loca_error;

    Activity activity;
    private View view;
    NavigationCallBack navigationCallBack;
    /**
     * Must be set before a choice is clicked, since onClick calls the callback without a null
     * check.
     */
    public void setNavigationCallback(NavigationCallBack navigationCallBack) {
        this.navigationCallBack = navigationCallBack;
    }
    TextView tv_navigate;

    /**
     * Codes returned by getLocationInfo, which pick the rows the constructor shows.
     */
    private int ATCHINA = 1;
    private int OUTOFCHINA = 2;
    private int ERROR = 3;

    public Poup_check_map(Activity context) {
        super(context);

        this.activity = context;
        ButterKnife.bind(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_pop_lbs, null);
        // Fields are filled from the inflated view by findViewById, so they refer to the popup's
        // own content.
        layout_close_pop = (LinearLayout) view.findViewById(R.id.layout_close_pop);
        layout_gaode = (RelativeLayout) view.findViewById(R.id.layout_gaode);
        layout_baidu = (RelativeLayout) view.findViewById(R.id.layout_baidu);
        layout_google = (RelativeLayout) view.findViewById(R.id.layout_google);
        layout_loca_error = (RelativeLayout) view.findViewById(R.id.layout_loca_error);
        tv_navigate = (TextView) view.findViewById(R.id.tv_navigate);

        if (getLocationInfo() == ATCHINA) {
            layout_baidu.setVisibility(View.VISIBLE);
            layout_gaode.setVisibility(View.VISIBLE);
            layout_google.setVisibility(View.GONE);
        } else if (getLocationInfo() == OUTOFCHINA) {
            layout_baidu.setVisibility(View.GONE);
            layout_google.setVisibility(View.VISIBLE);
            layout_gaode.setVisibility(View.GONE);
            tv_navigate.setVisibility(View.GONE);
        } else {
            layout_baidu.setVisibility(View.GONE);
            layout_gaode.setVisibility(View.GONE);
            layout_google.setVisibility(View.GONE);
            layout_loca_error.setVisibility(View.VISIBLE);
        }

        setListener();

        this.setContentView(view);
        // Full-size content over the translucent black background covers the screen. The later
        // setFocusable(true) replaces the false set here, which lets the popup receive the back
        // key.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.take_photo_anim);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        // a touch released above the popup content dismisses it
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is measured within the parent of layout_poup_pay2 and the touch y within
                // the root view. For example, with a top of 600, a release at y 200 dismisses and
                // one at y 800 does not. Returning true consumes every touch that reaches the
                // root.
                int height = view.findViewById(R.id.layout_poup_pay2).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        this.setFocusable(true);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Back dismisses only while showing and consumes the key. Other keys return false so
        // default handling continues.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isShowing()) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });


    }

    private void setListener() {
        layout_close_pop.setOnClickListener(this);
        layout_baidu.setOnClickListener(this);
        layout_gaode.setOnClickListener(this);
        layout_google.setOnClickListener(this);

    }

    /**
     * Each choice sends its code before dismissing: 0 for layout_baidu, 1 for layout_gaode and 2
     * for layout_google. layout_loca_error has no listener, so clicks on it do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_gaode:
                navigationCallBack.startNavigateCallback(1);
                dismiss();
                break;
            case R.id.layout_baidu:
                navigationCallBack.startNavigateCallback(0);
                dismiss();
                break;
            case R.id.layout_google:
                navigationCallBack.startNavigateCallback(2);
                dismiss();
                break;
            case R.id.layout_close_pop:
                dismiss();
                break;
        }

    }


    /**
     * Returns OUTOFCHINA when Utils.outOfChina reports the stored coordinates as outside China,
     * and ATCHINA otherwise. The coordinates are read from static fields at the time of each call.
     */
    private int getLocationInfo() {

        if (Utils.outOfChina(AppContext.currLatitude, AppContext.currLongitude)) {
            return OUTOFCHINA;
        }

        return ATCHINA;
    }
}
