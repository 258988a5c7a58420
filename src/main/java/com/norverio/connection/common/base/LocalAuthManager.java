package com.norverio.connection.common.base;

import com.norverio.connection.common.bean.LocalInfo;

/**
 * Holds the one local user of the connection module: the cloud session (uid, token, project)
 * and the device being worked on. Callers change it in place through getLocalUser.
 */
public class LocalAuthManager {

    private static final LocalAuthManager instance = new LocalAuthManager();
    private LocalInfo localUser = new LocalInfo();

    public static LocalAuthManager getInstance() {
        return instance;
    }

    public LocalInfo getLocalUser() {
        return localUser;
    }

    /**
     * Replaces the user, as a remote screen opened for another cloud session does.
     */
    public void setLocalUser(LocalInfo localUser) {
        this.localUser = localUser;
    }
}
