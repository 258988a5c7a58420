package com.pelvenix.operation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetInvertersResponse;
import com.pelvenix.operation.databinding.ActivityPlantDetailBinding;
import com.pelvenix.operation.event.GetInvertListEvent;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.Plant_java;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * What the three plant detail screens share: the pages of activity_plant_detail, one tab each,
 * and the plant's inverters, which the chart pages offer as a filter.
 */
class PlantDetailPages {
    private final FragmentActivity activity;
    private final ActivityPlantDetailBinding binding;
    private final List<Inverter> inverterList = new ArrayList<>();
    private IntConsumer onSelected;

    PlantDetailPages(FragmentActivity activity) {
        this.activity = activity;
        binding = ActivityPlantDetailBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        // a page that comes after the inverters were loaded hears of them too
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                announceInverter();
            }
        }, false);
    }

    /** Tells the pages which inverter's figures to show: the first of the plant. */
    private void announceInverter() {
        if (!inverterList.isEmpty()) {
            EventBus.getDefault().post(new GetInvertListEvent(inverterList.get(0).getDeviceSN()));
        }
    }

    /** The plant the list opened, under the key the detail fragments read. */
    Plant_java plant() {
        return (Plant_java) activity.getIntent().getSerializableExtra("PLANT");
    }

    /** Shows the pages under their tab titles; the first page is shown. onSelected hears each page shown. */
    void show(int[] titles, IntConsumer onSelected, Fragment... pages) {
        this.onSelected = onSelected;
        binding.tabs.removeAllViews();
        for (int i = 0; i < pages.length; i++) {
            TextView tab = (TextView) activity.getLayoutInflater().inflate(R.layout.item_plant_detail_tab, binding.tabs, false);
            tab.setText(titles[i]);
            final int page = i;
            tab.setOnClickListener(v -> binding.viewPager.setCurrentItem(page, false));
            binding.tabs.addView(tab);
        }
        binding.viewPager.setOffscreenPageLimit(pages.length);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(0);
    }

    private void select(int position) {
        onSelected.accept(position);
        for (int i = 0; i < binding.tabs.getChildCount(); i++) {
            View tab = binding.tabs.getChildAt(i);
            tab.setSelected(i == position);
        }
    }

    /**
     * Loads the plant's inverters (getInverters3); the list stays empty when the cloud refuses.
     * The pages then show the figures of the first inverter.
     */
    void loadInverters(String plantUid) {
        JsonHttpClient.getInstence().getJsonApiService()
                .getInverter3List1(AuthManager.getInstance().getUser().getUserUid(), plantUid, "1", "100")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    inverterList.clear();
                    if (response.getError_code() == 0 && response.getData() != null
                            && response.getData().getInverterList() != null) {
                        inverterList.addAll(response.getData().getInverterList());
                    }
                    announceInverter();
                }, Throwable::printStackTrace);
    }

    List<Inverter> getInverterList() {
        return inverterList;
    }
}
