/*
 * Shows one inverter on three pager pages: base information, run data and events. The data comes
 * from two sources: InverterDetailPresenter callbacks for base and run data, and a direct cloud
 * call for events. Each answer is cached in a field, and showPages hands the caches to the pages
 * that can take them. A fragment lifecycle callback runs showPages whenever a page's view is
 * created, so data that arrived before a page was built still reaches it. The presenter's showGet*
 * callbacks drive the pull-to-refresh spinner.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.pelvenix.operation.api_json.Response.GetInverterDataResponse;
import com.pelvenix.operation.api_json.bean.DeviceInfoBean;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.ui.fragment.InverterACRunDetailFragment;
import com.pelvenix.operation.ui.fragment.InverterBasicDetailFragment;
import com.pelvenix.operation.ui.fragment.InverterEventFragment;
import com.pelvenix.operation.ui.presenter.InverterDetailPresenter;
import com.pelvenix.operation.ui.view.IInverterDetailView;
import com.pelvenix.operation.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An inverter's data in the cloud: its base information (model, serial numbers, firmware), its
 * run data (grid, output, battery) and its recorded events. Pulling down reloads all three.
 */
public class InverterDetailActivity extends BaseActivity implements IInverterDetailView {
    @BindView(R.id.invert_detail_tb_navigation)
    TabLayout invertDetailTbNavigation;
    @BindView(R.id.invert_detail_vp)
    ViewPager invertDetailVp;
    @BindView(R.id.invert_detail_refresh)
    SwipeRefreshLayout invertDetailRefresh;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_inverter_addr)
    TextView tvInverterAddr;
    @BindView(R.id.invert_detail_ll_addr)
    LinearLayout invertDetailLlAddr;
    @BindView(R.id.iv_inverter_nav_map)
    ImageView ivInverterNavMap;

    /**
     * These starting instances are replaced in instantiateItem by whichever fragments the pager
     * actually attaches.
     */
    private InverterBasicDetailFragment basicFragment = new InverterBasicDetailFragment();
    private InverterACRunDetailFragment runFragment = new InverterACRunDetailFragment();
    private InverterEventFragment eventFragment = new InverterEventFragment();
    private Subscription eventSubscription;
    private InverterDetailPresenter presenter;
    private Inverter inverter;
    /** The latest figures, handed to a page once its view is there. */
    private DeviceInfoBean baseInfo;
    /**
     * runInfo is only ever set to a non-null answer, so a null answer keeps the last run data.
     */
    private DeviceRunInfoResponse.DeviceRunInfo runInfo;
    private List<ErrorDataList> eventList;

    public static void launch(Context context, Inverter inverter) {
        Intent intent = new Intent(context, InverterDetailActivity.class);
        intent.putExtra("inverter", inverter);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inverter_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        inverter = (Inverter) getIntent().getSerializableExtra("inverter");
        presenter = new InverterDetailPresenter(this);
        tvTitle.setText(R.string.inverter_detail_title);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction1.setOnClickListener(v -> finish());
        // With an alias A and serial S the name reads "A (S)"; without an alias it is just S.
        tvDeviceName.setText(TextUtils.isEmpty(inverter.getAliases()) ? inverter.getDeviceSN()
                : inverter.getAliases() + " (" + inverter.getDeviceSN() + ")");
        switch (String.valueOf(inverter.getRunningState())) {
            case "1":
                ivStatus.setImageResource(R.drawable.power_online);
                break;
            case "2":
                ivStatus.setImageResource(R.drawable.news_alarm_icon);
                break;
            case "3":
                ivStatus.setImageResource(R.drawable.power_offline);
                break;
        }
        final Fragment[] pages = {basicFragment, runFragment, eventFragment};
        final int[] titles = {R.string.inverter_detail_basic, R.string.inverter_detail_run, R.string.inverter_detail_events};
        // A limit equal to the page count keeps all three pages built once created, so their views
        // stay able to take data.
        invertDetailVp.setOffscreenPageLimit(pages.length);
        invertDetailVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // super may return a fragment the FragmentManager already holds instead of
                // getItem's instance, so the fields follow the fragment actually attached.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    basicFragment = (InverterBasicDetailFragment) page;
                } else if (position == 1) {
                    runFragment = (InverterACRunDetailFragment) page;
                } else {
                    eventFragment = (InverterEventFragment) page;
                }
                return page;
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        invertDetailTbNavigation.setupWithViewPager(invertDetailVp);
        invertDetailRefresh.setOnRefreshListener(this::load);
        // The false argument limits the callback to this manager's own fragments, not nested ones.
        // Each page's view creation sends all cached data again.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                showPages();
            }
        }, false);
    }

    /** Hands the figures loaded so far to the pages whose views are built. */
    private void showPages() {
        // Pages without a view are skipped; they get the data when their view is created.
        if (baseInfo != null && basicFragment.getView() != null) {
            basicFragment.setData(baseInfo);
        }
        if (runInfo != null && runFragment.getView() != null) {
            runFragment.setData(runInfo);
        }
        // Events are handed over whenever a list exists, whether or not the events page has a
        // view.
        if (eventList != null) {
            eventFragment.setData(eventList);
        }
    }

    @Override
    public void initViewsData() {
        load();
    }

    /** Base information, run data and the first page of events of the inverter. */
    private void load() {
        presenter.getACInverterBasicData(inverter.getDeviceSN());
        presenter.getDeviceRunInfo(inverter.getDeviceSN());
        // Events are read here rather than through the presenter, using the user's uid and token,
        // and the result is cached in eventList.
        eventSubscription = JsonHttpClient.getInstence().getJsonApiCloudControlService()
                .getDeviceEventInfo(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(), inverter.getDeviceSN(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // An error code of "0" means success. Otherwise the cloud's message, or null
                    // when there is no response, goes to Utils.handleToast, and the previous list
                    // stays.
                    if (response != null && "0".equals(response.getError_code())) {
                        eventList = response.getList();
                        showPages();
                    } else {
                        Utils.handleToast(response == null ? null : response.getError_msg());
                    }
                }, this::showGetError);
    }

    @Override
    public void getDeviceBaseInfo(DeviceInfoBean deviceBaseInfo) {
        // baseInfo is replaced even by null, and showPages then skips the basic page.
        baseInfo = deviceBaseInfo;
        showPages();
        // The address row is shown only when the address is non-empty; otherwise it is hidden.
        if (deviceBaseInfo != null && !TextUtils.isEmpty(deviceBaseInfo.getAddress())) {
            invertDetailLlAddr.setVisibility(View.VISIBLE);
            tvInverterAddr.setText(deviceBaseInfo.getAddress());
        } else {
            invertDetailLlAddr.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDeviceRunInfo(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo) {
        if (deviceRunInfo != null) {
            runInfo = deviceRunInfo;
            showPages();
        }
    }

    @Override
    public void getDataSuccess(GetInverterDataResponse.ResponeDataBean response) {
    }

    @Override
    public void getDataFailed(Throwable throwable) {
        showGetError(throwable);
    }

    @Override
    public void showGetStarted() {
        invertDetailRefresh.setRefreshing(true);
    }

    @Override
    public void showGetFinish() {
        invertDetailRefresh.setRefreshing(false);
    }

    @Override
    public void showGetError(Throwable throwable) {
        invertDetailRefresh.setRefreshing(false);
        ToastUtils.showShort(R.string.inverter_detail_load_failed);
    }

    @Override
    public void onDestroy() {
        // Cancels the events request held in eventSubscription before the activity goes.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
        presenter.onDestroy();
        super.onDestroy();
    }
}
