/*
 * Holds the picker's paging state and working selection. getPlant asks for pages of plants for
 * visitorName, ten at a time, and rolls the page number back if a load-more fails. Selection is
 * stored as SelectPlant entries and tested by plant uid. saveSelectPlant publishes selectPlantList
 * on EventBus inside a SaveSelectPlantEvent.
 */
package com.pelvenix.operation.share.ui;

import com.pelvenix.operation.share.api.ShareNetUtil;
import com.pelvenix.operation.share.data.SelectPlant;
import com.pelvenix.operation.share.event.SaveSelectPlantEvent;
import com.pelvenix.operation.share.exception.ApiExceptionConsumer;
import com.pelvenix.operation.share.response.GetSelectPlantResponse;
import com.pelvenix.operation.ui.presenter.IPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlantSelectPresenter extends IPresenter<PlantSelectContract.IPlantSelectView> implements PlantSelectContract.IPlantSelectPresenter {
    /**
     * 1-based index of the page last requested.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    public String visitorName;
    public List<SelectPlant> selectPlantList = new ArrayList<>();

    public PlantSelectPresenter(PlantSelectContract.IPlantSelectView iView) {
        super(iView);
    }

    /**
     * 获取电站列表
     * @param ifLoadMore 是否加载更多
     */
    @Override
    public void getPlant(boolean ifLoadMore) {
        if (ifLoadMore) {
            // For example, after a refresh pageNo is 1. A load-more requests page 2; if it fails,
            // the handler below sets pageNo back to 1, so the next load-more asks for page 2
            // again.
            pageNo++;
        } else {
            pageNo = 1;
        }
        addSubscription(ShareNetUtil.getSelectPlantList(visitorName, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSelectPlantListResponse -> iView.getPlantSuccess(ifLoadMore, getSelectPlantListResponse.getData()), new ApiExceptionConsumer(throwable -> {
                    if (ifLoadMore) {
                        pageNo--;
                    }
                    iView.getPlantFail();
                })));
    }

    /**
     * 选择电站
     * @param plantBean 电站
     */
    @Override
    public void selectPlant(GetSelectPlantResponse.DataBean plantBean) {
        if (isSelectPlant(plantBean)) {
            // Removal goes through List.remove, which compares a new SelectPlant by equals.
            // isSelectPlant, in contrast, matches on uid alone.
            selectPlantList.remove(new SelectPlant(plantBean.getPlantUid(), plantBean.getPlantName()));
        } else {
            selectPlantList.add(new SelectPlant(plantBean.getPlantUid(), plantBean.getPlantName()));
        }
    }

    /**
     * 是否已经选中电站
     * @param plantBean 电站
     * @return 是否已选中
     */
    @Override
    public boolean isSelectPlant(GetSelectPlantResponse.DataBean plantBean) {
        for (SelectPlant selectPlant : selectPlantList) {
            // Matches on uid only, so the stored plant name does not have to agree.
            if (selectPlant.getPlantUid().equals(plantBean.getPlantUid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存选择的电站
     */
    @Override
    public void saveSelectPlant() {
        EventBus.getDefault().post(new SaveSelectPlantEvent(selectPlantList));
    }
}
