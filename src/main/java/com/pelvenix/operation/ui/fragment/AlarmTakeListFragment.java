/*
 * Alarm list page built on AlarmStateListFragment: it hands the parent a fixed state code and
 * adapts the parent's count and refresh listeners to this class's own callback interfaces.
 */
package com.pelvenix.operation.ui.fragment;

/**
 * The in process alarms of the alarm screen.
 */
public class AlarmTakeListFragment extends AlarmStateListFragment {

    public interface TitleSetCallback {
        void titleDataCallback(String data);
    }

    public interface ReFreshingTakeListCallback {
        void isRefreshing(boolean isRefreshing);
    }

    public AlarmTakeListFragment() {
        super("2");
    }

    public void setTitleSetCallback(TitleSetCallback callback) {
        // The count text goes to the callback unchanged.
        setCountListener(callback::titleDataCallback);
    }

    public void setFreshingTaskListCallback(ReFreshingTakeListCallback callback) {
        setRefreshingListener(callback::isRefreshing);
    }
}
