/*
 * Shows and edits a device's grid connection settings: the country, the safety standard and the
 * time. On start and on each pull-to-refresh it asks the presenter for the current settings and
 * for the list of allowed country and standard pairs. The presenter answers through the
 * NetGridConParamView callbacks, which fill the text fields and rebuild the picker list. The
 * loaded settings and the picker both write the integer fields countryCode and safeTypeCode, and a
 * save sends those fields. The text fields only serve to check that a choice was made, and a save
 * needs all three of them to be non-empty.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.pelvenix.operation.api_json.Response.GetGridParaResponse;
import com.pelvenix.operation.api_json.Response.GetSafetyListResponse.SafetyParam;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.localconnection.net.presenter.NetGridConParamPresenter;
import com.norverio.localconnection.common.presenter.view.NetGridConParamView;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetAcConParamFragment extends BaseFragment implements NetGridConParamView {
    @BindView(R2.id.bnt_complete)
    Button bntComplete;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_country)
    TextView tvCountry;
    @BindView(R2.id.tv_standard_code)
    TextView tvStandardCode;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    private NetGridConParamPresenter netGridConParamPresenter;
    /**
     * One inner list per entry of the safety-list map, rebuilt on each successful load and read
     * only to build safeTypeBeanList.
     */
    private List<List<SafetyParam>> listList = new ArrayList<>();
    /**
     * Flat picker entries in map order, cleared and refilled together with listList; while it is
     * empty the picker refuses to open and shows a toast.
     */
    private List<SafeTypeBean> safeTypeBeanList = new ArrayList<>();
    /**
     * Codes sent by a save: both stay 0 until the loaded settings carry both codes or the user
     * picks an entry, and they keep their old values when the loaded codes are empty.
     */
    private int countryCode = 0;
    private int safeTypeCode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_grid_conparam_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.remote_control_grid_parameters);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.save);
        initData();
    }

    private void initData() {
        // The presenter is created once and reused, so a pull-to-refresh repeats both requests on
        // the same presenter.
        if (netGridConParamPresenter == null) {
            netGridConParamPresenter = new NetGridConParamPresenter(this);
        }
        // Both requests run side by side; each start turns the spinner on and whichever finishes
        // first turns it off, so the spinner can stop while the other request is still pending.
        netGridConParamPresenter.getGridParam();
        netGridConParamPresenter.getSafetyList();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> initData());
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // Closes the host through mContext without calling the save, so unsaved choices are
        // dropped.
        mContext.finish();
    }
    /**
     * The toolbar Save text and the complete button run the same save.
     */
    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        setSafeTypeData();
    }
    @OnClick(R2.id.bnt_auto_time)
    public void onBind3Click(View view) {
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }
    @OnClick(R2.id.bnt_complete)
    public void onBind4Click(View view) {
        setSafeTypeData();
    }
    /**
     * The country text, the standard text and both arrow icons all open the same picker.
     */
    @OnClick(R2.id.tv_country)
    public void onBind5Click(View view) {
        showCountrySafePicker();
    }
    @OnClick(R2.id.iv_down_icon)
    public void onBind6Click(View view) {
        showCountrySafePicker();
    }
    @OnClick(R2.id.tv_standard_code)
    public void onBind7Click(View view) {
        showCountrySafePicker();
    }
    @OnClick(R2.id.iv_down_icon2)
    public void onBind8Click(View view) {
        showCountrySafePicker();
    }

    @Override
    public void getSafetyListStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * The message is ignored: a failed or null safety list only stops the spinner, and the picker
     * reports the empty list later when it is opened.
     */
    @Override
    public void getSafetyListFailed(String errorMessage) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getSafetyListSuccess(Object object) {
        swipeRefreshLayout.setRefreshing(false);
        if (object == null){
            getSafetyListFailed("");
            return;
        }
        // Cleared before parsing so a refresh replaces the lists instead of appending to them;
        // safeTypeBeanList is cleared further down for the same reason.
        listList.clear();
        // Each value is a list of maps; its string form is parsed into key=value pairs
        LinkedTreeMap<String, Object> linkedTreeMap = (LinkedTreeMap<String, Object>) object;
        for (Map.Entry<String, Object> entity : linkedTreeMap.entrySet()){
            String value = entity.getValue().toString();
            List<SafetyParam> paramList = new ArrayList<>();
            // For a value printed as [{model=A, countryCode=1}, {model=B, countryCode=2}],
            // splitting on } gives [{model=A, countryCode=1 then , {model=B, countryCode=2 then ];
            // stripping the brackets leaves model=A, countryCode=1 then , model=B, countryCode=2
            // then an empty piece.
            String[] valueArr1 = value.split("\\}");
            for (int i =0; i<valueArr1.length; i++){
                String valueStr = valueArr1[i].replaceAll("\\[","").replaceAll("\\]","")
                        .replaceAll("\\{","").replaceAll("\\}","");

                // Pieces without a comma, such as the empty rest of the closing ], are skipped, so
                // a map holding a single key yields no SafetyParam.
                if (valueStr.contains(",")){
                    String[] valueItem = valueStr.split(",");
                    // countryCode here is a local String that shadows the int field, so parsing
                    // never changes the selected code; any key missing from a piece stays an empty
                    // string.
                    String model = "",countryEn="",countryCode="",countryCn="",safetyName="",safetyCode = "";
                    for (int j = 0; j<valueItem.length; j++){
                        // Tokens without =, such as the empty leading token of , model=B, are
                        // dropped.
                        if (null == valueItem[j] || !valueItem[j].contains("=")){
                            continue;
                        }else {
                            // The -1 limit keeps a trailing empty part, so safetyName= yields an
                            // empty value instead of a missing index; keys are trimmed to drop the
                            // space after each comma, values are kept as they are, and unknown
                            // keys match no case and are ignored.
                            final String[] itemArr = valueItem[j].split("=", -1);
                            switch (itemArr[0].trim()){
                                case "model":
                                    model = itemArr[1];
                                    break;
                                case "countryCode":
                                    countryCode = itemArr[1];
                                    break;
                                case "countryCn":
                                    countryCn = itemArr[1];
                                    break;
                                case "countryEn":
                                    countryEn = itemArr[1];
                                    break;
                                case "safetyName":
                                    safetyName = itemArr[1];
                                    break;
                                case "safetyCode":
                                    safetyCode = itemArr[1];
                                    break;
                            }

                        }
                    }
                    SafetyParam safetyParam = new SafetyParam();
                    safetyParam.setCountryCn(countryCn);
                    safetyParam.setCountryCode(countryCode);
                    safetyParam.setCountryEn(countryEn);
                    safetyParam.setModel(model);
                    safetyParam.setSafetyCode(safetyCode);
                    safetyParam.setSafetyName(safetyName);
                    paramList.add(safetyParam);
                }
            }
            listList.add(paramList);
        }
        // Flattens the nested lists in map order; a picker position is an index into this flat
        // list.
        safeTypeBeanList.clear();
        for (int x = 0; x < listList.size(); x++) {
            for (int y = 0; y < listList.get(x).size(); y++) {
                SafetyParam safetyParam = listList.get(x).get(y);
                safeTypeBeanList.add(new SafeTypeBean(safetyParam.getModel(),safetyParam.getCountryCode(), safetyParam.getSafetyCode(), safetyParam.getCountryEn(), safetyParam.getCountryCn(), safetyParam.getSafetyName()));
            }
        }
    }

    @Override
    public void getGridParamStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getGridParamFailed(String errorMessage) {
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty message falls back to the generic data error, which is what happens when
        // a null result is passed on with an empty string.
        if (errorMessage == null || errorMessage.isEmpty()) {
            ToastUtils.showShort(R.string.data_error);
        } else {
            ToastUtils.showShort(errorMessage);
        }
    }

    @Override
    public void getGridParamSuccess(GetGridParaResponse.GridPara data) {
        swipeRefreshLayout.setRefreshing(false);
        if (data != null) {
            tvCountry.setText(data.getCounty());
            tvStandardCode.setText(data.getSafetyType());
            tvTime.setText(data.getTimeStr());
            // When either code is empty, the text fields are cleared, so a save asks for a choice.
            // The stored codes keep their previous values and a dialog is shown. Both codes must be
            // decimal integers.
            if (data.getCountyCode().isEmpty() || data.getSafetyCode().isEmpty()) {
                tvCountry.setText("");
                tvStandardCode.setText("");
                ViewUtils.alertDataInitializingDialog(mContext);
            }else {
                countryCode = Integer.parseInt(data.getCountyCode());
                safeTypeCode = Integer.parseInt(data.getSafetyCode());
            }
        } else {
            getGridParamFailed("");
        }
    }

    @Override
    public void gridParaSettingStart() {
        // A save shows a blocking progress indicator rather than the pull-to-refresh spinner.
        showProgress();
    }

    @Override
    public void gridParaSettingFailed(String errorMessage) {
        hideProgress();
        if (errorMessage == null || errorMessage.isEmpty()) {
            ToastUtils.showShort(R.string.data_error);
        } else {
            ToastUtils.showShort(errorMessage);
        }
    }

    @Override
    public void gridParaSettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.success);
    }

    public void showCountrySafePicker() {
        // The safety list must have loaded first; it stays empty until getSafetyListSuccess fills
        // it, for example when the picker is opened before the list arrives.
        if (safeTypeBeanList == null || safeTypeBeanList.isEmpty()) {
            ToastUtils.showShort(R.string.my_home_total_power_error);
            return;
        }
        int defSafeCode = 0;
        // Preselects the entry whose codes match the current ones, compared as decimal text:
        // safeTypeCode 3 matches "3" but not "03". With several matches the last one wins, and
        // with none the first entry is shown.
        for (int x = 0; x < safeTypeBeanList.size(); x++) {
            if (String.valueOf(safeTypeCode).equals(safeTypeBeanList.get(x).getSafeCode())
                    && String.valueOf(countryCode).equals(safeTypeBeanList.get(x).getCountryCode())) {
                defSafeCode = x;
            }
        }
        ViewUtils.showSinglePicker2(mContext, safeTypeBeanList, defSafeCode, (position, data) -> {
            // Only the label language depends on the locale; the stored codes are the same either
            // way.
            if (CommonUtils.isChineseEnv()) {
                tvCountry.setText(data.getCountryZh());
            } else {
                tvCountry.setText(data.getCountryEn());
            }
            tvStandardCode.setText(data.getSafeTypeName());
            // Integer.valueOf needs both codes of the chosen entry to be decimal integers,
            // otherwise the selection throws.
            safeTypeCode = Integer.valueOf(data.getSafeCode());
            countryCode = Integer.valueOf(data.getCountryCode());
        }).show();


    }

    private void setSafeTypeData() {
        String country = tvCountry.getText().toString();
        String standardCode = tvStandardCode.getText().toString();
        String time = tvTime.getText().toString();
        // Checks run in country, standard, time order and stop at the first empty field, each with
        // its own hint.
        if (TextUtils.isEmpty(country)) {
            ToastUtils.showShort(R.string.grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(standardCode)) {
            ToastUtils.showShort(R.string.grid_param_safety);
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort(R.string.grid_param_time);
            return;
        }

        // The codes come from the int fields, not from the shown text, so the text fields only
        // prove that a choice was made; ":00" is appended to the time text before it is sent.
        netGridConParamPresenter.gridParaSetting(String.valueOf(countryCode), String.valueOf(safeTypeCode), time + ":00");
    }
}
