/*
 * Shows the grid-parameter screen: it loads the device's current grid settings and the list of
 * country and safety-standard options, lets the user pick one option, and sends the chosen codes
 * with a time back through the presenter. The presenter reports each request through paired Start,
 * Failed and Success callbacks on this view. The safety-list success callback turns the response
 * into `safeTypeBeanList`, and the picker cannot open until that list has entries. The
 * `countryCode` and `safeTypeCode` fields hold the current selection: the grid-param load or the
 * picker sets them, and the save action reads them.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.api.response.GetGridParaResponse;
import com.norverio.localconnection.api.response.GetSafetyListResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.SafeTypeBean;
import com.norverio.localconnection.presenter.NetGridConParamPresenter;
import com.norverio.localconnection.presenter.view.NetGridConParamView;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 远程控制-电网参数设置
 *
 */

public class NetStoreConParamFragment extends BaseFragment implements NetGridConParamView {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_standard_code)
    TextView tvStandardCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.bnt_complete)
    Button bntComplete;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds one inner list per entry of the safety-list response map, each filled with the records
     * parsed from that entry; it is cleared and rebuilt on every non-null response.
     */
    private List<List<GetSafetyListResponse.SafetyParam>> listList = new ArrayList<>();
    private NetGridConParamPresenter netGridConParamPresenter;
    /**
     * A flattened copy of `listList` that keeps map-entry order, then record order; it is the
     * picker's data source and stays empty until a safety list has loaded.
     */
    private List<SafeTypeBean> safeTypeBeanList = new ArrayList<>();
    /**
     * 当前选中的国家码
     */
    private int countryCode = 0;
    /**
     * 当前选中的安规码
     */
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

    /**
     * Builds the presenter on the first call only and reuses it on refreshes, then starts both
     * requests; each request's Start callback turns the refresh spinner on and its outcome turns
     * it off, so the spinner stops when the first of the two returns.
     */
    private void initData() {
        if (netGridConParamPresenter == null) {
            netGridConParamPresenter = new NetGridConParamPresenter(this);
        }
        netGridConParamPresenter.getGridParam();
        netGridConParamPresenter.getSafetyList();
    }

    @Override
    public void setListener() {
        // A pull-to-refresh reloads both the grid settings and the safety list.
        swipeRefreshLayout.setOnRefreshListener(NetStoreConParamFragment.this::initData);
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        // The title-bar action and the complete button run the same validate-and-save path.
        setSafeTypeData();
    }

    @OnClick(R.id.bnt_auto_time)
    public void onBind3Click(View view) {
        // Fills the time field with `CommonUtils.getCurrentTimeNoMin()`; at save time the literal
        // ":00" is appended to whatever this field shows.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(R.id.bnt_complete)
    public void onBind4Click(View view) {
        setSafeTypeData();
    }

    @OnClick(R.id.tv_country)
    public void onBind5Click(View view) {
        // Four views, the two labels and their two down icons, all open the same picker.
        showCountrySafePicker();
    }

    @OnClick(R.id.iv_down_icon)
    public void onBind6Click(View view) {
        showCountrySafePicker();
    }

    @OnClick(R.id.tv_standard_code)
    public void onBind7Click(View view) {
        showCountrySafePicker();
    }

    @OnClick(R.id.iv_down_icon2)
    public void onBind8Click(View view) {
        showCountrySafePicker();
    }

    @Override
    public void getSafetyListStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getSafetyListFailed(String failed) {
        // A failure only stops the spinner: no message is shown, and lists from the last success
        // are kept.
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void getSafetyListSuccess(Object response) {
        swipeRefreshLayout.setRefreshing(false);
        // A null response counts as a failure and returns before `listList` is cleared, so earlier
        // data survives.
        if (response == null) {
            getSafetyListFailed("");
            return;
        }
        listList.clear();

        // The response values are parsed from their string form: "{key=value, ...}" entries
        LinkedTreeMap<String, Object> treeMapResponse = (LinkedTreeMap<String, Object>) response;
        // Each map value's string form is parsed, for example "[{countryCode=1, safetyCode=2},
        // {countryCode=3, safetyCode=4}]"; the cast fails with ClassCastException if the response
        // is not a `LinkedTreeMap`.
        for (Map.Entry<String, Object> entry : treeMapResponse.entrySet()) {
            String valueStr = entry.getValue().toString();
            List<GetSafetyListResponse.SafetyParam> safetyParamList = new ArrayList<>();
            // Splitting the example on "}" gives "[{countryCode=1, safetyCode=2", ",
            // {countryCode=3, safetyCode=4" and "]"; once the brackets and braces are stripped,
            // these become "countryCode=1, safetyCode=2", ", countryCode=3, safetyCode=4" and "".
            String[] safetyParam = valueStr.split("\\}");
            for (int i = 0; i < safetyParam.length; i++) {
                safetyParam[i] = safetyParam[i].replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\{", "").replaceAll("\\}", "");
                // Chunks with no comma are skipped, so the empty leftover from the closing "]"
                // adds no record; a record that holds only one field is skipped the same way.
                if (safetyParam[i].contains(",")) {
                    String[] split = safetyParam[i].split(",");
                    String countryCode = "";
                    String safetyCode = "";
                    String model = "";
                    String countryEn = "";
                    String countryCn = "";
                    String safetyName = "";
                    for (int j = 0; j < split.length; j++) {
                        // The empty piece before a leading comma has no "=", so it is passed over;
                        // the key is trimmed, so " safetyCode" still matches, but the value is not
                        // trimmed.
                        if (split[j] != null && split[j].contains("=")) {
                            // A limit of -1 keeps a trailing empty value, so "model=" yields
                            // ["model", ""] and `strings[1]` exists.
                            String[] strings = split[j].split("=", -1);
                            // Unknown keys are ignored, and a key that never appears leaves its
                            // field as "".
                            switch (strings[0].trim()) {
                                case "countryCode":
                                    countryCode = strings[1];
                                    break;
                                case "safetyCode":
                                    safetyCode = strings[1];
                                    break;
                                case "model":
                                    model = strings[1];
                                    break;
                                case "countryEn":
                                    countryEn = strings[1];
                                    break;
                                case "countryCn":
                                    countryCn = strings[1];
                                    break;
                                case "safetyName":
                                    safetyName = strings[1];
                                    break;
                            }
                        }

                    }
                    GetSafetyListResponse.SafetyParam safetyParam1 = new GetSafetyListResponse.SafetyParam();
                    safetyParam1.setCountryCn(countryCn);
                    safetyParam1.setCountryCode(countryCode);
                    safetyParam1.setCountryEn(countryEn);
                    safetyParam1.setModel(model);
                    safetyParam1.setSafetyCode(safetyCode);
                    safetyParam1.setSafetyName(safetyName);
                    safetyParamList.add(safetyParam1);
                }
            }
            // An inner list is added for every map entry, even when no records were parsed from
            // it.
            listList.add(safetyParamList);
        }

        // The beans are rebuilt from scratch, so the picker always reflects only the latest parsed
        // response.
        safeTypeBeanList.clear();
        for (int i = 0; i < listList.size(); i++) {
            for (int i1 = 0; i1 < listList.get(i).size(); i1++) {
                GetSafetyListResponse.SafetyParam param = listList.get(i).get(i1);
                // The argument order is model, country code, safety code, English country, Chinese
                // country, safety name.
                SafeTypeBean safeTypeBean = new SafeTypeBean(param.getModel(), param.getCountryCode(), param.getSafetyCode(), param.getCountryEn(), param.getCountryCn(), param.getSafetyName());
                safeTypeBeanList.add(safeTypeBean);
            }
        }
    }

    @Override
    public void getGridParamStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getGridParamFailed(String failed) {
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty message falls back to the generic data-error string.
        if (failed != null && !failed.isEmpty()) {
            ToastUtils.showShort(failed);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @Override
    public void getGridParamSuccess(GetGridParaResponse.GridPara response) {
        swipeRefreshLayout.setRefreshing(false);
        if (response == null) {
            getGridParamFailed("");
            return;
        }
        // The labels are filled before the code check and cleared when the codes are empty.
        tvCountry.setText(response.getCounty());
        tvStandardCode.setText(response.getSafetyType());
        tvTime.setText(response.getTimeStr());
        // When either code is empty, the labels set just above are blanked, an initializing dialog
        // is shown, and the stored codes keep their previous values.
        if (response.getCountyCode().isEmpty() || response.getSafetyCode().isEmpty()) {
            tvCountry.setText("");
            tvStandardCode.setText("");
            ViewUtils.alertDataInitializingDialog(mContext);
            return;
        }
        // Both codes must be decimal integer strings; `parseInt` throws NumberFormatException on
        // anything else.
        countryCode = Integer.parseInt(response.getCountyCode());
        safeTypeCode = Integer.parseInt(response.getSafetyCode());
    }

    @Override
    public void gridParaSettingStart() {
        // Saving uses the blocking progress display, not the swipe spinner that the two loads use.
        showProgress();
    }

    @Override
    public void gridParaSettingFailed(String failed) {
        hideProgress();
        if (failed != null && !failed.isEmpty()) {
            ToastUtils.showShort(failed);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @Override
    public void gridParaSettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.success);
    }

    /**
     * 选择国家
     */
    public void showCountrySafePicker() {
        // The picker needs a loaded safety list; while it is empty, a toast is shown instead.
        if (safeTypeBeanList == null || safeTypeBeanList.isEmpty()) {
            ToastUtils.showShort(R.string.my_home_total_power_error);
            return;
        }
        // The preselected row defaults to 0 when no entry matches the current codes.
        int i = 0;

        // The scan runs to the end, so the last entry whose safety and country codes both match
        // wins; for example, if entries 3 and 7 both match, row 7 is preselected.
        for (int i1 = 0; i1 < safeTypeBeanList.size(); i1++) {
            if (String.valueOf(safeTypeCode).equals(safeTypeBeanList.get(i1).getSafeCode()
            )) {
                if (String.valueOf(countryCode).equals(safeTypeBeanList.get(i1).getCountryCode())) {
                    i = i1;
                    continue;
                }
            }
        }
        // On selection, the country label shows the Chinese or English name depending on locale,
        // and both codes are replaced; `Integer.valueOf` requires numeric code strings.
        ViewUtils.showSinglePicker2(mContext, safeTypeBeanList, i, (i1, safeTypeBean) -> {
            if (CommonUtils.isChineseEnv())
                tvCountry.setText(safeTypeBean.getCountryZh());
            else
                tvCountry.setText(safeTypeBean.getCountryEn());
            tvStandardCode.setText(safeTypeBean.getSafeTypeName());
            safeTypeCode = Integer.valueOf(safeTypeBean.getSafeCode());
            countryCode = Integer.valueOf(safeTypeBean.getCountryCode());
        }).show();

    }


    /**
     * 设置安规
     */
    private void setSafeTypeData() {
        // Validation checks only the visible label texts, in the order country, safety type, time,
        // and stops at the first empty one.
        String country = tvCountry.getText().toString();
        String safetyType = tvStandardCode.getText().toString();
        String time = tvTime.getText().toString();
        if (TextUtils.isEmpty(country)) {
            ToastUtils.showShort(R.string.grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(safetyType)) {
            ToastUtils.showShort(R.string.grid_param_safety);
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort(R.string.grid_param_time);
            return;
        }
        // Sends the stored integer codes as strings, so they are "0" if neither the grid load nor
        // the picker ever set them.
        netGridConParamPresenter.gridParaSetting(String.valueOf(countryCode), String.valueOf(safeTypeCode), time + ":00");
    }

}
