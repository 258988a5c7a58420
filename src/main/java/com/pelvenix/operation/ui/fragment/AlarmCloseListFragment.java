/*
 * Runs the shared alarm list with state "3" and forwards its count and its refreshing to the alarm
 * screen's own callback interfaces.
 */
package com.pelvenix.operation.ui.fragment;

/**
 * The closed alarms of the alarm screen.
 */
public class AlarmCloseListFragment extends AlarmStateListFragment {

    public interface TitleSetCallback {
        void titleDataCallback(String data);
    }

    public interface ReFreshingCloseListCallback {
        void isRefreshing(boolean isRefreshing);
    }

    public AlarmCloseListFragment() {
        super("3");
    }

    public void setTitleSetCallback(TitleSetCallback callback) {
        // Setting a callback replaces the earlier one, because the base class keeps a single
        // listener.
        setCountListener(callback::titleDataCallback);
    }

    public void setFreshingCloseListCallback(ReFreshingCloseListCallback callback) {
        setRefreshingListener(callback::isRefreshing);
    }
}
