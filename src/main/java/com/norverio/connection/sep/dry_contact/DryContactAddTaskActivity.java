/*
 * Edits one dry-contact schedule entry inside a DryContactSettingBean passed in through the
 * intent, then returns the whole setting bean as the activity result. It either creates a new
 * entry or loads the entry at a given position. When editing, initData and initScheduleData decode
 * the entry's day bitmask and its enabled PV, grid and SOC controls into the selection lists,
 * input fields and condition rows. The repeat, control-type and time dialogs then update the
 * shared fields selectWorkDayList, selectTypeList and scheduleBean, while the adapter holds the
 * chosen AND/OR combination. saveTask turns that state back into a bitmask, control beans with
 * operators, and a mode, then finishes through doResult. When a grid control is saved while the
 * hadAntiEnable, hadDrmEnable or hadRcrEnable flag is 1, a warning dialog is shown first.
 */
package com.norverio.connection.sep.dry_contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.ActivityDryContactAddTaskBinding;
import com.norverio.connection.net.response.DryContactScheduleBean;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.net.response.GridControlBean;
import com.norverio.connection.net.response.PvControlBean;
import com.norverio.connection.net.response.SocControlBean;
import com.norverio.connection.sep.dry_contact.adapter.AddTaskConditionsAdapter;
import com.norverio.connection.sep.dry_contact.data.TaskConditionOperateBean;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultCallback;
import com.norverio.scan.base.act.ActResultRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DryContactAddTaskActivity extends BaseViewBindingActivity<ActivityDryContactAddTaskBinding> {

    /**
     * Flag copied from the setting bean, where 1 means on. It is checked after hadAntiEnable and
     * before hadRcrEnable, both for the open tip and for the save warning, so only the first flag
     * set is named.
     */
    private int hadDrmEnable;

    /**
     * Flag copied from the setting bean. It has the highest priority of the three flags when
     * choosing which name the tips show.
     */
    private int hadAntiEnable;

    /**
     * Flag copied from the setting bean. It is named in a tip only when neither of the other two
     * flags is 1.
     */
    private int hadRcrEnable;

    /**
     * The entry being edited. When adding, it is a new bean with default times; when editing, it
     * is the element at updatePos in scheduleList. The time picker, saveTask, initConditionView
     * and getAllSelectOperateType all read or write it.
     */
    private DryContactScheduleBean scheduleBean;

    /**
     * Schedule entries from the setting bean. If this is null, saveTask creates an empty list so a
     * new entry can be appended.
     */
    private List<DryContactScheduleBean> scheduleList;

    private DryContactSettingBean dryContactSettingBean;

    /**
     * True creates a new entry and false edits the one at updatePos. It is true when the extra is
     * missing.
     */
    private boolean isAdd;

    /**
     * Index into scheduleList of the entry being edited. It is 0 when the extra is absent, as with
     * the first launchForResult overload.
     */
    private int updatePos;

    /**
     * Number of weekdays. addWorkDay also reads it as the Sunday bit index, and initScheduleData
     * uses it as the count that makes the repeat text read every day.
     */
    private int daySize = 7;

    /**
     * Condition rows last given to the adapter. The list is cleared and replaced each time the
     * condition view is rebuilt, so rows from an older selection never remain.
     */
    private List<TaskConditionOperateBean> operateList;

    /**
     * Chosen repeat days. saveTask passes each item's value as the bit index to set in the date
     * mask; an empty list means a one-time task.
     */
    private List<MultiChoiceBottomListDialog.MultiSelectListItem> selectWorkDayList;
    /**
     * All day options. The list is refreshed each time the repeat dialog opens and is used to
     * detect that every day was chosen.
     */
    private List<MultiChoiceBottomListDialog.MultiSelectListItem> workDayList;
    /**
     * Chosen control types in selection order, by value: "0" for the PV control, "1" for the grid
     * control and "2" for the SOC control. Its size picks the condition rows, and its order
     * numbers the input panels.
     */
    private List<MultiChoiceBottomListDialog.MultiSelectListItem> selectTypeList;

    private DryContactAddTaskViewModel mViewModel;

    private AddTaskConditionsAdapter addTaskConditionsAdapter;

    /**
     * Default start and end of a new entry, covering the whole day in HH:mm form.
     */
    private final static String defaultStartTime = "00:00";

    private final static String defaultEndTime = "23:59";

    /**
     * Extra key used both for the bean passed in and for the bean returned in the result intent.
     */
    public static final String KEY_DRY_CONTACT_SETTING = "dryContactSettingBean";

    public static final String KEY_IS_ADD = "isAdd";

    public static final String KEY_UPDATE_POS = "updatePos";

    /**
     * Lower bound passed to Utils.isIllegalParam on save and shown in the hints; the PV and grid
     * power fields share it.
     */
    private final static String POWER_MIN = "500";

    /**
     * Minimum duration as typed; saveTask stores 60 times the typed value as keep.
     */
    private final static String MAINTAIN_TIME_MIN = "1";

    /**
     * SOC bounds given to Utils.isIllegalParam on save and shown in the hint as "20-100".
     */
    private final static String SOC_MIN = "20";

    private final static String SOC_MAX = "100";

    /**
     * Starts the editor without an update position, so an edit launched this way loads the entry
     * at index 0. The callback receives the result set by doResult.
     */
    public static void launchForResult(Activity st, DryContactSettingBean dryContactSettingBean, boolean isAdd, ActResultCallback callback) {
        Intent intent = new Intent(st, DryContactAddTaskActivity.class);
        intent.putExtra(KEY_DRY_CONTACT_SETTING, dryContactSettingBean);
        intent.putExtra(KEY_IS_ADD, isAdd);
        ActResultRequest activityResultRequest = new ActResultRequest(st);
        activityResultRequest.startForResult(intent, callback);
    }

    /**
     * Same as the other overload, but also passes the index in scheduleList of the entry to edit.
     */
    public static void launchForResult(Activity st, DryContactSettingBean dryContactSettingBean, boolean isAdd, int pos, ActResultCallback callback) {
        Intent intent = new Intent(st, DryContactAddTaskActivity.class);
        intent.putExtra(KEY_DRY_CONTACT_SETTING, dryContactSettingBean);
        intent.putExtra(KEY_IS_ADD, isAdd);
        intent.putExtra(KEY_UPDATE_POS, pos);
        ActResultRequest activityResultRequest = new ActResultRequest(st);
        activityResultRequest.startForResult(intent, callback);
    }

    /**
     * Sets up the title bar, whose end action saves the task, and binds the condition list. It
     * then loads data before wiring listeners. The ViewModel and adapter are created first because
     * loading an existing entry reads control names from the ViewModel and fills the adapter.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.local_add_task));
        mViewBinding.layoutTitle.tvEnd.setText(getString(R.string.local_add));
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(this, R.color.local_select_text_color));

        mViewBinding.tvMultipleChoices.setText(String.format("(%s)", getString(R.string.local_multiple_choices)));

        mViewModel = new ViewModelProvider(this).get(DryContactAddTaskViewModel.class);
        addTaskConditionsAdapter = new AddTaskConditionsAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(addTaskConditionsAdapter);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        // Keeps exactly one condition row selected: the tapped row is selected and every other row
        // is cleared, so getOperateType finds a single type.
        addTaskConditionsAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<TaskConditionOperateBean> list = addTaskConditionsAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                TaskConditionOperateBean bean = list.get(i);
                if (i == position) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }
            }
            addTaskConditionsAdapter.notifyDataSetChanged();
        });

        initData();
        initListener();
    }

    /**
     * Reads the extras and shows a tip naming the first enabled flag. It then prepares
     * scheduleBean, either fresh or loaded from the list, and sets the hints for the input fields.
     */
    private void initData() {
        dryContactSettingBean = (DryContactSettingBean) getIntent().getSerializableExtra(KEY_DRY_CONTACT_SETTING);
        isAdd = getIntent().getBooleanExtra(KEY_IS_ADD, true);
        updatePos = getIntent().getIntExtra(KEY_UPDATE_POS, 0);

        if (dryContactSettingBean != null) {
            scheduleList = dryContactSettingBean.getScheduleList();
            hadAntiEnable = dryContactSettingBean.getHadAntiEnable();
            hadDrmEnable = dryContactSettingBean.getHadDrmEnable();
            hadRcrEnable = dryContactSettingBean.getHadRcrEnable();
            // Priority order: hadAntiEnable wins over DRM, and DRM over RCR. With no flag set, the
            // tip is hidden.
            if (hadAntiEnable == 1) {
                mViewBinding.tvOpenTips.setVisibility(View.VISIBLE);
                mViewBinding.tvOpenTips.setText(getString(R.string.local_task_open_tip, getString(R.string.local_export_limit)));
            } else if (hadDrmEnable == 1) {
                mViewBinding.tvOpenTips.setVisibility(View.VISIBLE);
                mViewBinding.tvOpenTips.setText(getString(R.string.local_task_open_tip, "DRM"));
            } else if (hadRcrEnable == 1) {
                mViewBinding.tvOpenTips.setVisibility(View.VISIBLE);
                mViewBinding.tvOpenTips.setText(getString(R.string.local_task_open_tip, "RCR"));
            } else {
                mViewBinding.tvOpenTips.setVisibility(View.GONE);
            }
        }

        // These lists are created before initScheduleData because it fills them through addWorkDay
        // and the control checks.
        selectWorkDayList = new ArrayList<>();
        selectTypeList = new ArrayList<>();
        if (isAdd) {
            scheduleBean = new DryContactScheduleBean();
            scheduleBean.setStartTime(defaultStartTime);
            scheduleBean.setEndTime(defaultEndTime);
        } else {
            initScheduleData();
        }

        // Shows the raw HH:mm strings here; later picks are displayed through Utils.getTimeString
        // instead.
        mViewBinding.tvStartTime.setText(scheduleBean.getStartTime());
        mViewBinding.tvEndTime.setText(scheduleBean.getEndTime());

        mViewBinding.etPvPower.setPointNum(this, 0);
        mViewBinding.etPvTime.setPointNum(this, 1);
        mViewBinding.etPvSell.setPointNum(this, 0);
        mViewBinding.etPvSellTime.setPointNum(this, 1);
        mViewBinding.etSoc.setPointNum(this, 0);

        // The hints repeat the limits checked on save, such as "≥500" for power and "20-100" for
        // SOC.
        mViewBinding.etPvPower.setHint("\u2265" + POWER_MIN);
        mViewBinding.etPvTime.setHint("\u2265" + MAINTAIN_TIME_MIN);
        mViewBinding.etPvSell.setHint("\u2265" + POWER_MIN);
        mViewBinding.etPvSellTime.setHint("\u2265" + MAINTAIN_TIME_MIN);
        mViewBinding.etSoc.setHint(SOC_MIN + "-" + SOC_MAX);

    }

    /**
     * Loads the entry at updatePos into the screen: repeat text, control-type selection, input
     * values, numbered panels and the stored AND/OR choice. Nothing is loaded when scheduleList is
     * null or empty.
     */
    private void initScheduleData() {
        if (scheduleList != null && !scheduleList.isEmpty()) {
            scheduleBean = scheduleList.get(updatePos);

            int date = scheduleBean.getDate();
            addWorkDay(date);
            // Uses the same repeat-text rules as the repeat dialog. All seven days read every day;
            // some days are joined with commas in addWorkDay order, Sunday first; no days reads no
            // repetition.
            if (selectWorkDayList != null && !selectWorkDayList.isEmpty()) {
                if (selectWorkDayList.size() == daySize) {
                    mViewBinding.tvRepeat.setText(getString(R.string.local_every_day));
                } else {
                    StringBuilder str = new StringBuilder();
                    for (MultiChoiceBottomListDialog.MultiSelectListItem item : selectWorkDayList) {
                        if (str.length() > 0) {
                            str.append(",");
                        }
                        str.append(item.name);
                    }
                    mViewBinding.tvRepeat.setText(str.toString());
                }
            } else {
                mViewBinding.tvRepeat.setText(getString(R.string.local_no_repetition));
            }

            PvControlBean pvControl = scheduleBean.getPvControl();

            // Only enabled controls are added, in the fixed order PV, grid, SOC. This guarantees
            // that each type in selectTypeList has a non-null bean for initConditionView and
            // getAllSelectOperateType.
            if (pvControl != null && pvControl.getEnable() == 1) {
                selectTypeList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(mViewModel.getControlType(this, "0"), "0"));
                mViewBinding.etPvPower.setText(pvControl.getPower());
                // keep holds 60 times the shown duration, the inverse of saveTask. For example, a
                // stored keep of 90 gives 90 / 60f = 1.5, which String.valueOf turns into "1.5"
                // before Utils.convertByPattern formats it.
                mViewBinding.etPvTime.setText(Utils.convertByPattern(String.valueOf(pvControl.getKeep() / 60f)));
            }

            GridControlBean gridControl = scheduleBean.getGridControl();

            if (gridControl != null && gridControl.getEnable() == 1) {
                selectTypeList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(mViewModel.getControlType(this, "1"), "1"));
                mViewBinding.etPvSell.setText(gridControl.getPower());
                mViewBinding.etPvSellTime.setText(Utils.convertByPattern(String.valueOf(gridControl.getKeep() / 60f)));
            }

            SocControlBean socControl = scheduleBean.getSocControl();

            if (socControl != null && socControl.getEnable() == 1) {
                selectTypeList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(mViewModel.getControlType(this, "2"), "2"));
                mViewBinding.etSoc.setText(String.valueOf(socControl.getValue()));
            }

            StringBuilder str = new StringBuilder();
            if (selectTypeList != null && !selectTypeList.isEmpty()) {
                // Each panel is numbered by its place in the list. With only grid and SOC enabled,
                // the grid panel reads 1 and SOC reads 2.
                for (int i = 0; i < selectTypeList.size(); i++) {
                    MultiChoiceBottomListDialog.MultiSelectListItem item = selectTypeList.get(i);
                    if (str.length() > 0) {
                        str.append(";");
                    }
                    str.append(item.name);

                    if (item.value.equals("0")) {
                        setPvPowerView(i + 1);
                    }
                    if (item.value.equals("1")) {
                        setPvSellView(i + 1);
                    }
                    if (item.value.equals("2")) {
                        setSOCView(i + 1);
                    }
                }
            } else {
                // With no enabled control, all three input panels stay hidden.
                initControlView();
            }
            // Uses the stored operators, unlike setConditionView, so the saved AND/OR choice
            // appears again.
            initConditionView();

            mViewBinding.tvControlType.setText(str.toString());
        }
    }

    /**
     * Decodes the date mask into selectWorkDayList by appending, so the list is expected to be
     * empty beforehand. Sunday is added first, then bits 1 to 6 in order. For example, date 134
     * (binary 10000110) yields Sunday, then day 1, then day 2. When bit 0 is set, the list is
     * emptied and the day bit is ignored, so a one-time task shows no repetition.
     */
    public void addWorkDay(int date) {
        // bit 0 marks a one-time task; bits 1..7 are the repeat days
        boolean isOnce = Utils.isBitOne(date, 0);
        if (isOnce) {
            selectWorkDayList.clear();
        } else {
            boolean isSunday = Utils.isBitOne(date, daySize);
            if (isSunday) {
                selectWorkDayList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(mViewModel.getWorkDay(this, String.valueOf(daySize)), String.valueOf(daySize)));
            }

            for (int i = 1; i <= daySize - 1; i++) {
                boolean isChecked = Utils.isBitOne(date, i);
                if (isChecked) {
                    selectWorkDayList.add(new MultiChoiceBottomListDialog.MultiSelectListItem(mViewModel.getWorkDay(this, String.valueOf(i)), String.valueOf(i)));
                }
            }

        }
    }

    /**
     * Every click is debounced, so repeated quick taps fire once. The start and end rows pass 1
     * and 2 to showTimePickDialog to choose which time is edited.
     */
    private void initListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clStartTime, v -> {
            showTimePickDialog(1, mViewBinding.tvStartTime, scheduleBean);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clEndTime, v -> {
            showTimePickDialog(2, mViewBinding.tvEndTime, scheduleBean);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            saveTask();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clRepeat, v -> {
            showRepeatDialog();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clControlType, v -> {
            showControlTypeDialog();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.ivPvTimeQues, v -> {
            new TipDialog(this)
                    .setContent(getString(R.string.local_set_pv_power_tips))
                    .setConfirmString(getString(R.string.local_i_known), null)
                    .show();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.ivPvSellTimeQues, v -> {
            new TipDialog(this)
                    .setContent(getString(R.string.local_set_selling_power_tips))
                    .setConfirmString(getString(R.string.local_i_known), null)
                    .show();
        });

    }

    /**
     * Opens a multi-choice list preselected with the current types. On confirm, it replaces
     * selectTypeList, shows only the chosen panels numbered by selection order, and rebuilds the
     * condition rows with defaults. Any earlier AND/OR choice is therefore dropped each time a
     * selection is confirmed.
     */
    private void showControlTypeDialog() {
        List<MultiChoiceBottomListDialog.MultiSelectListItem> controlTypeList = mViewModel.getControlTypeList(this);
        MultiChoiceBottomListDialog dialog = new MultiChoiceBottomListDialog(this);

        dialog.setNewData(controlTypeList)
                .setSelectListener(selectedItems -> {
                    selectTypeList = selectedItems;
                    // Hides all panels first so the loop below reveals only the chosen ones.
                    initControlView();
                    StringBuilder str = new StringBuilder();

                    if (selectTypeList != null && !selectTypeList.isEmpty()) {
                        for (int i = 0; i < selectTypeList.size(); i++) {
                            MultiChoiceBottomListDialog.MultiSelectListItem item = selectTypeList.get(i);
                            if (str.length() > 0) {
                                str.append(";");
                            }
                            str.append(item.name);

                            if (item.value.equals("0")) {
                                setPvPowerView(i + 1);
                            }
                            if (item.value.equals("1")) {
                                setPvSellView(i + 1);
                            }
                            if (item.value.equals("2")) {
                                setSOCView(i + 1);
                            }
                        }
                    }
                    setConditionView();
                    mViewBinding.tvControlType.setText(str.toString());
                });

        dialog.setTitle(getString(R.string.local_please_choose));
        dialog.showTopTitle(true);
        dialog.showBottomCancel(false);
        dialog.setSelectValue(selectTypeList);
        dialog.show();
    }

    /**
     * Lets the user pick repeat days. The chosen list is kept as returned and is encoded into the
     * mask only by saveTask.
     */
    private void showRepeatDialog() {
        workDayList = mViewModel.getWorkDaysList(this);
        MultiChoiceBottomListDialog dialog = new MultiChoiceBottomListDialog(this);
        dialog.setNewData(workDayList)
                .setSelectListener((selectedItems) -> {
                    StringBuilder str = new StringBuilder();
                    selectWorkDayList = selectedItems;
                    if (selectWorkDayList != null && !selectWorkDayList.isEmpty()) {
                        for (MultiChoiceBottomListDialog.MultiSelectListItem item : selectWorkDayList) {
                            if (str.length() > 0) {
                                str.append(",");
                            }
                            str.append(item.name);
                        }

                    }

                    if (selectWorkDayList != null && !selectWorkDayList.isEmpty()) {
                        // Compares with the size of the option list rather than daySize, which
                        // initScheduleData uses.
                        if (selectWorkDayList.size() == workDayList.size()) {
                            mViewBinding.tvRepeat.setText(getString(R.string.local_every_day));
                        } else {
                            mViewBinding.tvRepeat.setText(str.toString());
                        }
                    } else {
                        mViewBinding.tvRepeat.setText(getString(R.string.local_no_repetition));
                    }

                });
        dialog.showTopTitle(true);
        dialog.setTitle(getString(R.string.local_selective_repetition_time));
        dialog.setSelectValue(selectWorkDayList);

        dialog.show();
    }

    /**
     * Writes the screen state into scheduleBean, validates the inputs of each chosen control, and
     * returns the setting bean. If a check fails, it returns early and the activity stays open.
     */
    private void saveTask() {
        if (selectWorkDayList != null && !selectWorkDayList.isEmpty()) {
            // Sets one bit per chosen day. For example, values 1 and 3 set bits 1 and 3, giving 2
            // + 8 = 10.
            int date = 0;
            for (MultiChoiceBottomListDialog.MultiSelectListItem item : selectWorkDayList) {
                date = Utils.setBitOne(date, Integer.parseInt(item.value));
            }
            scheduleBean.setDate(date);
        } else {
            // One-time task: bit 0 plus the single day bit from getRepeatDay, which is the next
            // day the start time occurs.
            int date = 0;
            date = Utils.setBitOne(date, 0);
            int repeatDay = getRepeatDay(scheduleBean.getStartTime());
            date = Utils.setBitOne(date, repeatDay);
            scheduleBean.setDate(date);
        }

        // A new entry starts enabled; an edited entry keeps its existing enable value.
        if (isAdd) {
            scheduleBean.setEnable(1);
        }

        // Cleared first so that a control deselected in the dialog is not saved again with the
        // entry.
        scheduleBean.setPvControl(null);
        scheduleBean.setGridControl(null);
        scheduleBean.setSocControl(null);

        if (selectTypeList != null && !selectTypeList.isEmpty()) {
            for (MultiChoiceBottomListDialog.MultiSelectListItem item : selectTypeList) {
                if (item.value.equals("0")) {
                    String power = mViewBinding.etPvPower.getText().toString().trim();
                    String time = mViewBinding.etPvTime.getText().toString().trim();

                    if (Utils.isIllegalParam(this, power, getString(R.string.local_pv_power_value), Double.parseDouble(POWER_MIN), Double.MAX_VALUE)) {
                        return;
                    }

                    if (Utils.isIllegalParam(this, time, getString(R.string.local_decision_duration), Double.parseDouble(MAINTAIN_TIME_MIN), Double.MAX_VALUE)) {
                        return;
                    }

                    PvControlBean pvControlBean = new PvControlBean();
                    pvControlBean.setEnable(1);
                    pvControlBean.setPower(power);
                    // Operators per row type, matching getAllSelectOperateType so a reload selects
                    // the same row: 0 only; 1 and 3 all or; 2 and 4 all and; 5 PV and, grid and,
                    // SOC or; 6 PV or, grid and, SOC and; 7 PV and, grid or, SOC and. With -1, no
                    // branch matches and operate is left unset.
                    int operateType = getOperateType();
                    if (operateType == 0) {
                        pvControlBean.setOperate("only");
                    } else if (operateType == 1) {
                        pvControlBean.setOperate("or");
                    } else if (operateType == 2) {
                        pvControlBean.setOperate("and");
                    } else if (operateType == 3) {
                        pvControlBean.setOperate("or");
                    } else if (operateType == 4) {
                        pvControlBean.setOperate("and");
                    } else if (operateType == 5) {
                        pvControlBean.setOperate("and");
                    } else if (operateType == 6) {
                        pvControlBean.setOperate("or");
                    } else if (operateType == 7) {
                        pvControlBean.setOperate("and");
                    }
                    // Stores 60 times the entry, cast to int. For example, 1.5 becomes 90, and
                    // 1.01 becomes 60 because 60.6 is truncated.
                    pvControlBean.setKeep((int) (Float.parseFloat(time) * 60f));
                    scheduleBean.setPvControl(pvControlBean);

                }
                if (item.value.equals("1")) {
                    String power = mViewBinding.etPvSell.getText().toString().trim();
                    String time = mViewBinding.etPvSellTime.getText().toString().trim();

                    if (Utils.isIllegalParam(this, power, getString(R.string.local_selling_power), Double.parseDouble(POWER_MIN), Double.MAX_VALUE)) {
                        return;
                    }

                    if (Utils.isIllegalParam(this, time, getString(R.string.local_decision_duration), Double.parseDouble(MAINTAIN_TIME_MIN), Double.MAX_VALUE)) {
                        return;
                    }

                    GridControlBean gridControlBean = new GridControlBean();
                    gridControlBean.setEnable(1);
                    gridControlBean.setPower(power);
                    // Grid uses the PV table except for rows 6 and 7, where the grid operator is
                    // the opposite of PV's.
                    int operateType = getOperateType();

                    if (operateType == 0) {
                        gridControlBean.setOperate("only");
                    } else if (operateType == 1) {
                        gridControlBean.setOperate("or");
                    } else if (operateType == 2) {
                        gridControlBean.setOperate("and");
                    } else if (operateType == 3) {
                        gridControlBean.setOperate("or");
                    } else if (operateType == 4) {
                        gridControlBean.setOperate("and");
                    } else if (operateType == 5) {
                        gridControlBean.setOperate("and");
                    } else if (operateType == 6) {
                        gridControlBean.setOperate("and");
                    } else if (operateType == 7) {
                        gridControlBean.setOperate("or");
                    }
                    gridControlBean.setKeep((int) (Float.parseFloat(time) * 60f));
                    scheduleBean.setGridControl(gridControlBean);
                }
                if (item.value.equals("2")) {
                    String soc = mViewBinding.etSoc.getText().toString().trim();

                    if (Utils.isIllegalParam(this, soc,
                            getString(R.string.local_start_stop_soc),
                            Double.parseDouble(SOC_MIN),
                            Double.parseDouble(SOC_MAX))) {
                        return;
                    }

                    SocControlBean socControlBean = new SocControlBean();
                    socControlBean.setEnable(1);
                    // SOC follows the table at the PV control, so it differs from PV only at rows
                    // 5 and 6.
                    int operateType = getOperateType();

                    if (operateType == 0) {
                        socControlBean.setOperate("only");
                    } else if (operateType == 1) {
                        socControlBean.setOperate("or");
                    } else if (operateType == 2) {
                        socControlBean.setOperate("and");
                    } else if (operateType == 3) {
                        socControlBean.setOperate("or");
                    } else if (operateType == 4) {
                        socControlBean.setOperate("and");
                    } else if (operateType == 5) {
                        socControlBean.setOperate("or");
                    } else if (operateType == 6) {
                        socControlBean.setOperate("and");
                    } else if (operateType == 7) {
                        socControlBean.setOperate("and");
                    }
                    socControlBean.setValue(Integer.valueOf(soc));
                    scheduleBean.setSocControl(socControlBean);
                }
            }

            // Mode is "plan" when at least one control type is chosen and "on" when none is.
            scheduleBean.setMode("plan");
        } else {
            scheduleBean.setMode("on");
        }

        if (scheduleList == null) {
            scheduleList = new ArrayList<>();
        }

        // Only a new entry is appended. An edit changes the bean that initScheduleData read from
        // scheduleList and adds nothing.
        if (isAdd) {
            scheduleList.add(scheduleBean);
            dryContactSettingBean.setScheduleList(scheduleList);
        }

        GridControlBean gridControlBean = scheduleBean.getGridControl();

        // If an enabled grid control is saved while a flag is 1, a warning names the first such
        // flag, and the result is returned only after the user confirms. Otherwise the result is
        // returned at once.
        if (gridControlBean != null && gridControlBean.getEnable() == 1) {
            if (hadAntiEnable == 1) {
                new TipDialog(this)
                        .setContent(getString(R.string.local_task_is_enabled_tips, getString(R.string.local_export_limit)))
                        .setConfirmString(getString(R.string.local_i_known), this::doResult)
                        .show();
            } else if (hadDrmEnable == 1) {
                new TipDialog(this)
                        .setContent(getString(R.string.local_task_is_enabled_tips, "DRM"))
                        .setConfirmString(getString(R.string.local_i_known), this::doResult)
                        .show();
            } else if (hadRcrEnable == 1) {
                new TipDialog(this)
                        .setContent(getString(R.string.local_task_is_enabled_tips, "RCR"))
                        .setConfirmString(getString(R.string.local_i_known), this::doResult)
                        .show();
            } else {
                doResult();
            }
        } else {
            doResult();
        }

    }

    /**
     * Returns the whole setting bean, including its schedule list, under the same key used for
     * input, then closes the screen.
     */
    private void doResult() {
        Intent intent = new Intent();
        intent.putExtra(KEY_DRY_CONTACT_SETTING, dryContactSettingBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Rebuilds the condition rows after the type selection changes, using defaults. Two types
     * offer rows 1 and 2 with row 1 selected; three types offer rows 3 to 7 with row 3 selected.
     * One type or none hides the section, and getOperateType then does not read the adapter.
     */
    private void setConditionView() {

        // Clearing the old list and handing it to the adapter empties the rows, so nothing from
        // the previous selection remains.
        if (operateList != null) {
            operateList.clear();
            addTaskConditionsAdapter.setList(operateList);
        }

        if (selectTypeList != null && selectTypeList.size() > 1) {
            mViewBinding.llCondition.setVisibility(View.VISIBLE);
            if (selectTypeList.size() == 2) {
                operateList = new ArrayList<>();
                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 1), 1, true));
                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 2), 2, false));
                addTaskConditionsAdapter.setList(operateList);
            } else if (selectTypeList.size() == 3) {
                operateList = new ArrayList<>();
                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 3), 3, true));
                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 4), 4, false));
                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 5), 5, false));
                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 6), 6, false));
                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 7), 7, false));
                addTaskConditionsAdapter.setList(operateList);
            }
        } else {
            mViewBinding.llCondition.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same row layout as setConditionView but preselects the saved choice. For two types,
     * any control stored as "and" selects row 2; otherwise row 1 is selected. For three types,
     * getAllSelectOperateType decides. The getters are not null-checked, so this relies on
     * initScheduleData adding a type only when its control bean exists.
     */
    private void initConditionView() {
        if (operateList != null) {
            operateList.clear();
            addTaskConditionsAdapter.setList(operateList);
        }

        if (selectTypeList != null && selectTypeList.size() > 1) {
            mViewBinding.llCondition.setVisibility(View.VISIBLE);

            if (selectTypeList.size() == 2) {
                operateList = new ArrayList<>();

                boolean isAND = false;
                for (MultiChoiceBottomListDialog.MultiSelectListItem item : selectTypeList) {
                    if (item.value.equals("0")) {
                        if ("and".equals(scheduleBean.getPvControl().getOperate())) {
                            isAND = true;
                        }
                    }
                    if (item.value.equals("1")) {
                        if ("and".equals(scheduleBean.getGridControl().getOperate())) {
                            isAND = true;
                        }
                    }
                    if (item.value.equals("2")) {
                        if ("and".equals(scheduleBean.getSocControl().getOperate())) {
                            isAND = true;
                        }
                    }
                }
                if (isAND) {
                    operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 1), 1, false));
                    operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 2), 2, true));
                } else {
                    operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 1), 1, true));
                    operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 2), 2, false));
                }

                addTaskConditionsAdapter.setList(operateList);
            } else if (selectTypeList.size() == 3) {
                operateList = new ArrayList<>();
                int type = getAllSelectOperateType();

                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 3), 3, type == 3));
                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 4), 4, type == 4));
                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 5), 5, type == 5));
                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 6), 6, type == 6));
                operateList.add(new TaskConditionOperateBean(mViewModel.getTaskConditionName(this, 7), 7, type == 7));
                addTaskConditionsAdapter.setList(operateList);
            }
        } else {
            mViewBinding.llCondition.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 for a single type and the type of the selected condition row for two or more. It
     * returns -1 when no type is chosen or no row is selected. For example, with three types
     * chosen and row 5 tapped, it returns 5.
     */
    public int getOperateType() {

        if (selectTypeList != null && selectTypeList.size() == 1) {
            return 0;
        }

        if (selectTypeList != null && selectTypeList.size() >= 2) {
            List<TaskConditionOperateBean> list = addTaskConditionsAdapter.getData();
            for (TaskConditionOperateBean bean : list) {
                if (bean.isSelected()) {
                    return bean.getType();
                }
            }
        }

        return -1;
    }

    /**
     * Maps the three stored operators back to a condition row, the inverse of the table in
     * saveTask. All three control beans must be non-null, so this is called only when three types
     * are selected. A combination outside the five listed, such as or/or/and, falls back to 3.
     */
    public int getAllSelectOperateType() {
        PvControlBean pvControlBean = scheduleBean.getPvControl();
        GridControlBean gridControlBean = scheduleBean.getGridControl();
        SocControlBean socControlBeanBean = scheduleBean.getSocControl();

        String pv_or = pvControlBean.getOperate();
        String grid_or = gridControlBean.getOperate();
        String soc_or = socControlBeanBean.getOperate();

        if ("or".equals(pv_or) && "or".equals(grid_or) && "or".equals(soc_or)) {
            return 3;
        }

        if ("and".equals(pv_or) && "and".equals(grid_or) && "and".equals(soc_or)) {
            return 4;
        }

        if ("and".equals(pv_or) && "and".equals(grid_or) && "or".equals(soc_or)) {
            return 5;
        }

        if ("or".equals(pv_or) && "and".equals(grid_or) && "and".equals(soc_or)) {
            return 6;
        }

        if ("and".equals(pv_or) && "or".equals(grid_or) && "and".equals(soc_or)) {
            return 7;
        }

        return 3;
    }

    /**
     * Hides all three input panels; callers then show only the chosen ones.
     */
    private void initControlView() {
        mViewBinding.llPvPower.setVisibility(View.GONE);
        mViewBinding.llPvSell.setVisibility(View.GONE);
        mViewBinding.llSoc.setVisibility(View.GONE);
    }

    /**
     * Shows the PV panel with a numbered label; position 2 gives "2、" followed by the control name
     * and "≥".
     */
    private void setPvPowerView(int position) {
        mViewBinding.llPvPower.setVisibility(View.VISIBLE);
        mViewBinding.tvPvPower.setText(String.format("%s、%s\u2265", position, mViewModel.getControlType(this, "0")));
    }

    private void setPvSellView(int position) {
        mViewBinding.llPvSell.setVisibility(View.VISIBLE);
        mViewBinding.tvPvSell.setText(String.format("%s、%s\u2265", position, mViewModel.getControlType(this, "1")));
    }

    /**
     * Unlike the other two panels, the SOC label takes its name from a string resource rather than
     * from the ViewModel.
     */
    private void setSOCView(int position) {
        mViewBinding.llSoc.setVisibility(View.VISIBLE);
        mViewBinding.tvSoc.setText(String.format("%s、%s\u2265", position, getString(R.string.local_start_stop_soc)));
    }

    /**
     * Opens an hour-minute picker that starts at the current start time (type 1) or end time (type
     * 2). The chosen time is zero-padded, so "9:5" becomes "09:05", then stored in the bean and
     * shown through Utils.getTimeString. An empty result stores an empty string.
     */
    private void showTimePickDialog(int type, TextView showTextView, DryContactScheduleBean scheduleBean) {

        TimePickerView dialog = new TimePickerView(this, TimePickerView.Type.HOURS_MINS, false);
        dialog.setTitle(getString(R.string.local_choose_time));
        String initTime = type == 1 ? scheduleBean.getStartTime() : scheduleBean.getEndTime();
        ViewUtils.alertTimerPicker(this, dialog, "HH:mm", initTime, null, (date) -> {
            String time = "";
            if (!TextUtils.isEmpty(date)) {
                String[] split = date.split(":");
                if (split[0].length() < 2) {
                    split[0] = "0" + split[0];
                }
                if (split[1].length() < 2) {
                    split[1] = "0" + split[1];
                }
                time = split[0] + ":" + split[1];
            }

            if (type == 1) {
                scheduleBean.setStartTime(time);
                showTextView.setText(Utils.getTimeString(time, true));
            } else if (type == 2) {
                scheduleBean.setEndTime(time);
                showTextView.setText(Utils.getTimeString(time, true));
            }

            // Warns but does not reject. Times are compared as HHmm numbers, so a start of "23:00"
            // against an end of "08:30" compares 2300 with 830 and shows the toast, yet both
            // values stay stored. Equal times also trigger the warning.
            String startTime = scheduleBean.getStartTime();
            String endTime = scheduleBean.getEndTime();
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                String start = startTime.replace(":", "");
                String end = endTime.replace(":", "");
                if (Integer.parseInt(start) >= Integer.parseInt(end)) {
                    ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
                }
            }
        });

    }

    // maps the run day to the 1..7 bit index used by the schedule (7 = Sunday)
    public static int getRepeatDay(String time) {
        // Calendar numbers Sunday as 1 through Saturday as 7. If the start time is still ahead
        // today, the value drops by one, so Monday 2 becomes 1 and Sunday 1 wraps to 7; the result
        // is today. Otherwise DAY_OF_WEEK is returned unchanged, which on the Monday = 1 scale is
        // tomorrow; for example, Saturday 7 gives 7. A start equal to the current minute counts as
        // already passed.
        Calendar calendar = Calendar.getInstance();
        int currentWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMin = calendar.get(Calendar.MINUTE);

        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        // Both times go through the same format and the same extra arguments, so only their
        // relative order matters.
        long startMillis = TimeUtils.getMillis(time, format, 1, 60 * 1000);
        long currentMillis = TimeUtils.getMillis(Utils.getTimeString(currentHour, currentMin, true),
                format,
                1, 60 * 1000);

        if (startMillis > currentMillis) {
            currentWeek--;
            if (currentWeek == 0) {
                return 7;
            }
            return currentWeek;
        }
        return currentWeek;
    }

}
