/*
 * Runs a network check on a module connected through BluFiManager and shows two results, logged as
 * router and server. pingNet sends the ping command and switches the screen into its checking
 * state, with animations running. The reply arrives as a NotifyDataEvent, whose handler first
 * returns the screen to its completed state and then fills both result rows from percentage
 * values. A failed post or an error event also restores the completed state, using the disabled
 * check button as the sign that a check was pending.
 */
package com.norverio.localconnection.blufi.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiNetCheckFragment extends BaseFragment {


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
    @BindView(R2.id.bnt_check)
    Button bntCheck;
    @BindView(R2.id.tv_check_ing)
    TextView tvCheckIng;
    @BindView(R2.id.iv_check_1)
    ImageView ivCheck1;
    @BindView(R2.id.tv_unconnect1)
    TextView tvUnconnect1;
    @BindView(R2.id.tv_connect_status_1)
    TextView tvConnectStatus1;
    @BindView(R2.id.ll_check_result_1)
    LinearLayout llCheckResult1;
    @BindView(R2.id.tv_connect_result_1)
    TextView tvConnectResult1;
    @BindView(R2.id.line_1)
    View line1;
    @BindView(R2.id.iv_check_2)
    ImageView ivCheck2;
    @BindView(R2.id.tv_unconnect2)
    TextView tvUnconnect2;
    @BindView(R2.id.tv_connect_status_2)
    TextView tvConnectStatus2;
    @BindView(R2.id.ll_check_result_2)
    LinearLayout llCheckResult2;
    @BindView(R2.id.tv_connect_result_2)
    TextView tvConnectResult2;
    @BindView(R2.id.line_2)
    View line2;
    /**
     * Taken from the two check images' backgrounds; both are null-checked before they are started
     * or stopped.
     */
    private AnimationDrawable ivCheck1Anim, ivCheck2Anim;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blufi_net_check_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_network_dingosis);
        ivAction1.setImageResource(R.drawable.ic_back);
        // The layout must give these views an AnimationDrawable background, or the cast throws
        // when the view is initialised.
        ivCheck1Anim = (AnimationDrawable) ivCheck1.getBackground();
        ivCheck2Anim = (AnimationDrawable) ivCheck2.getBackground();
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.bnt_check)
    public void onBind2Click(View view) {
        pingNet();
    }

    private void pingNet() {
        // Without a connection, the tap does nothing and the button stays enabled.
        if (BluFiManager.getInstance().isConnected()) {
            // Disables the button so only one ping is pending at a time. A NotifyDataEvent, a
            // failed post or an error event re-enables it.
            setChecking(true);
            BluFiManager.getInstance().postATData("0AT+MPING");
        }

    }


    /**
     * Switches between two whole-screen states; the disabled button in the checking state is what
     * the failure handlers test to see whether a check is pending.
     */
    private void setChecking(boolean isChecking) {
        if (isChecking) {
            //检测中
            tvCheckIng.setText(R.string.local_wifi_checking);
            bntCheck.setBackgroundResource(R.drawable.shape_bg_bnt_gray_deep_4dp);
            bntCheck.setEnabled(false);
            ivCheck1.setVisibility(View.VISIBLE);
            ivCheck2.setVisibility(View.VISIBLE);
            llCheckResult1.setVisibility(View.GONE);
            llCheckResult2.setVisibility(View.GONE);
            // The isRunning checks start an animation only when it is stopped and stop it only
            // when it is running.
            if (ivCheck1Anim != null && !ivCheck1Anim.isRunning()) {
                ivCheck1Anim.start();
            }
            if (ivCheck2Anim != null && !ivCheck2Anim.isRunning()) {
                ivCheck2Anim.start();
            }
        } else {
            //检测完成
            tvCheckIng.setText(R.string.local_wifi_check_complete);

            bntCheck.setEnabled(true);
            bntCheck.setBackgroundResource(R.drawable.bg_bnt_save_red_selector);
            if (ivCheck1Anim != null && ivCheck1Anim.isRunning()) {
                ivCheck1Anim.stop();
            }
            if (ivCheck2Anim != null && ivCheck2Anim.isRunning()) {
                ivCheck2Anim.stop();
            }
            ivCheck1.setVisibility(View.GONE);
            ivCheck2.setVisibility(View.GONE);
            // The result rows are shown even when no value was parsed, keeping whatever text the
            // previous check left.
            llCheckResult1.setVisibility(View.VISIBLE);
            llCheckResult2.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Maps a percentage to the first row: above 75 is good, 26 to 75 general, 1 to 25 bad, and 0
     * or below shows the unconnected label with a blank result. For example, 75 gives general and
     * 76 gives good.
     */
    private void setConnectStep1(int i) {
        ivCheck1.setVisibility(View.GONE);
        llCheckResult1.setVisibility(View.VISIBLE);
        if (i > 75) {
            tvUnconnect1.setVisibility(View.GONE);
            tvConnectStatus1.setText(R.string.local_connected);
            tvConnectResult1.setText(R.string.local_good);
        } else if (i > 25) {
            tvUnconnect1.setVisibility(View.GONE);
            tvConnectStatus1.setText(R.string.local_connected);
            tvConnectResult1.setText(R.string.local_general);
        } else if (i > 0) {
            tvUnconnect1.setVisibility(View.GONE);
            tvConnectStatus1.setText(R.string.local_connected);
            tvConnectResult1.setText(R.string.local_bad);
        } else {
            tvUnconnect1.setVisibility(View.VISIBLE);
            tvConnectStatus1.setText(R.string.local_disconnect);
            tvConnectResult1.setText("");

        }
    }

    /**
     * Same banding as setConnectStep1, applied to the second row's views.
     */
    private void setConnectStep2(int i) {
        ivCheck2.setVisibility(View.GONE);
        llCheckResult2.setVisibility(View.VISIBLE);
        if (i > 75) {
            tvUnconnect2.setVisibility(View.GONE);
            tvConnectStatus2.setText(R.string.local_connected);
            tvConnectResult2.setText(R.string.local_good);
        } else if (i > 25) {
            tvUnconnect2.setVisibility(View.GONE);
            tvConnectStatus2.setText(R.string.local_connected);
            tvConnectResult2.setText(R.string.local_general);
        } else if (i > 0) {
            tvUnconnect2.setVisibility(View.GONE);
            tvConnectStatus2.setText(R.string.local_connected);
            tvConnectResult2.setText(R.string.local_bad);
        } else {
            tvUnconnect2.setVisibility(View.VISIBLE);

            tvConnectStatus2.setText(R.string.local_disconnect);
            tvConnectResult2.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Runs for every NotifyDataEvent, even an exception or an unrelated reply, so the checking
        // state ends with the first event that arrives.
        setChecking(false);
        if (event.isException()) {
            hideLoadingProgress();
        } else {
            try {
                hideLoadingProgress();
                if (event.getData().startsWith("0+MPING:")) {
                    String status = BluFiUtils.parseNormalReceiveCustomData("0+MPING:", event.getData());
                    String[] tempList = status.split(",");
                    // Example: if the parsed text is "a=80%,b=20%", step1 becomes "80" and step2
                    // "20", giving good and bad. A reply with fewer than two comma parts, no '='
                    // or a non-numeric value throws and is caught below.
                    String step1 = tempList[0].split("=")[1].replace("%", "");
                    String step2 = tempList[1].split("=")[1].replace("%", "");
                    AppLog.d("诊断结果,router:" + step1 + ",server:" + step2);
                    setConnectStep1(Integer.valueOf(step1));
                    setConnectStep2(Integer.valueOf(step2));
                } else if (event.getData().startsWith("0+ERROR")) {
                    // An error reply only shows a toast; the result rows stay as
                    // setChecking(false) left them.
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } catch (Exception e) {
                hideLoadingProgress();
                AppLog.e(e.toString());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        if (!event.isResult()) {
            hideLoadingProgress();
            // Restores the screen only when a check was pending; calling setChecking(false) anyway
            // would show the completed text even though no check ran.
            if (!bntCheck.isEnabled()) {
                setChecking(false);
            }
            ToastUtils.showShort(R.string.local_data_error);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        hideLoadingProgress();
        // Same pending-check guard as for a failed post.
        if (!bntCheck.isEnabled()) {
            setChecking(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

}
