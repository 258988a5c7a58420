/*
 * Shows a self-test result list and a result report on one screen, one at a time, in a single
 * container with a matching title. initViews fills the two titles, then prepareFragment reuses
 * fragments the manager already holds under their class-name tags or creates new ones, adding any
 * new one hidden; changePage(0) then shows the list. currentPage is shared by the back icon, the
 * hardware back key and changePage. changeResultReport only passes an index to the report fragment
 * and does not change the page.
 */
package com.norverio.localconnection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.wifi.fragment.WifiSelfTestResultListFragment;
import com.norverio.localconnection.wifi.fragment.WifiSelfTestResultReportFragment;

import java.util.ArrayList;
import java.util.List;

public class WifiSelfTestReportActivity extends BaseActivity {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.fragment)
    FrameLayout fragment;

    /**
     * Page 0 is the list and page 1 is the report; it is used as an index into titles and
     * fragments.
     */
    private int currentPage;
    private String[] titles = new String[2];
    /**
     * The order is fixed by prepareFragment: index 0 is the list and index 1 is the report, which
     * changeResultReport casts.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WifiSelfTestReportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_test_report_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The titles must be filled before initPage, because changePage reads titles[page].
        titles[0] = getString(R.string.local_self_test_result_list);
        titles[1] = getString(R.string.local_self_test_result_report);

        ivAction1.setImageResource(R.drawable.ic_back);

        initPage();
    }

    @OnClick({R2.id.iv_action_1})
    public void onBind1Click(View v) {
        // From the report page this goes back to the list; from any other page it closes the
        // screen.
        if (currentPage == 1) {
            changePage(0);
        } else {
            finish();
        }

    }

    private void initPage() {
        prepareFragment();
        changePage(0);
    }

    /**
     * page must be 0 or 1, because titles[page] is read before updateFragment's own range check.
     */
    public void changePage(int page) {
        currentPage = page;
        tvTitle.setText(titles[page]);
        updateFragment(page);
    }

    private void prepareFragment() {
        // Each tag is the fragment's class name, the same tag used when it is added below, so
        // after recreation the restored fragments are found here and not added a second time.
        Fragment list = getSupportFragmentManager().findFragmentByTag(WifiSelfTestResultListFragment.class.getName());
        Fragment report = getSupportFragmentManager().findFragmentByTag(WifiSelfTestResultReportFragment.class.getName());
        fragments.add(list != null ? list : new WifiSelfTestResultListFragment());
        fragments.add(report != null ? report : new WifiSelfTestResultReportFragment());

        for (Fragment f : fragments
        ) {
            // Each new fragment is added hidden, leaving updateFragment to decide which one is
            // visible.
            if (!f.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment, f, f.getClass().getName()).hide(f).commit();
            }
        }
    }

    private void updateFragment(int page) {
        // A page beyond the last fragment is ignored here; a negative page is not checked.
        if (page > fragments.size() - 1) {
            return;
        }

        // Each fragment gets its own transaction. For page 1, fragment 0 is hidden and fragment 1
        // is shown.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == page) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
    }

    /**
     * 实体按键返回监听
     * @param keyCode：对应的按键类型
     * @param event：按键对应的事件
     * @return：布尔类型
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // From page 1, --currentPage gives 0, and changePage(0) stores that value again. Both
            // branches consume the back key, so super never receives it.
            if (currentPage != 0) {
                changePage(--currentPage);
                return true;
            }else {
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换自动测试数据的结果报告
     * @param index：自动测试数据的索引
     */
    public void changeResultReport(int index) {
        // Depends on prepareFragment having run, so it must not be called before initViews.
        WifiSelfTestResultReportFragment fragment = (WifiSelfTestResultReportFragment) fragments.get(1);
        fragment.showData(index);

    }
}
