package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.Plant;

import java.util.List;

/**
 * Answer of getPlants4b: one page of plants and the number of pages.
 */
public class GetPlantList_javaResponse extends BaseResponse<GetPlantList_javaResponse.DataBean> {

    public static class DataBean {
        private int totalPage;
        private List<Plant> plantList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<Plant> getPlantList() {
            return plantList;
        }
    }
}
