/*
 * Shown for a plant that has no load module yet. Its single button opens an add-module dialog. The
 * dialog's scan button starts a scan, whose result is written back into the dialog. Its confirm
 * sends the serial to LoadModulePresenter with the plant's uid. Once the add succeeds, load
 * monitoring opens for the same plant and this screen closes.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.databinding.ActivityLoadMonitoringGuideBinding;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.presenter.LoadModulePresenter;
import com.pelvenix.operation.ui.view.ILoadModuleView;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.AddOrDeleteModuleDialog;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * Guide for a plant without load modules: the picture shows where the module sits between the
 * meter and the loads; the button adds the first module, after which load monitoring opens.
 */
public class LoadMonitoringGuideActivity extends BaseActivity implements ILoadModuleView {

    private Plant plant;
    private LoadModulePresenter presenter;
    /**
     * The most recently opened add dialog; getScanResult writes into it.
     */
    private AddOrDeleteModuleDialog addDialog;

    public static void launch(Context context, Plant plant) {
        Intent intent = new Intent(context, LoadMonitoringGuideActivity.class);
        intent.putExtra("plant", plant);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_monitoring_guide;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        plant = (Plant) getIntent().getSerializableExtra("plant");
        // Without a plant the screen closes before the presenter and button are set up.
        if (plant == null) {
            ToastUtils.showShort(R.string.data_error);
            finish();
            return;
        }
        ActivityLoadMonitoringGuideBinding binding = ActivityLoadMonitoringGuideBinding.bind(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        ImageView back = findViewById(R.id.iv_action_1);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.load_monitoring);
        presenter = new LoadModulePresenter(this);
        binding.bntSave.setOnClickListener(v -> {
            // Rapid repeat taps are ignored, so only one dialog opens.
            if (Utils.isFastClick()) return;
            // The first callback starts a scan and the second receives the entered serial. show()
            // returns the dialog, which is kept for scan results.
            addDialog = AddOrDeleteModuleDialog.add(mContext, view -> scanCode1(),
                    sn -> presenter.addModule(plant.getPlantuid(), sn)).show();
        });
    }

    @Override
    public void getScanResult(String res) {
        // A result is ignored if no dialog is open or the result is empty.
        if (addDialog != null && !TextUtils.isEmpty(res)) {
            addDialog.setText(res);
        }
    }

    @Override
    public void loadModuleStart() {
        showProgress();
    }

    @Override
    public void loadModuleFailed(String msg) {
        hideProgress();
        ToastUtils.showShort(TextUtils.isEmpty(msg) ? getString(R.string.data_error) : msg);
    }

    @Override
    public void addModuleSuccess(String moduleSn) {
        hideProgress();
        ToastUtils.showShort(R.string.load_module_added);
        // The monitor fetches the module list itself. If that list comes back empty, it opens this
        // guide again.
        LoadMonitoringActivity.launch(mContext, plant);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onDestroy();
    }
}
