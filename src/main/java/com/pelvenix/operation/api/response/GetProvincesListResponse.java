/*
 * Holds one level of the address tree from the cloud: a list of entries, each with code, name and
 * parent code, plus the error code and message. Gson matches the fields by their own names.
 */
package com.pelvenix.operation.api.response;

import java.util.List;

/**
 * One level of the Chinese address tree: the provinces, or the children of a parent code.
 */
public class GetProvincesListResponse {
    private String error_code;
    private String error_msg;
    private List<Provinces_area> provincesList;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<Provinces_area> getProvincesList() {
        return provincesList;
    }

    public static class Provinces_area {
        private String code;
        private String name;
        /**
         * Code of the level above; an entry's own code is what serves as the parent code for its
         * children.
         */
        private String parentCode;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getParentCode() {
            return parentCode;
        }
    }
}
