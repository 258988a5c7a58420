/*
 * Backs an account-cancellation screen. It requests a verification code by SMS or email, masks the
 * phone number or address shown to the user, checks the entered code, loads the cancellation
 * reasons and submits the cancellation. Each network call runs on the io scheduler and shows
 * loading through lceState when subscribed, then shows content again once it ends. Success reaches
 * the view through one of the three events; a failure only resets the loading state. cancelAccount
 * forwards the verifyPhone flag with the code, so that flag has to match the channel whose code
 * was checked before that call.
 */
package com.pelvenix.operation.security;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pelvenix.operation.base.BaseViewModel;
import com.pelvenix.operation.base.SingleLiveEvent;
import com.pelvenix.operation.security.response.CancelReasonListBean;
import com.pelvenix.operation.share.exception.ApiExceptionConsumer;
import com.pelvenix.operation.ui.loading.LceState;
import com.pelvenix.operation.utils.GetCodeUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerificationInfoViewModel extends BaseViewModel {

    public LceState lceState = new LceState();
    /**
     * Not changed by any method here; it is set from outside and read only by cancelAccount, which
     * forwards it with the code.
     */
    public boolean verifyPhone = false;
    public MutableLiveData<Boolean> passwordVisible = new MutableLiveData<>(false);
    public SingleLiveEvent<Void> selectReasonEvent = new SingleLiveEvent<>();
    /**
     * Always carries a non-null list, because getCancelReasons replaces a missing payload with an
     * empty one.
     */
    public SingleLiveEvent<ArrayList<CancelReasonListBean>> reasonsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> cancelledEvent = new SingleLiveEvent<>();

    public void getPhoneVerificationCode(String phone){
        GetCodeUtils.getSmsCode("86", phone,"cancelAccount");
    }

    public void getEmailVerificationCode(Context context, String email){
        GetCodeUtils.getEmailCodeShowTip(email,context,"cancelAccount");
    }

    /**
     * Keeps the first three characters and everything from index 7 on, so 13812345678 becomes
     * 138****5678. Null or empty input gives "". A string shorter than 7 characters makes
     * substring throw, which is caught and also yields "".
     */
    public String getPhone(String phone){
        if (TextUtils.isEmpty(phone)) return "";
        try {
            return phone.substring(0,3)+"****"+phone.substring(7);
        }catch (Exception e){
            return "";
        }
    }
    public String getEmail(String email){
        if (TextUtils.isEmpty(email) || !email.contains("@")) return "";
        StringBuilder stringBuilder = new StringBuilder();
        String[] split = email.split("@");
        for (int i = 0; i < split[0].length(); i++) {
            if (i>=3 && i<7){
                stringBuilder.append("*");
            }else {
                stringBuilder.append(split[0].charAt(i));
            }
        }
        stringBuilder.append("@").append(split[1]);
        return stringBuilder.toString();
    }

    public void checkSmsCode(String phone,String code){
        // doOnSubscribe shows loading as soon as the chain is subscribed, and doAfterTerminate
        // restores content after either outcome. The showContent calls inside both callbacks
        // repeat that reset once the result reaches the main thread.
        CancelAccountNetUtils.checkSmsCode(phone,code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> lceState.showLoading())
                .doAfterTerminate(()-> lceState.showContent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response ->{
                            lceState.showContent();
                            // Only the two code checks fire selectReasonEvent, and only after the
                            // server accepts the code.
                            selectReasonEvent.call();
                        },
                        new ApiExceptionConsumer(e->{
                            // Only resets the loading state; no event is fired, so observers of
                            // this view model get no signal of the failure.
                            lceState.showContent();
                        }));
    }

    public void checkEmailCode(String email,String code){
        // Same pipeline as checkSmsCode against the email check, and success fires the same
        // selectReasonEvent.
        CancelAccountNetUtils.checkEmailCode(email,code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> lceState.showLoading())
                .doAfterTerminate(()-> lceState.showContent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response ->{
                            lceState.showContent();
                            selectReasonEvent.call();
                        },
                        new ApiExceptionConsumer(e->{
                            lceState.showContent();
                        }));
    }

    /** The reasons the cloud offers for deleting the account. */
    public void getCancelReasons(){
        CancelAccountNetUtils.getCancelAccountExplain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> lceState.showLoading())
                .doAfterTerminate(()-> lceState.showContent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response ->{
                            lceState.showContent();
                            // Either the data object or its list may be absent, and both cases
                            // collapse to an empty list on the next line.
                            ArrayList<CancelReasonListBean> reasons = response.getData() == null
                                    ? null : response.getData().getCancelReasonList();
                            reasonsEvent.setValue(reasons == null ? new ArrayList<>() : reasons);
                        },
                        new ApiExceptionConsumer(e->{
                            lceState.showContent();
                        }));
    }

    /** Deletes the account with the verified code and the chosen reason. */
    public void cancelAccount(String code, String reasonType, String otherReason){
        // verifyPhone is read when this chain is built, so its value at call time decides what is
        // sent.
        CancelAccountNetUtils.cancelAccount(verifyPhone, code, reasonType, otherReason)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> lceState.showLoading())
                .doAfterTerminate(()-> lceState.showContent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response ->{
                            lceState.showContent();
                            // Fires only once the server accepts the cancellation; errors just
                            // reset the loading state.
                            cancelledEvent.call();
                        },
                        new ApiExceptionConsumer(e->{
                            lceState.showContent();
                        }));
    }
}
