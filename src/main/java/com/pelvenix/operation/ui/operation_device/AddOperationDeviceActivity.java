/*
 * Hosts a two-page flow: page 0 is the tips fragment and page 1 the add-or-edit form, stacked in
 * one container with only the current one shown. Plant uid, device SN and type come from the
 * intent or from saved state, and the screen closes if the SN is missing. Type 1 means edit: it
 * opens on page 1, and back returns to the device main screen. Any other type starts on page 0,
 * and back steps from page 1 to 0 before finishing. After recreation the fragments already in the
 * fragment manager are reused.
 */
package com.pelvenix.operation.ui.operation_device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * des   ：添加运维设备
 */
public class AddOperationDeviceActivity extends BaseActivity {
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Index of the shown page, used for both fragments and titles.
     */
    private int currentPage;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Title string ids indexed by page, in the same order as fragments.
     */
    private int[] titles;
    private int type;// 编辑设备：type = 1;
    private String opDeviceSn;
    private String plantUid;

    /**
     * Pass type 1 to open the form directly in edit mode; any other value starts at the tips page.
     */
    public static void launch(Activity activity, String plantUid, String deviceSn, int type) {
        Intent intent = new Intent(activity, AddOperationDeviceActivity.class);
        intent.putExtra("PLANT_UID", plantUid);
        intent.putExtra("SN", deviceSn);
        intent.putExtra("TYPE", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_operation_device;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Returns true when the SN is missing and the activity is finishing, so the rest of the
        // setup is skipped.
        if (getIntent(savedInstanceState)) return;
        if (type == 1) {
            titles = new int[]{R.string.add_smart_op_device, R.string.device_info};
        } else {
            titles = new int[]{R.string.add_smart_op_device, R.string.add_device};
        }

        ivAction1.setImageResource(R.drawable.ic_back);
        initPage();

    }

    private boolean getIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            opDeviceSn = getIntent().getStringExtra("SN");
            plantUid = getIntent().getStringExtra("PLANT_UID");
            type = getIntent().getIntExtra("TYPE", 0);
        } else {
            opDeviceSn = savedInstanceState.getString("SN");
            plantUid = savedInstanceState.getString("PLANT_UID");
            type = savedInstanceState.getInt("TYPE");
        }

        // Only the SN is checked; plantUid may still be null.
        if (opDeviceSn == null) {
            ToastUtils.showShort(R.string.data_error);
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are stored as a boxed String and Integer, so getString and getInt in getIntent
        // read them back.
        outState.putSerializable("SN", opDeviceSn);
        outState.putSerializable("PLANT_UID", plantUid);
        outState.putSerializable("TYPE", type);
    }

    @OnClick({R.id.iv_action_1})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_action_1) {
            goBack();
        }
    }

    private void initPage() {
        prepareFragment();

        if (type == 1) {
            changePage(1);
        } else {
            changePage(0);
        }
    }

    /**
     * Page must be 0 or 1; titles has two entries, so a larger page throws before updateFragment's
     * guard is reached.
     */
    public void changePage(int page) {
        currentPage = page;
        tvTitle.setText(titles[page]);
        updateFragment(currentPage);
        // Data is pushed after the fragment is shown; page 1 gets plantUid, SN and type so the
        // form can prefill in edit mode.
        if (currentPage == 0) {
            ((AddOpDeviceTipsFragment) fragments.get(0)).showData();
        } else if (currentPage == 1) {
            ((OpDeviceAddOrEditFragment) fragments.get(1)).showData(plantUid, opDeviceSn, type);
        }
    }

    private void prepareFragment() {
        Fragment tipsFragment = null;
        Fragment editFragment = null;
        // After recreation the fragment manager already holds these fragments, so reusing them
        // keeps duplicates from stacking in the container.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof AddOpDeviceTipsFragment) {
                tipsFragment = restored;
            } else if (restored instanceof OpDeviceAddOrEditFragment) {
                editFragment = restored;
            }
        }
        // The order is fixed: index 0 is tips and index 1 the form, matching titles and
        // changePage.
        fragments.add(tipsFragment != null ? tipsFragment : new AddOpDeviceTipsFragment());
        fragments.add(editFragment != null ? editFragment : new OpDeviceAddOrEditFragment());

        for (Fragment fragment : fragments) {
            // New fragments are added hidden; changePage then shows exactly one of them.
            if (!fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).hide(fragment).commit();
            }
        }
    }

    private void updateFragment(int page) {
        // Ignores a page past the end of the list, e.g. page 2 with two fragments.
        if (page > fragments.size() - 1) {
            return;
        }

        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == page) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through goBack and is consumed, so the system never finishes the
        // activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        if (type == 1) {
            // Edit mode leaves for the device main screen instead of stepping back to the tips
            // page.
            OperationDeviceMainActivity.launch(mContext, plantUid, opDeviceSn);
            finish();
        } else {
            if (currentPage != 0) {
                // The pre-decrement updates currentPage before the call, e.g. from page 1 to page
                // 0.
                changePage(--currentPage);
            } else {
                finish();
            }
        }
    }
}
