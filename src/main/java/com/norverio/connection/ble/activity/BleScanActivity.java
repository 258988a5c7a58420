/*
 * Scans for nearby Bluetooth LE devices whose names pass DeviceTypeUtil.checkSAJDevice, lists
 * them, and on a tap connects through BleManager. The GATT layout then picks a protocol path:
 * three services lead to an MC20, energy-manager or BluFi path, and five services lead to a
 * password-checked 4G path. The register-based paths share nowMode, which steps 38 → 14 → 16 as
 * device-information and safety replies arrive through the NotifyDataEvent subscriber, and then
 * the matching device screen opens. A one-second handler task counts toward a timeout while data
 * is awaited. isNowViewData tells the disconnect handlers whether this screen, another screen or
 * nothing is showing.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.adapter.BleDeviceAdapter;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.callback.BleScanCallback;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.ble.exception.BleException;
import com.norverio.connection.ble.scan.BleScanRuleConfig;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.common.event.OnConfigureResultEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.localconnection.blufi.BluFiManager;
import com.norverio.localconnection.blufi.lib.BlufiClient;
import com.norverio.localconnection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.localconnection.blufi.listener.OnConnectListener;
import com.norverio.localconnection.blufi.listener.OnDataChangeListener;
import com.norverio.localconnection.blufi.ui.activity.BluFIDeviceMainActivity;
import com.norverio.localconnection.blufi.ui.activity.BluFiConfigActivity;
import com.norverio.localconnection.common.event.OnDeviceStatusResponseEvent;
import com.norverio.localconnection.common.event.OnPostCustomDataResultEvent;
import com.norverio.localconnection.widget.BluFiConfigNoticeAlertDialog;
import com.norverio.connection.net.activity.ConnectTypeActivity;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.BleUtils;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.main.EmsMenuListActivity;
import com.norverio.connection.utils.HexUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * 描述：扫描界面
 */
public class BleScanActivity extends BaseActivity{
    private static final String TAG = "BleScanActivity";
    @BindView(R2.id.tv_end)
    TextView right_menu;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.tv_device_notice)
    TextView tvDeviceNotice;
    @BindView(R2.id.tv_no_device)
    TextView tvNoDevice;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_scan_list)
    RecyclerView rv_scan_list;
    @BindView(R2.id.iv_back)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    private BleDeviceAdapter bleListAdapter;
    private int gotoType;
    /**
     * Only 38 and 14 are parsed by checkBleRecData; 16 is the value gotoDeviceController waits
     * for, and while it is 100 (the 4G password step) replies are left unparsed.
     */
    private int nowMode = 0; //0：关闭，38：获取设备信息，14：获取安规信息，16：进入控制页，100：发送蓝牙密码
    private List<BleDevice> bleDeviceList = new ArrayList<>();
    private AnimationDrawable mAnidraw;
    /**
     * Runs only the timeout task; the delayed protocol steps go through mHandler instead, so
     * stopData cancels the timeout without cancelling a pending write.
     */
    private Handler handler = new Handler();
    /**
     * Tick counter for the timeout task: autoData and stopData reset it to 1, each one-second tick
     * adds 1, and reaching 15 fires timeOut.
     */
    private int connect = 1;
    /**
     * The characteristic the current path writes to; getPassWordData also reads from it, and the
     * BluFi connected callback stores whatever value it holds at that moment.
     */
    private BluetoothGattCharacteristic characteristic; // 设备特征uuid
    private static final String BLE_2G_UUID = "00001834-0000-1000-8000-00805f9b34fb";//2G模块UUID
    /**
     * Stored only on the 4G path, so that PasswordReadCallback can call get4GBleData again on the
     * same connection.
     */
    BluetoothGatt gatt;
    private BlufiClient mBlufiClient;
    /**
     * Device tapped in the list; the BluFi and password steps use it, while bleConnectDevice is
     * the one the connect callback reports.
     */
    BleDevice bleDevice;
    /**
     * BluFi是否连了eth？
     */
    private boolean wifiAndeth;
    private BluFiConfigNoticeAlertDialog bluFiConfigNoticeAlertDialog;
    private GoodAlertDialog goodAlertDialog;
    private Activity goodAlertDialogOwner;
    /**
     * R5，sn码,safeType
     */
    private BleGridDeviceInfoBean gridDeviceInfoBean;
    private String safeTypeCheck;
    /**
     * 交流耦合机
     */
    private BleAcDeviceInfoBean acCouplingDeviceInfoBean;
    /**
     * 储能
     */
    private BleStoreDeviceInfoBean storeDeviceInfoBean;
    /**
     * 设备大类型
     * 2、3、6：二代机(R5,R6)  4：交流耦合机  5：储能
     */
    private int deviceType;
    private BleDevice bleConnectDevice; //当前已连接的BleDevice对象
    /**
     * Created once and reused across connections; each path refills it before handing it to
     * BleDataManager.
     */
    private BleDeviceInfo bleDeviceInfo;
    /**
     * 是否正在显示数据
     * 1.在展示数据
     * 0.未展示数据
     * -1.页面已销毁
     */
    private int isNowViewData;
    /**
     * True once the connected module is an energy manager's.
     */
    private boolean emsModule;

    /**
     * The scan type travels as the "gotoScanType" extra; initViews reads it back, or reads it from
     * the saved state after recreation, and setBleDeviceInfo passes it on to BleDataManager.
     */
    public static void launch(Context context, int gotoScanType){
        Intent intent = new Intent(context, BleScanActivity.class);
        intent.putExtra("gotoScanType", gotoScanType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_scan_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before any scan or connection can post, and unregistered in onDestroy;
        // notifyDataEvent receives the notified replies on the main thread.
        EventBus.getDefault().register(this);

        if (savedInstanceState == null){
            gotoType = getIntent().getIntExtra("gotoScanType", 0);
        }else{
            gotoType = savedInstanceState.getInt("gotoScanType", 0);
        }
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps gotoType across recreation, so the restored screen still hands the same type on.
        outState.putInt("gotoScanType", gotoType);
    }
    /**
     * Sets up the list and pull-to-refresh and takes the search icon's background as the scanning
     * animation. That cast needs an animation-list drawable, and whether the animation is running
     * later serves as the "scan in progress" test. BleManager is then initialised with the
     * application context before the permission → Bluetooth → scan chain starts.
     */
    private void init() {
        tvTitle.setText(R.string.local_bluetooth_connection);
        ivAction1.setImageResource(R.drawable.ic_back);
        /**
         * 初始化列表
         */
        rv_scan_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bleListAdapter = new BleDeviceAdapter(rv_scan_list);
        rv_scan_list.setAdapter(bleListAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableLoadMore(false);
        /**
         * 背景客制化
         */
        mAnidraw = (AnimationDrawable) ivSearch.getBackground();
        /**
         * 初始化蓝牙组件
         */
        BleManager.getInstance().init(LocalAppContext.getAppContext());
        /**
         * 权限检测
         */
        checkBluetoothPermission();
    }

    @OnClick(R2.id.iv_back)
    public void onBind1Click(View view){
        finish();
    }

    /**
     * 设置扫描规则
     */
    private void setScanRule() {
        // Scans stop after 30000 ms, that is 30 s, when onScanFinished hides the animation.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(30000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    @Override
    public void setListeners() {
        // The pull gesture is closed at once; a new scan starts only while the animation is
        // stopped, so pulling during a scan does nothing.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
            if (mAnidraw != null && !mAnidraw.isRunning()) {
                checkBluetoothPermission();
            }
        });
        bleListAdapter.setOnItemClickListner((view, position, bleDevice) -> {
            // A tap always marks the next connection as a first connection, so the connect
            // callbacks run the full handshake instead of returning early.
            BleManager.getInstance().needReConnect(false);
            // An item without a name restarts the scan instead of connecting.
            if (bleDevice == null || bleDevice.getName() == null){
                checkBluetoothPermission();
                return;
            }
            // Tapping a device that is already connected does nothing; otherwise state left by an
            // energy manager is cleared and the scan stops before connecting.
            if (!BleManager.getInstance().isConnected(bleDevice)) {
                this.bleDevice = bleDevice;
                // a new session: nothing of an energy manager connected before stays
                emsModule = false;
                EmsDataManager.getInstance().reset();
                EmsCmdManager.cancelAll();
                BleManager.getInstance().cancelScan();
                AppLog.d("ble name："+ bleDevice.getName());
                AppLog.d("蓝牙类型："+(DeviceTypeUtil.checkBluFiDevice(bleDevice.getName())?"BLuFi":"Normal"));
                connect(bleDevice);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 is the enable-Bluetooth prompt from enableBluetooth; when it is accepted, the
        // check runs again and the scan starts. Cancelling any request closes the screen.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 2){
                enableBluetooth();
            }
        }else if (resultCode == Activity.RESULT_CANCELED){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检测权限
     */
    private void checkBluetoothPermission() {
        // Both location permissions must be granted before scanning; otherwise they are requested
        // with code 1 and onRequestPermissionsResult continues the chain.
        if (ActivityCompat.checkSelfPermission(BleScanActivity.this,
                ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(BleScanActivity.this,
                        ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            enableBluetooth();
        }else{
            ActivityCompat.requestPermissions(BleScanActivity.this,new String[]{ACCESS_FINE_LOCATION,ACCESS_COARSE_LOCATION},1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1){
            // Only the first result, fine location, decides; a refusal closes the screen, since no
            // scan can run.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                enableBluetooth();
            }else{
                ToastUtils.showShort(R.string.local_no_location_permission);
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 打开蓝牙
     */
    private void enableBluetooth(){
        // If Bluetooth is off, the system prompt is shown with request code 2 and onActivityResult
        // resumes here; otherwise the scan rule is set again before each scan.
        if (!BleUtils.isBleEnable(BleScanActivity.this)){
            BleUtils.enableBluetooth(BleScanActivity.this, 2);
        }else{
            setScanRule();
            startScan();
            if (mAnidraw != null && !mAnidraw.isRunning()) {
                mAnidraw.start();
                ivSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 开始扫描，无过滤模式
     */
    private void startScan(){
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // Each scan starts from an empty list, so devices from a previous pass disappear.
                bleDeviceList.clear();
                bleListAdapter.setData(bleDeviceList);
                if (mAnidraw != null && !mAnidraw.isRunning()) {
                    mAnidraw.start();
                }
                ivSearch.setVisibility(View.VISIBLE);
                tvNoDevice.setVisibility(View.GONE);
                AppLog.d("onScanStarted:" + success);
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
                // Only logs the signal strength of matching devices; the list is filled in
                // onScanning.
                if (DeviceTypeUtil.checkSAJDevice(bleDevice.getName())){
                    /**
                     * 显示信号值
                     */
                    AppLog.d(bleDevice.getName()+"："+bleDevice.getRssi());
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                // A failure on one result is logged and the scan goes on.
                try {
                    AppLog.i("onScanning,name:" + result.getName());
                    // Only names accepted by checkSAJDevice reach the list; each accepted result
                    // is appended and the whole list is handed to the adapter again.
                    if (DeviceTypeUtil.checkSAJDevice(result.getName())) {
                        bleDeviceList.add(result);

                        bleListAdapter.setData(bleDeviceList);
                    }
                }catch (Exception e){
                    AppLog.e(e.toString());
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                stopAnimView();
                ivSearch.setVisibility(View.GONE);
                // The "no device" notice appears only when nothing matched during the whole scan.
                if (bleDeviceList.isEmpty()){
                    tvNoDevice.setVisibility(View.VISIBLE);
                }
                Log.d(TAG, "onScanFinished:");
            }
        });
    }

    private void connect(final BleDevice bleDevice) {
        // Installs the status listener before connectDevice is called, so the callbacks are in
        // place when the connection starts.
        BleManager.getInstance().setOnConnectStatusListner(new BleManager.OnConnectStatusListner() {

            @Override
            public void onStartConnect() {
                try {
                    // The timeout counter starts as soon as connecting begins; the steps that open
                    // the next screen call stopData, and 14 ticks without that reach timeOut.
                    autoData();
                    showLoadingProgress(getString(R.string.local_connectting));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Stops the timeout and the animation so the list can be used again.
                stopData();
                stopAnimView();
                hideLoadingProgress();
                ToastUtils.showShort(R.string.local_connection_fails);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                bleConnectDevice = bleDevice;
                try {
                    /**
                     * 重连状态
                     * true：重新连接
                     * false：首次连接
                     */
                    if (BleManager.getInstance().getNeedReConnect()) {
                        // On a reconnect the established session is kept, so the handshake below
                        // is skipped.
                        return;
                    }
                    showLoadingProgress(getString(R.string.local_password_ing));
                    // The number of GATT services tells the module family: three for MC20,
                    // energy-manager and BluFi modules, five for 4G. Any other count is refused
                    // and the link is closed. With three services, the UUID of the third service's
                    // first characteristic marks MC20; otherwise the device name decides between
                    // energy manager and BluFi.
                    if (gatt.getServices().size() == 3) {
                        /**
                         * 判断模块类型，
                         * 00001834-0000-1000-8000-00805f9b34fb为mc20模块
                         */
                        if (BLE_2G_UUID.equalsIgnoreCase(gatt.getServices().get(2).getCharacteristics().get(0).getUuid().toString())) {
                            AppLog.d("MC20模块");
                            BleManager.getInstance().setBleType(0);
                            getMC20BleData(bleDevice, gatt);
                        } else if (DeviceTypeUtil.isEmsDevice(bleDevice.getName())
                                || DeviceTypeUtil.checkBSajDevice(bleDevice.getName())) {
                            AppLog.d("EMS模块");
                            getEmsBleData(bleDevice, gatt);
                        } else {
                            AppLog.d("BluFi模块");
                            BleManager.getInstance().setBleType(1);
                            connectBluFi();
                        }
                    } else if (gatt.getServices().size() == 5) { //4g
                        AppLog.d("4G模块");
                        BleManager.getInstance().setBleType(0);
                        // Kept because PasswordReadCallback calls get4GBleData again after the
                        // password check.
                        BleScanActivity.this.gatt = gatt;
                        // Service 4, characteristic 2 is the password step; see get4GBleData.
                        get4GBleData(bleDevice, gatt, 4, 2);
                    } else {
                        ToastUtils.showShort(R.string.local_unsupported_devices);
                        disConnectBle();
                    }
                } catch (Exception e) {
                    // An index error from a missing service or characteristic also lands here and
                    // closes the link.
                    Log.d(TAG, "Exception=" + e);
                    disConnectBle();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                try {
                    // The timeout stops first, so a pending tick cannot call timeOut after the
                    // link is gone.
                    stopData();
                    hideLoadingProgress();
                    AppLog.d("蓝牙已断开");
                    /**
                     * 重连状态
                     * true：重新连接
                     * false：首次连接
                     */
                    if (BleManager.getInstance().getNeedReConnect()) {
                        return;
                    }else{
                        // When this screen is destroyed or in front, or ConnectTypeActivity is in
                        // front, the session is torn down and ExitBleEvent(2) is posted. On any
                        // other screen a dialog tells the user, and its button posts the same
                        // event.
                        if (isNowViewData == -1 ||
                                ActivityManager.getInstance().getCurrentActivity() instanceof BleScanActivity ||
                                ActivityManager.getInstance().getCurrentActivity() instanceof ConnectTypeActivity) {
                            disConnectBle();
                            EventBus.getDefault().post(new ExitBleEvent(2));
                        }else{
                            showConfirmDialog();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Connecting starts only after the listener is set.
        BleManager.getInstance().connectDevice(bleDevice);
    }

    private void stopAnimView() {
        if (mAnidraw != null)
            mAnidraw.stop();
    }

    /**
     * MC20
     */
    private void getMC20BleData(final BleDevice bleDevice, BluetoothGatt gatt) {
        // MC20 modules use the third service's first characteristic both for writes and for
        // notifications; the device-information request follows.
        List<BluetoothGattCharacteristic> characteristics = gatt.getServices().get(2).getCharacteristics();
        characteristic = characteristics.get(0);

        setBleDeviceInfo(false, bleDevice, characteristics.get(0));
        AppLog.d("uuid:" + characteristics.get(0).getUuid().toString());
        BleManager.getInstance().startNotifyBleData(characteristics.get(0).getUuid().toString());

        getData();
    }

    /**
     * An energy manager's module: the third service writes its AT commands (first characteristic)
     * and notifies the replies (second). Its parameter config tells which device it is; the
     * energy manager's own menu opens then.
     */
    private void getEmsBleData(final BleDevice bleDevice, BluetoothGatt gatt) {
        List<BluetoothGattCharacteristic> characteristics = gatt.getServices().get(2).getCharacteristics();
        characteristic = characteristics.get(0);
        setBleDeviceInfo(false, bleDevice, characteristics.get(0));
        BleManager.getInstance().startNotifyBleData(characteristics.get(1).getUuid().toString());
        // Set before the parameter request goes out, so checkBleRecData already skips its reply.
        emsModule = true;
        EmsDataManager.getInstance().setModuleName(bleDevice.getName());
        // The 800 ms delay gives notifications time to start, as in getData. On success the SN
        // from the config becomes the local module SN, isNowViewData goes to 1 and the menu opens.
        // On failure the link is closed.
        mHandler.postDelayed(() -> EmsCmdManager.getParamConfig(this, emsParamBean -> {
            stopData();
            hideLoadingProgress();
            EmsDataManager.getInstance().setLocalModuleSn(EmsDataManager.getInstance().getEmsConfigBean().getEmsSn());
            isNowViewData = 1;
            EmsMenuListActivity.launchFromLocal(this);
        }, () -> {
            stopData();
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_data_error);
            disConnectBle();
        }), 800);
    }

    /**
     * 4G/GPRS/BIPV
     */
    final void get4GBleData(BleDevice bleDevice, BluetoothGatt gatt, int serverNum, int characterNum) {
        // Writes go to characteristic characterNum of service serverNum, while notifications
        // always come on characteristic 1. It runs twice on a 4G connect: first with index 2 to
        // send the password, then from PasswordReadCallback with index 0 to run the
        // device-information request.
        List<BluetoothGattCharacteristic> characteristics = gatt.getServices().get(serverNum).getCharacteristics();//一个GattService下有多个Characteristics
        characteristic = characteristics.get(characterNum);
        setBleDeviceInfo(true, bleDevice, characteristics.get(characterNum));
        /**
         * 开启特征通知，即可向特征写入数据，同时又可以收到硬件传过来的数据，实现双向通讯
         */
        BleManager.getInstance().startNotifyBleData(characteristics.get(1).getUuid().toString());

        // Index 2 marks the password characteristic; any other index goes on to getData.
        if (characterNum == 2) {
            getPassWordData();
        } else {
            getData();
        }

    }
    private void getPassWordData() {
        // The password is sent as the bytes that hexStringToBytes makes from this hex text.
        String s = "313233343536";
        // At 500 ms the password is written with nowMode 100, which checkBleRecData does not
        // parse. At 1000 ms the same characteristic is read, and PasswordReadCallback decides from
        // the value whether to continue.
        mHandler.postDelayed(() -> {
            nowMode = 100;
            BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes(s));
        }, 500);
        mHandler.postDelayed(() ->
                BleManager.getInstance().read(bleDevice, characteristic.getService().getUuid().toString(),
                        characteristic.getUuid().toString(), new PasswordReadCallback(this)), 1000);
    }
    /**
     * Shared end of a failed password step: the reason is only logged, the user sees the same
     * error text, the link closes and ExitBleEvent(2) is posted.
     */
    final void readFailure(String e) {
        AppLog.d("onReadFailure=" + e);
        ToastUtils.showShort(R.string.local_wifi_error_code11);
        disConnectBle();
        EventBus.getDefault().post(new ExitBleEvent(2));
    }
    private void getData() {
        //延时是为了等所有通知通道开启完成
        mHandler.postDelayed(() -> {
            //获取设备编号工况指令
            String deviceNumAndWorkModeCmd = "01038F00000D";
            // nowMode is switched just before the write, so the reply is parsed as device
            // information.
            nowMode = 38;
            BleManager.getInstance().writeBleData(BleUtils.sendData(deviceNumAndWorkModeCmd));
        }, 800);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event){
        // Replies are parsed only when the event carries no exception. A timeout is acted on only
        // while this screen is in front (isNowViewData 0), and other errors are ignored here.
        if (!event.isException()) {
            checkBleRecData(event.getData());
        }else{
            if (event.isTimeout()){
                if (isNowViewData == 0){
                    timeOut();
                }
            }
        }
    }

    /**
     * 数据解析
     */
    private void checkBleRecData(String echo) {
        // An energy manager's replies are AT text that EmsCmdManager reads; replies of a device
        // this screen did not connect are not its own.
        if (emsModule || !BleManager.getInstance().isConnected(bleConnectDevice)) {
            return;
        }
        // A reply that LocalUtils reads as an error code ends the attempt like a timeout.
        if (LocalUtils.isErrorCode(echo)){
            timeOut();
            return;
        }
        AppLog.d("nowMode:"+nowMode);
        // Replies are hex text whose characters 0–5 hold address, function and byte count, so 6–10
        // is the first register, the type code. The mapped family is 2, 3 or 6 for grid, 4 for AC
        // coupling, and 5 or 8 for storage; anything else is refused.
        if (nowMode == 38){
            //查询设备类型
            deviceType = DeviceTypeUtil.getDeviceType(echo.substring(6, 10));
            // The common fields are stored for every type before branching, so they are kept even
            // for a refused type.
            setDeviceCode(echo);
            if(deviceType == 2 || deviceType == 3 || deviceType == 6) {
                AppLog.d("二代机，R5,R6");
                setR5Data(echo);
            }else if (deviceType == 4){
                AppLog.d("交流耦合机一体机");
                setAcCouplingData(echo);
            }else if (deviceType == 5 || deviceType == 8){
                AppLog.d("储能H1");
                setStoreData(echo);
            }else{
                ToastUtils.showShort(R.string.local_unsupported_devices);
                disConnectBle();
            }
        }else if (nowMode == 14){
            // At 14 the reply is the safety register. The family setter stores it and moves
            // nowMode to 16, which gotoDeviceController requires, so the two calls must stay in
            // this order.
            if(deviceType == 2 || deviceType == 3 || deviceType == 6) {
                AppLog.d("二代机，R5,R6，安规");
                setR5Data(echo);
                gotoDeviceController();
            }else if (deviceType == 4){
                AppLog.d("交流耦合机，安规");
                setAcCouplingData(echo);
                gotoDeviceController();
            }else if (deviceType == 5 || deviceType == 8){
                AppLog.d("储能，安规");
                setStoreData(echo);
                gotoDeviceController();
            }
        }
    }

    /**
     * 保存R5数据
     */
    private void setR5Data(String echo) {
        // Runs twice per connection. At 38 it fills the grid bean from the device-information
        // reply and asks for the safety register. At 14 it stores the bean, type, safety code and
        // sub type in BleDataManager.
        if (nowMode == 38) {
            try {
                // The bean is reused across connections and refilled from the new reply.
                if (gridDeviceInfoBean == null) {
                    gridDeviceInfoBean = new BleGridDeviceInfoBean(true, echo);
                } else {
                    gridDeviceInfoBean.setDeviceInfoBean(true, echo);
                }
                gridDeviceInfoBean.setBleDevice(bleConnectDevice);
                // The connection type is the device name without its "DTU:" prefix, for example
                // "DTU:ABC" becomes "ABC", and it is empty when no device is connected.
                gridDeviceInfoBean.setConnectType(bleConnectDevice!=null?bleConnectDevice.getName().replace("DTU:",""):"");
            }catch (Exception e){
                e.printStackTrace();
            }

            // Switched before the write, so the reply to it arrives while nowMode is 14, even if
            // filling the bean failed.
            nowMode = 14;
            //获取安规信息(01 03 10 08 00 01)
            BleManager.getInstance().writeBleData(BleUtils.sendData("010310080001"));
        } else if (nowMode == 14) {
            // The safety code is the first register of the reply, the same 6–10 slice used for the
            // type code.
            safeTypeCheck = echo.substring(6, 10);
            BleDataManager.getInstance().setR5DeviceBean(gridDeviceInfoBean);
            BleDataManager.getInstance().getBleDeviceInfo().setDeviceType(deviceType);
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safeTypeCheck);
            BleDataManager.getInstance().getBleDeviceInfo().setSubType(gridDeviceInfoBean.getSubType());
            nowMode = 16;
        }
    }

    /**
     * 保存交流耦合机数据
     */
    private void setAcCouplingData(String echo) {
        // Same two-step flow as setR5Data for AC-coupling devices, with the safety register at
        // 3308.
        if (nowMode == 38){
            if (acCouplingDeviceInfoBean == null) {
                acCouplingDeviceInfoBean = new BleAcDeviceInfoBean();
                acCouplingDeviceInfoBean.setDeviceInfoBean(true, echo);
            } else {
                acCouplingDeviceInfoBean.setDeviceInfoBean(true, echo);
            }
            nowMode = 14;
            acCouplingDeviceInfoBean.setConnectType(bleConnectDevice!=null?bleConnectDevice.getName().replace("DTU:",""):"");
            //获取安规信息(01 03 33 08 00 01)
            BleManager.getInstance().writeBleData(BleUtils.sendData("010333080001"));
        }else if (nowMode == 14){
            safeTypeCheck = echo.substring(6, 10);
            BleDataManager.getInstance().setAcDeviceBean(acCouplingDeviceInfoBean);
            BleDataManager.getInstance().getBleDeviceInfo().setDeviceType(deviceType);
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safeTypeCheck);
            BleDataManager.getInstance().getBleDeviceInfo().setSubType(acCouplingDeviceInfoBean.getSubType());
            nowMode = 16;
        }
    }

    /**
     * The device-information reply (01 03 8F00, 13 registers) as every device type gives it:
     * type code, sub type, protocol version and the 20-byte serial number.
     */
    private void setDeviceCode(String echo) {
        // A reply shorter than 58 characters throws in one of the substrings. The fields set
        // before that stay set, the rest keep their old values, and only a log line results.
        try {
            BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
            info.setDeviceTypeCode(echo.substring(6, 10).toUpperCase());
            info.setSubType(LocalUtils.unit16TO10_int(echo.substring(10, 14)));
            // The version is parsed to an int here, while the sub type is stored as the string
            // unit16TO10_int returns.
            info.setCommVer(Integer.parseInt(LocalUtils.unit16TO10_int(echo.substring(14, 18))));
            info.setSn(LocalUtils.convertHexToString(echo.substring(18, 58)).trim());
            info.setConnectType(bleConnectDevice != null ? bleConnectDevice.getName().replace("DTU:", "") : "");
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * 保存储能数据
     */
    private void setStoreData(String echo) {
        // Same two-step flow as setR5Data for storage devices; type 8 reads its safety register
        // from 4804 instead of 3208.
        if (nowMode == 38){
            if (storeDeviceInfoBean == null) {
                storeDeviceInfoBean = new BleStoreDeviceInfoBean();
                storeDeviceInfoBean.setDeviceInfoBean(true, echo);
            } else {
                storeDeviceInfoBean.setDeviceInfoBean(true, echo);
            }
            nowMode = 14;
            storeDeviceInfoBean.setConnectType(bleConnectDevice!=null?bleConnectDevice.getName().replace("DTU:",""):"");
            //获取安规信息(01 03 32 08 00 01; the M2 module keeps it at 4804)
            BleManager.getInstance().writeBleData(BleUtils.sendData(deviceType == 8 ? "010348040001" : "010332080001"));
        }else if (nowMode == 14){
            safeTypeCheck = echo.substring(6, 10);
            BleDataManager.getInstance().setStoreDeviceBean(storeDeviceInfoBean);
            BleDataManager.getInstance().getBleDeviceInfo().setDeviceType(deviceType);
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safeTypeCheck);
            BleDataManager.getInstance().getBleDeviceInfo().setSubType(storeDeviceInfoBean.getSubType());
            nowMode = 16;
        }
    }

    /**
     * 保存蓝牙数据
     */
    private void setBleDeviceInfo(boolean if4G, final BleDevice bleDevice, BluetoothGattCharacteristic characteristic) {
        // Called once the write characteristic is known. The deviceType stored here is the field's
        // current value, since the device-information reply sets the type only later, and the
        // intent's gotoType is handed on with it.
        if (bleDeviceInfo == null) {
            bleDeviceInfo = new BleDeviceInfo();
        }
        bleDeviceInfo.setIf4G(if4G);
        bleDeviceInfo.setDeviceType(deviceType);
        bleDeviceInfo.setCharacteristic(characteristic);
        bleDeviceInfo.setBleDevice(bleDevice);
        BleDataManager.getInstance().setBleDeviceInfo(bleDeviceInfo);

        BleDataManager.getInstance().setGotoType(gotoType);
    }

    private void gotoDeviceController() {
        // Acts only after a safety reply has set nowMode to 16. Resetting nowMode to 0 means a
        // late reply is no longer parsed and cannot cause a second launch.
        if (nowMode == 16){
            AppLog.d("进入控制页");
            hideLoadingProgress();
            stopData();
            nowMode = 0;
            // A true result from hasSafeType gives value 1, otherwise 0; gotoBleDeviceController
            // turns that value into a screen.
            if (SafeTypeUtil.hasSafeType(safeTypeCheck)){
                gotoBleDeviceController(1);
            }else{
                gotoBleDeviceController(0);
            }
        }
    }

    /**
     * value 1: the device has no safety standard yet and needs its init screen; value 0: the
     * device menu (MenuMainActivity, the module's successor of BleMainActivity).
     */
    private void gotoBleDeviceController(int value){
        try {
            AppLog.d("deviceType=" + deviceType + ",value=" + value);
            // Each family has its own init screen for value 1, and all three share
            // MenuMainActivity for value 0; types outside these sets open nothing.
            if(deviceType == 2 || deviceType == 3 || deviceType == 6){
                if (value == 1){
                    hideLoadingProgress();
                    BleGridInitActivity.launch(this);
                }else{
                    hideLoadingProgress();
                    MenuMainActivity.launch(this);
                }
            }else if (deviceType == 4){
                if (value == 1) {
                    hideLoadingProgress();
                    BleAcInitActivity.launch(mContext);
                } else {
                    hideLoadingProgress();
                    MenuMainActivity.launch(this);
                }
            }else if (deviceType == 5 || deviceType == 8){
                if (value == 1){
                    hideLoadingProgress();
                    BleStoreInitActivity.launch(mContext);
                }else{
                    hideLoadingProgress();
                    MenuMainActivity.launch(this);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scanning is cancelled whenever the screen leaves the front, but only if BLE exists and
        // is switched on.
        if (BleUtils.isSupportBle(BleScanActivity.this)
                && BleUtils.isBleEnable(BleScanActivity.this)){
            BleManager.getInstance().cancelScan();
        }
    }

    /**
     * BluFi连接
     */
    private void connectBluFi(){
        // The BluFi handshake runs through callbacks in this order: GATT ready → version request →
        // security negotiation → "0AT+MMODE?". A wifi or auto mode then leads to "0AT+MMODEINFO?"
        // → device status, which opens either the config dialog or the main menu. isNowViewData 0
        // lets the custom-data and status callbacks act.
        isNowViewData = 0;
        showLoadingProgress(R.string.local_connectting);
        if (mBlufiClient != null) {
            mBlufiClient.close();
            mBlufiClient = null;
        }
        if (bleDevice == null){
            return;
        }
        AppLog.d("BluFi初始化...");
        BluFiManager.getInstance().init(this, bleDevice);
        AppLog.d("BluFi设置监听");
        BluFiManager.getInstance().setOnConnectListener(new OnConnectListener() {
            @Override
            public void connected() {
                runOnUiThread(() -> {
                    AppLog.d("BluFi已连接");
                    // Stores the session for later screens with the characteristic field as it
                    // stands; BluFi commands go through BluFiManager.postATData.
                    setBleDeviceInfo(false, bleDevice, characteristic);
                });
            }

            @Override
            public void disConnect() {
                runOnUiThread(() -> {
                    hideLoadingProgress();
                    AppLog.d("BluFi已断开");
                    /**
                     * 重连状态
                     * true：重新连接
                     * false：首次连接
                     */
                    if (BleManager.getInstance().getNeedReConnect()) {
                        return;
                    }else {
                        // The dialog is shown only when this screen still exists and is not the
                        // one in front; on this screen the disconnect is silent.
                        if (isNowViewData!= -1 &&
                                !(ActivityManager.getInstance().getCurrentActivity() instanceof BleScanActivity)){
                            showConfirmDialog();
                        }
                    }
                });
            }
        });
        BluFiManager.getInstance().setOnConnectChangeListener(new OnDataChangeListener() {

            @Override
            public void onError(int errCode) {
                runOnUiThread(()->{
                    AppLog.e("onError:" + errCode);
                    hideLoadingProgress();
                    // Other screens learn of the error through OnErrorEvent before this screen
                    // chooses between the dialog and closing the session.
                    EventBus.getDefault().post(new OnErrorEvent(errCode));
                    if (isNowViewData!= -1 &&
                            !(ActivityManager.getInstance().getCurrentActivity() instanceof BleScanActivity)){
                        showConfirmDialog();
                    }else{
                        disConnectBle();
                        EventBus.getDefault().post(new ExitBleEvent(2));
                    }
                });
            }

            @Override
            public void onGattPreparedSuccess(boolean success, int reason) {
                runOnUiThread(() -> {
                    /**
                     * 重连状态
                     * true：重新连接
                     * false：首次连接
                     */
                    if (BleManager.getInstance().getNeedReConnect()) {
                        // After a reconnect the flag is cleared here, so the next disconnect is
                        // handled as a first connection again.
                        hideLoadingProgress();
                        BleManager.getInstance().needReConnect(false);
                        return;
                    }
                    showLoadingProgress(R.string.local_getting_data);
                    try {
                        // Pauses the UI thread for 500 ms before the version request.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        AppLog.e("InterruptedException:" + e.toString());
                    }
                    /**
                     * 1.获取模块版本信息，确定BluFi是否开启加密
                     */
                    BluFiManager.getInstance().requestDeviceVersion();
                });
            }

            @Override
            public void onDeviceScanResult(boolean isStart, String msg) {

            }

            @Override
            public void onPostCustomDataResult(boolean success, String data) {
                // Only forwarded as an event; nothing else happens here.
                EventBus.getDefault().post(new OnPostCustomDataResultEvent(success, data));
            }

            @Override
            public void onReceiveCustomData(boolean success, String data) {
                runOnUiThread(() -> {
                    hideLoadingProgress();
                    // Every reply is broadcast and handed to MessageUtils with source 1, whichever
                    // screen is in front; the handshake below runs only while isNowViewData is 0.
                    EventBus.getDefault().post(new NotifyDataEvent(!success, !success, "", data));
                    ResponseMsg responseMsg = new ResponseMsg();
                    responseMsg.setData(data);
                    responseMsg.setSource(1);
                    MessageUtils.handleResponse(responseMsg);
                    /**
                     * 0：获取子设备状态
                     */
                    if (isNowViewData == 0){
                        if (success){
                            try {
                                // Example: a reply starting "0+MMODE=" with mode "wifi" or "auto"
                                // leads to the mode-info query, and any other mode goes straight
                                // to the main menu.
                                if (data.startsWith("0+MMODE=")){
                                    //获取模块工作模式
                                    String mode = BluFiUtils.parseNormalReceiveCustomData("0+MMODE=",data);
                                    AppLog.d("模式:"+mode);
                                    if ("wifi".equalsIgnoreCase(mode) ||
                                            "auto".equalsIgnoreCase(mode)) {
                                        //获取模块工作模式信息
                                        BluFiManager.getInstance().postATData("0AT+MMODEINFO?");
                                    }else{
                                        gotoMainMenu();
                                    }
                                }else if (data.startsWith("0+MMODEINFO=")){
                                    hideLoadingProgress();
                                    //获取模块工作模式信息
                                    String modeInfo = BluFiUtils.parseNormalReceiveCustomData("0+MMODEINFO=",data);
                                    // Ethernet counts as available when the mode info contains
                                    // "eth" or "auto", ignoring case; wifiAndeth keeps that result
                                    // for the status step.
                                    if (modeInfo.toLowerCase().contains("eth")||
                                            modeInfo.toLowerCase().contains("auto")){
                                        wifiAndeth = true;
                                    }else{
                                        wifiAndeth = false;
                                    }
                                    //获取设备状态
                                    BluFiManager.getInstance().requestDeviceStatus();
                                }
                            }catch (Exception e){
                                // A parse failure, like a failed reply, still opens the main menu.
                                AppLog.e(e.toString());
                                gotoMainMenu();
                            }
                        }else{
                            hideLoadingProgress();
                            gotoMainMenu();
                        }
                    }
                });
            }

            @Override
            public void onDeviceStatusResponse(boolean success, BlufiStatusResponse status) {
                runOnUiThread(() -> {
                    hideLoadingProgress();
                    EventBus.getDefault().post(new OnDeviceStatusResponseEvent(success, status));
                    /**
                     * 0：获取子设备状态
                     */
                    if (isNowViewData == 0){
                        if (success){
                            AppLog.d("设备状态,wifiStatus："+status.isStaConnectWifi()+",getStaSSID:"+status.getStaSSID());
                            // A null or empty station SSID means no Wi-Fi is configured. The
                            // timeout stops and the config dialog opens: type 1 (choose Wi-Fi or
                            // Ethernet) when Ethernet is available, otherwise type 0 (Wi-Fi). With
                            // an SSID, or after a failed status request, the main menu opens.
                            if (status.getStaSSID() == null || status.getStaSSID().isEmpty()) {
                                stopData();
                                if (wifiAndeth){
                                    showConfigDialog(1);
                                }else{
                                    showConfigDialog(0);
                                }
                            }else{
                                gotoMainMenu();
                            }
                        }else{
                            AppLog.d("获取blufi设备状态失败");
                            gotoMainMenu();
                        }
                    }
                });
            }

            @Override
            public void onDeviceVersionResponse(boolean success, String version) {
                runOnUiThread(() -> {
                    // A version reply only starts the security negotiation; the version value
                    // itself is not used.
                    if (success){
                        /**
                         * 2.协商密钥
                         */
                        AppLog.d("BluFi开始加密");
                        BluFiManager.getInstance().negotiateSecurity();
                    }else{
                        // On failure the GATT is closed only if this screen is in front.
                        hideLoadingProgress();
                        if (ActivityManager.getInstance().getCurrentActivity() instanceof BleScanActivity) {
                            BluFiManager.getInstance().disconnectGatt(2);
                        }
                    }
                });
            }

            @Override
            public void onNegotiateSecurityResult(boolean success) {
                runOnUiThread(() -> {
                    AppLog.d("加密状态："+success);
                    if (success){
                        //获取当前模块网络模式
                        AppLog.d("获取当前模块网络模式");
                        BluFiManager.getInstance().postATData("0AT+MMODE?");
                    }else{
                        hideLoadingProgress();
                        if (ActivityManager.getInstance().getCurrentActivity() instanceof BleScanActivity) {
                            BluFiManager.getInstance().disconnectGatt(2);
                        }
                    }
                });
            }

            @Override
            public void onConfigureResult(boolean success) {
                // Only forwarded as an event on the UI thread.
                runOnUiThread(() -> EventBus.getDefault().post(new OnConfigureResultEvent(success)));
            }
        });
        AppLog.d("开始连接BluFi");
        BluFiManager.getInstance().connect();
    }

    /**
     * 0：弹进入wifi配网页进行blufi配网
     * 1：弹预览并选择配置wifi还是eth
     */
    private void showConfigDialog(int type){
        // Each call builds a new dialog and keeps it in the field, so the click handlers always
        // act on the latest one. Type 2 follows an Ethernet choice or reset and is shown while
        // "0AT+MMODE=eth" switches the module.
        bluFiConfigNoticeAlertDialog = new BluFiConfigNoticeAlertDialog(mContext);
        bluFiConfigNoticeAlertDialog.builder().setOnItemClickListener(new BluFiConfigNoticeAlertDialog.OnItemClickListener() {
            @Override
            public void wifiConfig() {
                gotoBluFiConfig();
            }

            @Override
            public void ethConfig() {
                bluFiConfigNoticeAlertDialog.dismiss();
                showConfigDialog(2);
                BluFiManager.getInstance().postATData("0AT+MMODE=eth");
            }

            @Override
            public void skip() {
                gotoMainMenu();
            }

            @Override
            public void backToPreview() {
                bluFiConfigNoticeAlertDialog.dismiss();
                showConfigDialog(1);
            }

            @Override
            public void resetEth() {
                bluFiConfigNoticeAlertDialog.dismiss();
                showConfigDialog(2);
                BluFiManager.getInstance().postATData("0AT+MMODE=eth");
            }
        }).showType(type).setCanceledOnTouchOutside(false).show();
    }

    /**
     * 显示确认弹框
     */
    private void showConfirmDialog(){
        // Built for whichever activity is current, and built again when another activity is
        // current. Later calls on the same activity show that same instance again.
        if (goodAlertDialog == null || goodAlertDialogOwner != ActivityManager.getInstance().getCurrentActivity()){
            goodAlertDialogOwner = ActivityManager.getInstance().getCurrentActivity();
            goodAlertDialog = new GoodAlertDialog(goodAlertDialogOwner);
            goodAlertDialog.builder()
                    .setTitle(R.string.local_reminder)
                    .setMsg(R.string.local_bluetooth_disconnected)
                    .setMsgColor(R.color.color_red_num)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, view -> {
                        // The button only posts ExitBleEvent(2); closing screens is left to its
                        // subscribers.
                        EventBus.getDefault().post(new ExitBleEvent(2));
                    });
        }
        goodAlertDialog.show();
    }

    /**
     * 进入WIFI配网
     */
    private void gotoBluFiConfig(){
        // Setting 1 keeps this screen's callbacks from continuing the handshake while the config
        // screen runs.
        stopData();
        AppLog.d("isNowViewData:"+isNowViewData);
        isNowViewData = 1;
        BluFiConfigActivity.launch(mContext,1);
    }

    /**
     * 进入app主菜单
     */
    private void gotoMainMenu(){
        stopData();
        isNowViewData = 1;
        BluFIDeviceMainActivity.launch(mContext);
        if (bluFiConfigNoticeAlertDialog != null){
            bluFiConfigNoticeAlertDialog.dismiss();
        }
    }
    /**
     * 数据获取超时
     */
    private void timeOut() {
        // Hides the loading view wherever it is called; the toast, the callback clearing and the
        // disconnect happen only when this screen is in front.
        AppLog.e(getLocalClassName() + ",timeOut");
        //显示错误信息，弹窗
        hideLoadingProgress();
        /**
         * 当前是否在本页面
         */
        if (ActivityManager.getInstance().getCurrentActivity() instanceof BleScanActivity) {
            ToastUtils.showShort(R.string.local_data_error);
            BleManager.getInstance().clearCharacterCallback(bleConnectDevice);
            disConnectBle();
        }
    }

    public void autoData(){
        AppLog.d( "autoData");
        connect = 1;
        // First tick after 1 s; the task keeps the count.
        handler.postDelayed(task,1000);
    }

    public void stopData(){
        AppLog.d( "stopData");
        connect = 1;
        if (handler!=null) {
            // Resetting to 1 and removing the task means the next autoData starts a full 14-tick
            // period again.
            handler.removeCallbacks(task);
        }
    }

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Worked count: autoData sets 1 and tick n makes it n+1, so tick 14 reaches 15 and
            // calls timeOut about 14 s after the start; earlier ticks reschedule themselves.
            connect ++;
            if (connect>=15){
                stopData();
                timeOut();
            }else{
                AppLog.d( "connect="+connect);
                handler.postDelayed(task,1000);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Back in front: callbacks guarded by isNowViewData 0 act again, including timeout
        // handling.
        isNowViewData = 0;
        AppLog.d("onResume=当前页isNowViewData："+isNowViewData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marked as destroyed before teardown, so disconnect callbacks caused by it take the exit
        // path instead of showing a dialog.
        isNowViewData = -1;
        AppLog.d("onDestroy=isNowViewData："+isNowViewData);
        if (goodAlertDialog != null){
            goodAlertDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        BleManager.getInstance().cancelScan();
        disConnectBle();
        // The BluFi GATT is closed through BluFiManager as well.
        BluFiManager.getInstance().disconnectGatt(1);
    }

    private void disConnectBle() {
        // Used by every teardown path: all devices are disconnected before BleManager is
        // destroyed.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }
}
