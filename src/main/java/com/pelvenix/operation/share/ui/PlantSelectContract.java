/*
 * Declares both sides of the plant picker. The view receives a page of plants or a failure. The
 * presenter loads pages, toggles and tests selection, and saves it. The flag in getPlantSuccess
 * tells the view whether to append the page or replace the rows.
 */
package com.pelvenix.operation.share.ui;

import com.pelvenix.operation.share.response.GetSelectPlantResponse;
import com.pelvenix.operation.ui.view.IView;

import java.util.List;

public interface PlantSelectContract {

    interface IPlantSelectView extends IView {
        /**
         * 获取电站列表成功
         */
        void getPlantSuccess(boolean ifLoadMore, List<GetSelectPlantResponse.DataBean> dataBeanList);

        /**
         * 获取电站列表失败
         */
        void getPlantFail();
    }


    interface IPlantSelectPresenter {
        /**
         * 获取分享的电站列表
         * @param ifLoadMore 是否加载更多
         */
        void getPlant(boolean ifLoadMore);

        /**
         * 选择电站
         * @param plantBean 电站
         */
        void selectPlant(GetSelectPlantResponse.DataBean plantBean);

        /**
         * 是否已经选中电站
         * @param plantBean 电站
         * @return 是否已选中
         */
        boolean isSelectPlant(GetSelectPlantResponse.DataBean plantBean);

        /**
         * 保存选择的电站
         */
        void saveSelectPlant();
    }
}
