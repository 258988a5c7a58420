/*
 * Runs a three-page alarm screen: a ViewPager holds the wait, take and close alarm list fragments
 * under a custom tab header, and one SwipeRefreshLayout sits above them all. initViews builds a
 * four-entry level filter for a popup on the title, reads the signed-in user's uid and token, and
 * calls initData, which finds or creates the fragments, builds the tab headers and schedules the
 * first refresh. setListeners wires the fragment callbacks back into the tab counts and the shared
 * spinner, and keeps the tabs and pages in step. EventBus events, filter picks, keyword searches
 * and pull-to-refresh all end in the fragments' onRefresh(id, keyword) calls.
 */
package com.pelvenix.operation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.AlarmDescriptionResponse;
import com.pelvenix.operation.api.response.AlarmDetailResponse;
import com.pelvenix.operation.api.response.AlarmEventRecordResponse;
import com.pelvenix.operation.api.response.AlarmListResponse;
import com.pelvenix.operation.api.response.AlarmTakeRecordResponse;
import com.pelvenix.operation.api.response.GetDeviceBrandResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.event.UploadAlarmEvent;
import com.pelvenix.operation.event.UploadCloseAlarmEvent;
import com.pelvenix.operation.event.UploadTakeAlarmEvent;
import com.pelvenix.operation.event.UploadWaitAlarmEvent;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.callback.SetEnableCallback;
import com.pelvenix.operation.ui.fragment.AlarmCloseListFragment;
import com.pelvenix.operation.ui.fragment.AlarmTakeListFragment;
import com.pelvenix.operation.ui.fragment.AlarmWaitListFragment;
import com.pelvenix.operation.api_json.imp.GetPlantAlarmImp;
import com.pelvenix.operation.ui.view.ImpPlantAlarm;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.PlantSeleceAralmDFragment;
import com.pelvenix.operation.widget.PoupListBean;
import com.pelvenix.operation.widget.TabLayoutCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * GetPlantAlarmImp reports back through ImpPlantAlarm. This screen acts only on the alarm name
 * list result and on two failure callbacks; every other callback below has an empty body.
 */
public class PlantAlarmActivity extends BaseActivity implements ImpPlantAlarm {

    @BindView(R.id.iv_action_1)
    ImageView iv_action_1;
    @BindView(R.id.iv_action_2)
    ImageView iv_action_2;

    @BindView(R.id.iv_action_search)
    ImageView iv_action_search;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_alarm_title_bar)
    RelativeLayout view_alarm_title_bar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tbl_alarm_header)
    TabLayoutCustom tbl_alarm_header;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Built once in initData over fragmentList, so adapter position, page index and tab index all
     * match: 0 is wait, 1 is take, 2 is close.
     */
    AlarmFragmentAdapter alarmFragmentAdapter;
    /**
     * Set in initData, which initViews calls. The event handlers, popup, search and refresh paths
     * all call these three fragments directly.
     */
    AlarmWaitListFragment alarmWaitListFragment;
    AlarmTakeListFragment alarmTakingListFragment;
    AlarmCloseListFragment alarmCloseListFragment;
    PoupListBean poupListBean;
    /**
     * Always holds exactly four entries after initViews. The popup position is used as a direct
     * index into this list.
     */
    List<GetDeviceBrandResponse.BrandBean> beanList;
    GetPlantAlarmImp getPlantAlarmImp;
    /**
     * passKey is the user's uid and token is the user's token. Both are read once in initViews and
     * passed to every name-list request.
     */
    String passKey;
    String token;
    /**
     * Cached dialog. It is non-null from its first show until refreshData or a failed name-list
     * request clears it, and a new one is built only when it is null.
     */
    PlantSeleceAralmDFragment plantSeleceAralmDFragment;

    /**
     * Public static, so they outlive this activity and are shared with any code that reads them.
     * This class only ever sets them to true, and always just before a wait or take list refresh.
     */
    public static boolean reflashWait = false;
    public static boolean reflashTake = false;
    /**
     * Filled in initData from the inflated tab views. They stay null until initData runs, and
     * onResume and the count callbacks depend on them.
     */
    TextView tv_tab_alarm_wait_count, tv_tab_alarm_wait_tip, tv_tab_alarm_take_count, tv_tab_alarm_take_tip,
            tv_tab_alarm_close_tip, tv_tab_alarm_close_count;

    /**
     * Holds the three fragments in tab order. The adapter keeps this same list instance and does
     * not copy it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Starts this screen from the given activity with a plain intent that carries no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PlantAlarmActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId () {
        return R.layout.activity_plant_alarm;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews. Without it, the EventBus would keep this
        // destroyed activity and still deliver events to it.
        EventBus.getDefault().unregister(PlantAlarmActivity.this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        iv_action_1.setImageResource(R.drawable.ic_back);
        iv_action_1.setVisibility(View.VISIBLE);

        EventBus.getDefault().register(PlantAlarmActivity.this);
        poupListBean = new PoupListBean(mContext);
        beanList = new ArrayList<>();
        // Builds the level filter in a fixed order. Entry 0 is the "all" label with an empty id,
        // and entries 1 to 3 pair the ids "3", "2" and "1" with their level names.
        for (int i = 0; i < 4; i++) {
            GetDeviceBrandResponse.BrandBean alarmName = new GetDeviceBrandResponse.BrandBean();
            switch (i) {
                case 0:
                    alarmName.setId("");
                    alarmName.setName(this.getString(R.string.alarm_select_all));
                    break;
                case 1:
                    alarmName.setId("3");
                    alarmName.setName(this.getString(R.string.emergency_alarm));
                    break;
                case 2:
                    alarmName.setId("2");
                    alarmName.setName(this.getString(R.string.important_warning));
                    break;
                case 3:
                    alarmName.setId("1");
                    alarmName.setName(this.getString(R.string.general_alarm));
                    break;
            }
            beanList.add(alarmName);
        }
        // The popup gets the same list object, so setItemName and itemSelectCallback index one
        // shared list.
        poupListBean.setListData(beanList);

        // Assumes AuthManager already holds a signed-in user; both values are read here once and
        // not refreshed later.
        passKey = AuthManager.getInstance().getUser().getUserUid();
        token = AuthManager.getInstance().getUser().getToken();
        getPlantAlarmImp = new GetPlantAlarmImp(PlantAlarmActivity.this);

        initData();
    }

    private void initData() {
        FragmentManager fm = getSupportFragmentManager();
        // FragmentPagerAdapter tags the fragments it adds as "android:switcher:<pager
        // id>:<position>". Looking them up first reuses fragments the FragmentManager restored
        // after recreation, and new instances are made only when no such fragment is found.
        String tag = "android:switcher:" + view_pager.getId() + ":";
        if (alarmWaitListFragment == null) {
            alarmWaitListFragment = (AlarmWaitListFragment) fm.findFragmentByTag(tag + 0);
        }
        if (alarmWaitListFragment == null) {
            alarmWaitListFragment = new AlarmWaitListFragment();
        }
        if (alarmTakingListFragment == null) {
            alarmTakingListFragment = (AlarmTakeListFragment) fm.findFragmentByTag(tag + 1);
        }
        if (alarmTakingListFragment == null) {
            alarmTakingListFragment = new AlarmTakeListFragment();
        }
        if (alarmCloseListFragment == null) {
            alarmCloseListFragment = (AlarmCloseListFragment) fm.findFragmentByTag(tag + 2);
        }
        if (alarmCloseListFragment == null) {
            alarmCloseListFragment = new AlarmCloseListFragment();
        }
        // The order of these adds fixes each page's position, so it must match the tab order built
        // in the loop below.
        fragmentList.add(alarmWaitListFragment);
        fragmentList.add(alarmTakingListFragment);
        fragmentList.add(alarmCloseListFragment);
        reflashWait = true;
        reflashTake = true;

        alarmFragmentAdapter = new AlarmFragmentAdapter(getSupportFragmentManager(), fragmentList);
        view_pager.setAdapter(alarmFragmentAdapter);
        // With three pages, a limit of two keeps every page loaded, so all three fragments stay
        // alive for the refresh calls made from any tab.
        view_pager.setOffscreenPageLimit(2);

        // Each tab gets a third of AppContext.W, because exactly three tabs are added.
        tbl_alarm_header.setWidth(AppContext.W / 3);
        // Runs once per adapter page, so getCount must be 3 for all six tab TextView fields to be
        // set; index 2 binds the name and count views in the reverse order of the others.
        for (int i = 0; i < alarmFragmentAdapter.getCount(); i++) {
            if (i == 0) {
                // Only the first tab view is marked selected, to match the pager's starting page,
                // which is 0.
                View tabHeadView = View.inflate(mContext, R.layout.view_alarm_tab_item, null);
                tabHeadView.setSelected(true);
                LinearLayout ll_pump_tab_bg = (LinearLayout) tabHeadView.findViewById(R.id.ll_alarm_tab_bg);
                tv_tab_alarm_wait_count = (TextView) tabHeadView.findViewById(R.id.tv_tab_alarm_count);
                tv_tab_alarm_wait_tip = (TextView) tabHeadView.findViewById(R.id.tv_tab_alarm_name);
                tv_tab_alarm_wait_tip.setText(R.string.alarm_title_wait);
                tbl_alarm_header.addTabCustom(i, tabHeadView, ll_pump_tab_bg);
            } else if (i == 1) {
                View tabHeadView = View.inflate(mContext, R.layout.view_alarm_tab_item, null);
                LinearLayout ll_pump_tab_bg = (LinearLayout) tabHeadView.findViewById(R.id.ll_alarm_tab_bg);
                tv_tab_alarm_take_count = (TextView) tabHeadView.findViewById(R.id.tv_tab_alarm_count);
                tv_tab_alarm_take_tip = (TextView) tabHeadView.findViewById(R.id.tv_tab_alarm_name);
                tv_tab_alarm_take_tip.setText(R.string.alarm_title_taking);
                tbl_alarm_header.addTabCustom(i, tabHeadView, ll_pump_tab_bg);
            } else if (i == 2) {
                View tabHeadView = View.inflate(mContext, R.layout.view_alarm_tab_item, null);
                LinearLayout ll_pump_tab_bg = (LinearLayout) tabHeadView.findViewById(R.id.ll_alarm_tab_bg);
                tv_tab_alarm_close_tip = (TextView) tabHeadView.findViewById(R.id.tv_tab_alarm_name);
                tv_tab_alarm_close_tip.setText(R.string.alarm_title_close);
                tv_tab_alarm_close_count = (TextView) tabHeadView.findViewById(R.id.tv_tab_alarm_count);
                tbl_alarm_header.addTabCustom(i, tabHeadView, ll_pump_tab_bg);
            }
            tbl_alarm_header.initStrip(2);
        }

        // The first load of all three lists runs 500 ms later on AppContext's handler, not during
        // initViews.
        AppContext.getInstance().getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                refreshData();
            }
        }, 500);
    }

    /**
     * Shows the keyword search dialog. Only the first show after the cache is cleared builds the
     * dialog, sets its callback and asks the server for the alarm name list, so later shows reuse
     * both the dialog and its list.
     */
    public void showDialogFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (plantSeleceAralmDFragment == null) {
            plantSeleceAralmDFragment = new PlantSeleceAralmDFragment();
            plantSeleceAralmDFragment.setSearchAlarmCallBack(new PlantSeleceAralmDFragment.SearchAlarmCallBack() {
                @Override
                public void searchAlarmCall(String searchKeyWord) {
                    // A search clears the level filter: the title goes back to the "all" label and
                    // all three lists reload with an empty id and the typed keyword.
                    tv_title.setText(R.string.alarm_select_all);
                    reflashWait = true;
                    alarmWaitListFragment.onRefresh("", searchKeyWord);
                    reflashTake = true;
                    alarmTakingListFragment.onRefresh("", searchKeyWord);
                    alarmCloseListFragment.onRefresh("", searchKeyWord);

                }
            });
            // The reply comes back through getAlarmNameList, which passes the names to this
            // dialog. If the request fails, getAlarmNameListFaild drops the dialog so the next
            // show starts again.
            getPlantAlarmImp.getAlarmNameList(passKey, token, "");
        }
        // Each call commits a new transaction from beginTransaction, and the dialog is shown under
        // one fixed tag.
        plantSeleceAralmDFragment.show(ft, "SeleceAralmDFragment");
    }

    @OnClick({R.id.tv_title, R.id.iv_action_1, R.id.iv_action_2, R.id.iv_action_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_action_1:
                finish();
                break;
            case R.id.iv_action_2:
                // Returns at once when Utils.isFastClick reports a quick repeat tap, so a double
                // tap does not try to show the same dialog twice.
                if (Utils.isFastClick()) {
                    return;
                }
                showDialogFragment();
                break;
            case R.id.tv_title:
                // Opens the level popup anchored at the bottom centre of the title bar. It skips
                // the call when the popup is already showing or the list is empty.
                if (beanList != null && !beanList.isEmpty() && !poupListBean.isShowing()) {
                    poupListBean.showAtLocation(mContext.findViewById(R.id.view_alarm_title_bar),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantAlarmUpdated(UploadAlarmEvent evt) {
        // Returns when the views are not bound. After that check, each handler assumes its
        // fragment field is set.
        if (view_pager == null) {
            return;
        }
        // Refreshes only the visible page. Any position other than 0 or 1 falls through to the
        // close list.
        if (view_pager.getCurrentItem() == 0) {
            alarmWaitListFragment.onRefresh("", "");
        } else if (view_pager.getCurrentItem() == 1) {
            alarmTakingListFragment.onRefresh("", "");
        } else {
            alarmCloseListFragment.onRefresh("", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantWaitAlarmUpdated(UploadWaitAlarmEvent evt) {
        if (view_pager == null) {
            return;
        }
        alarmWaitListFragment.onRefresh("", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantTakeAlarmUpdated(UploadTakeAlarmEvent evt) {
        if (view_pager == null) {
            return;
        }
        alarmTakingListFragment.onRefresh("", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantCloseAlarmUpdated(UploadCloseAlarmEvent evt) {
        if (view_pager == null) {
            return;
        }
        alarmCloseListFragment.onRefresh("", "");
    }

    /**
     * Every listener here reads fragment fields and tab views set in initViews, so it must run
     * after initViews.
     */
    @Override
    public void setListeners() {
        poupListBean.setPositionSelectCallback(new PoupListBean.PtionSelectCallback() {
            @Override
            public void itemSelectCallback(int pasition) {
                String id = "";
                if (!beanList.isEmpty()) {
                    // Maps a popup position to a level. For example, position 1 gives id "3" and
                    // its level name for the title, and that id is sent to all three lists with an
                    // empty keyword.
                    id = beanList.get(pasition).getId();
                    tv_title.setText(beanList.get(pasition).getName());
                    reflashWait = true;
                    alarmWaitListFragment.onRefresh(id, "");
                    reflashTake = true;
                    alarmTakingListFragment.onRefresh(id, "");
                    alarmCloseListFragment.onRefresh(id, "");
                }

            }

            @Override
            public void setItemName(int pasition, View view) {
                if (!beanList.isEmpty()) {
                    ((TextView) view).setText(beanList.get(pasition).getName());
                }
            }
        });

        // The wait list reports its count as text. For example, "5" shows the badge with 5, "0"
        // hides it, and text that fails to parse, null included, throws and also hides it.
        alarmWaitListFragment.setTitleSetCallback(new AlarmWaitListFragment.TitleSetCallback() {
            @Override
            public void titleDataCallback(String data) {
                try {
                    int waitCount = Integer.valueOf(data);
                    tv_tab_alarm_wait_count.setVisibility(waitCount == 0 ? View.GONE : View.VISIBLE);
                    tv_tab_alarm_wait_count.setText(String.valueOf(waitCount));
                } catch (Exception e) {
                    tv_tab_alarm_wait_count.setVisibility(View.GONE);
                }
            }
        });
        alarmWaitListFragment.setEnableCallback(new SetEnableCallback() {
            @Override
            public void enableCallback(boolean canable, RecyclerView recyclerView) {
                // Only passes the fragment's enable request on while no refresh spinner is
                // running, so a list cannot switch pull-to-refresh on or off during a refresh.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(canable);
                }
            }
        });
        alarmTakingListFragment.setTitleSetCallback(new AlarmTakeListFragment.TitleSetCallback() {
            @Override
            public void titleDataCallback(String data) {
                try {
                    int takeCount = Integer.valueOf(data);
                    tv_tab_alarm_take_count.setVisibility(takeCount == 0 ? View.GONE : View.VISIBLE);
                    tv_tab_alarm_take_count.setText(String.valueOf(takeCount));
                } catch (Exception e) {
                    tv_tab_alarm_take_count.setVisibility(View.GONE);
                }

            }
        });
        alarmTakingListFragment.setEnableCallback(new SetEnableCallback() {
            @Override
            public void enableCallback(boolean canable, RecyclerView recyclerView) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(canable);
                }
            }
        });

        // The close list's count is ignored here, so this code never writes to the close tab's
        // count view.
        alarmCloseListFragment.setTitleSetCallback(new AlarmCloseListFragment.TitleSetCallback() {
            @Override
            public void titleDataCallback(String data) {

            }
        });
        alarmCloseListFragment.setEnableCallback(new SetEnableCallback() {
            @Override
            public void enableCallback(boolean canable, RecyclerView recyclerView) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(canable);
                }
            }
        });

        // All three lists drive the one shared spinner, so whichever list reports last sets
        // whether it shows.
        alarmWaitListFragment.setFreshingWaitListCallback(new AlarmWaitListFragment.ReFreshingWaitListCallback() {
            @Override
            public void isRefreshing(boolean isRefreshing) {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        });
        alarmTakingListFragment.setFreshingTaskListCallback(new AlarmTakeListFragment.ReFreshingTakeListCallback() {
            @Override
            public void isRefreshing(boolean isRefreshing) {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        });
        alarmCloseListFragment.setFreshingCloseListCallback(new AlarmCloseListFragment.ReFreshingCloseListCallback() {
            @Override
            public void isRefreshing(boolean isRefreshing) {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        });
        // A pull reloads all three lists through refreshData, not just the visible page.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // A tab tap moves the pager; the page listener below then moves the tab strip to match.
        tbl_alarm_header.setOnSelectedCallBack(new TabLayoutCustom.OnSelectedCallBack() {
            @Override
            public void selected(int currentIndex) {
                view_pager.setCurrentItem(currentIndex);
            }
        });

        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Passes the fractional scroll offset so the tab strip follows the finger between
                // two tabs.
                tbl_alarm_header.selectTab(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                tbl_alarm_header.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Blocks pull-to-refresh while a horizontal page swipe is in progress and allows
                // it again once the pager is idle, but only when no refresh is already running.
                if (swipeRefreshLayout != null) {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
                    }
                }
            }
        });

    }

    /**
     * Resets every filter: the title goes back to the "all" label, the shared flags are set, and
     * all three lists reload with an empty id and an empty keyword.
     */
    private void refreshData() {
        tv_title.setText(R.string.alarm_select_all);
        reflashWait = true;
        alarmWaitListFragment.onRefresh("", "");
        reflashTake = true;
        alarmTakingListFragment.onRefresh("", "");
        alarmCloseListFragment.onRefresh("", "");
        // Dropping the cached dialog makes the next search build a new one and fetch the name list
        // again, so its suggestions follow this refresh.
        plantSeleceAralmDFragment = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the tab labels back on every resume. The three views come from initData, so this
        // depends on initData having run in initViews first.
        tv_tab_alarm_wait_tip.setText(R.string.alarm_title_wait);
        tv_tab_alarm_take_tip.setText(R.string.alarm_title_taking);
        tv_tab_alarm_close_tip.setText(R.string.alarm_title_close);

    }

    @Override
    public void getAlarmStart() {

    }

    @Override
    public void getAlarmNameList(List<String> nameList) {
        // Ignores a null list, and also a reply that arrives after refreshData or a failure has
        // dropped the dialog.
        if (nameList == null || plantSeleceAralmDFragment == null) {
            return;
        }
        plantSeleceAralmDFragment.setAlarmAllList(nameList);
    }


    @Override
    public void getAlarmNameListFaild(Throwable throwable) {
        // The next search builds a new dialog and requests the name list again.
        plantSeleceAralmDFragment = null;
    }

    @Override
    public void getAlarmList(AlarmListResponse alarmListResponse) {

    }

    @Override
    public void getAlarmListField(Throwable throwable) {

    }

    @Override
    public void getAlarmDetail(List<AlarmDetailResponse.Description> descriptions, AlarmDetailResponse.AlarmDetail alarmDetail) {

    }

    @Override
    public void getAlarmDetailField(Throwable throwable) {

    }

    @Override
    public void getAlarmRecordList(List<AlarmEventRecordResponse.EventData> eventDataList) {

    }

    @Override
    public void getAlarmRecordListField(Throwable throwable) {

    }

    @Override
    public void getAlarmProcessList(List<AlarmTakeRecordResponse.TakeEventData> takeEventData) {

    }

    @Override
    public void getAlarmProcessListField(Throwable throwable) {

    }

    @Override
    public void saveAlarmProcess() {

    }

    @Override
    public void saveAlarmProcessField(Throwable throwable) {
        // This screen saves no alarm process; a failure here is handled as the name list's.
        getAlarmNameListFaild(throwable);
    }

    @Override
    public void getDescriptionList(List<AlarmDescriptionResponse.Description> descriptions) {

    }

    @Override
    public void getDescriptionListField(Throwable throwable) {

    }

    @Override
    public void getPlantAlarmList(AlarmListResponse alarmListResponse) {

    }

    @Override
    public void getPlantAlarmListField(Throwable throwable) {

    }

    /**
     * Serves pages straight from the shared fragment list, so page count and order follow that
     * list.
     */
    class AlarmFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private String[] title;

        public AlarmFragmentAdapter(FragmentManager manager, List<Fragment> fragmentList) {
            super(manager);
            // Keeps the caller's list as it is, so changes made to fragmentList later also show up
            // here.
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
         * A NullPointerException thrown from the superclass's finishUpdate is caught and logged at
         * debug level instead of ending the activity; other exceptions still pass through.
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
}
