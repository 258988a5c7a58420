/*
 * Drives a BLE test screen: the read and write buttons turn the text fields into a hex command
 * string, send it through BleManager and show a progress indicator until a NotifyDataEvent arrives
 * on the main thread. The isRead flag, set by the button pressed last, tells the reply handler
 * whether to show the returned payload or only a success message. EventBus registration in
 * initView and unregistration in onDestroyView limit replies to the time the view exists.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleTestDataFragment extends BaseFragment {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_read_code_start)
    EditText etReadCodeStart;
    @BindView(R.id.et_read_code_length)
    EditText etReadCodeLength;
    @BindView(R.id.bnt_read)
    Button bntRead;
    @BindView(R.id.et_white_code_start)
    EditText etWhiteCodeStart;
    @BindView(R.id.et_white_code_length)
    EditText etWhiteCodeLength;
    @BindView(R.id.et_white_code_content)
    EditText etWhiteCodeContent;
    @BindView(R.id.bnt_white)
    Button bntWhite;
    @BindView(R.id.tv_rev)
    TextView tvRev;


    /**
     * Picks how setBleData treats the next reply. It starts true, so a reply before any button
     * press is handled as a read.
     */
    private boolean isRead = true;

    private String readCodeStart, readCodeLength;
    private String whiteCodeStart, whiteCodeLength, whiteCodeContent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_test_view_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText("耦合调试界面");
        tvRev.setText("");
        // Pairs with the unregister in onDestroyView; without it notifyDataEvent never runs and
        // the progress indicator stays up.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.bnt_read)
    public void onBind2Click(View view) {
        // Set before sending because the reply arrives asynchronously and is read against this
        // flag.
        isRead = true;
        readData();
    }

    @OnClick(R.id.bnt_white)
    public void onBind3Click(View view) {
        isRead = false;
        whiteData();
    }

    private void readData() {
        try {
            tvRev.setText("");
            readCodeStart = etReadCodeStart.getText().toString().trim();
            readCodeLength = etReadCodeLength.getText().toString().trim();
            if (TextUtils.isEmpty(readCodeStart) || TextUtils.isEmpty(readCodeLength)) {
                ToastUtils.showShort("数据为空！");
                return;
            }
            showProgress();
            // Fixed prefix "0103", then the start text as typed, then only the length converted by
            // BleUtils.tenTo16.
            String sendData = "0103" + readCodeStart + BleUtils.tenTo16(readCodeLength);
            AppLog.d("sendData:" + sendData);
            BleManager.getInstance().writeBleData(BleUtils.sendData(sendData));
            ViewUtils.hiddenKeyBoard(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort("发送数据错误");
        }
    }

    private void whiteData() {
        tvRev.setText("");
        try {
            tvRev.setText("");
            whiteCodeStart = etWhiteCodeStart.getText().toString().trim();
            whiteCodeLength = etWhiteCodeLength.getText().toString().trim();
            whiteCodeContent = etWhiteCodeContent.getText().toString().trim();
            if (TextUtils.isEmpty(whiteCodeStart) || TextUtils.isEmpty(whiteCodeLength) || TextUtils.isEmpty(whiteCodeContent)) {
                ToastUtils.showShort("数据为空！");
                return;
            }
            showProgress();
            // Length appears twice: through tenTo16, then doubled through tenTo16change2. For
            // example, a length of 3 adds tenTo16("3") and then tenTo16change2("6"), followed by
            // the content as typed. A non-numeric length makes parseInt throw into the catch
            // below.
            String sendData = "0110" + whiteCodeStart + BleUtils.tenTo16(whiteCodeLength)
                    + BleUtils.tenTo16change2(String.valueOf(Integer.parseInt(whiteCodeLength) * 2)) + whiteCodeContent;
            AppLog.d("sendData:" + sendData);
            BleManager.getInstance().writeBleData(BleUtils.sendData(sendData));
            ViewUtils.hiddenKeyBoard(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort("发送数据错误");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Any reply ends the wait, even an exceptional one, which leaves tvRev as the last send
        // cleared it.
        hideProgress();
        if (!event.isException()) {
            setBleData(event.getData());
        }
    }

    private void setBleData(String data) {
        AppLog.d("收到data:" + data);
        if (BleUtils.isErrorCode(data)) {
            tvRev.setText(R.string.failed);
        } else {
            if (isRead) {
                // For reads, drops the first 6 and last 4 characters. For example, a 20-character
                // reply shows characters 6 to 15. The reply needs at least 10 characters for these
                // substrings.
                String subData = data.substring(6, data.length());
                AppLog.d("去掉首尾data:" + subData.substring(0, subData.length() - 4));
                tvRev.setText(subData.substring(0, subData.length() - 4));
            } else {
                tvRev.setText(R.string.success);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
