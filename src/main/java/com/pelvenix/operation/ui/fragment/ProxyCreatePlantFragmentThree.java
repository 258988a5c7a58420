/*
 * Finishes an AC-coupled plant. A radio group sets which PV inverter sits beside the AC-coupled
 * one. A serial is required only while the first option is checked, and a power is always
 * required. These values are written onto the plant that step two left in
 * ProxyPlantActivity.mPlant, and the activity's shared presenter is asked to create it for the end
 * user. The presenter answers through registerPlantSuccess or registerPlantFailed. Success hides
 * the step's buttons and shows an in-layout dialog whose button closes the activity.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.model.ProxyCreatePlantBean;
import com.pelvenix.operation.ui.activity.BaseSimpleActivity;
import com.pelvenix.operation.ui.activity.ProxyPlantActivity;
import com.pelvenix.operation.ui.presenter.ProxyCreatePlantPresenter;
import com.pelvenix.operation.ui.view.IProxyCreatePlantView;

/**
 * Last step of an AC-coupled plant for an end user: the PV inverter beside the AC-coupled one,
 * one of ours (its serial typed or scanned) or another make, with its power; then the plant is
 * created.
 */
public class ProxyCreatePlantFragmentThree extends BaseFragment implements IProxyCreatePlantView.ProxyCreatePlantFragmentThreeView {
    @BindView(R.id.rg_saj)
    RadioGroup rgPvInverter;
    @BindView(R.id.ll_bind_sn)
    LinearLayout llBindSn;
    @BindView(R.id.et_sn_code)
    EditText etSnCode;
    @BindView(R.id.et_inverter_power)
    EditText etInverterPower;
    @BindView(R.id.ll_operation_btn)
    LinearLayout llOperationBtn;
    @BindView(R.id.dialog_success)
    RelativeLayout dialogSuccess;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.dialog_content)
    TextView dialogContent;

    /**
     * Owned by the hosting activity and shared with the other steps; attaching as the step-three
     * view is what routes this step's results back here.
     */
    private ProxyCreatePlantPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_proxy_create_plant_three;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The host must be a BaseSimpleActivity whose presenter is a ProxyCreatePlantPresenter,
        // otherwise these casts throw ClassCastException.
        mPresenter = (ProxyCreatePlantPresenter) ((BaseSimpleActivity) getActivity()).getPresenter();
        mPresenter.attachThreeView(this);
        // The first option starts checked, so save() asks for a serial unless the user switches to
        // the other make.
        rgPvInverter.check(R.id.bnt_saj_p);
        // The success dialog is part of the layout and stays hidden until registerPlantSuccess.
        dialogSuccess.setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Only a PV inverter of ours is bound by its serial.
        rgPvInverter.setOnCheckedChangeListener((group, checkedId) ->
                llBindSn.setVisibility(checkedId == R.id.bnt_saj_p ? View.VISIBLE : View.GONE));
    }

    @OnClick({R.id.btn_previous, R.id.btn_save, R.id.iv_scan, R.id.dialog_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Going back rebuilds step two with the plant type from step one, held in
            // ProxyPlantActivity.mPlantType.
            case R.id.btn_previous:
                ((ProxyPlantActivity) getActivity()).show2(getActivity().getSupportFragmentManager().beginTransaction(),
                        ProxyPlantActivity.mPlantType);
                break;
            case R.id.iv_scan:
                scanCode1();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.dialog_btn:
                // The dialog button ends the whole activity, not just this step.
                getActivity().finish();
                break;
        }
    }

    private void save() {
        // Checks run serial first (only for the first option), then power; the first failure shows
        // a toast and stops. Example: another make with power "5" and an empty serial passes.
        boolean ours = rgPvInverter.getCheckedRadioButtonId() == R.id.bnt_saj_p;
        String sn = etSnCode.getText().toString().trim();
        String power = etInverterPower.getText().toString().trim();
        if (ours && TextUtils.isEmpty(sn)) {
            ToastUtils.showShort(R.string.register_message_enter_sn);
            return;
        }
        if (TextUtils.isEmpty(power)) {
            ToastUtils.showShort(R.string.register_message_enter_solarpower);
            return;
        }
        // The plant comes from step two's save(); when it is null nothing is sent and no message
        // appears.
        ProxyCreatePlantBean plant = ProxyPlantActivity.mPlant;
        if (plant == null) {
            return;
        }
        // "1" marks the inverter bound by serial, "2" the other make; the serial is blanked for
        // "2", so text typed before switching options is not sent.
        plant.setPvInverterType(ours ? "1" : "2");
        plant.setPvInverterSn(ours ? sn : "");
        plant.setPvInverterPower(power);
        // The power goes out as typed text; it is only checked for being non-empty, not for being
        // a number.
        mPresenter.proxyCreateACPlant(plant, ProxyPlantActivity.endUserId());
    }

    @Override
    public void getScanResult(String result) {
        etSnCode.setText(result);
        // Moves the cursor to the end of the scanned text.
        etSnCode.setSelection(etSnCode.getText().length());
    }

    @Override
    public void registerPlantFailed(String getFail) {
        ToastUtils.showShort(getFail);
    }

    @Override
    public void registerPlantSuccess() {
        // Hides the step's button row before showing the dialog; the plant name falls back to ""
        // when the shared plant is null.
        llOperationBtn.setVisibility(View.GONE);
        tvDialogTitle.setText(R.string.proxy_plant_create_success);
        dialogContent.setText(getString(R.string.proxy_plant_create_success_content,
                ProxyPlantActivity.mPlant == null ? "" : ProxyPlantActivity.mPlant.getPlantName(),
                ProxyPlantActivity.mUser.getEndUserName()));
        dialogSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * The progress and error callbacks do nothing; the user sees failures only through
     * registerPlantFailed.
     */
    @Override
    public void showGetStarted() {
    }

    @Override
    public void showGetFinish() {
    }

    @Override
    public void showGetError(Throwable throwable) {
    }
}
