/*
 * Screen that reads and writes a server host and port on a BluFi-connected device by sending text
 * commands starting with 0AT and reacting to the text replies. Replies arrive as EventBus events
 * on the main thread, so the fragment registers in initView and unregisters in onDestroy. When
 * reading, which happens on open and on pull-to-refresh, the host query is sent first and its
 * reply fills the field and then triggers the port query. When saving, the host is written first
 * and its reply triggers the port write. The isSet flag chooses which of these two chains a host
 * reply continues.
 */
package com.norverio.localconnection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.blufi.BluFiManager;
import com.norverio.localconnection.blufi.BluFiUtils;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.common.event.OnErrorEvent;
import com.norverio.localconnection.common.event.OnPostCustomDataResultEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiNetSysConfigFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.et_ip_address)
    EditText etIpAddress;
    @BindView(R2.id.et_port)
    EditText etPort;
    @BindView(R2.id.ll_ip_set)
    LinearLayout llIpSet;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * False means read mode and true means save mode. Refresh sets it to false and the save tap
     * sets it to true. It starts as false, so the first host reply after opening is treated as a
     * read.
     */
    private boolean isSet;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blufi_net_sys_config_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration comes before getIpAddress sends its query, so the reply event can reach
        // notifyDataEvent.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_Communication_system_config);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.local_save);

        // This call does nothing when the device is not connected, and in that case no loading
        // indicator appears.
        getIpAddress();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once, because progress is shown by the loading
            // indicator instead.
            swipeRefreshLayout.setRefreshing(false);
            // Resetting the flag makes the coming host reply fill the fields instead of continuing
            // a save.
            isSet = false;
            getIpAddress();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // mContext.finish() closes the hosting activity rather than just this fragment.
        mContext.finish();
    }
    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view){
        isSet = true;
        setIpAddress();
    }

    private void getIpAddress(){
        // Without a connection nothing is sent, so no reply would arrive to hide a loading
        // indicator.
        if(BluFiManager.getInstance().isConnected()){
            showLoadingProgress(R.string.local_is_loading);
            BluFiManager.getInstance().postATData("0AT+SHOST?");
        }
    }

    /**
     * This runs only from a host reply in read mode, so it skips the connection check and relies
     * on the host query having just worked.
     */
    private void getPort(){
        showLoadingProgress(R.string.local_is_loading);
        BluFiManager.getInstance().postATData("0AT+SPORT?");
    }

    private void setIpAddress(){
        String ipAddress = etIpAddress.getText().toString().trim();
        // An empty host stops the save before anything is sent. isSet stays true until the next
        // refresh.
        if(TextUtils.isEmpty(ipAddress)){
            ToastUtils.showShort(R.string.local_address_ip_or_address);
            return;
        }
        showLoadingProgress(R.string.local_is_loading);
        BluFiManager.getInstance().postATData("0AT+SHOST="+ipAddress);
    }

    /**
     * This runs only from a host reply in save mode. The loading indicator from setIpAddress is
     * still shown, so an empty port hides it before the toast.
     */
    private void setPort(){
        String port = etPort.getText().toString().trim();
        if(TextUtils.isEmpty(port)){
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_enter_ip_address_port_number);
            return;
        }
        showLoadingProgress(R.string.local_is_setting);
        // For example, a port of 8080 sends "0AT+SPORT=8080".
        BluFiManager.getInstance().postATData("0AT+SPORT="+port);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event){
        // An event that carries an exception only hides the progress indicator and parses nothing.
        if(!event.isException()){
            try {
                // Two host reply forms are accepted, one with a plus sign and one without. A reply
                // starts with only one of these prefixes, so only one host branch runs.
                if(event.getData().startsWith("0+SHOST=")) {
                    String ip = BluFiUtils.parseNormalReceiveCustomData("0+SHOST=", event.getData());
                    AppLog.d("IP域名:"+ ip);
                    // In save mode the host reply acknowledges the write and moves on to the port
                    // step. In read mode it fills the host field and then queries the port.
                    if (isSet) {
                        setPort();
                    } else {
                        etIpAddress.setText(ip);
                        getPort();
                    }
                }
                if(event.getData().startsWith("0SHOST=")) {
                    String ip = BluFiUtils.parseNormalReceiveCustomData("0SHOST=", event.getData());
                    AppLog.d("IP域名:"+ ip);
                    if (isSet) {
                        setPort();
                    } else {
                        etIpAddress.setText(ip);
                        getPort();
                    }
                } else if(event.getData().startsWith("0+SPORT=")){
                    // The port reply ends both chains, so the progress indicator is hidden here in
                    // either mode.
                    hideLoadingProgress();
                    String port = BluFiUtils.parseNormalReceiveCustomData("0+SPORT=", event.getData());
                    AppLog.d("port端口:"+ port);
                    // In save mode the port reply confirms the final step, so the field is left as
                    // the user typed it.
                    if(isSet){
                        ToastUtils.showShort(R.string.local_set_success);
                    }else {
                        etPort.setText(port);
                    }
                } else if(event.getData().startsWith("0+ERROR")){
                    hideLoadingProgress();
                    ToastUtils.showShort(R.string.local_failed);
                }
            } catch (Exception e) {
                // A parse failure hides the indicator and only logs the error, so the user sees no
                // message.
                hideLoadingProgress();
                AppLog.e(e.toString());
            }
        }else{
            hideLoadingProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event){
        // A failed send means no reply will come, so the indicator is hidden here to avoid a
        // spinner that never stops.
        if(!event.isResult()) {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event){
        hideLoadingProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in initView. Without it the bus would keep
        // delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
