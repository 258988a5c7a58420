/*
 * Shows one repair order to the user who serves it and drives its steps through the GetOpOrderImp
 * presenter, with this activity acting as the presenter's view. initViews finds the views, reads
 * the user's token and uid, and starts load(). Each answer from the presenter arrives in a
 * callback that stores data in the static opOrderData and receiveResponse and redraws everything
 * through show(). Receiving, reporting a result and cancelling each send one request and, on
 * success, call load() again so the panels follow the server's status. The static fields are
 * shared with the opening list, which may fill them before launch so the screen has content at
 * once.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.connection.widget.UIHelper;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetDeviceBrandResponse;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.api.response.GetOrderUserInfoResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.model.OrderDetailReceive;
import com.pelvenix.operation.ui.fragment.ToBeRepaird2MapFragment;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;
import com.pelvenix.operation.ui.view.ImpOpOrder;
import com.pelvenix.operation.widget.CustomerCommitDialog;
import com.pelvenix.operation.widget.OpOrderTextView;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A repair order from the service side: the order and its progress; while it waits to be received
 * the service person offers a price and a time and receives it; once chosen by the launcher he
 * finds the plant on the repair page (map, contact, navigation) and from there reports the repair
 * result. Receiving can be cancelled until the order is confirmed.
 */
public class RepairOrderActivity extends BaseActivity implements ImpOpOrder {
    /**
     * Intent extra keys written by launch.
     */
    private static final String OPTYPE = "OPTYPE";
    private static final String ORDERNO = "ORDERNO";

    /** The order shown, handed over by the list that opens this screen and replaced by each load. */
    public static OperationOrder opOrderData;
    /** The order's details as its receiver sees them, handed over by the list that opens this screen. */
    public static GetOrderDetailReceiveResponse receiveResponse;

    /**
     * Presenter that makes every request and reports back through the ImpOpOrder methods below.
     */
    private GetOpOrderImp getOpOrderImp;
    private UIHelper uiHelper;
    /**
     * Confirmation dialog for cancelling the receipt; setListeners wires its confirm button to
     * cancelReceive.
     */
    private CustomerCommitDialog cancelReceiveDialog;
    private String orderNo;
    /**
     * Read once in initViews. passKey is the user's uid: it goes into every request, and
     * receivedByMe compares it with the order's receiveId.
     */
    private String token, passKey;
    /**
     * The five progress steps, from creation to acceptance, in the order of stepIds in initViews;
     * each is given its index through setBtnStatus.
     */
    private final OpOrderTextView[] steps = new OpOrderTextView[5];
    private TextView tvPlant, tvOrderNo, tvAddress, tvContact, tvDescription, tvLauncher, tvCancel, tvWait, tvDone;
    private View llReceive, llRepair, flRepairMap;
    private ToBeRepaird2MapFragment repairMapFragment;
    private EditText etPrice, etTime, etResult;

    /**
     * Opens the screen for one order. orderNo must be non-empty for anything to load, since load()
     * skips an empty number.
     */
    public static void launch(Context context, int opType, String orderNo) {
        Intent intent = new Intent(context, RepairOrderActivity.class);
        intent.putExtra(OPTYPE, opType);
        intent.putExtra(ORDERNO, orderNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ImageView back = findViewById(R.id.iv_action_1);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.opera_activity_title);
        tvCancel = findViewById(R.id.tv_action_2);
        // The two id arrays are parallel: entry i of dotIds is the indicator handed to step i.
        int[] stepIds = {R.id.tv_wait_create, R.id.tv_wait_receive, R.id.tv_wait_comfirm, R.id.tv_wait_repair, R.id.tv_wait_acceptance};
        int[] dotIds = {R.id.tv_create_indicator, R.id.tv_receive_indicator, R.id.tv_comfirm_indicator, R.id.tv_repair_indicator, R.id.tv_acceptance_indicator};
        for (int i = 0; i < steps.length; i++) {
            steps[i] = findViewById(stepIds[i]);
            steps[i].setDot(findViewById(dotIds[i]));
            steps[i].setBtnStatus(i);
        }
        tvPlant = findViewById(R.id.tv_op_plant_name);
        tvOrderNo = findViewById(R.id.tv_op_order_no);
        tvAddress = findViewById(R.id.tv_op_address);
        tvContact = findViewById(R.id.tv_op_contact);
        tvDescription = findViewById(R.id.tv_op_description);
        tvLauncher = findViewById(R.id.tv_op_launcher);
        llReceive = findViewById(R.id.ll_receive_order);
        etPrice = findViewById(R.id.et_receive_price);
        etTime = findViewById(R.id.et_receive_time);
        tvWait = findViewById(R.id.tv_receive_wait);
        llRepair = findViewById(R.id.ll_repair_result);
        flRepairMap = findViewById(R.id.fl_repair_map);
        etResult = findViewById(R.id.et_repair_result);
        tvDone = findViewById(R.id.tv_repair_done);
        uiHelper = UIHelper.attachToActivity(this);
        getOpOrderImp = new GetOpOrderImp(this);
        cancelReceiveDialog = new CustomerCommitDialog(this, 1);
        // token and passKey must be set before show() below, because receivedByMe calls
        // passKey.equals.
        token = AuthManager.getInstance().getUser().getToken();
        passKey = AuthManager.getInstance().getUser().getUserUid();
        orderNo = getIntent().getStringExtra(ORDERNO);
        // What the list handed over shows at once; the order is loaded again all the same.
        if (opOrderData != null && opOrderData.getOrderNo() != null && opOrderData.getOrderNo().equals(orderNo)) {
            show();
        } else {
            // Data from a different order is dropped, so show() cannot draw another order's fields
            // or repair result under this number.
            opOrderData = null;
            receiveResponse = null;
        }
        load();
    }

    @Override
    public void setListeners() {
        findViewById(R.id.tv_receive_commit).setOnClickListener(v -> receive());
        findViewById(R.id.tv_repair_commit).setOnClickListener(v -> commitResult());
        // The dialog texts are set on every click, after show(); confirming runs the callback
        // registered below.
        tvCancel.setOnClickListener(v -> {
            cancelReceiveDialog.show();
            cancelReceiveDialog.setTitle(R.color.black, R.string.op_cancel_receive_title);
            cancelReceiveDialog.setMessage(R.color.order_going, 0, 0);
            cancelReceiveDialog.setCancelBtn(R.color.gray, R.string.cancel);
            cancelReceiveDialog.setSureBtn(R.color.order_title_pink, R.string.confirm);
        });
        cancelReceiveDialog.setCommitCallback(this::cancelReceive);
    }

    private void load() {
        if (!TextUtils.isEmpty(orderNo)) {
            // passKey fills two parameters. The answer arrives in getOrderByNo, or in
            // getOrderByNoField on failure.
            getOpOrderImp.getOrderByNo(token, passKey, passKey, orderNo);
        }
    }

    /** Received by the current user: he is one of its receivers or the one chosen. */
    private boolean receivedByMe() {
        return opOrderData != null && passKey.equals(opOrderData.getReceiveId());
    }

    private void show() {
        OperationOrder o = opOrderData;
        if (o == null) return;
        // A missing or non-numeric status parses to 0, which the checks below treat as an early
        // status: with mine true, it still shows the wait text and the cancel action.
        int status = parse(o.getStatus());
        // Statuses above 4 are capped at the last step; for example, status 6 passes 4 to each
        // step.
        for (OpOrderTextView step : steps) step.setEnableBtn(Math.min(status, 4));
        tvPlant.setText(o.getPlantName());
        tvOrderNo.setText(getString(R.string.op_order_no, o.getOrderNo()));
        tvAddress.setText(o.getAddress());
        tvContact.setText(o.getContactName() + " " + o.getContactPhone());
        tvDescription.setText(o.getDesComment());
        tvLauncher.setText(o.getLaunchUserName());
        // Panels by status: 1 and not mine shows the receive form; up to 2 and mine shows the wait
        // text and cancel; 3 and mine shows the repair page; 4 or more shows the result to anyone.
        boolean mine = receivedByMe();
        llReceive.setVisibility(status == 1 && !mine ? View.VISIBLE : View.GONE);
        tvWait.setVisibility(status <= 2 && mine ? View.VISIBLE : View.GONE);
        showRepairPage(status == 3 && mine);
        OrderDetailReceive d = receiveResponse == null ? null : receiveResponse.getOrderDetailReceive();
        tvDone.setVisibility(status >= 4 ? View.VISIBLE : View.GONE);
        // The result comes from the receiver detail, which getOrderByNo requests only for the
        // receiver from status 3. It stays blank until that answer arrives, and for anyone else
        // viewing the order.
        tvDone.setText(d == null ? "" : d.getRepairResult());
        // INVISIBLE rather than GONE keeps the action's space in the title bar.
        tvCancel.setVisibility(status <= 2 && mine ? View.VISIBLE : View.INVISIBLE);
        tvCancel.setText(R.string.op_cancel_receive);
    }

    /**
     * The repair page is added once the order is being repaired by this user; its "write the
     * repair result" button opens the result entry below it.
     */
    private void showRepairPage(boolean repairing) {
        flRepairMap.setVisibility(repairing ? View.VISIBLE : View.GONE);
        if (!repairing) {
            llRepair.setVisibility(View.GONE);
            return;
        }
        // The fragment is created and added only once; later redraws reuse it.
        if (repairMapFragment == null) {
            repairMapFragment = new ToBeRepaird2MapFragment();
            // Launcher info is filled when the fragment reports completion; after that, redraws
            // refresh it directly in the else branch.
            repairMapFragment.setCompleteCallback(() -> repairMapFragment.setLaunchUserInfo());
            // The fragment decides whether the result entry may show; when it may, the entry also
            // takes focus.
            repairMapFragment.setCustomCallBack(allow -> {
                llRepair.setVisibility(allow ? View.VISIBLE : View.GONE);
                if (allow) etResult.requestFocus();
            });
            // commitAllowingStateLoss lets the add go through even after the activity state is
            // saved, where commit() would throw.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_repair_map, repairMapFragment, ToBeRepaird2MapFragment.TAG).commitAllowingStateLoss();
        } else if (repairMapFragment.isAdded()) {
            repairMapFragment.setLaunchUserInfo();
        }
    }

    private void receive() {
        String price = etPrice.getText().toString().trim();
        String time = etTime.getText().toString().trim();
        // Price is checked before time, so with both empty only the price message appears. Both
        // are sent as the typed strings.
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort(R.string.op_receive_price_empty);
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort(R.string.op_receive_time_empty);
            return;
        }
        // On success, receiveOrder reloads the order so the panels follow the new status.
        getOpOrderImp.receiveOrder(token, passKey, passKey, orderNo, price, time);
    }

    private void commitResult() {
        String result = etResult.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showShort(R.string.op_repair_result_empty);
            return;
        }
        // The result goes as a JSON body, with the current user as receiveUserId;
        // createOperationResult then reloads the order.
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("passKey", passKey);
        body.addProperty("orderNo", orderNo);
        body.addProperty("receiveUserId", passKey);
        body.addProperty("repairResult", result);
        getOpOrderImp.createOperationResult(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()));
    }

    private void cancelReceive() {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("passKey", passKey);
        body.addProperty("orderNo", orderNo);
        body.addProperty("receiveUserId", passKey);
        // Same body as commitResult minus the result; it runs only after the user confirms in
        // cancelReceiveDialog.
        getOpOrderImp.cancelOrderReceive(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()));
    }

    /**
     * Integer.parseInt throws NumberFormatException, a RuntimeException, on null or non-numeric
     * text, so "3" gives 3 while "" or null gives 0.
     */
    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a close before initViews created the presenter.
        if (getOpOrderImp != null) getOpOrderImp.unsubcrible();
    }

    @Override
    public void getMyOpOrderStart() {
        // Shown when a request starts; every callback below hides it, on success or failure.
        uiHelper.showDarkProgress();
    }

    @Override
    public void getOrderByNo(OperationOrder data) {
        uiHelper.hideDarkProgress();
        // A null answer leaves the current display untouched.
        if (data == null) return;
        opOrderData = data;
        // Only the receiver needs the detail, and only from status 3, so it is requested with the
        // current position turned into strings. Otherwise the old detail is dropped so no stale
        // result shows.
        if (parse(data.getStatus()) >= 3 && receivedByMe()) {
            getOpOrderImp.getOrderDetailReceive(token, passKey, passKey, orderNo,
                    "" + AppContext.currLatitude, "" + AppContext.currLongitude);
        } else {
            receiveResponse = null;
        }
        // The first draw uses the order alone; getOrderDetailReceive draws again once the detail
        // arrives.
        show();
    }

    @Override
    public void getOrderByNoField(Throwable e) {
        // A failed load keeps whatever was shown before.
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getOrderDetailReceive(GetOrderDetailReceiveResponse object) {
        uiHelper.hideDarkProgress();
        receiveResponse = object;
        show();
    }

    @Override
    public void getOrderDetailReceiveField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void receiveOrder(JsonObject response) {
        uiHelper.hideDarkProgress();
        ToastUtils.showShort(R.string.op_receive_success);
        // Each success reloads the order instead of changing fields locally, so the panels come
        // from the server's status.
        load();
    }

    @Override
    public void receiveOrderField(Throwable e) {
        uiHelper.hideDarkProgress();
        ToastUtils.showShort(R.string.op_receive_filed);
    }

    @Override
    public void createOperationResult(JsonObject response) {
        uiHelper.hideDarkProgress();
        ToastUtils.showShort(R.string.submit_successfully);
        load();
    }

    @Override
    public void createOperationField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void cancelOrderReceive(JsonObject response) {
        uiHelper.hideDarkProgress();
        ToastUtils.showShort(R.string.op_cancel_success);
        load();
    }

    @Override
    public void cancelOrderReceiveField(Throwable e) {
        uiHelper.hideDarkProgress();
        ToastUtils.showShort(R.string.op_cancel_field);
    }

    // The launcher's requests are not made from the service side.

    @Override
    public void getMyOpOrderList(List<OperationOrder> operationOrders, String status) {
        // Each callback in this group only hides the spinner and ignores the data it receives, so
        // the spinner from getMyOpOrderStart clears whichever request the presenter reports on.
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getMyOpOrderListField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void createOrder(JsonObject response) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void createOrderField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void cancelOrder(JsonObject response) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void cancelOrderField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getOrderDetailLaunch(GetOrderDetailReceiveResponse object) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getOrderDetailLaunchField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void applicationDrawback(JsonObject response) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void applicationDrawbackField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void createCheckOpinion(JsonObject response) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void createCheckOpinionField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void launchUserEvaluate(JsonObject response) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void launchUserEvaluateField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void receiveUserEvaluate(JsonObject response) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void receiveUserEvaluateField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void serviceDataTip(JsonObject object) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void serviceDataTipField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void serviceChargeRate(JsonObject object) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void serviceChargeRateField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getWaitForConfirmedList(List<WaitForConfirmedResponse.ComfirmedBean> response, String productName) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getWaitForConfirmedListField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    /**
     * Payment-sign answers are ignored here as well; the spinner still has to be hidden.
     */
    @Override
    public void getAliSign(JsonObject object) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getAliSignField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getWxSign(GetPrepareWechatPayResponse object) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getWxSignField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getOrderUserInfo(GetOrderUserInfoResponse.OrderUser object) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getOrderUserInfoField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void createRemarks(JsonObject response) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void createRemarksField(Throwable e) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getDeviceBrandList(List<GetDeviceBrandResponse.BrandBean> object) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getDeviceBrandListField(Throwable e) {
        uiHelper.hideDarkProgress();
    }
}
