/*
 * Shows a paged list of visitor shares for one plant, lets the user swipe a row to delete it, and
 * opens AddVisitorActivity to add one. initViews reads the "plant" extra and asks the presenter
 * for page 1. Results come back through the IAuthorizationListView callbacks, where
 * getVisitorListSuccess appends each page to mProxyUserList, the list the adapter reads.
 * Pull-to-refresh, a successful delete and an AddVisitorActivity posted on EventBus each reset to
 * page 1, clear the list and fetch again, while load-more advances currPageNO before fetching.
 * Every fetch dereferences plant, so it must be set first.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.model.VisitorListBean;
import com.pelvenix.operation.ui.presenter.AuthorizationListPresenter;
import com.pelvenix.operation.share.ui.AddVisitorActivity;
import com.pelvenix.operation.ui.view.IAuthorizationListView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorizationListActivity extends BaseActivity implements IAuthorizationListView {
    @BindView(R.id.iv_list_action_1)
    ImageView ivListAction1;
    @BindView(R.id.iv_list_action_add)
    ImageView ivListActionAdd;
    @BindView(R.id.tv_user_list_title)
    TextView tvUserListTitle;
    @BindView(R.id.layout_list_action_bar)
    RelativeLayout layoutListActionBar;
    @BindView(R.id.swipeRefreshRecycler)
    SwipeRecyclerView swipeRefreshRecycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.add_user)
    Button addUser;
    @BindView(R.id.layout_add_visitor)
    LinearLayout layoutAddVisitor;

    private UIHelper uiHelper;
    private AuthorizationListPresenter presenter;
    private Plant plant;
    /**
     * One-based number of the page last requested; every reload path resets it to 1.
     */
    private int currPageNO = 1;
    /**
     * Page size sent with each request; after page 1, a page with fewer rows than this ends
     * load-more.
     */
    private int everyPageNum = 6;
    /**
     * Adapter position of the row whose delete was last requested.
     */
    private int delectVisitorPosition;
    private SwipeAdapter mAdapter;
    /**
     * Rows of every loaded page, appended in arrival order, so an index here equals the adapter
     * position.
     */
    private List<VisitorListBean.DataBean> mProxyUserList = new ArrayList<>();


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initSwipeRecyclerView();
        // A missing "plant" extra leaves this null, and the request below then throws
        // NullPointerException.
        plant = (Plant) getIntent().getSerializableExtra("plant");
        uiHelper = new UIHelper(this);
        presenter = new AuthorizationListPresenter(this);
        // Paging values go to the presenter as strings, for example "1" and "6".
        presenter.visitorList(plant.getPlantuid(), currPageNO + "", everyPageNum + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering lets addVisitor receive events; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
    }

    /**
     * The back icon closes the screen; the toolbar add icon and the empty-state button both open
     * AddVisitorActivity, passing the plant when present.
     */
    @OnClick({R.id.iv_list_action_1, R.id.iv_list_action_add, R.id.add_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_list_action_1:
                finish();
                break;
            case R.id.iv_list_action_add:
            case R.id.add_user:
                Intent intent = new Intent(this, AddVisitorActivity.class);
                if (plant != null)
                    intent.putExtra("plant", plant);
                startActivity(intent);
                break;
        }
    }


    private void initSwipeRecyclerView() {
        // 竖向列表时：LinearLayoutManager.VERTICAL 横向列表时：LinearLayoutManager.HORIZONTAL
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new SwipeAdapter();
        // Marks the list as not empty with more to load, so scrolling to the end can fire
        // load-more from the start.
        swipeRefreshRecycler.loadMoreFinish(false, true);
        swipeRefreshRecycler.setLayoutManager(layoutManager); // 布局管理器。
        swipeRefreshRecycler.setItemAnimator(new DefaultItemAnimator()); // 设置 Item 默认动画，加也行，不加也行。
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_proxy_user_swipe_divider));
        swipeRefreshRecycler.addItemDecoration(divider); // 添加分割线。
        // 添加菜单项目。
        swipeRefreshRecycler.setSwipeMenuCreator(mSwipeMenuCreator);
        // 添加菜单项目点击事件。
        swipeRefreshRecycler.setOnItemMenuClickListener(mMenuItemClickListener);
        // 加载更多。
        swipeRefreshRecycler.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves ahead before the request, so a failed request still leaves it
                // on the next page.
                currPageNO++;
                presenter.visitorList(plant.getPlantuid(), currPageNO + "", everyPageNum + "");
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and the adapter told before fetching, so page 1 is not
                // appended after stale rows; load-more is switched back on in case a short page
                // had ended it.
                currPageNO = 1;
                mProxyUserList.clear();
                mAdapter.notifyDataSetChanged();
                swipeRefreshRecycler.loadMoreFinish(false, true);
                presenter.visitorList(plant.getPlantuid(), currPageNO + "", everyPageNum + "");
            }
        });
        swipeRefreshRecycler.setAdapter(mAdapter);
    }

    /**
     * Reads rows straight from mProxyUserList and keeps no copy of its own.
     */
    private class SwipeAdapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(AuthorizationListActivity.this).inflate(R.layout.view_item_visitor_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Any exception while binding is swallowed, so the row keeps whatever text a previous
            // bind left in its views.
            try {
                VisitorListBean.DataBean dataBean = mProxyUserList.get(position);
                holder.tvName.setText(dataBean.getTargetUserName());
                holder.tvTime.setText(dataBean.getShareDateStr());
                holder.tvPlantName.setText(dataBean.getPlantName());
                holder.tvPermission.setText(dataBean.getSharePermissionName());
                // Loads the head image from the row's value and shows the default photo if loading
                // fails.
                Glide.with(mContext).load(dataBean.getTargetUserHead()).error(R.drawable.proxy_user_photo_my).into(holder.headImag);
            } catch (Exception ignored) {
            }
        }

        @Override
        public int getItemCount() {
            return mProxyUserList.size();
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        ImageView headImag;
        TextView tvName, tvTime, tvPermission, tvPlantName;

        public Holder(View itemView) {
            super(itemView);
            headImag = itemView.findViewById(R.id.iv_proxy_user_photo);
            tvName = itemView.findViewById(R.id.tv_userName);
            tvTime = itemView.findViewById(R.id.tv_time_content);
            tvPermission = itemView.findViewById(R.id.tv_permission);
            tvPlantName = itemView.findViewById(R.id.tv_plant_name);
        }
    }

    /**
     * 创建菜单：删除时。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            int width = getResources().getDimensionPixelSize(R.dimen.swipe_menu_item_width);
            // Builds one delete item for the right-hand menu, with its width from a dimension
            // resource and the full row height.
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).setBackgroundColor(getResources().getColor(R.color.colorPrimary))
                    .setText(R.string.inverter_tv_delete)
                    .setWidth(width)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before acting, so the row slides back whether or not a delete is
            // sent.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Position 0 on the right is the only item mSwipeMenuCreator adds, the delete item.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                // 删除
                presenter.deletePlantVisitor(mProxyUserList.get(adapterPosition).getShareId());
                delectVisitorPosition = adapterPosition;
            }
        }
    };


    @Override
    public void requestStart() {
        // requestError and requestFinish both hide this progress and stop the refresh spinner.
        uiHelper.showDarkProgress();
    }

    @Override
    public void requestError(String message) {
        uiHelper.hideDarkProgress();
        ToastUtils.showShort(message);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void requestFinish() {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getVisitorListSuccess(VisitorListBean visitorListBean) {
        swipeRefreshLayout.setRefreshing(false);

        if (visitorListBean != null && visitorListBean.getData().size() > 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            layoutAddVisitor.setVisibility(View.GONE);
            ivListActionAdd.setVisibility(View.VISIBLE);
            // With a page size of 6, page 1 keeps load-more on even with 3 rows, and page 2 with 6
            // rows also keeps it on. Page 2 with 4 rows ends it and shows the no-more toast. In
            // both cases the rows are still appended below.
            if (currPageNO == 1 || visitorListBean.getData().size() >= everyPageNum) {
                swipeRefreshRecycler.loadMoreFinish(false, true);
            } else {
                swipeRefreshRecycler.loadMoreFinish(false, false);
                ToastUtils.showShort(R.string.no_more);
            }
            mProxyUserList.addAll(visitorListBean.getData());
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty first page switches to the empty-state layout with its add button. An empty
            // later page ends load-more and shows a toast, and the page number stays advanced.
            if (currPageNO == 1) {
                swipeRefreshLayout.setVisibility(View.GONE);
                layoutAddVisitor.setVisibility(View.VISIBLE);
                ivListActionAdd.setVisibility(View.GONE);
            } else {
                swipeRefreshRecycler.loadMoreFinish(false, false);
                ToastUtils.showShort(R.string.no_more);
            }
        }
    }

    @Override
    public void delectVisitorSuccess() {
        // A successful delete reloads from page 1 instead of removing the single row, so list
        // positions match the server again.
        currPageNO = 1;
        mProxyUserList.clear();
        mAdapter.notifyDataSetChanged();
        swipeRefreshRecycler.loadMoreFinish(false, true);
        presenter.visitorList(plant.getPlantuid(), currPageNO + "", everyPageNum + "");

    }

    /**
     * The posted AddVisitorActivity instance is not read; its arrival on the main thread only
     * triggers a reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addVisitor(AddVisitorActivity activity){
        currPageNO = 1;
        mProxyUserList.clear();
        mAdapter.notifyDataSetChanged();
        swipeRefreshRecycler.loadMoreFinish(false, true);
        presenter.visitorList(plant.getPlantuid(), currPageNO + "", everyPageNum + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization_list;
    }


}
