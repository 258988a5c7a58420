package com.pelvenix.operation.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.event.GetOpOrderEvent;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a remark to the order being repaired: a description and the photos picked for it. A remark
 * with neither is not sent.
 */
public class OrderAddRemarkDialogFragment_toc extends DialogFragment {
    /** Set once a remark was saved, so the screens showing the order know to load it again. */
    public static boolean editSucsess;

    private GetOpOrderImp getOpOrderImp;
    private boolean hasRemarks;
    private final List<String> picUrls = new ArrayList<>();
    private EditText etContent;
    private TextView tvPhotos;

    public void setGetOpOrderImp(GetOpOrderImp getOpOrderImp) {
        this.getOpOrderImp = getOpOrderImp;
    }

    /** true when the order already has remarks: the dialog then adds to them. */
    public void setHasRemarks(boolean hasRemarks) {
        this.hasRemarks = hasRemarks;
    }

    /** Photos picked for the remark. */
    public void setPicUrls(ArrayList<String> urls) {
        picUrls.clear();
        if (urls != null) picUrls.addAll(urls);
        showPhotos();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_add_remark_toc, container, false);
        editSucsess = false;
        TextView title = view.findViewById(R.id.tv_add_remark_title);
        title.setText(hasRemarks ? R.string.op_remark_add_more : R.string.op_remark_add);
        etContent = view.findViewById(R.id.et_remark_content);
        tvPhotos = view.findViewById(R.id.tv_remark_photos);
        view.findViewById(R.id.tv_remark_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_remark_commit).setOnClickListener(v -> commit());
        showPhotos();
        return view;
    }

    /**
     * Once a remark was saved, the order screen loads the order again and so shows it. The screen
     * marks the save right after closing this dialog, so the mark is read once that has run.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (editSucsess) {
                EventBus.getDefault().post(new GetOpOrderEvent());
            }
        });
    }

    private void showPhotos() {
        if (tvPhotos != null) {
            tvPhotos.setText(getString(R.string.op_remark_photos, picUrls.size()));
        }
    }

    private void commit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) && picUrls.isEmpty()) {
            ToastUtils.showShort(R.string.op_remark_empty);
            return;
        }
        OperationOrder order = RepairOrderActivity_toC.opOrderData;
        if (order == null || getOpOrderImp == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", AuthManager.getInstance().getUser().getToken());
        body.addProperty("passKey", AuthManager.getInstance().getUser().getUserUid());
        body.addProperty("orderNo", order.getOrderNo());
        body.addProperty("launchUserId", order.getLaunchUserId());
        body.addProperty("desComment", content);
        body.addProperty("desPhotos", TextUtils.join(",", picUrls));
        getOpOrderImp.createRemarks(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()));
    }
}
