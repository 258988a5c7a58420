package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb (not served): the third-party account a social login
 * returned, with its user id, avatar URL and name.
 */
public class PlatformDb {
    private String userId;
    private String userIcon;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }
}
