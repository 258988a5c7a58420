/*
 * Reads and writes the grid safety setting of an energy management system, stored as a country
 * code and a standard code. When a cloud EMS serial is present it uses the cloud API; otherwise it
 * sends local device commands. Both paths fill the shared dataModel, show and hide the loading
 * dialog, and report results through toasts and single-shot events. Locally, loading fetches the
 * parameter config before reading time and the device list. Saving first brings the MQTT server
 * addresses in line, when that feature is enabled, and only then sends the safety type, notifies
 * EventBus subscribers and reports to remote services.
 */
package com.norverio.connection.ems.safety;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.config.LocalFunConfig;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.data.event.EmsSafetyChangeEvent;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SafetyViewModel extends BaseEmsViewModel<SafetyModel> {
    /**
     * Fired once after a safety save succeeds on either the cloud or the local path.
     */
    public final SingleLiveEvent<Void> setSafetySuccess = new SingleLiveEvent<>();
    /**
     * Fired only when the local reboot command reports success.
     */
    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();

    /**
     * Every public action branches on this check, so the cloud or local path is chosen again on
     * each call rather than fixed once.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * Only stages the picked codes in the model and republishes them; nothing reaches the device
     * until saveData.
     */
    public void setSafety(SafeTypeBean safeTypeBean) {
        dataModel.countryCode = safeTypeBean.getCountryCode();
        dataModel.standardCode = safeTypeBean.getSafeCode();
        refreshData();
    }

    public void getData(Context context) {
        if(isFromNet()){
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getEmsSafety(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // An error code of "0" means success; a success response without data
                        // changes nothing and shows no message.
                        if ("0".equals(response.getError_code()) && response.getData()!=null) {
                            dataModel.countryCode = response.getData().getCountryCode();
                            dataModel.standardCode = response.getData().getSafetyCode();
                            _dataModel.setValue(dataModel);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            return;
        }
        loadingDialogState.showLoadingDialog();
        // setData reads the config from EmsDataManager, not from the callback argument. The
        // loading dialog shown above is hidden by getTime's callbacks, not in this success branch.
        EmsCmdManager.getParamConfig(context, emsConfigBean -> {
            getTime(context);
            setData();
            getDeviceInfo(context);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    private void getDeviceInfo(Context context) {
        EmsCmdManager.getDeviceConfig(context, deviceList -> {
            // Cleared before refilling so repeated loads do not duplicate serials. Only devices
            // that are both added and inverters are kept, and saveData later reports the new code
            // to each of them.
            dataModel.snList.clear();
            for (EmsDeviceBean bean : deviceList) {
                if (bean.isAdd() && bean.isInverter()) {
                    dataModel.snList.add(bean.getSn());
                }
            }
        }, () -> {
        });
    }

    private void getTime(Context context) {
        EmsCmdManager.getTime(context, content -> {
            // Hiding the dialog here ends the loading started in getData, on success and on
            // failure alike.
            loadingDialogState.hideLoadingDialog();
            dataModel.time = content;
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Copies the MQTT main and backup server settings into the model's live values, then splits
     * the stored safety type into country and standard codes.
     */
    private void setData() {
        try {
            EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
            if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getMqtt() != null) {
                dataModel.mainServerAddress.setValue(emsConfigBean.getParam().getMqtt().getServer());
                dataModel.mainServerPort.setValue(String.valueOf(emsConfigBean.getParam().getMqtt().getServerPort()));
                dataModel.backUpServerAddress.setValue(String.valueOf(emsConfigBean.getParam().getMqtt().getBackServer()));
                dataModel.backUpServerPort.setValue(String.valueOf(emsConfigBean.getParam().getMqtt().getBackServerPort()));
            }
            if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getSafetyType() != null) {
                String codeStr = emsConfigBean.getParam().getSafetyType().getType();
                // An empty type clears both codes, so the screen shows no selection.
                if (TextUtils.isEmpty(codeStr)) {
                    dataModel.countryCode = "";
                    dataModel.standardCode = "";
                } else {
                    // the first hex byte is the country code, the rest is the standard code
                    String code16 = LocalUtils.tenTo16(codeStr);
                    // A converted string shorter than two characters throws here; the catch below
                    // then skips refreshData, leaving any codes already set in place.
                    dataModel.countryCode = LocalUtils.unit16TO10_int(code16.substring(0, 2));
                    dataModel.standardCode = LocalUtils.unit16TO10_int(code16.substring(2));
                }
                // Refreshes only when a safety type exists; the MQTT fields are live values and
                // publish on their own.
                refreshData();
            }
        } catch (Exception e) {
            // malformed config is ignored
        }
    }

    /**
     * The country and safety arguments are only checked for emptiness. The codes actually sent
     * come from dataModel, set earlier by setSafety or by loading.
     */
    public void saveData(Context context, String country, String safety, boolean isInit) {
        if (TextUtils.isEmpty(country)) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(safety)) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }

        if(isFromNet()){
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.saveEmsSafety(EmsDataManager.getInstance().getCloudEmsSn(), dataModel.countryCode, dataModel.standardCode)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            setSafetySuccess.call();
                            // The event carries the same two concatenated hex parts that the local
                            // path builds, so subscribers get one format from both paths.
                            EventBus.getDefault().post(new EmsSafetyChangeEvent(LocalUtils.tenTo16Two(dataModel.countryCode) + LocalUtils.tenTo16Two(dataModel.standardCode)));
                            // from the cloud no Bluetooth device is connected, so there is no operate time to report
                            if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
                                RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(), 3);
                            }
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            return;
        }

        EmsParamBean bean = new EmsParamBean();
        EmsParamBean.SafetyTypeBean safetyTypeBean = new EmsParamBean.SafetyTypeBean();
        // Each code becomes a hex string, and the joined pair is parsed back as one base-16
        // number; with parts "0A" and "03", "0A03" parses to 2563, sent as the decimal string
        // "2563".
        String code16 = LocalUtils.tenTo16Two(dataModel.countryCode);
        String code216 = LocalUtils.tenTo16Two(dataModel.standardCode);
        safetyTypeBean.setType(String.valueOf(Integer.parseInt(code16 + code216, 16)));
        bean.setSafetyType(safetyTypeBean);

        // An initial setup also sets the base init flag in the same parameter packet.
        if (isInit) {
            EmsParamBean.BaseBean baseBean = new EmsParamBean.BaseBean();
            baseBean.setInit(true);
            bean.setBase(baseBean);
        }

        loadingDialogState.showLoadingDialog();

        // The safety type is sent only after the server check calls back. That callback runs
        // whether the server update succeeds or fails, so a server failure never blocks the save.
        updateServerAndPort(context, () -> {
            EmsCmdManager.setSafetyType(context, new EmsConfigBean(bean), () -> {
                loadingDialogState.hideLoadingDialog();
                // The cached safety type and the event are updated only after the device
                // acknowledges the command.
                EmsDataManager.getInstance().setSafeType(safetyTypeBean);
                EventBus.getDefault().post(new EmsSafetyChangeEvent(safetyTypeBean.getHexType()));
                setSafetySuccess.call();
                RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(), 3);
                // Uses the inverter serials that getDeviceInfo collected; if the device list was
                // never loaded, the list is empty and no update is sent.
                for (String sn : dataModel.snList) {
                    RemoteUtils.updateSafety(sn, code16 + code216);
                }
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        });
    }

    /**
     * The cloud path asks the server to sync the device clock. The local path sends the phone's
     * current time, captured once so the value shown matches the value sent.
     */
    public void setTime(Context context){
        if(isFromNet()){
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.emsAutoTimeSync(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            return;
        }

        String currentTime = Utils.getCurrentTime();
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.setTime(context, currentTime, () -> {
            loadingDialogState.hideLoadingDialog();
            // The model takes the new time only after the device confirms it.
            dataModel.time = currentTime;
            refreshData();
            ToastUtils.showShort(R.string.local_set_success);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    /**
     * There is no cloud branch here; reboot always goes through the local command.
     */
    public void reboot(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.rebootAfterAddDevice(context, () -> {
            loadingDialogState.hideLoadingDialog();
            rebootSuccess.call();
        }, () -> {
            ToastUtils.showShort(R.string.local_set_failed);
            loadingDialogState.hideLoadingDialog();
        });
    }

    /**
     * Looks up the servers expected for the current country and writes any changed address to the
     * device before continuing. Every branch below ends by running callback once, whether the
     * device is changed or not.
     */
    public void updateServerAndPort(Context context, Runnable callback) {
        if (!LocalFunConfig.isEnableChangeServer()) {
            callback.run();
            return;
        }
        // The lookup is keyed by the local EMS serial, the current main address and port, and the
        // selected country code; a null result means no change.
        RemoteUtils.getServerPort(EmsDataManager.getInstance().getLocalEmsSn(), dataModel.mainServerAddress.getValue(), dataModel.mainServerPort.getValue(), dataModel.countryCode, bean -> {
            if (bean == null) {
                callback.run();
                return;
            }
            String mainServer = null;
            String backupServer = null;
            // For encrypted servers, the main and backup addresses are each replaced when
            // non-empty and different from the current ones. Otherwise only the main address is
            // considered.
            if (bean.isEncryptServer) {
                if (!TextUtils.isEmpty(bean.mainServer) && !bean.mainServer.equals(dataModel.mainServerAddress.getValue())) {
                    mainServer = bean.mainServer;
                }
                if (!TextUtils.isEmpty(bean.backupServer) && !bean.backupServer.equals(dataModel.backUpServerAddress.getValue())) {
                    backupServer = bean.backupServer;
                }
            } else if (!TextUtils.isEmpty(bean.mainServer) && !bean.mainServer.equals(dataModel.mainServerAddress.getValue())) {
                mainServer = bean.mainServer;
            }
            // A device write happens only when at least one address differs; when both match, no
            // command is sent.
            if (!TextUtils.isEmpty(mainServer) || !TextUtils.isEmpty(backupServer)) {
                EmsParamBean paramBean = new EmsParamBean();
                // Only the changed addresses are set on the MQTT bean; fields left unset are not
                // part of the update.
                EmsParamBean.MqttBean mqttBean = new EmsParamBean.MqttBean();
                paramBean.setMqtt(mqttBean);
                if (!TextUtils.isEmpty(mainServer)) {
                    mqttBean.setServer(mainServer);
                }
                if (!TextUtils.isEmpty(backupServer)) {
                    mqttBean.setBackServer(backupServer);
                }
                EmsCmdManager.setParamConfig(context, new EmsConfigBean(paramBean), () -> callback.run(), () -> callback.run());
            } else {
                callback.run();
            }
        });
    }

    /**
     * Result of the server lookup; isEncryptServer decides whether the backup address is compared
     * and updated as well as the main one.
     */
    public static final class ServerPortBean {
        public boolean isEncryptServer;
        public String mainServer;
        public String mainPort;
        public String backupServer;
        public String backupPort;
    }
}
