/*
 * Shows a paged list of visitors, filled by VisitorListPresenter. initViews builds the views,
 * registers on EventBus and asks for the first page. The presenter then reports back through the
 * view callbacks, which fill the adapter and stop the refresh or load-more indicator. mPlant comes
 * from the intent and is passed to every list request. Add and modify events from other screens
 * reload the list from the start, while a delete removes only its own row. The EventBus
 * registration made in initViews is undone in onDestroy.
 */
package com.pelvenix.operation.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.share.event.AddVisitorEvent;
import com.pelvenix.operation.share.event.ModifyVisitorEvent;
import com.pelvenix.operation.share.response.GetVisitorListResponse;
import com.pelvenix.operation.share.view.ConfirmDialog;
import com.pelvenix.operation.share.view.ListDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitors of the user's plants, or of one plant: who sees which plant with which permission.
 * The add button shares a plant with a new visitor; a row's menu edits the permission or removes
 * the visitor.
 */
public class VisitorsListActivity extends BaseActivity implements VisitorsListContract.IVisitorsListView {
    /**
     * Null when the activity was started through launch(Context); the title then shows the user's
     * own shares.
     */
    private Plant mPlant;
    private VisitorListPresenter mPresenter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private BaseQuickAdapter<GetVisitorListResponse.VisitorsBean, BaseViewHolder> mAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VisitorsListActivity.class);
        context.startActivity(intent);
    }

    public static void launch(Context context, Plant plant) {
        Intent intent = new Intent(context, VisitorsListActivity.class);
        // Read back in initViews with getSerializableExtra under the same "plant" key.
        intent.putExtra("plant", plant);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitors_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Paired with unregister in onDestroy; without this registration the @Subscribe methods
        // never run.
        EventBus.getDefault().register(this);
        mPlant = (Plant) getIntent().getSerializableExtra("plant");
        mPresenter = new VisitorListPresenter(this);
        ImageView back = findViewById(R.id.iv_action_1);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(mPlant == null ? getString(R.string.user_my_share)
                : getString(R.string.share_visitors_of, mPlant.getPlantname()));
        ImageView add = findViewById(R.id.iv_action_2);
        add.setImageResource(R.drawable.clin_plus);
        // Passes mPlant as it is, including null.
        add.setOnClickListener(v -> AddVisitorActivity.addVisitor(this, mPlant));

        mAdapter = new BaseQuickAdapter<GetVisitorListResponse.VisitorsBean, BaseViewHolder>(R.layout.item_visitors_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, GetVisitorListResponse.VisitorsBean item) {
                helper.setText(R.id.tv_visitor_name, item.getTargetUserName())
                        .setText(R.id.tv_plant_name, item.getPlantName())
                        .setText(R.id.tv_permission, item.getSharePermissionName());
            }
        };
        // Looks the visitor up by position in the adapter's current data, so the menu acts on the
        // row that was tapped.
        mAdapter.setOnItemClickListener((adapter, view, position) -> showVisitorMenu(mAdapter.getData().get(position)));
        RecyclerView rv = findViewById(R.id.rv_content);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        // Pull-to-refresh passes false so the result replaces the list; load-more passes true so
        // it is appended.
        mSmartRefreshLayout.setOnRefreshListener(layout -> mPresenter.getVisitorList(false, mPlant));
        mSmartRefreshLayout.setOnLoadMoreListener(layout -> mPresenter.getVisitorList(true, mPlant));
        // The first load behaves exactly like a pull-to-refresh.
        mPresenter.getVisitorList(false, mPlant);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }

    private void showVisitorMenu(GetVisitorListResponse.VisitorsBean visitor) {
        List<ListDialog.ItemList> items = new ArrayList<>();
        items.add(new ListDialog.ItemList(getString(R.string.share_edit_visitor), position -> AddVisitorActivity.editVisitor(this, visitor)));
        // Deleting needs a second confirmation that names the visitor and the plant; only
        // confirming calls the presenter.
        items.add(new ListDialog.ItemList(getString(R.string.share_delete_visitor), position -> new ConfirmDialog(this)
                .setContent(getString(R.string.share_delete_visitor_confirm, visitor.getTargetUserName(), visitor.getPlantName()))
                .setOnClickListener(() -> mPresenter.deleteVisitors(visitor))
                .show()));
        ListDialog dialog = new ListDialog(this);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setNewData(items);
        dialog.show();
    }

    @Override
    public void getVisitorListSuccess(boolean ifLoadMore, List<GetVisitorListResponse.VisitorsBean> visitors) {
        // A null page counts as empty: load-more then appends nothing, and a refresh clears the
        // list.
        List<GetVisitorListResponse.VisitorsBean> rows = visitors == null ? new ArrayList<>() : visitors;
        if (ifLoadMore) {
            mAdapter.addData(rows);
            mSmartRefreshLayout.finishLoadMore();
        } else {
            // Wraps the rows in a fresh ArrayList, so later addData and remove calls change the
            // adapter's own list and not the list passed in.
            mAdapter.setNewInstance(new ArrayList<>(rows));
            mSmartRefreshLayout.finishRefresh();
        }
        // The empty-state text depends on all of the adapter's data, not just this page; for
        // example, an empty load-more page after 20 rows keeps it hidden.
        findViewById(R.id.tv_no_visitor).setVisibility(mAdapter.getData().isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void getVisitorListFail() {
        // Both indicators are stopped as failed because this callback does not say whether a
        // refresh or a load-more failed.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void deletePlantVisitorStated() {
        showProgress();
    }

    @Override
    public void setDeletePlantVisitorResult(boolean success, GetVisitorListResponse.VisitorsBean plantVisitor) {
        hideProgress();
        if (success) {
            ToastUtils.showShort(R.string.share_delete_success);
            // Removes the given bean from the adapter instead of reloading, then updates the
            // empty-state text.
            mAdapter.remove(plantVisitor);
            findViewById(R.id.tv_no_visitor).setVisibility(mAdapter.getData().isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddVisitorEvent(AddVisitorEvent event) {
        // The event's contents are not read; any added visitor triggers a reload from the first
        // page.
        mPresenter.getVisitorList(false, mPlant);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyVisitorEvent(ModifyVisitorEvent event) {
        // Same full reload as for an added visitor, so an edited permission shows up in its row.
        mPresenter.getVisitorList(false, mPlant);
    }
}
