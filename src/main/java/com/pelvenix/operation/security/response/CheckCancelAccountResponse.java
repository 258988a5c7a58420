/*
 * Models a reply that adds, on top of the fields of DefaultResponse, a data object holding an
 * integer checkResult and a list of failure reason strings.
 */
package com.pelvenix.operation.security.response;

import com.pelvenix.operation.share.response.DefaultResponse;

import java.util.List;

public class CheckCancelAccountResponse extends DefaultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int checkResult;
        /**
         * Nothing here initializes this list, so it stays null unless it is set.
         */
        private List<String> failReasonList;

        public int getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(int checkResult) {
            this.checkResult = checkResult;
        }

        public List<String> getFailReasonList() {
            return failReasonList;
        }

        public void setFailReasonList(List<String> failReasonList) {
            this.failReasonList = failReasonList;
        }
    }
}
