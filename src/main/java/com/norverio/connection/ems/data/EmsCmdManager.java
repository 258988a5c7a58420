package com.norverio.connection.ems.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.ems.diesel_generator.DieselGeneratorBean;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsInvTypeBean;
import com.norverio.connection.ems.data.ems.EmsLoadBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.norverio.connection.ems.data.response.SepAddDeviceErrorResponse;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.data.setting.SettingDeviceBean;
import com.norverio.connection.ems.data.setting.SettingDeviceCreator;
import com.norverio.connection.message.cmd.AtByteCmd;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.cmd.BaseCmd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * The EMS module's JSON commands; GSON writes and reads their payloads.
 * <p>
 * Each command goes out as an AT line ("0AT+NAME?" reads, "0AT+NAME=json" writes) over the
 * module's Bluetooth link; the reply that holds the command's reply text answers it. Commands run
 * one at a time in the order given; a reply that does not come within the time-out fails the
 * command. Reads put what they got into EmsDataManager, so every screen sees the same config.
 */
public class EmsCmdManager {

    public static final Gson GSON = new Gson();

    private static final long TIME_OUT = 8000;
    /** A network check pings for a while before it answers. */
    private static final long PING_TIME_OUT = 20000;

    public interface OnData<T> {
        void onData(T data);
    }

    public interface OnDone {
        void onDone();
    }

    public interface OnFail {
        void onFail();
    }

    /**
     * The parameter config (module, network, ports, safety, meter, SIM).
     */
    public static void getParamConfig(Context context, OnData<EmsParamBean> success, OnFail fail) {
        read(EmsParam.AT_EMS_GET_PARAM_CONFIG, json -> {
            EmsConfigBean bean = GSON.fromJson(json, EmsConfigBean.class);
            if (bean == null || bean.getParam() == null) {
                return false;
            }
            EmsDataManager.getInstance().setParamBean(bean.getParam());
            success.onData(bean.getParam());
            return true;
        }, fail);
    }

    /**
     * The load manager (the dry contact and its tasks); kept in EmsDataManager's config.
     */
    public static void getLoadConfig(Context context, OnData<EmsLoadBean> success, OnFail fail) {
        read(EmsParam.AT_GET_EMS_LOAD_CONFIG, json -> {
            EmsConfigBean bean = GSON.fromJson(json, EmsConfigBean.class);
            if (bean == null || bean.getLoadManager() == null) {
                return false;
            }
            EmsDataManager.getInstance().getEmsConfigBean().setLoadManager(bean.getLoadManager());
            EmsDataManager.getInstance().refreshEmsConfigData();
            success.onData(bean.getLoadManager());
            return true;
        }, fail);
    }

    public static void setLoadConfig(Context context, EmsConfigBean config, OnDone success, OnFail fail) {
        write(EmsParam.AT_SET_EMS_LOAD_CONFIG, GSON.toJson(config),
                () -> getLoadConfig(context, bean -> success.onDone(), fail), fail);
    }

    /**
     * The devices the module found on its ports, added or not.
     */
    public static void getDeviceConfig(Context context, OnData<List<EmsDeviceBean>> success, OnFail fail) {
        read(EmsParam.AT_EMS_GET_DEVICE_CONFIG, json -> {
            EmsConfigBean bean = GSON.fromJson(json, EmsConfigBean.class);
            if (bean == null || bean.getDevices() == null) {
                return false;
            }
            EmsDataManager.getInstance().setDeviceBean(bean.getDevices());
            success.onData(bean.getDevices());
            return true;
        }, fail);
    }

    /**
     * Adds, removes or locks the devices the bean names by uuid; the device list is read again
     * afterwards.
     */
    public static void setDevices(Context context, EmsConfigBean config, OnDone success, OnFail fail) {
        write(EmsParam.AT_EMS_SET_DEVICE_CONFIG, GSON.toJson(config),
                () -> getDeviceConfig(context, list -> success.onDone(), fail), fail);
    }

    /**
     * As setDevices, for the eManager: devices new to it are named by serial and port. A refusal
     * names the serials it could not add; the device list is read again after a write it took.
     */
    public static void setSepDevices(Context context, EmsConfigBean config, OnDone success,
                                     OnData<SepAddDeviceErrorResponse> error, OnFail fail) {
        Exchange.get().enqueue(AtStringCmd.writeDefault(EmsParam.AT_EMS_SET_SEP_DEVICE_CONFIG, GSON.toJson(config)),
                EmsParam.AT_EMS_SET_SEP_DEVICE_CONFIG, payload -> {
                    getDeviceConfig(context, list -> success.onDone(), fail);
                    return true;
                }, fail, TIME_OUT);
        Exchange.get().onErrorOfLast(payload -> {
            SepAddDeviceErrorResponse response = null;
            try {
                response = GSON.fromJson(payload, SepAddDeviceErrorResponse.class);
            } catch (RuntimeException e) {
                // a refusal without the list
            }
            error.onData(response == null ? new SepAddDeviceErrorResponse() : response);
            return true;
        });
    }

    /**
     * Writes the sections the bean holds; the module keeps the others. The config is read again
     * afterwards, so the screens show what the module now holds.
     */
    public static void setParamConfig(Context context, EmsConfigBean config, OnDone success, OnFail fail) {
        write(EmsParam.AT_EMS_SET_PARAM_CONFIG, GSON.toJson(config),
                () -> getParamConfig(context, bean -> success.onDone(), fail), fail);
    }

    /**
     * As setParamConfig, for a write the module needs longer to answer (joining a Wi-Fi network).
     */
    public static void setParamConfig(Context context, EmsConfigBean config, long timeOut, OnDone success, OnFail fail) {
        Exchange.get().enqueue(AtStringCmd.writeDefault(EmsParam.AT_EMS_SET_PARAM_CONFIG, GSON.toJson(config)),
                EmsParam.AT_EMS_SET_PARAM_CONFIG, payload -> {
                    getParamConfig(context, bean -> success.onDone(), fail);
                    return true;
                }, fail, timeOut);
    }

    /**
     * The values of data points of a device behind the EMS (a meter, an inverter), in the order
     * asked.
     */
    public static void readDataId(Context context, DataIdBean dataIdBean, OnData<SettingDeviceBean.ContextBean.ReadingDeviceBean> success, OnFail fail) {
        SettingDeviceBean request = SettingDeviceCreator.readDataId(UUID.randomUUID().toString(), dataIdBean);
        Exchange.get().enqueue(AtStringCmd.writeDefault(EmsParam.AT_SETTING_DEVICE, GSON.toJson(request)),
                EmsParam.AT_SETTING_DEVICE, json -> {
                    SettingDeviceBean reply = GSON.fromJson(json, SettingDeviceBean.class);
                    if (reply == null || reply.getContext() == null || reply.getContext().getReadingDevice() == null
                            || reply.getContext().getReadingDevice().isEmpty()) {
                        return false;
                    }
                    success.onData(reply.getContext().getReadingDevice().get(0));
                    return true;
                }, fail, TIME_OUT);
    }

    /**
     * The routers the EMS module's Wi-Fi finds ("0AT+WIFILISTGET=" asks it to scan).
     */
    public static void getEmsWifiList(Context context, OnData<EmsWifiListBean> success, OnFail fail) {
        Exchange.get().enqueue(AtStringCmd.create("0AT+" + EmsParam.AT_EMS_GET_WIFI_LIST.getCmd() + "="),
                EmsParam.AT_EMS_GET_WIFI_LIST, json -> wifiList(json, success), fail, TIME_OUT);
    }

    /**
     * The routers another module's Wi-Fi finds.
     */
    public static void getWifiList(Context context, OnData<EmsWifiListBean> success, OnFail fail) {
        read(EmsParam.AT_GET_WIFI_LIST, json -> wifiList(json, success), fail);
    }

    private static boolean wifiList(String json, OnData<EmsWifiListBean> success) {
        EmsWifiListBean bean = GSON.fromJson(json, EmsWifiListBean.class);
        if (bean == null || bean.getWifiList() == null) {
            return false;
        }
        success.onData(bean);
        return true;
    }

    /**
     * Writes the meter section (wiring, CT); the config is read again afterwards.
     */
    public static void setMeterType(Context context, EmsConfigBean config, OnDone success, OnFail fail) {
        setParamConfig(context, config, success, fail);
    }

    /**
     * A write of parameter sections whose reply asks nothing more (the safety type, the ports).
     */
    public static void setSafetyType(Context context, EmsConfigBean config, OnDone success, OnFail fail) {
        setParamConfig(context, config, success, fail);
    }

    /**
     * The module's clock, as "yyyy-MM-dd HH:mm:ss".
     */
    public static void getTime(Context context, OnData<String> success, OnFail fail) {
        read(EmsParam.AT_EMS_TIME, time -> {
            if (time.isEmpty()) {
                return false;
            }
            success.onData(time);
            return true;
        }, fail);
    }

    public static void setTime(Context context, String time, OnDone success, OnFail fail) {
        write(EmsParam.AT_EMS_TIME, time, success, fail);
    }

    /**
     * Restarts the module's application so that a new device list or standard takes effect.
     */
    public static void rebootAfterAddDevice(Context context, OnDone success, OnFail fail) {
        command(EmsParam.AT_EMS_ADD_SEP_DEVICE_REBOOT, success, fail);
    }

    /**
     * The inverter types the module drives, by protocol.
     */
    public static void getInvTypeConfig(Context context, OnData<EmsInvTypeBean> success, OnFail fail) {
        read(EmsParam.AT_GET_INV_TYPE_CONFIG, json -> {
            EmsInvTypeBean bean = GSON.fromJson(json, EmsInvTypeBean.class);
            if (bean == null) {
                return false;
            }
            success.onData(bean);
            return true;
        }, fail);
    }

    public static void setInvTypeConfig(Context context, EmsInvTypeBean bean, OnDone success, OnFail fail) {
        write(EmsParam.AT_SET_INV_TYPE_CONFIG, GSON.toJson(bean), success, fail);
    }

    /**
     * The energy manager's templates and strategy; kept in EmsDataManager's config.
     */
    public static void getEnergyConfig(Context context, OnData<EmsEnergyBean> success, OnFail fail) {
        read(EmsParam.AT_EMS_GET_ENERGY_CONFIG, json -> {
            EmsConfigBean bean = GSON.fromJson(json, EmsConfigBean.class);
            if (bean == null || bean.getEnergyManager() == null) {
                return false;
            }
            EmsDataManager.getInstance().getEmsConfigBean().setEnergyManager(bean.getEnergyManager());
            EmsDataManager.getInstance().refreshEmsConfigData();
            success.onData(bean.getEnergyManager());
            return true;
        }, fail);
    }

    /**
     * Writes what the bean holds: the templates given (one written empty is deleted), the strategy
     * when given. The module keeps the others.
     */
    public static void setEnergyConfig(Context context, EmsConfigBean config, OnDone success, OnFail fail) {
        write(EmsParam.AT_EMS_SET_ENERGY_CONFIG, GSON.toJson(config), success, fail);
    }

    /**
     * The module's network check: the share of its pings that reached the router and the server,
     * as "r=100%,s=100%".
     */
    public static void ping(Context context, OnData<String> success, OnFail fail) {
        Exchange.get().enqueue(AtStringCmd.create("0AT+" + EmsParam.AT_EMS_MPING.getCmd()), EmsParam.AT_EMS_MPING,
                reply -> {
                    if (!reply.contains("r=")) {
                        return false;
                    }
                    success.onData(reply);
                    return true;
                }, fail, PING_TIME_OUT);
    }

    /**
     * The diesel generator the module runs ({"dieselGenerator":{...}}).
     */
    public static void getDieselConfig(Context context, OnData<DieselGeneratorBean> success, OnFail fail) {
        read(EmsParam.AT_EMS_GET_DIESEL_CONFIG, json -> {
            JsonObject reply = GSON.fromJson(json, JsonObject.class);
            if (reply == null || !reply.has("dieselGenerator")) {
                return false;
            }
            success.onData(GSON.fromJson(reply.get("dieselGenerator"), DieselGeneratorBean.class));
            return true;
        }, fail);
    }

    public static void setDieselConfig(Context context, DieselGeneratorBean bean, OnDone success, OnFail fail) {
        JsonObject config = new JsonObject();
        config.add("dieselGenerator", GSON.toJsonTree(bean));
        write(EmsParam.AT_EMS_SET_DIESEL_CONFIG, GSON.toJson(config), success, fail);
    }

    public static void reboot(Context context, OnDone success, OnFail fail) {
        command(EmsParam.AT_EMS_REBOOT, success, fail);
    }

    public static void resetFactory(Context context, OnDone success, OnFail fail) {
        command(EmsParam.AT_EMS_RESET_FACTORY, success, fail);
    }

    /** A firmware upgrade's steps, each answered by the block the module asks for next. */
    private static final ATBean AT_REQUEST_UPDATE = new ATBean("REQUEST_UPDATE", "+UPDATE_RESPONSE=");
    private static final ATBean AT_UPDATE_PACKET = new ATBean("UPDATE_PACKET", "+UPDATE_RESPONSE=");

    /**
     * "0AT+REQUEST_UPDATE=" + the task's fields; the reply's fields (task, result, next block's
     * address and size) go to success.
     */
    public static void requestUpdate(Context context, String fields, OnData<String> success, OnFail fail) {
        Exchange.get().enqueue(AtStringCmd.create("0AT+" + AT_REQUEST_UPDATE.getCmd() + "=" + fields), AT_REQUEST_UPDATE,
                payload -> {
                    success.onData(payload);
                    return true;
                }, fail, PING_TIME_OUT);
    }

    /**
     * One block of the image, the frame built whole by the caller ("0AT+UPDATE_PACKET=...").
     */
    public static void updatePacket(Context context, byte[] frame, OnData<String> success, OnFail fail) {
        Exchange.get().enqueue(AtByteCmd.create(frame), AT_UPDATE_PACKET,
                payload -> {
                    success.onData(payload);
                    return true;
                }, fail, PING_TIME_OUT);
    }

    /**
     * Drops the commands not answered yet, without calling them back: the link they were sent
     * over has ended.
     */
    public static void cancelAll() {
        Exchange.cancel();
    }

    // ------------------------------------------------------------------ exchange

    private interface OnReply {
        /**
         * False when the reply cannot be used; the command then fails.
         */
        boolean onReply(String payload);
    }

    private static void read(ATBean atBean, OnReply onReply, OnFail fail) {
        Exchange.get().enqueue(AtStringCmd.create("0AT+" + atBean.getCmd() + "?"), atBean, onReply, fail);
    }

    private static void write(ATBean atBean, String value, OnDone success, OnFail fail) {
        Exchange.get().enqueue(AtStringCmd.writeDefault(atBean, value), atBean,
                payload -> {
                    success.onDone();
                    return true;
                }, fail);
    }

    private static void command(ATBean atBean, OnDone success, OnFail fail) {
        Exchange.get().enqueue(AtStringCmd.create("0AT+" + atBean.getCmd()), atBean,
                payload -> {
                    success.onDone();
                    return true;
                }, fail);
    }

    /**
     * Sends the queued commands one by one and hands each its reply.
     */
    public static final class Exchange {
        private static Exchange instance;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final LinkedList<Pending> queue = new LinkedList<>();
        private Pending current;
        private Pending last;
        private final StringBuilder received = new StringBuilder();

        private static final class Pending {
            BaseCmd cmd;
            ATBean atBean;
            OnReply onReply;
            OnFail fail;
            long timeOut;
            /** Takes the text after the error reply; without it an error reply fails the command. */
            OnReply onError;
        }

        static synchronized Exchange get() {
            if (instance == null) {
                instance = new Exchange();
                EventBus.getDefault().register(instance);
            }
            return instance;
        }

        static synchronized void cancel() {
            if (instance != null) {
                EventBus.getDefault().unregister(instance);
                instance.handler.removeCallbacksAndMessages(null);
                instance = null;
            }
        }

        private final Runnable timeOut = () -> finish(null);

        void enqueue(BaseCmd cmd, ATBean atBean, OnReply onReply, OnFail fail) {
            enqueue(cmd, atBean, onReply, fail, TIME_OUT);
        }

        void enqueue(BaseCmd cmd, ATBean atBean, OnReply onReply, OnFail fail, long timeOut) {
            Pending pending = new Pending();
            pending.timeOut = timeOut;
            pending.cmd = cmd;
            pending.atBean = atBean;
            pending.onReply = onReply;
            pending.fail = fail;
            last = pending;
            handler.post(() -> {
                queue.add(pending);
                next();
            });
        }

        /**
         * Gives the command enqueued last a handler for its error reply.
         */
        void onErrorOfLast(OnReply onError) {
            last.onError = onError;
        }

        private void next() {
            if (current != null || queue.isEmpty()) {
                return;
            }
            current = queue.poll();
            received.setLength(0);
            handler.postDelayed(timeOut, current.timeOut);
            BleManager.getInstance().writeBleData(current.cmd.byteData());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onNotifyDataEvent(NotifyDataEvent event) {
            if (current == null || event.isException() || event.getData() == null) {
                return;
            }
            received.append(event.getData());
            String data = received.toString();
            String error = current.atBean.getErrorReply();
            if (error != null && data.contains(error)) {
                if (current.onError == null) {
                    finish(null);
                } else if (data.endsWith("\r\n")) {
                    Pending done = current;
                    String payload = data.substring(data.indexOf(error) + error.length()).trim();
                    done.onReply = done.onError;
                    finish(payload, true);
                }
            } else if (data.contains(current.atBean.getReply()) && data.endsWith("\r\n")) {
                finish(data);
            }
        }

        /**
         * A null reply fails the command.
         */
        private void finish(String data) {
            finish(data, false);
        }

        /**
         * With payload true, data is already the text the command's handler takes.
         */
        private void finish(String data, boolean payload) {
            Pending done = current;
            current = null;
            handler.removeCallbacks(timeOut);
            if (done != null) {
                boolean used = false;
                if (data != null) {
                    try {
                        String reply = done.atBean.getReply();
                        used = done.onReply.onReply(payload ? data
                                : data.substring(data.indexOf(reply) + reply.length()).trim());
                    } catch (RuntimeException e) {
                        used = false;
                    }
                }
                if (!used) {
                    done.fail.onFail();
                }
            }
            next();
        }
    }
}
