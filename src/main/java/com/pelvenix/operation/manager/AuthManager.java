package com.pelvenix.operation.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.model.UserLocate;

/**
 * Holds the logged-in user. The user is kept as JSON in SharedPreferences, so a logged-in user
 * stays logged in across starts until logout.
 */
public class AuthManager {
    private static final String SP_NAME = "auth";
    private static final String KEY_USER = "user";
    private static AuthManager instance;
    private User user;
    private boolean loaded;
    private UserLocate userLocate;

    public static synchronized AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return AppContext.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** The logged-in user, or null when nobody is logged in. */
    public synchronized User getUser() {
        if (!loaded) {
            loaded = true;
            String json = sp().getString(KEY_USER, null);
            if (json != null) {
                user = new Gson().fromJson(json, User.class);
            }
        }
        return user;
    }

    /** Stores the user; null logs out. */
    public synchronized void setUser(User user) {
        this.user = user;
        loaded = true;
        if (user == null) {
            sp().edit().remove(KEY_USER).apply();
        } else {
            sp().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        }
    }

    /** The place last found for the user (map pick or position), or null. */
    public UserLocate getUserLocate() {
        return userLocate;
    }

    public void setUserLocate(UserLocate userLocate) {
        this.userLocate = userLocate;
    }

    public void logout() {
        setUser(null);
    }
}
