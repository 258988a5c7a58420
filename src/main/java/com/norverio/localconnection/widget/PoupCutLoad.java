/*
 * Full-screen popup offering two choices and reporting the pick through a CustomCallBack:
 * rl_cut_load sends true and rl_drop_load sends false, and either one then dismisses the popup.
 * The constructor inflates the layout, looks up both rows, wires their clicks, and sets an
 * animation and a dimmed translucent background. The popup is neither focusable nor
 * outside-touchable, so a touch listener on the root view does the closing: lifting a finger above
 * the top of ll_poup_cut_load dismisses it. setCustomCallBack must be called before either row is
 * clicked.
 */
package com.norverio.localconnection.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norverio.localconnection.R;
import com.norverio.localconnection.common.bean.CustomCallBack;

public class PoupCutLoad extends PopupWindow {

    Activity activity;
    private View view;

    RelativeLayout rl_cut_load;
    RelativeLayout rl_drop_load;
    CustomCallBack customCallBack;

    public void setCustomCallBack(CustomCallBack customCallBack) {
        this.customCallBack = customCallBack;
    }

    public PoupCutLoad(Activity context) {
        super(context);
        activity = context;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_pop_cut_load_lib, null);

        rl_cut_load = (RelativeLayout) view.findViewById(R.id.rl_cut_load);
        rl_drop_load = (RelativeLayout) view.findViewById(R.id.rl_drop_load);

        setListener();

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so this popup does not take the back key to close itself.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.take_photo_anim);// 设置动画
        // 0xb0000000 is black with alpha 0xb0, about 69% opaque, so the screen behind shows
        // dimmed.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        //点击外面关闭整个窗口
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {

                // Top edge of the content panel within the root view; a release with y above it
                // counts as a tap on the dimmed area.
                int height = view.findViewById(R.id.ll_poup_cut_load).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consumes every event it sees, including ACTION_DOWN, which is what lets the
                // later ACTION_UP reach this listener.
                return true;
            }
        });


    }

    private void setListener() {
        rl_cut_load.setOnClickListener(view -> {
            customCallBack.customCallback(true);
            dismiss();
        });
        rl_drop_load.setOnClickListener(view -> {
            customCallBack.customCallback(false);
            dismiss();
        });

    }


}
