package com.norverio.connection.widget;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Pickers of the module's list rows: choosing one entry of a list and choosing a time; the soft keyboard.
 */
public class ViewUtils {

    /** The app's wheel picker over the items; show() opens it. */
    public static com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker showOptionPicker(Activity activity,
            String[] items, com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker.OnOptionPickListener listener) {
        return com.pelvenix.operation.utils.ViewUtils.showOptionPicker(activity, items, listener);
    }

    /** Tells that the device has no values yet (it is still gathering them): read again later. */
    public static void alertDataInitializingDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(com.norverio.connection.R.string.local_data_initializing_try_later)
                .setPositiveButton(com.norverio.connection.R.string.local_confirm, null)
                .show();
    }

    /** Answers the reactive power compensation mode picked, with its row. */
    public interface OnCompensationModePickListener {
        void onPicked(int position, com.norverio.localconnection.ble.bean.AcDataBean.BleAcReactivePowerCompensationModeBean mode);
    }

    /** A single-choice list of reactive power compensation modes, the checked row marked; show() opens it. */
    public static AlertDialog showCompensationModePicker(Context context,
            List<com.norverio.localconnection.ble.bean.AcDataBean.BleAcReactivePowerCompensationModeBean> modes,
            int checked, OnCompensationModePickListener listener) {
        String[] names = new String[modes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = modes.get(i).getName();
        }
        return new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onPicked(which, modes.get(which));
                })
                .create();
    }

    /** Answers the PV input mode picked, with its row. */
    public interface OnPvInputModePickListener {
        void onPicked(int position, com.norverio.localconnection.common.bean.PVInputModeBean mode);
    }

    /** A single-choice list of PV input modes, the checked row marked; show() opens it. */
    public static AlertDialog showPvInputModePicker(Context context,
            List<com.norverio.localconnection.common.bean.PVInputModeBean> modes, int checked,
            OnPvInputModePickListener listener) {
        String[] names = new String[modes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = modes.get(i).getName();
        }
        return new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onPicked(which, modes.get(which));
                })
                .create();
    }

    /** The safety standards as "country standard" rows, the one at current checked; show() opens it. */
    public static com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker<com.norverio.connection.common.bean.SafeTypeBean> showSafeTypePicker(
            Activity activity, List<com.norverio.connection.common.bean.SafeTypeBean> list, int current,
            com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker.OnItemPickListener<com.norverio.connection.common.bean.SafeTypeBean> listener) {
        com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker<com.norverio.connection.common.bean.SafeTypeBean> picker =
                new com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker<>(activity, list,
                        item -> item.getCountry() + " " + item.getSafeTypeName());
        picker.setSelectedIndex(current);
        picker.setOnItemPickListener(listener);
        return picker;
    }

    /** The PV input modes by name, the one at checked marked; show() opens it. */
    public static com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker<com.norverio.localconnection.common.bean.PVInputModeBean> showPvInputModePicker(
            Activity activity, List<com.norverio.localconnection.common.bean.PVInputModeBean> modes, int checked,
            com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker.OnItemPickListener<com.norverio.localconnection.common.bean.PVInputModeBean> listener) {
        com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker<com.norverio.localconnection.common.bean.PVInputModeBean> picker =
                new com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker<>(activity, modes,
                        com.norverio.localconnection.common.bean.PVInputModeBean::getName);
        picker.setSelectedIndex(checked);
        picker.setOnItemPickListener(listener);
        return picker;
    }

    public interface OnPickListener {
        void onPick(int position, ValueBean data);
    }

    public interface OnWheelViewClick {
        void onClick(View view, int position);
    }

    /**
     * The timed-shutdown delays in a popup at the bottom of the screen (view: its content, holding
     * the list lv_shutdown_time); the entry at selected is checked, a tap closes the popup and hands
     * over the entry's position.
     */
    public static void alertShutDownWheelOption(Activity activity, android.widget.PopupWindow popupWindow, View view,
                                                List<String> list, int selected, OnWheelViewClick click) {
        android.widget.ListView listView = view.findViewById(com.norverio.connection.R.id.lv_shutdown_time);
        listView.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new android.widget.ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, list));
        if (selected >= 0 && selected < list.size()) {
            listView.setItemChecked(selected, true);
        }
        listView.setOnItemClickListener((parent, item, position, id) -> {
            popupWindow.dismiss();
            if (click != null) {
                click.onClick(item, position);
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Bottom list of the home pages; the entry whose value is selectValue is marked.
     */
    public static void showHomeBottomListDialog(Activity activity, List<ValueBean> list, String selectValue, ICallback<ValueBean> callback) {
        showList(activity, list, indexOf(list, selectValue), (pos, data) -> callback.action(data));
    }

    /**
     * Pop-up list of values; the entry whose value is selectValue is marked.
     */
    public static void showValueModeListView(Activity activity, List<ValueBean> list, String selectValue, ICallback<ValueBean> callback) {
        showList(activity, list, indexOf(list, selectValue), (pos, data) -> callback.action(data));
    }

    /**
     * Picker over a list with defaultPos marked (-1: none); reports position and entry. The caller
     * shows it.
     */
    public static AlertDialog showCompensationModePicker(Activity activity, List<ValueBean> list, int defaultPos, OnPickListener listener) {
        return buildList(activity, list, defaultPos, listener);
    }

    /**
     * Shows the time picker at the bottom of the screen, starting at timeStrs (read with the
     * pattern type), and reports the picked time text.
     */
    public static void alertTimerPicker(Context context, TimePickerView timer, String type, String timeStrs, View dialogView, ICallback<String> callBack) {
        try {
            Date date = new SimpleDateFormat(type, Locale.US).parse(timeStrs);
            if (date != null) {
                timer.setTime(date);
            }
        } catch (ParseException | NullPointerException ignored) {
            // An unreadable start time leaves the picker at its own start.
        }
        timer.setOnTimeSelectListener(callBack::action);
        View anchor = dialogView;
        if (anchor == null) {
            Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
            anchor = activity.getWindow().getDecorView();
        }
        timer.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private static int indexOf(List<ValueBean> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private static void showList(Activity activity, List<ValueBean> list, int checked, OnPickListener listener) {
        buildList(activity, list, checked, listener).show();
    }

    private static AlertDialog buildList(Activity activity, List<ValueBean> list, int checked, OnPickListener listener) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onPick(which, list.get(which));
                })
                .create();
    }

    /**
     * A dialog with a title, a message and one confirming button that runs the listener.
     */
    public static AlertDialog buildSimpleDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .create();
    }

    /**
     * Shows the soft keyboard for the view (an input field).
     */
    public static void showKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Hides the soft keyboard of the screen, if one is shown.
     */
    public static void hiddenKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
    /**
     * A list of entries to choose one from; the entry whose value is selectValue is checked, a tap
     * closes the list and hands over the entry.
     */
    public static void showBottomListDialog(Context context, List<com.norverio.connection.common.bean.DataCommonBean> list,
                                            String selectValue, ICallback<com.norverio.connection.common.bean.DataCommonBean> callback) {
        String[] names = new String[list.size()];
        int checked = -1;
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
            if (list.get(i).getValue() != null && list.get(i).getValue().equals(selectValue)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.action(list.get(which));
                    }
                })
                .show();
    }

    /**
     * The content address of a drawable of the app, as an image viewer loads it.
     */
    public static Uri getUriFromDrawableRes(Context context, int drawableRes) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getResources().getResourcePackageName(drawableRes)
                + "/" + context.getResources().getResourceTypeName(drawableRes) + "/" + context.getResources().getResourceEntryName(drawableRes));
    }

    /**
     * Runs the dots along the flow lines of a real-time page: each of the six dots slides along its
     * line towards the line's far end, the AC dot back along the second line, endlessly. The line's
     * size is read after its layout.
     */
    public static void setDotLineRun(android.widget.ImageView brv, android.widget.ImageView brv2, android.widget.ImageView brv3,
                                     android.widget.ImageView brv4, android.widget.ImageView brv5, android.widget.ImageView brv6,
                                     DashView dash1, DashView dash2, DashView dash3, DashView dash4, DashView dash5, DashView dash6,
                                     android.widget.ImageView acBrvRightIv) {
        runDot(brv, dash1, false);
        runDot(brv2, dash2, false);
        runDot(brv3, dash3, false);
        runDot(brv4, dash4, false);
        runDot(brv5, dash5, false);
        runDot(brv6, dash6, false);
        runDot(acBrvRightIv, dash2, true);
    }

    private static void runDot(final android.widget.ImageView dot, final DashView dash, final boolean back) {
        dash.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dash.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = dash.getWidth(), height = dash.getHeight();
                android.view.animation.TranslateAnimation animation = width >= height
                        ? new android.view.animation.TranslateAnimation(0, back ? -width : width, 0, 0)
                        : new android.view.animation.TranslateAnimation(0, 0, 0, back ? -height : height);
                animation.setDuration(3000);
                animation.setRepeatCount(android.view.animation.Animation.INFINITE);
                dot.startAnimation(animation);
            }
        });
    }

    // ---------------------------------------------------------------- cloud settings pages

    /** The cloud has no values for the device yet (it has not reported since it was linked). */
    public static void alertDataInitializingDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(com.norverio.localconnection.R.string.local_data_initializing)
                .setPositiveButton(com.norverio.localconnection.R.string.local_confirm, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Opens or closes a group of settings rows to edits, dimmed while closed. */
    public static void setLayoutAble(com.pelvenix.operation.widget.ParentLinearLayout layout, boolean able) {
        com.norverio.localconnection.utils.CommonUtils.setParentLayoutAble(layout, able);
    }

    /** A row the user may not change (for this device type) keeps every touch and shows dimmed. */
    public static void setProtectParamClickable(com.pelvenix.operation.widget.ParentLinearLayout layout, boolean clickable) {
        layout.setChildClickable(clickable);
        layout.setAlpha(clickable ? 1f : 0.5f);
    }

    /**
     * Marks a settings row whose saved value (task) is still waiting to reach the device, that is
     * differs from the value the device reports (actual); the row's description then names it.
     */
    public static void getValuewithCompare(Activity activity, String actual, android.widget.LinearLayout row, String task) {
        markPending(activity, row, actual, task, task);
    }

    /** As getValuewithCompare for a two-choice row: task "0" is named first, any other second. */
    public static void getValuewithCompare_zh(Activity activity, String actual, android.widget.LinearLayout row, String task,
                                              String firstName, String secondName) {
        markPending(activity, row, actual, task, "0".equals(task) ? firstName : secondName);
    }

    private static void markPending(Activity activity, View row, String actual, String task, String taskName) {
        boolean pending = task != null && !task.isEmpty() && !task.equals(actual);
        row.setBackgroundColor(pending ? 0x33FF9800 : 0);
        row.setContentDescription(pending ? activity.getString(com.norverio.localconnection.R.string.local_setting_pending, taskName) : null);
    }

    /** Picks a period's start time (HH:mm) into target. */
    public static void setStartTime(Activity activity, TimePickerView picker, String endTime, android.widget.TextView target) {
        pickPeriodTime(activity, picker, target);
    }

    /** Picks a period's end time (HH:mm) into target. */
    public static void setendTime(Activity activity, TimePickerView picker, String startTime, android.widget.TextView target) {
        pickPeriodTime(activity, picker, target);
    }

    private static void pickPeriodTime(Activity activity, TimePickerView picker, android.widget.TextView target) {
        alertTimerPicker(activity, picker, "HH:mm", target.getText().toString(), null,
                time -> target.setText(time));
    }

    /**
     * The entries (as their text) in a popup at the bottom of the screen (view: its content,
     * holding the list lv_wheel_option); the entry at selected is checked, a tap closes the popup
     * and hands over the entry's position.
     */
    public static void alertBottomWheelOption(Activity activity, android.widget.PopupWindow popupWindow, View view,
                                              List<?> list, int selected, OnWheelViewClick click) {
        android.widget.ListView listView = view.findViewById(com.norverio.localconnection.R.id.lv_wheel_option);
        listView.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new android.widget.ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, list));
        if (selected >= 0 && selected < list.size()) {
            listView.setItemChecked(selected, true);
        }
        listView.setOnItemClickListener((parent, item, position, id) -> {
            popupWindow.dismiss();
            if (click != null) {
                click.onClick(item, position);
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** A question with a confirming button (runs the listener) and a cancelling one; not shown yet. */
    public static AlertDialog buildDialogConfirm(Activity activity, String message, String confirm, String cancel,
                                                 DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(confirm, listener)
                .setNegativeButton(cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    /** The safety standards in a picker starting at selected; a pick hands over the entry. */
    public static com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker<com.norverio.connection.common.bean.SafeTypeBean> showSinglePicker2(
            Activity activity, List<com.norverio.connection.common.bean.SafeTypeBean> list, int selected,
            com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker.OnItemPickListener<com.norverio.connection.common.bean.SafeTypeBean> listener) {
        return showSafeTypePicker(activity, list, selected, listener);
    }

    /** Answers the safety standard picked, with its row. */
    public interface OnSafeTypePickListener {
        void onPicked(int position, com.norverio.connection.common.bean.SafeTypeBean safeType);
    }

    /** As showSafeTypePicker, answering through a plain listener. */
    public static com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker<com.norverio.connection.common.bean.SafeTypeBean> showSafeTypePicker(
            Activity activity, List<com.norverio.connection.common.bean.SafeTypeBean> list, int current, OnSafeTypePickListener listener) {
        return showSafeTypePicker(activity, list, current,
                new com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker.OnItemPickListener<com.norverio.connection.common.bean.SafeTypeBean>() {
                    @Override
                    public void onItemPicked(int index, com.norverio.connection.common.bean.SafeTypeBean item) {
                        listener.onPicked(index, item);
                    }
                });
    }

    /** As showSinglePicker2, answering through a plain listener. */
    public static com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker<com.norverio.connection.common.bean.SafeTypeBean> showSinglePicker2(
            Activity activity, List<com.norverio.connection.common.bean.SafeTypeBean> list, int selected, OnSafeTypePickListener listener) {
        return showSafeTypePicker(activity, list, selected, listener);
    }

    /** The meter address row: pending while the address set differs from the device's. */
    public static void getAdressValuewithCompare(Activity activity, String actual, android.widget.LinearLayout row, String task) {
        markPending(activity, row, actual, task, task);
    }

    /** A period's time row: pending while its start or end set differs from the device's. */
    public static void getValuewithTime(Activity activity, android.widget.LinearLayout row, String start, String startTask,
                                        String end, String endTask) {
        boolean startPending = startTask != null && !startTask.isEmpty() && !startTask.equals(start);
        boolean endPending = endTask != null && !endTask.isEmpty() && !endTask.equals(end);
        if (startPending || endPending) {
            markPending(activity, row, "", startTask + "-" + endTask, startTask + "-" + endTask);
        } else {
            markPending(activity, row, start, start, start);
        }
    }

    /** A period's days row: pending while the days set differ from the device's. */
    public static void getValuewithWorkDay(Activity activity, android.widget.LinearLayout row, String actual, String task) {
        markPending(activity, row, actual, task, task);
    }
}
