/*
 * Shows a dialog listing pending upgrade tasks, one row per device with its serial number and each
 * firmware part's old and new version. initView builds the adapter and list, and setTaskData then
 * feeds the rows. The not-notice and upgrade buttons hand the comma-joined task IDs to the
 * registered ClickCallBack and close the dialog; cancel just closes it. The not-notice and upgrade
 * buttons act only when both the callback and the data are set; otherwise they leave the dialog
 * open.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.pelvenix.operation.share.view.BaseDialog;

import java.util.List;

public class UpgradeTaskDialog extends BaseDialog {

    /**
     * Created in initView; setTaskData checks it to tell whether the view is ready to take rows.
     */
    private BaseQuickAdapter<TaskItem, BaseViewHolder> mAdapter;
    /**
     * Assigned only together with the adapter's list, so once set it matches the rows shown.
     */
    private List<TaskItem> data;
    private ClickCallBack clickCallBack;

    public UpgradeTaskDialog(Context context) {
        super(context);
        setMargin(30);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_upgrade_task;
    }

    @BindView(R.id.rv_task_info)
    RecyclerView rvTaskInfo;

    @Override
    protected void initView() {
        super.initView();

        mAdapter = new BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.item_upgrade_task) {
            @Override
            protected void convert(BaseViewHolder helper, TaskItem item) {
                // The title is the localized label, a colon, then the SN, e.g. label:ABC123.
                helper.setText(R.id.tv_title, getContext().getString(R.string.upgrade_device_sn) + ":" + item.deviceSn);

                // Builds one line per version entry, e.g. name MCU, old 1.0 and new 1.1 give "MCU
                // 1.0->1.1" plus a newline; a null list leaves the text empty.
                StringBuilder builder = new StringBuilder();
                if (item.versionList != null) {
                    for (VersionItem versionItem : item.versionList) {
                        builder.append(versionItem.versionName);
                        builder.append(" ");
                        builder.append(versionItem.oldVersion);
                        builder.append("->");
                        builder.append(versionItem.newVersion);
                        builder.append("\n");
                    }
                }
                helper.setText(R.id.tv_firmware_version, builder.toString());
            }
        };
        rvTaskInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTaskInfo.setAdapter(mAdapter);
        rvTaskInfo.setHasFixedSize(true);
        rvTaskInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a gap of 10 sp, converted to pixels, under every row; the other three
                // sides stay zero.
                outRect.set(0, 0, 0, SizeUtils.sp2px(10));
            }
        });
    }

    @OnClick({R.id.tv_not_notice, R.id.tv_upgrade, R.id.tv_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_not_notice) {
            // Joins task IDs with commas in list order, e.g. IDs t1 and t2 give "t1,t2"; an empty
            // list passes an empty string.
            if (clickCallBack != null && data != null) {
                StringBuilder builder = new StringBuilder();
                for (TaskItem item : data) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(item.taskId);
                }
                clickCallBack.notNotice(builder.toString());
                dismiss();
            }
        } else if (id == R.id.tv_upgrade) {
            // Same joining as the not-notice branch, but the result goes to upgrade instead.
            if (clickCallBack != null && data != null) {
                StringBuilder builder = new StringBuilder();
                for (TaskItem item : data) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(item.taskId);
                }
                clickCallBack.upgrade(builder.toString());
                dismiss();
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Returns this so the setters can be chained after construction.
     */
    public UpgradeTaskDialog setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
        return this;
    }

    /**
     * Until initView has created the adapter, this only returns this and the list passed in is
     * dropped, so call it after the view is built.
     */
    public UpgradeTaskDialog setTaskData(List<TaskItem> data) {
        if (mAdapter != null) {
            this.data = data;
            mAdapter.setList(data);
        }
        return this;
    }

    /**
     * Both methods receive the comma-joined task ID string built in onViewClicked, not a single
     * ID.
     */
    public interface ClickCallBack {
        void notNotice(String taskId);
        void upgrade(String taskId);
    }

    public static final class TaskItem {
        public String taskId;
        public String deviceSn;
        public List<VersionItem> versionList;
    }

    public static final class VersionItem {
        public String versionName;
        public String oldVersion;
        public String newVersion;
    }
}
