/*
 * Returns fragments from a list built by the caller. The adapter keeps that list itself, so the
 * page count follows the list's size.
 */
package com.pelvenix.operation.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the smart O&M device screen (overview, chart).
 */
public class OperationFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public OperationFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must be below the list's size, or get throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
