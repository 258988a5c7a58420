/*
 * Configures an energy-storage device's wiring mode, grid type, SBU backup mode and CT ratio,
 * reading and writing them over BLE or, when the host screen came from the network, through the
 * view model's network calls. The fragment builds lists of command beans and hands them to
 * SendHelper, and replies come back through receive(), which routes each one by its fun key into
 * BleStoreH2CheckDeviceViewModel setters. The view model's LiveData is the single source of what
 * the rows, description text and schematic images show, so setters refresh the screen through the
 * observer registered in initView. The US-protocol and other branches use different command sets,
 * and showData must run before initView for the step-by-step "next" button to appear.
 */
package com.norverio.connection.ble.fragment.store.check_device;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleStoreH2CheckDeviceBinding;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen-local state lives in mViewModel, while the device serial, menu id and network mode come
 * from the activity-scoped NetFunDetailViewModel shared with the host.
 */
@ReceiveBinding
public class BleStoreH2CheckDeviceFragment extends BaseViewBindingFragment<FragmentBleStoreH2CheckDeviceBinding> implements IReceiveCallback, IBaseInitFragment {

    /**
     * Fragment-scoped view model holding the current selections in checkDeviceModelLiveData plus
     * the option lists and feature checks.
     */
    private BleStoreH2CheckDeviceViewModel mViewModel;
    /**
     * Activity-scoped, so its isFromNet flag, deviceSn, menuId and deviceTypeCode are the ones the
     * host activity set up.
     */
    private NetFunDetailViewModel netFunDetailViewModel;
    /**
     * Sends the read and write command lists and delivers the replies back to this fragment's
     * receive().
     */
    private SendHelper sendHelper;
    /**
     * Shows the system schematic images for the chosen wiring mode, SBU mode and grid type.
     */
    private BaseQuickAdapter<BleStoreH2CheckDeviceViewModel.SystemSchematicModel, BaseViewHolder> mAdapter;
    /**
     * Set only by showData; when non-null the screen acts as one step of a setup flow, with back
     * and next driven by the host.
     */
    private IBaseInitActivity bleStoreInitActivity;


    /**
     * Builds the UI once, wires every selector to a popup, registers the LiveData observer and
     * finally issues the first read, so the observer already exists when the first values arrive.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        sendHelper = new SendHelper(this);

        // The device type code is copied before any isWith... check below, because those checks
        // decide which rows are shown and which commands are sent.
        mViewModel = new ViewModelProvider(this).get(BleStoreH2CheckDeviceViewModel.class);
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.deviceTypeCode = netFunDetailViewModel.deviceTypeCode;
        }
        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Back steps the setup flow back when hosted in it; otherwise it closes the activity.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            if (bleStoreInitActivity != null) {
                bleStoreInitActivity.last();
            } else {
                mContext.finish();
            }
        });
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_check_device);

        // This check runs once here, so bleStoreInitActivity must already be set: a setup step
        // saves through the bottom next button, a standalone screen through the title bar's save
        // text.
        if (bleStoreInitActivity != null) {
            mViewBinding.bntNext.setVisibility(View.VISIBLE);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
            ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> saveData());
        } else {
            mViewBinding.bntNext.setVisibility(View.GONE);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> saveData());
        }

        mViewBinding.layoutGridType.getRoot().setVisibility(mViewModel.isWithGridType() ? View.VISIBLE : View.GONE);
        mViewBinding.layoutGridType.tvTip.setText(R.string.local_grid_type);
        // Each selector passes the current value so the popup can mark it, falling back to an
        // empty string before any data has arrived.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutGridType.tvSelect, view -> showModeListView(mViewModel.getGridTypeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().gridType : "", bean -> mViewModel.setGridType(bean.getValue())));

        // This second grid type row is the one used by non-US single-meter devices; its visibility
        // is decided in the observer, not here.
        mViewBinding.layoutGridTypeSingleMeter.tvTip.setText(R.string.local_grid_type);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutGridTypeSingleMeter.tvSelect, view -> showModeListView(mViewModel.getGridTypeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().gridType : "", bean -> mViewModel.setGridType(bean.getValue())));

        mViewBinding.layoutWiringMode.tvTip.setText(R.string.local_wiring_mode);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutWiringMode.tvSelect, view -> showModeListView(mViewModel.getFilterWiringModeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().wiringMode : "", bean -> mViewModel.setWireMode(bean.getValue())));

        // The SBU row is only made visible and clickable for devices that report SBU support;
        // otherwise it keeps its layout default.
        if (mViewModel.isWithSbu()) {
            mViewBinding.layoutSbu.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.layoutSbu.tvTip.setText(R.string.local_sbu_backup_mode);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutSbu.tvSelect, view -> showModeListView(mViewModel.getSbuModeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().sbuMode : "", bean -> mViewModel.setSbuMode(bean.getValue())));
        }
        // Only the listeners are set up here; whether the CT ratio rows are visible depends on the
        // wiring mode and is decided in the observer.
        if (mViewModel.isWithCtRatio()) {
            mViewBinding.layoutCtRatio.tvTip.setText(R.string.local_ct_ratio);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutCtRatio.tvSelect, view -> showModeListView(BleStoreH2CheckDeviceViewModel.getCtRatioModeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().ctRatioMode : "", bean -> mViewModel.setCtRatioMode(bean.getValue())));

            // Shows the same 0 to 65535 bounds that saveData enforces with Utils.isIllegalParam.
            mViewBinding.tvRangeCtRatio.setText(String.format("[%s-%s]", "0", "65535"));
            mViewBinding.etCtRatio.setPointNum(requireContext(), 0);
            mViewBinding.etCtRatio.addTextChangedListener(new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    // User edits pass false as the second argument, while values parsed from a
                    // device reply pass true.
                    mViewModel.setCtRatio(s.toString().trim(), false);
                }
            });
        }

        (mAdapter = new BaseQuickAdapter<BleStoreH2CheckDeviceViewModel.SystemSchematicModel, BaseViewHolder>(R.layout.layout_item_system_schematic) {

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, BleStoreH2CheckDeviceViewModel.SystemSchematicModel systemSchematicModel) {
                // The tip text view is hidden when the model's tip is null or empty, so image-only
                // items take no extra space.
                baseViewHolder.setText(R.id.tv_tip, systemSchematicModel.tip).setGone(R.id.tv_tip, TextUtils.isEmpty(systemSchematicModel.tip)).setImageResource(R.id.iv_image, systemSchematicModel.imageRes);
            }
        }).addChildClickViewIds(R.id.iv_image);
        // Tapping an image opens a full-screen preview of just that one drawable, converted to a
        // URI string, at index 0.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> list = new ArrayList<>();
            list.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, mAdapter.getItem(position).imageRes)));
            ImagePreview.getInstance().setContext(mContext)
                    .setImageList(list).setIndex(0)
                    .setTransitionView(view).setShowCloseButton(false)
                    .setShowDownButton(false).setTransitionShareElementName("shared_element_container").start();
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The swipe spinner is stopped at once because readData shows its own progress dialog for
        // the BLE path.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        // Runs on every change of the model; a null value leaves the screen untouched.
        mViewModel.checkDeviceModelLiveData.observe(this, checkDeviceModel -> {
            if (checkDeviceModel != null) {
                mViewBinding.layoutGridTypeSingleMeter.getRoot().setVisibility(mViewModel.isSingleMeterWithGridType() ? View.VISIBLE : View.GONE);
                mViewBinding.layoutGridTypeSingleMeter.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getGridTypeList(), checkDeviceModel.gridType).getName());
                mViewBinding.layoutGridType.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getGridTypeList(), checkDeviceModel.gridType).getName());
                mViewBinding.layoutWiringMode.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getFilterWiringModeList(), checkDeviceModel.wiringMode).getName());
                // The description is cleared first so a red note from an earlier grid type value
                // does not linger after the value changes.
                mViewBinding.layoutGridType.tvDescription.setText("");
                mViewBinding.layoutGridType.tvDescription.setVisibility(View.GONE);
                // For US-protocol devices, the SBU label is refreshed here and a red note under
                // the grid type row is shown only when the grid type code is "0000".
                if (mViewModel.isUsProtocol()) {
                    mViewBinding.layoutSbu.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getSbuModeList(), checkDeviceModel.sbuMode).getName());
                    if ("0000".equals(checkDeviceModel.gridType)) {
                        mViewBinding.layoutGridType.tvDescription.setText(R.string.local_single_phase_tip_us);
                        mViewBinding.layoutGridType.tvDescription.setVisibility(View.VISIBLE);
                        mViewBinding.layoutGridType.tvDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_F83539));
                    }
                }
                // Uses the label text rather than the code: if the wiring mode code is not found
                // in the filtered list the label comes out empty, and both the description and
                // schematics are cleared.
                if (TextUtils.isEmpty(mViewBinding.layoutWiringMode.tvSelect.getText().toString())) {
                    mViewBinding.tvDes.setVisibility(View.GONE);
                    if (mAdapter != null) {
                        mAdapter.setList(new ArrayList<>());
                    }
                } else {
                    // CT ratio rows appear only when the device supports CT ratio and the chosen
                    // wiring mode is a no-meter CT mode; the free-text field appears only for the
                    // custom ratio choice.
                    if (mViewModel.isWithCtRatio() && mViewModel.isNoMeterCtMode(checkDeviceModel.wiringMode)) {
                        mViewBinding.layoutCtRatio.getRoot().setVisibility(View.VISIBLE);
                        mViewBinding.layoutCtRatio.tvSelect.setText(DataCommonBean.getSelectValue(BleStoreH2CheckDeviceViewModel.getCtRatioModeList(), checkDeviceModel.ctRatioMode).getName());
                        mViewBinding.layoutEditCtRatio.setVisibility(BleStoreH2CheckDeviceViewModel.CheckDeviceModel.isCtRatioCustom(checkDeviceModel.ctRatioMode) ? View.VISIBLE : View.GONE);
                        mViewBinding.etCtRatio.setText(checkDeviceModel.ctRatio);
                    } else {
                        mViewBinding.layoutCtRatio.getRoot().setVisibility(View.GONE);
                        mViewBinding.layoutEditCtRatio.setVisibility(View.GONE);
                    }


                    // Joins the description lines with newlines, e.g. two items give first, then
                    // "\n" and the second appended after it; an empty list hides the view.
                    List<SpannableString> list = mViewModel.getWireDes(checkDeviceModel.wiringMode);
                    mViewBinding.tvDes.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            mViewBinding.tvDes.setText(list.get(i));
                        } else {
                            mViewBinding.tvDes.append("\n");
                            mViewBinding.tvDes.append(list.get(i));
                        }
                    }

                    if (mAdapter != null) {
                        mAdapter.setList(mViewModel.getSystemSchematicList(checkDeviceModel.wiringMode, checkDeviceModel.sbuMode, checkDeviceModel.gridType));
                    }
                }
            }
        });


        readData();
    }

    /**
     * Network mode loads through the view model and returns before the BLE path; otherwise a
     * progress dialog is shown and one batch of reads is sent, whose replies are matched by key in
     * receive().
     */
    private void readData() {
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFrom(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
            return;
        }

        showProgress();
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // US devices always read the meter enable value, then grid type, SBU mode and CT ratio
        // only where the device supports each.
        if (mViewModel.isUsProtocol()) {
            sendDataBeanList.add(new SendDataBean("STORE_Meter_enable_KEY", BleStoreParam.STORE_US_GET_Meter_enable));
            if (mViewModel.isWithGridType()) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_TYPE, BleStoreParam.STORE_US_GET_GRID_TYPE));
            }
            if (mViewModel.isWithSbu()) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_US_GET_SBU_MODE, BleStoreParam.STORE_US_GET_SBU_MODE));
            }
            if (mViewModel.isWithCtRatio()) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_US_GET_CT_RATIO));
            }
        } else {
            // Other devices read the meter enable value, the function flag word when grid type
            // settings may exist, the basic device block for the PC code, and the CT ratio when
            // supported; the grid type itself is read only after the flag reply confirms support.
            sendDataBeanList.add(new SendDataBean("STORE_Meter_enable_KEY", "010336300001"));
            if (mViewModel.isDeviceWithGridTypeSettings()) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.getFunFlag4()));
            }
            sendDataBeanList.add(new SendDataBean("readBasic_device", "01038F00001D"));
            if (mViewModel.isWithCtRatio()) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.GET_CT_RATIO));
            }
        }
        sendHelper.readData(sendDataBeanList);
    }

    /**
     * Validates the current selections in a fixed order and builds the write batch; the first
     * invalid field shows a "please choose" toast with that row's label and returns before
     * anything is sent or saved.
     */
    private void saveData() {
        BleStoreH2CheckDeviceViewModel.CheckDeviceModel checkDeviceModel = mViewModel.checkDeviceModelLiveData.getValue();
        if (checkDeviceModel != null) {
            if (!DataCommonBean.checkDataExist(mViewModel.getFilterWiringModeList(), checkDeviceModel.wiringMode)) {
                ToastUtils.showShort(getString(R.string.local_please_choose) + " " + mViewBinding.layoutWiringMode.tvTip.getText().toString());
                return;
            }
            List<SendDataBean> sendDataBeanList = new ArrayList<>();
            // US order is grid type, SBU mode, CT ratio, then wiring mode last, and that is also
            // the order the commands go into the batch.
            if (mViewModel.isUsProtocol()) {
                if (mViewModel.isWithGridType()) {
                    if (!DataCommonBean.checkDataExist(mViewModel.getGridTypeList(), checkDeviceModel.gridType)) {
                        ToastUtils.showShort(getString(R.string.local_please_choose) + " " + mViewBinding.layoutGridType.tvTip.getText().toString());
                        return;
                    }
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_SET_GRID_TYPE, BleStoreParam.STORE_US_SET_GRID_TYPE + checkDeviceModel.gridType));
                }
                if (mViewModel.isWithSbu()) {
                    if (!DataCommonBean.checkDataExist(mViewModel.getSbuModeList(), checkDeviceModel.sbuMode)) {
                        ToastUtils.showShort(getString(R.string.local_please_choose) + " " + mViewBinding.layoutSbu.tvTip.getText().toString());
                        return;
                    }
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_US_SET_SBU_MODE, BleStoreParam.STORE_US_SET_SBU_MODE + checkDeviceModel.sbuMode));
                }
                // The CT ratio is checked only when its row is shown, i.e. a no-meter CT wiring
                // mode; a true result from isIllegalParam stops the save.
                if (mViewModel.isWithCtRatio() && mViewModel.isNoMeterCtMode(checkDeviceModel.wiringMode)) {
                    boolean illegalParam = Utils.isIllegalParam(requireContext(), checkDeviceModel.ctRatio, mViewBinding.layoutCtRatio.tvTip, Double.parseDouble("0"), Double.parseDouble("65535"));
                    if (illegalParam) {
                        return;
                    }
                    // The decimal ratio text entered by the user is converted with
                    // LocalUtils.tenTo16 and appended to the set command prefix.
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_US_SET_CT_RATIO, BleStoreParam.STORE_US_SET_CT_RATIO + LocalUtils.tenTo16(checkDeviceModel.ctRatio)));
                }
                sendDataBeanList.add(new SendDataBean("STORE_WHITE_Meter_enable_KEY", BleStoreParam.STORE_US_WHITE_Meter_enable + checkDeviceModel.wiringMode));
            } else {
                // Non-US devices write the grid type only for single-meter models that support it,
                // matching when the single-meter grid row is visible.
                if (mViewModel.isSingleMeterWithGridType()) {
                    if (!DataCommonBean.checkDataExist(mViewModel.getGridTypeList(), checkDeviceModel.gridType)) {
                        ToastUtils.showShort(getString(R.string.local_please_choose) + " " + mViewBinding.layoutGridTypeSingleMeter.tvTip.getText().toString());
                        return;
                    }
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_SET_GRID_TYPE, BleStoreParam.STORE_SET_GRID_TYPE + checkDeviceModel.gridType));
                }
                if (mViewModel.isWithCtRatio() && mViewModel.isNoMeterCtMode(checkDeviceModel.wiringMode)) {
                    boolean illegalParam = Utils.isIllegalParam(requireContext(), checkDeviceModel.ctRatio, mViewBinding.layoutCtRatio.tvTip, Double.parseDouble("0"), Double.parseDouble("65535"));
                    if (illegalParam) {
                        return;
                    }
                    sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_CT_RATIO, BleStoreParam.SET_CT_RATIO + LocalUtils.tenTo16(checkDeviceModel.ctRatio)));
                }
                sendDataBeanList.add(new SendDataBean("STORE_WHITE_Meter_enable_KEY", "01103630000102" + checkDeviceModel.wiringMode));
            }

            // Network mode hands the save to the view model with the device serial and menu id and
            // returns, so the BLE batch built above is not written and no progress dialog is shown
            // here.
            if (netFunDetailViewModel.isFromNet()) {
                mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
                return;
            }

            showProgress();
            sendHelper.writeData(sendDataBeanList);
        }
    }

    /**
     * Handles every BLE reply: error codes and timeouts end the progress, read replies are
     * dispatched by fun key, and write replies finish the save.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        // Any exception while parsing a reply, such as a substring past the end of a short
        // payload, is logged and the progress dialog hidden instead of leaving it spinning.
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // A non-null data argument is routed by the reply's fun key; a null one hides the
            // progress dialog.
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, data -> {
                    if (data != null) {
                        if (BleStoreParam.GET_CT_RATIO.equals(receiveDataBean.getFunKey()) || BleStoreParam.STORE_US_GET_CT_RATIO.equals(receiveDataBean.getFunKey())) {
                            // Takes the four hex characters from index 6 to 9 as one number; for
                            // example "0064" becomes the string "100".
                            mViewModel.setCtRatio(String.valueOf(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16)), true);
                        } else if ("STORE_Meter_enable_KEY".equals(receiveDataBean.getFunKey())) {
                            mViewModel.setWireMode(receiveDataBean.getData().substring(6, 10));
                        } else if (BleStoreParam.STORE_GET_GRID_TYPE.equals(receiveDataBean.getFunKey())) {
                            mViewModel.setGridType(receiveDataBean.getData().substring(6, 10));
                        } else if ("readBasic_device".equals(receiveDataBean.getFunKey())) {
                            // Hex characters 58 to 97 of the payload are converted to text with
                            // all whitespace removed and stored as the PC code.
                            String toAsciiResult = LocalUtils.convertHexToString(receiveDataBean.getData().substring(58, 98)).replaceAll("\\s*", "").trim();
                            mViewModel.setPcCode(toAsciiResult);
                        } else if (BleStoreParam.STORE_US_GET_SBU_MODE.equals(receiveDataBean.getFunKey())) {
                            mViewModel.setSbuMode(receiveDataBean.getData().substring(6, 10));
                        } else if (BleStoreParam.getFunFlag4().equals(receiveDataBean.getFunKey())) {
                            // The same four hex characters are parsed into the flag word, and
                            // StoreFunFlagUtils decides grid type support from it.
                            boolean supportGridType = StoreFunFlagUtils.isSupportGridType(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16));
                            mViewModel.setSupportGridType(supportGridType);
                            // Grid type is read through exReadData only after support is
                            // confirmed, so unsupported devices are never asked for it.
                            if (supportGridType) {
                                List<SendDataBean> sendDataBeanList = new ArrayList<>();
                                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_TYPE, BleStoreParam.STORE_GET_GRID_TYPE));
                                sendHelper.exReadData(sendDataBeanList);
                            }
                        }
                    } else {
                        hideProgress();
                    }
                });
            } else {
                // On write success the progress is hidden and the setup flow advances when hosted
                // in it; a standalone screen shows a success toast instead.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    if (bleStoreInitActivity != null) {
                        bleStoreInitActivity.next();
                    } else {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                });
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Opens a list popup anchored on the scroll view with the current value preselected; picking
     * an item runs the callback if one is given and then dismisses the popup.
     */
    private void showModeListView(List<DataCommonBean> showList, String selectValue, ICallback<DataCommonBean> callback) {
        ListItemPopView listItemPopView = new ListItemPopView(mContext, showList);
        listItemPopView.setSelectValue(selectValue);
        listItemPopView.setOnItemClickListener((position, item) -> {
            if (callback != null) {
                callback.action(item);
            }
            listItemPopView.dismiss();
        });
        listItemPopView.show(mViewBinding.scrollView);
    }

    /**
     * Called by the host activity to register it as the setup flow controller; it has to run
     * before initView for the next button to be used.
     */
    @Override
    public void showData(IBaseInitActivity baseInitActivity) {
        this.bleStoreInitActivity = baseInitActivity;
    }
}
