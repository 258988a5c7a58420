/*
 * Shows the details of one device, identified by a plant uid, a parent device SN and the device's
 * own SN, and lets the user delete it or open the edit screen. The three ids come from intent
 * extras on a fresh start and from the saved-state bundle after recreation. Both paths use the
 * keys written by launch and onSaveInstanceState. A fetch presenter loads the details and a delete
 * presenter removes the device. Each calls back Start, Success or Failed on this activity, which
 * shows or hides progress, then fills the text views, shows a toast, or finishes. The activity
 * listens on EventBus between initViews and onDestroy and reloads whenever an AddOrEditYanacoEvent
 * arrives.
 */
package com.pelvenix.operation.ui.operation_device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YanacoDetailActivity extends BaseActivity implements IYanacoDeviceInfoView,
    IDeleteYanacoDeviceView {

  /**
   * The third extra's key is "YANACO_AN", and getIntent and onSaveInstanceState use the same
   * spelling, so all three places must change together.
   */
  public static void launch(Activity activity, String plantUid, String sn, String yanacoSn) {
    Intent intent = new Intent(activity, YanacoDetailActivity.class);
    intent.putExtra("PLANT_UID", plantUid);
    intent.putExtra("SN", sn);
    intent.putExtra("YANACO_AN", yanacoSn);
    activity.startActivity(intent);
  }

  @BindView(R.id.iv_action_1)
  ImageView ivAction1;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_delete)
  TextView tvDelete;
  @BindView(R.id.tv_edit)
  TextView tvEdit;
  @BindView(R.id.tv_sn)
  TextView tvSn;
  @BindView(R.id.tv_device_type)
  TextView tvDeviceType;
  @BindView(R.id.tv_range)
  TextView tvRange;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_alias)
  TextView tvAlias;
  @BindView(R.id.tv_alarm_value)
  TextView tvAlarmValue;
  @BindView(R.id.tv_range_name)
  TextView tvRangeName;
  @BindView(R.id.tv_alarm_value_name)
  TextView tvAlarmValueName;
  /**
   * Null when the matching extra is absent; these values go to both presenters unchanged.
   */
  private String plantUid;
  private String opDeviceSn;
  private String yanacoSn;
  /**
   * Holds the result of the latest successful fetch and is null until the first one, so a tap on
   * edit before that passes null.
   */
  private YanacoInfoBean yanacoInfoBean;
  /**
   * Both presenters are created on first use and reused by later calls.
   */
  private GetYanacoDeviceInfoPresenter getYanacoDeviceInfoPresenter;
  private DeleteYanacoPresenter deleteYanacoPresenter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_yanaco_detail;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Reads the ids first, since both presenters and onSaveInstanceState use them.
    getIntent(savedInstanceState);
    ivAction1.setImageResource(R.drawable.ic_back);
    tvTitle.setText(R.string.device_info);
    tvRangeName.setText(String.format("%s:", getString(R.string.monitoring_scope)));
    tvAlarmValueName.setText(String.format("%s:", getString(R.string.alarm_threshold)));
    // Paired with the unregister in onDestroy, so events only arrive while the screen exists.
    EventBus.getDefault().register(this);
  }

  private void getIntent(Bundle savedInstanceState) {
    // A null bundle means a fresh launch from the intent. Otherwise the values come from
    // onSaveInstanceState.
    if (savedInstanceState == null) {
      opDeviceSn = getIntent().getStringExtra("SN");
      plantUid = getIntent().getStringExtra("PLANT_UID");
      yanacoSn = getIntent().getStringExtra("YANACO_AN");
    } else {
      opDeviceSn = savedInstanceState.getString("SN");
      plantUid = savedInstanceState.getString("PLANT_UID");
      yanacoSn = savedInstanceState.getString("YANACO_AN");
    }
  }

  @Override
  public void initViewsData() {
    getInfoData();
  }

  private void getInfoData() {
    if (getYanacoDeviceInfoPresenter == null) {
      getYanacoDeviceInfoPresenter = new GetYanacoDeviceInfoPresenter(this);
    }
    // The presenter reports back through getYanacoDeviceInfoStart, Success or Failed on this
    // activity.
    getYanacoDeviceInfoPresenter.getYanacoDeviceInfo(plantUid, opDeviceSn, yanacoSn);
  }

  @OnClick({R.id.iv_action_1, R.id.tv_delete, R.id.tv_edit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_action_1:
        finish();
        break;
      case R.id.tv_delete:
        // The delete starts only after the user confirms. Cancel just closes the dialog, and a
        // touch outside it does not dismiss it.
        GoodAlertDialog alertDialog = new GoodAlertDialog(mContext);
        alertDialog.builder().setCanceledOnTouchOutside(false)
            .setTitle(R.string.tips)
            .setMsg(R.string.comfirm_if_delete)
            .setPositiveButton(R.string.confirm, new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                deleteYanacoDevice();
              }
            })
            .setNegativeButton(R.string.cancel, new View.OnClickListener() {
              @Override
              public void onClick(View view) {

              }
            })
            .show();
        break;
      case R.id.tv_edit:
        // Passes the last loaded details, which are null if no fetch has succeeded yet.
        AddOrEditYanacoActivity.launch(this, plantUid, opDeviceSn, yanacoInfoBean);
        break;
    }
  }

  private void deleteYanacoDevice() {
    if (deleteYanacoPresenter == null) {
      deleteYanacoPresenter = new DeleteYanacoPresenter(this);
    }
    deleteYanacoPresenter.deleteYanacoDevice(plantUid, opDeviceSn, yanacoSn);
  }

  @Override
  public void getYanacoDeviceInfoStart() {
    showProgress();
  }

  @Override
  public void getYanacoDeviceInfoSuccess(YanacoInfoBean yanacoInfoBean) {
    // Hides the progress shown by getYanacoDeviceInfoStart, then caches the bean for the edit
    // button.
    hideProgress();
    this.yanacoInfoBean = yanacoInfoBean;
    tvSn.setText(
        String.format("%s%s", getString(R.string.inverter_tv_sn), yanacoInfoBean.getYanacoDeviceSn()));
    tvDeviceType.setText(String.format("%s:%s", getString(R.string.equipment_model),
        yanacoInfoBean.getYanacoDeviceModel()));
    // For example, a range of "50" shows as "50kw".
    tvRange.setText(String.format("%skw", yanacoInfoBean.getMonitorRange()));
    tvAddress.setText(String.format("%s:%s", getString(R.string.correspondence_address),
        yanacoInfoBean.getPostalAddress()));
    tvAlias.setText(
        String.format("%s:%s", getString(R.string.inverter_tv_alias), yanacoInfoBean.getYanacoDeviceName()));
    // The threshold is shown raw; its label lives in the separate tvAlarmValueName view set in
    // initViews.
    tvAlarmValue.setText(yanacoInfoBean.getAlarmThreshold());
  }

  @Override
  public void getYanacoDeviceInfoFailed(String msg) {
    hideProgress();
    // With a null or empty message the progress still hides, but no toast appears.
    if (!TextUtils.isEmpty(msg)) {
      ToastUtils.show(msg);
    }
  }

  @Override
  public void deleteYanacoDeviceStart() {
    showProgress();
  }

  @Override
  public void deleteYanacoDeviceSuccess() {
    hideProgress();
    // A successful delete closes this screen.
    finish();
  }

  @Override
  public void deleteYanacoDeviceFailed(String msg) {
    hideProgress();
    if (!TextUtils.isEmpty(msg)) {
      ToastUtils.show(msg);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddOrEditYanacoEvent(AddOrEditYanacoEvent event) {
    // Fetches the details again so the screen shows an add or edit made elsewhere.
    getInfoData();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Written under the same keys that getIntent(Bundle) reads back after recreation.
    outState.putString("SN", opDeviceSn);
    outState.putString("PLANT_UID", plantUid);
    outState.putString("YANACO_AN", yanacoSn);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters so EventBus no longer calls a destroyed activity.
    EventBus.getDefault().unregister(this);
  }
}
