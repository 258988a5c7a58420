/*
 * Adds a list to DefaultResponse; it is null when the data key is absent and empty for an empty
 * page.
 */
package com.pelvenix.operation.ui.plant_transfer.response;

import com.pelvenix.operation.share.response.DefaultResponse;

import java.util.List;

/**
 * One page of the plants the user may transfer.
 */
public class GetTransferPlantListResponse extends DefaultResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the uid and name of each plant are read.
     */
    public static class DataBean {
        private String plantUid;
        private String plantName;

        public String getPlantUid() {
            return plantUid;
        }

        public String getPlantName() {
            return plantName;
        }
    }
}
