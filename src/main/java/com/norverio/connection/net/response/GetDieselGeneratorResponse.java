/*
 * Holds a flat record of generator, battery, micro-inverter, smart-load, maintenance and time-slot
 * settings. Each setting is one private String that is read and written only through its own
 * getter and setter. All values are kept as text, including switches, SOC levels, voltages, powers
 * and times, so turning them into numbers or on/off states is left to callers. No setter checks a
 * range, compares two thresholds or touches another field, and a fresh instance returns null from
 * every getter until the matching setter runs.
 */
package com.norverio.connection.net.response;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null; an instance
 * is filled one field at a time through the setters.
 */
public class GetDieselGeneratorResponse {

    /**
     * The enable flags here and below are Strings, not booleans, and this class defines no mapping
     * between their text and on or off.
     */
    private String batChargeEnable; // 电池充电使能
    private String batChargePower; // 电池充电功率
    private String batteryBrand; // 电池品牌
    private String coolingTime; // 冷却时间
    private String currRated; // 额定电流
    /**
     * Kept apart from powerRated further down, so setting one leaves the other unchanged.
     */
    private String devicePowerRated;
    /**
     * The exit SOC and voltage are stored apart from the start SOC and voltage below, and nothing
     * here requires the exit level to be above or below the start level.
     */
    private String exitBatSOC; // 退出电池SOC
    private String exitBatVol; // 退出电池电压
    private String externalEnable; // 外接使能
    private String genCleanErr; // 发电机清除故障命令
    private String genPulseTime; // 发电机脉冲时间
    private String genStartSignal; // 发电机启动信号
    private String handSwitch; // 手动开关
    private String maintainEnable; // 维护使能
    /**
     * Maintenance start, end and period are free text, with no check that the end comes after the
     * start.
     */
    private String maintainEndTime; // 维护结束时间
    private String maintainPeriod; // 维护周期
    private String maintainStartTime; // 维护开始时间
    private String microInvFreHigh; // 微逆频点
    /**
     * Off and on thresholds for both SOC and voltage sit side by side with no ordering rule
     * between them, so an off level above the on level is stored as given.
     */
    private String microInvOffBatSoc; // 微逆关机电池SOC
    private String microInvOffBatVolt; // 微逆关机电池电压
    private String microInvOnBatSoc; // 微逆开机电池SOC
    private String microInvOnBatVolt; // 微逆开机电池电压
    private String microInvWorkEnable; // 微逆工作使能
    private String nextPeriod; // 下一周期
    private String portConnect; // 端口连接
    private String powerRated; // 额定功率
    private String preheatTime; // 预热时间
    private String smartLoadHandSwitch; // 智能负载手动开关
    /**
     * The smart-load off and on thresholds follow the same pattern as the micro-inverter group but
     * have their own fields, so changing one group never affects the other.
     */
    private String smartLoadOffBatSoc; // 智能负载关闭电池SOC
    private String smartLoadOffBatVolt; // 智能负载关闭电池电压
    private String smartLoadOnBatSoc; // 智能负载打开电池SOC
    private String smartLoadOnBatVolt; // 智能负载打开电池电压
    private String smartLoadOnGridAlwaysOn; // 并网时智能负载持续打开
    private String smartLoadStartPvPower; // 智能负载启动光伏功率
    private String startBatSOC; // 启动电池SOC
    private String startBatVol; // 启动电池电压
    private String startWaitTime; // 启动等待时间
    /**
     * The time-slot switch is held apart from the four slot times, which stay stored whatever this
     * field holds.
     */
    private String timedWorkSegmentEnable; // 定时工作段使能
    private String workEnable; // 工作使能
    private String workMode; // 工作模式
    /**
     * Time slots are numbered 1 to 4 and pair by number, so end time N belongs with start time N
     * below; the end fields being declared first has no effect on the pairing.
     */
    private String workPeriodEndTime1; // 第1时段结束时间
    private String workPeriodEndTime2; // 第2时段结束时间
    private String workPeriodEndTime3; // 第3时段结束时间
    private String workPeriodEndTime4; // 第4时段结束时间
    private String workPeriodStartTime1; // 第1时段开始时间
    private String workPeriodStartTime2; // 第2时段开始时间
    private String workPeriodStartTime3; // 第3时段开始时间
    private String workPeriodStartTime4; // 第4时段开始时间
    /**
     * Separate from smartLoadHandSwitch, and each is read and written only through its own
     * accessors.
     */
    private String smartLoadOnOffCtrl;

    /**
     * Returns the stored reference unchanged, which is null until setBatChargeEnable runs; every
     * getter in this class works the same way.
     */
    public String getBatChargeEnable() {
        return batChargeEnable;
    }

    /**
     * Stores the argument with no trimming or validation, so null, an empty string and any other
     * text are kept exactly as passed; every setter here does the same.
     */
    public void setBatChargeEnable(String batChargeEnable) {
        this.batChargeEnable = batChargeEnable;
    }

    public String getBatChargePower() {
        return batChargePower;
    }

    public void setBatChargePower(String batChargePower) {
        this.batChargePower = batChargePower;
    }

    public String getBatteryBrand() {
        return batteryBrand;
    }

    public void setBatteryBrand(String batteryBrand) {
        this.batteryBrand = batteryBrand;
    }

    public String getCoolingTime() {
        return coolingTime;
    }

    public void setCoolingTime(String coolingTime) {
        this.coolingTime = coolingTime;
    }

    public String getCurrRated() {
        return currRated;
    }

    public void setCurrRated(String currRated) {
        this.currRated = currRated;
    }

    public String getDevicePowerRated() {
        return devicePowerRated;
    }

    public void setDevicePowerRated(String devicePowerRated) {
        this.devicePowerRated = devicePowerRated;
    }

    public String getExitBatSOC() {
        return exitBatSOC;
    }

    public void setExitBatSOC(String exitBatSOC) {
        this.exitBatSOC = exitBatSOC;
    }

    public String getExitBatVol() {
        return exitBatVol;
    }

    public void setExitBatVol(String exitBatVol) {
        this.exitBatVol = exitBatVol;
    }

    public String getExternalEnable() {
        return externalEnable;
    }

    public void setExternalEnable(String externalEnable) {
        this.externalEnable = externalEnable;
    }

    public String getGenCleanErr() {
        return genCleanErr;
    }

    public void setGenCleanErr(String genCleanErr) {
        this.genCleanErr = genCleanErr;
    }

    public String getGenPulseTime() {
        return genPulseTime;
    }

    public void setGenPulseTime(String genPulseTime) {
        this.genPulseTime = genPulseTime;
    }

    public String getGenStartSignal() {
        return genStartSignal;
    }

    public void setGenStartSignal(String genStartSignal) {
        this.genStartSignal = genStartSignal;
    }

    /**
     * This switch is separate from smartLoadHandSwitch, so reading one says nothing about the
     * other.
     */
    public String getHandSwitch() {
        return handSwitch;
    }

    public void setHandSwitch(String handSwitch) {
        this.handSwitch = handSwitch;
    }

    public String getMaintainEnable() {
        return maintainEnable;
    }

    public void setMaintainEnable(String maintainEnable) {
        this.maintainEnable = maintainEnable;
    }

    public String getMaintainEndTime() {
        return maintainEndTime;
    }

    public void setMaintainEndTime(String maintainEndTime) {
        this.maintainEndTime = maintainEndTime;
    }

    public String getMaintainPeriod() {
        return maintainPeriod;
    }

    public void setMaintainPeriod(String maintainPeriod) {
        this.maintainPeriod = maintainPeriod;
    }

    public String getMaintainStartTime() {
        return maintainStartTime;
    }

    public void setMaintainStartTime(String maintainStartTime) {
        this.maintainStartTime = maintainStartTime;
    }

    public String getMicroInvFreHigh() {
        return microInvFreHigh;
    }

    public void setMicroInvFreHigh(String microInvFreHigh) {
        this.microInvFreHigh = microInvFreHigh;
    }

    public String getMicroInvOffBatSoc() {
        return microInvOffBatSoc;
    }

    public void setMicroInvOffBatSoc(String microInvOffBatSoc) {
        this.microInvOffBatSoc = microInvOffBatSoc;
    }

    public String getMicroInvOffBatVolt() {
        return microInvOffBatVolt;
    }

    public void setMicroInvOffBatVolt(String microInvOffBatVolt) {
        this.microInvOffBatVolt = microInvOffBatVolt;
    }

    public String getMicroInvOnBatSoc() {
        return microInvOnBatSoc;
    }

    public void setMicroInvOnBatSoc(String microInvOnBatSoc) {
        this.microInvOnBatSoc = microInvOnBatSoc;
    }

    public String getMicroInvOnBatVolt() {
        return microInvOnBatVolt;
    }

    public void setMicroInvOnBatVolt(String microInvOnBatVolt) {
        this.microInvOnBatVolt = microInvOnBatVolt;
    }

    public String getMicroInvWorkEnable() {
        return microInvWorkEnable;
    }

    public void setMicroInvWorkEnable(String microInvWorkEnable) {
        this.microInvWorkEnable = microInvWorkEnable;
    }

    public String getNextPeriod() {
        return nextPeriod;
    }

    public void setNextPeriod(String nextPeriod) {
        this.nextPeriod = nextPeriod;
    }

    public String getPortConnect() {
        return portConnect;
    }

    public void setPortConnect(String portConnect) {
        this.portConnect = portConnect;
    }

    public String getPowerRated() {
        return powerRated;
    }

    public void setPowerRated(String powerRated) {
        this.powerRated = powerRated;
    }

    public String getPreheatTime() {
        return preheatTime;
    }

    public void setPreheatTime(String preheatTime) {
        this.preheatTime = preheatTime;
    }

    public String getSmartLoadHandSwitch() {
        return smartLoadHandSwitch;
    }

    public void setSmartLoadHandSwitch(String smartLoadHandSwitch) {
        this.smartLoadHandSwitch = smartLoadHandSwitch;
    }

    public String getSmartLoadOffBatSoc() {
        return smartLoadOffBatSoc;
    }

    public void setSmartLoadOffBatSoc(String smartLoadOffBatSoc) {
        this.smartLoadOffBatSoc = smartLoadOffBatSoc;
    }

    public String getSmartLoadOffBatVolt() {
        return smartLoadOffBatVolt;
    }

    public void setSmartLoadOffBatVolt(String smartLoadOffBatVolt) {
        this.smartLoadOffBatVolt = smartLoadOffBatVolt;
    }

    public String getSmartLoadOnBatSoc() {
        return smartLoadOnBatSoc;
    }

    public void setSmartLoadOnBatSoc(String smartLoadOnBatSoc) {
        this.smartLoadOnBatSoc = smartLoadOnBatSoc;
    }

    public String getSmartLoadOnBatVolt() {
        return smartLoadOnBatVolt;
    }

    public void setSmartLoadOnBatVolt(String smartLoadOnBatVolt) {
        this.smartLoadOnBatVolt = smartLoadOnBatVolt;
    }

    public String getSmartLoadOnGridAlwaysOn() {
        return smartLoadOnGridAlwaysOn;
    }

    public void setSmartLoadOnGridAlwaysOn(String smartLoadOnGridAlwaysOn) {
        this.smartLoadOnGridAlwaysOn = smartLoadOnGridAlwaysOn;
    }

    public String getSmartLoadStartPvPower() {
        return smartLoadStartPvPower;
    }

    public void setSmartLoadStartPvPower(String smartLoadStartPvPower) {
        this.smartLoadStartPvPower = smartLoadStartPvPower;
    }

    /**
     * Read independently of getExitBatSOC, so a caller that compares start and exit levels must
     * parse both strings itself.
     */
    public String getStartBatSOC() {
        return startBatSOC;
    }

    public void setStartBatSOC(String startBatSOC) {
        this.startBatSOC = startBatSOC;
    }

    public String getStartBatVol() {
        return startBatVol;
    }

    public void setStartBatVol(String startBatVol) {
        this.startBatVol = startBatVol;
    }

    public String getStartWaitTime() {
        return startWaitTime;
    }

    public void setStartWaitTime(String startWaitTime) {
        this.startWaitTime = startWaitTime;
    }

    public String getTimedWorkSegmentEnable() {
        return timedWorkSegmentEnable;
    }

    public void setTimedWorkSegmentEnable(String timedWorkSegmentEnable) {
        this.timedWorkSegmentEnable = timedWorkSegmentEnable;
    }

    public String getWorkEnable() {
        return workEnable;
    }

    public void setWorkEnable(String workEnable) {
        this.workEnable = workEnable;
    }

    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    /**
     * Each slot bound has its own getter, so rebuilding slot 1 takes both getWorkPeriodStartTime1
     * and getWorkPeriodEndTime1.
     */
    public String getWorkPeriodEndTime1() {
        return workPeriodEndTime1;
    }

    public void setWorkPeriodEndTime1(String workPeriodEndTime1) {
        this.workPeriodEndTime1 = workPeriodEndTime1;
    }

    public String getWorkPeriodEndTime2() {
        return workPeriodEndTime2;
    }

    public void setWorkPeriodEndTime2(String workPeriodEndTime2) {
        this.workPeriodEndTime2 = workPeriodEndTime2;
    }

    public String getWorkPeriodEndTime3() {
        return workPeriodEndTime3;
    }

    public void setWorkPeriodEndTime3(String workPeriodEndTime3) {
        this.workPeriodEndTime3 = workPeriodEndTime3;
    }

    public String getWorkPeriodEndTime4() {
        return workPeriodEndTime4;
    }

    public void setWorkPeriodEndTime4(String workPeriodEndTime4) {
        this.workPeriodEndTime4 = workPeriodEndTime4;
    }

    public String getWorkPeriodStartTime1() {
        return workPeriodStartTime1;
    }

    public void setWorkPeriodStartTime1(String workPeriodStartTime1) {
        this.workPeriodStartTime1 = workPeriodStartTime1;
    }

    public String getWorkPeriodStartTime2() {
        return workPeriodStartTime2;
    }

    public void setWorkPeriodStartTime2(String workPeriodStartTime2) {
        this.workPeriodStartTime2 = workPeriodStartTime2;
    }

    public String getWorkPeriodStartTime3() {
        return workPeriodStartTime3;
    }

    public void setWorkPeriodStartTime3(String workPeriodStartTime3) {
        this.workPeriodStartTime3 = workPeriodStartTime3;
    }

    public String getWorkPeriodStartTime4() {
        return workPeriodStartTime4;
    }

    public void setWorkPeriodStartTime4(String workPeriodStartTime4) {
        this.workPeriodStartTime4 = workPeriodStartTime4;
    }

    /**
     * Like every other getter here, it only reads its own field and returns null until the setter
     * below runs.
     */
    public String getSmartLoadOnOffCtrl() {
        return smartLoadOnOffCtrl;
    }

    /**
     * Writes this field alone, with smartLoadHandSwitch and smartLoadOnGridAlwaysOn left as they
     * were.
     */
    public void setSmartLoadOnOffCtrl(String smartLoadOnOffCtrl) {
        this.smartLoadOnOffCtrl = smartLoadOnOffCtrl;
    }
}
