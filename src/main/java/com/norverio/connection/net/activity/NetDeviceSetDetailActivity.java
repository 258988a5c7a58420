/*
 * Shows one cloud remote-setting menu as a list of parameters and lets the user edit one at a
 * time. readMenu fetches the list through NetLeafMenuPresenter, passing the menu id, today's date,
 * the launch value and the parallel-batch flag. Tapping a row copies that parameter into the edit
 * fields and remembers it as chosen. save sends the typed value through NetSaveParaPresenter, and
 * a successful save reads the menu again. getLeafMenuSuccess then re-selects the chosen parameter
 * by comm address, so the edit fields show its new reading.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.net.presenter.NetLeafMenuPresenter;
import com.norverio.connection.net.presenter.NetSaveParaPresenter;
import com.norverio.connection.net.response.GetLeafMenuResponse.LeafPara;
import com.norverio.connection.net.view.INetLeafMenuView;
import com.norverio.connection.net.view.ISaveParaView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The parameters of one cloud remote-setting menu of the device taken through the cloud: each with
 * its value and unit; a tapped parameter can be given a new value and saved, and the menu is read
 * again after a save.
 */
public class NetDeviceSetDetailActivity extends BaseActivity implements INetLeafMenuView, ISaveParaView {

    /**
     * Intent extra keys, shared by launch and initViews.
     */
    private static final String NAME = "name";
    private static final String MENU_ID = "menuId";
    private static final String VALUE = "value";
    private static final String PARALLEL_BATCH = "parallelBatch";

    /**
     * The backing list for ParaAdapter. It is refilled in place on each read, so the adapter
     * always sees the same list object.
     */
    private final List<LeafPara> paras = new ArrayList<>();
    private ParaAdapter adapter;
    private TextView tvParaName;
    private EditText etParaValue;
    private TextView tvParaUnit;
    /**
     * The parameter shown in the edit fields. It is null until a row is tapped, and save refuses
     * to run without it.
     */
    private LeafPara chosen;

    private NetLeafMenuPresenter leafMenuPresenter;
    private NetSaveParaPresenter saveParaPresenter;
    private String menuId;
    private String value;
    private boolean parallelBatchSetting;

    /**
     * Opens the menu with parallel batch setting off.
     */
    public static void launch(Context from, String name, String menuId, String value) {
        launch(from, name, menuId, value, false);
    }

    public static void launch(Context from, String name, String menuId, String value, boolean parallelBatchSetting) {
        from.startActivity(new Intent(from, NetDeviceSetDetailActivity.class)
                .putExtra(NAME, name)
                .putExtra(MENU_ID, menuId)
                .putExtra(VALUE, value)
                .putExtra(PARALLEL_BATCH, parallelBatchSetting));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_device_set_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(NAME));
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        menuId = getIntent().getStringExtra(MENU_ID);
        value = getIntent().getStringExtra(VALUE);
        // A launch without the extra reads it as false.
        parallelBatchSetting = getIntent().getBooleanExtra(PARALLEL_BATCH, false);
        tvParaName = findViewById(R.id.tv_para_name);
        etParaValue = findViewById(R.id.et_para_value);
        tvParaUnit = findViewById(R.id.tv_para_unit);
        ListView lvPara = findViewById(R.id.lv_para);
        adapter = new ParaAdapter();
        lvPara.setAdapter(adapter);
        lvPara.setOnItemClickListener((parent, view, position, id) -> choose(paras.get(position)));
        leafMenuPresenter = new NetLeafMenuPresenter(this);
        saveParaPresenter = new NetSaveParaPresenter(this);
        readMenu();
    }

    @Override
    public void setListeners() {
        findViewById(R.id.btn_para_save).setOnClickListener(v -> save());
    }

    private void readMenu() {
        // The date is formatted with Locale.ROOT, so the text does not change with the device's
        // language settings.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        // A null launch value is sent as empty text.
        leafMenuPresenter.getLeafMenu(menuId, today, value == null ? "" : value, parallelBatchSetting);
    }

    private void choose(LeafPara para) {
        chosen = para;
        tvParaName.setText(para.getName());
        // The edit field starts from the parameter's current value; the unit is shown separately.
        etParaValue.setText(para.getValue());
        tvParaUnit.setText(para.getUnit() == null ? "" : para.getUnit());
    }

    private void save() {
        if (chosen == null) {
            ToastUtils.showShort(R.string.local_set_detail_choose);
            return;
        }
        // Surrounding spaces are dropped, and blank input is refused before any request is made.
        String newValue = etParaValue.getText().toString().trim();
        if (TextUtils.isEmpty(newValue)) {
            ToastUtils.showShort(R.string.local_set_detail_enter_value);
            return;
        }
        // The chosen parameter's comm address is passed twice, as the first and fifth arguments,
        // together with its component id, transfer id and name.
        saveParaPresenter.savePara(chosen.getCommAddress(), newValue, chosen.getComponentId(), chosen.getTransferId(),
                chosen.getCommAddress(), chosen.getName(), parallelBatchSetting);
    }

    @Override
    public void getLeafMenuStarted() {
        showProgress();
    }

    @Override
    public void getLeafMenuSuccess(List<LeafPara> list) {
        hideProgress();
        paras.clear();
        // A null list is treated as an empty menu.
        if (list != null) {
            paras.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (paras.isEmpty()) {
            ToastUtils.showShort(R.string.local_set_detail_empty);
        }
        // The chosen parameter follows its new reading.
        if (chosen != null) {
            // The loop does not stop at the first match, so if two parameters share an address,
            // the last one becomes chosen.
            for (LeafPara p : paras) {
                if (p.getCommAddress().equals(chosen.getCommAddress())) {
                    choose(p);
                }
            }
        }
    }

    @Override
    public void getLeafMenuFailed(String msg) {
        hideProgress();
        // The presenter's message is shown when it has one; otherwise a local read-failed text is
        // used.
        ToastUtils.showShort(TextUtils.isEmpty(msg) ? getString(R.string.local_set_detail_read_failed) : msg);
    }

    @Override
    public void saveParaStarted() {
        showProgress();
    }

    @Override
    public void saveParaSuccess(String cd, String tipsTxt) {
        hideProgress();
        ToastUtils.showShort(R.string.local_set_detail_saved);
        // Reading again refreshes the list and, through getLeafMenuSuccess, the edit fields of the
        // chosen parameter.
        readMenu();
    }

    @Override
    public void saveParaFailed(String msg) {
        hideProgress();
        ToastUtils.showShort(TextUtils.isEmpty(msg) ? getString(R.string.local_set_detail_save_failed) : msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are created in initViews, so they exist whenever the activity has been
        // set up.
        leafMenuPresenter.onDestroy();
        saveParaPresenter.onDestroy();
    }

    private class ParaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paras.size();
        }

        @Override
        public Object getItem(int position) {
            return paras.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The list position doubles as the item id, since rows have no stable key of their
            // own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when the list offers one; otherwise a new row is inflated.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_net_set_para, parent, false);
            LeafPara para = paras.get(position);
            ((TextView) row.findViewById(R.id.tv_name)).setText(para.getName());
            // The value and unit are joined with no space; for example, "50" and "Hz" show as
            // "50Hz". A null unit adds nothing.
            String unit = para.getUnit() == null ? "" : para.getUnit();
            ((TextView) row.findViewById(R.id.tv_value)).setText(para.getValue() + unit);
            return row;
        }
    }
}
