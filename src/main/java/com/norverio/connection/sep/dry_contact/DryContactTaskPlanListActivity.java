/*
 * Shows a device's dry-contact task schedules as a list that always ends with an "add" row.
 * Tapping a row opens DryContactAddTaskActivity in add or edit mode with the current setting bean.
 * When that screen returns OK, the whole setting comes back, replaces the local copy and rebuilds
 * the list. The title-bar end button toggles an edit flag that is copied onto every row, and this
 * flag is reapplied after each reload.
 */
package com.norverio.connection.sep.dry_contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.ActivityDryContactTaskPlanningBinding;
import com.norverio.connection.net.response.DryContactScheduleBean;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.sep.dry_contact.adapter.TaskPlantListAdapter;
import com.norverio.scan.base.act.ActResultCallback;

import java.util.ArrayList;
import java.util.List;

public class DryContactTaskPlanListActivity extends BaseViewBindingActivity<ActivityDryContactTaskPlanningBinding> {

    /**
     * Setting handed to the add/edit screen; it starts empty in initData and is replaced by each
     * successful result.
     */
    private DryContactSettingBean dryContactSettingBean;
    /**
     * Rebuilt on every load as the schedules in bean order followed by one TYPE_ADD row.
     */
    private List<DryContactScheduleBean> scheduleBeanList;
    private TaskPlantListAdapter taskPlantListAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, DryContactTaskPlanListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText("任务计划");
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_delete);
        mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(this, R.color.local_select_text_color));
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Debounced, so a quick double tap does not finish twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        taskPlantListAdapter = new TaskPlantListAdapter();
        mViewBinding.rvContent.setAdapter(taskPlantListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // Adds 12 dp of space below each row, the last one included.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        taskPlantListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The add row is always last, so every position before it is also the schedule's
                // index in the bean's schedule list.
                DryContactScheduleBean itemData = taskPlantListAdapter.getData().get(position);
                if (itemData.getItemType() == DryContactScheduleBean.TYPE_ADD) {
                    DryContactAddTaskActivity.launchForResult(DryContactTaskPlanListActivity.this, dryContactSettingBean, true, actResultCallback);

                } else {
                    // Passes the row position so the editor knows which schedule in the bean to
                    // change; this works because schedules are added in bean order ahead of the
                    // add row.
                    DryContactAddTaskActivity.launchForResult(DryContactTaskPlanListActivity.this, dryContactSettingBean, false, position, actResultCallback);
                }
            }
        });
        // Runs after the adapter is attached, because initData pushes the first list into it.
        initData();
        initListener();
    }

    /**
     * Title-bar mode, kept outside the rows because each reload creates new row objects.
     */
    private boolean isEdit = false;
    private void initListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd,v ->{
            if (!isEdit) {
                mViewBinding.layoutTitle.tvEnd.setText("完成");
                setEditView(true);
                isEdit = true;
            } else {
                mViewBinding.layoutTitle.tvEnd.setText(R.string.local_delete);
                setEditView(false);
                isEdit = false;
            }
        } );
    }

    /**
     * Sets the flag on every row, the trailing add row included, then redraws the whole list
     * because every row may change.
     */
    private void setEditView(boolean isEdit) {
        List<DryContactScheduleBean> dataList = taskPlantListAdapter.getData();
        if (dataList != null && !dataList.isEmpty()) {
            for (DryContactScheduleBean bean : dataList) {
                bean.setEdit(isEdit);
            }
        }
        taskPlantListAdapter.notifyDataSetChanged();
    }

    private void initData() {
        dryContactSettingBean = new DryContactSettingBean();
        scheduleBeanList = new ArrayList<>();
        scheduleBeanList.add(new DryContactScheduleBean(DryContactScheduleBean.TYPE_ADD));
        taskPlantListAdapter.setList(scheduleBeanList);
    }

    /**
     * Any result other than RESULT_OK, such as the user backing out, leaves the list and the bean
     * as they were.
     */
    private final ActResultCallback actResultCallback = (resultCode, data) -> {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The result carries the full setting under "dryContactSettingBean", not just the changed
        // task.
        dryContactSettingBean = (DryContactSettingBean) data.getSerializableExtra("dryContactSettingBean");
        List<DryContactScheduleBean> dataList = dryContactSettingBean.getScheduleList();
        scheduleBeanList = new ArrayList<>();
        scheduleBeanList.addAll(dataList);
        // For example, two returned schedules give three rows: positions 0 and 1 open the editor,
        // and position 2 adds a task.
        scheduleBeanList.add(new DryContactScheduleBean(DryContactScheduleBean.TYPE_ADD));
        taskPlantListAdapter.setList(scheduleBeanList);
        // Reapplies the current mode so the new rows match the title button.
        setEditView(isEdit);
    };
}
