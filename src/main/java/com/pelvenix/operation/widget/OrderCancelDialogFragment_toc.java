/*
 * Lets the user pick a cancel reason from radio buttons and add a description, then posts a JSON
 * request through the presenter. Reasons and hidden ids can be set before or after the view
 * exists: showReasons does nothing until onCreateView has found the group, and onCreateView calls
 * it again. The request is a refund application for type 3 and a plain cancel otherwise; the order
 * comes from RepairOrderActivity_toC.opOrderData.
 */
package com.pelvenix.operation.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.model.OrderCancelReason;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Asks why an order is cancelled (or, once it is being repaired, why a refund is wanted): one
 * reason from the list and an optional description, then sends the cancel or refund request.
 */
public class OrderCancelDialogFragment_toc extends DialogFragment {
    /** cancelOrderType 3: the order is past confirmation, so a refund is applied for. */
    private static final int REFUND = 3;

    private GetOpOrderImp getOpOrderImp;
    /**
     * All reasons as given; hideItems filters which of them become buttons.
     */
    private final List<OrderCancelReason> poupList = new ArrayList<>();
    private final List<String> hideItems = new ArrayList<>();
    /**
     * Also picks the title in onCreateView, so it has to be set before the view is created.
     */
    private int cancelOrderType;
    private RadioGroup rgReasons;
    private EditText etDescription;

    public void setGetOpOrderImp(GetOpOrderImp getOpOrderImp) {
        this.getOpOrderImp = getOpOrderImp;
    }

    public void setPoupList(List<OrderCancelReason> list) {
        poupList.clear();
        poupList.addAll(list);
        showReasons();
    }

    /** Reason ids that do not apply to the order's stage. */
    public void setHideItem(String[] ids) {
        hideItems.clear();
        hideItems.addAll(Arrays.asList(ids));
        showReasons();
    }

    public void setCancelOrderType(int cancelOrderType) {
        this.cancelOrderType = cancelOrderType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_cancel_toc, container, false);
        ((TextView) view.findViewById(R.id.tv_cancel_title)).setText(cancelOrderType == REFUND
                ? R.string.op_application_refund_title : R.string.op_cancel_order_title);
        rgReasons = view.findViewById(R.id.rg_cancel_reasons);
        etDescription = view.findViewById(R.id.et_cancel_description);
        view.findViewById(R.id.tv_cancel_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_cancel_commit).setOnClickListener(v -> commit());
        showReasons();
        return view;
    }

    private void showReasons() {
        if (rgReasons == null) return;
        // Rebuilt from scratch on every call, so a choice made before setPoupList or setHideItem
        // runs again is lost.
        rgReasons.removeAllViews();
        for (int i = 0; i < poupList.size(); i++) {
            OrderCancelReason reason = poupList.get(i);
            // Matching uses List.contains, so the id must equal one of the given strings exactly.
            if (hideItems.contains(reason.getId())) continue;
            RadioButton rb = new RadioButton(requireContext());
            // A generated id lets the RadioGroup track which button is checked, and the tag
            // carries the reason for commit to read back.
            rb.setId(View.generateViewId());
            rb.setTag(reason);
            rb.setText(reason.getReason());
            rgReasons.addView(rb);
        }
    }

    private void commit() {
        // With nothing checked the id is View.NO_ID, which finds no view, so the user is asked to
        // choose.
        View checked = rgReasons.findViewById(rgReasons.getCheckedRadioButtonId());
        if (checked == null) {
            ToastUtils.showShort(R.string.op_cancel_choose_reason);
            return;
        }
        OperationOrder order = RepairOrderActivity_toC.opOrderData;
        // Without an order or a presenter nothing is sent and no message is shown.
        if (order == null || getOpOrderImp == null) return;
        OrderCancelReason reason = (OrderCancelReason) checked.getTag();
        JsonObject body = new JsonObject();
        body.addProperty("token", AuthManager.getInstance().getUser().getToken());
        body.addProperty("passKey", AuthManager.getInstance().getUser().getUserUid());
        body.addProperty("orderNo", order.getOrderNo());
        body.addProperty("launchUserId", order.getLaunchUserId());
        body.addProperty("cancelType", reason.getId());
        body.addProperty("cancelReason", reason.getReason());
        // An empty description is sent as an empty string.
        body.addProperty("cancelDescription", etDescription.getText().toString().trim());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
        // Both calls take the same body; only the presenter method differs.
        if (cancelOrderType == REFUND) {
            getOpOrderImp.applicationDrawback(requestBody);
        } else {
            getOpOrderImp.cancelOrder(requestBody);
        }
    }
}
