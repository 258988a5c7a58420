/*
 * Alarm list page that reuses AlarmStateListFragment with its own fixed state code, and wraps the
 * parent's count and refreshing listeners in this class's callback interfaces.
 */
package com.pelvenix.operation.ui.fragment;

/**
 * The waiting alarms of the alarm screen.
 */
public class AlarmWaitListFragment extends AlarmStateListFragment {

    public interface TitleSetCallback {
        void titleDataCallback(String data);
    }

    public interface ReFreshingWaitListCallback {
        void isRefreshing(boolean isRefreshing);
    }

    public AlarmWaitListFragment() {
        super("1");
    }

    public void setTitleSetCallback(TitleSetCallback callback) {
        // Each count update reaches titleDataCallback as passed.
        setCountListener(callback::titleDataCallback);
    }

    public void setFreshingWaitListCallback(ReFreshingWaitListCallback callback) {
        setRefreshingListener(callback::isRefreshing);
    }
}
