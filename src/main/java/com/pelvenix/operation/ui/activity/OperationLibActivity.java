/*
 * Shows the O&M library as two pages, a map fragment and a list fragment, in a pager under a fixed
 * two-tab bar. initViews builds the fragment list, the tabs and the pager in the same order, then
 * links the tab bar and the pager both ways so that moving either one moves the other.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.ui.adapter.OperationFragmentAdapter;
import com.pelvenix.operation.ui.fragment.OperationLibListFragment;
import com.pelvenix.operation.ui.fragment.OperationLibMapFragment;
import com.pelvenix.operation.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The O&M library: the service companies on a map and in a list, one tab each.
 */
public class OperationLibActivity extends BaseActivity {
    /**
     * Holds the pages in tab order, with the map at index 0 and the list at index 1; the adapter
     * reads this list, so its order must match the order the tabs are added in.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Starts the screen from any Context and passes no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OperationLibActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ImageView back = findViewById(R.id.iv_action_1);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.nav_op_lib);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        NoScrollViewPager viewPager = findViewById(R.id.viewPager);
        // Both fragments are added before the adapter is set, so the adapter sees two pages from
        // the start and tab 0 (map) pairs with page 0.
        fragmentList.add(new OperationLibMapFragment());
        fragmentList.add(new OperationLibListFragment());
        tabLayout.addTab(tabLayout.newTab().setText(R.string.map));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.list));
        // Fixed mode with fill gravity splits the bar width evenly between the two tabs instead of
        // letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(new OperationFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Opens on the map page without a slide animation.
        viewPager.setCurrentItem(0, false);
        // These two listeners keep the tab bar and the pager in step: a page change selects the
        // matching tab, and a tab tap moves the pager; dropping either one lets them drift apart.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
