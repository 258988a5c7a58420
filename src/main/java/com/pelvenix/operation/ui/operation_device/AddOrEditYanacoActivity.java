/*
 * Form for adding or editing a Yanaco device under an operation device. When a YanacoInfoBean is
 * passed, the fields are prefilled, the SN cannot be changed, and save calls edit; without one,
 * save calls add. All six fields are required and are checked in screen order, with a toast for
 * the first empty one. A scanned SN fills the field and is sent to the SN-check presenter. On
 * success an AddOrEditYanacoEvent is posted and the screen closes.
 */
package com.pelvenix.operation.ui.operation_device;

import android.app.Activity;
import android.content.Intent;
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

import org.greenrobot.eventbus.EventBus;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.norverio.connection.utils.HideUtil;
import com.norverio.connection.widget.toast.ToastUtils;

public class AddOrEditYanacoActivity extends BaseActivity implements ICheckYanacoDeviceSnView, IAddOrEditYanacoView {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.et_alias)
    EditText etAlias;
    @BindView(R.id.et_alarm_value)
    EditText etAlarmValue;
    @BindView(R.id.et_range)
    EditText etRange;
    @BindView(R.id.et_near_by)
    EditText etNearBy;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private String plantUid;
    /**
     * Copied from the inputs by checkDeviceInfo just before each request.
     */
    private String opDeviceSn, yanacoDeviceSn, yanacoDeviceName, alarmThreshold, monitorRange, nearbyPlantArea, postalAddress;
    /**
     * Both presenters are created lazily on first use.
     */
    private CheckYanacoSnPresenter checkYanacoSnPresenter;
    private AddOrEditYanacoPresenter addOrEditYanacoPresenter;
    /**
     * Null means add mode; non-null means edit mode and holds the values to prefill.
     */
    private YanacoInfoBean yanacoInfoBean;

    public static void launch(Activity context, String plantUid, String opDeviceSn) {
        Intent intent = new Intent(context, AddOrEditYanacoActivity.class);
        intent.putExtra("PLANT_UID", plantUid);
        intent.putExtra("SN", opDeviceSn);
        context.startActivity(intent);
    }

    /**
     * The bean is read back with getSerializableExtra, so it travels in the intent as a
     * Serializable.
     */
    public static void launch(Activity context, String plantUid, String opDeviceSn, YanacoInfoBean yanacoInfoBean) {
        Intent intent = new Intent(context, AddOrEditYanacoActivity.class);
        intent.putExtra("PLANT_UID", plantUid);
        intent.putExtra("SN", opDeviceSn);
        intent.putExtra("YANACO_INFO", yanacoInfoBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_yanaco;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // No extra is checked here, so a null plantUid or SN reaches the presenters unchanged.
        getIntent(savedInstanceState);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.add_yanaco_device);
        HideUtil.init(this);
    }

    /**
     * On recreation the saved state is used and the intent is not read.
     */
    private void getIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            plantUid = getIntent().getStringExtra("PLANT_UID");
            opDeviceSn = getIntent().getStringExtra("SN");
            yanacoInfoBean = (YanacoInfoBean) getIntent().getSerializableExtra("YANACO_INFO");
        } else {
            plantUid = savedInstanceState.getString("PLANT_UID");
            opDeviceSn = savedInstanceState.getString("SN");
            yanacoInfoBean = (YanacoInfoBean) savedInstanceState.getSerializable("YANACO_INFO");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PLANT_UID", plantUid);
        outState.putString("SN", opDeviceSn);
        outState.putSerializable("YANACO_INFO", yanacoInfoBean);
    }

    @Override
    public void initViewsData() {
        // In edit mode the SN field and scan icon are disabled, so the device SN cannot be
        // changed.
        if (yanacoInfoBean != null) {
            etSn.setEnabled(false);
            ivScan.setEnabled(false);
            etSn.setText(yanacoInfoBean.getYanacoDeviceSn());
            etAlias.setText(yanacoInfoBean.getYanacoDeviceName());
            etAlarmValue.setText(yanacoInfoBean.getAlarmThreshold());
            etRange.setText(yanacoInfoBean.getMonitorRange());
            etNearBy.setText(yanacoInfoBean.getNearbyPlantArea());
            etAddress.setText(yanacoInfoBean.getPostalAddress());
        }
    }

    @Override
    public void setListeners() {
        etSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown while the SN has non-blank text and the scan icon
                // otherwise; whitespace only counts as empty.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    showEditSnView(View.VISIBLE, View.GONE);
                } else {
                    showEditSnView(View.GONE, View.VISIBLE);
                }
            }
        });
    }

    private void showEditSnView(int clear, int scan) {
        ivClear.setVisibility(clear);
        ivScan.setVisibility(scan);
    }

    @OnClick({R.id.iv_action_1, R.id.iv_clear, R.id.iv_scan, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_action_1:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires the watcher, which swaps the clear icon back to the
                // scan icon.
                etSn.setText("");
                break;
            case R.id.iv_scan:
                scanCode1();
                break;
            case R.id.tv_save:
                // Nothing is sent unless every field passes; the presence of the bean then picks
                // edit over add.
                if (checkDeviceInfo()) {
                    if (yanacoInfoBean == null) {
                        addYanacoDevice();
                    } else {
                        editYanacoDevice();
                    }
                }
                break;
        }
    }

    private boolean checkDeviceInfo() {
        // Every value is trimmed, e.g. "  12 " becomes "12", and a value of only spaces fails the
        // empty check.
        yanacoDeviceSn = etSn.getText().toString().trim();
        yanacoDeviceName = etAlias.getText().toString().trim();
        alarmThreshold = etAlarmValue.getText().toString().trim();
        monitorRange = etRange.getText().toString().trim();
        nearbyPlantArea = etNearBy.getText().toString().trim();
        postalAddress = etAddress.getText().toString().trim();

        // Checks run in on-screen order; the first empty field shows its toast and stops the save.
        if (TextUtils.isEmpty(yanacoDeviceSn)) {
            ToastUtils.show(R.string.please_input_yanaco_sn);
            return false;
        }

        if (TextUtils.isEmpty(yanacoDeviceName)) {
            ToastUtils.show(R.string.please_input_device_alias);
            return false;
        }

        if (TextUtils.isEmpty(alarmThreshold)) {
            ToastUtils.show(R.string.please_input_alarm_threshold);
            return false;
        }

        if (TextUtils.isEmpty(monitorRange)) {
            ToastUtils.show(R.string.please_input_yanaco_range);
            return false;
        }

        if (TextUtils.isEmpty(nearbyPlantArea)) {
            ToastUtils.show(R.string.please_input_near_by_plant_area);
            return false;
        }

        if (TextUtils.isEmpty(postalAddress)) {
            ToastUtils.show(R.string.please_input_correspondence_address);
            return false;
        }

        return true;
    }

    private void addYanacoDevice() {
        // One presenter serves both add and edit, created on the first save.
        if (addOrEditYanacoPresenter == null) {
            addOrEditYanacoPresenter = new AddOrEditYanacoPresenter(this);
        }
        addOrEditYanacoPresenter.addYanacoDevice(plantUid, opDeviceSn, yanacoDeviceSn, yanacoDeviceName, alarmThreshold, monitorRange, nearbyPlantArea, postalAddress);
    }

    private void editYanacoDevice() {
        if (addOrEditYanacoPresenter == null) {
            addOrEditYanacoPresenter = new AddOrEditYanacoPresenter(this);
        }
        addOrEditYanacoPresenter.editYanacoDevice(plantUid, opDeviceSn, yanacoDeviceSn, yanacoDeviceName, alarmThreshold, monitorRange, nearbyPlantArea, postalAddress);
    }

    private void checkDeviceSn() {
        if (checkYanacoSnPresenter == null) {
            checkYanacoSnPresenter = new CheckYanacoSnPresenter(this);
        }
        // Sends the yanacoDeviceSn field, so it must be set first; getScanResult sets it just
        // before calling this.
        checkYanacoSnPresenter.checkYanacoDeviceSn(plantUid, opDeviceSn, yanacoDeviceSn);
    }

    @Override
    public void getScanResult(String result) {
        etSn.setText(result);
        // Places the cursor after the trimmed length of the text, which is the end unless the
        // result had trailing spaces.
        etSn.setSelection(etSn.getText().toString().trim().length());
        // 校验刚扫描到的序列号
        yanacoDeviceSn = etSn.getText().toString().trim();
        checkDeviceSn();
    }

    @Override
    public void checkYanacoDeviceSnStart() {

    }

    @Override
    public void checkYanacoDeviceSnSuccess(String msg) {

    }

    @Override
    public void checkYanacoDeviceSnFailed(String msg) {

    }

    @Override
    public void addOrEditYanacoStart() {
        // The progress indicator stays up until the success or failure callback hides it.
        showProgress();
    }

    @Override
    public void addOrEditYanacoSuccess() {
        hideProgress();
        // Success closes the form; the screens showing the device reload.
        EventBus.getDefault().post(new AddOrEditYanacoEvent());
        finish();
    }

    @Override
    public void addOrEditYanacoFailed(String msg) {
        hideProgress();
        // An empty message, such as the one sent for network errors, hides the progress without
        // showing a toast.
        if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg);
    }
}
