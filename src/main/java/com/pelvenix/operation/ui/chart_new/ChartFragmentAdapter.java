/*
 * Pager adapter that serves a list of BaseChartFragment pages. updateData copies the caller's list
 * and hands the copy to setFragmentList. setChartFragmentList instead first removes the old
 * fragments from the FragmentManager and then keeps the caller's list itself. Both notify the
 * pager, and because getItemPosition always answers POSITION_NONE, each notification makes the
 * pager rebuild every page.
 */
package com.pelvenix.operation.ui.chart_new;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ChartFragmentAdapter extends FragmentStatePagerAdapter {

    private final FragmentManager fm;
    private List<BaseChartFragment> chartFragmentList;

    public ChartFragmentAdapter(FragmentManager fm, List<BaseChartFragment> chartFragmentList) {
        super(fm);
        this.fm = fm;
        updateData(chartFragmentList);
    }

    public void updateData(List<BaseChartFragment> listData) {

        ArrayList<BaseChartFragment> mChartFragmentList = new ArrayList<>();
        for (int i = 0, size = listData.size(); i < size; i++) {
            mChartFragmentList.add(listData.get(i));
        }
        setFragmentList(mChartFragmentList);
    }

    private void setFragmentList(ArrayList<BaseChartFragment> listData) {

        // Empties the previous list object; after setChartFragmentList that object is the caller's
        // own list.
        if (null != chartFragmentList) {
            chartFragmentList.clear();
        }
        this.chartFragmentList = listData;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return chartFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return chartFragmentList.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone forces the pager to replace all pages on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    public void setChartFragmentList(List<BaseChartFragment> chartFragmentList) {
        if (this.chartFragmentList != null) {
            FragmentTransaction transaction = fm.beginTransaction();   //开始事务
            for (Fragment f : this.chartFragmentList) {
                transaction.remove(f);           //移除所有栈中的fragment
            }
            transaction.commit();        //执行事务
            // Runs the removal at once so the old fragments are gone before the new list is shown.
            fm.executePendingTransactions(); //执行未结束的事务
        }
        this.chartFragmentList = chartFragmentList;
        notifyDataSetChanged();
    }


    public void addFirstFragment(BaseChartFragment fragment) {
        this.chartFragmentList.add(0, fragment);
        notifyDataSetChanged();
    }


    public void addLastFragment(BaseChartFragment fragment) {
        // Does not notify, so the pager picks up this page only on a later notifyDataSetChanged.
        this.chartFragmentList.add(fragment);
    }

}
