/*
 * Shows a full-screen, half-transparent popup that offers map apps for navigation, choosing which
 * rows to show from the device's last stored coordinates. The constructor inflates the layout,
 * sets row visibility from getLocationInfo(), registers the popup as click listener and sets the
 * window options. A tap on a map row passes an index to the NavigationCallBack and closes the
 * popup. The callback must be set through setNavigationCallback before the user can tap a map row.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

public class Poup_plant_type_select extends PopupWindow implements View.OnClickListener{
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
    /**
     * Not annotated, so only the findViewById call in the constructor fills it; it is hidden
     * outside China.
     */
    TextView tv_navigate;

    Activity activity;
    private View view;
    /**
     * Codes returned by getLocationInfo() and compared in the constructor.
     */
    private int ATCHINA = 1;
    private int OUTOFCHINA = 2;
    private int ERROR = 3;

    NavigationCallBack navigationCallBack;

    public void setNavigationCallback(NavigationCallBack navigationCallBack) {
        this.navigationCallBack = navigationCallBack;
    }

    public Poup_plant_type_select(Activity activity) {
        super(activity);
        this.activity = activity;
        // The @BindView fields are then assigned directly from the inflated view below, because
        // they belong to the popup's own layout and not to the activity.
        ButterKnife.bind(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_pop_lbs, null);
        layout_close_pop = view.findViewById(R.id.layout_close_pop);
        layout_gaode = view.findViewById(R.id.layout_gaode);
        layout_baidu = view.findViewById(R.id.layout_baidu);
        layout_google = view.findViewById(R.id.layout_google);
        layout_loca_error = view.findViewById(R.id.layout_loca_error);

        tv_navigate = view.findViewById(R.id.tv_navigate);

        // Inside China the Baidu and Gaode rows show; outside it only the Google row shows and the
        // navigate label is hidden. Otherwise the error row is the only one visible.
        if (getLocationInfo() == ATCHINA){
            layout_baidu.setVisibility(View.VISIBLE);
            layout_gaode.setVisibility(View.VISIBLE);
            layout_google.setVisibility(View.GONE);
        }else if (getLocationInfo() == OUTOFCHINA){
            layout_baidu.setVisibility(View.GONE);
            layout_google.setVisibility(View.VISIBLE);
            layout_gaode.setVisibility(View.GONE);
            tv_navigate.setVisibility(View.GONE);
        }else {
            layout_baidu.setVisibility(View.GONE);
            layout_gaode.setVisibility(View.GONE);
            layout_google.setVisibility(View.GONE);
            layout_loca_error.setVisibility(View.VISIBLE);
        }
        // Listeners are registered before the content view is set; layout_loca_error gets none, so
        // tapping it does nothing.
        setListener();
        this.setContentView(this.view);

        // 设置弹出窗体的宽和高
        this.setWidth(-1);
        // -1 is MATCH_PARENT, so the popup and its translucent background cover the whole window,
        // and the touch listener below receives taps above the panel.
        this.setHeight(-1);

        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // With focus and outside touches both off, closing is left to the close row, the map rows
        // and the touch listener.
        this.setOutsideTouchable(false);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Releasing a touch above the top of layout_poup_pay2 dismisses the popup; for example,
        // with the panel top at 1200 px, a release at y = 800 closes it and one at y = 1500 does
        // not. Returning true consumes every touch on the root view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = v.findViewById(R.id.layout_poup_pay2).getTop();
                int y = (int)event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;

            }
        });
    }

    /**
     * 注册监听
     * */
    private void setListener(){
        layout_close_pop.setOnClickListener(this);
        layout_baidu.setOnClickListener(this);
        layout_gaode.setOnClickListener(this);
        layout_google.setOnClickListener(this);
    }

    /**
     * Index sent to the callback: 0 for Baidu, 1 for Gaode, 2 for Google. The call runs before
     * dismiss(). If navigationCallBack is still null, a map row tap throws NullPointerException.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_close_pop:
                dismiss();
                break;
            case R.id.layout_baidu:
                navigationCallBack.startNavigateCallback(0);
                dismiss();
                break;
            case R.id.layout_gaode:
                navigationCallBack.startNavigateCallback(1);
                dismiss();
                break;
            case R.id.layout_google:
                navigationCallBack.startNavigateCallback(2);
                dismiss();
                break;
        }
    }


    /**
     * Reads the static coordinates in AppContext when called, so the choice reflects the last
     * position stored before the popup was built.
     */
    private int getLocationInfo(){
        if (Utils.outOfChina(AppContext.currLatitude,AppContext.currLongitude)){
            return OUTOFCHINA;
        }else {
            return ATCHINA;
        }
    }
}
