/*
 * Loads and saves an EMS device's main and backup MQTT server addresses and ports. It uses a cloud
 * API when EmsDataManager holds a non-empty cloud serial number, and a local command channel
 * otherwise. getInfo first fetches the network node list through getNetWorkNode and runs the
 * follow-up settings load only when that fetch succeeds. setSelectNodeInfo copies a chosen node's
 * servers from that cached list into the same fields that saveInfo later sends. Each request shows
 * the shared loading dialog and hides it on both its success and error paths.
 */
package com.norverio.connection.sep.module.communication;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetNetworkNodesResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunicationSettingViewModel extends BaseEmsViewModel<CommunicationSettingModel> {
    /**
     * A non-empty cloud serial number selects the cloud API path in getInfo and saveInfo; an empty
     * or null one selects the local command path.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void setSelectNodeInfo(String selectNode) {
        // Any name other than "4" is looked up in nodeInfoList by node name. Every matching entry
        // is applied in turn, so with duplicate names the last one wins, and an unknown name
        // leaves the fields unchanged. selectNode must be non-null because equals is called on it.
        if (!"4".equals(selectNode)) {
            for (GetNetworkNodesResponse.NetworkNodesListBean node : dataModel.nodeInfoList) {
                if (selectNode.equals(node.getNodeName())) {
                    dataModel.mainServerAddress.setValue(node.getServer());
                    dataModel.mainServerPort.setValue(node.getServerPort());
                    dataModel.backUpServerAddress.setValue(node.getBackServer());
                    dataModel.backUpServerPort.setValue(node.getBackServerPort());
                }
            }
        } else {
            // Switching to node "4" from another node clears the server fields
            if (!"4".equals(dataModel.getSelectNode())) {
                // Reselecting "4" while getSelectNode() already reports "4" skips this block, so
                // values the user has entered are kept.
                dataModel.mainServerAddress.setValue("");
                dataModel.mainServerPort.setValue("");
                dataModel.backUpServerAddress.setValue("");
                dataModel.backUpServerPort.setValue("");
            }
        }
    }

    @Override
    public void getInfo(Context context) {
        if (isFromNet()) {
            // The settings request is issued only from inside the node-list callback, so a failed
            // node fetch means the settings are never requested.
            getNetWorkNode(EmsDataManager.getInstance().getCloudEmsSn(), () -> EmsNetUtils.getCommunicationSettings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(resp.getError_code()) && resp.getData() != null) {
                            dataModel.mainServerAddress.setValue(resp.getData().getServer());
                            dataModel.mainServerPort.setValue(String.valueOf(resp.getData().getServerPort()));
                            // A null backup server becomes an empty string rather than the text
                            // "null" that String.valueOf would produce.
                            dataModel.backUpServerAddress.setValue(resp.getData().getBackServer() == null ? "" : String.valueOf(resp.getData().getBackServer()));
                            dataModel.backUpServerPort.setValue(String.valueOf(resp.getData().getBackServerPort()));
                            // node is written only after the four server fields are set, from
                            // whatever getSelectNode() reports at that point.
                            dataModel.node.setValue(dataModel.getSelectNode());
                            refreshData();
                        } else if (!TextUtils.isEmpty(resp.getError_msg())) {
                            ToastUtils.showShort(resp.getError_msg());
                        }
                    }, e -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    }));
        } else {
            getNetWorkNode(EmsDataManager.getInstance().getLocalEmsSn(), () -> {
                loadingDialogState.showLoadingDialog();
                // The bean passed to the success callback is ignored; setData reads the
                // configuration held by EmsDataManager instead.
                EmsCmdManager.getParamConfig(context, bean -> {
                    loadingDialogState.hideLoadingDialog();
                    setData();
                }, () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
            });
        }
    }

    /**
     * Replaces nodeInfoList and nodeTip with the server's node list, refreshes the view, then runs
     * runnable, which may be null. When error_code is not "0" or data is null, runnable is skipped
     * and a toast appears only if error_msg is non-empty. A thrown error also skips runnable.
     */
    private void getNetWorkNode(String ems, Runnable runnable) {
        EmsNetUtils.getNetworkNodes(ems)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // The dialog is hidden before runnable runs, because each follow-up request
                    // shows it again on its own.
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(resp.getError_code()) && resp.getData() != null) {
                        // Clearing before addAll keeps repeated getInfo calls from piling up
                        // duplicate nodes.
                        dataModel.nodeInfoList.clear();
                        dataModel.nodeInfoList.addAll(resp.getData().getNetworkNodesList());
                        dataModel.nodeTip = resp.getData().getTip();
                        refreshData();

                        if (runnable != null) {
                            runnable.run();
                        }
                    } else if (!TextUtils.isEmpty(resp.getError_msg())) {
                        ToastUtils.showShort(resp.getError_msg());
                    }
                }, e -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        // Each level of the config is null-checked. If any level is missing, the fields keep their
        // current values, but refreshData still runs.
        if (emsConfigBean != null && emsConfigBean.getParam() != null
                && emsConfigBean.getParam().getMqtt() != null) {
            dataModel.mainServerAddress.setValue(emsConfigBean.getParam().getMqtt().getServer());
            dataModel.mainServerPort.setValue(String.valueOf(emsConfigBean.getParam().getMqtt().getServerPort()));
            dataModel.backUpServerAddress.setValue(emsConfigBean.getParam().getMqtt().getBackServer() == null ? "" : String.valueOf(emsConfigBean.getParam().getMqtt().getBackServer()));
            dataModel.backUpServerPort.setValue(String.valueOf(emsConfigBean.getParam().getMqtt().getBackServerPort()));
            dataModel.node.setValue(dataModel.getSelectNode());
        }
        refreshData();
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            // The four field values are sent as they stand, and only error_code "0" counts as
            // success.
            EmsNetUtils.saveCommunicationSettings(EmsDataManager.getInstance().getCloudEmsSn(), dataModel.mainServerAddress.getValue(), dataModel.mainServerPort.getValue(), dataModel.backUpServerAddress.getValue(), dataModel.backUpServerPort.getValue())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(resp.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else if (!TextUtils.isEmpty(resp.getError_msg())) {
                            ToastUtils.showShort(resp.getError_msg());
                        }
                    }, e -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // The local save sends a parameter bean holding only the MQTT block with the four
            // server values; no other parameter group is set in this request.
            EmsParamBean bean = new EmsParamBean();
            EmsParamBean.MqttBean mqttBean = new EmsParamBean.MqttBean();
            bean.setMqtt(mqttBean);

            mqttBean.setServer(dataModel.mainServerAddress.getValue());
            mqttBean.setServerPort(dataModel.mainServerPort.getValue());
            mqttBean.setBackServer(dataModel.backUpServerAddress.getValue());
            mqttBean.setBackServerPort(dataModel.backUpServerPort.getValue());

            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(bean), () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_success);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }
}
