package com.pelvenix.operation.share.response;

import java.util.List;

/**
 * Answer of plantShare/enableSharePlantListV2: the plants that can be shared.
 */
public class GetSelectPlantResponse extends DefaultResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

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
