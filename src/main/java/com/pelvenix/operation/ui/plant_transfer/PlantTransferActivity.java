/*
 * Hosts a two-step transfer flow in one fragment container. It reads the transfer type from the
 * launching intent, stores it in an activity-scoped PlantTransferViewModel, and picks the screen
 * title from it. The view model's lastStep and nextStep events swap between the plant-selection
 * and user-selection fragments. Its loading state shows or hides the progress indicator, and plant
 * selection is the first step shown.
 */
package com.pelvenix.operation.ui.plant_transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;

public class PlantTransferActivity extends BaseActivity {
    
    /**
     * Intent extra key shared by launch and initViews. The value is expected to be one of the two
     * TRANSFER_TYPE constants below.
     */
    private static final String TRANSFER_TYPE = "transfer_type";
    
    public static final int TRANSFER_TYPE_ONLY_PLANT = 1;
    public static final int TRANSFER_TYPE_PLANT_AND_DEVICE = 2;
    
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PlantTransferActivity.class);
        intent.putExtra(TRANSFER_TYPE, type);
        context.startActivity(intent);
    }
    
    @BindView(R.id.iv_action_1)
    ImageView mIvAction1;
    
    @BindView(R.id.iv_action_2)
    ImageView mIvAction2;
    
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    
    private SelectTransferPlantFragment selectTransferPlantFragment;
    private SelectTransferUserFragment selectTransferUserFragment;
    
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mIvAction1.setImageResource(R.drawable.ic_back);
        mIvAction1.setOnClickListener(v -> finish());
        
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // lasts for the activity's lifetime and survives configuration changes.
        PlantTransferViewModel viewModel = new ViewModelProvider(this).get(PlantTransferViewModel.class);
        // A missing extra falls back to TRANSFER_TYPE_ONLY_PLANT.
        viewModel.transferType = getIntent().getIntExtra(TRANSFER_TYPE, TRANSFER_TYPE_ONLY_PLANT);
        // Any type other than 1, not only 2, gets the second title.
        if (viewModel.transferType == TRANSFER_TYPE_ONLY_PLANT) {
            mTvTitle.setText(R.string.plant_transfer_type_1);
        } else {
            mTvTitle.setText(R.string.plant_transfer_type_2);
        }
        // Both handlers ignore the event payload and only switch the visible step.
        viewModel.lastStep.observe(this, v -> showSelectTransferPlantView());
        viewModel.nextStep.observe(this, v -> showSelectTransferUserView());
        // state 0 means loading
        viewModel.lceState.state.observe(this, integer -> {
            if (integer == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
        
        showSelectTransferPlantView();
    }
    
    /**
     * Reuses the cached fragment, so coming back from the user step shows the same plant fragment
     * object rather than a new one. replace removes whichever step fragment was in the container.
     */
    private void showSelectTransferPlantView() {
        if (selectTransferPlantFragment == null) {
            selectTransferPlantFragment = new SelectTransferPlantFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_view, selectTransferPlantFragment)
                .commit();
    }
    
    private void showSelectTransferUserView() {
        if (selectTransferUserFragment == null) {
            selectTransferUserFragment = new SelectTransferUserFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_view, selectTransferUserFragment)
                .commit();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_transfer;
    }
}
