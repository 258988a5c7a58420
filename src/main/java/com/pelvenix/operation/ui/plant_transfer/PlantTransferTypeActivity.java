/*
 * Shows the two transfer types as a vertical RecyclerView list. Each row carries its own action,
 * and tapping a row runs that action to open PlantTransferActivity with the matching type. The
 * back icon in the header finishes the screen.
 */
package com.pelvenix.operation.ui.plant_transfer;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PlantTransferTypeActivity extends BaseActivity {
    
    @BindView(R.id.iv_action_1)
    ImageView mIvAction1;
    
    @BindView(R.id.iv_action_2)
    ImageView mIvAction2;
    
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mIvAction1.setImageResource(R.drawable.ic_back);
        mTvTitle.setText(R.string.plant_transfer);
        mIvAction1.setOnClickListener(v -> finish());
        
        // The order rows are added here is the display order, and the click handler looks items up
        // by position in this same list.
        List<ListItem> origin = new ArrayList<>();
        origin.add(new ListItem(R.drawable.ic_plant_transfer_type_1,
                getString(R.string.plant_transfer_type_1),
                () -> PlantTransferActivity.launch(this, PlantTransferActivity.TRANSFER_TYPE_ONLY_PLANT)));
        origin.add(new ListItem(R.drawable.ic_plant_transfer_type_2,
                getString(R.string.plant_transfer_type_2),
                () -> PlantTransferActivity.launch(this, PlantTransferActivity.TRANSFER_TYPE_PLANT_AND_DEVICE)));
        
        // convert binds each row's label and icon into the item_plant_transfer layout.
        BaseQuickAdapter<ListItem, BaseViewHolder> adapter = new BaseQuickAdapter<ListItem, BaseViewHolder>(R.layout.item_plant_transfer, origin) {
            @Override
            protected void convert(BaseViewHolder holder, ListItem item) {
                holder.setText(R.id.tv_name, item.name)
                        .setImageResource(R.id.iv_icon, item.iconRes);
            }
        };
        // The position indexes the adapter's data, which is the origin list above, so each row
        // runs its own Runnable.
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.getData().get(position).action.run();
        });
        
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // This is only a hint that adapter changes do not alter the RecyclerView's own size. The
        // list here is built once and not changed afterwards.
        rvContent.setHasFixedSize(true);
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every row, including the last, a bottom gap of 5 dp converted to pixels,
                // and no other offset.
                outRect.set(0, 0, 0, Utils.dp2px(PlantTransferTypeActivity.this, 5));
            }
        });
    }
    
    /**
     * Row model holding an icon drawable id, a label and the Runnable executed on tap.
     */
    private static final class ListItem {
        public int iconRes;
        public String name;
        public Runnable action;
        
        public ListItem(int iconRes, String name, Runnable action) {
            this.iconRes = iconRes;
            this.name = name;
            this.action = action;
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_transfer_type;
    }
}
