/*
 * Reads the module's current meter model and its list of supported models in one batch when the
 * view is built, and shows the current model. The user picks a model from a popup list and saves
 * it with a single AT write. Every reply comes back through receive(). Read replies are told apart
 * by their prefix: one fills nowModel, the other fills the models list. A write reply only ends
 * the progress and shows success. nowModel is shared by the read path, the popup and setData,
 * which refuses to send while it is empty.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.ListItemPopView;

import java.util.ArrayList;
import java.util.List;

/**
 * The model of the meter the module reads ("0AT+MMETER"), chosen from the models the module
 * supports ("0AT+MMETERINFO?", comma separated).
 */
@ReceiveBinding
public class BluFiMeterModelFragment extends BaseFragment implements IReceiveCallback {
    private SendHelper sendHelper;
    private TextView tvModel;
    /**
     * Filled only from the MMETERINFO reply and cleared before each fill, so reading again
     * replaces the list rather than adding duplicates.
     */
    private final List<String> models = new ArrayList<>();
    /**
     * Set by the MMETER read reply and by a pick in the popup; it stays null until one of them
     * happens.
     */
    private String nowModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blufi_meter_model_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created before readData runs at the end of this method, which uses it.
        sendHelper = new SendHelper(this);
        ImageView ivBack = mRootView.findViewById(R.id.iv_back);
        TextView tvTitle = mRootView.findViewById(R.id.tv_title);
        TextView tvSave = mRootView.findViewById(R.id.tv_end);
        tvModel = mRootView.findViewById(R.id.tv_meter_model);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> mContext.finish());
        tvTitle.setText(R.string.local_meter_model_setting);
        tvSave.setText(R.string.local_save);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(v -> setData());
        mRootView.findViewById(R.id.rl_meter_model).setOnClickListener(this::showModelList);
        // Called last, after tvModel is found, because the read replies write straight into
        // tvModel.
        readData();
    }

    private void readData() {
        List<SendDataBean> sendList = new ArrayList<>();
        sendList.add(SendDataBean.at("0AT+MMETER?", "0AT+MMETER?"));
        sendList.add(SendDataBean.at("0AT+MMETERINFO?", "0AT+MMETERINFO?"));
        showProgress(R.string.local_is_loading);
        sendHelper.readData(sendList);
    }

    /**
     * The list is empty until the module has told its models, so a tap before then opens nothing.
     */
    private void showModelList(View anchor) {
        if (models.isEmpty()) {
            return;
        }
        ListItemPopView popView = new ListItemPopView(mContext, models);
        // indexOf gives -1 when nowModel is null or is not among the listed models, and that -1 is
        // passed to the popup unchanged.
        popView.setSelectPosition(models.indexOf(nowModel));
        popView.setOnItemClickListener((position, item) -> {
            nowModel = item;
            tvModel.setText(item);
        });
        popView.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setData() {
        if (TextUtils.isEmpty(nowModel)) {
            ToastUtils.showShort(R.string.local_please_choose_meter_model);
            return;
        }
        List<SendDataBean> sendList = new ArrayList<>();
        // The first argument is the fixed key and the second carries the value; for example, model
        // "X1" is sent as "0AT+MMETER=X1".
        sendList.add(SendDataBean.at("0AT+MMETER=", "0AT+MMETER=" + nowModel));
        showProgress(R.string.local_is_setting);
        sendHelper.writeData(sendList);
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // An error reply is checked before a timeout; both end the progress, but only a
            // timeout shows a message.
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
                    if (obj == null) {
                        hideProgress();
                        return;
                    }
                    String data = bean.getData();
                    // "0+MMETERINFO=" does not start with "0+MMETER=", because the character after
                    // "MMETER" differs ("I" against "="), so the two branches never overlap.
                    if (data.startsWith("0+MMETER=")) {
                        nowModel = BluFiUtils.parseNormalReceiveCustomData("0+MMETER=", data);
                        tvModel.setText(nowModel);
                    } else if (data.startsWith("0+MMETERINFO=")) {
                        models.clear();
                        // The payload is split on commas, each piece is trimmed and empty pieces
                        // are dropped, so " A ,,B" gives [A, B].
                        for (String model : BluFiUtils.parseNormalReceiveCustomData("0+MMETERINFO=", data).split(",")) {
                            if (!TextUtils.isEmpty(model.trim())) {
                                models.add(model.trim());
                            }
                        }
                    }
                });
            } else {
                sendHelper.receiveWrite(bean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply is only logged and the progress hidden; the
            // screen keeps what it already showed.
            AppLog.d(e.toString());
            hideProgress();
        }
    }
}
