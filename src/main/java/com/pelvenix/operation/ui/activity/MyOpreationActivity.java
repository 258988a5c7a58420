package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.databinding.ActivityMyOpreationBinding;
import com.pelvenix.operation.ui.adapter.FragmentPagerAdapter;
import com.pelvenix.operation.ui.callback.SetEnableCallback;
import com.pelvenix.operation.ui.fragment.MyOPerationFragment;
import com.pelvenix.operation.ui.fragment.OperationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * My O&M: the orders open for service nearby (map and list), then my orders with one page per
 * status (all, to be received, to be confirmed, to be repaired, to be accepted, to be evaluated),
 * a plant-name search over them and pull to refresh. It opens at all my orders.
 */
public class MyOpreationActivity extends BaseActivity {
    private static final int[] TITLES = {R.string.op_order_nearby, R.string.op_order_all, R.string.op_order_wait_receive,
            R.string.op_order_wait_comfirm, R.string.op_order_wait_repair,
            R.string.op_order_wait_acceptance, R.string.op_order_wait_evaluate};

    private ActivityMyOpreationBinding binding;
    private final List<Fragment> fragmentList = new ArrayList<>();
    /** The page of all my orders, the one shown first. */
    private static final int ALL_ORDERS = 1;
    private int currPosition = ALL_ORDERS;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyOpreationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_opreation;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = ActivityMyOpreationBinding.bind(findViewById(R.id.ll_my_operation));
        binding.tabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        binding.tabhost.getTabWidget().setDividerDrawable(null);
        fragmentList.add(new OperationFragment());
        addTab(0);
        for (int i = 1; i < TITLES.length; i++) {
            final int page = i, pageType = i - 1;
            final MyOPerationFragment fragment = new MyOPerationFragment();
            final TextView title = addTab(i);
            // Once its views exist, each page takes its tab title (for the count badge) and loads
            // its own status.
            fragment.setCompleteCallback(() -> {
                fragment.setTv_title(title);
                fragment.getOpOrderData(pageType, plantName());
            });
            // Pull to refresh is allowed only while the shown list is at its top.
            fragment.setEnableCallback(new SetEnableCallback() {
                @Override
                public void enableCallback(boolean enable, RecyclerView recyclerView) {
                    if (binding.viewPager.getCurrentItem() == page) {
                        binding.srlayoutMyOperation.setEnabled(enable);
                    }
                }
            });
            fragmentList.add(fragment);
        }
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        binding.viewPager.setOffscreenPageLimit(TITLES.length);
        binding.viewPager.setCurrentItem(ALL_ORDERS);
        binding.tabhost.setCurrentTab(ALL_ORDERS);
    }

    /** The tab of page i; its title is returned for the page's count badge. */
    private TextView addTab(int i) {
        View indicator = LayoutInflater.from(this).inflate(R.layout.view_op_order_tab, null);
        TextView title = indicator.findViewById(R.id.tv_tab);
        title.setText(TITLES[i]);
        TabHost.TabSpec spec = binding.tabhost.newTabSpec(getString(TITLES[i])).setIndicator(indicator);
        binding.tabhost.addTab(spec, Fragment.class, null);
        return title;
    }

    @Override
    public void setListeners() {
        binding.tabhost.setOnTabChangedListener(tabId -> binding.viewPager.setCurrentItem(binding.tabhost.getCurrentTab(), false));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currPosition = position;
                binding.tabhost.setCurrentTab(position);
            }
        });
        binding.srlayoutMyOperation.setOnRefreshListener(this::reload);
        binding.ivSearch.setOnClickListener(v -> reload());
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                reload();
                return true;
            }
            return false;
        });
    }

    /** The shown page of my orders loads its first page again, filtered by the plant name typed. */
    private void reload() {
        if (currPosition >= ALL_ORDERS) {
            ((MyOPerationFragment) fragmentList.get(currPosition)).getOpOrderData(currPosition - 1, plantName());
        } else {
            stopRefreshing();
        }
    }

    private String plantName() {
        return binding == null ? "" : binding.etSearch.getText().toString().trim();
    }

    public boolean isRefreshing() {
        return binding != null && binding.srlayoutMyOperation.isRefreshing();
    }

    public void stopRefreshing() {
        binding.srlayoutMyOperation.setRefreshing(false);
    }
}
