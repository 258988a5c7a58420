/*
 * Base for request bodies that captures the current user's uid and token once, when the object is
 * constructed.
 */
package com.pelvenix.operation.share.request;

import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.share.SaltEnCodeHelper;

import java.util.Map;

public class BaseRequestObject {
    private String passKey = AuthManager.getInstance().getUser().getUserUid();
    private String token = AuthManager.getInstance().getUser().getToken();

    public String getPassKey() {
        return passKey;
    }

    public String getToken() {
        return token;
    }
    /**
     * Delegates to SaltEnCodeHelper with this object and the named field, returning its map as is.
     */
    public Map<String ,Object> toEncodeMap(String needEncodeField){
        return SaltEnCodeHelper.getEncodeMap(this,needEncodeField);
    }
}
