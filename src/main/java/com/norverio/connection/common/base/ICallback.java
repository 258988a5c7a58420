package com.norverio.connection.common.base;

/**
 * A callback that hands one value (Void when there is none) back to its caller.
 */
public interface ICallback<T> {
    void action(T t);
}
