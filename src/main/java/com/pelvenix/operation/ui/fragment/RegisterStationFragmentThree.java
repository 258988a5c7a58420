/*
 * Handles the last step of plant registration: the user picks one of two device options,
 * optionally enters or scans a serial number and inverter power, and saves. Save checks the input
 * for the chosen option. It then writes serial, power and a device flag into registerPlantTop,
 * held statically on RegisterStationActivity, and asks that activity's presenter to register or
 * update based on its static action value. The scan icon starts CaptureActivity with request code
 * 1001, and onActivityResult copies the returned text into the serial field. The fragment assumes
 * its host is RegisterStationActivity and that the host's static state is already set.
 */
package com.pelvenix.operation.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.activity.CaptureActivity;
import com.pelvenix.operation.ui.activity.RegisterStationActivity;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.utils.Utils;

public class RegisterStationFragmentThree extends BaseFragment {
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.bnt_saj)
    Button bntSaj;
    @BindView(R.id.bnt_other)
    Button bntOther;
    @BindView(R.id.et_sn_code)
    EditText etSnCode;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_inverter_power)
    EditText etInverterPower;


    @BindView(R.id.tv_kwp)
    TextView tvKwp;
    /**
     * 0 until a device button is pressed, then 1 for bnt_saj or 2 for bnt_other; registerStation
     * branches on it, and only 1 reads the serial and power inputs.
     */
    private int isChoose = 0;
    /**
     * Filled from the inputs at save time when isChoose is 1, reset to empty strings when it is 2,
     * then copied into registerPlantTop.
     */
    private String snCode = "";
    private String inverterPower = "";
    @BindView(R.id.point1)
    TextView point1;
    @BindView(R.id.point2)
    TextView point2;
    @BindView(R.id.ll_bind_sn)
    LinearLayout llBindSn;
    @BindView(R.id.ll_operation_btn)
    LinearLayout llOperationBtn;



    /**
     * All five views share this handler; an id listed here with no matching case below would be
     * bound but do nothing.
     */
    @OnClick({R.id.btn_previous, R.id.btn_save, R.id.bnt_saj, R.id.bnt_other, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            // The cast fails if the host activity is not RegisterStationActivity; a fresh
            // transaction is handed to its show2.
            case R.id.btn_previous:
                ((RegisterStationActivity)getActivity()).show2(getActivity().getSupportFragmentManager().beginTransaction());
                break;
            case R.id.btn_save:
                registerStation();
                break;
            case R.id.bnt_saj:
                clickBnt1();
                break;
            case R.id.bnt_other:
                clickBnt2();
                break;
            case R.id.iv_scan:
                // Request code 1001 must match the check in onActivityResult, or the scanned
                // serial is ignored.
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1001);
                break;
        }
    }

    /**
     * Marks bnt_saj as chosen: it is highlighted, bnt_other is greyed and the serial/power block
     * is shown so it can be filled in.
     */
    private void clickBnt1(){
        isChoose = 1;
        bntSaj.setTextColor(getResources().getColor(R.color.white));
        bntOther.setTextColor(Color.parseColor("#ff005050"));
        bntSaj.setBackground(getResources().getDrawable(R.drawable.shape_bg_deep_blue_coner));
        bntOther.setBackground(getResources().getDrawable(R.drawable.shape_bg_bnt_gray_cir_editext));
        llBindSn.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of clickBnt1. Hiding llBindSn leaves any typed serial in the field, but
     * registerStation ignores it when isChoose is 2.
     */
    private void clickBnt2(){
        isChoose = 2;
        bntSaj.setTextColor(Color.parseColor("#ff005050"));
        bntOther.setTextColor(getResources().getColor(R.color.white));
        bntSaj.setBackground(getResources().getDrawable(R.drawable.shape_bg_bnt_gray_cir_editext));
        bntOther.setBackground(getResources().getDrawable(R.drawable.shape_bg_deep_blue_coner));
        llBindSn.setVisibility(View.GONE);

    }
    /**
     * With no option picked, only the bind-device toast shows. With option 1, an empty serial is
     * reported before an empty power, so serial "" and power "5" show only the serial message and
     * send nothing. Inputs are trimmed, so whitespace alone counts as empty.
     */
    private void registerStation(){
        if(isChoose == 0){
            ToastUtils.showShort(R.string.please_bind_device_sn);
        } else if(isChoose == 1){
            snCode = etSnCode.getText().toString().trim();
            inverterPower = etInverterPower.getText().toString().trim();
            if(TextUtils.isEmpty(snCode)){
                Utils.toast(R.string.register_message_enter_sn);
                return;
            }
            if(TextUtils.isEmpty(inverterPower)){
                Utils.toast(R.string.register_message_enter_solarpower);
                return;
            }
            register();
        } else if(isChoose == 2){
            snCode = "";
            inverterPower = "";
            register();
        }
    }
    /**
     * The AuthManager user id is used only when RegisterStationActivity.userUid is still empty,
     * and with no logged-in user it falls back to "". For example, userUid "" and user uid "u1"
     * gives "u1", while a non-empty userUid is kept.
     */
    private void register(){
        User user = AuthManager.getInstance().getUser();
        String uid = user == null ? "" : user.getUserUid();
        RegisterStationActivity.userUid = TextUtils.isEmpty(RegisterStationActivity.userUid) ? uid : RegisterStationActivity.userUid;

        RegisterStationActivity.registerPlantTop.setBindSn(snCode);
        RegisterStationActivity.registerPlantTop.setBindInverterPower(inverterPower);
        //是否绑定了sajDevice的sn 1为是，0为否
        RegisterStationActivity.registerPlantTop.setIsSajDevice(isChoose == 1? "1":"0");
        // Actions 0 and 1 both create the plant via registerPlant2. Action 2 updates an existing
        // one, so plantuid and priceId are first copied from RegisterStationActivity.plant, which
        // must be non-null then. Any other action value sends nothing.
        switch (RegisterStationActivity.action){
            case 0:
                RegisterStationActivity.registerStationPresenter.registerPlant2(RegisterStationActivity.registerPlantTop,RegisterStationActivity.userUid);
                break;
            case 1:
                RegisterStationActivity.registerStationPresenter.registerPlant2(RegisterStationActivity.registerPlantTop,RegisterStationActivity.userUid);
                break;
            case 2:
                RegisterStationActivity.registerPlantTop.setPlantuid(RegisterStationActivity.plant.getPlantuid());
                RegisterStationActivity.registerPlantTop.setPriceId(RegisterStationActivity.plant.getPriceId());
                RegisterStationActivity.registerStationPresenter.update(RegisterStationActivity.registerPlantTop,RegisterStationActivity.userUid);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_station_three;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 that carries data is used; a cancelled scan
        // leaves the serial field unchanged. The text goes into the field only, and snCode is read
        // from it when saving.
        if (requestCode == 1001&& resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("result");
                etSnCode.setText(result);
            }
        }
    }
}
