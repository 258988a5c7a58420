/*
 * Lets the user pick plants for a transfer from a searchable, pageable list, and shows the picks
 * as chips in a four-column grid. Both lists and all selection state live in
 * PlantTransferViewModel, which is scoped to the activity, so the user step reads the same
 * instance. Row taps go to the view model, and it pushes the new selection back through
 * selectPlantListLiveData. Search, load-more and next only call the view model and then react to
 * its LiveData. The adapters are built in initView and filled by the observers registered in
 * onViewCreated.
 */
package com.pelvenix.operation.ui.plant_transfer;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.TipWithTimeDialog;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectTransferPlantFragment extends BaseFragment {

    @BindView(R.id.rv_plant_name)
    RecyclerView rvPlantName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_plant_name)
    EditText etPlantName;
    @BindView(R.id.rv_plant)
    RecyclerView rvPlant;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Activity-scoped, so SelectTransferUserFragment sees the same selection and lists.
     */
    private PlantTransferViewModel viewModel;

    /**
     * selectedPlantAdapter fills the chip grid rvPlantName; plantListAdapter fills the searchable
     * list rvPlant, with a tick icon on each row.
     */
    private BaseQuickAdapter<PlantTransferViewModel.TransferPlant, BaseViewHolder> selectedPlantAdapter, plantListAdapter;

    /**
     * Held only while a limit tip exists. The dismiss listener clears it, so the next limit event
     * builds a new dialog with the count it carries.
     */
    private TipWithTimeDialog tipWithTimeDialog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_transfer_plant;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(PlantTransferViewModel.class);

        initSelectedView();
        initSelectPlantView();
        initRefreshView();


        // Only fires the view model's nextStep event; moving to the next screen is left to whoever
        // observes it.
        tvNextStep.setOnClickListener(v -> viewModel.nextStep.call());
        // Searches with the edit text exactly as typed, including an empty string.
        ivSearch.setOnClickListener(v -> viewModel.getPlantList(etPlantName.getText().toString()));
        // First load with an empty query, before anything is typed.
        viewModel.getPlantList("");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.selectPlantListLiveData.observe(getViewLifecycleOwner(), transferPlants -> {
            // Next stays disabled while nothing is selected.
            tvNextStep.setEnabled(!transferPlants.isEmpty());
            // The guard stops an update that arrives before the adapter exists from dereferencing
            // null.
            if (selectedPlantAdapter != null) {
                selectedPlantAdapter.setList(transferPlants);
            }
        });

        viewModel.plantListLiveData.observe(getViewLifecycleOwner(), transferPlants -> {
            // An empty page result puts the load-more footer into its no-more-data state.
            smartRefreshLayout.setNoMoreData(transferPlants.isEmpty());
            etPlantName.clearFocus();
            if (plantListAdapter != null) {
                plantListAdapter.setList(transferPlants);
            }
        });

        // Receives the selection count, which is formatted into tip_transfer_plant_limited. A
        // repeated event while the tip is open does not stack a second dialog.
        viewModel.plantLimited.observe(getViewLifecycleOwner(), selectedNum -> {
            if (tipWithTimeDialog == null) {
                tipWithTimeDialog = new TipWithTimeDialog(requireContext())
                        .setTitle(getString(R.string.tips))
                        .setContent(getString(R.string.tip_transfer_plant_limited, selectedNum))
                        .setConfirmString(getString(R.string.confirm))
                        .setDismissTime(3L);
                tipWithTimeDialog.setOnDismissListener(dialog -> tipWithTimeDialog = null);

            }
            if (!tipWithTimeDialog.isShowing()) {
                tipWithTimeDialog.show();
            }
        });

        // True ends loading and locks the footer into no-more-data; false only ends the spinner,
        // so another pull can load more.
        viewModel.loadMorePlantFinish.observe(getViewLifecycleOwner(), noMoreData -> {
            if (noMoreData) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initRefreshView() {
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
        // Content is blocked while a page loads, so rows cannot be tapped mid-load.
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Pull-to-refresh is off. Only pulling up past the end, which calls moreData, fetches more
        // rows.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.moreData();
        });
    }

    private void initSelectedView() {
        selectedPlantAdapter = new BaseQuickAdapter<PlantTransferViewModel.TransferPlant, BaseViewHolder>(R.layout.item_selected_transfer_plant) {
            @Override
            protected void convert(BaseViewHolder holder, PlantTransferViewModel.TransferPlant item) {
                holder.setText(R.id.tv_name, item.plantName);
            }
        };

        rvPlantName.setAdapter(selectedPlantAdapter);

        // Four chips per row.
        rvPlantName.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        rvPlantName.setHasFixedSize(true);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 3dp on every side, so neighbouring chips end up 6dp apart and the grid
                // keeps a 3dp edge.
                outRect.set(Utils.dp2px(requireContext(), 3), Utils.dp2px(requireContext(), 3), Utils.dp2px(requireContext(), 3), Utils.dp2px(requireContext(), 3));
            }
        };
        rvPlantName.addItemDecoration(itemDecoration);
    }

    private void initSelectPlantView() {
        plantListAdapter = new BaseQuickAdapter<PlantTransferViewModel.TransferPlant, BaseViewHolder>(R.layout.item_select_transfer_plant) {
            @Override
            protected void convert(BaseViewHolder holder, PlantTransferViewModel.TransferPlant item) {
                // The icon is recomputed from the view model on every bind rather than stored in
                // the item.
                holder.setText(R.id.tv_name, item.plantName)
                        .setImageResource(R.id.iv_select, viewModel.isSelectPlant(item) ? R.drawable.ic_share_seclet : R.drawable.ic_share_unseclet);
            }
        };

        plantListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The view model decides what selecting means. notifyItemChanged then rebinds only
            // this row, so convert reads isSelectPlant again and swaps the icon. The chip grid
            // updates separately through selectPlantListLiveData.
            viewModel.selectPlant(plantListAdapter.getData().get(position));
            plantListAdapter.notifyItemChanged(position);
        });

        rvPlant.setAdapter(plantListAdapter);

        rvPlant.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvPlant.setHasFixedSize(true);

    }
}
