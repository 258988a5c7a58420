/*
 * Edits an energy-management policy template on a single screen and saves it. launch deep-copies
 * the template into the EmsDataManager cache and passes only an add/edit flag in the Intent.
 * initViews wires every input to write straight into the ViewModel's TemplateModel. Switches and
 * selections also call refreshData, and every emission of addPolicyTemplateViewModelLiveData
 * redraws the whole form from that model. The time-period list is a RecyclerView whose rows edit
 * TimeBasePeriod entries in place, while time, policy, add and delete actions go through the
 * ViewModel. Saving runs checkData first; saveSuccessEvent then posts PolicyTemplateChangeEvent
 * and closes the screen.
 */
package com.norverio.connection.ems.policy.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityAddPolicyTemplateBinding;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.TimeBasePeriod;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.event.PolicyTemplateChangeEvent;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: Add or edit
 */
public class AddPolicyTemplateActivity extends BaseViewBindingActivity<LocalActivityAddPolicyTemplateBinding> {
    /**
     * Intent extra key for the add/edit flag. initViews reads it back with a default of false, so
     * a launch without the extra opens in add mode.
     */
    private static final String IS_EDIT = "is_edit";

    /**
     * Obtained through ViewModelProvider scoped to this activity, so the template being edited
     * survives configuration changes such as rotation. Every listener below reads and writes the
     * template through it.
     */
    private AddPolicyTemplateViewModel mViewModel;
    /**
     * Built in initTimeBaseView, which runs before the LiveData observer is registered. Its rows
     * edit the entries of templateModel.timeBasePeriodList.
     */
    private BaseQuickAdapter<TimeBasePeriod, BaseViewHolder> mAdapter;

    /**
     * @param isEdit false add | true edit
     */
    public static void launch(Context context, TemplateModel model, boolean isEdit) {
        // The Gson round trip (toJson then fromJson) builds a new TemplateModel object, so edits
        // on this screen change the cached copy and not the caller's instance. The template is
        // left in the EmsDataManager cache rather than put in the Intent; only the boolean travels
        // as an extra.
        EmsDataManager.getInstance().setTemplateModelCache(GsonUtils.fromJson(GsonUtils.toJson(model), TemplateModel.class));
        Intent intent = new Intent(context, AddPolicyTemplateActivity.class);
        intent.putExtra(IS_EDIT, isEdit);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The ViewModel must exist and isEdit must be set before initData runs at the end of this
        // method.
        mViewModel = new ViewModelProvider(this).get(AddPolicyTemplateViewModel.class);
        mViewModel.isEdit = getIntent().getBooleanExtra(IS_EDIT, false);
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_policy_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Debounced so a quick double tap does not start two saves. checkData stops at the first
        // invalid field, and saveData is only reached when every check passes.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
            if (!checkData()) return;
            mViewModel.saveData(this);
        });
        // These three calls set labels, register listeners and create mAdapter before the observer
        // is attached and initData is called, so the first emission already finds the adapter in
        // place.
        initNameView();
        initPriorityPolicy();
        initTimeBaseView();
        // Redraws the whole form from the current model on each emission. setText on the edit
        // fields fires the text watchers registered in the init methods, which store the same
        // trimmed text back into the model. setChecked on the switches does not loop back, because
        // those listeners ignore changes that did not come from a press.
        mViewModel.addPolicyTemplateViewModelLiveData.observe(this, model -> {
            if (model == null) return;
            // Section expansion comes from the emitted wrapper, not from the template. The arrow
            // shows up when a section is open and down when it is closed.
            mViewBinding.layoutPriorityPolicy.layoutContent.setVisibility(model.showPriority ? View.VISIBLE : View.GONE);
            mViewBinding.layoutPriorityPolicy.ivDown.setImageResource(model.showPriority ? R.drawable.local_ic_up : R.drawable.local_ic_down);
            mViewBinding.layoutTimeBase.layoutContent.setVisibility(model.showTimeBase ? View.VISIBLE : View.GONE);
            mViewBinding.layoutTimeBase.ivDown.setImageResource(model.showTimeBase ? R.drawable.local_ic_up : R.drawable.local_ic_down);
            TemplateModel templateModel = model.templateModel;
            // Without a template only the section expansion is applied, and the fields keep
            // whatever they last showed.
            if (templateModel == null) return;
            // 名称
            mViewBinding.etPolicyName.setText(templateModel.templateName);
            // 充电保护
            mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.sw.setChecked(templateModel.enableBatteryProtect);
            // When battery protection is off, both limit rows are hidden but their stored values
            // stay in the model; checkData skips them in that case.
            if (templateModel.enableBatteryProtect) {
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.getRoot().setVisibility(View.VISIBLE);
                // The decimal-place setting is taken from the model and applied before the text.
                // The range label next to each field is built by getRange from the model's min and
                // max strings.
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.etContent.setPointNum(this, templateModel.getChargeLimitPointNum());
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.etContent.setText(templateModel.chargeLimit);
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvRange.setText(getRange(templateModel.getChargeLimitMin(), templateModel.getChargeLimitMax()));
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.etContent.setPointNum(this, templateModel.getDischargeLimitPointNum());
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.etContent.setText(templateModel.dischargeLimit);
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvRange.setText(getRange(templateModel.getDischargeLimitMin(), templateModel.getDischargeLimitMax()));
            } else {
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.getRoot().setVisibility(View.GONE);
            }
            // 需量限制
            mViewBinding.layoutPriorityPolicy.layoutDemandControl.sw.setChecked(templateModel.enableDemandControl);
            if (templateModel.enableDemandControl) {
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.setPointNum(this, templateModel.getDemandControlPointNum());
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.setText(templateModel.demandControlLimit);
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvRange.setText(getRange(templateModel.getDemandControlLimitMin(), templateModel.getDemandControlLimitMax()));
            } else {
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.getRoot().setVisibility(View.GONE);
            }
            // 防逆流
            if (!templateModel.withAntiControl()) {
                mViewBinding.layoutPriorityPolicy.layoutFunExportLimit.setVisibility(View.GONE);
            } else {
                mViewBinding.layoutPriorityPolicy.layoutFunExportLimit.setVisibility(View.VISIBLE);
                mViewBinding.layoutPriorityPolicy.layoutExportLimit.sw.setChecked(templateModel.enableExport);
                if (templateModel.enableExport) {
                    mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.getRoot().setVisibility(View.VISIBLE);
                    mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.sw.setChecked(templateModel.enableOnGridBalance);
                    mViewBinding.layoutPriorityPolicy.layoutLimitMode.getRoot().setVisibility(View.VISIBLE);
                    // The stored mode value is resolved to its display name through the option
                    // list from getExportLimitMode. An empty name means no usable mode is
                    // selected, so neither limit row is shown.
                    String name = ValueBean.getSelectValue(mViewModel.getExportLimitMode(this), templateModel.exportLimitMode).getName();
                    mViewBinding.layoutPriorityPolicy.layoutLimitMode.tvTip.setText(name);
                    // Both limit rows are hidden first and then shown again only for the matching
                    // mode. This way a mode change never leaves the previous mode's row visible.
                    mViewBinding.layoutPriorityPolicy.layoutCurrLimit.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutPowerLimit.getRoot().setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(name)) {
                        if (templateModel.isPhaseCurrentMode()) {
                            mViewBinding.layoutPriorityPolicy.layoutCurrLimit.getRoot().setVisibility(View.VISIBLE);
                            mViewBinding.layoutPriorityPolicy.layoutCurrLimit.etContent.setText(templateModel.currLimit);
                            mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvRange.setText(getRange(templateModel.getCurrLimitMin(), templateModel.getCurrLimitMax()));
                        }
                        if (templateModel.isPowerMode()) {
                            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.getRoot().setVisibility(View.VISIBLE);
                            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.etContent.setText(templateModel.powerLimit);
                            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvRange.setText(getRange(templateModel.getPowerLimitMin(), templateModel.getPowerLimitMax()));
                        }
                    }
                } else {
                    // With export limiting off, every row that depends on it is hidden.
                    mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutLimitMode.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutPowerLimit.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutCurrLimit.getRoot().setVisibility(View.GONE);
                }
            }

            // 电池供电
            mViewBinding.layoutPriorityPolicy.layoutBackupBattery.sw.setChecked(templateModel.enableBackupBattery);
            // Same pattern as battery protection: the backup SOC row appears only while backup
            // battery is enabled and gets its decimal places, text and range from the model.
            if (templateModel.enableBackupBattery) {
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.etContent.setPointNum(this, templateModel.getBackupSocPointNum());
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.etContent.setText(templateModel.backupSoc);
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvRange.setText(getRange(templateModel.getBackupSocMin(), templateModel.getBackupSocMax()));
            } else {
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.getRoot().setVisibility(View.GONE);
            }
            // 自发自用
            mViewBinding.layoutPriorityPolicy.layoutSelfUse.sw.setChecked(templateModel.enableSelfUse);
            // Self-use has no input of its own; the switch only shows or hides an explanatory
            // text.
            if (templateModel.enableSelfUse) {
                mViewBinding.layoutPriorityPolicy.tvSelfUse.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.layoutPriorityPolicy.tvSelfUse.setVisibility(View.GONE);
            }
            // 时段
            if (mAdapter != null) {
                // Rebinds the time-period rows from the model's list, which also refreshes
                // first/last-row locking and delete visibility.
                mAdapter.setList(model.templateModel.timeBasePeriodList);
            }
            // canAddTime only changes how the add button looks here. The add click handler in
            // initTimeBaseView calls addTime whether or not the button looks enabled.
            if (mViewModel.canAddTime()) {
                mViewBinding.layoutTimeBase.tvAdd.setTextColor(ContextCompat.getColor(this, R.color.local_text_color));
                mViewBinding.layoutTimeBase.ivAdd.setImageResource(R.drawable.ic_add_red);
                mViewBinding.layoutTimeBase.layoutAddBg.setBackgroundResource(R.drawable.local_ems_item_bg);
            } else {
                mViewBinding.layoutTimeBase.tvAdd.setTextColor(ContextCompat.getColor(this, R.color.local_text_disable));
                mViewBinding.layoutTimeBase.ivAdd.setImageResource(R.drawable.local_ic_add_gray);
                mViewBinding.layoutTimeBase.layoutAddBg.setBackgroundResource(R.drawable.local_ems_item_bg_disable);
            }
        });
        // Other screens learn of the change through the EventBus event; this screen then closes.
        mViewModel.saveSuccessEvent.observe(this, v -> {
            EventBus.getDefault().post(new PolicyTemplateChangeEvent());
            finish();
        });
        // Called last, after all observers are attached, so whatever it emits is drawn.
        mViewModel.initData();
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    private void initNameView() {
        mViewBinding.etPolicyName.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // The name is stored trimmed, so checkData's 2–40 length rule counts characters
                // after leading and trailing spaces are removed; for example "  A " becomes "A",
                // length 1, and is rejected.
                mViewModel.setTemplateName(s.toString().trim());
            }
        });
    }

    /**
     * Sets labels, units and input types for the priority-policy section and connects each control
     * to a TemplateModel field. Text fields only write the model. Switches and the limit-mode
     * picker write the model and then call refreshData, so rows that depend on them appear or
     * disappear.
     */
    private void initPriorityPolicy() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPriorityPolicy.layoutTitle, v -> {
            mViewModel.showPriority();
        });
        mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.tvTip.setText(R.string.local_soc_protection);
        mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The observer's setChecked also fires this listener. Only real presses update the
            // model, otherwise every redraw would call refreshData again.
            if (!buttonView.isPressed()) return;
            mViewModel.getTemplateModel().enableBatteryProtect = isChecked;
            mViewModel.refreshData();
        });

        mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvTip.setText(R.string.local_charge_limit);
        mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvUnit.setText("%");
        mViewBinding.layoutPriorityPolicy.layoutChargeLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Text watchers only store the trimmed text and do not refresh. Range checking
                // waits until checkData runs on save.
                mViewModel.getTemplateModel().chargeLimit = s.toString().trim();
            }
        });
        mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvTip.setText(R.string.local_discharge_limit);
        mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvUnit.setText("%");
        mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().dischargeLimit = s.toString().trim();
            }
        });

        mViewBinding.layoutPriorityPolicy.layoutDemandControl.tvTip.setText(R.string.local_demand_control);
        mViewBinding.layoutPriorityPolicy.layoutDemandControl.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            mViewModel.getTemplateModel().enableDemandControl = isChecked;
            mViewModel.refreshData();
        });
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvTip.setText(R.string.local_demand_control_limit);
        // Demand limit is entered in kW and allows decimals; the same input type is used for the
        // power limit and the period power.
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvUnit.setText("kW");
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().demandControlLimit = s.toString().trim();
            }
        });

        mViewBinding.layoutPriorityPolicy.layoutExportLimit.tvTip.setText(R.string.local_export_limit);
        mViewBinding.layoutPriorityPolicy.layoutExportLimit.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            mViewModel.getTemplateModel().enableExport = isChecked;
            mViewModel.refreshData();
        });
        mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.tvTip.setText(R.string.local_grid_connected_three_phase_unbalanced_output);
        mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            mViewModel.getTemplateModel().enableOnGridBalance = isChecked;
            mViewModel.refreshData();
        });
        // Picking a mode stores its value and refreshes, so the observer switches between the
        // power and the phase-current row.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPriorityPolicy.layoutLimitMode.getRoot(), v -> {
            new BottomEmsSingleSelectListDialog(this)
                    .setNewData(mViewModel.getExportLimitMode(this))
                    .setSelectListener(bean -> {
                        mViewModel.getTemplateModel().exportLimitMode = bean.getValue();
                        mViewModel.refreshData();
                    })
                    .show();
        });
        mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvTip.setText(R.string.local_power);
        mViewBinding.layoutPriorityPolicy.layoutPowerLimit.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvUnit.setText("kW");
        mViewBinding.layoutPriorityPolicy.layoutPowerLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().powerLimit = s.toString().trim();
            }
        });
        mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvTip.setText(R.string.local_current);
        mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvUnit.setText("A");
        mViewBinding.layoutPriorityPolicy.layoutCurrLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().currLimit = s.toString().trim();
            }
        });

        mViewBinding.layoutPriorityPolicy.layoutBackupBattery.tvTip.setText(R.string.local_battery_power);
        mViewBinding.layoutPriorityPolicy.layoutBackupBattery.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            mViewModel.getTemplateModel().enableBackupBattery = isChecked;
            mViewModel.refreshData();
        });
        mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvTip.setText(R.string.local_backup_soc);
        mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvUnit.setText("%");
        mViewBinding.layoutPriorityPolicy.layoutBackupSoc.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().backupSoc = s.toString().trim();
            }
        });

        mViewBinding.layoutPriorityPolicy.layoutSelfUse.tvTip.setText(R.string.local_self_consumption_mode);
        mViewBinding.layoutPriorityPolicy.layoutSelfUse.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            mViewModel.getTemplateModel().enableSelfUse = isChecked;
            mViewModel.refreshData();
        });
    }

    /**
     * Builds the time-period list: section toggle, the add-period action, a row adapter whose
     * fields write into TimeBasePeriod entries, child-click handling for policy, delete and time
     * edits, and row spacing.
     */
    private void initTimeBaseView() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimeBase.layoutTitle, v -> {
            mViewModel.showTimeBase();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimeBase.layoutAddTime, v -> {
            mViewModel.addTime();
        });
        (mAdapter = new BaseQuickAdapter<TimeBasePeriod, BaseViewHolder>(R.layout.local_layout_item_time_base_period) {
            @Override
            protected void convert(BaseViewHolder holder, TimeBasePeriod timeBasePeriod) {
                MyLimitEditText editText = holder.getView(R.id.et_power);
                // Rows are recycled, so the watcher from the previous binding, kept in the tag, is
                // removed before setText. Otherwise setText would fire it, and watchers would pile
                // up on the same EditText.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editText.setText(timeBasePeriod.power);
                editText.setPointNum(getContext(), mViewModel.getTemplateModel().getPeriodPowerPointNum());
                MyTextWatcher textWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        // The position is read when the user types, through
                        // getBindingAdapterPosition, rather than captured at bind time, so text
                        // goes to the right list entry after rows are added or removed.
                        mViewModel.getTemplateModel().timeBasePeriodList.get(holder.getBindingAdapterPosition()).power = s.toString().trim();
                    }
                };
                // Added only after setText, so filling the field during binding does not write
                // back into the model.
                editText.addTextChangedListener(textWatcher);
                editText.setTag(textWatcher);

                // The power field is hidden when the policy is empty or "standby"; checkData
                // requires a power only for "chg" and "dischg". The first row's start time and the
                // last row's end time are locked. For example, with three periods row 0's start
                // and row 2's end are greyed with no arrow, and with one period both ends are
                // locked.
                holder.setVisible(R.id.iv_delete, mViewModel.canDeleteTime())
                        .setGone(R.id.layout_power, TextUtils.isEmpty(timeBasePeriod.policy) || "standby".equals(timeBasePeriod.policy))
                        .setText(R.id.tv_policy, TimeBasePeriod.getPolicyString(timeBasePeriod.policy))
                        .setText(R.id.tv_start_time, timeBasePeriod.startTime.getTimeString())
                        .setText(R.id.tv_end_time, timeBasePeriod.endTime.getTimeString())
                        .setText(R.id.tv_unit, "kW")
                        .setText(R.id.tv_range, getRange(mViewModel.getTemplateModel().getPeriodPowerMin(), mViewModel.getTemplateModel().getPeriodPowerMax()))
                        .setBackgroundResource(R.id.tv_start_time, holder.getBindingAdapterPosition() == 0 ? R.drawable.local_shape_bg_disable : R.drawable.local_shape_bg_white)
                        .setGone(R.id.iv_start, holder.getBindingAdapterPosition() == 0)
                        .setGone(R.id.iv_end, holder.getBindingAdapterPosition() == mAdapter.getData().size() - 1)
                        .setBackgroundResource(R.id.tv_end_time, holder.getBindingAdapterPosition() == mAdapter.getData().size() - 1 ? R.drawable.local_shape_bg_disable : R.drawable.local_shape_bg_white);
            }
        }).addChildClickViewIds(R.id.layout_policy, R.id.iv_delete, R.id.tv_start_time, R.id.tv_end_time);
        // The position given by the adapter is passed straight to the ViewModel or the time
        // picker.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.layout_policy) {
                new BottomEmsSingleSelectListDialog(this)
                        .setTitleString(getString(R.string.local_please_select_policy))
                        .setNewData(mViewModel.getPolicyList())
                        .setSelectListener(bean -> {
                            // The chosen policy value is handed to the ViewModel with the row
                            // position, not written to the entry directly.
                            mViewModel.setTimeBasePolicy(position, bean.getValue());
                        })
                        .show();
            } else if (id == R.id.iv_delete) {
                mViewModel.removeTimeBasePolicy(position);
            } else if (id == R.id.tv_start_time) {
                // Mirrors the locked first start time in convert, so that boundary cannot be
                // opened for editing.
                if (position == 0) return;
                showTimePickDialog(true, position, mAdapter.getItem(position).startTime.getTimeString());
            } else if (id == R.id.tv_end_time) {
                // Mirrors the locked last end time, using the current list size.
                if (position == mAdapter.getData().size() - 1) return;
                showTimePickDialog(false, position, mAdapter.getItem(position).endTime.getTimeString());
            }
        });
        mViewBinding.layoutTimeBase.rvTime.setAdapter(mAdapter);
        mViewBinding.layoutTimeBase.rvTime.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutTimeBase.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below every row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
    }

    /**
     * Opens an hour/minute picker preset to the current time. The "HH:mm" result is split on the
     * colon, so "07:30" becomes hour 7 and minute 30. isStart tells editTime which boundary of the
     * row to change.
     */
    private void showTimePickDialog(boolean isStart, int position, String currTime) {
        TimePickerView pv = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
        ViewUtils.alertTimerPicker(mContext, pv, "HH:mm", currTime, null, s -> {
            String[] times = s.split(":");
            mViewModel.editTime(isStart, position, Integer.parseInt(times[0]), Integer.parseInt(times[1]));
        });
    }

    /**
     * Builds the range label shown next to a field; min "0" and max "100" give "[0-100]".
     */
    public String getRange(String min, String max) {
        return String.format("[%s-%s]", min, max);
    }

    /**
     * check data is legal
     */
    private boolean checkData() {
        // Validates the model in screen order and stops at the first failure. Each
        // Utils.isIllegalParam call returns true when its value is rejected, which ends the check.
        TemplateModel templateModel = mViewModel.getTemplateModel();
        // The name must be 2 to 40 characters after trimming; 1 or 41 characters are rejected.
        if (templateModel.templateName.length() < 2 || templateModel.templateName.length() > 40) {
            ToastUtils.showShort(R.string.local_error_policy_name);
            return false;
        }
        // Each feature's fields are checked only while that feature is enabled. The bounds come
        // from the model's min/max strings parsed with Double.parseDouble.
        if (templateModel.enableBatteryProtect) {
            if (Utils.isIllegalParam(this, templateModel.chargeLimit,
                    mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvTip,
                    Double.parseDouble(templateModel.getChargeLimitMin()),
                    Double.parseDouble(templateModel.getChargeLimitMax()))) {
                return false;
            }
            if (Utils.isIllegalParam(this, templateModel.dischargeLimit,
                    mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvTip,
                    Double.parseDouble(templateModel.getDischargeLimitMin()),
                    Double.parseDouble(templateModel.getDischargeLimitMax()))) {
                return false;
            }
        }
        if (templateModel.enableDemandControl) {
            if (Utils.isIllegalParam(this, templateModel.demandControlLimit,
                    mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvTip,
                    Double.parseDouble(templateModel.getDemandControlLimitMin()),
                    Double.parseDouble(templateModel.getDemandControlLimitMax()))) {
                return false;
            }
        }
        // Same gate as the redraw: with the export block hidden or export off, nothing in it is
        // validated.
        if (templateModel.withAntiControl() && templateModel.enableExport) {
            // An empty mode name means no valid mode is selected; this call checks it against the
            // limit-mode label.
            if (Utils.isIllegalParam(this, ValueBean.getSelectValue(mViewModel.getExportLimitMode(this), templateModel.exportLimitMode).getName(),
                    getString(R.string.local_export_limit_mode))) {
                return false;
            }
            // Power mode is checked first, then phase-current mode. With neither mode active, no
            // numeric limit is checked.
            if (templateModel.isPowerMode()) {
                if (Utils.isIllegalParam(this, templateModel.powerLimit,
                        mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvTip,
                        Double.parseDouble(templateModel.getPowerLimitMin()),
                        Double.parseDouble(templateModel.getPowerLimitMax()))) {
                    return false;
                }
            } else if (templateModel.isPhaseCurrentMode()) {
                if (Utils.isIllegalParam(this, templateModel.currLimit,
                        mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvTip,
                        Double.parseDouble(templateModel.getCurrLimitMin()),
                        Double.parseDouble(templateModel.getCurrLimitMax()))) {
                    return false;
                }
            }
        }
        if (templateModel.enableBackupBattery) {
            if (Utils.isIllegalParam(this, templateModel.backupSoc,
                    mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvTip,
                    Double.parseDouble(templateModel.getBackupSocMin()),
                    Double.parseDouble(templateModel.getBackupSocMax()))) {
                return false;
            }
        }

        // time base period
        for (TimeBasePeriod timeBasePeriod : templateModel.timeBasePeriodList) {
            // Every period must have a policy, including standby ones.
            if (TextUtils.isEmpty(timeBasePeriod.policy)) {
                ToastUtils.showShort(R.string.local_please_select_policy);
                return false;
            }
            // Only charge and discharge periods carry a power. Any other policy skips the power
            // check.
            if ("chg".equals(timeBasePeriod.policy) || "dischg".equals(timeBasePeriod.policy)) {
                if (TextUtils.isEmpty(timeBasePeriod.power)) {
                    ToastUtils.showShort(getString(R.string.local_please_input_time_base_power));
                    return false;
                }
                double power;
                try {
                    // Text that is not a number, such as "abc", throws NumberFormatException and
                    // is reported as a power error.
                    power = Double.parseDouble(timeBasePeriod.power);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(getString(R.string.local_time_base_power_error));
                    return false;
                }
                // Both bounds are inclusive. With min "0" and max "5", a power of 5 passes, 5.1
                // fails and -0.1 fails.
                if (power > Double.parseDouble(templateModel.getPeriodPowerMax())
                        || power < Double.parseDouble(templateModel.getPeriodPowerMin())) {
                    ToastUtils.showShort(getString(R.string.local_time_base_power_error));
                    return false;
                }
            }
        }
        // Reached only when every enabled section and every period is valid, which lets the save
        // handler call saveData.
        return true;
    }
}
