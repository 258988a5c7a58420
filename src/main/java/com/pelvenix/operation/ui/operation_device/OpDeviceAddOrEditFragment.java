/*
 * A fragment form that adds or edits an operable device identified by a serial number under a
 * plant uid. showData stores the plant uid, serial and mode, and initData sets the form up: type 1
 * means edit, where the serial is locked, delete is shown and the current details are fetched; any
 * other value means add, where the serial is editable and a scan icon is shown. Save reads the
 * inputs, rejects an empty serial and sends the values to the edit or add presenter. Each
 * presenter reports back through the start, success and failed callbacks, which toggle progress
 * and either navigate away or show a toast.
 */
package com.pelvenix.operation.ui.operation_device;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.norverio.connection.utils.HideUtil;
import com.norverio.connection.widget.toast.ToastUtils;

public class OpDeviceAddOrEditFragment extends BaseFragment implements IAddOpDeviceView, IEditOpDeviceView,
        IWisdomDeviceInfoView, IDeleteOpDeviceView {
    /**
     * Each presenter is created on first use and reused after that; results come back through the
     * matching interface callbacks further down.
     */
    private AddOpDevicePresenter addOpDevicePresenter;
    private EditOpDevicePresenter editOpDevicePresenter;
    private GetOpDeviceInfoPresenter getOpDeviceInfoPresenter;
    private DeleteOpDevicePresenter deleteOpDevicePresenter;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_a_point)
    EditText etAPoint;
    @BindView(R.id.et_b_point)
    EditText etBPoint;
    @BindView(R.id.et_c_point)
    EditText etCPoint;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * plantUid and opDeviceSn are first set by showData; a save overwrites opDeviceSn with the
     * trimmed serial text, so later navigation and deletion use the entered value.
     */
    private String plantUid;
    private String opDeviceSn;
    private String aPointName;
    private String bPointName;
    private String cPointName;
    /**
     * 1 selects edit mode; any other value, such as the 0 passed after a delete, selects add mode.
     */
    private int type;
    /**
     * Set only in initView, so initData touches views only after they are bound; if showData runs
     * earlier, initView replays initData with the stored type.
     */
    private boolean isLoad;

    @Override
    public void initView(Bundle savedInstanceState) {
        isLoad = true;
        initData(type);
        HideUtil.init(mContext);
    }

    public void showData(String plantUid, String opDeviceSn, int type) {
        this.plantUid = plantUid;
        this.opDeviceSn = opDeviceSn;
        this.type = type;
        initData(type);
    }

    private void initData(int type) {
        if (isLoad) {
            // In edit mode the serial cannot be changed, so only delete is offered and the form is
            // filled from the server; add mode starts with a blank serial and the scan icon.
            if (type == 1) {
                tvSave.setText(R.string.save);
                etSn.setEnabled(false);
                showEditSnView(View.VISIBLE, View.GONE, View.GONE);
                getOpDeviceInfo();
            } else {
                tvSave.setText(R.string.add_now);
                etSn.setEnabled(true);
                showEditSnView(View.GONE, View.GONE, View.VISIBLE);
            }
        }
    }

    /**
     * Arguments are visibilities for delete, clear and scan, in that order; every caller here
     * makes exactly one of them VISIBLE.
     */
    private void showEditSnView(int tvDeletStatus, int IvClearStatus, int ivScanStatus) {
        tvDelete.setVisibility(tvDeletStatus);
        ivClear.setVisibility(IvClearStatus);
        ivScan.setVisibility(ivScanStatus);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_operation_device;
    }

    @OnClick({R.id.tv_save, R.id.iv_clear, R.id.tv_delete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_save) {
            // All four inputs are trimmed but only the serial is required, so blank point names
            // are sent as empty strings.
            opDeviceSn = etSn.getText().toString().trim();
            aPointName = etAPoint.getText().toString().trim();
            bPointName = etBPoint.getText().toString().trim();
            cPointName = etCPoint.getText().toString().trim();
            AppLog.e("aPointName:" + aPointName);
            AppLog.e("bPointName:" + bPointName);
            AppLog.e("cPointName:" + cPointName);
            // For example, an input of "   " trims to "", so a prompt is shown and no request is
            // made.
            if (TextUtils.isEmpty(opDeviceSn)) {
                ToastUtils.show(R.string.scan_or_input_device_sn_code);
                return;
            }
            if (type == 1) {
                editOpDevice();
            } else {
                addOpDevice();
            }
        } else if (view.getId() == R.id.iv_clear) {
            // Clearing the text fires afterTextChanged, which in add mode swaps the clear icon
            // back to scan.
            etSn.setText("");
        } else if (view.getId() == R.id.tv_delete) {
            // Unbinding runs only after the user confirms; cancel does nothing, and a touch
            // outside does not dismiss the dialog.
            new GoodAlertDialog(mContext)
                    .builder()
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.tips)
                    .setMsg(R.string.comfirm_if_unbind)
                    .setPositiveButton(R.string.confirm, v -> {
                        deleteOpDevice();
                    })
                    .setNegativeButton(R.string.cancel, v -> {
                    }).show();
        }
    }

    @Override
    public void setListener() {
        etSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In add mode, clear is shown while the serial has non-blank text and scan while
                // it is blank; edit mode keeps the delete icon unchanged.
                if (type != 1) {
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        showEditSnView(View.GONE, View.VISIBLE, View.GONE);
                    } else {
                        showEditSnView(View.GONE, View.GONE, View.VISIBLE);
                    }
                }
            }
        });
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanCode1();
            }
        });
    }

    /**
     * 获取设备信息
     */
    private void getOpDeviceInfo() {
        if (getOpDeviceInfoPresenter == null) {
            getOpDeviceInfoPresenter = new GetOpDeviceInfoPresenter(this);
        }
        // Uses the plant uid and serial given to showData; a successful response fills the form in
        // getWisdomDeviceInfoSuccess.
        getOpDeviceInfoPresenter.getWisdomDeviceInfo(plantUid, opDeviceSn);
    }

    /**
     * 添加一个可操作设备
     */
    private void addOpDevice() {
        if (addOpDevicePresenter == null) {
            addOpDevicePresenter = new AddOpDevicePresenter(this);
        }
        // Sends the values captured by the save click, so it must run only after onViewClicked has
        // read the inputs.
        addOpDevicePresenter.addWisdomDevice(plantUid, opDeviceSn, aPointName, bPointName, cPointName);
    }

    /**
     * 编辑设备
     */
    private void editOpDevice() {
        if (editOpDevicePresenter == null) {
            editOpDevicePresenter = new EditOpDevicePresenter(this);
        }
        editOpDevicePresenter.editWisdomDevice(plantUid, opDeviceSn, aPointName, bPointName, cPointName);
    }

    /**
     * 删除设备
     */
    private void deleteOpDevice() {
        if (deleteOpDevicePresenter == null) {
            deleteOpDevicePresenter = new DeleteOpDevicePresenter(this);
        }
        deleteOpDevicePresenter.deleteWisdomDevice(plantUid, opDeviceSn);
    }

    /**
     * Each request has the same pattern: the start callback shows progress, and success or failure
     * hides it.
     */
    @Override
    public void addWisdomDeviceStart() {
        showProgress();
    }

    @Override
    public void addWisdomDeviceSuccess() {
        hideProgress();
        gotoOpDeviceMain();
    }

    @Override
    public void addWisdomDeviceFailed(String msg) {
        hideProgress();
        failed(msg);
    }

    @Override
    public void editWisdomDeviceStart() {
        showProgress();
    }

    @Override
    public void editWisdomDeviceSuccess() {
        hideProgress();
        gotoOpDeviceMain();
    }

    @Override
    public void editWisdomDeviceFailed(String msg) {
        hideProgress();
        failed(msg);
    }

    @Override
    public void getWisdomDeviceInfoStart() {
        showProgress();
    }

    @Override
    public void getWisdomDeviceInfoSuccess(GetWisdomDeviceInfoResponse.DataBean data) {
        hideProgress();
        // Setting etSn fires the text watcher, but in edit mode the watcher changes no icon.
        etSn.setText(data.getWisdomDeviceSn());
        etName.setText(data.getWisdomDeviceName());
        etAPoint.setText(data.getAPointName());
        etBPoint.setText(data.getBPointName());
        etCPoint.setText(data.getCPointName());
    }

    @Override
    public void getWisdomDeviceInfoFailed(String msg) {
        hideProgress();
        failed(msg);
    }

    /**
     * 绑定、编辑设备之后----跳转到可操作设备首页
     */
    private void gotoOpDeviceMain() {
        // Reached after both add and edit succeed, passing the saved serial; the host is then
        // finished so that back does not return to this form.
        OperationDeviceMainActivity.launch(mContext, plantUid, opDeviceSn);
        mContext.finish();
    }


    /**
     * Uses the generic data-error text when the presenter passes no message, for example an empty
     * string.
     */
    private void failed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        } else {
            ToastUtils.show(R.string.data_error);
        }
    }

    @Override
    public void deleteWisdomDeviceStart() {
        showProgress();
    }

    @Override
    public void deleteWisdomDeviceSuccess() {
        hideProgress();
        ToastUtils.show(R.string.unbind_account_success);
        // After unbinding, reopens the form in add mode (type 0) for the same plant and serial and
        // closes the current host.
        AddOperationDeviceActivity.launch(mContext, plantUid, opDeviceSn, 0);
        mContext.finish();
    }

    @Override
    public void deleteWisdomDeviceFailed(String msg) {
        hideProgress();
        failed(msg);
    }

    /**
     * 获取扫描结果
     *
     * @param result 扫描结果
     */
    @Override
    public void getScanResult(String result) {
        // Setting the text also triggers the watcher; the explicit icon change and the cursor move
        // to the end of the text make the result ready to edit.
        etSn.setText(result);
        showEditSnView(View.GONE, View.VISIBLE, View.GONE);
        etSn.setSelection(etSn.getText().toString().length());
    }

}
