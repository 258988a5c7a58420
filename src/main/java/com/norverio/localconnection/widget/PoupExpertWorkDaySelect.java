/*
 * Full-screen, focusable popup that lists working days in a RecyclerView and returns the adapter's
 * list through ExpertWeekDayCallBack on confirm. The constructor binds views with ButterKnife and
 * sets the title and button texts. It fills the adapter from the given list, or, when that list is
 * null or empty, with seven unselected days numbered 0 to 6, sorted. iniWorkDayList clears every
 * selection when the adapter holds exactly seven days. Cancel just dismisses. Confirm dismisses
 * and then passes on the adapter's data unless it is null or empty. setExpertWeekDayCallBack must
 * be set before confirm is clicked with a non-empty list.
 */
package com.norverio.localconnection.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.common.adapter.ExpertSelectWorkDayAdapter;
import com.norverio.localconnection.common.bean.WorkingDayBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoupExpertWorkDaySelect extends PopupWindow {



    private View rootView;

    /**
     * Source of the rows shown and of the list handed back on confirm.
     */
    ExpertSelectWorkDayAdapter expertSelectWorkDayAdapter;
    ExpertWeekDayCallBack expertWeekDayCallBack;

    public void setExpertWeekDayCallBack(ExpertWeekDayCallBack expertWeekDayCallBack) {
        this.expertWeekDayCallBack = expertWeekDayCallBack;
    }
    @BindView(R2.id.ll_working_day)
    LinearLayout ll_working_day;
    @BindView(R2.id.include_working_day)
    View include_working_day;
    @BindView(R2.id.tv_edit_close)
    TextView tv_edit_close;
    @BindView(R2.id.tv_edit_title)
    TextView tv_edit_title;
    @BindView(R2.id.tv_add)
    TextView tv_add;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    Context mContext;

    public PoupExpertWorkDaySelect(Context mContext, List<WorkingDayBean> list) {
        super(mContext);
        this.mContext = mContext;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_workingday_select_lib, null);
        // Assigns the @BindView fields and @OnClick handlers from rootView; the view fields stay
        // null until this runs, so it must come before the text setup below.
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(null);

        tv_edit_title.setText(mContext.getResources().getString(R.string.energy_work_day));
        tv_edit_close.setText(mContext.getResources().getString(R.string.cancel));
        tv_add.setText(mContext.getResources().getString(R.string.confirm));
        tv_add.setVisibility(View.VISIBLE);

        // 返回键监听
        ll_working_day.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first back-key event dismisses; repeats from a held key have a nonzero
                // repeat count and fall through to return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                    dismiss();
                    return true;
                }
                return false;
            }
        });
        expertSelectWorkDayAdapter = new ExpertSelectWorkDayAdapter(recyclerView, mContext);
        // A null or empty list falls back to seven built defaults, so the picker always shows a
        // full week in that case.
        if (list == null || list.isEmpty()) {
            List<WorkingDayBean> workingdayBeans = new ArrayList<>();
            WorkingDayBean weekdayBeanSun = new WorkingDayBean();
            // Day numbers run 0 to 6, and each starts with select 0, the same value iniWorkDayList
            // resets to.
            weekdayBeanSun.setDayNum(0);
            weekdayBeanSun.setSelect(0);
            WorkingDayBean weekdayBeanMonday = new WorkingDayBean();
            weekdayBeanMonday.setDayNum(1);
            weekdayBeanMonday.setSelect(0);
            WorkingDayBean weekdayBeanTuesday = new WorkingDayBean();
            weekdayBeanTuesday.setDayNum(2);
            weekdayBeanTuesday.setSelect(0);
            WorkingDayBean weekdayBeanWednesday = new WorkingDayBean();
            weekdayBeanWednesday.setDayNum(3);
            weekdayBeanWednesday.setSelect(0);
            WorkingDayBean weekdayBeanThursday = new WorkingDayBean();
            weekdayBeanThursday.setDayNum(4);
            weekdayBeanThursday.setSelect(0);
            WorkingDayBean weekdayBeanFriday = new WorkingDayBean();
            weekdayBeanFriday.setDayNum(5);
            weekdayBeanFriday.setSelect(0);
            WorkingDayBean weekdayBeanSaturday = new WorkingDayBean();
            weekdayBeanSaturday.setDayNum(6);
            weekdayBeanSaturday.setSelect(0);

            workingdayBeans.add(weekdayBeanSun);
            workingdayBeans.add(weekdayBeanMonday);
            workingdayBeans.add(weekdayBeanTuesday);
            workingdayBeans.add(weekdayBeanWednesday);
            workingdayBeans.add(weekdayBeanThursday);
            workingdayBeans.add(weekdayBeanFriday);
            workingdayBeans.add(weekdayBeanSaturday);
            // The order follows WorkingDayBean's compareTo, which Collections.sort requires.
            Collections.sort(workingdayBeans);
            expertSelectWorkDayAdapter.setData(workingdayBeans);
        } else {
            // The caller's list goes to addAll as given, without the sort applied to the defaults
            // and without any check of its length.
            expertSelectWorkDayAdapter.addAll(list);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(expertSelectWorkDayAdapter);
    }

    public void iniWorkDayList(){
        // The reset happens only when exactly seven days are present; in either case the adapter
        // is told to redraw.
        if (expertSelectWorkDayAdapter.getData().size() == 7) {
            for (WorkingDayBean workingdayBean :expertSelectWorkDayAdapter.getData()){
                workingdayBean.setSelect(0);
            }
        }
        expertSelectWorkDayAdapter.notifyDataSetChanged();
    }

    @OnClick({R2.id.tv_edit_close})
    public void onBind1Click(View view) {
        dismiss();

    }

    @OnClick({R2.id.tv_add})
    public void onBind2Click(View view) {
        // Dismisses before reading the data, so the popup closes even when nothing is returned.
        dismiss();
        List<WorkingDayBean> list = expertSelectWorkDayAdapter.getData();
        if (list == null || list.isEmpty()) {
            return;
        }

        expertWeekDayCallBack.getWeekdaysCallback(list);

    }

    public interface ExpertWeekDayCallBack {
        void getWeekdaysCallback(List<WorkingDayBean> list);
    }
}
