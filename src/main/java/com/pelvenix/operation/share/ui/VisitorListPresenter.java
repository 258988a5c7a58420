/*
 * Loads a plant's visitors in pages of ten and deletes visitors by share id, handing every result
 * to the view on the main thread. pageNo carries over between calls: a refresh resets it to 1 and
 * a load-more increments it.
 */
package com.pelvenix.operation.share.ui;

import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.share.api.ShareNetUtil;
import com.pelvenix.operation.share.exception.ApiExceptionConsumer;
import com.pelvenix.operation.share.response.GetVisitorListResponse;
import com.pelvenix.operation.ui.presenter.IPresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VisitorListPresenter extends IPresenter<VisitorsListContract.IVisitorsListView> implements VisitorsListContract.IVisitorsListPresenter {
    private int pageNo = 1;
    private int pageSize = 10;

    public VisitorListPresenter(VisitorsListContract.IVisitorsListView iView) {
        super(iView);
    }

    /**
     * 获取访问者列表
     *
     * @param ifLoadMore 是否加载更多
     * @param mPlant     电站
     */
    @Override
    public void getVisitorList(boolean ifLoadMore, Plant mPlant) {
        if (ifLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        // With a null plant, getVisitorList is called with a null plantUid.
        String plantUid = null;
        if (mPlant != null) {
            plantUid = mPlant.getPlantuid();
        }
        addSubscription(ShareNetUtil.getVisitorList(plantUid, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getVisitorListResponse -> iView.getVisitorListSuccess(ifLoadMore, getVisitorListResponse.getData()), new ApiExceptionConsumer(throwable -> {
                    // The rollback happens only above 1, so pageNo never falls below 1. For
                    // example, a load-more to page 3 that fails returns pageNo to 2.
                    if (ifLoadMore && pageNo > 1) {
                        pageNo--;
                    }
                    iView.getVisitorListFail();
                })));
    }


    /**
     * 删除访问者
     */
    @Override
    public void deleteVisitors(GetVisitorListResponse.VisitorsBean plantVisitor) {
        addSubscription(ShareNetUtil.deletePlantVisitor(plantVisitor.getShareId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> iView.deletePlantVisitorStated())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(defaultResponse -> iView.setDeletePlantVisitorResult(true, plantVisitor), new ApiExceptionConsumer(throwable -> iView.setDeletePlantVisitorResult(false, plantVisitor))));
    }
}
