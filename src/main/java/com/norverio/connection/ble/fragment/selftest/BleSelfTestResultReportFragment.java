/*
 * Reads up to eight stored protection values from the device and lists them, with a button that
 * screenshots the list. The position given to getInstance picks which values. showData records it
 * in selectItem and sizes the adapter. readData then sends one request per value through
 * SendHelper and shows progress. Replies arrive in receive, which parses each one by its key into
 * a single lazily created BleStoreSelfTestBean and hands that bean and selectItem to the adapter.
 * Pull-to-refresh repeats the same reads, and a finished screenshot shows a dialog for 2000 ms.
 */
package com.norverio.connection.ble.fragment.selftest;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.adapter.BleSelfTestResultAdapter;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreSelfTestBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.HandlerUtil;
import com.norverio.connection.utils.ScreenShotUtils;
import com.norverio.connection.widget.DownloadTestReportDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ReceiveBinding
public class BleSelfTestResultReportFragment extends BaseFragment implements ScreenShotUtils.OnScreenShotListener, IReceiveCallback {

    /**
     * Argument key holding the result position; initView reads it back with -1 as the default.
     */
    private static final String DATA_POSITION = "DATA_POSITION";

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.bnt_save_report)
    Button bntSaveReport;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private BleStoreSelfTestBean bleStoreSelfTestBean;

    private BleSelfTestResultAdapter selfTestAdapter;

    /**
     * -1 means no position yet; the refresh listener skips reading while it stays -1.
     */
    private int selectItem = -1;
    private SendHelper sendHelper;

    private DownloadTestReportDialog downloadTestReportDialog;
    /**
     * Dismisses the dialog 2000 ms after it is shown; removed at destroy, which dismisses it then.
     */
    private final Runnable dismissDownloadDialog = new Runnable() {
        @Override
        public void run() {
            downloadTestReportDialog.dismiss();
        }
    };

    /**
     * Use getInstance, which passes the position through the arguments. The fragment manager
     * also uses this constructor when it recreates the fragment.
     */
    public BleSelfTestResultReportFragment() {
    }

    public int getLayoutId() {
        return R.layout.fragment_self_test_result_lib;
    }

    /**
     * Keeping the position in the arguments rather than in a field lets it survive when the
     * fragment manager recreates the fragment through the empty constructor.
     */
    public static BleSelfTestResultReportFragment getInstance(int position) {
        BleSelfTestResultReportFragment bleSetPanelFragment = new BleSelfTestResultReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DATA_POSITION, position);
        bleSetPanelFragment.setArguments(bundle);
        return bleSetPanelFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Passes this fragment as the receiver, so replies to requests sent through sendHelper
        // arrive in receive.
        sendHelper = new SendHelper(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        selfTestAdapter = new BleSelfTestResultAdapter(recyclerView);
        recyclerView.setAdapter(selfTestAdapter);
        Bundle bundle = getArguments();
        // With no arguments nothing is read. With arguments but no stored position, showData(-1)
        // runs, sets a count of 2 and sends nothing, because readResultData(-1) returns null.
        if (bundle != null) {
            int data = bundle.getInt(DATA_POSITION, -1);
            showData(data);
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; the progress shown by readData covers the reload
            // instead.
            swipeRefreshLayout.setRefreshing(false);
            if (selectItem != -1) {
                readData(selectItem);
            }
        });
    }

    private void showData(int data) {
        selectItem = data;
        // Position 8 stands for all eight values, so the adapter gets a count of 9; any other
        // position gets 2.
        if (data == 8) {
            selfTestAdapter.setCount(9);
        } else {
            selfTestAdapter.setCount(2);
        }
        readData(data);
    }

    private void readData(int data) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // Example: position 8 queues requests 0 through 7, eight in all, while position 3 queues
        // only the request for 3.
        if (data == 8) {
            for (int i = 0; i < 8; i++) {
                SendDataBean sendDataBean = readResultData(i);
                if (sendDataBean != null) {
                    sendDataBeanList.add(sendDataBean);
                }
            }
        } else {
            SendDataBean sendDataBean = readResultData(data);
            if (sendDataBean != null) {
                sendDataBeanList.add(sendDataBean);
            }
        }
        // A position with no request yields an empty list; then no progress is shown and nothing
        // is sent, so nothing waits for a reply.
        if (!sendDataBeanList.isEmpty()) {
            showProgress();
            sendHelper.readData(sendDataBeanList);
        }
    }

    @OnClick(R2.id.bnt_save_report)
    public void onBind1Click(View view) {
        // The listener is set on the shared ScreenShotUtils instance on each click, so the
        // fragment that clicked last receives onComplete; onDestroy clears it.
        ScreenShotUtils.getInstance().setOnScreenShotListener(this);
        ScreenShotUtils.getInstance().shotRecyclerView(mContext, recyclerView);
    }

    /**
     * Maps positions 0 to 7 to a request pairing a function key with a command string. Any other
     * value gives null, which readData drops. Each key here must match a case in receive, or its
     * reply is ignored.
     */
    private SendDataBean readResultData(int data) {
        switch (data) {
            case 0:
                return new SendDataBean("STORE_READ_Ovp1_Value_KEY", "010311300009");//过压保护值1
            case 1:
                return new SendDataBean("STORE_READ_Ovp2_Value_KEY", "0103113A0009");//过压保护值2
            case 2:
                return new SendDataBean("STORE_READ_Uvp1_Value_KEY", "010311440009");//欠压保护值1
            case 3:
                return new SendDataBean("STORE_READ_Uvp2_Value_KEY", "0103114E0009");//欠压保护值2
            case 4:
                return new SendDataBean("STORE_READ_Ofp1_Value_KEY", "010311580009");//过频保护值1
            case 5:
                return new SendDataBean("STORE_READ_Ofp2_Value_KEY", "010311620009");//过频保护值2
            case 6:
                return new SendDataBean("STORE_READ_Ufp1_Value_KEY", "0103116C0009");//欠频保护值1
            case 7:
                return new SendDataBean("STORE_READ_Ufp2_Value_KEY", "010311760009");//欠频保护值2
        }
        return null;
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // Error replies and timeouts both end the wait by hiding progress; only a timeout also
            // tells the user.
            if (bean.isErrorCode()) {
                hideProgress();
            } else if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
            } else {
                if (bean.isRead()) {
                    // A null result from receiveRead ends the wait with no update. A non-null
                    // result is routed by the reply's key, and a key with no case below is
                    // ignored.
                    sendHelper.receiveRead(bean, hasData -> {
                        if (hasData == null) {
                            hideProgress();
                            return;
                        }
                        switch (bean.getFunKey()) {
                            case "STORE_READ_Ovp1_Value_KEY": {
                                getDadaBean().parseOvp1(bean.getData());
                                // Each reply fills one part of the shared bean and the whole bean
                                // is handed over again, so with position 8 the adapter receives
                                // the values as they build up reply by reply.
                                selfTestAdapter.setTestData(getDadaBean(), selectItem);
                                break;
                            }
                            case "STORE_READ_Ovp2_Value_KEY": {
                                getDadaBean().parseOvp2(bean.getData());
                                selfTestAdapter.setTestData(getDadaBean(), selectItem);
                                break;
                            }
                            case "STORE_READ_Uvp1_Value_KEY": {
                                getDadaBean().parseUvp1(bean.getData());
                                selfTestAdapter.setTestData(getDadaBean(), selectItem);
                                break;
                            }
                            case "STORE_READ_Uvp2_Value_KEY": {
                                getDadaBean().parseUvp2(bean.getData());
                                selfTestAdapter.setTestData(getDadaBean(), selectItem);
                                break;
                            }
                            case "STORE_READ_Ofp1_Value_KEY": {
                                getDadaBean().parseOfp1(bean.getData());
                                selfTestAdapter.setTestData(getDadaBean(), selectItem);
                                break;
                            }
                            case "STORE_READ_Ofp2_Value_KEY": {
                                getDadaBean().parseOfp2(bean.getData());
                                selfTestAdapter.setTestData(getDadaBean(), selectItem);
                                break;
                            }
                            case "STORE_READ_Ufp1_Value_KEY": {
                                getDadaBean().parseUfp1(bean.getData());
                                selfTestAdapter.setTestData(getDadaBean(), selectItem);
                                break;
                            }
                            case "STORE_READ_Ufp2_Value_KEY": {
                                getDadaBean().parseUfp2(bean.getData());
                                selfTestAdapter.setTestData(getDadaBean(), selectItem);
                                break;
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any exception during parsing or dispatch is logged, and progress is hidden so the
            // indicator does not stay up.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Created on first use and then reused, so values parsed from separate replies accumulate in
     * one bean for the life of the fragment.
     */
    private BleStoreSelfTestBean getDadaBean() {
        if (bleStoreSelfTestBean == null) {
            bleStoreSelfTestBean = new BleStoreSelfTestBean();
        }
        return bleStoreSelfTestBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // ScreenShotUtils is a singleton, so clearing its listener stops it from holding or
        // calling this destroyed fragment.
        ScreenShotUtils.getInstance().setOnScreenShotListener(null);
        // Removing the pending dismissal keeps it from running after destroy; the dialog is then
        // dismissed here directly.
        HandlerUtil.getHandler().removeCallbacks(dismissDownloadDialog);
        if (downloadTestReportDialog != null) {
            downloadTestReportDialog.dismiss();
        }
    }

    @Override
    public void onComplete(Bitmap bitmap, String string) {
        // Built on the first completed screenshot and reused for later saves.
        if (downloadTestReportDialog == null) {
            downloadTestReportDialog = new DownloadTestReportDialog(mContext).builder();
        }
        downloadTestReportDialog.show();
        // Each completion posts its own dismissal 2000 ms later on the shared handler.
        HandlerUtil.getHandler().postDelayed(dismissDownloadDialog, 2000);
        AppLog.d("下载地址：" + string);
    }
}
