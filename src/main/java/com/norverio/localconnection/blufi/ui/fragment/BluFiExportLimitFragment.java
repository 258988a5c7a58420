/*
 * Lets the user read and change a meter export limit on a device over a BluFi connection, using
 * text AT commands. On start and on pull-to-refresh it sends the 0AT+MEXPORT? query; the reply
 * arrives as a NotifyDataEvent on the main thread and fills the status, type and value views.
 * Saving validates and scales the typed number, then sends 0AT+MEXPORT=mode,value,enable, and the
 * matching reply triggers 0AT+MSAVE; the isSetting flag tells these two kinds of MEXPORT reply
 * apart. Both pickers share one popup list, and popMode records which meaning the list currently
 * has. The EventBus registration in initView is paired with the unregister in onDestroy.
 */
package com.norverio.localconnection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.blufi.BluFiManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.localconnection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.ListItemPopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiExportLimitFragment extends BaseFragment implements ListItemPopView.OnItemClickListener {
    /**
     * The three codes sent and received as the first MEXPORT field. Phase power and total power
     * both use the power input, while current mode uses the current input.
     */
    private static final String phasePower = "0";
    private static final String currentMode = "1";
    private static final String totalPower = "2";
    private String powerMode = phasePower;
    private String enable;
    /**
     * The scaled value as sent to or read from the device, not the number shown in an input box.
     */
    private String value;
    private List<String> stringList = new ArrayList<>();
    /**
     * Index in the status popup, where 0 means enabled and 1 disabled. Starting at 1 preselects
     * disabled until a reply arrives.
     */
    private int statusPosition = 1;
    /**
     * 1 while the status list is shown and 2 while the type list is shown; onItemClick uses it to
     * interpret the clicked position.
     */
    private int popMode;
    private int modePosition;
    private ListItemPopView listItemPopView;
    /**
     * True after Save, so the next MEXPORT reply is treated as a confirmation rather than as data
     * to display.
     */
    private boolean isSetting;

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R2.id.right_menu)
    TextView rightMenu;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.ll_type)
    LinearLayout llType;
    @BindView(R2.id.et_power_number)
    EditText etPowerNumber;
    @BindView(R2.id.tv_data_overage)
    TextView tvDataOverage;
    @BindView(R2.id.ll_power_content)
    LinearLayout llPowerContent;
    @BindView(R2.id.et_current_number)
    EditText etCurrentNumber;
    @BindView(R2.id.tv_power_overage)
    TextView tvPowerOverage;
    @BindView(R2.id.ll_current_content)
    LinearLayout llCurrentContent;
    @BindView(R2.id.bnt_save)
    Button bntSave;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blufi_export_limit_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before the query is sent, so the reply event cannot arrive while nothing is
        // listening.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_remote_control_electric_meter);

        getExportData();
    }

    @Override
    public void setListener() {
        // The swipe spinner stops at once; the loading dialog shown by getExportData indicates
        // progress instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            getExportData();
        });
    }


    private void getExportData() {
        // When not connected, nothing is sent and the screen keeps its current values.
        if (BluFiManager.getInstance().isConnected()) {
            isSetting = false;
            showLoadingProgress(R.string.local_is_loading);
            BluFiManager.getInstance().postATData("0AT+MEXPORT?");
        }
    }

    private void setExportData(String powerMode, String number, String enable) {
        // The three values are joined with commas, e.g. mode "1", value "2500" and enable "1" give
        // 0AT+MEXPORT=1,2500,1.
        BluFiManager.getInstance().postATData("0AT+MEXPORT=" + powerMode + "," + number + "," + enable);
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_status)
    public void onBind2Click(View view) {
        if (stringList != null) {
            // Both pickers refill the same list, so popMode has to be set together with its
            // contents.
            popMode = 1;
            stringList.clear();
            stringList.add(getString(R.string.local_energy_open));
            stringList.add(getString(R.string.local_energy_close));
            showModeListView(statusPosition);
        }
    }

    @OnClick(R2.id.tv_type)
    public void onBind3Click(View view) {
        if (stringList != null) {
            popMode = 2;
            stringList.clear();
            stringList.add(getString(R.string.local_phase_power));
            stringList.add(getString(R.string.local_current_mode));
            stringList.add(getString(R.string.local_total_power));
            showModeListView(modePosition);
        }
    }


    @OnClick(R2.id.bnt_save)
    public void onBind5Click(View view) {
        if (checkData()) {
            isSetting = true;
            showLoadingProgress(R.string.local_is_setting);
            setExportData(powerMode, value, enable);
        }
    }

    private boolean checkData() {
        try {
            if (powerMode == null || TextUtils.isEmpty(powerMode)) {
                ToastUtils.showShort(R.string.local_select_setting_type);
                return false;
            }
            String current = etCurrentNumber.getText().toString().trim();
            String power = etPowerNumber.getText().toString().trim();
            // Only the input that matches the mode is read; the other box is ignored even if it is
            // filled.
            if (currentMode.equals(powerMode)) {
                if (TextUtils.isEmpty(current)) {
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return false;
                }
                // Non-numeric text, or a number outside the int range, throws
                // NumberFormatException; the catch below shows it as a toast.
                int _current = Integer.parseInt(current);
                // A current in 0..500 is sent scaled by 100, e.g. 25 becomes "2500". Negative
                // input such as -5 is rejected here.
                if (0 <= _current && _current <= 500) {
                    value = String.valueOf(_current * 100);
                    return true;
                } else {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(power)) {
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return false;
                }
                int _power = Integer.parseInt(power);
                // Phase or total power in 0..110 is sent scaled by 10, e.g. 50 becomes "500".
                if (0 <= _power && _power <= 110) {
                    value = String.valueOf(_power * 10);
                    return true;
                } else {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return false;
                }

            }

        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(e.toString());
            return false;
        }
    }

    private void showModeListView(int position) {
        if (stringList != null && !stringList.isEmpty()) {
            // A new popup is built on every click, with position preselected, and anchored at the
            // bottom centre of the host activity's ll_root view.
            listItemPopView = new ListItemPopView(mContext, stringList);
            listItemPopView.setSelectPosition(position);
            listItemPopView.setOnItemClickListener(this);
            if (!listItemPopView.isShowing()) {
                listItemPopView.showAtLocation((View) mContext.findViewById(R.id.ll_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    @Override
    public void onItemClick(int position, String item) {
        if (popMode == 1) {
            //状态
            statusPosition = position;
            // Position 0 is the first entry, the open option, which maps to enable "1"; any other
            // position gives "0".
            enable = position == 0 ? "1" : "0";
            tvStatus.setText(item);
            // Turning the limit off hides the type row and both inputs; turning it on shows them
            // for the current powerMode.
            setModeView(position == 0, powerMode);
        } else if (popMode == 2) {
            //类型
            modePosition = position;
            // Positions follow the order in which onBind3Click filled the type list.
            switch (position) {
                case 0:
                    powerMode = phasePower;
                    break;
                case 1:
                    powerMode = currentMode;
                    break;
                case 2:
                    powerMode = totalPower;
                    break;
            }
            tvType.setText(item);
            // The inputs are shown only if the status picker last chose enabled.
            setModeView(statusPosition == 0, powerMode);
        }
    }

    /**
     * Also resets the tvType text from mode, so an unrecognised mode code falls into the total
     * power branch.
     */
    private void setModeView(boolean isShow, String mode) {
        if (isShow) {
            llType.setVisibility(View.VISIBLE);
            if (phasePower.equals(mode)) {
                tvType.setText(R.string.local_phase_power);
                llPowerContent.setVisibility(View.VISIBLE);
                llCurrentContent.setVisibility(View.GONE);
            } else if (currentMode.equals(mode)) {
                tvType.setText(R.string.local_current_mode);
                llPowerContent.setVisibility(View.GONE);
                llCurrentContent.setVisibility(View.VISIBLE);
            } else {
                tvType.setText(R.string.local_total_power);
                llPowerContent.setVisibility(View.VISIBLE);
                llCurrentContent.setVisibility(View.GONE);
            }
        } else {
            llType.setVisibility(View.GONE);
            llPowerContent.setVisibility(View.GONE);
            llCurrentContent.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent eventBus) {
        if (!eventBus.isException()) {
            try {
                // Hidden on every non-exception reply, whether it is the query answer, a save
                // confirmation or an error.
                hideLoadingProgress();
                if (eventBus.getData().startsWith("0+MEXPORT=")) {
                    if (isSetting) {
                        // A MEXPORT reply after Save confirms the new values. MSAVE is sent next,
                        // and its own reply reaches the else branch below.
                        BluFiManager.getInstance().postATData("0AT+MSAVE");
                    } else {
                        String data = BluFiUtils.parseNormalReceiveCustomData("0+MEXPORT=", eventBus.getData());
                        // Expected as mode,value,enable. A reply with fewer fields throws
                        // ArrayIndexOutOfBoundsException, which is caught and logged.
                        String[] array = data.split(",");
                        powerMode = array[0];
                        value = array[1];
                        enable = array[2];
                        tvStatus.setText("1".equals(enable) ? R.string.local_energy_open : R.string.local_energy_close);
                        // Keeps the popups' preselection in step with the values just read.
                        statusPosition = "1".equals(enable) ? 0 : 1;
                        setModeView("1".equals(enable), powerMode);

                        if ("1".equals(powerMode)) {
                            modePosition = 1;
                            // Reverses the ×100 scaling with integer division, e.g. "2550" is
                            // shown as 25.
                            etCurrentNumber.setText(String.valueOf(Integer.parseInt(value) / 100));
                        } else {
                            // Mode "0" maps to type position 0 and any other non-current code maps
                            // to 2. The value is divided by 10, e.g. "500" is shown as 50.
                            modePosition = "0".equals(powerMode) ? 0 : 2;
                            etPowerNumber.setText(String.valueOf(Integer.parseInt(value) / 10));
                        }

                    }
                } else {
                    // For any other reply, a parsed result of "0" is reported as success and a
                    // reply starting with 0+ERROR as failure; anything else is ignored.
                    String data = BluFiUtils.parseNormalReceiveCustomData("", eventBus.getData());
                    if (data.equals("0")) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else if (eventBus.getData().startsWith("0+ERROR")) {
                        ToastUtils.showShort(R.string.local_failed);
                    }
                }
            } catch (Exception e) {
                hideLoadingProgress();
                AppLog.e(e.toString());
            }
        } else {
            hideLoadingProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent eventBus) {
        // Only a failed post is handled here; a successful one waits for the NotifyDataEvent
        // reply.
        if (!eventBus.isResult()) {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent eventBus) {
        // Clears the loading dialog so the screen does not stay blocked after an error.
        hideLoadingProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the fragment would keep receiving
        // events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
