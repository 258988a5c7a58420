/*
 * Builds a modal dialog holding two vertical lists of BleWorkDays entries, each backed by its own
 * BleChargeSetAdapter, and hands both lists back when the confirm button is tapped. Callers
 * construct it, call builder() to inflate the layout and create the Dialog, then use the chained
 * setters and show(). setPositiveButton, setNegativeButton and setData use views or adapters that
 * stay null until builder() has run. Tapping either add icon asks that list's adapter for a new
 * empty entry and opens BleTimeOfUseModeActivity with it. The confirm handler runs the caller's
 * listener, optionally dismisses, then reports both adapters' data through OnChargeDataListener.
 */
package com.norverio.localconnection.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.activity.BleTimeOfUseModeActivity;
import com.norverio.localconnection.ble.adapter.BleChargeSetAdapter;
import com.norverio.localconnection.ble.bean.AcDataBean.BleWorkDays;

import java.util.List;

public class TimeOfUseModeDialog {

    /**
     * Used for inflating, resource lookups and launching the edit activity; show() returns early
     * when it is null.
     */
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    /**
     * Created in builder() with the argument 1; its getData() supplies the first list passed to
     * chargeDataCallback.
     */
    private BleChargeSetAdapter chargeSetAdapter;
    /**
     * Created in builder() with the argument 2; its getData() supplies the second list passed to
     * chargeDataCallback.
     */
    private BleChargeSetAdapter disChargeSetAdaprer;
    /**
     * Captured at construction so builder() can size the card from the screen width.
     */
    private Display display;
    private TextView tv_title_des;
    private TextView tv_confirm, tv_cancel;
    private RecyclerView recyclerView_charge_settings;
    private RecyclerView recyclerView_discharge_settings;
    private ImageView add_charge_setting;
    private ImageView add_discharge_setting;

    /**
     * Shared by both buttons: while true, each click dismisses the dialog after the caller's
     * listener has run.
     */
    private boolean mIsAutoDismiss = true;
    /**
     * Null until setChargeDataListener is called; while null, the confirm handler skips the data
     * callback.
     */
    private OnChargeDataListener onChargeDataListener;


    public TimeOfUseModeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public TimeOfUseModeDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_time_of_use_mode_dialog_lib, null);

        //初始化控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        add_charge_setting = (ImageView) view.findViewById(R.id.add_charge_setting);
        add_discharge_setting = (ImageView) view.findViewById(R.id.add_discharge_setting);
        recyclerView_charge_settings = (RecyclerView) view.findViewById(R.id.recyclerView_charge_settings);
        recyclerView_discharge_settings = (RecyclerView) view.findViewById(R.id.recyclerView_discharge_settings);
        tv_title_des = (TextView) view.findViewById(R.id.tv_title_des);
        // Joins the two strings into one title, colored in two parts by setSelfRichText.
        tv_title_des.setText(setSelfRichText(context.getString(R.string.local_des_time_of_use_mode_name)
                , context.getString(R.string.local_des_time_of_use_mode)));
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        //RecyCler默认首先获取焦点
        recyclerView_charge_settings.setFocusableInTouchMode(false);
        // Applied to both lists, so neither grabs focus when the dialog opens and neither runs
        // nested scrolling.
        recyclerView_charge_settings.setNestedScrollingEnabled(false);
        recyclerView_discharge_settings.setFocusableInTouchMode(false);
        recyclerView_discharge_settings.setNestedScrollingEnabled(false);

        recyclerView_charge_settings.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter receives its own RecyclerView plus the argument 1; the second adapter below
        // is built the same way with 2.
        chargeSetAdapter = new BleChargeSetAdapter(recyclerView_charge_settings, 1);
        recyclerView_charge_settings.setAdapter(chargeSetAdapter);

        recyclerView_discharge_settings.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        disChargeSetAdaprer = new BleChargeSetAdapter(recyclerView_discharge_settings, 2);
        recyclerView_discharge_settings.setAdapter(disChargeSetAdaprer);

        // The listeners can be attached before the Dialog exists because they only use the
        // adapters and context, which are already set.
        initLister();
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        //调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Colors the first titleName.length() characters black and the rest in the secondary text
     * color; with a 4-character title and a 10-character description, the spans cover 0–4 and
     * 4–14.
     */
    private SpannableString setSelfRichText(String titleName, String desc) {
        SpannableString desTvSp = new SpannableString(titleName + desc);
        desTvSp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_black)),
                0, titleName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        desTvSp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textColorSecondary)),
                titleName.length(), (titleName + desc).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return desTvSp;
    }

    private void initLister() {
        // 点击后进入时间段设置页面
        add_charge_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When addEmptyItem returns null, nothing is launched; otherwise the new entry is
                // handed to the edit screen.
                BleWorkDays bleWorkDays = chargeSetAdapter.addEmptyItem();
                if (bleWorkDays != null)
                    BleTimeOfUseModeActivity.launch(context, bleWorkDays);
            }
        });

        add_discharge_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the first add icon, but it adds to the second list's adapter.
                BleWorkDays bleWorkDays = disChargeSetAdaprer.addEmptyItem();
                if (bleWorkDays != null)
                    BleTimeOfUseModeActivity.launch(context, bleWorkDays);
            }
        });
    }

    /**
     * 设置确定按钮
     */
    public TimeOfUseModeDialog setPositiveButton(int resId, final View.OnClickListener listener) {
        // The label comes from a string resource id, and listener must be non-null because the
        // click handler calls it unconditionally.
        tv_confirm.setText(resId);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击完之后的回调
                listener.onClick(v);

                //是否设置点击完之后就取消对话框
                if (mIsAutoDismiss)
                    dialog.dismiss();

                //回调充放电时间段数据
                if (onChargeDataListener != null) {
                    // When auto-dismiss is on, the data is reported after dismissal; both lists
                    // come straight from each adapter's getData().
                    onChargeDataListener.chargeDataCallback(chargeSetAdapter.getData(), disChargeSetAdaprer.getData());
                }
            }
        });
        return this;
    }

    /**
     * 设置取消按钮
     */
    public TimeOfUseModeDialog setNegativeButton(int resId, final View.OnClickListener listener) {
        tv_cancel.setText(resId);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null; unlike confirm, cancel sends no data callback.
                listener.onClick(v);
                if (mIsAutoDismiss)
                    dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * A null or empty list is ignored rather than clearing its adapter, so passing an empty list
     * leaves the existing entries in place.
     */
    public TimeOfUseModeDialog setData(List<BleWorkDays> chargeData, List<BleWorkDays> disChargeData) {
        if (chargeData != null && !chargeData.isEmpty()) {
            chargeSetAdapter.setData(chargeData);
        }
        if (disChargeData != null && !disChargeData.isEmpty()) {
            disChargeSetAdaprer.setData(disChargeData);
        }
        return this;
    }

    /**
     * 设置对话框是否可取消
     */
    public TimeOfUseModeDialog setCancelable(boolean cancel) {
        // Called before builder(), this does nothing, and the value is not kept for later.
        if (dialog != null) {
            dialog.setCancelable(cancel);
        }
        return this;
    }

    /**
     * 设置触摸外部区域消失---触摸消失/不消失
     */
    public TimeOfUseModeDialog setCanceledOnTouchOutside(boolean isTouchClose) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isTouchClose);
        }
        return this;
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (context == null)
            return;
        try {
            // The isShowing check prevents a second show; any exception from dialog.show(), such
            // as when the host window is gone, is printed rather than thrown.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }


    /**
     * 弹出框中任意按钮被点击之后是否自动消失
     *
     * @param mIsAutoDismiss true--表示点击后自动消失,false--点击后不自动消失
     */
    public TimeOfUseModeDialog setAutoDissmiss(boolean mIsAutoDismiss) {
        // The flag is read at click time, so changing it after the buttons are set still takes
        // effect.
        this.mIsAutoDismiss = mIsAutoDismiss;
        return this;
    }

    /**
     * Receives the two adapter lists, in first-list then second-list order, from the confirm
     * button.
     */
    public interface OnChargeDataListener {
        void chargeDataCallback(List<BleWorkDays> chargeData, List<BleWorkDays> disChargeData);
    }

    public void setChargeDataListener(OnChargeDataListener onChargeDataListener) {
        this.onChargeDataListener = onChargeDataListener;
    }
}
