/*
 * Shows and edits one device's grid type, meter manufacturer, wiring mode and CT ratio. It reads
 * the serial, menu id and menu name from the launch extras into a view model. When the view
 * model's measure-device LiveData emits, the selected entry of each option list is copied into the
 * shared checkDevice state and shown, and the diagrams of the selected wiring mode fill the image
 * list. Picks from pop-up lists write back into checkDevice, and each save button hands off to a
 * view model save method. The CT ratio rows appear only when checkDevice has withCtRatio set and
 * is in no-meter-CT mode, and showRationView redraws them after every change that can affect them.
 */
package com.norverio.connection.net.check_device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceViewModel;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.ActivityCheckDeviceBinding;
import com.norverio.connection.net.response.GetMeasureDeviceResponse;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ListItemPopView;
import com.pelvenix.operation.ui.loading.LceState;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that binds ActivityCheckDeviceBinding. All listeners read and write the same
 * mViewModel.checkDevice object, so the last pick or load wins.
 */
public class CheckDeviceActivity extends BaseViewBindingActivity<ActivityCheckDeviceBinding> {

    /**
     * Intent extra keys. launch writes them and initViews reads them back.
     */
    private static final String DEVICE_SN = "device_sn";
    private static final String MENU_ID = "menu_id";
    private static final String MENU_NAME = "menu_name";


    /**
     * Builds the intent from the given context and starts this screen. Null arguments are allowed,
     * because initViews turns missing extras into empty strings.
     */
    public static void launch(Context context, String deviceSn, String menuId, String menuName) {
        Intent intent = new Intent(context, CheckDeviceActivity.class);
        intent.putExtra(DEVICE_SN, deviceSn);
        intent.putExtra(MENU_ID, menuId);
        intent.putExtra(MENU_NAME, menuName);
        context.startActivity(intent);
    }
    /**
     * Holds the device identifiers, the loaded response and checkDevice. Being a ViewModel, it
     * outlives configuration changes, but initViews rewrites its identifier fields every time it
     * runs.
     */
    private CheckDeviceViewModel mViewModel;
    /**
     * Rows are the tip and image URL of each diagram of the current wiring mode. The list is
     * replaced as a whole with setList rather than patched.
     */
    private BaseQuickAdapter<CheckDeviceViewModel.WiringImgItem, BaseViewHolder> mAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mViewModel = new ViewModelProvider(this).get(CheckDeviceViewModel.class);
        // Each missing extra becomes "", so the view model never holds null for these three
        // fields.
        mViewModel.deviceSn = getIntent().getStringExtra(DEVICE_SN);
        if (mViewModel.deviceSn == null) {
            mViewModel.deviceSn = "";
        }
        mViewModel.menuId = getIntent().getStringExtra(MENU_ID);
        if (mViewModel.menuId == null) {
            mViewModel.menuId = "";
        }
        mViewModel.menuName = getIntent().getStringExtra(MENU_NAME);
        if (mViewModel.menuName == null) {
            mViewModel.menuName = "";
        }
        // Sets up the CT ratio select and edit rows once. Their listeners read mViewModel, so this
        // must run after the view model is obtained.
        initRatio();
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_check_device);


        mAdapter = new BaseQuickAdapter<CheckDeviceViewModel.WiringImgItem, BaseViewHolder>(R.layout.layout_item_check_device) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CheckDeviceViewModel.WiringImgItem item) {

                // The tip text view is removed from the layout when the tip is null or empty, so
                // an image-only row has no blank gap.
                holder.setText(R.id.tv_tip, item.tip)
                        .setGone(R.id.tv_tip, TextUtils.isEmpty(item.tip));
                Glide.with(CheckDeviceActivity.this)
                        .load(item.imageUrl)
                        .into((ImageView) holder.getView(R.id.iv_image));
            }


        };
        mAdapter.setHasStableIds(true);

        // Only the image view is registered for child clicks, so a tap on the tip does nothing.
        mAdapter.addChildClickViewIds(R.id.iv_image);
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // The preview gets a one-element list holding just the tapped row's URL, which is why
            // index 0 is always the right start.
            List<String> list = new ArrayList<>();
            list.add(mAdapter.getItem(i).imageUrl);
            ImagePreview.getInstance()
                    .setContext(mContext)
                    .setImageList(list)
                    .setIndex(0)
                    .setTransitionView(view)
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    .setTransitionShareElementName("shared_element_container").start();
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));

        // Runs on every emitted response. Each section is filled from the entries marked selected.
        // If several entries in one list are marked, the loop keeps the last one. For example,
        // with entries 1 and 3 selected, entry 3's name and raw value end up in checkDevice and on
        // screen.
        mViewModel.getMeasureDeviceResponseLiveData.observe(this, getMeasureDeviceResponse -> {//把图片添加到wiringingModel结构中
            Log.i("getMeasure", "getMeasureDeviceResponseLiveData:+++");
            // The grid type section is made visible only when the response flags it. This observer
            // never hides it again.
            if (getMeasureDeviceResponse.getData().isShowGridTypeFlag()) {
                if (!TextUtils.isEmpty(getMeasureDeviceResponse.getData().getGridTypeUpdateTime())) {
                    mViewBinding.tvDateGridType.setVisibility(View.VISIBLE);
                    mViewBinding.tvDateGridType.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), getMeasureDeviceResponse.getData().getGridTypeUpdateTime()));
                }
                mViewBinding.clGridType.setVisibility(View.VISIBLE);
                for (int i = 0; i < getMeasureDeviceResponse.getData().getGridTypes().size(); i++) {
                    if (getMeasureDeviceResponse.getData().getGridTypes().get(i).isSelected()) {
                        mViewModel.checkDevice.gridType = getMeasureDeviceResponse.getData().getGridTypes().get(i).getName();
                        mViewModel.checkDevice.gridTypeValue = getMeasureDeviceResponse.getData().getGridTypes().get(i).getRawValue();
                        mViewBinding.tvSelectGridType.setText(getMeasureDeviceResponse.getData().getGridTypes().get(i).getName());
                    }
                }
            }
            // Same pattern as grid type, driven by the manufacturer flag and list.
            if (getMeasureDeviceResponse.getData().isShowMeterManufacturerFlag()) {
                mViewBinding.clMeterManufacturer.setVisibility(View.VISIBLE);
                for (int i = 0; i < getMeasureDeviceResponse.getData().getMeterManufacturers().size(); i++) {
                    if (getMeasureDeviceResponse.getData().getMeterManufacturers().get(i).isSelected()) {
                        mViewModel.checkDevice.meterManufacturer = getMeasureDeviceResponse.getData().getMeterManufacturers().get(i).getName();
                        mViewModel.checkDevice.meterManufacturerValue = getMeasureDeviceResponse.getData().getMeterManufacturers().get(i).getRawValue();
                        mViewBinding.tvSelectMeterManufacturer.setText(getMeasureDeviceResponse.getData().getMeterManufacturers().get(i).getName());
                    }
                }
            }
            // The update-time label is shown only for a non-empty time. A later response with an
            // empty time does not hide it here.
            if (!TextUtils.isEmpty(getMeasureDeviceResponse.getData().getWiringModeUpdateTime())) {
                mViewBinding.tvDateWiringMode.setVisibility(View.VISIBLE);
                mViewBinding.tvDateWiringMode.setText(String.format("%s%s", getResources().getString(R.string.local_remote_control_update_time), getMeasureDeviceResponse.getData().getWiringModeUpdateTime()));
            }

            //把图片添加到wiringmodel中
            for (int i = 0; i < getMeasureDeviceResponse.getData().getWiringModes().size(); i++) {
                // For the selected wiring mode, the description line is shown or removed to match,
                // and a fresh diagram list is built from that mode's diagrams.
                if (getMeasureDeviceResponse.getData().getWiringModes().get(i).isSelected()) {
                    mViewModel.checkDevice.wiringMode = getMeasureDeviceResponse.getData().getWiringModes().get(i).getName();
                    mViewModel.checkDevice.wiringModeValue = getMeasureDeviceResponse.getData().getWiringModes().get(i).getRawValue();
                    mViewBinding.tvSelectWiringMode
                            .setText(getMeasureDeviceResponse.getData().getWiringModes().get(i).getName());
                    List<CheckDeviceViewModel.WiringImgItem> listWiringImgItem = new ArrayList<>();
                    if (!TextUtils.isEmpty(getMeasureDeviceResponse.getData().getWiringModes().get(i).getDescription())) {
                        mViewBinding.tvDesWiringMode.setVisibility(View.VISIBLE);
                        mViewBinding.tvDesWiringMode.setText(getMeasureDeviceResponse.getData().getWiringModes().get(i).getDescription());
                    } else {
                        mViewBinding.tvDesWiringMode.setVisibility(View.GONE);
                    }
                    for (int j = 0; j < getMeasureDeviceResponse.getData().getWiringModes().get(i).getWiringDiagrams().size(); j++) {
                        // The diagram data is read back through the LiveData's current value
                        // rather than the observer argument. Inside this callback both refer to
                        // the emitted response.
                        listWiringImgItem.add(new CheckDeviceViewModel.WiringImgItem(mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).getWiringDiagrams().get(j).getDescription(), mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).getWiringDiagrams().get(j).getDiagramUrl()));
                    }
                    if (mAdapter != null) {
                        mAdapter.setList(listWiringImgItem);
                        Log.i("getMeasure", "listWiringImgItem:+++___" + listWiringImgItem.size());
                    }
                }
            }
            // Loading may have changed checkDevice, so the CT ratio rows are redrawn from its
            // current state.
            boolean withRation = mViewModel.checkDevice.withCtRatio;
            boolean noMeannCM = mViewModel.checkDevice.isNoMeterCtMode();
            showRationView(withRation && noMeannCM, mViewModel.checkDevice.ctRatioMode, mViewModel.checkDevice.ctRatio);
        });
        // Opens the grid type list with an empty default. The chosen item's value is parsed as an
        // int, so a non-numeric value throws NumberFormatException here.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSelectGridType, v -> {//点击显示list
            showModeListView(mViewModel.getGridTypeList(), "", bean -> {
                mViewModel.checkDevice.gridType = bean.getName();
                mViewModel.checkDevice.gridTypeValue = Integer.parseInt(bean.getValue());
                mViewBinding.tvSelectGridType.setText(bean.getName());
            });
        });

        // Same flow as grid type, applied to the meter manufacturer fields.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSelectMeterManufacturer//点击显示list
                , v -> {
                            showModeListView(mViewModel.getMeterManufacturersList(), "", bean -> {
                                mViewModel.checkDevice.meterManufacturer = bean.getName();
                                mViewModel.checkDevice.meterManufacturerValue = Integer.parseInt(bean.getValue());
                                mViewBinding.tvSelectMeterManufacturer.setText(bean.getName());
                            });
                        }
        );
        // After a wiring mode is picked, the diagrams are rebuilt from the loaded response when
        // one exists.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSelectWiringMode, //点击显示列表
                v -> {
                    showModeListView(mViewModel.getWiringModeList(), "", bean -> {
                        mViewModel.checkDevice.wiringMode = bean.getName();
                        mViewModel.checkDevice.wiringModeValue = Integer.parseInt(bean.getValue());
                        mViewBinding.tvSelectWiringMode.setText(bean.getName());
                        if (mViewModel.getMeasureDeviceResponseLiveData.getValue() != null) {
                            List<CheckDeviceViewModel.WiringImgItem> listWiringImgItem = new ArrayList<>();
                            for (int i = 0; i < mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().size(); i++) {
                                // Modes are matched by raw value against the just-parsed choice.
                                // If none match, the adapter receives an empty list and the
                                // description line keeps its previous state.
                                if (mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).getRawValue() == mViewModel.checkDevice.wiringModeValue) {
                                    if (!TextUtils.isEmpty(mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).getDescription())) {
                                        mViewBinding.tvDesWiringMode.setVisibility(View.VISIBLE);
                                        mViewBinding.tvDesWiringMode.setText(mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).getDescription());
                                    } else {
                                        mViewBinding.tvDesWiringMode.setVisibility(View.GONE);
                                    }
                                    for (int j = 0; j < mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).getWiringDiagrams().size(); j++) {
                                        listWiringImgItem.add(new CheckDeviceViewModel.WiringImgItem(mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).getWiringDiagrams().get(j).getDescription(), mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).getWiringDiagrams().get(j).getDiagramUrl()));
                                    }
                                }
                            }
                            Log.i("getMeasure", "applySingleDebouncing:+++" + listWiringImgItem.size());
                            if (mAdapter != null) {
                                mAdapter.setList(listWiringImgItem);
                                Log.i("getMeasure", "applySingleDebouncing:+++in___" + listWiringImgItem.size()
                                        + (listWiringImgItem.isEmpty() ? "" : listWiringImgItem.get(0).imageUrl));
                            }
                        }
                        // A different wiring mode can change isNoMeterCtMode, so the CT rows are
                        // recomputed after every pick.
                        boolean withRation = mViewModel.checkDevice.withCtRatio;
                        boolean noMeannCM = mViewModel.checkDevice.isNoMeterCtMode();
                        showRationView(withRation && noMeannCM, mViewModel.checkDevice.ctRatioMode, mViewModel.checkDevice.ctRatio);
                    });
                }
        );
        // Grid type and manufacturer saves run without any local validation.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSaveGridType, v -> {
            mViewModel.saveGridType();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSaveMeterManufacturer
                , v -> {
                    mViewModel.saveMeterManufacturer();
                });

        // Before saving the wiring mode, the CT ratio is range-checked against 0 to 65535, but
        // only while the CT rows apply. When Utils.isIllegalParam reports a bad value, the save is
        // abandoned.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSaveWiringMode, v -> {
            boolean withRation = mViewModel.checkDevice.withCtRatio;
            boolean noMeannCM = mViewModel.checkDevice.isNoMeterCtMode();
            if (withRation && noMeannCM) {
                if (Utils.isIllegalParam(this, mViewModel.checkDevice.ctRatio, mViewBinding.layoutCtRatioSelect.tvTip, Double.parseDouble("0"), Double.parseDouble("65535"))) {
                    return;
                }
            }
            mViewModel.saveMeterCnt();
        });
        // The pull spinner is stopped at once, and loading is shown through lceState instead. The
        // selections and diagrams are cleared so old values do not stay visible until the new
        // response arrives.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {//下拉刷新
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.getData();
            mViewBinding.tvSelectGridType.setText("");
            mViewBinding.tvSelectMeterManufacturer.setText("");
            mViewBinding.tvSelectWiringMode.setText("");
            if (mAdapter != null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
        });
        // First load. The lceState observer is registered afterwards, but LiveData delivers its
        // latest value on observe, so a LOADING state set here still shows progress.
        mViewModel.getData();

        // Any state other than LOADING hides the progress indicator.
        mViewModel.lceState.state.observe(this, state -> {
            if (state == LceState.LOADING) {
                showProgress();
            } else {
                hideProgress();
            }
        });

    }

    /**
     * Shows a pop-up of options with defValue preselected. On a tap it calls the optional callback
     * first and then dismisses, so the callback runs while the pop-up is still showing. The pop-up
     * is anchored to the scroll view.
     */
    private void showModeListView(List<DataCommonBean> list, String defValue, @Nullable ICallback<DataCommonBean> callback) {
        ListItemPopView listItemPopView = new ListItemPopView(mContext, list);
        listItemPopView.setSelectValue(defValue);
        listItemPopView.setOnItemClickListener((position, item) -> {
            if (callback != null) {
                callback.action(item);
            }
            listItemPopView.dismiss();
        });
        listItemPopView.show(mViewBinding.scrollView);
    }

    /**
     * Wires the CT ratio rows: a select row for preset modes and an edit row for a custom value.
     * The typed text is kept in checkDevice.ctRatio.
     */
    private void initRatio() {
        mViewBinding.layoutCtRatioSelect.tvTip.setText(R.string.local_ct_ratio);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCtRatioSelect.tvSelect, v -> {
            showModeListView(BleStoreH2CheckDeviceViewModel.getCtRatioModeList(), mViewModel.checkDevice.ctRatioMode, bean -> {
                mViewModel.checkDevice.ctRatioMode = bean.getValue();

                // For a non-custom mode, the ratio is the mode value itself. Picking a preset
                // whose value is V therefore sets ctRatio to V. A custom mode keeps whatever ratio
                // was already typed.
                if (!BleStoreH2CheckDeviceViewModel.CheckDeviceModel.isCtRatioCustom(mViewModel.checkDevice.ctRatioMode)) {
                    mViewModel.checkDevice.ctRatio = mViewModel.checkDevice.ctRatioMode;
                }
                boolean withRation = mViewModel.checkDevice.withCtRatio;
                boolean noMeannCM = mViewModel.checkDevice.isNoMeterCtMode();
                showRationView(withRation && noMeannCM, mViewModel.checkDevice.ctRatioMode, mViewModel.checkDevice.ctRatio);
            });
        });

        // The range label matches the 0 to 65535 bounds checked when the wiring mode is saved.
        mViewBinding.layoutCtRatioEdit.tvRange.setText(String.format("[%s-%s]", "0", "65535"));
        mViewBinding.layoutCtRatioEdit.etContent.setPointNum(this, 0);
        mViewBinding.layoutCtRatioEdit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Every edit stores the trimmed text, so the save check sees exactly what was
                // typed, minus outer spaces.
                mViewModel.checkDevice.ctRatio = editable.toString().trim();
            }
        });
    }

    /**
     * Hides both CT rows first, so passing false leaves both hidden. Passing true shows the select
     * row labelled with the name of the mode matching ctRatioMode, and shows the edit row only for
     * a custom mode.
     */
    private void showRationView(boolean init, String ctRatioMode, String ctRatio) {
        mViewBinding.layoutCtRatioSelect.getRoot().setVisibility(View.GONE);
        mViewBinding.layoutCtRatioEdit.getRoot().setVisibility(View.GONE);
        if (init) {
            mViewBinding.layoutCtRatioSelect.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.layoutCtRatioSelect.tvSelect.setText(DataCommonBean.getSelectValue(BleStoreH2CheckDeviceViewModel.getCtRatioModeList(), ctRatioMode).getName());

            mViewBinding.layoutCtRatioEdit.getRoot().setVisibility(BleStoreH2CheckDeviceViewModel.CheckDeviceModel.isCtRatioCustom(ctRatioMode) ? View.VISIBLE : View.GONE);
            mViewBinding.layoutCtRatioEdit.tvTip.setVisibility(View.GONE);
            // Setting the text fires the text watcher from initRatio, which writes the trimmed
            // text back into checkDevice.ctRatio.
            mViewBinding.layoutCtRatioEdit.etContent.setText(ctRatio);
            mViewBinding.layoutCtRatioEdit.tvRange.setText(String.format("[%s-%s]", "0", "65535"));
        }
    }
}
