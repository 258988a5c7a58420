/*
 * Multi-type adapter that chooses between the task row and the add row for each schedule bean.
 */
package com.norverio.connection.sep.dry_contact.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.connection.net.response.DryContactScheduleBean;

import java.util.List;

public class TaskPlantListAdapter extends BaseProviderMultiAdapter<DryContactScheduleBean> {
    public TaskPlantListAdapter() {
        addItemProvider(new TaskPlantListProvider());
        addItemProvider(new AddTaskPlantProvider());
    }

    @Override
    protected int getItemType(List<? extends DryContactScheduleBean> list, int position) {
        // The bean reports its own type, and that value is matched against TYPE_TASK or TYPE_ADD,
        // the types the two providers register.
        return list.get(position).getItemType();
    }
}
