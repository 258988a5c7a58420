/*
 * Drives the single row of the acceptance step from static order state held by
 * RepairOrderActivity_toC. receiveResponse supplies the repair result and service level, and
 * opOrderData supplies the order number and launcher. state decides which of three sections is
 * visible, and setState rebinds the row. The accept and reject buttons post a JSON check opinion,
 * and the evaluate button sends four star scores, both through GetOpOrderImp. Each request reads
 * opOrderData at tap time and silently does nothing while it is null.
 */
package com.pelvenix.operation.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.model.OrderDetailReceive;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The "acceptance" stage of an end-user order: state 0 shows the repair result and takes the
 * launcher's opinion (accept or reject, with a note); state 1 takes the evaluation of the service
 * (speed, quality, attitude, satisfaction, 1 to 5 stars each), or the evaluation once given.
 */
public class ToBeAcceptanceAdapter_toC extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The checkStatus values sent to the cloud for the two buttons.
     */
    private static final String ACCEPTED = "1", REJECTED = "0";

    private final GetOpOrderImp getOpOrderImp;
    private int state;

    public ToBeAcceptanceAdapter_toC(RecyclerView recyclerView, int state, GetOpOrderImp getOpOrderImp) {
        this.state = state;
        this.getOpOrderImp = getOpOrderImp;
    }

    /**
     * The one row's sections depend wholly on state, so the whole set is rebound.
     */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acceptance_toc, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        // With no receive response yet, the repair result and service level show as empty strings.
        OrderDetailReceive detail = RepairOrderActivity_toC.receiveResponse == null ? null
                : RepairOrderActivity_toC.receiveResponse.getOrderDetailReceive();
        // An order evaluated already shows its evaluation instead of the form.
        OperationOrder shown = RepairOrderActivity_toC.opOrderData;
        boolean evaluated = state == 1 && shown != null && "1".equals(shown.getIsEvaluate());
        v.findViewById(R.id.ll_check_opinion).setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        // State 0 shows only the opinion box; state 1 shows the form or, once isEvaluate is "1",
        // the evaluated text; any other state shows none of the three.
        v.findViewById(R.id.ll_evaluate).setVisibility(state == 1 && !evaluated ? View.VISIBLE : View.GONE);
        TextView tvEvaluated = v.findViewById(R.id.tv_evaluated);
        tvEvaluated.setVisibility(evaluated ? View.VISIBLE : View.GONE);
        tvEvaluated.setText(v.getContext().getString(R.string.op_evaluated, detail == null ? "" : detail.getServiceLevel()));
        ((TextView) v.findViewById(R.id.tv_repair_result)).setText(detail == null ? "" : detail.getRepairResult());
        EditText opinion = v.findViewById(R.id.et_check_opinion);
        // Accepting allows an empty note, unlike rejecting below.
        v.findViewById(R.id.tv_check_accept).setOnClickListener(view -> checkOpinion(ACCEPTED, opinion.getText().toString().trim()));
        v.findViewById(R.id.tv_check_reject).setOnClickListener(view -> {
            String note = opinion.getText().toString().trim();
            // A rejection says what is still wrong.
            if (TextUtils.isEmpty(note)) {
                ToastUtils.showShort(R.string.op_check_opinion_empty);
                return;
            }
            checkOpinion(REJECTED, note);
        });
        RatingBar speed = v.findViewById(R.id.rb_speed);
        RatingBar quality = v.findViewById(R.id.rb_quality);
        RatingBar attitude = v.findViewById(R.id.rb_attitude);
        RatingBar satisfied = v.findViewById(R.id.rb_satisfied);
        v.findViewById(R.id.tv_evaluate_commit).setOnClickListener(view -> {
            // Read on tap, so an order loaded after binding is still used.
            OperationOrder order = RepairOrderActivity_toC.opOrderData;
            if (order == null) return;
            getOpOrderImp.launchUserEvaluate(AuthManager.getInstance().getUser().getToken(),
                    AuthManager.getInstance().getUser().getUserUid(), order.getLaunchUserId(), order.getOrderNo(),
                    stars(speed), stars(quality), stars(attitude), stars(satisfied));
        });
    }

    /**
     * Rounds to the nearest whole star and never sends less than 1: a rating of 0 gives "1", 2.5
     * gives "3" and 4.4 gives "4".
     */
    private static String stars(RatingBar bar) {
        return String.valueOf(Math.max(1, Math.round(bar.getRating())));
    }

    /**
     * Sends the user's uid as passKey alongside the token, and the order's launcher id as
     * launchUserId.
     */
    private void checkOpinion(String checkStatus, String opinion) {
        OperationOrder order = RepairOrderActivity_toC.opOrderData;
        if (order == null) return;
        JsonObject body = new JsonObject();
        body.addProperty("token", AuthManager.getInstance().getUser().getToken());
        body.addProperty("passKey", AuthManager.getInstance().getUser().getUserUid());
        body.addProperty("orderNo", order.getOrderNo());
        body.addProperty("launchUserId", order.getLaunchUserId());
        body.addProperty("checkStatus", checkStatus);
        body.addProperty("checkOpinion", opinion);
        // The body goes out as UTF-8 JSON text.
        getOpOrderImp.createCheckOpinion(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()));
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the state or data.
        return 1;
    }
}
