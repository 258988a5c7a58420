package com.norverio.connection.net.response;

import java.util.List;

/**
 * Reply of getLeafMenu: the parameters of a remote setting menu.
 */
public class GetLeafMenuResponse extends BaseResponse<List<GetLeafMenuResponse.LeafPara>> {

    /** One parameter: its name, the address it is saved under, its value and unit, and the ids the save hands back. */
    public static class LeafPara {
        private String name;
        private String commAddress;
        private String value;
        private String unit;
        private String transferId;
        private String componentId;

        public String getName() {
            return name;
        }

        public String getCommAddress() {
            return commAddress;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getUnit() {
            return unit;
        }

        public String getTransferId() {
            return transferId;
        }

        public String getComponentId() {
            return componentId;
        }
    }
}
