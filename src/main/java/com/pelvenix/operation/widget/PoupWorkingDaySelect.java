/*
 * Shows a popup listing seven working days, each with an integer value, and lets the user confirm
 * the selection. The constructor builds the day list, overlays any values passed in, and hands the
 * list to a SelectWorkingDayAdapter in a vertical RecyclerView. The adapter and this popup share
 * the same dayList, so the confirm button checks and reports the edits made in the list. Changes
 * are forwarded live through the first callback, and confirm sends the final list through the
 * second one.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.adapter.SelectWorkingDayAdapter;
import com.norverio.localconnection.bean.WeekDaysSetCallBack;
import com.norverio.localconnection.widget.BasePopupWindow;
import com.pelvenix.operation.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoupWorkingDaySelect extends BasePopupWindow implements View.OnClickListener {

    @BindView(R.id.include_working_day)
    View include_working_day;
    @BindView(R.id.tv_edit_close)
    TextView tv_edit_close;
    @BindView(R.id.tv_edit_title)
    TextView tv_edit_title;
    @BindView(R.id.tv_add)
    TextView tv_add;
    LinearLayout ll_working_day;
    Context mContext;
    WeekDaysSetCallBack weekDaysSetCallBackToChgSet;
    WeekDaysSetCallBack weekDaysSetCallBackToChgSet2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SelectWorkingDayAdapter selectWorkingDayAdapter;

    /**
     * Index i holds a map whose only key is i, so a day's value is read as dayList.get(i).get(i).
     * A value of 0 counts as no day chosen when confirming.
     */
    List<Map<Integer, Integer>> dayList = new ArrayList<>();

    /**
     * The bound text views are used right after super(context), so they are already bound when the
     * base constructor returns.
     */
    public PoupWorkingDaySelect(Context context, Map<Integer, Integer> param) {
        super(context);
        mContext = context;
        tv_edit_title.setText(mContext.getResources().getString(R.string.energy_work_day));
        tv_edit_close.setText(mContext.getResources().getString(R.string.cancel));
        tv_add.setText(mContext.getResources().getString(R.string.confirm));
        tv_add.setVisibility(View.VISIBLE);

        for (int i = 0; i < 7; i++) {
            Map<Integer, Integer> map = new HashMap<>();
            map.put(i, 0);
            dayList.add(map);
        }
        // Only keys 0 to 6 are copied. For example, param {2=1, 9=1} sets dayList[2] to {2=1} and
        // drops key 9. A null param leaves all seven days at 0.
        if (param != null) {
            for (Integer integer : param.keySet()) {
                for (int j = 0; j < dayList.size(); j++) {
                    if (integer == j) {
                        dayList.get(integer).put(integer, param.get(integer));
                    }
                }
            }
        }

        selectWorkingDayAdapter = new SelectWorkingDayAdapter(recyclerView, mContext, dayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(selectWorkingDayAdapter);
        // The forwarder calls weekDaysSetCallBackToChgSet without a null check, so that setter
        // must be called before the adapter reports a change.
        selectWorkingDayAdapter.setWeekDaysSetCallBack(new WeekDaysSetCallBack() {
            @Override
            public void getWeekdaysCallback(List<Map<Integer, Integer>> dayList) {
                weekDaysSetCallBackToChgSet.getWeekdaysCallback(dayList);
            }
        });
    }

    public void setWeekDaysSetCallBackToChgSet(WeekDaysSetCallBack weekDaysSetCallBackToChgSet) {
        this.weekDaysSetCallBackToChgSet = weekDaysSetCallBackToChgSet;
    }

    public void setWeekDaysSetCallBackToChgSet2(WeekDaysSetCallBack weekDaysSetCallBackToChgSet2){
        this.weekDaysSetCallBackToChgSet2 = weekDaysSetCallBackToChgSet2;
    }


    @OnClick({R.id.tv_edit_close, R.id.tv_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_close:
                close();
                break;
            case R.id.tv_add:
                // Counts days whose value is 0. With values 0,1,0,0,0,0,0 the count is 6, below 7,
                // so the list is sent and the popup closes. Seven zeros only show a toast and keep
                // the popup open.
                int noDayInt = 0;
                for (int i = 0; i < dayList.size(); i++) {
                    int value = dayList.get(i).get(i);
                    if (value == 0) {
                        noDayInt++;
                    }
                }
                if (noDayInt == dayList.size()) {
                    Utils.toastShort(R.string.setting_param_isNull);
                } else {
                    // The shared dayList itself is passed, and setWeekDaysSetCallBackToChgSet2
                    // must have been called before confirm.
                    weekDaysSetCallBackToChgSet2.getWeekdaysCallback(dayList);
                    close();
                }
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_workingday_select;
    }
}
