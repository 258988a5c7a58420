/*
 * Holds one page of plant results and converts them to Plant models. getPlantList walks the data
 * list in order and builds a new Plant for each entry. It copies fields, turns int and float
 * values into text, and turns 0/1 flags into booleans. The paging values pageNo, pageSize and
 * totalPage sit alongside the list.
 */
package com.pelvenix.operation.share.response;

import com.pelvenix.operation.model.Plant;

import java.util.ArrayList;
import java.util.List;

public class GetPlantsListResponse extends DefaultResponse {

    /**
     * Paging fields are ints here, while the list request sends them as strings.
     */
    private int pageNo;
    private int pageSize;
    private int totalPage;
    private List<DataBean> data;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Builds a fresh list with new Plant objects on each call; an empty data list gives an empty
     * result.
     */
    public List<Plant> getPlantList() {
        List<Plant> plantList = new ArrayList<>();
        // getData() is dereferenced directly, so data must be set before this is called.
        for (DataBean bean : getData()) {
            Plant plant = new Plant();
            plant.setPlantuid(bean.getPlantUid());
            plant.setPlantname(bean.getPlantName());
            plant.setOwner(bean.getOwner());
            // Concatenation with an empty string turns ints into decimal text; for example,
            // runningState 2 becomes "2" and type 0 becomes "0".
            plant.setRunningState("" + bean.getRunningState());
            plant.setType("" + bean.getType());
            plant.setPhone(bean.getPhone());
            plant.setEmail(bean.getEmail());
            // Several names change on the way: createDate goes to createDateStr, plantCover to
            // projectpic, and todayEnergy and totalEnergy to the electricity fields.
            plant.setCreateDateStr(bean.getCreateDate());
            plant.setAddress(bean.getAddress());
            plant.setProjectpic(bean.getPlantCover());
            plant.setNowPower(bean.getNowPower());
            plant.setTodayElectricity(bean.getTodayEnergy());
            plant.setTotalElectricity(bean.getTotalEnergy());
            // The float becomes Java float text: 12.5f gives "12.5" and 10f gives "10.0", so whole
            // values keep a trailing ".0".
            plant.setSystempower("" + bean.getSystemPower());
            plant.setIsFavorite("" + bean.getIsFavorite());
            // Only the value 1 maps to true; 0 and any other number, such as 2 or -1, map to
            // false.
            plant.setIsShare(bean.getIsShared() == 1);//是否为分享电站 1：是 0：否
            plant.setEnableEdit(bean.getEnableEdit() == 1);//是否拥有该电站编辑权。 1：是 0：否
            plant.setInstallMeter(bean.getIsInstallMeter() == 1);//是否安装了电表 1：是 0：否
            // Same rule as the flags above: only 1 yields true.
            plant.setEnableRemote(bean.getEnableRemote() == 1?true:false);//是否允许执行远程控制操作 1：是 0：否
            // Coordinates pass through as strings without parsing.
            plant.setLatitude(bean.getLatitude());
            plant.setLongitude(bean.getLongitude());

            // Copied as the raw string, unlike the int flags above, so no 0/1 conversion applies
            // here.
            plant.setIsInstallWisdomDevice(bean.getIsInstallWisdomDevice());
            plant.setWisdomDeviceSn(bean.getWisdomDeviceSn());
            plant.setCurrencyName(bean.getCurrencyName());

            // Plants are added in the same order as the beans, so list positions line up between
            // getData and the result.
            plantList.add(plant);
        }
        return plantList;
    }

    /**
     * Mirrors one plant entry of the result list; int fields such as isShared and enableEdit hold
     * 0/1 flags that getPlantList converts, and runningState, type and systemPower are numbers it
     * turns into text.
     */
    public static class DataBean {
        private String plantUid;
        private String plantName;
        private String owner;
        private int runningState;
        private int type;
        private String phone;
        private String email;
        private String createDate;
        private String address;
        private String plantCover;
        /**
         * Power and energy values are doubles copied directly to the Plant setters, unlike
         * systemPower, which is a float turned into text.
         */
        private double nowPower;
        private double todayEnergy;
        private double totalEnergy;
        private float systemPower;
        /**
         * isFavorite is copied as text ("1" or "0" for a 0/1 value), not converted to a boolean
         * like isShared.
         */
        private int isFavorite;
        private int isShared;
        private int enableEdit;
        private int isInstallMeter;
        /**
         * Latitude and longitude are kept as strings here.
         */
        private String latitude;
        private String longitude;
        private int enableRemote;

        /**
         * Kept as a string, not an int flag, and copied through unchanged.
         */
        private String isInstallWisdomDevice;
        private String wisdomDeviceSn;
        private String currencyName;

        public String getIsInstallWisdomDevice() {
            return isInstallWisdomDevice;
        }

        public void setIsInstallWisdomDevice(String isInstallWisdomDevice) {
            this.isInstallWisdomDevice = isInstallWisdomDevice;
        }

        public String getWisdomDeviceSn() {
            return wisdomDeviceSn;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public void setWisdomDeviceSn(String wisdomDeviceSn) {
            this.wisdomDeviceSn = wisdomDeviceSn;
        }

        public String getPlantUid() {
            return plantUid;
        }

        public void setPlantUid(String plantUid) {
            this.plantUid = plantUid;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public int getRunningState() {
            return runningState;
        }

        public void setRunningState(int runningState) {
            this.runningState = runningState;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPlantCover() {
            return plantCover;
        }

        public void setPlantCover(String plantCover) {
            this.plantCover = plantCover;
        }

        public double getNowPower() {
            return nowPower;
        }

        public void setNowPower(double nowPower) {
            this.nowPower = nowPower;
        }

        public double getTodayEnergy() {
            return todayEnergy;
        }

        public void setTodayEnergy(double todayEnergy) {
            this.todayEnergy = todayEnergy;
        }

        public double getTotalEnergy() {
            return totalEnergy;
        }

        public void setTotalEnergy(double totalEnergy) {
            this.totalEnergy = totalEnergy;
        }

        public float getSystemPower() {
            return systemPower;
        }

        public void setSystemPower(float systemPower) {
            this.systemPower = systemPower;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getIsShared() {
            return isShared;
        }

        public void setIsShared(int isShared) {
            this.isShared = isShared;
        }

        public int getEnableEdit() {
            return enableEdit;
        }

        public void setEnableEdit(int enableEdit) {
            this.enableEdit = enableEdit;
        }

        public int getIsInstallMeter() {
            return isInstallMeter;
        }

        public void setIsInstallMeter(int isInstallMeter) {
            this.isInstallMeter = isInstallMeter;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getEnableRemote() {
            return enableRemote;
        }

        public void setEnableRemote(int enableRemote) {
            this.enableRemote = enableRemote;
        }
    }
}
