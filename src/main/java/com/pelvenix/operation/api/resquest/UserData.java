/*
 * Holds the two passwords given to the setters and turns them into a two-key form map.
 */
package com.pelvenix.operation.api.resquest;

import java.util.HashMap;
import java.util.Map;

/**
 * Password change request: the current and the new password, as form fields.
 */
public class UserData {
    private String curr_PassWord;
    private String passWord;

    public void setCurr_PassWord(String curr_PassWord) {
        this.curr_PassWord = curr_PassWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    /**
     * Builds a new map on each call and puts "" for any password not set, so setting only passWord
     * to "abc" yields curr_PassWord "" and passWord "abc".
     */
    public Map<String, String> getRequestMap() {
        Map<String, String> map = new HashMap<>();
        map.put("curr_PassWord", curr_PassWord == null ? "" : curr_PassWord);
        map.put("passWord", passWord == null ? "" : passWord);
        return map;
    }
}
