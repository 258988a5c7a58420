/*
 * Lets the user pick plants to share with a visitor from a paged list. launch carries the visitor
 * name and the current selection in the intent. initViews copies them into a PlantSelectPresenter,
 * builds the adapter, then starts a refresh that loads page one. Tapping a row toggles its
 * selection in the presenter and redraws that row. Confirm saves through the presenter and closes,
 * while back and cancel close without saving. getPlantSuccess and getPlantFail end the refresh or
 * load-more animation.
 */
package com.pelvenix.operation.share.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.share.data.SelectPlant;
import com.pelvenix.operation.share.response.GetSelectPlantResponse;
import com.pelvenix.operation.utils.Utils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PlantSelectActivity extends BaseActivity implements PlantSelectContract.IPlantSelectView {

    @BindView(R.id.iv_action_1)
    ImageView mIvAction1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private PlantSelectPresenter mPlantSelectPresenter;
    /**
     * Holds the rows across pages: a refresh replaces them and a load-more appends to them.
     */
    private BaseQuickAdapter<GetSelectPlantResponse.DataBean, BaseViewHolder> mContentAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_select;
    }

    /**
     * The cast requires selectPlantList to be an ArrayList with Parcelable items; any other List
     * implementation fails here with ClassCastException.
     */
    public static void launch(Context context, String visitorName, List<SelectPlant> selectPlantList) {
        Intent intent = new Intent(context, PlantSelectActivity.class);
        intent.putExtra("visitorName", visitorName);
        intent.putParcelableArrayListExtra("selectPlantList", (ArrayList<? extends Parcelable>) selectPlantList);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Null when the activity is destroyed before initViews has created the presenter.
        if (mPlantSelectPresenter != null) {
            mPlantSelectPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mIvAction1.setImageResource(R.drawable.ic_back);
        mTvTitle.setText(getString(R.string.share_select_share_plant));
        // Must exist before intiRv runs, because row binding calls
        // mPlantSelectPresenter.isSelectPlant.
        mPlantSelectPresenter = new PlantSelectPresenter(this);
        mPlantSelectPresenter.visitorName = getIntent().getStringExtra("visitorName");
        List<SelectPlant> selectPlantList = getIntent().getParcelableArrayListExtra("selectPlantList");
        // The items are copied into the presenter's own list. When the extra is missing, that list
        // stays empty.
        if (selectPlantList != null) {
            mPlantSelectPresenter.selectPlantList.clear();
            mPlantSelectPresenter.selectPlantList.addAll(selectPlantList);
        }
        intiRv();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Rows are disabled while a refresh or load-more runs, so taps can't land on rows that are
        // about to change.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setDisableContentWhenLoading(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> mPlantSelectPresenter.getPlant(false));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPlantSelectPresenter.getPlant(true));
        // Fires the refresh listener, which fetches page one, so it has to come after the
        // listeners are set.
        mSmartRefreshLayout.autoRefresh();

    }

    private void intiRv() {
        mContentAdapter = new BaseQuickAdapter<GetSelectPlantResponse.DataBean, BaseViewHolder>(R.layout.item_plant_select, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, GetSelectPlantResponse.DataBean item) {
                helper.setText(R.id.tv_plant_name, item.getPlantName())
                        .setText(R.id.tv_plant_owner, getString(R.string.share_plant_owner) + ":" + item.getOwner());
                // An ifSelect of 1 marks a plant that is already shared, shown with its own icon.
                // Otherwise the icon shows whether the presenter's selection holds this plant's
                // uid.
                if (item.getIfSelect() == 1) {//已分享的电站
                    helper.setImageResource(R.id.iv_select, R.drawable.ic_share_seclected);
                } else if (mPlantSelectPresenter.isSelectPlant(item)) {//选中的电站
                    helper.setImageResource(R.id.iv_select, R.drawable.ic_share_seclet);
                } else {
                    helper.setImageResource(R.id.iv_select, R.drawable.ic_share_unseclet);
                }
            }
        };

        mContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetSelectPlantResponse.DataBean plantBean = mContentAdapter.getData().get(position);
            // Plants that are already shared cannot be toggled.
            if (plantBean.getIfSelect() == 1) {
                return;
            }
            mPlantSelectPresenter.selectPlant(plantBean);
            // Only this row is redrawn, since the toggle changes nothing but its icon.
            mContentAdapter.notifyItemChanged(position);
        });
        mRvContent.setAdapter(mContentAdapter);
        mRvContent.setHasFixedSize(true);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp of space below each row and none on the other sides.
                outRect.set(0, 0, 0, Utils.dp2px(PlantSelectActivity.this, 10f));
            }
        });
    }

    @OnClick({R.id.iv_action_1, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_action_1:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                // Posts the selection before finishing. Cancel and back skip this, so any changes
                // made here are discarded.
                mPlantSelectPresenter.saveSelectPlant();
                finish();
                break;
        }
    }

    @Override
    public void getPlantSuccess(boolean ifLoadMore, List<GetSelectPlantResponse.DataBean> dataBeanList) {
        if (ifLoadMore) {
            // An empty page ends paging by switching the footer to no-more-data. A page with items
            // calls finishLoadMore(0), which stops the animation with no delay.
            if (dataBeanList.isEmpty()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore(0);
            }
            mContentAdapter.addData(dataBeanList);
        } else {
            mSmartRefreshLayout.finishRefresh();
            // A refresh replaces all rows with page one.
            mContentAdapter.setNewInstance(dataBeanList);
        }
    }

    @Override
    public void getPlantFail() {
        // Both animations are ended because this callback does not say which request failed.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
