/*
 * Drives the account-deletion screen. getCancelAccountExplain loads the conditions text into
 * conditionLiveData and stores the notice address. checkCancelAccount asks the server whether
 * deletion is allowed and sends one CheckResult through canCancelAccount. switchAgree flips the
 * agreement tick. Both calls set loading when they subscribe and show content again whether they
 * succeed or fail.
 */
package com.pelvenix.operation.security;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pelvenix.operation.base.BaseViewModel;
import com.pelvenix.operation.base.SingleLiveEvent;
import com.pelvenix.operation.share.exception.ApiExceptionConsumer;
import com.pelvenix.operation.ui.loading.LceState;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Account deletion: the agreement tick, the conditions text and the server's check whether the
 * account may be deleted.
 */
public class CancelAccountViewModel extends BaseViewModel {

    /**
     * Result of the deletion check; failReason lists why it is refused, one reason a line.
     */
    public static class CheckResult {
        public final boolean canCancel;
        public final String failReason;

        CheckResult(boolean canCancel, String failReason) {
            this.canCancel = canCancel;
            this.failReason = failReason;
        }
    }

    /**
     * Shared by both calls. Loading is set when a request subscribes, and content is restored
     * after it ends, on success or on error.
     */
    public LceState lceState = new LceState();
    public MutableLiveData<Boolean> agree = new MutableLiveData<>(false);
    public MutableLiveData<String> conditionLiveData = new MutableLiveData<>();
    public SingleLiveEvent<CheckResult> canCancelAccount = new SingleLiveEvent<>();
    /**
     * Empty until getCancelAccountExplain returns data. It is a plain field, not LiveData, so
     * views must read it after the conditions have arrived.
     */
    public String agreementUrl = "";

    /**
     * A null value counts as false, so the first toggle gives true.
     */
    public void switchAgree() {
        agree.setValue(!Boolean.TRUE.equals(agree.getValue()));
    }

    public void getCancelAccountExplain() {
        CancelAccountNetUtils.getCancelAccountExplain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .doAfterTerminate(() -> lceState.showContent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // When data is missing, neither the conditions nor the address change.
                    if (response.getData() != null) {
                        conditionLiveData.setValue(response.getData().getCancelCondition());
                        agreementUrl = response.getData().getAgreementUrl();
                    }
                }, new ApiExceptionConsumer(e -> lceState.showContent()));
    }

    /**
     * checkResult 1 means the account may be deleted.
     */
    public void checkCancelAccount() {
        CancelAccountNetUtils.checkCancelAccount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .doAfterTerminate(() -> lceState.showContent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Deletion is refused whenever data is absent; only a checkResult of exactly 1
                    // allows it.
                    boolean canCancel = response.getData() != null && response.getData().getCheckResult() == 1;
                    // An absent data object or reason list gives "". For example, ["Unpaid order",
                    // "Shared plant"] becomes "Unpaid order\nShared plant".
                    String reason = response.getData() == null || response.getData().getFailReasonList() == null
                            ? "" : TextUtils.join("\n", response.getData().getFailReasonList());
                    // On an error the consumer only restores content, so canCancelAccount gets no
                    // value and observers see nothing for that attempt.
                    canCancelAccount.setValue(new CheckResult(canCancel, reason));
                }, new ApiExceptionConsumer(e -> lceState.showContent()));
    }
}
