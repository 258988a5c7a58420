/*
 * Drives one repair order through five stage tabs (create, receive, confirm, repair, acceptance);
 * server status 6 uses the acceptance tab. initViews takes the order from the intent or saved
 * state, or else an opType and order number. The GetOpOrderImp presenter answers requests through
 * the ImpOpOrder callbacks below. getOrderByNo parses the status into orderStatus, rebuilds the
 * tabs via reFreshUI and reFreshContent, then loads the confirm list and repair detail as the
 * stage needs. The order and its detail sit in public static fields that outlive one instance. At
 * start a Handler chains camera, storage and audio permission requests.
 */
package com.pelvenix.operation.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.alipay.AliPayTools;
import com.pelvenix.operation.alipay.OnRequestListener;
import com.pelvenix.operation.api.response.GetDeviceBrandResponse;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.api.response.GetOrderUserInfoResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.event.GetOpOrderEvent;
import com.pelvenix.operation.event.UpdateOpOrderEvent;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.model.OrderCancelReason;
import com.pelvenix.operation.model.OrderDetailReceive;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.model.UserLocate;
import com.pelvenix.operation.ui.adapter.ToBeAcceptanceAdapter_toC;
import com.pelvenix.operation.ui.adapter.ToBeComfirmAdapter_toC;
import com.pelvenix.operation.ui.adapter.ToBeCreatedAdapter_toC;
import com.pelvenix.operation.ui.fragment.ToBeReceivedMapFragment_toC;
import com.pelvenix.operation.ui.fragment.ToBeRepaird2MapFragment_toC;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;
import com.pelvenix.operation.ui.view.ImpOpOrder;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.widget.CustomerCommitDialog;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.pelvenix.operation.widget.OpOrderTextView;
import com.pelvenix.operation.widget.OrderAddRemarkDialogFragment_toc;
import com.pelvenix.operation.widget.OrderCancelDialogFragment_toc;
import com.pelvenix.operation.widget.OrderRemarkDialogFragment_toc;
import com.pelvenix.operation.widget.PoupCreateOpOrderResult_toB;
import com.pelvenix.operation.widget.PoupOpEvaluateResult;
import com.pelvenix.operation.wxapi.pay.WechatPayTools;
import com.pelvenix.operation.wxapi.pay.onRequestListener;
import com.pelvenix.operation.utils.permission.PermissionListener;
import com.pelvenix.operation.utils.permission.PermissionsUtil;
import com.google.gson.JsonObject;
import com.norverio.connection.widget.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ImpOpOrder so that every request made through getOpOrderImp, including those made by
 * the adapters and dialogs that share it, reports its start, result or failure through the
 * callback methods at the end of the class.
 */
public class RepairOrderActivity_toC extends BaseActivity implements ImpOpOrder {
    /**
     * Key for the order in both the intent extras and the saved state. It is written in
     * onSaveInstanceState together with the plant.
     */
    private static final String OPORDER = "OPORDER";
    /**
     * Public extra key for the plant. launch(Context, int, Plant) writes it, initViews reads it,
     * and onSaveInstanceState writes it again so a restored screen keeps the create form's plant.
     */
    public static final String PLANT = "PLANT";
    //运维类型:0.待创建1.待接单2.待确认3.待维修4.待验收
    private static String OPTYPE = "OPTYPE";
    /**
     * Extra keys written by the launch overloads. initViews reads ORDERNO and ORGANIZATIONID back
     * only when no order object came in.
     */
    private static String ORDERNO = "ORDERNO";
    private static String ORGANIZATIONID = "ORGANIZATIONID";
    private static String RECEIVEINFO = "RECEIVEINFO";
    /**
     * Status codes are kept as strings because they are compared with opOrderData.getStatus() and
     * with orderStatus + "" in the cancel dialog callback. WAITEVALUATION is also a case label in
     * reFreshContent.
     */
    private static final String WAITCOMFIRM = "2";//"2"操作状态:	待确认
    private static final String WAITREPAIR = "3";//"3"操作状态:待维修
    private static final String WAITACCEPTANCE = "4";//"4"操作状态:待验收
    private static final String WAITRECEIVE = "1";//"1"操作状态:待接单
    private static final String WAITEVALUATION = "6";
    private static final String ALLSTATUS = "";
    /**
     * Built in initViews with this activity as its view, then handed to the adapters and dialog
     * fragments so they all use one presenter. onDestroy unsubscribes it and sets it to null.
     */
    private GetOpOrderImp getOpOrderImp;//获取接口数据

    @BindView(R.id.iv_action_1)
    ImageView iv_action_1;//返回图片
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_action_2)
    TextView tv_action_2;//取消订单
    /**
     * Stage tabs. initAdapter tags them 0 to 4, and switchButton and setBtnbackground compare that
     * tag with orderStatus to decide which tabs may be restyled.
     */
    @BindView(R.id.tv_wait_create)
    OpOrderTextView tv_wait_create;//待创建
    @BindView(R.id.tv_wait_receive)
    OpOrderTextView tv_wait_receive;//待接单
    @BindView(R.id.tv_wait_comfirm)
    OpOrderTextView tv_wait_comfirm;//待确认
    @BindView(R.id.tv_wait_repair)
    OpOrderTextView tv_wait_repair;//待维修
    @BindView(R.id.tv_wait_acceptance)
    OpOrderTextView tv_wait_acceptance;//待验收
    /**
     * Indicator dots. initProgress links each one to its tab through setDot, and setBtnbackground
     * later repaints a dot through getDot.
     */
    @BindView(R.id.tv_create_indicator)
    TextView tv_create_indicator;//待创建指示灯
    @BindView(R.id.tv_receive_indicator)
    TextView tv_receive_indicator;//待接单指示灯
    @BindView(R.id.tv_comfirm_indicator)
    TextView tv_comfirm_indicator;//待确认指示灯
    @BindView(R.id.tv_repair_indicator)
    TextView tv_repair_indicator;//待维修指示灯
    @BindView(R.id.tv_acceptance_indicator)
    TextView tv_acceptance_indicator;//待验收指示灯
    /**
     * Pull-to-refresh host. setRefresh enables it only while the confirm panel is shown, and each
     * request callback clears its spinner.
     */
    @BindView(R.id.swipeRefreshLayout_repair)
    SwipeRefreshLayout swipeRefreshLayout_repair;

    @BindView(R.id.recyclerView_create)
    RecyclerView recyclerView_create;
    /**
     * Create-form adapter. Besides the form it receives the brand list, the plant, the picked
     * address and the picked photos, and its status 2 is undone by the back key and the back icon.
     */
    ToBeCreatedAdapter_toC toBeCreatedAdapter;

    @BindView(R.id.fragment_tobe_receivd)
    FrameLayout fragment_tobe_receivd;
    /**
     * Receive-stage map fragment. commitTobe_Received creates it lazily and adds it to the
     * container once.
     */
    ToBeReceivedMapFragment_toC toBeReceivedMapFragment;
    /**
     * Both fragment managers hold the same support fragment manager, assigned in initViews. The
     * transaction fields only keep the last transaction begun.
     */
    FragmentTransaction transaction_received;
    private FragmentManager manager_receive;

    @BindView(R.id.recyclerView_comfirm)
    RecyclerView recyclerView_comfirm;
    ToBeComfirmAdapter_toC toBeComfirmAdapter;

    @BindView(R.id.fragment_tobe_repair)
    FrameLayout fragment_tobe_repair;
    ToBeRepaird2MapFragment_toC toBeRepaird2MapFragment;
    /**
     * Used only as a once-only guard: a non-empty stack means the repair fragment has already been
     * added to its container.
     */
    private Stack<Fragment> fragmentStack_repair = new Stack<Fragment>();
    FragmentTransaction transaction_repair;
    private FragmentManager manager_repair;

    @BindView(R.id.recyclerView_acceptance)
    RecyclerView recyclerView_acceptance;
    ToBeAcceptanceAdapter_toC toBeAcceptanceAdapter;

    /**
     * Public statics filled from the intent in initViews, and only when no order object was passed
     * in.
     */
    public static String organizationId = "";//运营商ID
    public static String organLatitude, organLongitude;
    /**
     * Comes from the intent, from opOrderData in getOpOrderInfo, or from the createOrder result.
     */
    private String orderNo;//订单编号
    /**
     * Numeric stage parsed from the order status. It stays 0 until an order loads and is 6 for the
     * wait-evaluation status. It drives tab styling, the back key and which cancel type the
     * confirm dialog opens.
     */
    private int orderStatus;//订单状态
    /**
     * Copied from the AuthManager user. passkey is the user uid and is sent both as passkey and as
     * user id in getOrderByNo.
     */
    private String passkey, token;
    /**
     * Stays -1 when an order object came in, so the opType checks in onPause and initViews only
     * apply to launches that passed no order.
     */
    private int opType = -1;//操作类型:0.待创建1.待接单2.待确认3.待维修4.待验收
    /**
     * Static launch detail. It is cleared on a fresh start, set in getOrderDetailLaunch, and read
     * by the repair fragment callback and by showAddRemarkDialog to fill in earlier remarks.
     */
    public static GetOrderDetailReceiveResponse receiveResponse;//获取订单接单信息
    CustomerCommitDialog opCancel_ReceiveCommitDialog;
    UIHelper uiHelper;
    PoupOpEvaluateResult poupOpEvaluateResult;
    PoupCreateOpOrderResult_toB poupCreateOpOrderResult;
    OrderCancelDialogFragment_toc orderCancelDialogFragmentToc;
    OrderAddRemarkDialogFragment_toc addOrderRemarkDFragment_toc;
    /**
     * Set in getWaitForConfirmedList to the first entry with status "2" once the order is at stage
     * 3 or later.
     */
    public static WaitForConfirmedResponse.ComfirmedBean comfirmedBean;
    //分页
    private int pageNo = 1;//当前页面
    /**
     * Sent together with pageNo as strings. pageNo starts at 1, is reset to 1 by pull-to-refresh,
     * is advanced by scroll paging and by UpdateOpOrderEvent, and is stepped back when a later
     * page fails.
     */
    private int pageSize = 10;//每页请求条数

    OrderRemarkDialogFragment_toc remarkDialogFragment_toc;
    OrderRemarkDialogFragment_toc.OrderRemarks orderRemarks;
    /**
     * Plant passed to the create adapter for opType 0. It is also saved in onSaveInstanceState.
     */
    Plant plant;

    /**
     * Passed to the confirm adapter and fires when its list nears the end, requesting the next
     * page of the confirm list.
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Skipped while pull-to-refresh runs, because that refresh has just set pageNo to 1
            // and an increment here would request page 2 alongside it.
            if (swipeRefreshLayout_repair != null && swipeRefreshLayout_repair.isRefreshing()) {
                return;
            }
            // The request needs the order's launch user id and order number, so paging waits until
            // an order is loaded.
            if (opOrderData == null) {
                return;
            }
            // The page is advanced before the request. getWaitForConfirmedListField steps it back
            // if that page fails.
            pageNo++;
            getWaitComfirmList();
        }
    };
    /**
     * Static current order, written from the intent or saved state, or by getOrderByNo. Most
     * branches read it without a null check, inside try blocks in several places.
     */
    public static OperationOrder opOrderData;//订单信息
    /**
     * Written only in this class, where it is set to true after an Alipay or WeChat payment
     * succeeds.
     */
    public static boolean refreshDetailLauncher;
    public static final int REQUEST_CODE_IMAGE = 101;//图片请求

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_order_toc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes onGetOpOrderEvent and onOpOrderUpdate, which EventBus delivers on the main
        // thread. It is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops create-form playback only for a stage-0 launch, since opType keeps its default of
        // -1 when an order object was passed.
        if (toBeCreatedAdapter != null && opType == 0) {
            toBeCreatedAdapter.stopPlay();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Header setup, the popups and the cancel dialog come first, because later steps and
        // callbacks use them.
        iv_action_1.setVisibility(View.VISIBLE);
        iv_action_1.setImageResource(R.drawable.ic_back);
        tv_title.setText(R.string.opera_activity_title);
        poupCreateOpOrderResult = new PoupCreateOpOrderResult_toB(this);
        poupOpEvaluateResult = new PoupOpEvaluateResult(this);
        opCancel_ReceiveCommitDialog = new CustomerCommitDialog(this, 1);
        // A fresh start reads from the intent and clears the static receiveResponse, so detail
        // left by an earlier instance is not reused. A restored start keeps it.
        if (savedInstanceState == null) {
            opOrderData = (OperationOrder) getIntent().getSerializableExtra(OPORDER);
            plant = (Plant) getIntent().getSerializableExtra(PLANT);
            receiveResponse = null;
        } else {
            opOrderData = (OperationOrder) savedInstanceState.getSerializable(OPORDER);
            plant = (Plant) savedInstanceState.getSerializable(PLANT);
        }
        uiHelper = UIHelper.attachToActivity(this);
        getOpOrderImp = new GetOpOrderImp(this);
        manager_repair = getSupportFragmentManager();
        manager_receive = getSupportFragmentManager();
        // Starts every tab at state 0, before any order is known. reFreshUI later re-enables the
        // tabs by orderStatus.
        initProgress(0);
        // The adapters must exist before reFreshContent and the opType 0 branches below, which
        // call into them.
        initAdapter();
        //获取品牌列表
        if (AuthManager.getInstance().getUser() != null) {
            token = AuthManager.getInstance().getUser().getToken();
            passkey = AuthManager.getInstance().getUser().getUserUid();
        }
        getOpOrderImp.getDeviceBrandList(token, passkey);
        // With an order, its status goes straight into reFreshContent, whose default case ignores
        // unknown codes. Otherwise opType decides: 1 with an order number fetches the order, 0
        // opens the create form, and any other combination leaves the panels as the layout has
        // them.
        if (opOrderData != null) {
            reFreshContent(opOrderData.getStatus());
        } else {
            //0.待创建1.待接单2.待确认3.待维修4.待验收
            opType = getIntent().getIntExtra(OPTYPE, 0);
            orderNo = getIntent().getStringExtra(ORDERNO);
            organizationId = getIntent().getStringExtra(ORGANIZATIONID);
            organLatitude = getIntent().getStringExtra("Latitude");
            organLongitude = getIntent().getStringExtra("Longitude");
            if (opType == 1 && orderNo != null) {
                getOpOrderInfo();
            } else if (opType == 0 && plant != null && toBeCreatedAdapter != null) {//如果是创建
                toBeCreatedAdapter.setPlant(plant);
                tv_action_2.setVisibility(View.INVISIBLE);
                switchOrder(0);
            } else if (opType == 0) {
                tv_action_2.setVisibility(View.INVISIBLE);
                switchOrder(0);
            }
        }
        //依次请求相机、存储、录音权限
        requestCemera();
        // Creates the sajAudio/record folder under the app's external cache directory. A failure
        // is only logged.
        String path = getExternalCacheDir().getAbsolutePath() + "/sajAudio/record/";
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            Log.d("==>>", "录音文件路径错误！");
        }
    }

    int requestRecordCount = 0;
    /**
     * Counts storage requests from requestStoragePermission, so the system dialog is raised at
     * most once per activity instance.
     */
    int requestStorageCount = 0;

    /**
     * Asks directly for write storage under code 10002, and the result lands in
     * onRequestPermissionsResult. Below API 23 permissions are granted at install, so the flag is
     * set at once.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            int state = checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (state != PackageManager.PERMISSION_GRANTED && requestStorageCount == 0) {
                requestStorageCount++;
                this.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 10002);
            } else {
                AppContext.getInstance().hasStoragePromission = true;
            }
        } else {
            AppContext.getInstance().hasStoragePromission = true;
        }
    }

    /**
     * On API 23 and up it asks for audio under code 10001 without checking first, and the 10001
     * result then continues to storage. Below 23 it sets the flag and goes straight to storage.
     */
    private void requestAudio() {
        if (Build.VERSION.SDK_INT >= 23) {
            this.requestPermissions(new String[]{
                    Manifest.permission.RECORD_AUDIO,
            }, 10001);
        } else {
            AppContext.getInstance().hasRecordPromission = true;
            requestStoragePermission();
        }
    }

    /**
     * Checks camera through mContext and asks under code 10003 only when it is not granted. A
     * grant, or any API below 23, sets the flag.
     */
    private void getCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            int result = mContext.checkSelfPermission(Manifest.permission.CAMERA);
            if (result != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 10003);
            } else {
                AppContext.getInstance().hasCameraPromission = true;
            }
        } else {
            AppContext.getInstance().hasCameraPromission = true;
        }
    }

    /**
     * First link of the Handler chain. Whether the permission is already held or the listener
     * answers later, the outcome is posted as a message, so the next step runs from handleMessage.
     */
    private void requestCemera() {
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            handler.sendEmptyMessage(HasCamera);
        } else {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    handler.sendEmptyMessage(HasCamera);
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    handler.sendEmptyMessage(RefuseCamera);
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * Message codes for the handler only. They are separate from the permission request codes
     * 10001 to 10003.
     */
    final int HasCamera = 101;
    final int RefuseCamera = 102;
    final int HasStorage = 103;
    final int RefuseStorage = 104;
    final int HasAudio = 105;
    final int RefuseAudio = 106;
    /**
     * Bound to the looper of the thread that constructs the activity. Each Has or Refuse message
     * records the flag in AppContext; camera messages then call requestStorage, storage messages
     * call requestAudio2, and the audio messages end the chain.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HasCamera:
                    AppContext.getInstance().hasCameraPromission = true;
                    requestStorage();
                    break;
                case RefuseCamera:
                    AppContext.getInstance().hasCameraPromission = false;
                    // A refusal still moves on to storage before the hint dialog opens, so the
                    // dialog does not hold up the chain. Its button has no action beyond the
                    // dialog's auto-dismiss.
                    requestStorage();
                    GoodAlertDialog alertDialog = new GoodAlertDialog(mContext).builder();
                    alertDialog.setCanceledOnTouchOutside(false).setAutoDissmiss(true)
                            .setTitle(R.string.hint)
                            .setMsg(R.string.hint_open_camera)
                            .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show();
                    break;
                case HasStorage:
                    AppContext.getInstance().hasStoragePromission = true;
                    requestAudio2();
                    break;
                case RefuseStorage:
                    AppContext.getInstance().hasStoragePromission = false;
                    ToastUtils.showShort(R.string.permission_storage_tips);
                    requestAudio2();
                    break;
                case HasAudio:
                    AppContext.getInstance().hasRecordPromission = true;
                    break;
                case RefuseAudio:
                    AppContext.getInstance().hasRecordPromission = false;
                    ToastUtils.showShort(R.string.permission_audio_tips);
                    break;
            }
        }
    };

    /**
     * The granted path needs both write and read storage. Otherwise both are requested together.
     */
    private void requestStorage() {
        if (PermissionsUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            handler.sendEmptyMessage(HasStorage);
        } else {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    handler.sendEmptyMessage(HasStorage);
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    handler.sendEmptyMessage(RefuseStorage);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Last link of the chain. Its outcome only sets the audio flag, plus a toast on refusal.
     */
    private void requestAudio2() {
        if (PermissionsUtil.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            handler.sendEmptyMessage(HasAudio);
        } else {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    handler.sendEmptyMessage(HasAudio);
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    handler.sendEmptyMessage(RefuseAudio);
                }
            }, Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when a request is interrupted, is ignored. Only the first
        // entry is read because each of these requests asks for a single permission.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            // The audio result, granted or not, continues to storage, the same order requestAudio
            // follows below API 23.
            case 10001:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppContext.getInstance().hasRecordPromission = true;
                } else {
                    AppContext.getInstance().hasRecordPromission = false;
                    ToastUtils.showShort(R.string.permission_audio_tips);
                }
                //存储权限
                requestStoragePermission();
                break;
            // A camera refusal here shows the hint dialog but leaves hasCameraPromission as it
            // was.
            case 10003:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppContext.getInstance().hasCameraPromission = true;
                } else {
                    GoodAlertDialog alertDialog = new GoodAlertDialog(mContext).builder();
                    alertDialog.setCanceledOnTouchOutside(false).setAutoDissmiss(true)
                            .setTitle(R.string.hint)
                            .setMsg(R.string.hint_open_camera)
                            .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show();
                }
                break;
            case 10002:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppContext.getInstance().hasStoragePromission = true;
                } else {
                    AppContext.getInstance().hasStoragePromission = false;
                    ToastUtils.showShort(R.string.permission_storage_tips);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, stops any audio playing in the repair fragment, and
        // unsubscribes the presenter before dropping it.
        EventBus.getDefault().unregister(this);
        if (toBeRepaird2MapFragment != null) {
            toBeRepaird2MapFragment.stopAudioPlaying();
        }
        getOpOrderImp.unsubcrible();
        getOpOrderImp = null;
    }

    /**
     * Only the order and the plant are saved. The other fields are rebuilt in initViews.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(OPORDER, opOrderData);
        outState.putSerializable(PLANT, plant);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        swipeRefreshLayout_repair.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (recyclerView_comfirm.getVisibility() == View.VISIBLE && opOrderData != null) {
                    pageNo = 1;
                    getWaitComfirmList();
                }
            }
        });
        // The sure button maps orderStatus to a cancel type. For example, orderStatus 3 becomes
        // "3", matches WAITREPAIR and opens showCancelFragment(3). Statuses 0 and 6 match no case,
        // so nothing opens.
        opCancel_ReceiveCommitDialog.setCommitCallback(new CustomerCommitDialog.CommitCallback() {
            @Override
            public void commitCall() {
                switch (orderStatus + "") {
                    case WAITRECEIVE:
                        showCancelFragment(1);
                        break;
                    case WAITCOMFIRM:
                        showCancelFragment(2);
                        break;
                    case WAITREPAIR:
                        showCancelFragment(3);
                        break;
                    case WAITACCEPTANCE:
                        showCancelFragment(4);
                        break;
                }
            }
        });
        // The cancel button only closes the confirm dialog.
        opCancel_ReceiveCommitDialog.setCommitCancelCallback(new CustomerCommitDialog.CommitCallback() {
            @Override
            public void commitCall() {
                opCancel_ReceiveCommitDialog.dismiss();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves sub-screens: create status 2 before any order (orderStatus below 1)
        // returns to 0, and confirm state 1 at stage 2 returns to 0. Only otherwise does the
        // default back run. A repeat count of 0 keeps a held key from firing more than once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (toBeCreatedAdapter != null && toBeCreatedAdapter.getStatus() == 2 && orderStatus < 1) {
                toBeCreatedAdapter.setStatus(0);
                return true;
            }
            if (toBeComfirmAdapter != null && orderStatus == 2 && toBeComfirmAdapter.getState() == 1) {
                toBeComfirmAdapter.setStatus(0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    int requestCount = 0;

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // Each adapter takes its RecyclerView, an initial value of 0 and the shared presenter. The
        // confirm adapter also gets the scroll listener and refresh layout it uses for paging.
        toBeCreatedAdapter = new ToBeCreatedAdapter_toC(recyclerView_create, 0, getOpOrderImp);
        recyclerView_create.setAdapter(toBeCreatedAdapter);
        recyclerView_create.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView_create.setNestedScrollingEnabled(false);
        // The create adapter reports when creation starts or ends, and the dark progress overlay
        // is shown or hidden to match.
        toBeCreatedAdapter.setCreateOrderCall(new ToBeCreatedAdapter_toC.CreateOrderCall() {
            @Override
            public void createStartCallback(boolean create) {
                if (create) {
                    uiHelper.showDarkProgress();
                } else {
                    uiHelper.hideDarkProgress();
                }
            }
        });
        toBeComfirmAdapter = new ToBeComfirmAdapter_toC(recyclerView_comfirm, 0, onScrollListener, getOpOrderImp, swipeRefreshLayout_repair);
        recyclerView_comfirm.setAdapter(toBeComfirmAdapter);
        recyclerView_comfirm.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView_comfirm.setNestedScrollingEnabled(false);

        toBeAcceptanceAdapter = new ToBeAcceptanceAdapter_toC(recyclerView_acceptance, 0, getOpOrderImp);
        recyclerView_acceptance.setAdapter(toBeAcceptanceAdapter);
        recyclerView_acceptance.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView_acceptance.setNestedScrollingEnabled(false);

        // Tags are stage indexes that later code casts back to int. They must be set before any
        // tab click or refresh reaches switchButton.
        tv_wait_create.setTag(0);
        tv_wait_receive.setTag(1);
        tv_wait_comfirm.setTag(2);
        tv_wait_repair.setTag(3);
        tv_wait_acceptance.setTag(4);
    }

    /**
     * 设置立即报修按钮状态
     *
     * @param status
     */
    private void initProgress(int status) {
        // Links the dots, fixes tab stages 0 to 4 through setBtnStatus, then passes status to
        // setEnableBtn on every tab. reFreshUI repeats that last step with orderStatus.
        tv_wait_create.setCurrStatus(status);
        tv_wait_create.setDot(tv_create_indicator);
        tv_wait_receive.setDot(tv_receive_indicator);
        tv_wait_comfirm.setDot(tv_comfirm_indicator);
        tv_wait_repair.setDot(tv_repair_indicator);
        tv_wait_acceptance.setDot(tv_acceptance_indicator);

        tv_wait_create.setBtnStatus(0);
        tv_wait_receive.setBtnStatus(1);
        tv_wait_comfirm.setBtnStatus(2);
        tv_wait_repair.setBtnStatus(3);
        tv_wait_acceptance.setBtnStatus(4);

        tv_wait_create.setEnableBtn(status);
        tv_wait_receive.setEnableBtn(status);
        tv_wait_comfirm.setEnableBtn(status);
        tv_wait_repair.setEnableBtn(status);
        tv_wait_acceptance.setEnableBtn(status);
    }

    /**
     * 请求订单信息
     */
    private void getOpOrderInfo() {
        // Falls back to the loaded order's number when none came from the intent. createOrder sets
        // orderNo before calling here.
        if (TextUtils.isEmpty(orderNo) && opOrderData != null) {
            orderNo = opOrderData.getOrderNo();
        }
        // Credentials are reloaded from AuthManager only when both are empty. passkey is passed
        // twice, as passkey and as user id.
        if (TextUtils.isEmpty(token) && TextUtils.isEmpty(passkey)) {
            token = AuthManager.getInstance().getUser().getToken();
            passkey = AuthManager.getInstance().getUser().getUserUid();
        }
        getOpOrderImp.getOrderByNo(token, passkey, passkey, orderNo);
    }

    /**
     * 刷新订单信息
     *
     * @param orderEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOpOrderEvent(GetOpOrderEvent orderEvent) {
        // The event carries nothing that is used. It triggers a full reload, and getOrderByNo
        // rebuilds the screen from the result.
        getOpOrderInfo();
    }

    /**
     * 获取待确认列表
     */
    private void getWaitComfirmList() {
        // Credentials are filled only when both are null. The request sends the order's launch
        // user id and number, the current location from AppContext, and pageNo and pageSize as
        // strings, so opOrderData must be set.
        if (token == null && passkey == null) {
            User user = AuthManager.getInstance().getUser();
            passkey = user.getUserUid();
            token = user.getToken();
        }
        getOpOrderImp.getWaitForConfirmedList(passkey, opOrderData.getLaunchUserId(), opOrderData.getOrderNo(), String.valueOf(AppContext.currLatitude), String.valueOf(AppContext.currLongitude), pageNo + "", pageSize + "");
    }


    /**
     * 切换模块
     *
     * @param status 0.待创建1.待接单2.待确认3.待维修4.待验收
     */
    private void switchOrder(int status) {
        // Hides all five panels, then shows the one for status and highlights its tab. Status 6
        // shares the acceptance panel, and any other value leaves all panels hidden. state is the
        // order's current status, or "" without an order.
        String state = opOrderData == null ? "" : opOrderData.getCurrentStatus();
        recyclerView_create.setVisibility(View.GONE);
        fragment_tobe_receivd.setVisibility(View.GONE);
        recyclerView_comfirm.setVisibility(View.GONE);
        fragment_tobe_repair.setVisibility(View.GONE);
        recyclerView_acceptance.setVisibility(View.GONE);

        switch (status) {
            case 0:
                switchButton(status, tv_wait_create);
                recyclerView_create.setVisibility(View.VISIBLE);
                setRefresh(false);
                break;
            case 1:
                switchButton(status, tv_wait_receive);
                fragment_tobe_receivd.setVisibility(View.VISIBLE);
                setRefresh(false);
                // The first visit creates and adds the fragment. Later visits with current status
                // "12" set the fragment to status 2 and turn off pull-to-refresh.
                if (toBeReceivedMapFragment == null) {
                    commitTobe_Received();
                } else if (!TextUtils.isEmpty(state) && state.equals("12")) {
                    toBeReceivedMapFragment.setStatus(2);
                    swipeRefreshLayout_repair.setEnabled(false);
                }
                break;
            case 2:
                switchButton(status, tv_wait_comfirm);
                recyclerView_comfirm.setVisibility(View.VISIBLE);
                setRefresh(true);
                break;
            case 3:
                switchButton(status, tv_wait_repair);
                fragment_tobe_repair.setVisibility(View.VISIBLE);
                setRefresh(false);
                // The first visit creates and adds the fragment. Later visits with current status
                // "12", "11" or "7" set its state to 1.
                if (toBeRepaird2MapFragment == null) {
                    commitTobe_Repaird();
                } else if (toBeRepaird2MapFragment != null &&
                        (("12").equals(state) || ("11").equals(state) || "7".equals(state))) {
                    toBeRepaird2MapFragment.setState(1);
                }
                break;
            case 4:
            case 6:
                // There is no tab for status 6, so it highlights tab 4.
                switchButton(4, tv_wait_acceptance);
                recyclerView_acceptance.setVisibility(View.VISIBLE);
                setRefresh(false);
                break;
        }
    }

    /**
     * 创建待接单页
     */
    private void commitTobe_Received() {
        if (toBeReceivedMapFragment == null) {
            toBeReceivedMapFragment = new ToBeReceivedMapFragment_toC();
            //接单/取消回调,按订单状态设置待接单页的显示状态
            toBeReceivedMapFragment.setReceiveOrderCall(new ToBeReceivedMapFragment_toC.ReceiveOrderCall() {
                @Override
                public void receiveOpOrderCall() {
                    try {
                        if (opOrderData != null) {
                            // Re-reads the status and also updates the orderStatus field. The
                            // mapping: status 2 with "12" gives 2, status 1 without "12" gives 0,
                            // status 1 with "12" gives 1, status 2 with another non-empty state
                            // gives 0, and anything else gives 1 (for example status 3, or status
                            // 2 with an empty state). Parse errors are swallowed.
                            orderStatus = Integer.valueOf(opOrderData.getStatus());
                            String state = opOrderData.getCurrentStatus();
                            if (orderStatus == 2 && !TextUtils.isEmpty(state) && state.equals("12")) {//待确认取消
                                toBeReceivedMapFragment.setStatus(2);
                            } else if (orderStatus == 1 && !("12").equals(state))
                                toBeReceivedMapFragment.setStatus(0);
                            else if (orderStatus == 1 && ("12").equals(state))//待确认取消
                                toBeReceivedMapFragment.setStatus(1);
                            else if (orderStatus == 2 && !TextUtils.isEmpty(state) && !state.equals("12"))
                                toBeReceivedMapFragment.setStatus(0);
                            else {
                                toBeReceivedMapFragment.setStatus(1);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
        //首次添加待接单fragment
        if (fragmentStack.empty()) {
            // The non-empty stack marks the fragment as added, so later calls skip the add.
            // commit() is asynchronous, so the fragment attaches on a later main-loop pass.
            fragmentStack.push(toBeReceivedMapFragment);
            transaction_received = manager_receive.beginTransaction();
            transaction_received.add(R.id.fragment_tobe_receivd, toBeReceivedMapFragment);
            transaction_received.commit();
        }
    }

    /**
     * Used only by commitTobe_Received, as a once-only guard for adding the receive fragment.
     */
    private Stack<Fragment> fragmentStack = new Stack<Fragment>();

    /**
     * 创建待维修页
     */
    private void commitTobe_Repaird() {
        if (toBeRepaird2MapFragment == null) {
            // The fragment is created once, and its callbacks are set before the first add.
            toBeRepaird2MapFragment = new ToBeRepaird2MapFragment_toC();
            //有填写过意见,先打开查看,否则打开添加意见
            toBeRepaird2MapFragment.setAddRemarksCallback(new ToBeRepaird2MapFragment_toC.AddRemarksCallback() {
                @Override
                public void addRemarkDialogCall() {//点击添加原因
                    // Opens the saved remarks, or the add form directly when none exist, as
                    // decided in showAddRemarkDialog.
                    showAddRemarkDialog();
                }
            });
            toBeRepaird2MapFragment.setCompleteCallback(new ToBeRepaird2MapFragment_toC.CompleteUICallback() {
                @Override
                public void CompleteCallback() {
                    // Re-parses the status into orderStatus. Above 3 it sets state 1. Exactly 3
                    // with receiveResponse loaded passes the detail, sets state 1 for current
                    // status "12", "11" or "7" and 0 otherwise, and marks remarks added when
                    // voice, comment or photos are non-empty. Lower stages, or stage 3 without
                    // detail, change nothing.
                    if (opOrderData != null) {
                        orderStatus = Integer.valueOf(opOrderData.getStatus());
                        if (orderStatus > 3) {
                            toBeRepaird2MapFragment.setState(1);
                        } else if (orderStatus == 3 && receiveResponse != null) {
                            toBeRepaird2MapFragment.setOpOrderDataReceive(receiveResponse);
                            String state = opOrderData.getCurrentStatus();
                            if (state.equals("12") || state.equals("11") || state.equals("7")) {//待取消
                                toBeRepaird2MapFragment.setState(1);
                            } else {
                                toBeRepaird2MapFragment.setState(0);
                            }
                            if (opOrderData != null && !TextUtils.isEmpty(opOrderData.getDesVoice()) || !TextUtils.isEmpty(opOrderData.getDesComment()) || !TextUtils.isEmpty(opOrderData.getDesPhotos())) {
                                toBeRepaird2MapFragment.addRemarkSuccess();
                            }
                        }
                    }
                }
            });
        }
        //首次添加待维修fragment
        if (fragmentStack_repair.empty()) {
            // Marks the repair fragment as added, so later calls from switchOrder or getOrderByNo
            // skip the add.
            fragmentStack_repair.push(toBeRepaird2MapFragment);
            transaction_repair = manager_repair.beginTransaction();
            transaction_repair.add(R.id.fragment_tobe_repair, toBeRepaird2MapFragment);
            transaction_repair.commit();
        }
    }

    /**
     * 切换订单状态时,切换按钮
     *
     * @param status
     */
    private void switchButton(int status, View btn_wait_create) {
        // Acts only when the given tab's tag is at or below orderStatus, so later-stage tabs keep
        // their look. Example: with orderStatus 2, clicking the repair tab (tag 3) changes
        // nothing, while tag 2 resets all five and highlights confirm.
        if ((int) btn_wait_create.getTag() <= orderStatus) {
            setBtnbackground(false, tv_wait_create);
            setBtnbackground(false, tv_wait_receive);
            setBtnbackground(false, tv_wait_comfirm);
            setBtnbackground(false, tv_wait_repair);
            setBtnbackground(false, tv_wait_acceptance);
            switch (status) {
                case 0:
                    setBtnbackground(true, tv_wait_create);
                    break;
                case 1:
                    setBtnbackground(true, tv_wait_receive);
                    break;
                case 2:
                    setBtnbackground(true, tv_wait_comfirm);
                    break;
                case 3:
                    setBtnbackground(true, tv_wait_repair);
                    break;
                case 4:
                    setBtnbackground(true, tv_wait_acceptance);
                    break;
            }
        }
    }

    /**
     * 指示灯和字背景颜色
     *
     * @param selected
     * @param tv_wait_create
     */
    private void setBtnbackground(boolean selected, OpOrderTextView tv_wait_create) {
        String state;
        // Only restyles enabled tabs whose tag is at or below orderStatus, and only once an order
        // is loaded. Example at orderStatus 3 with state "5": selecting tab 1 gives it the green
        // border, and tab 3, unselected, turns the going colour with no background.
        if (opOrderData != null && tv_wait_create.isEnabled() && (int) tv_wait_create.getTag() <= orderStatus) {
            state = opOrderData.getCurrentStatus();
            if (selected) {
                tv_wait_create.setTextColor(ContextCompat.getColor(this, R.color.order_tab_border));
                tv_wait_create.setBackground(ContextCompat.getDrawable(this, R.drawable.border_order_green_tabs));
                // The selected current-stage tab keeps the green look and gets the finished dot
                // when its current status is "12", "11" or "7". Otherwise it shows the going
                // colour with no background.
                if ((int) tv_wait_create.getTag() == orderStatus && (("12").equals(state) || ("11").equals(state) || ("7").equals(state))) {
                    tv_wait_create.setTextColor(ContextCompat.getColor(this, R.color.order_tab_border));
                    tv_wait_create.setBackground(ContextCompat.getDrawable(this, R.drawable.border_order_green_tabs));
                    tv_wait_create.getDot().setBackground(ContextCompat.getDrawable(this, R.drawable.shape_round_finish));
                } else if ((int) tv_wait_create.getTag() == orderStatus) {
                    tv_wait_create.setTextColor(ContextCompat.getColor(this, R.color.order_going));
                    tv_wait_create.setBackground(null);
                }
            } else {
                // An unselected tab at the current stage shows the going colour unless its current
                // status is "12", "11" or "7". Every other case gets the grey border.
                if ((int) tv_wait_create.getTag() == orderStatus && (!("12").equals(state) && !("11").equals(state) && !"7".equals(state))) {
                    tv_wait_create.setTextColor(ContextCompat.getColor(this, R.color.order_going));
                    tv_wait_create.setBackground(null);
                } else {
                    tv_wait_create.setTextColor(ContextCompat.getColor(this, R.color.regist_test_content));
                    tv_wait_create.setBackground(ContextCompat.getDrawable(this, R.drawable.border_order_gray_tabs));
                }
            }
        }
    }

    /**
     * 取消订单
     */
    public void showCancelFragment(int type) {
        // The dialog fragment is made once and reused, and it is shown before its content is set.
        // Reason ids are the array indexes as strings, so the hidden ids name array positions:
        // types 1 and 2 hide "2" to "7", and types 3 and 4 set cancel type 3 and hide "4" to "7".
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (orderCancelDialogFragmentToc == null) {
            orderCancelDialogFragmentToc = new OrderCancelDialogFragment_toc();
            orderCancelDialogFragmentToc.setGetOpOrderImp(getOpOrderImp);
        }
        orderCancelDialogFragmentToc.show(beginTransaction, "dialogFragmentToC");
        //设置弹框内容
        String[] stringArray = getResources().getStringArray(R.array.item_toc_cancel);
        List<OrderCancelReason> poupList = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            poupList.add(new OrderCancelReason(i + "", stringArray[i]));
        }
        orderCancelDialogFragmentToc.setPoupList(poupList);

        if (type == 1 || type == 2) {//隐藏条目
            String[] content = {"2", "3", "4", "5", "6", "7"};
            orderCancelDialogFragmentToc.setHideItem(content);
        } else if (type == 3 || type == 4) {
            orderCancelDialogFragmentToc.setCancelOrderType(3);
            String[] content = {"4", "5", "6", "7"};
            orderCancelDialogFragmentToc.setHideItem(content);
        }
    }

    /**
     * 查看或填写故障原因
     */
    private void showAddRemarkDialog() {
        // The view dialog is built once, and setHasRemarks is read from the repair fragment only
        // then. Its add callback opens the add form at once and dismisses the view dialog 500 ms
        // later on the app handler.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (remarkDialogFragment_toc == null) {
            remarkDialogFragment_toc = new OrderRemarkDialogFragment_toc();
            remarkDialogFragment_toc.setGetOpOrderImp(getOpOrderImp);
            remarkDialogFragment_toc.setHasRemarks(toBeRepaird2MapFragment.getifRemark());
            remarkDialogFragment_toc.setAddRemarkCallback(new OrderRemarkDialogFragment_toc.RemarkCallback() {

                @Override
                public void addRemarkCall() {
                    AppContext.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            remarkDialogFragment_toc.dismiss();
                        }
                    }, 500);
                    addRemarkDialog();
                }
            });
        }
        String orderComment = "", orderVoice = "";
        // Fills in earlier remarks from the static launch detail. A detail response without an
        // OrderDetailReceive returns here, and no dialog opens.
        if (receiveResponse != null) {//反显
            OrderDetailReceive orderDetailReceive = receiveResponse.getOrderDetailReceive();
            if (orderDetailReceive == null) return;
            orderComment = orderDetailReceive.getDesComment();
            orderRemarks = new OrderRemarkDialogFragment_toc.OrderRemarks();
            orderRemarks.setContent(orderComment);
            orderVoice = orderDetailReceive.getDesVoice();
            if (!TextUtils.isEmpty(orderVoice)) {
                orderRemarks.setVoiceUrl(orderVoice);
                try {
                    // The voice length must parse as an integer. Otherwise the audio time stays
                    // unset and the URL is still shown.
                    int audioTime = Integer.valueOf(orderDetailReceive.getDesVoiceLen());
                    orderRemarks.setAudioTime(audioTime);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(orderDetailReceive.getDesPhotos())) {
                List<String> photoList = getPhotoList(orderDetailReceive.getDesPhotos());
                orderRemarks.setListPhotos(photoList);
            }
        }
        //没有意见，就直接显示填写意见框
        if (TextUtils.isEmpty(orderComment) && TextUtils.isEmpty(orderVoice)) {
            // When there is no comment and no voice, the add form opens even if photos exist, and
            // the view dialog is not shown.
            addRemarkDialog();
        } else {
            remarkDialogFragment_toc.setOrderRemarks(orderRemarks);
            remarkDialogFragment_toc.show(beginTransaction, "dialogRemarkFragmentToC");
        }
    }

    private void addRemarkDialog() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // A new instance each time, so no input carries over. The field keeps it for
        // onActivityResult and createRemarks.
        addOrderRemarkDFragment_toc = new OrderAddRemarkDialogFragment_toc();
        addOrderRemarkDFragment_toc.setGetOpOrderImp(getOpOrderImp);
        addOrderRemarkDFragment_toc.setHasRemarks(false);
        addOrderRemarkDFragment_toc.show(beginTransaction, "OrderAddRemarkDialogFragment_toc");
    }

    /**
     * 解析picURL图片数组
     */
    private List<String> getPhotoList(String desPhotos) {
        // Splits the comma-separated photo list. "a.jpg,b.jpg" gives [a.jpg, b.jpg], "a.jpg" gives
        // [a.jpg], and null gives an empty list. String.split drops trailing empty parts, so
        // "a.jpg," gives [a.jpg].
        List<String> photoList = new ArrayList<>();
        String[] split = null;
        if (desPhotos != null && desPhotos.contains(",")) {
            split = desPhotos.split(",");
        } else if (desPhotos != null) {
            photoList.add(desPhotos);
        }
        if (split != null) {
            photoList.clear();
            for (int i = 0; i < split.length; i++) {
                photoList.add(split[i]);
            }
        }
        return photoList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 returns a picked location. The address is province, city and street joined,
        // with each null as "", and the lat and lon extras go along as the coordinate pair.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {//设置电站位置
            UserLocate userLocate = (UserLocate) data.getSerializableExtra("UserLocate");
            if (userLocate == null) {
                ToastUtils.showShort(R.string.unknow_address);
                return;
            }
            String province = (userLocate.getProvince() == null ? "" : userLocate.getProvince());
            String localcity = (userLocate.getLocalcity() == null ? "" : userLocate.getLocalcity());
            String street = (userLocate.getStreet() == null ? "" : userLocate.getStreet());
            toBeCreatedAdapter.setPlantAddress(province + localcity + street, new String[]{data.getStringExtra("lat"), data.getStringExtra("lon")});
        } else if (requestCode == 10005 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                ArrayList<String> picCall = data.getStringArrayListExtra("result");
                if (addOrderRemarkDFragment_toc != null && addOrderRemarkDFragment_toc.getDialog() != null &&
                        addOrderRemarkDFragment_toc.getDialog().isShowing()) {
                    /*修改问题意见反馈*/
                    addOrderRemarkDFragment_toc.setPicUrls(picCall);
                } else {
                    toBeCreatedAdapter.setPicCall(picCall);
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }
    }

    private void performAlipay(String sign) {
        // On success it shows the result popup with the order number, sets refreshDetailLauncher
        // and reloads the order. Each of the three listed error messages shows its own toast, and
        // any other message shows nothing.
        AliPayTools.aliPay(this, sign, new OnRequestListener() {
            @Override
            public void onSuccess(String msg) {
                poupCreateOpOrderResult.setOrderNum(opOrderData.getOrderNo());
                poupCreateOpOrderResult.setResult(0);
                poupCreateOpOrderResult.setTitle(R.string.opera_pay_success);
                if (!poupCreateOpOrderResult.isShowing())
                    poupCreateOpOrderResult.showAtLocation(mContext.findViewById(R.id.ll_repair_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                refreshDetailLauncher = true;
                getOpOrderInfo();
            }

            @Override
            public void onError(String msg) {
                if ("5000".equals(msg)) {
                    ToastUtils.showShort("请勿重复提交");
                    return;
                }
                if ("6001".equals(msg)) {
                    ToastUtils.showShort("取消支付");
                    return;
                }
                if ("6002".equals(msg)) {
                    ToastUtils.showShort("网络连接出错,请重试");
                }
            }
        });
    }


    private void performWeichatPay(GetPrepareWechatPayResponse wechatPay) {
        try {
            // Passes the prepare-pay response fields to the WeChat app. Success acts as in
            // performAlipay, an error shows the failure popup, and a cancel does nothing. An
            // exception while starting hides the progress overlay and toasts.
            WechatPayTools.wechatPayApp(this, wechatPay.getAppid(), wechatPay.getPartnerid(), wechatPay.getPrepayid(), wechatPay.getNoncestr(), wechatPay.getPackageX(), wechatPay.getTimestamp(), wechatPay.getSign(), new onRequestListener() {
                @Override
                public void onSuccess(String msg) {
                    poupCreateOpOrderResult.setOrderNum(opOrderData.getOrderNo());
                    poupCreateOpOrderResult.setResult(0);
                    poupCreateOpOrderResult.setTitle(R.string.opera_pay_success);
                    if (!poupCreateOpOrderResult.isShowing())
                        poupCreateOpOrderResult.showAtLocation(mContext.findViewById(R.id.ll_repair_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    refreshDetailLauncher = true;
                    getOpOrderInfo();
                }

                @Override
                public void onError(String msg) {
                    poupCreateOpOrderResult.setOrderNum(opOrderData.getOrderNo());
                    poupCreateOpOrderResult.setResult(1);
                    poupCreateOpOrderResult.setTitle(R.string.opera_pay_field);
                    poupCreateOpOrderResult.setFieldMsg(R.string.opera_pay_field);
                    if (!poupCreateOpOrderResult.isShowing())
                        poupCreateOpOrderResult.showAtLocation(mContext.findViewById(R.id.ll_repair_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                }

                @Override
                public void onCancel(String msg) {

                }
            });
        } catch (Exception e) {
            uiHelper.hideDarkProgress();
            ToastUtils.showShort(R.string.pay_failed);
        }
    }


    @OnClick({R.id.iv_action_1, R.id.tv_action_2, R.id.tv_wait_create, R.id.tv_wait_receive, R.id.tv_wait_comfirm, R.id.tv_wait_repair, R.id.tv_wait_acceptance})
    public void OnClick(View view) {
        String state;
        switch (view.getId()) {
            case R.id.iv_action_1://返回键
                // Like the back key, the icon first returns the create form from status 2 to 0,
                // but here without checking orderStatus.
                if (toBeCreatedAdapter != null && toBeCreatedAdapter.getStatus() == 2) {
                    toBeCreatedAdapter.setStatus(0);
                } else {
                    finish();
                }
                break;
            case R.id.tv_action_2://取消/退款
                // Shows the confirm dialog, then sets its title, message and buttons for statuses
                // 1 to 4. The stage 2 message includes the confirm adapter's service count. An
                // exception, for example with no loaded order, is swallowed.
                try {
                    String status = opOrderData.getStatus();
                    opCancel_ReceiveCommitDialog.show();
                    if (status.equals(WAITRECEIVE)) {//待接单
                        opCancel_ReceiveCommitDialog.setTitle(R.color.black, R.string.op_cancel_order_title);
                        opCancel_ReceiveCommitDialog.setMessage(R.color.order_going, 0, 0);
                        opCancel_ReceiveCommitDialog.setCancelBtn(R.color.gray, R.string.cancel);
                        opCancel_ReceiveCommitDialog.setSureBtn(R.color.order_title_pink, R.string.confirm);
                        break;
                    } else if (status.equals(WAITCOMFIRM)) {//待确认
                        opCancel_ReceiveCommitDialog.setTitle(R.color.black, R.string.op_cancel_order_title);
                        int comfirmNum = 0;
                        if (toBeComfirmAdapter != null) {
                            comfirmNum = toBeComfirmAdapter.getComfirmServiceNum();
                        }
                        opCancel_ReceiveCommitDialog.setMessage(R.color.order_going, R.string.op_tobe_comfirm_cancel_msg, comfirmNum);
                        opCancel_ReceiveCommitDialog.setCancelBtn(R.color.gray, R.string.cancel);
                        opCancel_ReceiveCommitDialog.setSureBtn(R.color.order_title_pink, R.string.confirm);
                        break;
                    } else if (status.equals(WAITREPAIR)) {//待维修
                        opCancel_ReceiveCommitDialog.setTitle(R.color.black, R.string.op_application_refund_title);
                        opCancel_ReceiveCommitDialog.setMessage(R.color.color_text_gray2, R.string.op_tobe_repair_cancel_msg, 0);
                        opCancel_ReceiveCommitDialog.setCancelBtn(R.color.gray, R.string.cancel);
                        opCancel_ReceiveCommitDialog.setSureBtn(R.color.order_title_pink, R.string.confirm);
                        break;
                    } else if (status.equals(WAITACCEPTANCE)) {//待验收
                        opCancel_ReceiveCommitDialog.setTitle(R.color.black, R.string.op_application_refund_title);
                        opCancel_ReceiveCommitDialog.setMessage(R.color.color_text_gray2, 0, 0);
                        opCancel_ReceiveCommitDialog.setCancelBtn(R.color.gray, R.string.cancel);
                        opCancel_ReceiveCommitDialog.setSureBtn(R.color.order_title_pink, R.string.confirm);
                        break;
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.tv_wait_create://待创建
                switchOrder(0);
                break;
            case R.id.tv_wait_receive://待接单
                // At stage 2 with current status "12", the receive fragment is created first if
                // missing. Either branch then switches to the receive panel.
                if (opOrderData.getStatus().equals(WAITCOMFIRM)) {
                    state = opOrderData == null ? "" : opOrderData.getCurrentStatus();
                    if (!TextUtils.isEmpty(state) && state.equals("12")) {
                        if (toBeComfirmAdapter != null && toBeReceivedMapFragment == null) {
                            commitTobe_Received();
                        }
                    }
                    switchOrder(1);
                } else {
                    switchOrder(1);
                }
                break;
            case R.id.tv_wait_comfirm://待确认
                // At stage 2 the confirm button state is reset. At any stage other than 1 or 2 the
                // adapter is set to status 2.
                switchOrder(2);
                if (opOrderData.getStatus().equals(WAITCOMFIRM) && toBeComfirmAdapter != null) {
                    toBeComfirmAdapter.changeComfirmBtnStatus(0);
                }
                if (opOrderData.getStatus().equals(WAITRECEIVE) || opOrderData.getStatus().equals(WAITCOMFIRM)) {
                } else {
                    toBeComfirmAdapter.setStatus(2);
                }
                break;
            case R.id.tv_wait_repair://待维修
                switchOrder(3);
                break;
            case R.id.tv_wait_acceptance://待验收
                switchOrder(4);
                break;
        }
    }

    /**
     * 运营前台跳转 0
     *
     * @param context 上下文
     */
    public static void launch(Context context, int optype) {
        // Carries only the stage index. With no order number, initViews acts only for index 0,
        // opening the create form.
        Intent intent = new Intent(context, RepairOrderActivity_toC.class);
        intent.putExtra(OPTYPE, optype);
        context.startActivity(intent);
    }

    /**
     * B端定位
     *
     * @param context
     * @param optype
     * @param plant
     */
    public static void launch(Context context, int optype, Plant plant) {
        // The plant pre-fills the create form when optype is 0.
        Intent intent = new Intent(context, RepairOrderActivity_toC.class);
        intent.putExtra(PLANT, plant);
        intent.putExtra(OPTYPE, optype);
        context.startActivity(intent);
    }

    /**
     * 运营前台跳转 1
     *
     * @param context 上下文
     */
    public static void launch(Context context, int optype, String orderNo, String organizationId, String lat, String lon) {
        // The organization and coordinates end up in public static fields once initViews reads
        // them.
        Intent intent = new Intent(context, RepairOrderActivity_toC.class);
        intent.putExtra(OPTYPE, optype);
        intent.putExtra(ORDERNO, orderNo);
        intent.putExtra(ORGANIZATIONID, organizationId);
        intent.putExtra("Latitude", lat);
        intent.putExtra("Longitude", lon);
        context.startActivity(intent);
    }

    /**
     * 跳转页面
     *
     * @param opType  跳转页面index
     * @param orderNo 订单编号
     * @param launch  运维详情跳转过来的
     */
    public static void launch(Context context, int opType, String orderNo, GetOrderDetailReceiveResponse launch) {
        Intent intent;
        // Also attaches the detail response under RECEIVEINFO.
        intent = new Intent(context, RepairOrderActivity_toC.class);
        intent.putExtra(OPTYPE, opType);
        intent.putExtra(ORDERNO, orderNo);
        intent.putExtra(RECEIVEINFO, launch);
        context.startActivity(intent);
    }

    /**
     * 设置刷新状态
     *
     * @param enabled
     */
    public void setRefresh(boolean enabled) {
        // Turns pull-to-refresh on or off to match enabled. switchOrder turns it on only for the
        // confirm panel.
        if (enabled) {
            swipeRefreshLayout_repair.setEnabled(true);
        } else {
            swipeRefreshLayout_repair.setEnabled(false);
        }
    }

    /**
     * 刷新订单状态按钮
     */
    private void reFreshUI() {
        // Re-enables the tabs for the current orderStatus, then shows that stage's panel.
        // orderStatus 0 shows the create panel.
        tv_wait_create.setEnableBtn(orderStatus);
        tv_wait_receive.setEnableBtn(orderStatus);
        tv_wait_comfirm.setEnableBtn(orderStatus);
        tv_wait_repair.setEnableBtn(orderStatus);
        tv_wait_acceptance.setEnableBtn(orderStatus);
        switchOrder(orderStatus);
    }

    /**
     * 刷新订单数据
     *
     * @param status
     */
    private void reFreshContent(String status) {
        // Every known status puts the create adapter in status 1 with the order, sets orderStatus
        // and calls reFreshUI. An unknown code changes nothing. Example "6": current status "7"
        // sets acceptance state 0 (otherwise 1), confirm is set to 2, and orderStatus 6 switches
        // to the acceptance panel.
        String state = "";
        switch (status) {
            case "1"://待接单
                toBeCreatedAdapter.setStatus(1);
                toBeCreatedAdapter.setOpOrder(opOrderData);
                orderStatus = 1;
                reFreshUI();
                break;
            case "2"://待确认
                toBeCreatedAdapter.setStatus(1); //隐藏代创建和运维详情
                toBeCreatedAdapter.setOpOrder(opOrderData);
                orderStatus = 2;
                state = opOrderData == null ? "" : opOrderData.getCurrentStatus();
                if (!TextUtils.isEmpty(state) && state.equals("12")) {//如果状态为取消订单申请，隐藏其他btn
                    if (toBeComfirmAdapter != null) {
                        toBeComfirmAdapter.setStatus(2);
                    }
                }
                reFreshUI();
                break;
            case "3"://待维修
                toBeCreatedAdapter.setStatus(1);
                toBeCreatedAdapter.setOpOrder(opOrderData);
                toBeComfirmAdapter.setStatus(0);
                orderStatus = 3;
                reFreshUI();
                break;
            case "4"://待验收
                toBeCreatedAdapter.setStatus(1);
                toBeCreatedAdapter.setOpOrder(opOrderData);
                toBeComfirmAdapter.setStatus(2);
                toBeAcceptanceAdapter.setState(0);
                orderStatus = 4;
                reFreshUI();
                break;
            case WAITEVALUATION://待评价
                toBeCreatedAdapter.setStatus(1);
                toBeCreatedAdapter.setOpOrder(opOrderData);
                state = opOrderData == null ? "" : opOrderData.getCurrentStatus();
                if (!TextUtils.isEmpty(state) && (("12").equals(state) || ("11").equals(state) || ("7").equals(state))) { //待确认取消
                    toBeAcceptanceAdapter.setState(0);
                } else {
                    toBeAcceptanceAdapter.setState(1);
                }
                toBeComfirmAdapter.setStatus(2);//隐藏所有
                orderStatus = 6;
                reFreshUI();
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否显示取消
     *
     * @param status 订单状态
     */
    private void setCancelView(int status, String currentStatus) {
        // Current status "12", "11" or "7" hides the action. Otherwise stages 1 and 2 show cancel,
        // stages 3 and 4 show refund, and any other stage hides it.
        if (!TextUtils.isEmpty(currentStatus) && ((currentStatus.equals("12") || currentStatus.equals("11") || currentStatus.equals("7")))) {
            tv_action_2.setVisibility(View.INVISIBLE);
        } else {
            switch (status) {
                case 1:
                case 2:
                    tv_action_2.setVisibility(View.VISIBLE);
                    tv_action_2.setText(R.string.opera_cancel);
                    break;
                case 3:
                case 4:
                    tv_action_2.setVisibility(View.VISIBLE);
                    tv_action_2.setText(R.string.opera_refund);
                    break;
                default:
                    tv_action_2.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * 接收到接单列表的事件
     *
     * @param updateOpOrderEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpOrderUpdate(UpdateOpOrderEvent updateOpOrderEvent) {
        // Advances pageNo and requests the next page, which is appended unless the repeat check in
        // getWaitForConfirmedList drops it.
        pageNo++;
        getWaitComfirmList();
    }


    @Override
    public void getMyOpOrderStart() {
        // The only callback that shows the progress overlay. The result and failure callbacks hide
        // it.
        uiHelper.showDarkProgress();
    }

    @Override
    public void getMyOpOrderList(List<OperationOrder> result, final String msg) {
        // The order list itself is not used here. Only the indicators are cleared.
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
    }

    @Override
    public void getMyOpOrderListField(Throwable throwable) {
        swipeRefreshLayout_repair.setRefreshing(false);
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getDeviceBrandList(List<GetDeviceBrandResponse.BrandBean> result) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        // An empty brand list leaves the create adapter's list as it was.
        if (!result.isEmpty()) {
            toBeCreatedAdapter.setBeanList(result);
        }
    }

    @Override
    public void getDeviceBrandListField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
    }

    @Override
    public void createOrder(JsonObject result) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        if (result != null) {
            ToastUtils.showShort(R.string.opera_create_success);
            toBeCreatedAdapter.setStatus(2);
            toBeCreatedAdapter.setCreate(false);
            String orderNum = result.get("orderNo").getAsString();
            orderNo = orderNum;
            getOpOrderInfo();
            poupCreateOpOrderResult.setOrderNum(orderNum);
            poupCreateOpOrderResult.setResult(0);
            if (!poupCreateOpOrderResult.isShowing())
                poupCreateOpOrderResult.showAtLocation(mContext.findViewById(R.id.ll_repair_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            ToastUtils.showShort(R.string.opera_create_error);
        }
    }

    @Override
    public void createOrderField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        toBeCreatedAdapter.hasClick(false);
        ToastUtils.showShort(R.string.opera_create_error);
        poupCreateOpOrderResult.setResult(1);
        if (!poupCreateOpOrderResult.isShowing())
            poupCreateOpOrderResult.showAtLocation(mContext.findViewById(R.id.ll_repair_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void getOrderByNo(OperationOrder operationOrder) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        if (operationOrder != null) {
            opOrderData = operationOrder;
            try {
                orderStatus = Integer.valueOf(opOrderData.getStatus());
                reFreshUI();
                reFreshContent(orderStatus + "");//状态控制开始
                if (orderStatus >= 2) {
                    getWaitComfirmList();
                }
                if (orderStatus >= 3) {
                    commitTobe_Repaird();
                    getOpOrderImp.getOrderDetailLaunch(token, passkey, opOrderData.getLaunchUserId(), opOrderData.getOrderNo(), String.valueOf(AppContext.currLatitude), String.valueOf(AppContext.currLongitude));
                }
                setCancelView(orderStatus, opOrderData.getCurrentStatus());
            } catch (Exception e) {
            }
        } else {
            // A null order goes to the failure path, which only clears the indicators.
            getOrderByNoField(null);
        }
    }

    @Override
    public void getOrderByNoField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
    }

    @Override
    public void getOrderDetailLaunch(GetOrderDetailReceiveResponse response) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        receiveResponse = response; //存储订单信息
        reFreshContent(opOrderData.getStatus());
        if (toBeRepaird2MapFragment != null) {
            toBeRepaird2MapFragment.setOpOrderDataReceive(response);
        }
    }

    @Override
    public void getOrderDetailLaunchField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
    }

    @Override
    public void receiveOrder(JsonObject result) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        if (result != null && result.get("error_code").getAsString().equals("0")) {
            ToastUtils.showShort(R.string.op_receive_success);
            orderStatus = 2; //状态待确认
            reFreshUI();
        } else {
            ToastUtils.showShort(R.string.op_receive_filed);
        }
    }

    @Override
    public void receiveOrderField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        ToastUtils.showShort(R.string.op_receive_filed);
    }

    /**
     * Empty body: this result is dropped without clearing the indicators.
     */
    @Override
    public void getOrderDetailReceive(GetOrderDetailReceiveResponse response) {
    }

    @Override
    public void getOrderDetailReceiveField(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }

    /**
     * A non-empty page 1 replaces the list and later pages are appended. The exception is when msg
     * parses to 1 and the list already has rows: that page is dropped as a repeat. A msg that is
     * not numeric skips this check. From stage 3 on, the first entry with status "2" is kept in
     * comfirmedBean and the receive fragment, once created, is set to status 1.
     */
    @Override
    public void getWaitForConfirmedList(List<WaitForConfirmedResponse.ComfirmedBean> result, String msg) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        if (result != null && !result.isEmpty()) {
            // The no-data flag is true when rows arrive. An empty or failed first page passes
            // false through getWaitForConfirmedListField.
            toBeComfirmAdapter.showNodataView(true);
            if (pageNo == 1) {
                toBeComfirmAdapter.setWaitComfirmList(result);
            } else {//分页加载查看是否有过重复的数据
                try {
                    if (Integer.valueOf(msg).intValue() == 1) {
                        if (toBeComfirmAdapter.getWaitComfirmList() != null && toBeComfirmAdapter.getWaitComfirmList().size() > 0) {
                            Log.d("", "==>>重复数据不加载");
                            return;
                        }
                    }
                } catch (Exception e) {
                }
                toBeComfirmAdapter.addAllWaitList(result);
            }
            if (orderStatus >= 3) {
                //设置待接单当前等待
                for (WaitForConfirmedResponse.ComfirmedBean confirmedBean : result
                ) {
                    // Stops at the first entry with status "2", so comfirmedBean holds the
                    // earliest match on this page.
                    if (confirmedBean.getStatus().equals(WAITCOMFIRM)) {
                        comfirmedBean = confirmedBean;
                        if (toBeReceivedMapFragment != null) {
                            toBeReceivedMapFragment.setStatus(1);
                        }
                        break;
                    }
                }
            }
        } else {
            // An empty page 1 is treated like a failure and shows the no-data view. An empty later
            // page only toasts, and pageNo stays advanced.
            if (pageNo == 1) {
                getWaitForConfirmedListField(null);
            } else {
                ToastUtils.showShort(R.string.no_more);
            }
        }
    }

    @Override
    public void getWaitForConfirmedListField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        if (pageNo > 1) {
            // A later page failed: keep the rows already shown and retry this page next time.
            pageNo--;
            return;
        }
        // Only a failure or an empty result on the first page switches the adapter to its no-data
        // view.
        toBeComfirmAdapter.showNodataView(false);
    }

    @Override
    public void getAliSign(JsonObject result) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        if (result != null) {
            String aliSign = result.get("sign").getAsString();
            performAlipay(aliSign);
        }
    }

    @Override
    public void getAliSignField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
    }

    @Override
    public void getWxSign(GetPrepareWechatPayResponse result) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        if (result != null) {
            String wxSign = result.getSign();
            performWeichatPay(result);
        }
    }

    @Override
    public void getWxSignField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
    }


    @Override
    public void createCheckOpinion(JsonObject result) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        if (result != null) {
            ToastUtils.showShort(R.string.submit_successfully);
            getOpOrderInfo();
            toBeAcceptanceAdapter.setState(1);
        }
    }

    @Override
    public void createCheckOpinionField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
    }

    @Override
    public void launchUserEvaluate(JsonObject result) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        if (result != null) {
            ToastUtils.showShort(R.string.submit_successfully);
            poupOpEvaluateResult.setResult(0);
            if (!poupOpEvaluateResult.isShowing())
                poupOpEvaluateResult.showAtLocation(mContext.findViewById(R.id.ll_repair_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void launchUserEvaluateField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        poupOpEvaluateResult.setResult(1);
        if (!poupOpEvaluateResult.isShowing())
            poupOpEvaluateResult.showAtLocation(mContext.findViewById(R.id.ll_repair_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void cancelOrder(JsonObject result) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        orderCancelDialogFragmentToc.dismiss();
        String orderNo = result.get("orderNo").getAsString();
        if (!poupCreateOpOrderResult.isShowing())
            poupCreateOpOrderResult.showAtLocation(mContext.findViewById(R.id.ll_repair_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        poupCreateOpOrderResult.setResult(0);
        poupCreateOpOrderResult.setOrderNum(orderNo);
        poupCreateOpOrderResult.setTitle(R.string.op_cancel_success);
        poupCreateOpOrderResult.setCreateTv(R.string.op_cancel_time);
        poupCreateOpOrderResult.setCancelTipsVisi(false);
    }

    @Override
    public void cancelOrderField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        poupCreateOpOrderResult.setResult(1);
        poupCreateOpOrderResult.setTitle(R.string.op_cancel_field);
        poupCreateOpOrderResult.setCancelTipsVisi(false);
        if (!poupCreateOpOrderResult.isShowing())
            poupCreateOpOrderResult.showAtLocation(mContext.findViewById(R.id.ll_repair_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        poupCreateOpOrderResult.setFieldMsg(R.string.opera_cancel_error);

    }

    /**
     * Empty bodies: these results are dropped and the indicators are left as they are.
     */
    @Override
    public void cancelOrderReceive(JsonObject result) {

    }

    @Override
    public void cancelOrderReceiveField(Throwable throwable) {

    }

    @Override
    public void applicationDrawback(JsonObject result) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        orderCancelDialogFragmentToc.dismiss();
        String orderNo = result.get("orderNo").getAsString();
        if (!poupCreateOpOrderResult.isShowing())
            poupCreateOpOrderResult.showAtLocation(mContext.findViewById(R.id.ll_repair_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        poupCreateOpOrderResult.setResult(0);
        poupCreateOpOrderResult.setOrderNum(orderNo);
        poupCreateOpOrderResult.setTitle(R.string.op_refund_success);
        poupCreateOpOrderResult.setCancelTipsVisi(true);
        poupCreateOpOrderResult.setCreateTv(R.string.op_cancel_time);
    }

    @Override
    public void applicationDrawbackField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        swipeRefreshLayout_repair.setRefreshing(false);
        poupCreateOpOrderResult.setResult(1);
        poupCreateOpOrderResult.setTitle(R.string.op_refund_field);
        poupCreateOpOrderResult.setCancelTipsVisi(false);
        if (!poupCreateOpOrderResult.isShowing())
            poupCreateOpOrderResult.showAtLocation(mContext.findViewById(R.id.ll_repair_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Empty bodies for the operation result. Nothing on screen changes.
     */
    @Override
    public void createOperationResult(JsonObject result) {
    }

    @Override
    public void createOperationField(Throwable throwable) {
    }

    @Override
    public void createRemarks(JsonObject result) {
        uiHelper.hideDarkProgress();
        ToastUtils.showShort(R.string.submit_successfully);
        addOrderRemarkDFragment_toc.dismiss();
        toBeRepaird2MapFragment.addRemarkSuccess();
        OrderAddRemarkDialogFragment_toc.editSucsess = true;
    }

    @Override
    public void createRemarksField(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }

    /**
     * The remaining callbacks up to the end of the class have empty bodies, so their results and
     * failures change nothing on screen.
     */
    @Override
    public void serviceChargeRate(JsonObject result) {

    }

    @Override
    public void serviceChargeRateField(Throwable throwable) {

    }

    @Override
    public void getOrderUserInfo(GetOrderUserInfoResponse.OrderUser response) {

    }

    @Override
    public void getOrderUserInfoField(Throwable throwable) {

    }

    @Override
    public void receiveUserEvaluate(JsonObject result) {

    }

    @Override
    public void receiveUserEvaluateField(Throwable throwable) {

    }

    @Override
    public void serviceDataTip(JsonObject result) {
    }

    @Override
    public void serviceDataTipField(Throwable throwable) {
    }
}
