/*
 * Full-screen popup for picking a battery type: layout_lithium_battery reports true and
 * layout_lead_acid reports false through CustomCallBack, and each then dismisses the popup. The
 * constructor inflates the layout, finds the two label TextViews and the two rows, and wires the
 * clicks. It also sets the dimmed background, the animation, focus and outside touch. A touch
 * listener on the root view dismisses the popup when a finger lifts above the top of
 * layout_select_battery. setDataList replaces the text of the two labels. setCustomCallBack must
 * be called before a row is clicked.
 */
package com.norverio.localconnection.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norverio.localconnection.R;
import com.norverio.localconnection.common.bean.CustomCallBack;

public class Poup_select_battery extends PopupWindow {

    Activity activity;
    private View view;

    CustomCallBack customCallBack;
    private TextView tvLithiumBattery;
    private TextView tvLeadAcid;

    public void setCustomCallBack(CustomCallBack customCallBack) {
        this.customCallBack = customCallBack;
    }

    public Poup_select_battery(Activity context) {
        super(context);
        activity = context;
        // Binds the Activity's own annotated fields; this popup has no ButterKnife annotations, so
        // none of its fields are set by it.
        ButterKnife.bind(activity);

        LayoutInflater inflater = (LayoutInflater) activity.
                getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_pop_select_battery_lib, null);

        tvLithiumBattery = (TextView) view.findViewById(R.id.textView4);
        tvLeadAcid = (TextView) view.findViewById(R.id.textView5);

        //实例化

        layout_lithium_battery = (RelativeLayout) view.findViewById(R.id.layout_lithium_battery);
        layout_lead_acid = (RelativeLayout) view.findViewById(R.id.layout_lead_acid);

        // Must follow the two row lookups above, since setListener calls methods on
        // layout_lithium_battery and layout_lead_acid, which are null until then.
        setListener();

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);// 使弹框点击返回键关闭
        this.setOutsideTouchable(true);// 设置允许在外点击否则无法点击外部关闭popu
        this.setAnimationStyle(R.style.take_photo_anim);// 设置动画
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        //点击外面关闭整个窗口
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Rows sit inside layout_select_battery, so a release with y above its top lands
                // on the dimmed backdrop and closes the popup.
                int height = view.findViewById(R.id.layout_select_battery).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true for ACTION_DOWN as well is what lets this listener receive the
                // following ACTION_UP.
                return true;
            }
        });


    }

    /**
     * Declared after the constructor but assigned inside it, before setListener reads them.
     */
    RelativeLayout layout_lithium_battery;
    RelativeLayout layout_lead_acid;

    private void setListener() {
        layout_lithium_battery.setOnClickListener((v -> {
                customCallBack.customCallback(true);
                dismiss();
        }));
        layout_lead_acid.setOnClickListener((v -> {
                customCallBack.customCallback(false);
                dismiss();
        }));
    }

    /**
     * s1 is shown in textView4, the lithium label, and s2 in textView5, the lead-acid label.
     */
    public void setDataList(String s1, String s2) {
        tvLithiumBattery.setText(s1);
        tvLeadAcid.setText(s2);

    }
}
