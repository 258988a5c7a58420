/*
 * Takes the ICCID from its arguments and the two serials typed or scanned on screen, then runs the
 * cloud's three calls in one background job. It closes the activity when the last call succeeds. A
 * failing step stops the chain, and its message is shown.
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
import com.pelvenix.operation.api.response.PayBaseResponse;
import com.pelvenix.operation.databinding.FragmentAddcardSnGprsBinding;
import com.pelvenix.operation.ui.activity.AddNetworkCardActivity;
import com.pelvenix.operation.ui.presenter.NetworkCardServiceImpl;
import com.pelvenix.operation.ui.view.INetworkCardService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Second step of adding a card: the device's serial number and its communication module's. The
 * cloud checks the serial, then card, device and module together, then binds them.
 */
public class AddCardSnGprsFragment extends Fragment {
    private static final String CCID = "ccid";

    private FragmentAddcardSnGprsBinding binding;

    /**
     * Puts the ICCID in the arguments, so it is still there when the fragment is recreated from
     * saved state.
     */
    public static AddCardSnGprsFragment newInstance(String ccid) {
        AddCardSnGprsFragment fragment = new AddCardSnGprsFragment();
        Bundle args = new Bundle();
        args.putString(CCID, ccid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddcardSnGprsBinding.inflate(inflater, container, false);
        AddNetworkCardActivity activity = (AddNetworkCardActivity) requireActivity();
        // Each scan icon passes its own field to the activity's scanInto.
        binding.imgCodeScanSn.setOnClickListener(v -> activity.scanInto(binding.etSnCode));
        binding.imgCodeScanGprs.setOnClickListener(v -> activity.scanInto(binding.etGprsCode));
        binding.btnNextStep.setOnClickListener(v -> bind());
        return binding.getRoot();
    }

    private void bind() {
        String ccid = requireArguments().getString(CCID);
        // Trimmed and upper-cased so that a serial typed in lower case and the same serial scanned
        // give the same text; for example, " ab12 " becomes "AB12".
        String deviceSn = binding.etSnCode.getText().toString().trim().toUpperCase();
        String moduleSn = binding.etGprsCode.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(deviceSn) || TextUtils.isEmpty(moduleSn)) {
            ToastUtils.showShort(R.string.card_sn_module_required);
            return;
        }
        INetworkCardService service = new NetworkCardServiceImpl();
        // The three calls run one after another on one io thread; each later call runs only while
        // the previous answer is ok, so the save happens only after both checks pass.
        Observable.fromCallable(() -> {
            // the fields go out as ccid, deviceSn, moduleSn; the first failing check answers
            PayBaseResponse answer = service.getCheckDeviceSn(deviceSn);
            if (ok(answer)) {
                answer = service.checkDeviceModuleCard(ccid, deviceSn, moduleSn);
            }
            if (ok(answer)) {
                answer = service.saveDeviceModuleCard(ccid, deviceSn, moduleSn);
            }
            return answer;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    // Success finishes the whole activity, closing both steps.
                    if (ok(answer)) {
                        ToastUtils.showShort(R.string.card_added);
                        requireActivity().finish();
                    } else {
                        // Shows the message of whichever answer stopped the chain.
                        ToastUtils.showShort(answer == null ? getString(R.string.card_load_failed) : answer.getErrorMsg());
                    }
                }, e -> ToastUtils.showShort(R.string.card_load_failed));
    }

    /**
     * Success is a non-null answer with error code "0"; a null answer counts as failure.
     */
    private static boolean ok(PayBaseResponse answer) {
        return answer != null && "0".equals(answer.getErrorCode());
    }
}
