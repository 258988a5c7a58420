package com.norverio.connection.ble.activity;

import androidx.fragment.app.Fragment;

import java.util.Objects;

/**
 * One page of an init wizard: the fragment and the key the wizards find it by. The storage and
 * grid wizards share it.
 */
public final class InitFragmentInfo {
    public String key;
    public Fragment fragment;

    private InitFragmentInfo(String key, Fragment fragment) {
        this.key = key;
        this.fragment = fragment;
    }

    public static InitFragmentInfo create(Fragment fragment) {
        // Without an explicit key, the fragment's class name is used, which is what
        // findFragmentPos matches against.
        return new InitFragmentInfo(fragment.getClass().getName(), fragment);
    }

    public static InitFragmentInfo create(String key, Fragment fragment) {
        return new InitFragmentInfo(key, fragment);
    }

    /**
     * Equality depends only on the key. Two pages of the same class created without an
     * explicit key compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InitFragmentInfo that = (InitFragmentInfo) o;
        return Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }
}
