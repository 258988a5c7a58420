/*
 * Lets the user read and set the battery brand stored on a connected device over BLE. showData
 * records which of two host activities opened the fragment, labels the action button to match and
 * sends a read. The reply's value is mapped to a position in a five-item list and shown. Choosing
 * from a ListItemPopView sets that position, and the action button writes the matching
 * four-character value back. Each request sets nowMode so that onNotifyDataEvent knows whether a
 * reply answers a read or a write, and it clears nowMode after handling one reply.
 */
package com.norverio.localconnection.ble.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleStoreBatterySetActivity;
import com.norverio.localconnection.ble.activity.BleStoreInitActivity;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.ListItemPopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ：电池品牌
 */
public class BleStoreBatteryBrandFragment extends BaseFragment implements ListItemPopView.OnItemClickListener {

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
    @BindView(R2.id.tv_battery_brand)
    TextView tvBatteryBrand;
    @BindView(R2.id.rl_battery_brand)
    RelativeLayout rlBatteryBrand;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.bnt_next)
    Button bntNext;

    private ListItemPopView listItemPopView;
    private List<String> stringList;
    /**
     * Index into getStringList of the current brand. -1 means none is selected, and then the
     * action button only shows a toast.
     */
    private int position = -1;
    /**
     * showData sets one of these two host fields. Back and completion behaviour depend on which
     * one is non-null, and the init host is checked first.
     */
    private BleStoreInitActivity bleStoreInitActivity;
    private BleStoreBatterySetActivity bleStoreBatterySetActivity;
    private String nowMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_battery_brand_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_battery_brand);
    }

    /**
     * For any other activity type the button label is left unchanged, but the read still runs.
     */
    public void showData(Activity activity) {
        try {
            if (activity instanceof BleStoreInitActivity) {
                bntNext.setText(R.string.local_next_step);
                bleStoreInitActivity = (BleStoreInitActivity) activity;
            } else if (activity instanceof BleStoreBatterySetActivity) {
                bntNext.setText(R.string.local_save);
                bleStoreBatterySetActivity = (BleStoreBatterySetActivity) activity;
            }

            readDeviceData();
        } catch (Exception exception) {
            AppLog.e(exception.toString());
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh stops the spinner immediately and re-reads the brand, showing the progress
            // dialog instead.
            swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
    }

    /**
     * Back action. In the init flow it returns to page 1, in the battery set flow to page 0, and
     * otherwise it finishes the host activity.
     */
    @OnClick(R2.id.iv_action_1)
    public void onBind1Click() {
        if (bleStoreInitActivity != null) {
            bleStoreInitActivity.changePage(1);
        } else if (bleStoreBatterySetActivity != null) {
            bleStoreBatterySetActivity.changePage(0);
        } else {
            mContext.finish();
        }
    }

    @OnClick(R2.id.rl_battery_brand)
    public void onBind2Click() {
        // The popup is built once with the brand list. Its selection and listener are set on every
        // open so that it reflects the current position.
        if (listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, getStringList());
        }
        listItemPopView.setSelectPosition(position);
        listItemPopView.setOnItemClickListener(this);

        // Showing is skipped when the popup is already visible.
        if (!listItemPopView.isShowing()) {
            listItemPopView.showAtLocation(mContext.findViewById(R.id.rl_battery_brand_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @OnClick(R2.id.bnt_next)
    public void onBind3Click() {
        // Maps the selected list position to the value written; this is the inverse of
        // setBatteryBrandData. For example, position 2 writes 0008, and a read of 8 selects
        // position 2 again.
        switch (position) {
            case 0:
                setDeviceData("0003");
                break;
            case 1:
                setDeviceData("0000");
                break;
            case 2:
                setDeviceData("0008");
                break;
            case 3:
                setDeviceData("0004");
                break;
            case 4:
                setDeviceData("0002");
                break;
            default:
                ToastUtils.showShort(R.string.local_please_choose);
                break;
        }
    }

    private List<String> getStringList() {
        // Built once. The order of these five labels is the position numbering used by both
        // mappings, so reordering them changes what gets written.
        if (stringList == null) {
            stringList = new ArrayList<>();
            stringList.add(getString(R.string.local_saj_can));
            stringList.add(getString(R.string.local_pylon_rs485));
            stringList.add(getString(R.string.local_pylon_can));
            stringList.add(getString(R.string.local_dyness_can));
            stringList.add(getString(R.string.local_lead_acid));
        }
        return stringList;
    }

    /**
     * Only records the chosen index and label; nothing is sent until the action button is pressed.
     */
    @Override
    public void onItemClick(int position, String content) {
        this.position = position;
        AppLog.d("选中：" + "position:" + position + ",内容：" + content);
        tvBatteryBrand.setText(content);
    }

    /**
     * 读取设置信息
     */
    private void readDeviceData() {
        showProgress();
        nowMode = "STORE_GET_BatteryBrand_KEY";
        // nowMode is set before the write so that the reply is matched to this read.
        BleManager.getInstance().writeBleData(BleUtils.sendData("0103363B0001"));
    }

    private void setDeviceData(String string) {
        showProgress();
        nowMode = "STORE_SET_BatteryBrand_KEY";
        // The command is the fixed prefix, then 02, then the four-character value. Position 4
        // sends 0110363B0001020002.
        BleManager.getInstance().writeBleData(BleUtils.sendData("0110363B0001" + "02" + string));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // Any event is taken as the reply to the pending request. nowMode is cleared first, so
            // later events are ignored until a new request is sent.
            if (nowMode.equals("STORE_GET_BatteryBrand_KEY")) {
                nowMode = "";
                hideProgress();
                // Characters 6 to 9 of the reply are converted by BleUtils.unit16TO10_int and
                // parsed as an int, which is then mapped to a list position.
                setBatteryBrandData(Integer.parseInt(BleUtils.unit16TO10_int(event.getData().substring(6, 10))));
            } else if (nowMode.equals("STORE_SET_BatteryBrand_KEY")) {
                nowMode = "";
                hideProgress();
                // A write counts as accepted when the reply begins with the same 0110 prefix as
                // the command.
                if (event.getData().startsWith("0110")) {
                    complete();
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            }
        } catch (Exception e) {
            // A failure clears the pending request and hides progress so that the screen is not
            // left waiting.
            nowMode = "";
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Unknown values reset the selection to -1 and blank the label, so the action button will ask
     * for a choice.
     */
    private void setBatteryBrandData(int position) {
        switch (position) {
            case 0:
                this.position = 1;
                tvBatteryBrand.setText(getStringList().get(1));
                break;
            case 8:
                this.position = 2;
                tvBatteryBrand.setText(getStringList().get(2));
                break;
            case 3:
                this.position = 0;
                tvBatteryBrand.setText(getStringList().get(0));
                break;
            case 4:
                this.position = 3;
                tvBatteryBrand.setText(getStringList().get(3));
                break;
            case 2:
                this.position = 4;
                tvBatteryBrand.setText(getStringList().get(4));
                break;
            default:
                this.position = -1;
                tvBatteryBrand.setText("");
                break;
        }
    }

    /**
     * After a successful write, the init flow moves on to page 3, while the battery set flow stays
     * and shows a success toast. With neither host set, nothing happens.
     */
    private void complete() {
        if (bleStoreInitActivity != null) {
            bleStoreInitActivity.changePage(3);
        } else if (bleStoreBatterySetActivity != null) {
            ToastUtils.showShort(R.string.local_set_success);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView.
        EventBus.getDefault().unregister(this);
    }

}
