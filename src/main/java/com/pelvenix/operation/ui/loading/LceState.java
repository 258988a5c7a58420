/*
 * Keeps one page's loading, content, empty, error or no-more state in a LiveData, so an observer
 * that subscribes late still gets the last state set. Each show method writes one of the five int
 * constants, and views read them through the state field.
 */
package com.pelvenix.operation.ui.loading;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *   @desc   : 页面加载状态的控制类，使用LiveData传递事件，实现数据黏性效果
 * </pre>
 */
public class LceState {

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateValue {
    }

    public static final int LOADING = 0;//加载中
    public static final int CONTENT = 1;//内容
    public static final int EMPTY = 2;//空内容
    public static final int ERROR = 3;//错误
    public static final int NO_MORE = 4;//没有更多数量

    //Event
    private final MutableLiveData<Integer> _stateEvent = new MutableLiveData<>();
    /**
     * Read-only view of the same LiveData, so only this class's methods can change the state.
     */
    public final LiveData<Integer> state = _stateEvent;

    /**
     * 页面进入加载状态，页面想展示加载中的状态
     */
    public void showLoading() {
        // LiveData.setValue must run on the main thread; calling any show method from a background
        // thread throws.
        _stateEvent.setValue(LOADING);
    }

    /**
     * 页面进入内容状态
     */
    public void showContent() {
        _stateEvent.setValue(CONTENT);
    }

    /**
     * 页面进入空页面状态，页面想展示空页面的时候或者内部没有数据时展示
     */
    public void showEmpty() {
        _stateEvent.setValue(EMPTY);
    }

    /**
     * 页面进入错误状态，页面想展示错误页面时
     */
    public void showError() {
        _stateEvent.setValue(ERROR);
    }

    /**
     * 页面进入没有更多状态
     */
    public void showNoMore() {
        _stateEvent.setValue(NO_MORE);
    }
}
