/*
 * Hosts a two-page pager with a map fragment and a list fragment, linked to a fixed two-tab
 * TabLayout. The tabs are made unclickable during setup and become clickable only after a LoadMap
 * event arrives on EventBus. The fragment registers with EventBus in initView and unregisters in
 * onDestroy. setRetainInstance keeps the instance across configuration changes, so the child
 * fragment fields are reused rather than rebuilt.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.LoadMap;
import com.pelvenix.operation.ui.adapter.OperationFragmentAdapter;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;


    private OperationMapFragment operationMapFragment;
    private OperationListFragment operationListFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles match fragmentList by position: map first, list second.
     */
    private String[] tabTitle = {AppContext.getInstance().getString(R.string.map), AppContext.getInstance().getString(R.string.list)};
    /**
     * First child of the TabLayout, cast to LinearLayout, whose children are the clickable tab
     * views.
     */
    private LinearLayout tabStrip;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so events reach this fragment only while it is
        // alive.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation;
    }


    private void initData() {
        // Any exception is printed and the rest of the setup is skipped, which can leave the pager
        // without an adapter.
        try {
            if (operationMapFragment == null) {
                operationMapFragment = new OperationMapFragment();
            }
            if (operationListFragment == null) {
                operationListFragment = new OperationListFragment();
            }
            fragmentList.add(operationMapFragment);
            fragmentList.add(operationListFragment);
            for (String title : tabTitle) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabTextColors(getResources().getColor(R.color.nav_list), getResources().getColor(R.color.bg_op_main));
            // Must be read before setTabEnable, which would otherwise loop over a null strip; that
            // exception is caught and logged.
            tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            /**
             * 默认不可点击
             */
            setTabEnable(false);
            viewPager.setAdapter(new OperationFragmentAdapter(getChildFragmentManager(), fragmentList));
            viewPager.setCurrentItem(0, false);
            // This listener and the tab listener below keep the pager page and the selected tab in
            // sync in both directions.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Tab是否可用
     *
     * @param enabled 是否可用
     */
    private void setTabEnable(boolean enabled) {
        try {
            // Only clickability changes, so the tabs still look normal while they are disabled.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View v = tabStrip.getChildAt(i);
                if (v != null) {
                    v.setClickable(enabled);
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * 收到地图加载事件后启用Tab
     *
     * @param loadMap
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(LoadMap loadMap) {
        setTabEnable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
