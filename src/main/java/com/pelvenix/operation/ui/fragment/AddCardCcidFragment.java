/*
 * Validates the typed ICCID on the device, asks the cloud about it off the main thread, and hands
 * it to the hosting AddNetworkCardActivity only on error code "0". Any other answer or failure
 * leaves the user on this step with a toast.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetCheckCcidResponse;
import com.pelvenix.operation.databinding.FragmentAddcardCcidBinding;
import com.pelvenix.operation.ui.activity.AddNetworkCardActivity;
import com.pelvenix.operation.ui.presenter.NetworkCardServiceImpl;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * First step of adding a card: its ICCID (19 or 20 digits), which the cloud must know.
 */
public class AddCardCcidFragment extends Fragment {
    private FragmentAddcardCcidBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddcardCcidBinding.inflate(inflater, container, false);
        binding.btnNextStep.setOnClickListener(v -> next());
        return binding.getRoot();
    }

    private void next() {
        String ccid = binding.etAddCardCcid.getText().toString().trim();
        // The pattern must match the whole trimmed text: 19 or 20 digits pass, while 18 or 21
        // digits, spaces inside or any letter fail.
        if (TextUtils.isEmpty(ccid) || !ccid.matches("\\d{19,20}")) {
            ToastUtils.showShort(R.string.card_ccid_invalid);
            return;
        }
        // The service call blocks, so fromCallable runs it on the io scheduler, and the answer is
        // handled on the main thread.
        Observable.fromCallable(() -> new NetworkCardServiceImpl().getCheckCcid(ccid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetCheckCcidResponse response) -> {
                    if (response != null && "0".equals(response.getErrorCode())) {
                        ((AddNetworkCardActivity) requireActivity()).ccidChecked(ccid);
                    } else {
                        // A null answer gets the generic failure text; otherwise the cloud's own
                        // message is shown.
                        ToastUtils.showShort(response == null ? getString(R.string.card_load_failed) : response.getErrorMsg());
                    }
                }, e -> ToastUtils.showShort(R.string.card_load_failed));
    }
}
