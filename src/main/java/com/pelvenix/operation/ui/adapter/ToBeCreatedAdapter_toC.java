/*
 * Runs the single row of the create step, which holds a form section and a detail section switched
 * by status. Setters feed the form from outside: the plant, a map-picked address, the device
 * brands and uploaded photo URLs. Each setter rebinds, and the bind fills empty fields without
 * wiping what the user typed. commit checks the plant name and description and builds the JSON
 * order from the form and stored location. It marks the request as sent, tells CreateOrderCall,
 * and posts through GetOpOrderImp. The detail section shows opOrder once it is set, with a status
 * text chosen by status.
 */
package com.pelvenix.operation.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetDeviceBrandResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The "create" stage of an end-user repair order: status 0 is the form for a new order (plant,
 * address, contact, device brand, fault description, photos), status 1 shows the order once it
 * exists, status 2 shows the order just created.
 */
public class ToBeCreatedAdapter_toC extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView recyclerView;
    private final GetOpOrderImp getOpOrderImp;
    private int status;
    /**
     * When false, the commit button does nothing.
     */
    private boolean create = true;
    /** A create request is on its way: a second tap sends nothing. */
    private boolean clicked;
    private Plant plant;
    private OperationOrder opOrder;
    private String address = "";
    /**
     * Index 0 is latitude and index 1 longitude, matching the order commit sends them in.
     */
    private String[] location = {"", ""};
    /** A place was picked on the map and its address is not yet in the form. */
    private boolean addressPicked;
    private final List<GetDeviceBrandResponse.BrandBean> beanList = new ArrayList<>();
    private final List<String> picUrls = new ArrayList<>();
    private CreateOrderCall createOrderCall;

    public ToBeCreatedAdapter_toC(RecyclerView recyclerView, int status, GetOpOrderImp getOpOrderImp) {
        this.recyclerView = recyclerView;
        this.status = status;
        this.getOpOrderImp = getOpOrderImp;
    }

    public void setCreateOrderCall(CreateOrderCall createOrderCall) {
        this.createOrderCall = createOrderCall;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    /** The plant the new order is for: its name and address fill the form. */
    public void setPlant(Plant plant) {
        // A null plant keeps the previous address and location but still rebinds.
        this.plant = plant;
        if (plant != null) {
            address = plant.getAddress() == null ? "" : plant.getAddress();
            // The plant's coordinates are sent as text built by String.valueOf.
            location = new String[]{String.valueOf(plant.getLatitude()), String.valueOf(plant.getLongitude())};
        }
        notifyDataSetChanged();
    }

    public void setOpOrder(OperationOrder opOrder) {
        this.opOrder = opOrder;
        notifyDataSetChanged();
    }

    public void setBeanList(List<GetDeviceBrandResponse.BrandBean> list) {
        beanList.clear();
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    /** A place picked on the map: the address and its latitude and longitude. */
    public void setPlantAddress(String address, String[] location) {
        this.address = address;
        this.location = location;
        // Marks the address so the next bind overwrites whatever is in the field.
        addressPicked = true;
        notifyDataSetChanged();
    }

    public void setPicCall(ArrayList<String> pics) {
        picUrls.clear();
        // null clears the photo list rather than failing.
        if (pics != null) picUrls.addAll(pics);
        notifyDataSetChanged();
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    public void hasClick(boolean clicked) {
        this.clicked = clicked;
    }

    /** Voice notes are not recorded in this form yet, so nothing plays that could be stopped. */
    public void stopPlay() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tobe_created_toc, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder h = (Holder) viewHolder;
        boolean form = status == 0;
        h.form.setVisibility(form ? View.VISIBLE : View.GONE);
        h.detail.setVisibility(form ? View.GONE : View.VISIBLE);
        if (form) {
            // The plant name is only filled into an empty field, so a name the user typed survives
            // rebinds.
            if (plant != null && TextUtils.isEmpty(h.etPlant.getText())) h.etPlant.setText(plant.getPlantname());
            // A picked address replaces the field once; clearing the flag keeps later rebinds from
            // undoing the user's edits.
            if (addressPicked || TextUtils.isEmpty(h.etAddress.getText())) {
                h.etAddress.setText(address);
                addressPicked = false;
            }
            List<String> names = new ArrayList<>();
            for (GetDeviceBrandResponse.BrandBean b : beanList) names.add(b.getName());
            // The spinner adapter is rebuilt on each bind, and the old selection is restored only
            // while still in range. Choice 3 against a new list of 2 brands falls back to the
            // default.
            int selected = h.spBrand.getSelectedItemPosition();
            h.spBrand.setAdapter(new ArrayAdapter<>(recyclerView.getContext(), android.R.layout.simple_spinner_item, names));
            if (selected >= 0 && selected < names.size()) h.spBrand.setSelection(selected);
            h.tvPhotos.setText(recyclerView.getContext().getString(R.string.op_remark_photos, picUrls.size()));
            h.tvCommit.setOnClickListener(v -> commit(h));
        } else if (opOrder != null) {
            // Status 2 shows the creation message; other non-form statuses show the order's own
            // status text.
            h.tvState.setText(status == 2 ? R.string.opera_create_success : MyOpOrderListAdapter.statusText(opOrder.getStatus()));
            h.tvOrderNo.setText(recyclerView.getContext().getString(R.string.op_order_no, opOrder.getOrderNo()));
            h.tvPlant.setText(opOrder.getPlantName());
            h.tvAddress.setText(opOrder.getAddress());
            h.tvContact.setText(opOrder.getContactName() + " " + opOrder.getContactPhone());
            h.tvDescription.setText(opOrder.getDesComment());
        }
    }

    private void commit(Holder h) {
        // Nothing is sent while a request is out or creating is off.
        if (clicked || !create) return;
        String plantName = h.etPlant.getText().toString().trim();
        String description = h.etDescription.getText().toString().trim();
        // Only the plant name and description are required; address and contact may be empty.
        if (TextUtils.isEmpty(plantName)) {
            ToastUtils.showShort(R.string.op_create_plant_empty);
            return;
        }
        if (TextUtils.isEmpty(description)) {
            ToastUtils.showShort(R.string.op_create_description_empty);
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", AuthManager.getInstance().getUser().getToken());
        body.addProperty("passKey", AuthManager.getInstance().getUser().getUserUid());
        // The launcher is the signed-in user, so the same uid goes in as passKey and launchUserId.
        body.addProperty("launchUserId", AuthManager.getInstance().getUser().getUserUid());
        // A name typed without a chosen plant is sent with an empty plantUid.
        body.addProperty("plantUid", plant == null ? "" : plant.getPlantuid());
        // set when the order is asked of one service company from its page
        body.addProperty("organizationId", RepairOrderActivity_toC.organizationId == null ? "" : RepairOrderActivity_toC.organizationId);
        body.addProperty("plantName", plantName);
        body.addProperty("address", h.etAddress.getText().toString().trim());
        // The location comes from the last setPlant or map pick, whichever came later.
        body.addProperty("latitude", location[0]);
        body.addProperty("longitude", location[1]);
        body.addProperty("contactName", h.etContactName.getText().toString().trim());
        body.addProperty("contactPhone", h.etContactPhone.getText().toString().trim());
        int brand = h.spBrand.getSelectedItemPosition();
        // The brand's id is sent, or "" when no valid brand is selected.
        body.addProperty("deviceBrand", brand >= 0 && brand < beanList.size() ? beanList.get(brand).getId() : "");
        body.addProperty("desComment", description);
        // Photo URLs are joined by commas: ["u1", "u2"] becomes "u1,u2".
        body.addProperty("desPhotos", TextUtils.join(",", picUrls));
        // The flag is set before sending, so only hasClick(false) allows another submit.
        clicked = true;
        // The host hears of the start before the request is posted.
        if (createOrderCall != null) createOrderCall.createStartCallback(true);
        getOpOrderImp.createOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()));
    }

    @Override
    public int getItemCount() {
        // Always a single row; status picks what it shows.
        return 1;
    }

    /**
     * Looks up every field once per inflated view, for both sections.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final View form, detail;
        final EditText etPlant, etAddress, etContactName, etContactPhone, etDescription;
        final Spinner spBrand;
        final TextView tvPhotos, tvCommit, tvState, tvOrderNo, tvPlant, tvAddress, tvContact, tvDescription;

        Holder(View v) {
            super(v);
            form = v.findViewById(R.id.ll_create_form);
            detail = v.findViewById(R.id.ll_create_detail);
            etPlant = v.findViewById(R.id.et_create_plant_name);
            etAddress = v.findViewById(R.id.et_create_address);
            etContactName = v.findViewById(R.id.et_create_contact_name);
            etContactPhone = v.findViewById(R.id.et_create_contact_phone);
            etDescription = v.findViewById(R.id.et_create_description);
            spBrand = v.findViewById(R.id.sp_create_brand);
            tvPhotos = v.findViewById(R.id.tv_create_photos);
            tvCommit = v.findViewById(R.id.tv_create_commit);
            tvState = v.findViewById(R.id.tv_detail_state);
            tvOrderNo = v.findViewById(R.id.tv_detail_order_no);
            tvPlant = v.findViewById(R.id.tv_detail_plant);
            tvAddress = v.findViewById(R.id.tv_detail_address);
            tvContact = v.findViewById(R.id.tv_detail_contact);
            tvDescription = v.findViewById(R.id.tv_detail_description);
        }
    }

    /**
     * Called with true just before the create request is posted.
     */
    public interface CreateOrderCall {
        void createStartCallback(boolean create);
    }

    public interface PlantNameCallback {
        void getPlantnameCall(Plant plant);
    }
}
