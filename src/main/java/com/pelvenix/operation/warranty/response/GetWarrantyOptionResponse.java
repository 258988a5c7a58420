/*
 * Reply of the screen options call. Each DataBean is one titled group and each ItemsBean is one
 * selectable option. The dialog tracks choices by optionId and only displays optionName.
 */
package com.pelvenix.operation.warranty.response;

import com.pelvenix.operation.share.response.DefaultResponse;

import java.util.List;

/**
 * Filter groups of the warranty query (performancewarranty/getScreenOptions): a title, an optional
 * red tip and the options of the group.
 */
public class GetWarrantyOptionResponse extends DefaultResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * May be null or empty for a group that has no tip.
         */
        private String redTipMsg;
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public String getRedTipMsg() {
            return redTipMsg;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String optionId;
            private String optionName;

            public String getOptionId() {
                return optionId;
            }

            public String getOptionName() {
                return optionName;
            }
        }
    }
}
