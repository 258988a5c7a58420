package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.Inverter;

import java.util.List;

/**
 * Answer of getInverters3: one page of the inverters of a plant.
 */
public class GetInvertersResponse extends BaseResponse<GetInvertersResponse.DataBean> {

    public static class DataBean {
        private int totalCount;
        private List<Inverter> inverterList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<Inverter> getInverterList() {
            return inverterList;
        }
    }
}
