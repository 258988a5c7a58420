/*
 * Dry-contact settings screen: getItemList builds the form rows (enable switch, port choice, on
 * and off hold times) from the data model and fills the schedule list below them. Add, edit,
 * delete and enable actions on schedules are handed to the view model, or to
 * DryContactAddTaskActivity, whose returned setting bean replaces the model's setting through
 * setDryContactSetting. The edit button only flips the view model's edit state. The labels, the
 * visible buttons and whether row taps are ignored all follow dataModel.isEditSchedule.
 * refreshData starts the load through mViewModel.getData.
 */
package com.norverio.connection.sep.dry_contact;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerDryContactSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.net.response.DryContactScheduleBean;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.sep.dry_contact.adapter.TaskPlantListAdapter;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EManagerDryContactSettingFragment extends BaseEmsFragment<LocalFragmentEmanagerDryContactSettingBinding, EManagerDryContactSettingModel, EManagerDryContactSettingViewModel> {

    private TaskPlantListAdapter taskPlantListAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_dry_contact_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Ties the loading dialog to the view model's loading state, so network work started there
        // shows progress here.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 10 dp under each form row, separate from the 12 dp used in the schedule
                // list below.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvAddTask, v -> addTask());
        // Only flips the view model's edit state; the labels and the tap blocking change once
        // getItemList reads isEditSchedule again.
        ClickUtils.applySingleDebouncing(mViewBinding.tvEdit, v -> mViewModel.changeEditStatus());
        taskPlantListAdapter = new TaskPlantListAdapter();
        taskPlantListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // While editing, taps on a row are ignored so that the delete and switch icons can be
            // used without opening the editor.
            if (mViewModel.getDataModel().isEditSchedule) {
                return;
            }
            DryContactScheduleBean itemData = taskPlantListAdapter.getData().get(position);
            if (itemData.getItemType() == DryContactScheduleBean.TYPE_ADD) {
                addTask();
            } else {
                editTask(position);
            }
        });
        // BaseQuickAdapter sends child clicks only for registered view ids, so without this line
        // the listener below would never fire for these icons.
        taskPlantListAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_open);
        taskPlantListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Delete happens only after confirmation, and it uses the position captured when
                // the icon was tapped.
                new EmsConfirmTipDialog(requireContext())
                        .setTitleText(getString(R.string.local_confirm_delete))
                        .setContent(getString(R.string.local_confirm_delete_task))
                        .setCancelString(getString(R.string.local_cancel), v -> {
                        })
                        .setConfirmString(getString(R.string.local_confirm), v ->
                                mViewModel.removeSchedule(position))
                        .show();
            } else if (view.getId() == R.id.iv_open) {
                // The enable icon toggles at once, with no confirmation.
                mViewModel.changeScheduleEnable(position);
            }
        });
        mViewBinding.rvSchedule.setAdapter(taskPlantListAdapter);
        mViewBinding.rvSchedule.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvSchedule.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> saveInfo());

        // Same button, two roles: "next step" when the fragment runs inside an init activity, and
        // "save" when it stands alone; either way it calls saveInfo.
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }

        refreshData();
    }

    private void addTask() {
        // Checked before opening the editor; the toast fills in 12 as the limit shown to the user.
        if (mViewModel.isOverMaxCount()) {
            ToastUtils.showShort(getString(R.string.local_schedule_litmit_tip, String.valueOf(12)));
            return;
        }
        // The result code is not checked; only a null result Intent is skipped, and any returned
        // setting replaces the model's.
        DryContactAddTaskActivity.launchForResult(requireActivity(), mViewModel.getDataModel().dryContactSettingBean, true, (resultCode, data) -> {
            if (data == null) {
                return;
            }
            DryContactSettingBean dataBean = (DryContactSettingBean) data.getSerializableExtra("dryContactSettingBean");
            mViewModel.setDryContactSetting(dataBean);
        });
    }

    private void editTask(int editPosition) {
        // editPosition indexes rvSchedule, which holds only real schedules whenever any exist, so
        // it matches the index in the bean's schedule list.
        DryContactAddTaskActivity.launchForResult((Activity) requireContext(), mViewModel.getDataModel().dryContactSettingBean, false, editPosition, (resultCode, data) -> {
            if (data == null) {
                return;
            }
            DryContactSettingBean dataBean = (DryContactSettingBean) data.getSerializableExtra("dryContactSettingBean");
            mViewModel.setDryContactSetting(dataBean);
        });
    }

    @Override
    protected void getItemList(@NonNull List<InfoItem> infoItemList, @NonNull EManagerDryContactSettingModel dataModel) {
        super.getItemList(infoItemList, dataModel);
        // Toggling the switch makes the view model refresh, which rebuilds this form so the rows
        // below appear or disappear.
        infoItemList.add(dataModel.dryContactEnable.toHomeSwitchItem(enable -> mViewModel.refreshData()));
        // Port, hold times and the whole schedule section are offered only while dry contact is
        // enabled.
        if (dataModel.dryContactEnable.isEnable()) {
            infoItemList.add(dataModel.port.toHomeSingleSelectListItem(valueBean -> mViewModel.refreshData()));
            infoItemList.add(dataModel.onTaskMaintainTime.toHomeEditNumItem());
            infoItemList.add(dataModel.offTaskMaintainTime.toHomeEditNumItem());

            mViewBinding.rvSchedule.setVisibility(View.VISIBLE);
            mViewBinding.layoutFun.setVisibility(View.VISIBLE);
            List<DryContactScheduleBean> scheduleBeanList = new ArrayList<>();
            // Edit mode hides "add task" and turns the edit button into a finish button; normal
            // mode shows both buttons.
            if (dataModel.isEditSchedule) {
                mViewBinding.tvAddTask.setVisibility(View.GONE);
                mViewBinding.tvEdit.setVisibility(View.VISIBLE);
                mViewBinding.tvEdit.setText(R.string.local_finish);
            } else {
                mViewBinding.tvAddTask.setVisibility(View.VISIBLE);
                mViewBinding.tvEdit.setVisibility(View.VISIBLE);
                mViewBinding.tvEdit.setText(R.string.local_edit);
            }
            // Each schedule row gets the setting's anti, DRM and RCR enable states before display,
            // since rows read these per item.
            if (dataModel.dryContactSettingBean.getScheduleList() != null && !dataModel.dryContactSettingBean.getScheduleList().isEmpty()) {
                for (DryContactScheduleBean bean : dataModel.dryContactSettingBean.getScheduleList()) {
                    bean.setEnableAnti(dataModel.dryContactSettingBean.isHadAntiEnable());
                    bean.setEnableDrm(dataModel.dryContactSettingBean.isHadDrmEnable());
                    bean.setEnableRcr(dataModel.dryContactSettingBean.isHadRcrEnable());
                }
                scheduleBeanList.addAll(dataModel.dryContactSettingBean.getScheduleList());
            } else {
                // With no schedules and not editing, both buttons are hidden and a single add row
                // stands in; with no schedules while editing, the list stays empty and the
                // edit-mode buttons remain.
                if (!dataModel.isEditSchedule) {
                    mViewBinding.tvAddTask.setVisibility(View.GONE);
                    mViewBinding.tvEdit.setVisibility(View.GONE);
                    scheduleBeanList.add(new DryContactScheduleBean(DryContactScheduleBean.TYPE_ADD));
                }
            }
            taskPlantListAdapter.setList(scheduleBeanList);
        } else {
            // When disabled, the schedule list and its buttons are hidden, but the adapter keeps
            // its last data.
            mViewBinding.rvSchedule.setVisibility(View.GONE);
            mViewBinding.layoutFun.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
