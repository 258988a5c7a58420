/*
 * Describes one device attached to the EMS: its ddf, label, type, serial, port and slave address,
 * plus an add/lock state kept as a string code. The state methods map booleans onto the three
 * codes, the type and port checks compare fixed literals, and the static helpers classify a ddf
 * name by prefix. Identity is the serial plus uuid, so lists and sets treat beans with an equal
 * pair as the same device whatever their other fields hold.
 */
package com.norverio.connection.ems.data.ems;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.Objects;

public class EmsDeviceBean {

    /**
     * State codes are not added, added and unlocked, and added and locked; a null state counts as
     * not added.
     */
    public final static String STATE_NOT_ADD = "0";
    public final static String STATE_ADD_UNLOCK = "1";
    public final static String STATE_ADD_LOCK = "2";

    /**
     * UI-only flags, marked so that Gson's Expose handling neither reads nor writes them.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean showError;
    @Expose(deserialize = false, serialize = false)
    private boolean isInnerMeter;

    private String state;

    private String ddf;
    private String label;
    private String devicetype;
    private String sn;
    private String pc;
    private String port;
    private String slave;
    private String uuid;

    public EmsDeviceBean(String uuid){
        this.uuid = uuid;
    }



    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getDdf() {
        return ddf;
    }

    public void setDdf(String ddf) {
        this.ddf = ddf;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSlave() {
        return slave;
    }

    public void setSlave(String slave) {
        this.slave = slave;
    }

    public void setInnerMeter(boolean innerMeter) {
        isInnerMeter = innerMeter;
    }

    /**
     * True for code 1 or 2, so a locked device also counts as added.
     */
    public boolean isAdd(){
        return STATE_ADD_LOCK.equals(state)
                || STATE_ADD_UNLOCK.equals(state);
    }

    /**
     * Setting false also drops any lock, and setting true unlocks a locked device.
     */
    public void setAdd(boolean add){
        this.state = add ? STATE_ADD_UNLOCK : STATE_NOT_ADD;
    }


    public boolean isLocked(String item){
        return STATE_ADD_LOCK.equals(item);
    }

    /**
     * Unlocking leaves the device added (code 1) and never returns it to code 0.
     */
    public void setLock(boolean lock){
        this.state = lock ? STATE_ADD_LOCK : STATE_ADD_UNLOCK;
    }

    public boolean isInverter(){
        return "pcs".equals(this.devicetype);
    }
    public boolean isMeter(){
        return "meter".equals(this.devicetype);
    }

    public boolean isSgReady() { return "sg_ready".equals(this.devicetype); }

    public boolean isPortRs485_1(){
        return "485_1".equals(this.port);
    }

    public boolean isPortRs485_2(){
        return "485_2".equals(this.port);
    }
    public boolean isPortRs485_3(){
        return "485_3".equals(this.port);
    }

    public boolean isPortRs485_4(){
        return "485_4".equals(this.port);
    }

    /**
     * Case-sensitive substring match, so a port such as ETH1 counts as LAN; null or empty gives
     * false.
     */
    public boolean isPortLan(){
        if(!TextUtils.isEmpty(this.port)){
            return this.port.contains("ETH");
        }
        return false;
    }

    /**
     * A meter on port 485_4 is inner whatever the stored flag says; any other device reports the
     * flag set through setInnerMeter.
     */
    public boolean isInnerMeter(){
        if(isMeter() && isPortRs485_4()){
            return true;
        }
        return isInnerMeter;
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    /**
     * Case-insensitive prefix test: chx or CS10 give true, and an empty or null name gives false.
     */
    public static boolean isCh2(String ddfName){
        return !TextUtils.isEmpty(ddfName)
                && (ddfName.toUpperCase().startsWith("CH") || ddfName.toUpperCase().startsWith("CS"));
    }

    public static boolean isC6(String ddfName){
        if(!TextUtils.isEmpty(ddfName)){
            return ddfName.toUpperCase().startsWith("C6");
        }
        return false;
    }

    public static boolean isCM1(String ddfName){
        if(!TextUtils.isEmpty(ddfName)){
            return ddfName.toUpperCase().startsWith("CM1");
        }
        return false;
    }

    /**
     * Only sn and uuid are compared, and hashCode hashes the same pair to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmsDeviceBean that = (EmsDeviceBean) o;
        return Objects.equals(sn, that.sn) && Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sn, uuid);
    }
}
