/*
 * Shows self-test results as a stack of pages in one container, with the title following the top
 * page. It starts with the result list, or goes straight to a report page when launched with a
 * numeric report value. Each value emitted by the activity-scoped view model pushes a report page.
 * Back pops to the previous page or finishes when one page or none remains. An ExitBleEvent with
 * mode 2 closes the activity.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.fragment.selftest.BleSelfTestResultListFragment;
import com.norverio.connection.ble.fragment.selftest.BleSelfTestResultReportFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleSelfTestReportActivity extends BaseActivity {

    private static final String REPORT_VALUE = "report_value";

    @BindView(R2.id.iv_back)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.fragment)
    FrameLayout fragment;

    private String reportValue;
    /**
     * Page stack; the last entry is the page on screen, and its title is shown in tvTitle.
     */
    private final List<FragmentData> fragmentDataList = new ArrayList<>();

    private BleSelfTestReportViewModel mViewModel;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BleSelfTestReportActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The value opens a report directly only if it parses as an int. For example, "12" opens
     * report 12, while "abc" or null show the list.
     */
    public static void launch(Activity activity, String reportValue) {
        Intent intent = new Intent(activity, BleSelfTestReportActivity.class);
        intent.putExtra(REPORT_VALUE, reportValue);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_test_report_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);

        // Scoped to this activity, so any component that obtains the same view model and sets
        // reportValue also pushes a report page.
        mViewModel = new ViewModelProvider(this).get(BleSelfTestReportViewModel.class);
        mViewModel.reportValue.observe(this, integer -> {
            next(new FragmentData(getString(R.string.local_self_test_result_report), BleSelfTestResultReportFragment.getInstance(integer)));
        });

        reportValue = getIntent().getStringExtra(REPORT_VALUE);
        // The check parses the value first, so the parseInt on the next line cannot throw.
        if (isDisplayReportDetail()) {
            mViewModel.reportValue.setValue(Integer.parseInt(reportValue));
        } else {
            next(new FragmentData(getString(R.string.local_self_test_result_list), new BleSelfTestResultListFragment()));
        }
    }

    /**
     * True only for a non-empty string that Integer.parseInt accepts: "007" passes, while "1.5"
     * and values beyond int range fail.
     */
    private boolean isDisplayReportDetail() {
        try {
            if (!TextUtils.isEmpty(reportValue)) {
                Integer.parseInt(reportValue);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @OnClick(R2.id.iv_back)
    public void onBind1Click(View view) {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key event, including repeats, is consumed and treated as one step back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pushes the page and slides it in from the right; back() relies on the entry staying in the
     * list.
     */
    private void next(FragmentData fragmentData) {
        fragmentDataList.add(fragmentData);
        tvTitle.setText(fragmentData.title);
        FragmentUtils.replace(getSupportFragmentManager(), fragmentData.fragment
                , R.id.fragment
                , R.anim.local_right_enter_anim
                , R.anim.local_left_exit_anim);
    }

    private void back() {
        // One page or an empty stack means there is nothing to go back to, so the activity closes.
        if (fragmentDataList.size() <= 1) {
            finish();
            return;
        }

        // Pops the top page and shows the same fragment instance stored for the new top, using the
        // reverse animation.
        fragmentDataList.remove(fragmentDataList.size() - 1);
        tvTitle.setText(fragmentDataList.get(fragmentDataList.size() - 1).title);
        FragmentUtils.replace(getSupportFragmentManager(), fragmentDataList.get(fragmentDataList.size() - 1).fragment
                , R.id.fragment
                , R.anim.local_left_enter_anim
                , R.anim.local_right_exit_anim);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pairs a page title with the fragment shown for it.
     */
    private static final class FragmentData {
        public String title;
        public Fragment fragment;

        public FragmentData(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }
}
