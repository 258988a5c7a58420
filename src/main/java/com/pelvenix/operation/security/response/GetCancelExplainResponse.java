package com.pelvenix.operation.security.response;

import com.pelvenix.operation.share.response.DefaultResponse;

/**
 * Answer of oppersonal/getCancelAccountExplain: the conditions for deleting the account and the
 * address of the deletion notice.
 */
public class GetCancelExplainResponse extends DefaultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cancelCondition;
        private String agreementUrl;

        public String getCancelCondition() {
            return cancelCondition;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }
    }
}
