/*
 * Drives the plant form on top of the shared fields of its base fragment, keeping an in-memory
 * device list shown through an inner adapter. Serials are checked through the presenter. A checked
 * device is added locally for a new plant, or on the server first for a loaded plant, and removal
 * works the same way. save validates the form, lets the presenter fill the shared fields, and then
 * either updates the loaded plant or registers a new one with its serials joined by commas.
 * Success posts an event bus notice and finishes the activity with RESULT_OK.
 */
package com.pelvenix.operation.ui.register_plant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetPlantInfoResponse;
import com.pelvenix.operation.event.AddInverterEvent;
import com.pelvenix.operation.event.AddPlantEvent;
import com.pelvenix.operation.event.DeleteInverterEvent;
import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.model.CountryStore;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.RegisterPlant;
import com.pelvenix.operation.share.view.ListDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The plant form: type, name, power, devices by serial (typed or scanned), country, time zone,
 * address and map pin, price, and for Australia its area, meter and CSIP server. New plants are
 * added; a loaded plant is saved, its devices joining or leaving at once.
 */
public class RegisterPlantFormFragment extends BaseRegisterPlantFragment {
    /** Plant types as the cloud numbers them, and which device family (0 grid, 1 storage, 2 AC) each takes; -1 any. */
    private static final int[] DEVICE_FAMILY = {0, 1, -1, 2};

    private EditText snEt;
    private ListView deviceLv;
    private EditText priceEt;
    private TextView unitTv;
    /**
     * Every device shown, in the order added. DeviceAdapter reads this list directly, so each
     * change is followed by notifyDataSetChanged.
     */
    private final List<CheckInverterDeviceSnBean> devices = new ArrayList<>();
    /** Devices the loaded plant came with; their family is not known here. */
    private final List<CheckInverterDeviceSnBean> loadedDevices = new ArrayList<>();
    /**
     * Index into register_plant_types and DEVICE_FAMILY. It defaults to 0, so a new form starts
     * with the first type.
     */
    private int plantType = 0;
    /**
     * Non-null means edit mode: devices change on the server at once, and save updates the plant
     * instead of registering it.
     */
    private GetPlantInfoResponse.DataBean plant;
    /**
     * Sent only when creating a plant, and only if non-empty.
     */
    private String endUserId;
    /** Create was tapped with a serial typed but not yet added: add it, then create. */
    private boolean createAfterCheck;

    /**
     * Stored in the arguments as a Serializable so it survives fragment re-creation. Null values
     * are read back as null.
     */
    public static RegisterPlantFormFragment newInstance(GetPlantInfoResponse.DataBean plant, String endUserId) {
        RegisterPlantFormFragment fragment = new RegisterPlantFormFragment();
        Bundle args = new Bundle();
        args.putSerializable("plant", plant);
        args.putString("endUserId", endUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_plant_form;
    }

    @Override
    protected void initView() {
        super.initView();
        // Arguments are read before the views are set up so that showPlant below sees the plant.
        if (getArguments() != null) {
            plant = (GetPlantInfoResponse.DataBean) getArguments().getSerializable("plant");
            endUserId = getArguments().getString("endUserId");
        }
        snEt = mRootView.findViewById(R.id.sn_et);
        deviceLv = mRootView.findViewById(R.id.device_lv);
        priceEt = mRootView.findViewById(R.id.price_et);
        unitTv = mRootView.findViewById(R.id.unit_tv);
        deviceLv.setAdapter(new DeviceAdapter());
        // Applies the layout for no chosen country before any plant data is shown.
        showSpecialViewByCountryCode(null);
        showPlantType();
        // Edit mode only. It runs after showPlantType, so the loaded type replaces the default.
        if (plant != null) showPlant();
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        plantTypeTv.setOnClickListener(v -> choosePlantType());
        unitTv.setOnClickListener(v -> showUnitDialog());
        // The serial is only checked here. The device joins the list in checkDeviceSnSuccess.
        mRootView.findViewById(R.id.add_iv).setOnClickListener(v -> registerPlantPresenter.checkDeviceSn(snEt.getText().toString().trim()));
        mRootView.findViewById(R.id.scan_iv).setOnClickListener(v -> scanCode1());
        // A tap on any row removes that device without confirmation.
        deviceLv.setOnItemClickListener((parent, view, position, id) -> removeDevice(position));
        mRootView.findViewById(R.id.creat_plant_tv).setOnClickListener(v -> save());
    }

    private void showPlant() {
        plantNameTv.setText(plant.getPlantName());
        // The saved type is used directly as an index into the types array and DEVICE_FAMILY.
        plantType = plant.getPlantType();
        showPlantType();
        powerEt.setText(plant.getSystemPower());
        priceEt.setText(plant.getPrice());
        unitTv.setText(plant.getCurrency());
        String countryName = plant.getCountry();
        // Looks up the display name for the saved code. The plant's stored name is kept if nothing
        // matches, and a later match overwrites an earlier one.
        for (CountryStore country : GlobalDataManager.getInstance().getCountryStoreList()) {
            if (country.getCode().equals(plant.getCountryCode())) countryName = country.getName();
        }
        // Must come before showTimeZone. setCountry clears the time zone when the code differs
        // from the current one, which it does on first load since the presenter starts with an
        // empty code.
        if (!TextUtils.isEmpty(plant.getCountryCode())) registerPlantPresenter.setCountry(plant.getCountryCode(), countryName);
        registerPlantPresenter.showTimeZone(plant.getTimeZone());
        plantAddressEt.setText(plant.getAddress());
        if ("AU".equals(plant.getCountryCode())) {
            // the area, street, meter and CSIP connection the plant was saved with
            registerPlantPresenter.setAusCity(plant.getAusCityId(), plant.getState(), plant.getRegion(), plant.getSubRegion());
            setAusSpecialView(plant.getState(), plant.getRegion(), plant.getSubRegion(), plant.getStreetType(), plant.getStreet(),
                    plant.getHouseNo(), plant.getNmi(), plant.getLfdi(), plant.getAccessType(), plant.getServerIp(),
                    plant.getAuModeSetingTip());
        }
        // Keeps the saved position so a save without a new map pick sends the same coordinates.
        registerPlantPresenter.setPosition(plant.getLatitude(), plant.getLongitude());
        if (plant.getDeviceSnList() != null) {
            // Loaded devices carry only a serial, so their family is unknown. This is why
            // choosePlantType skips them when matching families.
            for (String sn : plant.getDeviceSnList()) {
                CheckInverterDeviceSnBean device = new CheckInverterDeviceSnBean();
                device.setDeviceSn(sn);
                devices.add(device);
                // The same object goes into both lists, so contains in choosePlantType finds it.
                loadedDevices.add(device);
            }
        }
        ((BaseAdapter) deviceLv.getAdapter()).notifyDataSetChanged();
        ((TextView) mRootView.findViewById(R.id.creat_plant_tv)).setText(R.string.save);
    }

    private void choosePlantType() {
        String[] types = getResources().getStringArray(R.array.register_plant_types);
        ListDialog dialog = new ListDialog(mContext);
        dialog.show();
        dialog.setData(types);
        dialog.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            // The tapped row indexes both arrays, so register_plant_types and DEVICE_FAMILY must
            // share order and length. Example: row 3 gives family 2, and a newly added device of
            // type 0 blocks the change. Row 2 gives -1, so nothing is checked.
            int family = DEVICE_FAMILY[position];
            for (CheckInverterDeviceSnBean d : devices) {
                // Loaded devices never block a type change, and family -1 accepts every device.
                if (family >= 0 && !loadedDevices.contains(d) && d.getDeviceType() != family) {
                    ToastUtils.showShort(getString(R.string.register_device_type_mismatch,
                            getResources().getStringArray(R.array.register_device_families)[d.getDeviceType()],
                            types[position]));
                    // The first mismatch cancels the choice, and plantType stays as it was.
                    return;
                }
            }
            plantType = position;
            showPlantType();
        });
    }

    private void showPlantType() {
        plantTypeTv.setText(getResources().getStringArray(R.array.register_plant_types)[plantType]);
    }

    @Override
    public void getScanResult(String res) {
        // The scanned serial is only placed in the field. The user still taps add or create to
        // check it.
        snEt.setText(res);
    }

    @Override
    public void checkDeviceSnSuccess(CheckInverterDeviceSnBean device) {
        // Read and cleared first, so every early return below drops the pending create. Only a
        // device that is actually added resumes it.
        boolean pending = createAfterCheck;
        createAfterCheck = false;
        // A device that is already bound is refused before any other check.
        if (device.getIsBinded() == 1) {
            ToastUtils.showShort(R.string.error_has_bound);
            return;
        }
        // Example: plantType 1 gives family 1, so a device reporting type 0 is refused with the
        // device family's name and the shown plant type.
        int family = DEVICE_FAMILY[plantType];
        if (family >= 0 && device.getDeviceType() != family) {
            ToastUtils.showShort(getString(R.string.register_device_type_mismatch,
                    getResources().getStringArray(R.array.register_device_families)[device.getDeviceType()],
                    plantTypeTv.getText()));
            return;
        }
        for (CheckInverterDeviceSnBean d : devices) {
            // Serials compare case-insensitively, so abc123 and ABC123 count as the same device.
            if (d.getDeviceSn().equalsIgnoreCase(device.getDeviceSn())) {
                ToastUtils.showShort(R.string.register_device_added_already);
                return;
            }
        }
        // Clears the field, lists the device and, when create started this check, calls save
        // again. The field is empty by then, so save moves on to building the request instead of
        // starting another check.
        Runnable add = () -> {
            snEt.setText("");
            devices.add(device);
            ((BaseAdapter) deviceLv.getAdapter()).notifyDataSetChanged();
            if (pending) save();
        };
        // Edit mode: the server adds the device first, and only after it accepts does the list
        // change and AddInverterEvent get posted. pending is false on this path because save sets
        // createAfterCheck only for new plants.
        if (plant != null) {
            // Copied into a local because add is reassigned, so the new lambda cannot capture it
            // directly.
            Runnable added = add;
            add = () -> {
                added.run();
                EventBus.getDefault().post(new AddInverterEvent());
            };
            registerPlantPresenter.addDeviceToPlant(plant.getPlantUid(), device.getDeviceSn(), add);
        } else {
            add.run();
        }
    }

    private void removeDevice(int position) {
        // Captures the object rather than the index, so the removal still hits this device if the
        // list changes before the server answers.
        CheckInverterDeviceSnBean device = devices.get(position);
        Runnable remove = () -> {
            devices.remove(device);
            ((BaseAdapter) deviceLv.getAdapter()).notifyDataSetChanged();
        };
        // Edit mode deletes on the server first. The list update and DeleteInverterEvent follow
        // only on success.
        if (plant != null) {
            registerPlantPresenter.deleteDeviceFromPlant(plant.getPlantUid(), device.getDeviceSn(), () -> {
                remove.run();
                EventBus.getDefault().post(new DeleteInverterEvent());
            });
        } else {
            remove.run();
        }
    }

    private void save() {
        // Checks stop at the first failure, in this order: name, country, address (not required
        // for Australia), a typed but unadded serial, then devices.
        if (TextUtils.isEmpty(getPlantName().trim())) {
            ToastUtils.showShort(R.string.register_plant_name_empty);
            return;
        }
        if (TextUtils.isEmpty(registerPlantPresenter.getCountryCode())) {
            ToastUtils.showShort(R.string.register_choose_country_first);
            return;
        }
        if (!"AU".equals(registerPlantPresenter.getCountryCode()) && TextUtils.isEmpty(getPlantAddress().trim())) {
            ToastUtils.showShort(R.string.register_address_empty);
            return;
        }
        if (plant == null && !TextUtils.isEmpty(snEt.getText().toString().trim())) {
            // A typed serial counts as added once the cloud knows it.
            createAfterCheck = true;
            registerPlantPresenter.checkDeviceSn(snEt.getText().toString().trim());
            return;
        }
        // A new plant needs at least one device. An edited plant may be saved with none.
        if (plant == null && devices.isEmpty()) {
            ToastUtils.showShort(R.string.register_add_device_first);
            return;
        }
        RegisterPlant request = new RegisterPlant();
        // The presenter holds country, time zone, area, position and the Australian city, so it
        // fills those fields. Only type, price and currency come from this fragment.
        registerPlantPresenter.fillCommon(request);
        request.setPlantType(plantType);
        request.setPrice(priceEt.getText().toString().trim());
        // The currency is whatever the unit field shows, including the value loaded from the
        // plant.
        request.setCurrency(unitTv.getText().toString());
        if (plant != null) {
            request.setPlantUid(plant.getPlantUid());
            // The update carries no serial list, because a loaded plant's devices were already
            // changed on the server one at a time.
            registerPlantPresenter.updatePlant(request, plant.getPlantUid());
            return;
        }
        // Joins serials with commas in list order, e.g. A1 then B2 gives "A1,B2".
        StringBuilder sns = new StringBuilder();
        for (CheckInverterDeviceSnBean d : devices) {
            if (sns.length() > 0) sns.append(',');
            sns.append(d.getDeviceSn());
        }
        request.setDeviceSnList(sns.toString());
        if (!TextUtils.isEmpty(endUserId)) request.setEndUserId(endUserId);
        registerPlantPresenter.registerPlant(request);
    }

    @Override
    public void requestFailed(String msg) {
        // Any failed request, including the check that save started, drops the pending create, so
        // a later successful add does not trigger a save.
        createAfterCheck = false;
        super.requestFailed(msg);
    }

    @Override
    public void registerSuccess(String plantUid) {
        ToastUtils.showShort(plant == null ? R.string.register_plant_created : R.string.register_plant_saved);
        // Posted for both create and save so listening screens can reload. The caller then
        // receives RESULT_OK.
        EventBus.getDefault().post(new AddPlantEvent());
        mContext.setResult(android.app.Activity.RESULT_OK);
        mContext.finish();
    }

    @Override
    public String getPlantUid() {
        // Null for a new plant. connectAuServer in the presenter uses this to demand a saved
        // plant.
        return plant == null ? null : plant.getPlantUid();
    }

    /** The devices of the plant: serial and family; a tap takes a device out. */
    private class DeviceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift when a device is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the list passes one, and inflates item_register_device
            // otherwise.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_register_device, parent, false);
            CheckInverterDeviceSnBean device = devices.get(position);
            ((TextView) view.findViewById(R.id.tv_inverter_sn)).setText(device.getDeviceSn());
            ((TextView) view.findViewById(R.id.tv_device_num)).setText(String.valueOf(position + 1));
            ((ImageView) view.findViewById(R.id.iv_delete)).setContentDescription(getString(R.string.delete));
            return view;
        }
    }
}
