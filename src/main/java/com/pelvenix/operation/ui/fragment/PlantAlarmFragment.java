/*
 * Runs an alarm screen that shows three child alarm lists (waiting, being handled, closed) in a
 * ViewPager under a custom three-tab header, with a count badge on each tab. initView builds the
 * alarm-level popup and reads the user's uid and token, then initData creates the pages and the
 * tabs. setListener uses the popup and the child fragments, so it relies on initView having run
 * first. Level selection, plant-name search and pull-to-refresh each call onRefresh(level,
 * plantNameKey) on all three lists. EventBus upload events refresh a single list, and the child
 * lists report counts and refresh state back through callbacks.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.view.ImpPlantAlarm;
import com.pelvenix.operation.api.response.AlarmDescriptionResponse;
import com.pelvenix.operation.api.response.AlarmDetailResponse;
import com.pelvenix.operation.api.response.AlarmEventRecordResponse;
import com.pelvenix.operation.api.response.AlarmListResponse;
import com.pelvenix.operation.api.response.AlarmTakeRecordResponse;
import com.pelvenix.operation.api.response.GetDeviceBrandResponse;
import com.pelvenix.operation.api_json.imp.GetPlantAlarmImp;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.CustomEvent;
import com.pelvenix.operation.event.UploadAlarmEvent;
import com.pelvenix.operation.event.UploadCloseAlarmEvent;
import com.pelvenix.operation.event.UploadTakeAlarmEvent;
import com.pelvenix.operation.event.UploadWaitAlarmEvent;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.callback.SetEnableCallback;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.PlantSeleceAralmDFragment;
import com.pelvenix.operation.widget.PoupListBean;
import com.pelvenix.operation.widget.TabLayoutCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlantAlarmFragment extends BaseFragment implements ImpPlantAlarm {
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.iv_action_search)
    ImageView iv_action_search;
    @BindView(R.id.iv_action_1)
    ImageView iv_action_1;
    @BindView(R.id.iv_action_2)
    ImageView iv_action_2;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tbl_alarm_header)
    TabLayoutCustom tbl_alarm_header;
    @BindView(R.id.view_alarm_title_bar)
    RelativeLayout view_alarm_title_bar;

    /**
     * The adapter is given this same list, so clearing and refilling it in initData changes what
     * the adapter reports.
     */
    private List<Fragment> fragmentList;
    AlarmFragmentAdapter alarmFragmentAdapter;

    /**
     * These are created only when null, and the instance is retained across configuration changes,
     * so the same child lists are reused when initData runs again.
     */
    AlarmWaitListFragment alarmWaitListFragment;
    AlarmTakeListFragment alarmTakingListFragment;
    AlarmCloseListFragment alarmCloseListFragment;

    /**
     * These are assigned while the tabs are built in initData; onResume and the count callbacks
     * dereference them, so they must be set before either runs.
     */
    TextView tv_tab_alarm_wait_count;
    TextView tv_tab_alarm_wait_tip;
    TextView tv_tab_alarm_take_count;
    TextView tv_tab_alarm_take_tip;
    TextView tv_tab_alarm_close_count;
    TextView tv_tab_alarm_close_tip;
    String passKey;
    String token;

    /**
     * Shared by every instance because they are static. This class sets them to true before each
     * refresh of the waiting and taking lists and never clears them itself.
     */
    public static boolean reflashWait = false;
    public static boolean reflashTake = false;
    GetPlantAlarmImp getPlantAlarmImp;

    /**
     * A popup listing the alarm levels; beanList holds its entries, and a row's position indexes
     * beanList.
     */
    PoupListBean poupListBean;
    List<GetDeviceBrandResponse.BrandBean> beanList;
    /**
     * Built lazily on the first search. When it is null, the next search builds a new dialog and
     * requests the plant-name list again.
     */
    PlantSeleceAralmDFragment plantSeleceAralmDFragment;

    /**
     * The list is created here so that initData can always clear it.
     */
    public PlantAlarmFragment() {
        fragmentList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which can outlive the view, so the event
        // handlers check view_pager for null.
        EventBus.getDefault().register(this);
        // A retained instance keeps its fields, including the child list fragments, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        poupListBean = new PoupListBean(mContext);
        beanList = new ArrayList<>();
        // Each level name gets a filter id by its index: 0 gets "" (no level filter), 1 gets "3",
        // 2 gets "2" and 3 gets "1". Entries past index 3 get no id set here.
        String[] arraylist = getResources().getStringArray(R.array.item_alarm_level);

        for (int i = 0; i < arraylist.length; i++) {
            GetDeviceBrandResponse.BrandBean bean = new GetDeviceBrandResponse.BrandBean();
            bean.setName(arraylist[i]);
            switch (i) {
                case 0:
                    bean.setId("");
                    break;
                case 1:
                    bean.setId("3");
                    break;
                case 2:
                    bean.setId("2");

                    break;
                case 3:
                    bean.setId("1");
                    break;
            }
            beanList.add(bean);
        }
        poupListBean.setListData(beanList);
        // Read once from the logged-in user and later passed to the plant-name list request.
        passKey = AuthManager.getInstance().getUser().getUserUid();
        token = AuthManager.getInstance().getUser().getToken();

        // The presenter reports its results back through this fragment's ImpPlantAlarm methods.
        getPlantAlarmImp = new GetPlantAlarmImp(this);
        initData();
    }

    private void initData() {

        if (alarmWaitListFragment == null) {
            alarmWaitListFragment = new AlarmWaitListFragment();
        }

        if (alarmTakingListFragment == null) {
            alarmTakingListFragment = new AlarmTakeListFragment();
        }

        if (alarmCloseListFragment == null) {
            alarmCloseListFragment = new AlarmCloseListFragment();
        }

        // Clearing first keeps exactly three pages in the fixed order waiting, taking, closed.
        // onPlantAlarmUpdated relies on that order when it maps page indexes 0, 1 and 2 to lists.
        fragmentList.clear();
        fragmentList.add(alarmWaitListFragment);
        fragmentList.add(alarmTakingListFragment);
        fragmentList.add(alarmCloseListFragment);

        reflashWait = true;
        reflashTake = true;

        alarmFragmentAdapter = new AlarmFragmentAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(alarmFragmentAdapter);
        // A limit of 2 with three pages keeps every page alive, wherever the user swipes.
        view_pager.setOffscreenPageLimit(2);
        // Each tab takes one third of AppContext.W.
        tbl_alarm_header.setWidth(AppContext.W / 3);

        // Each pass inflates the same tab layout and keeps that tab's count and name views in the
        // matching fields. Only tab 0 starts selected. initStrip(2) runs after each tab is added.
        for (int i = 0; i < alarmFragmentAdapter.getCount(); i++) {
            if (i == 0) {

                View tabView = View.inflate(mContext, R.layout.view_alarm_tab_item, null);
                tabView.setSelected(true);

                LinearLayout ll_alarm_tab_bg = (LinearLayout) tabView.findViewById(R.id.ll_alarm_tab_bg);
                tv_tab_alarm_wait_count = (TextView) tabView.findViewById(R.id.tv_tab_alarm_count);
                tv_tab_alarm_wait_tip = (TextView) tabView.findViewById(R.id.tv_tab_alarm_name);
                tv_tab_alarm_wait_tip.setText(R.string.alarm_title_wait);
                tbl_alarm_header.addTabCustom(i, tabView, ll_alarm_tab_bg);
            } else if (i == 1) {
                View tabView = View.inflate(mContext, R.layout.view_alarm_tab_item, null);
                LinearLayout ll_alarm_tab_bg = (LinearLayout) tabView.findViewById(R.id.ll_alarm_tab_bg);
                tv_tab_alarm_take_count = (TextView) tabView.findViewById(R.id.tv_tab_alarm_count);
                tv_tab_alarm_take_tip = (TextView) tabView.findViewById(R.id.tv_tab_alarm_name);
                tv_tab_alarm_take_tip.setText(R.string.alarm_title_taking);
                tbl_alarm_header.addTabCustom(i, tabView, ll_alarm_tab_bg);
            } else if (i == 2) {
                View tabView = View.inflate(mContext, R.layout.view_alarm_tab_item, null);
                LinearLayout ll_alarm_tab_bg = (LinearLayout) tabView.findViewById(R.id.ll_alarm_tab_bg);
                tv_tab_alarm_close_tip = (TextView) tabView.findViewById(R.id.tv_tab_alarm_name);
                tv_tab_alarm_close_tip.setText(R.string.alarm_title_close);
                tv_tab_alarm_close_count = (TextView) tabView.findViewById(R.id.tv_tab_alarm_count);
                tbl_alarm_header.addTabCustom(i, tabView, ll_alarm_tab_bg);
            }
            tbl_alarm_header.initStrip(2);
        }
    }

    /**
     * The dialog and its search callback are built once and then reused. A search resets the title
     * to "all", clears the level filter and refreshes all three lists with the typed plant-name
     * key.
     */
    public void showDialogFragment() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (plantSeleceAralmDFragment == null) {
            plantSeleceAralmDFragment = new PlantSeleceAralmDFragment();
            plantSeleceAralmDFragment.setSearchAlarmCallBack(new PlantSeleceAralmDFragment.SearchAlarmCallBack() {
                @Override
                public void searchAlarmCall(String plantNameKey) {
                    tv_title.setText(R.string.alarm_select_all);
                    reflashWait = true;
                    alarmWaitListFragment.onRefresh("", plantNameKey);
                    reflashTake = true;
                    alarmTakingListFragment.onRefresh("", plantNameKey);
                    alarmCloseListFragment.onRefresh("", plantNameKey);
                }
            });
            // The name list is only requested when a new dialog is built. Its result arrives in
            // getAlarmNameList, and a failure clears the dialog so the next search retries.
            getPlantAlarmImp.getAlarmNameList(passKey, token, "");
        }
        plantSeleceAralmDFragment.show(ft, "SeleceAralmDFragment");
    }

    /**
     * This screen only handles the plant-name list results; the other presenter callbacks do
     * nothing here.
     */
    @Override
    public void getAlarmStart() {

    }

    @Override
    public void getAlarmList(AlarmListResponse alarmListResponse) {
    }

    @Override
    public void getAlarmListField(Throwable e) {
    }

    @Override
    public void getAlarmRecordList(List<AlarmEventRecordResponse.EventData> response) {
    }

    @Override
    public void getAlarmRecordListField(Throwable e) {
    }

    @Override
    public void getDescriptionList(List<AlarmDescriptionResponse.Description> response) {
    }

    @Override
    public void getDescriptionListField(Throwable e) {
    }

    @Override
    public void getAlarmDetail(List<AlarmDetailResponse.Description> response, AlarmDetailResponse.AlarmDetail data) {
    }

    @Override
    public void getAlarmDetailField(Throwable e) {
    }


    @Override
    public void saveAlarmProcess() {

    }

    @Override
    public void saveAlarmProcessField(Throwable e) {
        // This screen saves no alarm process; a failure here is handled as the name list's.
        getAlarmNameListFaild(e);
    }

    @Override
    public void getAlarmProcessList(List<AlarmTakeRecordResponse.TakeEventData> response) {
    }

    @Override
    public void getAlarmProcessListField(Throwable e) {

    }


    /**
     * This drops a null result, or a result that arrives after pull-to-refresh has already
     * discarded the dialog.
     */
    @Override
    public void getAlarmNameList(List<String> response) {
        if (response == null || plantSeleceAralmDFragment == null) {
            return;
        }
        plantSeleceAralmDFragment.setAlarmAllList(response);
    }

    @Override
    public void getAlarmNameListFaild(Throwable e) {
        // The next search builds a new dialog and requests the name list again.
        plantSeleceAralmDFragment = null;
    }

    @Override
    public void getPlantAlarmList(AlarmListResponse response) {

    }

    @Override
    public void getPlantAlarmListField(Throwable e) {

    }

    /**
     * Serves pages straight from the shared fragment list, so page positions match the list order.
     */
    class AlarmFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private String[] title;

        public AlarmFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * A NullPointerException from the base commit is logged and swallowed, so the pager's
         * update does not crash the screen.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                Log.d("", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }
    }

    /**
     * Search and the second action button are guarded by Utils.isFastClick. The two action buttons
     * post CustomEvent codes 1 and 2 for other subscribers.
     */
    @OnClick({R.id.tv_title, R.id.iv_action_1, R.id.iv_action_2, R.id.iv_action_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_action_search:
                if (Utils.isFastClick()) return;
                showDialogFragment();
                break;
            case R.id.iv_action_1:
                EventBus.getDefault().post(new CustomEvent(1));
                break;
            case R.id.tv_title:
                // The level popup opens only when it has entries and is not already showing,
                // anchored at the bottom centre of the title bar.
                if (beanList != null && !beanList.isEmpty() && !poupListBean.isShowing()) {
                    poupListBean.showAtLocation(mContext.findViewById(R.id.view_alarm_title_bar), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;

            case R.id.iv_action_2:
                if (Utils.isFastClick()) return;
                EventBus.getDefault().post(new CustomEvent(2));
                break;
        }
    }

    /**
     * Only the visible page is refreshed: 0 is waiting, 1 is taking, and any other index is
     * closed. Level and name filters are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantAlarmUpdated(UploadAlarmEvent event) {
        // view_pager is null once the view binding is cleared, while this subscriber can still
        // receive events.
        if (view_pager == null) return;
        if (view_pager.getCurrentItem() == 0) {
            alarmWaitListFragment.onRefresh("", "");
        } else if (view_pager.getCurrentItem() == 1) {
            alarmTakingListFragment.onRefresh("", "");
        } else {
            alarmCloseListFragment.onRefresh("", "");

        }
    }

    /**
     * These handlers each refresh one list without filters, whichever page is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantWaitAlarmUpdated(UploadWaitAlarmEvent event) {
        if (view_pager == null) return;
        alarmWaitListFragment.onRefresh("", "");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantTakeAlarmUpdated(UploadTakeAlarmEvent event) {
        if (view_pager == null) return;
        alarmTakingListFragment.onRefresh("", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantCloseAlarmUpdated(UploadCloseAlarmEvent event) {
        if (view_pager == null) return;
        alarmCloseListFragment.onRefresh("", "");

    }

    @Override
    public void setListener() {
        super.setListener();
        // Selecting a row filters all three lists by that level and clears the plant-name key. For
        // example, position 1 shows its name as the title and passes level "3".
        poupListBean.setPositionSelectCallback(new PoupListBean.PtionSelectCallback() {
            @Override
            public void itemSelectCallback(int position) {
                if (!beanList.isEmpty()) {
                    String level = beanList.get(position).getId();
                    tv_title.setText(beanList.get(position).getName());
                    reflashWait = true;
                    alarmWaitListFragment.onRefresh(level, "");
                    reflashTake = true;
                    alarmTakingListFragment.onRefresh(level, "");
                    alarmCloseListFragment.onRefresh(level, "");
                }

            }

            @Override
            public void setItemName(int position, View mView) {
                if (!beanList.isEmpty()) {
                    ((TextView) mView).setText(beanList.get(position).getName());
                }
            }
        });

        // A numeric count updates the waiting tab's badge: "0" hides it and "5" shows 5. Any text
        // that fails to parse hides it.
        alarmWaitListFragment.setTitleSetCallback(new AlarmWaitListFragment.TitleSetCallback() {
            @Override
            public void titleDataCallback(String title) {
                try {
                    int count = Integer.valueOf(title);
                    tv_tab_alarm_wait_count.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                    tv_tab_alarm_wait_count.setText(String.valueOf(count));
                } catch (Exception ex) {
                    tv_tab_alarm_wait_count.setVisibility(View.GONE);
                }
            }
        });

        // Each list can switch pull-to-refresh on or off. The switch is skipped during a refresh
        // so the spinner keeps running.
        alarmWaitListFragment.setEnableCallback(new SetEnableCallback() {
            @Override
            public void enableCallback(boolean enable, RecyclerView mView) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(enable);
                }
            }
        });

        alarmTakingListFragment.setTitleSetCallback(new AlarmTakeListFragment.TitleSetCallback() {
            @Override
            public void titleDataCallback(String title) {
                try {
                    int count = Integer.valueOf(title);
                    tv_tab_alarm_take_count.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                    tv_tab_alarm_take_count.setText(String.valueOf(count));
                } catch (Exception ex) {
                    tv_tab_alarm_take_count.setVisibility(View.GONE);
                }
            }
        });

        alarmTakingListFragment.setEnableCallback(new SetEnableCallback() {
            @Override
            public void enableCallback(boolean enable, RecyclerView mView) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(enable);
                }
            }
        });

        // The closed list's count is ignored, so its tab badge is never updated here.
        alarmCloseListFragment.setTitleSetCallback(new AlarmCloseListFragment.TitleSetCallback() {
            @Override
            public void titleDataCallback(String title) {

            }
        });

        alarmCloseListFragment.setEnableCallback(new SetEnableCallback() {
            @Override
            public void enableCallback(boolean enable, RecyclerView mView) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(enable);
                }
            }
        });

        // All three lists drive the one shared spinner, so whichever list reports last decides
        // whether it shows.
        alarmWaitListFragment.setFreshingWaitListCallback(new AlarmWaitListFragment.ReFreshingWaitListCallback() {
            @Override
            public void isRefreshing(boolean statu) {
                swipeRefreshLayout.setRefreshing(statu);
            }
        });

        alarmTakingListFragment.setFreshingTaskListCallback(new AlarmTakeListFragment.ReFreshingTakeListCallback() {
            @Override
            public void isRefreshing(boolean statu) {
                swipeRefreshLayout.setRefreshing(statu);
            }
        });

        alarmCloseListFragment.setFreshingCloseListCallback(new AlarmCloseListFragment.ReFreshingCloseListCallback() {
            @Override
            public void isRefreshing(boolean statu) {
                swipeRefreshLayout.setRefreshing(statu);
            }
        });

        // Pull-to-refresh resets the title and every filter and discards the search dialog, so the
        // next search fetches a fresh name list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tv_title.setText(R.string.alarm_select_all);
                reflashWait = true;
                alarmWaitListFragment.onRefresh("", "");
                reflashTake = true;
                alarmTakingListFragment.onRefresh("", "");
                alarmCloseListFragment.onRefresh("", "");
                plantSeleceAralmDFragment = null;
            }
        });

        // The tab header and the pager keep each other in sync: a tapped tab moves the pager, and
        // paging moves the tab strip.
        tbl_alarm_header.setOnSelectedCallBack(new TabLayoutCustom.OnSelectedCallBack() {
            @Override
            public void selected(int position) {
                view_pager.setCurrentItem(position);
            }
        });

        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The fractional offset lets the tab strip follow the swipe between two tabs.
                tbl_alarm_header.selectTab(position, positionOffset);

            }

            @Override
            public void onPageSelected(int position) {
                tbl_alarm_header.selectTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager's idle state. Pull-to-refresh is disabled while the pager
                // is dragging or settling, unless a refresh is already running.
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(state == 0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This assumes initData has already created the tab views, or these calls throw.
        tv_tab_alarm_wait_tip.setText(R.string.alarm_title_wait);
        tv_tab_alarm_take_tip.setText(R.string.alarm_title_taking);
        tv_tab_alarm_close_tip.setText(R.string.alarm_title_close);
    }
}
