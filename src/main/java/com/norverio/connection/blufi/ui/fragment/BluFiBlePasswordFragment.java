/*
 * Reads the module's Bluetooth password and its serial information and lets the user set a new
 * six-digit password. After the module confirms the write, the page rereads the password and tells
 * the cloud. Queries go out through a SendHelper, and every reply returns to receive(), which
 * tells reads from writes and picks the handler by the reply's prefix. The module and inverter
 * serials kept from the information reply are what updateCloudPassword sends, so a cloud update
 * only happens once that reply has arrived.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.blufi.model.MainInfo;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The password the module asks of a phone that connects to it over Bluetooth ("0AT+BLEPSW"):
 * six digits, typed twice.
 */
@ReceiveBinding
public class BluFiBlePasswordFragment extends BaseFragment implements IReceiveCallback {
    private SendHelper sendHelper;
    private TextView tvCurrent;
    private EditText etNew;
    private EditText etConfirm;
    // the module's serial and its inverters' serials, from its "0AT+SINFO?" reply
    private String moduleSn;
    private final List<String> inverterSnList = new ArrayList<>();
    /**
     * Set only once the typed password passes both checks, and sent to the cloud after the write
     * succeeds.
     */
    private String newPassword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blufi_ble_password_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created first, since readData and setData both send through it.
        sendHelper = new SendHelper(this);
        ImageView ivBack = mRootView.findViewById(R.id.iv_back);
        TextView tvTitle = mRootView.findViewById(R.id.tv_title);
        TextView tvSave = mRootView.findViewById(R.id.tv_end);
        tvCurrent = mRootView.findViewById(R.id.tv_ble_password);
        etNew = mRootView.findViewById(R.id.et_ble_password_new);
        etConfirm = mRootView.findViewById(R.id.et_ble_password_confirm);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> mContext.finish());
        tvTitle.setText(R.string.local_bluetooth_password);
        tvSave.setText(R.string.local_save);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(v -> setData());
        readData();
    }

    private void readData() {
        List<SendDataBean> sendList = new ArrayList<>();
        // Both queries go out in one read under one progress dialog; their replies arrive
        // separately and are told apart by prefix in receive().
        sendList.add(SendDataBean.at("0AT+BLEPSW?", "0AT+BLEPSW?"));
        sendList.add(SendDataBean.at("0AT+SINFO?", "0AT+SINFO?"));
        showProgress(R.string.local_is_loading);
        sendHelper.readData(sendList);
    }

    private void setData() {
        String password = etNew.getText().toString().trim();
        // Exactly six digits after trimming: "12345" and "12a456" fail here, "123456" passes.
        if (!password.matches("\\d{6}")) {
            ToastUtils.showShort(R.string.local_ble_password_rule);
            return;
        }
        // Both fields are trimmed before comparing, so "123456 " confirms "123456".
        if (!password.equals(etConfirm.getText().toString().trim())) {
            ToastUtils.showShort(R.string.local_ble_password_not_same);
            return;
        }
        newPassword = password;
        List<SendDataBean> sendList = new ArrayList<>();
        sendList.add(SendDataBean.at("0AT+BLEPSW=", "0AT+BLEPSW=" + password));
        showProgress(R.string.local_is_setting);
        sendHelper.writeData(sendList);
    }

    /**
     * Tells the cloud the password the module confirmed, for the module and the inverters behind
     * it; the page does not wait for the answer.
     */
    private void updateCloudPassword() {
        // Nothing is sent before the information reply has given a module serial, or before a
        // password was written from this page.
        if (moduleSn == null || newPassword == null) {
            return;
        }
        try {
            // Inverter serials are joined with commas, e.g. serials A and B become "A,B".
            RemoteUtils.updateModuleBluePassword(moduleSn, TextUtils.join(",", inverterSnList), newPassword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, throwable -> AppLog.d(throwable.toString()));
        } catch (Exception e) {
            // no cloud address: the local connection was opened without a login
            AppLog.d(e.toString());
        }
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // An error reply only closes the progress dialog, with no message.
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
                    // A null parse result closes the progress dialog and skips this reply.
                    if (obj == null) {
                        hideProgress();
                        return;
                    }
                    // The trimmed text after the prefix is shown as the current password.
                    if (bean.getData().startsWith("0+BLEPSW=")) {
                        tvCurrent.setText(BluFiUtils.parseNormalReceiveCustomData("0+BLEPSW=", bean.getData()));
                    } else if (bean.getData().startsWith("0JSON=")) {
                        MainInfo info = new Gson().fromJson(BluFiUtils.parseNormalJsonData("0JSON=", bean.getData()), MainInfo.class);
                        if (info != null && info.getModuleinformation() != null) {
                            moduleSn = info.getModuleinformation().getSerialnumber();
                        }
                        // Cleared before refilling, so each information reply replaces the list
                        // rather than adding to it. With no inverter list in the reply, the list
                        // ends up empty.
                        inverterSnList.clear();
                        if (info != null && info.getInverterlist() != null) {
                            for (MainInfo.InverterlistBean inverter : info.getInverterlist()) {
                                inverterSnList.add(inverter.getSn());
                            }
                        }
                    }
                });
            } else {
                sendHelper.receiveWrite(bean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    // The typed fields are emptied on success; newPassword keeps the value for the
                    // cloud call.
                    etNew.setText("");
                    etConfirm.setText("");
                    // the module's password as it now holds it
                    readData();
                    // Runs right after the reread is sent, using the serials from the earlier
                    // information reply.
                    updateCloudPassword();
                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply is logged and the progress dialog closed, so it
            // is not left open.
            AppLog.d(e.toString());
            hideProgress();
        }
    }
}
