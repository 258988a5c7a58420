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
        private String owner;
        /** 1 when the plant is shared with the visitor already. */
        private int ifSelect;

        public String getPlantUid() {
            return plantUid;
        }

        public String getPlantName() {
            return plantName;
        }

        public String getOwner() {
            return owner;
        }

        public int getIfSelect() {
            return ifSelect;
        }
    }
}
