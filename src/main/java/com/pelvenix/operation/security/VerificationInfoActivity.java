/*
 * Runs the last step of account deletion. initViews picks the channel once: the phone if the user
 * has one, otherwise the e-mail. It sends the code on request and checks the typed code through
 * the ViewModel. Events from the ViewModel then chain the flow: selectReasonEvent fetches the
 * reasons, reasonsEvent opens the reason dialog, and its confirm button calls cancelAccount with
 * the stored code. cancelledEvent then logs out and returns to the login screen.
 */
package com.pelvenix.operation.security;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.databinding.ActivityVerificationInfoBinding;
import com.pelvenix.operation.databinding.ItemCancelAccountReasonBinding;
import com.pelvenix.operation.manager.ActivityManager;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.security.response.CancelReasonListBean;
import com.pelvenix.operation.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Identity check before the account is deleted: a code sent to the bound phone (or else the bound e-mail),
 * checked by the cloud; then the reason, and the deletion, which ends at the login screen.
 */
public class VerificationInfoActivity extends BaseActivity {

    private ActivityVerificationInfoBinding binding;
    private VerificationInfoViewModel mViewModel;
    /**
     * code holds the verification code last submitted with Next. It is sent again as proof when
     * the account is finally deleted.
     */
    private String phone, email, code;
    /**
     * Points to the latest reasons dialog, so the dialog can be dismissed once deletion succeeds.
     */
    private Dialog reasonDialog;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VerificationInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        // The screen sets its own view in initViews through the binding, not through a layout id.
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = ActivityVerificationInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mViewModel = new ViewModelProvider(this).get(VerificationInfoViewModel.class);
        // Requires a logged-in user, because getUser's result is dereferenced directly.
        User user = AuthManager.getInstance().getUser();
        phone = user.getPhone();
        email = user.getEmail();
        // Stored on the ViewModel so the get-code and Next taps both use the same channel for the
        // life of the screen.
        mViewModel.verifyPhone = !TextUtils.isEmpty(phone);
        binding.tvAccountTip.setText(mViewModel.verifyPhone ? R.string.code_goes_to_phone : R.string.code_goes_to_email);
        binding.tvAccount.setText(mViewModel.verifyPhone ? mViewModel.getPhone(phone) : mViewModel.getEmail(email));

        binding.tvGetCode.setOnClickListener(v -> {
            if (mViewModel.verifyPhone) {
                mViewModel.getPhoneVerificationCode(phone);
            } else {
                mViewModel.getEmailVerificationCode(this, email);
            }
        });
        // A null visibility counts as hidden, so the first tap shows the password.
        binding.ivPasswordSee.setOnClickListener(v -> mViewModel.passwordVisible.setValue(
                !Boolean.TRUE.equals(mViewModel.passwordVisible.getValue())));
        mViewModel.passwordVisible.observe(this, visible -> {
            binding.etPassword.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            binding.ivPasswordSee.setImageResource(visible ? R.drawable.retrieve_password_display : R.drawable.retrieve_password_hidden);
        });
        binding.tvNext.setOnClickListener(v -> {
            // Null text counts as empty, and spaces are trimmed: "  1234 " becomes "1234".
            String input = binding.etCode.getText() == null ? "" : binding.etCode.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtils.showShort(R.string.please_enter_verification_code);
                return;
            }
            // Saved before the check, because cancelAccount later needs the same code.
            code = input;
            if (mViewModel.verifyPhone) {
                mViewModel.checkSmsCode(phone, code);
            } else {
                mViewModel.checkEmailCode(email, code);
            }
        });

        // Each step waits for the previous event: a passed check leads to fetching the reasons,
        // and their arrival opens the dialog.
        mViewModel.selectReasonEvent.observe(this, v -> mViewModel.getCancelReasons());
        mViewModel.reasonsEvent.observe(this, this::showReasons);
        // The dialog is closed and the login screen started before the session is cleared and all
        // open activities are finished.
        mViewModel.cancelledEvent.observe(this, v -> {
            ToastUtils.showShort(R.string.account_deleted);
            if (reasonDialog != null) reasonDialog.dismiss();
            startActivity(new Intent(this, LoginActivity.class));
            AuthManager.getInstance().logout();
            ActivityManager.getInstance().finishAllActivity();
            finish();
        });
        mViewModel.lceState.state.observe(this, state -> {
            // State 0 means loading and shows the progress; every other value hides it.
            if (state == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    /** One row a reason; the chosen one is ticked and may take a few words more. */
    private void showReasons(ArrayList<CancelReasonListBean> reasons) {
        // A new dialog is built each time reasons arrive, and the field is replaced with it.
        reasonDialog = new Dialog(this);
        reasonDialog.setContentView(R.layout.dialog_cancel_account_reason);
        LinearLayout layoutReasons = reasonDialog.findViewById(R.id.layout_reasons);
        List<ItemCancelAccountReasonBinding> rows = new ArrayList<>();
        // A one-element array, so the click lambdas can change the choice; -1 means no reason is
        // chosen yet.
        int[] chosen = {-1};
        for (int i = 0; i < reasons.size(); i++) {
            // Attaching to layoutReasons adds each row to the dialog as it is inflated.
            ItemCancelAccountReasonBinding row = ItemCancelAccountReasonBinding.inflate(getLayoutInflater(), layoutReasons, true);
            // Numbers start at 1: the first reason shows "1.".
            row.tvNum.setText((i + 1) + ".");
            row.tvReason.setText(reasons.get(i).getCancelReason());
            // The loop variable is copied because the lambda needs a value that does not change.
            int index = i;
            row.getRoot().setOnClickListener(v -> {
                chosen[0] = index;
                // Ticks only the tapped row and shows only its free-text box, so at most one
                // reason is chosen at a time.
                for (int j = 0; j < rows.size(); j++) {
                    rows.get(j).ivReason.setImageResource(j == index ? R.drawable.icon_selected_red : R.drawable.icon_unselected_gray);
                    rows.get(j).layoutDiyReason.setVisibility(j == index ? View.VISIBLE : View.GONE);
                }
            });
            rows.add(row);
        }
        reasonDialog.findViewById(R.id.tv_confirm_cancel).setOnClickListener(v -> {
            if (chosen[0] < 0) {
                ToastUtils.showShort(R.string.please_choose_cancel_reason);
                return;
            }
            CharSequence more = rows.get(chosen[0]).etReason.getText();
            // The reason type is sent as text, with the stored code and the trimmed extra words,
            // or "" when the box is empty.
            mViewModel.cancelAccount(code, String.valueOf(reasons.get(chosen[0]).getCancelReasonType()),
                    more == null ? "" : more.toString().trim());
        });
        reasonDialog.show();
    }
}
