/*
 * Shows the home dashboard for one operation device. initView reads the plant UID and device
 * serial from the hosting OperationDeviceMainActivity, shows the serial and asks
 * OpDeviceMainPresenter for home data. The presenter answers through getHomeDataStart,
 * getHomeDataSuccess or getHomeDataFailed on the main thread. A success fills in the point names,
 * voltages, alarm text and count, and update time, and toggles three animated alarm icons.
 * Pull-to-refresh repeats the same request, and tapping the alarm row opens the alarm history for
 * the same plant and device.
 */
package com.pelvenix.operation.ui.operation_device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.norverio.connection.widget.toast.ToastUtils;

public class OpDeviceHomeFragment extends BaseFragment implements IOpDeviceMainView {

    @BindView(R.id.tv_a_name)
    TextView tvAName;
    @BindView(R.id.tv_b_name)
    TextView tvBName;
    @BindView(R.id.tv_c_name)
    TextView tvCName;
    @BindView(R.id.iv10)
    ImageView iv10;
    @BindView(R.id.iv11)
    ImageView iv11;
    @BindView(R.id.iv12)
    ImageView iv12;
    @BindView(R.id.tv_point_a)
    TextView tvPointA;
    @BindView(R.id.tv_point_b)
    TextView tvPointB;
    @BindView(R.id.tv_point_c)
    TextView tvPointC;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_v1)
    TextView tvV1;
    @BindView(R.id.tv_v2)
    TextView tvV2;
    @BindView(R.id.tv_v3)
    TextView tvV3;
    @BindView(R.id.tv_v4)
    TextView tvV4;
    @BindView(R.id.rl_alarm_info)
    RelativeLayout rlAlarmInfo;
    @BindView(R.id.tv_alarm_num)
    TextView tvAlarmNum;
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    @BindView(R.id.rl_alarm_status)
    RelativeLayout rlAlarmStatus;
    @BindView(R.id.tv_alarm_info)
    TextView tvAlarmInfo;
    @BindView(R.id.tv_op_sn)
    TextView tvOpSn;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Copied once from the host activity in initView and reused for every refresh and for the
     * alarm-history launch; mContext is cast to OperationDeviceMainActivity, so hosting this
     * fragment in any other activity throws ClassCastException.
     */
    private String plantUid;
    private String opDeviceSn;
    /**
     * Created lazily on the first request and then kept, so the presenter's in-flight guard covers
     * repeated refreshes.
     */
    private OpDeviceMainPresenter opDeviceMainPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // All three icons get the same GIF; getHomeDataSuccess later hides each icon whose status
        // is 1.
        Glide.with(mContext).asGif().load(R.drawable.op_device_alarm).into(iv10);
        Glide.with(mContext).asGif().load(R.drawable.op_device_alarm).into(iv11);
        Glide.with(mContext).asGif().load(R.drawable.op_device_alarm).into(iv12);
        plantUid = ((OperationDeviceMainActivity) mContext).getPlantUid();
        opDeviceSn = ((OperationDeviceMainActivity) mContext).getOpDeviceSn();
        // Prints the label resource, a full-width colon and the serial, for example "label：SN123".
        tvOpSn.setText(String.format("%s：%s", getString(R.string.op_device_sn), opDeviceSn));
        // Runs last so that plantUid and opDeviceSn are already set when the request is built.
        getOpDeviceData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_op_device_home;
    }

    private void getOpDeviceData() {
        // With a null serial no request is made and the views keep their layout defaults; plantUid
        // is not checked.
        if (opDeviceSn != null) {
            if (opDeviceMainPresenter == null) {
                opDeviceMainPresenter = new OpDeviceMainPresenter(this);
            }
            opDeviceMainPresenter.getHomeData(plantUid, opDeviceSn);
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once rather than when the response arrives. Repeated pulls
            // do not stack requests, because the presenter drops calls while an earlier one is
            // still subscribed.
            swipeRefreshLayout.setRefreshing(false);
            getOpDeviceData();
        });
    }

    @OnClick(R.id.rl_alarm_info)
    public void onViewClicked() {
        OpDeviceHistoryAlarmActivity.launch(mContext, plantUid, opDeviceSn);

    }

    /**
     * The presenter calls this before every request it actually sends; nothing is shown here.
     */
    @Override
    public void getHomeDataStart() {

    }

    @Override
    public void getHomeDataSuccess(GetHomeDataResponse.DataBean dataBean) {
        ((OperationDeviceMainActivity) mContext).setYanacoSn(dataBean.getYanacoDeviceSn());
        // A non-empty name gets a dash prefix, so "North" becomes " - North"; an empty or null
        // name leaves the label blank.
        tvAName.setText(TextUtils.isEmpty(dataBean.getAPointName()) ? "" : " - " + dataBean.getAPointName());
        tvBName.setText(TextUtils.isEmpty(dataBean.getBPointName()) ? "" : " - " + dataBean.getBPointName());
        tvCName.setText(TextUtils.isEmpty(dataBean.getCPointName()) ? "" : " - " + dataBean.getCPointName());
        // Appends the phase letter to the point name, so "North" shows as "NorthA".
        tvPointA.setText(String.format("%sA", dataBean.getAPointName()));
        tvPointB.setText(String.format("%sB", dataBean.getBPointName()));
        tvPointC.setText(String.format("%sC", dataBean.getCPointName()));
        // "%s" accepts any value type, so a voltage of 230.5 shows as "230.5 V".
        tvV1.setText(String.format("%s V", dataBean.getAPointVoltage()));
        tvV2.setText(String.format("%s V", dataBean.getBPointVoltage()));
        tvV3.setText(String.format("%s V", dataBean.getCPointVoltage()));
        tvV4.setText(String.format("%s V", dataBean.getDPointVoltage()));
        tvAlarmInfo.setText(dataBean.getAlarmInfo());
        // A count of zero shows blank text instead of "0"; the red dot below appears only for
        // counts above zero.
        tvAlarmNum.setText(dataBean.getTodayAlarmNum() != 0 ? String.valueOf(dataBean.getTodayAlarmNum()) : "");
        tvTime.setText(dataBean.getUpdateDate());
        // Status 1 hides the GIF with INVISIBLE, which keeps its layout space; any other status
        // shows it.
        iv10.setVisibility(dataBean.getT1Status() == 1 ? View.INVISIBLE : View.VISIBLE);
        iv11.setVisibility(dataBean.getT2Status() == 1 ? View.INVISIBLE : View.VISIBLE);
        iv12.setVisibility(dataBean.getT3Status() == 1 ? View.INVISIBLE : View.VISIBLE);
        // The alarm panel is shown only for non-empty text; otherwise GONE collapses its space.
        if (dataBean.getAlarmInfo() != null && !TextUtils.isEmpty(dataBean.getAlarmInfo())) {
            rlAlarmStatus.setVisibility(View.VISIBLE);
        } else {
            rlAlarmStatus.setVisibility(View.GONE);
        }
        if (dataBean.getTodayAlarmNum() > 0) {
            ivRedPoint.setVisibility(View.VISIBLE);
        } else {
            ivRedPoint.setVisibility(View.GONE);
        }

    }

    @Override
    public void getHomeDataFailed(String errorCode) {
        // The presenter passes an empty string for network errors, so those show no toast; server
        // errors show their message.
        if (!TextUtils.isEmpty(errorCode)) {
            ToastUtils.show(errorCode);
        }
    }

}
