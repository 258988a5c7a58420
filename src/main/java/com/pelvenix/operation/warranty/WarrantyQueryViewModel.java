/*
 * Holds the filters for a paged warranty search, fetches list pages and filter choices on an IO
 * thread, and publishes the results on the main thread through LiveData. Callers set the keyword,
 * status, device type and option list through the setters before calling getWarrantyList, because
 * each call reads those fields at the moment it runs. A fresh load replaces the shared
 * warrantyModelList and resets the page counter, while a load-more appends rows and advances it.
 * getScreenOption rebuilds a flat list of section headers and option rows, and setOption takes
 * OptionItem objects of the same type those rows carry.
 */
package com.pelvenix.operation.warranty;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseViewModel;
import com.pelvenix.operation.base.SingleLiveEvent;
import com.pelvenix.operation.share.exception.ApiExceptionConsumer;
import com.pelvenix.operation.ui.loading.LceState;
import com.pelvenix.operation.warranty.response.GetWarrantyListResponse;
import com.pelvenix.operation.warranty.response.GetWarrantyOptionResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WarrantyQueryViewModel extends BaseViewModel {

    /**
     * getWarrantyList moves this to loading on subscribe, then to content or no-more when a page
     * arrives or the request fails.
     */
    public LceState lceState = new LceState();

    /**
     * 查询条件
     */
    private String keyword;
    public String warrantyStatus;
    public String deviceType;
    /**
     * May be null or empty, in which case getOptionId sends null instead of an empty string.
     */
    public List<OptionItem> optionItemList;

    public void setSearchKey(String keyword) {
        this.keyword = keyword;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOption(List<OptionItem> optionItemList) {
        this.optionItemList = optionItemList;
    }

    /**
     * Joins the option ids with commas in list order, so items with ids "a", "b" and "c" give
     * "a,b,c". Duplicates are kept.
     */
    private String getOptionId() {
        if (null == optionItemList || optionItemList.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (OptionItem optionItem : optionItemList) {
            // The separator is added only when something is already written, so there is no
            // leading or trailing comma.
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(optionItem.optionId);
        }
        return builder.toString();
    }

    /**
     * One row of the warranty list, copied from a response DataBean, with the 0/1 integer flags
     * turned into booleans.
     */
    static final class WarrantyModel {

        public int type;
        public String sn;
        public String plantName;
        public boolean isShowDeviceWarranty;
        public boolean isUnderDeviceWarranty;
        public String deviceWarrantyPeriod;
        public String deviceWarrantyEndDate;
        public boolean isShowSlaveWarranty;
        public boolean isUnderSlaveWarranty;
        public String slaveWarrantyPeriod;
        public String slaveWarrantyEndDate;
        public String totalDischarge;
        public String batRedTip;
        public boolean isBatPerformanceExceed;
        /**
         * -1 only remains until getWarrantyList copies in the raw int from the response.
         */
        public int isBatDischarCapNormal = -1;

        public boolean isInverter() {
            return 1 == type;
        }

        public boolean isBattery() {
            return 2 == type;
        }

        public boolean isAcCoupledInverter() {
            return 3 == type;
        }


        /**
         * Any type other than 2 or 3, including 1 and unknown codes, gets the inverter label.
         */
        public String getTypeName(Context context) {
            switch (type) {
                case 2:
                    return context.getString(R.string.battery);
                case 3:
                    return context.getString(R.string.ac_coupling_inverter);
                default:
                    return context.getString(R.string.inverter);
            }
        }
    }

    private final List<WarrantyModel> warrantyModelList = new ArrayList<>();
    /**
     * The same list instance is changed in place and set again, so observers always receive one
     * reference. The initial value is this empty list.
     */
    private final MutableLiveData<List<WarrantyModel>> _warrantyModelList = new MutableLiveData<>(warrantyModelList);
    public LiveData<List<WarrantyModel>> warrantyListLiveDate = _warrantyModelList;

    /**
     * 筛选项
     */
    private final List<ScreenOption> screenOptionList = new ArrayList<>();
    /**
     * Fires once per successful getScreenOption and carries the same rebuilt list instance each
     * time.
     */
    public SingleLiveEvent<List<ScreenOption>> screenListOptionEvent = new SingleLiveEvent<>();

    /**
     * loadMore 时默认 +1
     */
    private int pageNo = 1;
    /**
     * Also serves as the last-page threshold: a page with fewer rows than this means there is no
     * more data.
     */
    private int pageSize = 10;

    /**
     * A fresh load asks for page 1. A load-more asks for pageNo + 1 but changes pageNo only when
     * the page arrives, so a failed load-more retries the same page. For example, after two
     * successful load-mores pageNo is 3 and the next load-more asks for page 4.
     */
    public void getWarrantyList(boolean isLoadMore) {
        WarrantyNetUtils.getWarrantyList(isLoadMore ? pageNo + 1 : 1, pageSize, keyword, deviceType, warrantyStatus, getOptionId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> lceState.showContent())
                .subscribe(getWarrantyListResponse -> {
                    pageNo = isLoadMore ? pageNo + 1 : 1;
                    // Earlier rows are dropped only on a fresh load. A load-more keeps them and
                    // appends the new page.
                    if (!isLoadMore) {
                        warrantyModelList.clear();
                    }
                    for (GetWarrantyListResponse.DataBean dataBean : getWarrantyListResponse.getData()) {
                        WarrantyModel warrantyModel = new WarrantyModel();
                        warrantyModel.type = dataBean.getType();
                        warrantyModel.sn = dataBean.getSn();
                        warrantyModel.plantName = dataBean.getPlantName();
                        // Each flag is compared with 1, so 0 or any other code reads as false.
                        warrantyModel.isShowDeviceWarranty = (dataBean.getIsShowDeviceWarranty() == 1);
                        warrantyModel.isUnderDeviceWarranty = (dataBean.getIsDeviceUnderWarranty() == 1);
                        warrantyModel.deviceWarrantyPeriod = dataBean.getDeviceWarrantyPeriod();
                        warrantyModel.deviceWarrantyEndDate = dataBean.getDeviceWarrantyEndDate();

                        warrantyModel.isShowSlaveWarranty = (dataBean.getIsShowSlaveWarranty() == 1);
                        warrantyModel.isUnderSlaveWarranty = (dataBean.getIsSlaveUnderWarranty() == 1);
                        warrantyModel.slaveWarrantyPeriod = dataBean.getSlaveWarrantyPeriod();
                        warrantyModel.slaveWarrantyEndDate = dataBean.getSlaveWarrantyEndDate();

                        // Holds the battery discharge capacity as a response string, not a number.
                        warrantyModel.totalDischarge = dataBean.getBatDischarCapStr();
                        warrantyModel.batRedTip = dataBean.getBatRedTip();
                        warrantyModel.isBatPerformanceExceed = (dataBean.getIsBatPerformanceExceed() == 1);
                        warrantyModel.isBatDischarCapNormal = dataBean.getIsBatDischarCapNormal();

                        warrantyModelList.add(warrantyModel);
                    }

                    // Setting the unchanged reference again is what notifies observers of the new
                    // rows.
                    _warrantyModelList.setValue(warrantyModelList);
                    // With pageSize 10, a page of 7 rows shows no-more. A page of exactly 10 keeps
                    // load-more available, and an empty next page then ends it.
                    if (getWarrantyListResponse.getData().size() < pageSize) {
                        lceState.showNoMore();
                    } else {
                        lceState.showContent();
                    }
                }, new ApiExceptionConsumer(e -> lceState.showContent()));
    }

    /**
     * For each category it adds a header row with the title and red tip, then one content row per
     * item that records the category title. Categories A{x, y} and B{z} give the rows A, x, y, B,
     * z.
     */
    public void getScreenOption(String type) {
        WarrantyNetUtils.getScreenOption(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getWarrantyOptionResponse -> {
                    // Cleared first so that repeated calls do not pile up old options.
                    screenOptionList.clear();
                    for (GetWarrantyOptionResponse.DataBean dataBean : getWarrantyOptionResponse.getData()) {
                        screenOptionList.add(ScreenOption.header(dataBean.getTitle(), dataBean.getRedTipMsg()));
                        for (GetWarrantyOptionResponse.DataBean.ItemsBean item : dataBean.getItems()) {
                            screenOptionList.add(ScreenOption.content(item.getOptionId(), item.getOptionName(), dataBean.getTitle()));
                        }
                    }
                    screenListOptionEvent.setValue(screenOptionList);
                }, new ApiExceptionConsumer());
    }

    /**
     * Header rows carry title and titleTip, and content rows carry an OptionItem. isHeader tells
     * them apart by title alone.
     */
    public static final class ScreenOption extends JSectionEntity {
        public String title;
        public String titleTip;
        public boolean OptionCategory;
        public OptionItem optionItem;

        private ScreenOption() {
        }

        public static ScreenOption header(String title, String titleTip) {
            ScreenOption option = new ScreenOption();
            option.title = title;
            option.titleTip = titleTip;
            return option;
        }

        /**
         * This overload sets OptionCategory from isMaster and leaves categoryName null.
         * getScreenOption uses the String overload.
         */
        public static ScreenOption content(String cateId, String cateName, boolean isMaster) {
            ScreenOption option = new ScreenOption();
            option.OptionCategory = isMaster;
            OptionItem optionItem = new OptionItem();
            optionItem.optionId = cateId;
            optionItem.optionName = cateName;
            option.optionItem = optionItem;
            return option;
        }

        /**
         * Keeps the category title on the item, so a picked option still carries its section name.
         */
        public static ScreenOption content(String optionId, String optionName, String categoryName) {
            ScreenOption option = new ScreenOption();
            OptionItem optionItem = new OptionItem();
            optionItem.optionId = optionId;
            optionItem.optionName = optionName;
            optionItem.categoryName = categoryName;
            option.optionItem = optionItem;
            return option;
        }

        @Override
        public boolean isHeader() {
            // A header built with a null or empty title counts as a content row here.
            return !TextUtils.isEmpty(title);
        }
    }

    /**
     * optionId is the value that getOptionId joins into the query.
     */
    public static final class OptionItem {
        public String optionId;
        public String optionName;
        public String categoryName;
    }
}
