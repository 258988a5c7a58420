/*
 * Shows and edits a connected device's server host and port, a backup host and port for encrypt
 * modules, and an upload interval, using prefixed AT-style strings. initView reads the encrypt
 * flag from the arguments, sets which fields are shown and editable, then calls readData. readData
 * and setData batch commands through sendHelper, and every reply comes back to receive. receive
 * routes read replies by prefix into the matching field and ends a write batch with a success
 * toast. selectInterval is shared between the picker, read replies and setData.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BluFiNetSysConfigFragment extends BaseFragment implements IReceiveCallback {
    /**
     * Argument key: getInstance stores the flag under it and initView reads it back.
     */
    public static final String IS_ENCRYPT_MODULE = "IS_ENCRYPT_MODULE";
    private SendHelper sendHelper;
    private boolean isEncryptModule;
    private boolean isSet;
    /**
     * Set by the interval picker or by an interval read reply; setData refuses to write while it
     * is null or has an empty value.
     */
    private ValueBean selectInterval;

    @BindView(R2.id.iv_back)
    ImageView ivAction1;

    @BindView(R2.id.tv_end)
    TextView tvAction2;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.et_ip_address)
    EditText etIpAddress;

    @BindView(R2.id.et_port)
    EditText etPort;

    @BindView(R2.id.ll_ip_set)
    LinearLayout llIpSet;

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.tv_interval)
    TextView tvInterval;

    @BindView(R2.id.ll_upload_interval)
    ViewGroup llUploadInterval;

    @BindView(R2.id.tv_upload_interval_tip)
    TextView tvUploadIntervalTip;

    @BindView(R2.id.layout_backup_info)
    ViewGroup layoutBackupInfo;

    @BindView(R2.id.et_backup_ip_address)
    EditText etBackupIpAddress;

    @BindView(R2.id.et_backup_port)
    EditText etBackupPort;

    @BindView(R2.id.tv_backup_ip_address)
    TextView tvBackupIpAddress;

    @BindView(R2.id.tv_backup_port)
    TextView tvBackupPort;

    @BindView(R2.id.tv_ip_tip)
    TextView tvIpTip;

    @BindView(R2.id.tv_port_tip)
    TextView tvPortTip;

    public BluFiNetSysConfigFragment() {
    }

    public static BluFiNetSysConfigFragment getInstance(boolean isEncryptModule) {
        BluFiNetSysConfigFragment fragment = new BluFiNetSysConfigFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_ENCRYPT_MODULE, isEncryptModule);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blufi_net_sys_config_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without arguments isEncryptModule keeps its default false, so the plain host/port layout
        // is used.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isEncryptModule = arguments.getBoolean(IS_ENCRYPT_MODULE);
        }

        // Must exist before readData runs at the end of initView, because both readData and
        // setData call it.
        sendHelper = new SendHelper(this);

        tvTitle.setText(R.string.local_Communication_system_config);
        ivAction1.setImageResource(R.drawable.ic_back);
        // This branch runs before the encrypt branch below. In the non-encrypt case the main
        // fields stay disabled for the fixed-IP style.
        if (Customer.isGhStyle()) { // 固定IP
            etIpAddress.setEnabled(false);
            etPort.setEnabled(false);
        } else { // 需要保存IP等信息
            tvAction2.setVisibility(View.VISIBLE);
            tvAction2.setText(R.string.local_save);
        }

        // withUploadInterval is checked again in readData and setData, so the row, the query and
        // the write all follow the same device-name test.
        llUploadInterval.setVisibility(withUploadInterval() ? View.VISIBLE : View.GONE);
        tvUploadIntervalTip.setText(String.format("%s(%s)", getString(R.string.local_upload_interval), "min"));

        // In encrypt mode the main host and port are read-only and dimmed, and only the backup
        // fields can be edited; setData then writes only the backup pair.
        if (isEncryptModule()) {
            layoutBackupInfo.setVisibility(View.VISIBLE);
            etIpAddress.setEnabled(false);
            etPort.setEnabled(false);
            llIpSet.setAlpha(0.4f);
            tvIpTip.setText(R.string.local_main_ip_address);
            tvPortTip.setText(R.string.local_main_port);
        } else {
            layoutBackupInfo.setVisibility(View.GONE);
            etIpAddress.setEnabled(!Customer.isGhStyle());
            etPort.setEnabled(!Customer.isGhStyle());
            llIpSet.setAlpha(1f);
            tvIpTip.setText(R.string.local_ip_address);
            tvPortTip.setText(R.string.local_port_number);
        }

        // Runs last so the query list sees the final isEncryptModule value and the views are
        // already set up.
        readData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once; readData shows its own progress dialog
            // instead.
            swipeRefreshLayout.setRefreshing(false);
            isSet = false;
            readData();
        });
    }

    private void readData() {
        List<SendDataBean> sendList = new ArrayList<>();
        // Reads are queued as host, port, then backup port before backup host, then interval. Both
        // arguments are the same query string.
        sendList.add(SendDataBean.at("0AT+SHOST?", "0AT+SHOST?"));
        sendList.add(SendDataBean.at("0AT+SPORT?", "0AT+SPORT?"));
        if (isEncryptModule()) {
            sendList.add(SendDataBean.at("0AT+SBPPORT?", "0AT+SBPPORT?"));
            sendList.add(SendDataBean.at("0AT+SBPHOST?", "0AT+SBPHOST?"));
        }
        if (withUploadInterval()) {
            sendList.add(SendDataBean.at("0AT+SINTERVAL?", "0AT+SINTERVAL?"));
        }
        // Each read is marked to ignore errors and timeouts and to show no error toast.
        for (SendDataBean sendDataBean : sendList) {
            sendDataBean.setShowErrorToast(false);
            sendDataBean.setIgnoreError(true);
            sendDataBean.setIgnoreTimeOut(true);

        }

        showProgress(R.string.local_is_loading);
        sendHelper.readData(sendList);
    }

    private void setData() {
        List<SendDataBean> sendList = new ArrayList<>();

        if (isEncryptModule()) {
            // Each check passes the field's label view to Utils.isIllegalParam; the first failure
            // returns before any command is queued or progress is shown.
            if (Utils.isIllegalParam(requireContext(), etBackupIpAddress.getText().toString().trim(), tvBackupIpAddress)) {
                return;
            }

            if (Utils.isIllegalParam(requireContext(), etBackupPort.getText().toString().trim(), tvBackupPort)) {
                return;
            }

            String ip = etBackupIpAddress.getText().toString().trim();
            String port = etBackupPort.getText().toString().trim();
            sendList.add(SendDataBean.at("0AT+SBPHOST=", "0AT+SBPHOST=" + ip));
            sendList.add(SendDataBean.at("0AT+SBPPORT=", "0AT+SBPPORT=" + port));

        } else {
            // Outside encrypt mode the only check is that host and port are not blank after
            // trimming.
            String ip = etIpAddress.getText().toString().trim();
            if (TextUtils.isEmpty(ip)) {
                ToastUtils.showShort(R.string.local_address_ip_or_address);
                return;
            }

            String port = etPort.getText().toString().trim();
            if (TextUtils.isEmpty(port)) {
                ToastUtils.showShort(R.string.local_enter_ip_address_port_number);
                return;
            }

            sendList.add(SendDataBean.at("0AT+SHOST=", "0AT+SHOST=" + ip));
            sendList.add(SendDataBean.at("0AT+SPORT=", "0AT+SPORT=" + port));
        }

        if (withUploadInterval()) {
            // A reply that matched no list entry leaves an empty value here, so saving is blocked
            // until the user picks an interval.
            if (selectInterval == null || TextUtils.isEmpty(selectInterval.getValue())) {
                ToastUtils.showShort(R.string.local_please_select_interval);
                return;
            }

            // Sends the chosen bean's value, for example "0AT+SINTERVAL=" plus "300" when the
            // second list entry is picked.
            sendList.add(SendDataBean.at("0AT+SINTERVAL=", "0AT+SINTERVAL=" + selectInterval.getValue()));
        }

        showProgress(R.string.local_is_setting);
        sendHelper.writeData(sendList);
    }

    private boolean withUploadInterval() {
        // With no BLE device the interval is treated as supported; with one it is supported unless
        // DeviceTypeUtil.isM2Device matches the device name.
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() != null) {
            return !DeviceTypeUtil.isM2Device(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName());
        }
        return true;
    }

    private boolean isEncryptModule() {
        return isEncryptModule;
    }

    @OnClick(R2.id.iv_back)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_end)
    public void onBind2Click(View view) {
        isSet = true;
        setData();
    }

    @OnClick(R2.id.tv_interval)
    public void onTvIntervalClick(View view) {
        // Opens the picker with -1 as its index argument; the callback stores the chosen bean and
        // shows its name.
        ViewUtils.showCompensationModePicker(
            ActivityUtils.getTopActivity(), getIntervalList(), -1, (index, itemBean) -> {
                this.selectInterval = itemBean;
                tvInterval.setText(selectInterval.getName());
            }).show();
    }

    private List<ValueBean> getIntervalList() {
        // A new list is built on every call; the picker and getSelectInterval both use it, so
        // entries added here affect both.
        List<ValueBean> intervalList = new ArrayList<>();
        intervalList.add(new ValueBean("60", "1"));
        intervalList.add(new ValueBean("300", "5"));
        return intervalList;
    }

    private ValueBean getSelectInterval(String value) {
        for (ValueBean resource : getIntervalList()) {
            if (resource.getValue().equals(value)) {
                return resource;
            }
        }
        // Unknown or missing values yield an empty bean instead of null, so tvInterval.setText in
        // receive gets an empty name.
        return new ValueBean("", "");
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // Error replies and timeouts are handled before the read/write split, and both end the
            // progress dialog.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }

            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (bean.isRead()) {
                sendHelper.receiveRead(bean, obj -> {
                    // A null parse result ends the progress dialog and leaves every field
                    // unchanged.
                    if (obj == null) {
                        hideProgress();
                        return;
                    }

                    // Replies are told apart by prefix and the value after it is parsed out;
                    // "0+SHOST=" and "0+SBPHOST=" differ early, so neither can match the other's
                    // branch.
                    if (bean.getData().startsWith("0+SHOST=")) {
                        String newValue = BluFiUtils.parseNormalReceiveCustomData("0+SHOST=", bean.getData());
                        AppLog.d("IP域名:" + newValue);
                        etIpAddress.setText(newValue);

                    } else if (bean.getData().startsWith("0+SPORT=")) {
                        String newValue = BluFiUtils.parseNormalReceiveCustomData("0+SPORT=", bean.getData());
                        AppLog.d("port端口:" + newValue);
                        etPort.setText(newValue);

                    } else if (bean.getData().startsWith("0+SBPHOST=")) {
                        String newValue = BluFiUtils.parseNormalReceiveCustomData("0+SBPHOST=", bean.getData());
                        AppLog.d("backupIp域名:" + newValue);
                        etBackupIpAddress.setText(newValue);

                    } else if (bean.getData().startsWith("0+SBPPORT=")) {
                        String newValue = BluFiUtils.parseNormalReceiveCustomData("0+SBPPORT=", bean.getData());
                        AppLog.d("backupPort端口:" + newValue);
                        etBackupPort.setText(newValue);

                    } else if (bean.getData().startsWith("0+SINTERVAL=")) { // 上传间隔
                        String newValue = BluFiUtils.parseNormalReceiveCustomData("0+SINTERVAL=", bean.getData());
                        // Maps the raw reply value back to a list entry so the label shows its
                        // name and a later save resends the same value.
                        selectInterval = getSelectInterval(newValue);
                        tvInterval.setText(selectInterval.getName());
                    }
                });

            } else {
                // For write batches the success toast and progress hide run in the callback
                // sendHelper.receiveWrite is given.
                sendHelper.receiveWrite(bean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }

        } catch (Exception ex) {
            AppLog.d(ex.toString());
            hideProgress();
        }
    }
}
