/*
 * Wraps each remote EMS settings and device call in a static helper. The helper builds a new
 * HashMap of request parameters, passes it to the matching method of the shared JsonHttpClient API
 * service, and returns that service's Observable unchanged. No state is kept between calls and
 * nothing is subscribed here, so callers subscribe and read the BaseResponse themselves. Read
 * helpers mostly send a single serial number, while save helpers add switches and values as flat
 * keys, and lists as JSON strings. Several saves send a value key only while its switch is on, so
 * turning a switch off leaves those keys out of the map.
 */
package com.norverio.connection.ems.net;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.ems.data.ems.EmsInvTypeBean;
import com.norverio.connection.ems.diesel_generator.DieselGeneratorBean;
import com.norverio.connection.ems.net.response.EmsInfoResponse;
import com.norverio.connection.ems.net.response.EmsMenuListBean;
import com.norverio.connection.ems.net.response.EmsSafetyResponse;
import com.norverio.connection.ems.net.response.GetCommunicationSettingsResponse;
import com.norverio.connection.ems.net.response.GetDrmSettingsResponse;
import com.norverio.connection.ems.net.response.GetEmsAntiControlResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategySettingResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateInfoResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateListResponse;
import com.norverio.connection.ems.net.response.GetEmsWiringModeResponse;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.ems.net.response.GetMeterDataResponse;
import com.norverio.connection.ems.net.response.GetModuleAlarmEventListResponse;
import com.norverio.connection.ems.net.response.GetNetworkNodesResponse;
import com.norverio.connection.ems.net.response.GetRcrSettingsResponse;
import com.norverio.connection.ems.net.response.GetReportCycleResponse;
import com.norverio.connection.ems.net.response.GetSepWiringModeResponse;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceByEmsSnResponse;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceStatusResponse;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.upgrade.SaltEnCodeHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class EmsNetUtils {


    //获取系统信息
    public static Observable<BaseResponse<EmsInfoResponse>> getEmsInfo(String emsSn) {
        // The map is the whole request, and a new one is built on every call, so concurrent calls
        // share only the JsonHttpClient singleton.
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // getInstance and getRemoteApiService are called on each request, so the helper uses
        // whatever service the client holds at call time.
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsInfo(map);
    }

    //获取系统安规标准规则
    public static Observable<BaseResponse<EmsSafetyResponse>> getEmsSafety(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsSafety(map);
    }

    //定制安规标准
    public static Observable<BaseResponse<Object>> saveEmsSafety(String emsSn, String countryCode, String safetyCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        map.put("countryCode", countryCode);
        map.put("safetyCode", safetyCode);


        return JsonHttpClient.getInstance().getRemoteApiService().saveEmsSafety(map);
    }

    //获取系统下的所有设备
    public static Observable<BaseResponse<List<GetListDeviceResponse>>> getListDeviceByEmsSn(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getListDeviceByEmsSn(map);
    }

    //系统添加设备
    public static Observable<BaseResponse<Object>> saveEmsDevices(String emsSn, List<GetListDeviceResponse> emsDeviceList) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // The device list goes as one JSON string under emsDeviceList rather than as a nested
        // object, which keeps every map value a scalar; an empty list is sent as "[]".
        map.put("emsDeviceList", GsonUtils.toJson(emsDeviceList));

        return JsonHttpClient.getInstance().getRemoteApiService().saveEmsDevices(map);
    }

    //系统重启
    public static Observable<BaseResponse<Object>> emsRestart(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // Restart and shutdown share the emsRestart endpoint and differ only in restartType: 0
        // here, 1 in emsRebootSystem.
        map.put("restartType", 0);

        return JsonHttpClient.getInstance().getRemoteApiService().emsRestart(map);
    }

    //系统关机
    public static Observable<BaseResponse<Object>> emsRebootSystem(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // restartType 1 picks the other action on the same endpoint that emsRestart calls with 0.
        map.put("restartType", 1);

        return JsonHttpClient.getInstance().getRemoteApiService().emsRestart(map);
    }

    //设置系统自动校时
    public static Observable<BaseResponse<Object>> emsAutoTimeSync(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        // Only the serial is sent; the request carries no time value of its own.
        map.put("emsSn", emsSn);

        return JsonHttpClient.getInstance().getRemoteApiService().emsAutoTimeSync(map);
    }

    //获取系统策略设置信息
    public static Observable<BaseResponse<GetEmsStrategySettingResponse>> getEmsStrategySetting(String emsModuleSn) {
        Map<String, Object> map = new HashMap<>();
        // The strategy calls are keyed by the module serial emsModuleSn rather than emsSn.
        map.put("emsModuleSn", emsModuleSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsStrategySetting(map);
    }

    //添加策略组模板
    public static Observable<BaseResponse<Object>> addEmsStrategyTemplate(String emsModuleSn, GetEmsStrategyTemplateListResponse response) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsModuleSn", emsModuleSn);
        map.put("templateName", response.getTemplateName());
        // object2Map turns the restriction control object into top-level keys; because putAll runs
        // after the first puts, a field named emsModuleSn or templateName in that object would
        // replace the values set above.
        map.putAll(SaltEnCodeHelper.object2Map(response.getStrategyRestrictionControl()));
        String json = GsonUtils.toJson(response.getStrategyTemplateTimeShareList());
        // The time-share list is put last, as one JSON string, so no flattened restriction field
        // can overwrite this key.
        map.put("strategyTemplateTimeShareJson", json);
        return JsonHttpClient.getInstance().getRemoteApiService().addEmsStrategyTemplate(map);
    }

    //编辑策略组模板
    public static Observable<BaseResponse<Object>> updateEmsStrategyTemplate(String emsModuleSn, GetEmsStrategyTemplateListResponse response) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsModuleSn", emsModuleSn);
        // The request matches addEmsStrategyTemplate with templateId added, and the same put order
        // applies, so flattened fields can also replace templateId.
        map.put("templateId", response.getTemplateId());
        map.put("templateName", response.getTemplateName());
        map.putAll(SaltEnCodeHelper.object2Map(response.getStrategyRestrictionControl()));
        String json = GsonUtils.toJson(response.getStrategyTemplateTimeShareList());
        map.put("strategyTemplateTimeShareJson", json);
        return JsonHttpClient.getInstance().getRemoteApiService().updateEmsStrategyTemplate(map);
    }

    //删除策略组模板
    public static Observable<BaseResponse<Object>> deleteEmsStrategyTemplate(String emsModuleSn, String templateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsModuleSn", emsModuleSn);
        map.put("templateId", templateId);
        return JsonHttpClient.getInstance().getRemoteApiService().deleteEmsStrategyTemplate(map);
    }

    //查询策略组模板列表
    public static Observable<BaseResponse<List<GetEmsStrategyTemplateListResponse>>> getEmsStrategyTemplateList(String emsModuleSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsModuleSn", emsModuleSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsStrategyTemplateList(map);
    }

    //获取模板详情
    public static Observable<BaseResponse<GetEmsStrategyTemplateInfoResponse>> getEmsStrategyTemplateInfo(String emsModuleSn) {
        Map<String, Object> map = new HashMap<>();
        // Only emsModuleSn is sent and no templateId, so this request does not pick a template by
        // id.
        map.put("emsModuleSn", emsModuleSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsStrategyTemplateInfo(map);
    }

    //发送系统策略设置信息
    public static Observable<BaseResponse<Object>> sendEmsStrategySetting(String emsModuleSn, GetEmsStrategySettingResponse response) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsModuleSn", emsModuleSn);
        // Every entry from toParamMap is merged after emsModuleSn, so its keys win if one of them
        // clashes.
        map.putAll(response.toParamMap());
        return JsonHttpClient.getInstance().getRemoteApiService().sendEmsStrategySetting(map);
    }

    //获取防逆流设置
    public static Observable<BaseResponse<GetEmsAntiControlResponse>> getEmsAntiControl(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsAntiControl(map);
    }

    //保存防逆流设置
    public static Observable<BaseResponse<Object>> saveEmsAntiControl(String emsSn, boolean open, String antiPower) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // The switch goes as integer 1 or 0, and anti is added only when it is on; for example,
        // open=false sends just {emsSn, enable=0}, and any antiPower passed in is dropped.
        map.put("enable", open ? 1 : 0);
        if (open) {
            map.put("anti", antiPower);
        }
        return JsonHttpClient.getInstance().getRemoteApiService().saveEmsAntiControl(map);
    }

    // Reads the G100 export limitation
    public static Observable<BaseResponse<GetEmsAntiControlResponse>> getG100Settings(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // The G100 read returns the same response type as the export-limit read above.
        return JsonHttpClient.getInstance().getRemoteApiService().getG100Settings(map);
    }

    // Saves the G100 export limitation
    public static Observable<BaseResponse<Object>> saveG100Settings(String emsSn, boolean open, String antiPower) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // As the export limit: the switch as 1 or 0, the limit only while it is on.
        map.put("enable", open ? 1 : 0);
        if (open) {
            map.put("anti", antiPower);
        }
        return JsonHttpClient.getInstance().getRemoteApiService().saveG100Settings(map);
    }

    //获取柴油发电机设置
    public static Observable<BaseResponse<DieselGeneratorBean>> getEmsDieselSetting(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsDieselSetting(map);
    }

    //保存柴油发电机设置
    public static Observable<BaseResponse<Object>> saveEmsDieselSetting(String emsSn, DieselGeneratorBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // The boolean becomes 1 or 0, while ratedPower, startSoc and stopSoc are copied from the
        // bean unchanged and sent even when disabled, unlike the export-limit save.
        map.put("enable", bean.isEnable() ? 1 : 0);
        map.put("ratedPower", bean.getRatedPower());
        map.put("startSoc", bean.getStartSoc());
        map.put("stopSoc", bean.getStopSoc());
        return JsonHttpClient.getInstance().getRemoteApiService().saveEmsDieselSetting(map);
    }

    //获取控制仪表功率
    public static Observable<BaseResponse<GetMeterDataResponse>> getMeterData(String meterSn) {
        Map<String, Object> map = new HashMap<>();
        // This call is keyed by the meter serial, not the system serial.
        map.put("meterSn", meterSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getMeterData(map);
    }

    //获取仪表结构
    public static Observable<BaseResponse<GetSepWiringModeResponse>> getSepWiringMode(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getSepWiringMode(map);
    }

    //保存仪表结构
    public static Observable<BaseResponse<Object>> saveSepWiringMode(String emsSn, String ct, boolean isCtRatio, String ctRatio, String wire) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        map.put("ct", ct);
        // ctRatio is sent only when isCtRatio is true; for example, isCtRatio=false gives {emsSn,
        // ct, wire}, and the ctRatio argument is ignored.
        if (isCtRatio) {
            map.put("ctRatio", ctRatio);
        }
        map.put("wire", wire);
        return JsonHttpClient.getInstance().getRemoteApiService().saveSepWiringMode(map);
    }

    //查询菜单列表
    public static Observable<BaseResponse<List<EmsMenuListBean>>> getEmsMenuList(String emsModuleSn) {
        Map<String, Object> map = new HashMap<>();
        // The module serial passed in goes under the key emsSn, not emsModuleSn as in the strategy
        // calls.
        map.put("emsSn", emsModuleSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsMenuList(map);
    }

    //获取接线模式
    public static Observable<BaseResponse<GetEmsWiringModeResponse>> getEmsWiringMode(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsWiringMode(map);
    }

    //设置接线模式
    public static Observable<BaseResponse<Object>> saveEmsWiringMode(String emsSn, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // The wiring type is forwarded as the caller's string, with no check here.
        map.put("type", type);
        return JsonHttpClient.getInstance().getRemoteApiService().saveEmsWiringMode(map);
    }

    //获取上报周期
    public static Observable<BaseResponse<GetReportCycleResponse>> getReportCycle(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getReportCycle(map);
    }

    //设置上报周期
    public static Observable<BaseResponse<Object>> saveReportCycle(String emsSn, String reportCycle) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        map.put("reportCycle", reportCycle);
        return JsonHttpClient.getInstance().getRemoteApiService().saveReportCycle(map);
    }

    //保存系统上报
    public static Observable<BaseResponse<Object>> saveEmsReportCycle(String emsSn, String emsSendCycle, boolean isRegularData, String regularDataSendCycle, String regularDataSendTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // This save reuses the saveReportCycle endpoint, and the main cycle goes under the same
        // reportCycle key that saveReportCycle uses.
        map.put("reportCycle", emsSendCycle);
        // sReportEnable goes as a Java boolean, not as 1 or 0 like the other enable flags here;
        // when it is false the cycle and time keys are left out, so the map holds only emsSn,
        // reportCycle and sReportEnable.
        map.put("sReportEnable", isRegularData);
        if (isRegularData) {
            map.put("sReportCycle", regularDataSendCycle);
            map.put("sReportTime", regularDataSendTime);
        }
        return JsonHttpClient.getInstance().getRemoteApiService().saveReportCycle(map);
    }


    //获取组网节点
    public static Observable<BaseResponse<GetNetworkNodesResponse>> getNetworkNodes(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getNetworkNodes(map);
    }

    //获取云平台
    public static Observable<BaseResponse<GetCommunicationSettingsResponse>> getCommunicationSettings(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getCommunicationSettings(map);
    }

    //同步云平台
    public static Observable<BaseResponse<Object>> saveCommunicationSettings(String emsSn, String server, String serverPort, String backServer, String backServerPort) {
        Map<String, Object> map = new HashMap<>();
        // All four server fields are always put, even when null or empty, because HashMap accepts
        // null values; primary and backup are not checked against each other.
        map.put("emsSn", emsSn);
        map.put("backServer", backServer);
        map.put("backServerPort", backServerPort);
        map.put("server", server);
        map.put("serverPort", serverPort);
        return JsonHttpClient.getInstance().getRemoteApiService().saveCommunicationSettings(map);
    }

    //获取drm
    public static Observable<BaseResponse<GetDrmSettingsResponse>> getDrmSettings(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getDrmSettings(map);
    }

    //保存drm
    public static Observable<BaseResponse<Object>> saveDrmSettings(String emsSn, boolean open) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // DRM has no value fields, only the switch sent as 1 or 0.
        map.put("enable", open ? 1 : 0);
        return JsonHttpClient.getInstance().getRemoteApiService().saveDrmSettings(map);
    }

    //获取PCS性能
    public static Observable<BaseResponse<GetRcrSettingsResponse>> getRcrSettings(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getRcrSettings(map);
    }

    //保存PCS性能
    public static Observable<BaseResponse<Object>> saveRcrSettings(String emsSn, boolean enable, String level1, String level2, String level3, String level4) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // The four levels are sent only when enabled, so disabling sends emsSn and enable=0 alone
        // and drops any level arguments.
        map.put("enable", enable ? 1 : 0);
        if (enable) {
            map.put("level1", level1);
            map.put("level2", level2);
            map.put("level3", level3);
            map.put("level4", level4);
        }
        return JsonHttpClient.getInstance().getRemoteApiService().saveRcrSettings(map);
    }

    //获取模块历史故障
    public static Observable<BaseResponse<List<GetModuleAlarmEventListResponse>>> getModuleAlarmEventList(String moduleSn, int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("moduleSn", moduleSn);
        // The paging values pass through unchecked; this helper fixes neither a first-page number
        // nor a minimum size.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return JsonHttpClient.getInstance().getRemoteApiService().getModuleAlarmEventList(map);
    }

    //获取干接点信息
    public static Observable<BaseResponse<DryContactSettingBean>> getDryContactSettings(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getDryContactSettings(map);
    }

    //保存干接点信息
    public static Observable<BaseResponse<Object>> saveDryContactSettings(String emsSn, Map paramMap) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // The caller's entries are merged after emsSn, so an emsSn key inside paramMap replaces
        // the argument; a null paramMap makes putAll throw NullPointerException.
        map.putAll(paramMap);
        return JsonHttpClient.getInstance().getRemoteApiService().saveDryContactSettings(map);
    }

    //获取系统下的自检设备列表
    public static Observable<BaseResponse<List<ListSelfCheckDeviceByEmsSnResponse>>> listSelfCheckDeviceByEmsSn(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().listSelfCheckDeviceByEmsSn(map);
    }

    //保存是否允许设备执行自检
    public static Observable<BaseResponse<Object>> saveDeviceSelfCheckEnable(String deviceSn, boolean isOpen) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // Here the flag is the string "1" or "0", not the integer used by the other enable keys,
        // so keep that type when changing this call.
        map.put("enable", isOpen ? "1" : "0");
        return JsonHttpClient.getInstance().getRemoteApiService().saveDeviceSelfCheckEnable(map);
    }

    //保存发送控制子设备自检的功率设置
    public static Observable<BaseResponse<Object>> saveDeviceSelfCheck(String deviceSn, String selfCheckType) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // selfCheckType is forwarded exactly as the caller gives it.
        map.put("selfCheckType", selfCheckType);
        return JsonHttpClient.getInstance().getRemoteApiService().saveDeviceSelfCheck(map);
    }

    //查询设备自检状态列表
    public static Observable<BaseResponse<List<ListSelfCheckDeviceStatusResponse>>> listSelfCheckDeviceStatus(List<String> snList) {
        Map<String, Object> map = new HashMap<>();
        // The serial list goes as one JSON array string, for example ["A1","B2"] for two serials,
        // and this request has no emsSn.
        map.put("deviceSnList", GsonUtils.toJson(snList));
        return JsonHttpClient.getInstance().getRemoteApiService().listSelfCheckDeviceStatus(map);
    }

    //查询EMS逆变器功率，是否为U22 ULT
    public static Observable<BaseResponse<EmsInvTypeBean>> getEmsInvTypeConfig(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        // Like the other reads, the request holds the system serial alone.
        map.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsInvTypeConfig(map);
    }
}
