/*
 * Shows and saves the grid safety country and standard code, using pickers built from the model's
 * safe-type list. A picked entry is mapped back to a SafeTypeBean and handed to the view model's
 * setSafety, while the save button passes the two displayed texts to saveData. When
 * iBaseInitActivity is set, the screen is part of a step flow: it shows a previous button and
 * registers on EventBus. After a save it either restarts an EManager device and waits to
 * reconnect, or shows a countdown before moving on. refreshData() asks the view model to load, and
 * setDataView() renders the model.
 */
package com.norverio.connection.ems.safety;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.databinding.LocalFragmentEmsInitSetLibBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafetyFragment extends BaseEmsFragment<LocalFragmentEmsInitSetLibBinding, SafetyModel, SafetyViewModel> {

    /**
     * Reused while it exists and cleared on dismiss, so the next showCountTimeDialog call builds a
     * new one.
     */
    private CountdownAlertDialog countdownAlertDialog;

    @Override
    protected int getTitle() {
        return R.string.local_safty_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        ClickUtils.applySingleDebouncing(mViewBinding.bntAutoTime, v -> {
            mViewModel.setTime(requireContext());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCountry, v -> {
            // An empty country list means no picker is shown at all.
            List<ValueBean> list = SafeTypeUtil.getSafeTypeCountry(getContext(), mViewModel.getDataModel().getSafeTypeBeanList());
            if (!list.isEmpty()) {
                // selectIndex stays -1 when nothing matches; the loop does not break, so the last
                // match wins, and here the compare ignores case.
                int selectIndex = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getValue().equalsIgnoreCase(mViewModel.getDataModel().countryCode)) {
                        selectIndex = i;
                    }
                }
                ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity()
                        , list, selectIndex, (index, item) -> {
                            // The first bean in list order with the picked country code is passed
                            // on, which also chooses that bean's standard code; e.g. if a country
                            // lists codes A then B, A is selected.
                            List<SafeTypeBean> beanList = mViewModel.getDataModel().getSafeTypeBeanList();
                            for (SafeTypeBean bean : beanList) {
                                if (item.getValue().equals(bean.getCountryCode())) {
                                    mViewModel.setSafety(bean);
                                    return;
                                }
                            }
                        }).show();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutStandardCode, v -> {
            // The standard code list depends on the country, so a country must be chosen first.
            if (TextUtils.isEmpty(mViewModel.getDataModel().countryCode)) {
                ToastUtils.showShort(R.string.local_grid_param_tips);
                return;
            }
            List<ValueBean> list = SafeTypeUtil.getSafeCodeByCountry(getContext(), mViewModel.getDataModel().countryCode, mViewModel.getDataModel().getSafeTypeBeanList());
            if (!list.isEmpty()) {
                int selectIndex = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getValue().equals(mViewModel.getDataModel().standardCode)) {
                        selectIndex = i;
                    }
                }
                ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity()
                        , list, selectIndex, (index, item) -> {
                            List<SafeTypeBean> beanList = mViewModel.getDataModel().getSafeTypeBeanList();
                            for (SafeTypeBean bean : beanList) {
                                // Both codes must match, so a bean with the same safe code under
                                // another country is not selected.
                                if (item.getValue().equals(bean.getSafeCode()) && bean.getCountryCode().equals(mViewModel.getDataModel().countryCode)) {
                                    mViewModel.setSafety(bean);
                                    return;
                                }
                            }
                        }).show();
            }
        });
        // 是否有上一步按钮
        if (iBaseInitActivity == null) {
            // Standalone use: the button reads save, and saveData gets false as its last argument.
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                mViewModel.saveData(requireContext(), mViewBinding.tvCountry.getText().toString(), mViewBinding.tvStandardCode.getText().toString(), false);
            });
        } else {
            // Inside the step flow, saveData gets true and the previous button steps back.
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> iBaseInitActivity.last());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                mViewModel.saveData(requireContext(), mViewBinding.tvCountry.getText().toString(), mViewBinding.tvStandardCode.getText().toString(), true);
            });
            // EventBus throws if the same subscriber registers twice, so the check guards repeated
            // initView calls.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        mViewModel.setSafetySuccess.observe(getViewLifecycleOwner(), unused -> {
            // 手动调节EManager 重启
            if (EmsDataManager.getInstance().isEManager() && iBaseInitActivity != null){
                // In the step flow an EManager device is restarted; rebootSuccess then starts
                // reconnect().
                mViewModel.reboot(requireContext());
            }else {
                // Otherwise a 10 second countdown (10 × 1000 = 10000 ms) runs, and the next step
                // follows only inside the step flow.
                showCountTimeDialog(10, () -> {
                    if (iBaseInitActivity != null) {
                        iBaseInitActivity.next();
                    }
                });
            }
        });
        mViewModel.rebootSuccess.observe(getViewLifecycleOwner(), unused -> reconnect());
        // The time row is hidden on the cloud route.
        mViewBinding.tvTime.setVisibility(mViewModel.isFromNet() ? View.GONE : View.VISIBLE);
        refreshData();
    }

    @Override
    protected void setDataView(SafetyModel dataModel) {
        super.setDataView(dataModel);
        SafeTypeBean safeTypeBean = dataModel.getSelectSafeType();
        // With no bean matching both codes, both texts are cleared rather than left stale.
        if (safeTypeBean == null) {
            mViewBinding.tvCountry.setText("");
            mViewBinding.tvStandardCode.setText("");
        } else {
            mViewBinding.tvCountry.setText(safeTypeBean.getCountry());
            mViewBinding.tvStandardCode.setText(safeTypeBean.getSafeTypeName());
        }
        mViewBinding.tvTime.setText(dataModel.time);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }

    /**
     * The seconds are turned into milliseconds, e.g. 10 becomes 10000.
     */
    private void showCountTimeDialog(int secceond, Runnable runnable) {
        if (null == countdownAlertDialog) {
            countdownAlertDialog = new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false);
        }
        countdownAlertDialog.setCountTime(secceond * 1000);
        countdownAlertDialog.setFinishedConfirmListener(() -> {
            if (null != runnable) {
                runnable.run();
            }
        });
        // Nulling the field on dismiss lets the next call build a fresh dialog with new settings.
        countdownAlertDialog.getDialog().setOnDismissListener(dialog -> countdownAlertDialog = null);
        countdownAlertDialog.show();
    }

    private void reconnect() {
        // The 30000 ms countdown gives the device 30 seconds; only the local route reconnects over
        // Bluetooth when it finishes, while the cloud route just shows the countdown.
        BleManager.getInstance().needReConnect(true);
        CountdownAlertDialog alertDialog = new CountdownAlertDialog(mContext).builder().setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false).setCountTime(30000).setCanceShowFinishNotice(false);
        if (!mViewModel.isFromNet()) {
            alertDialog.setFinishedConfirmListener(() -> {
                showLoadingProgress(R.string.local_connectting);
                BleFunManager.getInstance().reConnect();
            });
        }
        alertDialog.show();
    }

    /**
     * Runs on the main thread; it hides the progress shown by reconnect() and moves on only after
     * a successful reconnect inside the step flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent event) {
        hideLoadingProgress();
        if (event.isConnectSuccess() && iBaseInitActivity != null) {
            iBaseInitActivity.next();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the conditional registration in initView, so the subscription ends with the
        // view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
