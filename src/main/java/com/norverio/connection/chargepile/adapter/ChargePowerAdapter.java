/*
 * Binds each charge plan in the list to an editable card with start and end time pickers, a mode
 * picker, a power text field and a seven-day selector, and writes each edit straight back into the
 * bound ChargePlanBean. Picked times pass through checkTime before they are stored. Time and mode
 * changes then call the registered ICallback's refreshView so the owner can rebind. Deleting only
 * asks the callback to remove the plan at its current position. Apart from the callback the
 * adapter keeps no state of its own, so the list it is given is the data being edited.
 */
package com.norverio.connection.chargepile.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.WorkStrategyWeekAdapter;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.data.WorkWeekBean;
import com.norverio.connection.chargepile.ChargePileWorkModeViewModel;
import com.norverio.connection.databinding.LocalLayoutItemChargePilePowerBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class ChargePowerAdapter extends BaseQuickAdapter<ChargePileWorkModeViewModel.ChargePlanBean, BaseViewHolder> {

    public ChargePowerAdapter() {
        super(R.layout.local_layout_item_charge_pile_power);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargePileWorkModeViewModel.ChargePlanBean chargePlanBean) {
        // The binding is taken from the recycled item view on every bind, so the click listeners
        // below are set again and replace those of whichever plan this view showed before.
        LocalLayoutItemChargePilePowerBinding binding = LocalLayoutItemChargePilePowerBinding.bind(holder.itemView);
        binding.tvStartTime.setText(chargePlanBean.startTime);
        binding.tvEndTime.setText(chargePlanBean.endTime);
        ClickUtils.applySingleDebouncing(binding.tvStartTime, v -> {
            showTimePickDialog(chargePlanBean.startTime, data -> {
                // A new start is kept only if it is strictly before the stored end; on rejection
                // checkTime shows a toast and the bean stays unchanged.
                if (checkTime(data, chargePlanBean.endTime)) {
                    chargePlanBean.startTime = data;
                    if (iCallback != null) {
                        iCallback.refreshView();
                    }
                }
            });
        });
        ClickUtils.applySingleDebouncing(binding.tvEndTime, v -> {
            showTimePickDialog(chargePlanBean.endTime, data ->
            {
                // Mirror check: the picked end must fall after the stored start.
                if (checkTime(chargePlanBean.startTime, data)) {
                    chargePlanBean.endTime = data;
                    if (iCallback != null) {
                        iCallback.refreshView();
                    }
                }
            });
        });
        // Plans are numbered from 1, so the item at position 0 shows the plan title followed by 1.
        binding.tvTitle.setText(getContext().getString(R.string.local_charge_plan) + (holder.getBindingAdapterPosition() + 1));
        ClickUtils.applySingleDebouncing(binding.ivDelete, v -> {
            new TipDialog(getContext())
                    .setTitle(getContext().getString(R.string.tips))
                    .setContent(getContext().getString(R.string.local_confirm_delete))
                    .setCancelString(getContext().getString(R.string.local_cancel), null)
                    .setConfirmString(getContext().getString(R.string.local_confirm), () -> {
                        if (iCallback != null) {
                            // The position is read when confirm is pressed, not at bind time, so
                            // it reflects removals made since; RecyclerView returns -1
                            // (NO_POSITION) if the item is no longer bound.
                            iCallback.onDelete(holder.getBindingAdapterPosition());
                        }
                    })
                    .show();
        });
        binding.layoutMode.tvTip.setText(chargePlanBean.getModeString(getContext()));
        ClickUtils.applySingleDebouncing(binding.layoutMode.getRoot(), v -> {
            ViewUtils.showBottomListDialog(getContext(), chargePlanBean.getModeList(getContext()), String.valueOf(chargePlanBean.mode), data -> {
                // The chosen list value must be a decimal integer string, since it is parsed
                // straight into the mode field.
                chargePlanBean.mode = Integer.parseInt(data.getValue());
                if (iCallback != null) {
                    iCallback.refreshView();
                }
            });
        });
        binding.layoutPower.tvTip.setText(R.string.local_charge_power);
        binding.layoutPower.tvUnit.setText(chargePlanBean.getUnit());
        binding.layoutPower.tvRange.setText(chargePlanBean.getRang());
        // The watcher from the previous bind is kept in the view's tag and removed first;
        // otherwise the setText below would fire it and write this plan's power into the
        // previously bound plan, and watchers would pile up on recycled views.
        if (binding.layoutPower.etContent.getTag() instanceof TextWatcher) {
            binding.layoutPower.etContent.removeTextChangedListener((TextWatcher) binding.layoutPower.etContent.getTag());
        }

        binding.layoutPower.etContent.setText(chargePlanBean.chargePower);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the trimmed text, so chargePower holds the raw string and is
                // never parsed here.
                chargePlanBean.chargePower = s.toString().trim();
            }
        };
        binding.layoutPower.etContent.addTextChangedListener(textWatcher);
        binding.layoutPower.etContent.setTag(textWatcher);
        // A fresh week adapter is made on every bind, and four columns lay the seven days out in
        // two rows.
        WorkStrategyWeekAdapter adapter = new WorkStrategyWeekAdapter();
        binding.rvWeek.setAdapter(adapter);
        binding.rvWeek.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvWeek.setHasFixedSize(true);
        binding.rvWeek.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            WorkWeekBean bean = adapter.getItem(position);
            if (!bean.isSelected()) {
                bean.setSelected(true);
                // The grid position doubles as the bit index: tapping position 2 when week is 0
                // sets week to 4, and tapping it again clears it back to 0.
                chargePlanBean.week = Utils.setBitOne(chargePlanBean.week, position);
            } else {
                bean.setSelected(false);
                // clear the day's bit
                chargePlanBean.week = chargePlanBean.week & ~(1 << position);
            }
            adapter.notifyDataSetChanged();
        });
        // Item i of the week list is selected when bit i of week is set, so week 5 selects items 0
        // and 2; the loop expects the list to hold at least seven entries.
        List<WorkWeekBean> weekList = ConstantsData.getWeekList(getContext());
        for (int i = 0; i < 7; i++) {
            if (Utils.isBitOne(chargePlanBean.week, i)) {
                weekList.get(i).setSelected(true);
            }
        }
        adapter.setList(weekList);
    }

    /**
     * Opens an hours-and-minutes picker preset to defaultTime and passes cb a zero-padded HH:mm
     * string, so a picked "8:5" becomes "08:05". An empty pick is passed on as an empty string,
     * which checkTime accepts, so picking nothing clears the time.
     */
    private void showTimePickDialog(String defaultTime, com.norverio.connection.common.base.ICallback<String> cb) {
        TimePickerView view = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
        view.setTitle(getContext().getString(R.string.local_choose_time));
        ViewUtils.alertTimerPicker(getContext(), view, "HH:mm", defaultTime, null, str -> {
            String time = "";
            if (!TextUtils.isEmpty(str)) {
                // The picked string must have at least an hour part and a minute part separated by
                // a colon.
                String[] arr = str.split(":");
                if (arr[0].length() < 2) {
                    arr[0] = ("0" + arr[0]);
                }
                if (arr[1].length() < 2) {
                    arr[1] = ("0" + arr[1]);
                }
                time = arr[0] + ":" + arr[1];
            }
            if (cb != null) {
                cb.action(time);
            }
        });
    }

    /**
     * Compares times as integers after removing the colons, which orders them correctly only for
     * zero-padded HH:mm: "08:30" against "17:00" gives 830 < 1700, so true. Equal times, or a
     * range that crosses midnight such as 22:00 to 06:00, return false and show a toast. A missing
     * time on either side is accepted without any comparison.
     */
    public boolean checkTime(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return true;
        }
        startTime = startTime.replace(":", "");
        endTime = endTime.replace(":", "");

        boolean result = Integer.parseInt(startTime) < Integer.parseInt(endTime);
        if (!result) {
            ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
        }
        return result;
    }

    /**
     * Receives refresh and delete requests; every use is null-checked, so the adapter runs without
     * one.
     */
    private ICallback iCallback;

    public void setiCallback(ICallback iCallback) {
        this.iCallback = iCallback;
    }

    /**
     * Implemented by the owner of the plan list: refreshView follows a change to a plan's time or
     * mode, and onDelete gives the adapter position to remove.
     */
    public interface ICallback {
        void refreshView();

        void onDelete(int pos);
    }
}
