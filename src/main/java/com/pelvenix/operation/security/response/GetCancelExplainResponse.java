package com.pelvenix.operation.security.response;

import com.pelvenix.operation.share.response.DefaultResponse;

import java.util.ArrayList;

/**
 * Answer of oppersonal/getCancelAccountExplain: the conditions for deleting the account, the
 * address of the deletion notice and the reasons a user may give.
 */
public class GetCancelExplainResponse extends DefaultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cancelCondition;
        private String agreementUrl;
        private ArrayList<CancelReasonListBean> cancelReasonList;

        public String getCancelCondition() {
            return cancelCondition;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public ArrayList<CancelReasonListBean> getCancelReasonList() {
            return cancelReasonList;
        }
    }
}
