/*
 * Drives the account cancellation request screen: the user reads a policy, ticks an agreement box
 * and taps apply. All state lives in CancelAccountViewModel. initViews creates it, observes the
 * agree flag, the condition text, the eligibility result and the loading state, and only then asks
 * for the cancellation explanation. Apply with the box ticked calls checkCancelAccount. Its result
 * either opens VerificationInfoActivity or shows CancelAccountFailActivity with the server's
 * reason and closes this screen.
 */
package com.pelvenix.operation.security;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.webview.WebViewActivity;
import com.norverio.connection.widget.toast.ToastUtils;

public class CancelAccountActivity extends BaseActivity {

    @OnClick({R.id.iv_action_1, R.id.iv_agree, R.id.tv_apply_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_action_1:
                finish();
                break;
            case R.id.iv_agree:
                mViewModel.switchAgree();
                break;
            case R.id.tv_apply_cancel:
                applyCancelAccount();
                break;
        }
    }

    /**
     * Reads the current agree value straight from the LiveData. The check request is sent only
     * when that value is true; otherwise the policy toast is shown.
     */
    private void applyCancelAccount() {
        Boolean agreed = mViewModel.agree.getValue();
        if (!agreed) {
            ToastUtils.showShort(R.string.please_read_account_policy);
            return;
        }
        mViewModel.checkCancelAccount();
    }

    @BindView(R.id.iv_action_1)
    ImageView mIvAction1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    private CancelAccountViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The ViewModel is scoped to this activity and must exist before any of the observers
        // below use mViewModel.
        mViewModel = new ViewModelProvider(this).get(CancelAccountViewModel.class);
        mIvAction1.setImageResource(R.drawable.ic_back);
        mTvTitle.setText(R.string.cancel_account);
        String tip = getResources().getString(R.string.read_and_agree);
        String contentPolicy = "《" + getResources().getString(R.string.cancel_account_policy) + "》";
        SpannableString spannableString = new SpannableString(tip + contentPolicy);
        // The clickable span covers only the bracketed policy title. For example, a 10-character
        // tip with a 6-character bracketed title gives a span from 10 to 16 of the combined text.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A fast repeated tap is ignored, so the policy page is not opened twice.
                if (Utils.isFastClick()) {
                    return;
                }
                String title = getString(R.string.cancel_account_policy);
                // Appends the current language and a fixed project name as query arguments to the
                // ViewModel's agreementUrl.
                String anchorArgs = "?lang=" + Utils.getLanguageEnv() + "&appProjectName=op4b";
                String url = mViewModel.agreementUrl + anchorArgs;
                WebViewActivity.launch(CancelAccountActivity.this, title, url);
            }
        }, tip.length(), tip.length() + contentPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableString);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        mViewModel.agree.observe(this, agreed -> {
            ivAgree.setImageResource(agreed ? R.drawable.icon_selected_red : R.drawable.icon_unselected_gray);
        });

        mViewModel.conditionLiveData.observe(this, condition -> {
            tvCondition.setText(condition);
        });

        // On success this screen stays under the verification screen. On failure it finishes, so
        // going back from the fail screen skips it.
        mViewModel.canCancelAccount.observe(this, check -> {
            if (check.canCancel) {
                VerificationInfoActivity.launch(this);
            } else {
                CancelAccountFailActivity.launch(this, check.failReason);
                finish();
            }
        });

        // State 0 counts as loading and shows the progress indicator; every other value hides it.
        mViewModel.lceState.state.observe(this, state->{
            if(state == 0){
                showProgress();
            }else{
                hideProgress();
            }
        });

        // Issued after all observers are attached. Its result reaches tvCondition through
        // conditionLiveData.
        mViewModel.getCancelAccountExplain();
    }
}
