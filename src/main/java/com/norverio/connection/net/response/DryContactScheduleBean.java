/*
 * One dry-contact schedule entry that is also a row for a multi-type list adapter; the row kind
 * comes from getItemType through MultiItemEntity. The enable state is stored as an int, with
 * boolean overloads that write 1 or 0. date is passed to DateUtils for a weekday label and to
 * Utils.isBitOne for isOnce. Grid, PV and SOC control beans hang off the entry and stay null
 * unless a setter fills them.
 */
package com.norverio.connection.net.response;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.wheelpiker.common.DateUtils;

import java.io.Serializable;

public class DryContactScheduleBean implements MultiItemEntity, Serializable {
    /**
     * No constructor sets this flag, so every new entry starts with it false.
     */
    private boolean isEdit;

    /**
     * Read by isOnce and getDateString; the no-arg, row-type and int-enable constructors leave it
     * 0.
     */
    private int date;

    //是否启用，1启用，0禁用
    private int enable;
    private String endTime;
    private GridControlBean gridControl;
    private String mode;
    private PvControlBean pvControl;
    private SocControlBean socControl;
    private String startTime;

    /**
     * No constructor sets any of these three flags, so each starts false.
     */
    private boolean enableDrm; //是否启用dry的drm功能
    private boolean enableRcr; //是否启用功率控制功能
    private boolean enableAnti; //是否启用防逆流功能
    /**
     * Row-type values returned from getItemType; TYPE_TASK is 0, which is also what an entry built
     * by the no-arg constructor reports.
     */
    public static int TYPE_ADD = 1;
    public static int TYPE_TASK = 0;
    private int itemType;


    /**
     * The boolean enable becomes 1 or 0, days is stored as date, and currentOS is stored as mode;
     * the control beans stay null.
     */
    public DryContactScheduleBean(int itemType, boolean enable, int days, String currentOS, String startTime, String endTime) {
        this.enable = enable ? 1 : 0;
        this.endTime = endTime;
        this.startTime = startTime;
        this.itemType = itemType;
        this.date = days;
        this.mode = currentOS;
    }

    public DryContactScheduleBean() {

    }

    /**
     * Sets only the row type; enable stays 0, so isEnable is false, and both times stay null.
     */
    public DryContactScheduleBean(int trafficPeriodItem) {
        this.itemType = trafficPeriodItem;
    }

    /**
     * The int enable is stored as given, without changing it to 1 or 0; date stays 0 and mode
     * stays null.
     */
    public DryContactScheduleBean(int itemType, int enable, String startTime, String endTime) {
        this.enable = enable;
        this.endTime = endTime;
        this.startTime = startTime;
        this.itemType = itemType;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public boolean isOnce() {
        // Asks Utils.isBitOne about bit index 0 of date; no other bit affects the result.
        return Utils.isBitOne(date, 0);
    }

    public int getEnable() {
        return this.enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable ? 1 : 0;
    }

    /**
     * Any int is accepted, but isEnable is true only for exactly 1, so a value of 2 reads as
     * disabled.
     */
    public void setEnable(int enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable == 1;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public GridControlBean getGridControl() {
        return this.gridControl;
    }

    public void setGridControl(GridControlBean gridControl) {
        this.gridControl = gridControl;
    }

    public String getMode() {
        return this.mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public PvControlBean getPvControl() {
        return this.pvControl;
    }

    public void setPvControl(PvControlBean pvControl) {
        this.pvControl = pvControl;
    }

    public SocControlBean getSocControl() {
        return this.socControl;
    }

    public void setSocControl(SocControlBean socControl) {
        this.socControl = socControl;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDateString(Context context) {
        // Turns the date value into text through DateUtils, using the given context.
        return DateUtils.getWorkDayStr(context, date);
    }

    public boolean isEnableDrm() {
        return enableDrm;
    }

    public void setEnableDrm(boolean enableDrm) {
        this.enableDrm = enableDrm;
    }

    public boolean isEnableRcr() {
        return enableRcr;
    }

    public void setEnableRcr(boolean enableRcr) {
        this.enableRcr = enableRcr;
    }

    public boolean isEnableAnti() {
        return enableAnti;
    }

    public void setEnableAnti(boolean enableAnti) {
        this.enableAnti = enableAnti;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
