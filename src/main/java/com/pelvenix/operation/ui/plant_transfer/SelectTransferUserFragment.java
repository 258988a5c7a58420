/*
 * Runs the recipient step of the plant transfer: search for a user, confirm with a password, and
 * report the outcome. It shares the activity-scoped PlantTransferViewModel with the plant step, so
 * the chosen plants are already held there. Search, delete, back and confirm only call the view
 * model, while userListLiveData and transferResult drive the list, the confirm button and the
 * dialogs. Confirm opens a PasswordDialog whose entered text is passed to transfer. On success
 * that dialog is replaced by a tip that closes the activity; on failure the error is written into
 * the open password dialog.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.PasswordDialog;
import com.norverio.connection.upgrade.UpgradeTipDialog;

public class SelectTransferUserFragment extends BaseFragment {

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_last_step)
    TextView tvLastStep;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;

    /**
     * Kept only while shown and cleared on dismiss, so a failed attempt can write its error into
     * the same open dialog.
     */
    private PasswordDialog passwordDialog;

    /**
     * Recipient list; each row has a v_delete tap target.
     */
    private BaseQuickAdapter<PlantTransferViewModel.TransferUser, BaseViewHolder> adapter;

    private PlantTransferViewModel viewModel;

    /**
     * Built on the first successful result and never cleared, so later results reuse it.
     */
    private UpgradeTipDialog upgradeTipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_transfer_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter is built before viewModel is assigned. This works only because its delete
        // listener reads viewModel at tap time, not at build time.
        initUserView();

        viewModel = new ViewModelProvider(requireActivity()).get(PlantTransferViewModel.class);

        // Only fires lastStep; going back is left to whoever observes it.
        tvLastStep.setOnClickListener(v -> viewModel.lastStep.call());
        ivSearch.setOnClickListener(v -> viewModel.getUser(etUserName.getText().toString()));
        tvConfirm.setOnClickListener(v -> {
            if (passwordDialog == null) {
                passwordDialog = new PasswordDialog(requireContext())
                        .setTitle(getString(R.string.tips))
                        .setContent(getString(R.string.tip_transfer))
                        .setCancelString(getString(R.string.cancel))
                        .setConfirmString(getString(R.string.confirm))
                        .setCallback(s -> viewModel.transfer(s));
                passwordDialog.setOnDismissListener(dialog -> passwordDialog = null);
            }
            // Ignores a repeat tap while the dialog is already open.
            if (!passwordDialog.isShowing()) {
                passwordDialog.show();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.userListLiveData.observe(getViewLifecycleOwner(), transferUsers -> {
            // Confirm is enabled only while at least one user is listed.
            tvConfirm.setEnabled(!transferUsers.isEmpty());
            etUserName.clearFocus();
            // The guard stops list updates that arrive before the adapter exists from
            // dereferencing null.
            if (adapter != null) {
                adapter.setList(transferUsers);
            }
        });

        viewModel.transferResult.observe(getViewLifecycleOwner(), transferResult -> {
            if (transferResult.success) {
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    passwordDialog.dismiss();
                }
                if (upgradeTipDialog == null) {
                    upgradeTipDialog = new UpgradeTipDialog(requireContext())
                            .setTipImage(R.drawable.ic_upgrade_success)
                            .setTipText(getString(R.string.transfer_plant_success))
                            .setCancelIcon(R.drawable.ic_clear, () -> {
                                requireActivity().finish();
                            });

                }
                if (!upgradeTipDialog.isShowing()) {
                    upgradeTipDialog.show();
                }

            } else {
                // A failure that arrives with no password dialog open shows nothing.
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    passwordDialog.setErrorString(transferResult.errorMsg);
                }
            }
        });
    }

    private void initUserView() {
        adapter = new BaseQuickAdapter<PlantTransferViewModel.TransferUser, BaseViewHolder>(R.layout.item_transfer_user) {
            @Override
            protected void convert(BaseViewHolder holder, PlantTransferViewModel.TransferUser item) {
                holder
                        .setText(R.id.tv_user_name, item.getUserName(requireContext()))
                        .setText(R.id.tv_user_name_tip, getString(R.string.user_set_username) + ": ")
                        .setText(R.id.tv_nick_name, item.getNickName(requireContext()))
                        .setText(R.id.tv_nick_name_tip, getString(R.string.user_set_nickname) + ": ")
                        .setText(R.id.tv_user_email, item.getUserEmail(requireContext()))
                        .setText(R.id.tv_user_email_tip, getString(R.string.user_set_email) + ": ")
                        .setText(R.id.tv_user_phone, item.getUserPhone(requireContext()))
                        .setText(R.id.tv_user_phone_tip, getString(R.string.user_set_phone) + ": ");
            }
        };

        // The id must be registered here, or setOnItemChildClickListener never receives taps on
        // it.
        adapter.addChildClickViewIds(R.id.v_delete);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.v_delete) {
                // Removal is by adapter position. The list changes only when the view model posts
                // a new userListLiveData.
                viewModel.deleteSelectUser(position);
            }
        });

        rvUser.setAdapter(adapter);
        rvUser.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvUser.setHasFixedSize(true);

        rvUser.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a bottom gap only, so rows sit 10dp apart with no gap above the first.
                outRect.set(0, 0, 0, Utils.dp2px(requireContext(), 10));
            }
        });
    }
}
