/*
 * Hosts the self-test flow as a stack of child screens that it swaps in one container. Child
 * screens fire events on the activity-scoped EmsSelfTestViewModel, and the observers here push the
 * matching screen. The system back button and the shared back event both go to back(). back() pops
 * one screen and shows the one before it, or finishes the activity when only the root is left. The
 * device list screen is the root and is created once, then reused.
 */
package com.norverio.connection.ems.self_test;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.databinding.LocalFragmentEmsSelfTestBinding;
import com.norverio.connection.ems.self_test.device_list.SelfTestDeviceListFragment;
import com.norverio.connection.ems.self_test.report_device_list.ReportDeviceListFragment;
import com.norverio.connection.ems.self_test.test_item.SelfTestItemListFragment;
import com.norverio.connection.ems.self_test.test_result.SelfTestResultFragment;

import java.util.ArrayList;
import java.util.List;

public class EmsSelfTestFragment extends BaseViewBindingFragment<LocalFragmentEmsSelfTestBinding> {
    /**
     * Mirrors the navigation stack: the last element is the screen now in the container. Holding
     * the instances lets back() show the same object again rather than a fresh one.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private EmsSelfTestViewModel mViewModel;
    private SelfTestDeviceListFragment selfTestDeviceListFragment;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Tied to this fragment's lifecycle, so while it is started the system back press pops a
        // child screen through back() instead of the default handling.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                back();
            }
        });
        // Activity scope is what lets child screens, which fetch the same class from
        // requireActivity(), reach these observers.
        mViewModel = new ViewModelProvider(requireActivity()).get(EmsSelfTestViewModel.class);
        mViewModel.backEvent.observe(getViewLifecycleOwner(), unused -> back());
        mViewModel.goReportEvent.observe(getViewLifecycleOwner(), unused -> next(new ReportDeviceListFragment()));
        mViewModel.goTestItemEvent.observe(getViewLifecycleOwner(), unused -> next(new SelfTestItemListFragment()));
        mViewModel.goViewTestStatusEvent.observe(getViewLifecycleOwner(), unused -> next(new SelfTestResultFragment()));
        // The device list becomes the first stack entry, so pressing back from it finishes the
        // activity.
        next(getSelfTestDeviceListFragment());
    }

    private void next(Fragment fragment) {
        fragments.add(fragment);
        FragmentUtils.replace(getChildFragmentManager(), fragment, R.id.fragment_container_view_tag, R.anim.local_right_enter_anim, R.anim.local_left_exit_anim);
    }

    private void back() {
        // A size of 1 means only the root is shown; a size of 0 is handled the same way.
        if (fragments.size() <= 1) {
            requireActivity().finish();
            return;
        }
        // Drops the current screen and shows the new top; the left-enter and right-exit animations
        // play in the reverse direction of next().
        fragments.remove(fragments.size() - 1);
        FragmentUtils.replace(getChildFragmentManager(), fragments.get(fragments.size() - 1), R.id.fragment_container_view_tag, R.anim.local_left_enter_anim, R.anim.local_right_exit_anim);
    }

    /**
     * Created lazily on first call; every later call returns the same instance that sits at the
     * bottom of the stack.
     */
    public SelfTestDeviceListFragment getSelfTestDeviceListFragment() {
        if (selfTestDeviceListFragment == null) {
            selfTestDeviceListFragment = new SelfTestDeviceListFragment();
        }
        return selfTestDeviceListFragment;
    }
}
