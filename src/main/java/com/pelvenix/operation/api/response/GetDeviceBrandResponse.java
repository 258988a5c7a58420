/*
 * Gson binds "error_code", "error_msg" and "data" by field name. The data key becomes a list of
 * BrandBean, each an id and name pair held as text.
 */
package com.pelvenix.operation.api.response;

import java.util.List;

/**
 * Reply with a list of named choices (id and name), e.g. brands or alarm levels.
 */
public class GetDeviceBrandResponse {
    private String error_code;
    private String error_msg;
    private List<BrandBean> data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<BrandBean> getData() {
        return data;
    }

    /**
     * Returns the same list object as getData, so a change made through either getter shows in
     * both.
     */
    public List<BrandBean> getDeviceBrandList() {
        return data;
    }

    public static class BrandBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
