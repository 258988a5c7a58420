/*
 * Shows and edits a device's grid connection settings: country, safety standard and time. initView
 * sets up the header and calls initData, which asks the presenter for the current grid parameters
 * and for the list of safety standards. Pull-to-refresh repeats both requests. The presenter
 * answers through the view callbacks: getGridParamSuccess fills the three labels and the numeric
 * countryCode and safeTypeCode, and getSafetyListSuccess rebuilds safeTypeBeanList for the picker.
 * The picker updates labels and codes together, and both the header save action and the complete
 * button send the codes and the time through setSafeTypeData.
 */
package com.norverio.localconnection.net.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.localconnection.common.presenter.view.NetGridConParamView;
import com.norverio.localconnection.net.presenter.NetGridConParamPresenter;
import com.pelvenix.operation.api_json.Response.GetGridParaResponse;
import com.pelvenix.operation.api_json.Response.GetSafetyListResponse;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NetStoreConParamFragment extends BaseFragment implements NetGridConParamView {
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
    @BindView(R2.id.bnt_complete)
    Button bntComplete;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created on the first initData call and reused by refreshes and saves; setSafeTypeData calls
     * it without a null check, so a save relies on initView having run.
     */
    private NetGridConParamPresenter netGridConParamPresenter;
    /**
     * One inner list per entry of the safety-list response map, in that map's iteration order; it
     * is cleared and rebuilt on each successful load.
     */
    private List<List<GetSafetyListResponse.SafetyParam>> listList = new ArrayList<>();
    /**
     * All entries of listList flattened into one list that feeds the picker; while it is empty,
     * showCountrySafePicker shows a toast instead of the picker.
     */
    private List<SafeTypeBean> safeTypeBeanList = new ArrayList<>();
    /**
     * Numeric codes sent on save, set from the grid parameters or the picker and 0 until then.
     * setSafeTypeData checks only the label texts, so it sends whatever these hold.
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
        tvTitle.setText(R.string.local_remote_control_grid_parameters);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.local_save);
        initData();
    }

    /**
     * Issues both requests back to back; their start and end callbacks share the one refresh
     * indicator.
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
        swipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View v) {
        setSafeTypeData();
    }

    /**
     * Fills the time label from CommonUtils; setSafeTypeData later sends this label's text with
     * ":00" appended.
     */
    @OnClick(R2.id.bnt_auto_time)
    public void onBind3Click(View v) {
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(R2.id.bnt_complete)
    public void onBind4Click(View v) {
        setSafeTypeData();
    }

    /**
     * The country label, the standard label and their two arrow icons all open the same picker.
     */
    @OnClick(R2.id.tv_country)
    public void onBind5Click(View v) {
        showCountrySafePicker();
    }

    @OnClick(R2.id.iv_down_icon)
    public void onBind6Click(View v) {
        showCountrySafePicker();
    }

    @OnClick(R2.id.tv_standard_code)
    public void onBind7Click(View v) {
        showCountrySafePicker();
    }

    @OnClick(R2.id.iv_down_icon2)
    public void onBind8Click(View v) {
        showCountrySafePicker();
    }

    @Override
    public void getSafetyListStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Only stops the spinner; a failed load leaves the previous safeTypeBeanList in place for the
     * picker.
     */
    @Override
    public void getSafetyListFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getSafetyListSuccess(Object response) {
        swipeRefreshLayout.setRefreshing(false);
        if (response == null) {
            getSafetyListFailed("");
            return;
        }

        listList.clear();
        LinkedTreeMap<Object, Object> treeMap = (LinkedTreeMap<Object, Object>) response;
        Set<Map.Entry<Object, Object>> set = treeMap.entrySet();

        // Each value is the toString() of a list of maps, parsed back as "key=value" pairs
        for (Map.Entry<Object, Object> entry : set) {
            String htmlValue = entry.getValue().toString();

            List<GetSafetyListResponse.SafetyParam> list = new ArrayList<>();

            // Example: for "[{countryCode=1, model=A}, {countryCode=2, model=B}]", splitting on
            // "}" gives "[{countryCode=1, model=A", ", {countryCode=2, model=B" and "]"; stripping
            // the brackets leaves "countryCode=1, model=A", ", countryCode=2, model=B" and an
            // empty piece.
            String[] safetyStrList = htmlValue.split("\\}");
            for (int h = 0; h < safetyStrList.length; h++) {
                String safetyStr = safetyStrList[h].replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\{", "").replaceAll("\\}", "");

                // Only pieces with a comma become entries, so the empty trailing piece is dropped,
                // and so is a record that holds a single key.
                if (safetyStr.contains(",")) {
                    String[] safetyStrList2 = safetyStr.split(",");
                    String countryCn = "";
                    String countryCode = "";
                    String countryEn = "";
                    String model = "";
                    String safetyCode = "";
                    String safetyName = "";

                    for (int j = 0; j < safetyStrList2.length; j++) {
                        // Keys are trimmed to drop the space after each comma, but values are not
                        // trimmed; keys not listed below are ignored, and keys that are missing
                        // leave their field as an empty string.
                        if (safetyStrList2[j] != null && safetyStrList2[j].contains("=")) {
                            // The -1 limit keeps a trailing empty value, so "model=" yields an
                            // empty model rather than an index error; for "a=b=c" only "b" is
                            // kept.
                            String[] safetyStrList3 = safetyStrList2[j].split("=", -1);
                            switch (safetyStrList3[0].trim()) {
                                case "countryCn":
                                    countryCn = safetyStrList3[1];
                                    break;
                                case "countryCode":
                                    countryCode = safetyStrList3[1];
                                    break;
                                case "countryEn":
                                    countryEn = safetyStrList3[1];
                                    break;
                                case "model":
                                    model = safetyStrList3[1];
                                    break;
                                case "safetyCode":
                                    safetyCode = safetyStrList3[1];
                                    break;
                                case "safetyName":
                                    safetyName = safetyStrList3[1];
                                    break;
                            }
                        }
                    }

                    GetSafetyListResponse.SafetyParam safetyParam = new GetSafetyListResponse.SafetyParam();
                    safetyParam.setCountryCn(countryCn);
                    safetyParam.setCountryCode(countryCode);
                    safetyParam.setCountryEn(countryEn);
                    safetyParam.setModel(model);
                    safetyParam.setSafetyCode(safetyCode);
                    safetyParam.setSafetyName(safetyName);

                    list.add(safetyParam);
                }
            }
            listList.add(list);
        }

        // Flattens the groups into one picker list in group order. The displayed country is the
        // Chinese name when CommonUtils reports a Chinese environment, and the English name
        // otherwise.
        safeTypeBeanList.clear();
        for (int i = 0; i < listList.size(); i++) {
            for (int j = 0; j < listList.get(i).size(); j++) {
                GetSafetyListResponse.SafetyParam safetyParam = listList.get(i).get(j);

                if (CommonUtils.isChineseEnv()) {
                    safeTypeBeanList.add(new SafeTypeBean(
                            safetyParam.getModel(),
                            safetyParam.getCountryCode(),
                            safetyParam.getSafetyCode(),
                            safetyParam.getCountryCn(),
                            safetyParam.getSafetyName()));
                } else {
                    safeTypeBeanList.add(new SafeTypeBean(
                            safetyParam.getModel(),
                            safetyParam.getCountryCode(),
                            safetyParam.getSafetyCode(),
                            safetyParam.getCountryEn(),
                            safetyParam.getSafetyName()));
                }
            }
        }
    }

    @Override
    public void getGridParamStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getGridParamFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if(msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        }else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void getGridParamSuccess(GetGridParaResponse.GridPara gridPara) {
        swipeRefreshLayout.setRefreshing(false);
        if(gridPara != null) {
            tvCountry.setText(gridPara.getCounty());
            tvStandardCode.setText(gridPara.getSafetyType());
            tvTime.setText(gridPara.getTimeStr());

            // Both codes must be present before parsing. Otherwise a data-initializing dialog is
            // shown, the previous codes are kept (0 on first load) and the labels above are
            // cleared, so a save asks for a choice.
            if (gridPara.getCountyCode().isEmpty() || gridPara.getSafetyCode().isEmpty()) {
                tvCountry.setText("");
                tvStandardCode.setText("");
                ViewUtils.alertDataInitializingDialog(mContext);
            } else {
                // The codes must be decimal integer strings; for example, "44" becomes 44.
                countryCode = Integer.parseInt(gridPara.getCountyCode());
                safeTypeCode = Integer.parseInt(gridPara.getSafetyCode());
            }
        }else{
            getGridParamFailed("");
        }

    }

    @Override
    public void gridParaSettingStart() {
        showProgress();
    }

    @Override
    public void gridParaSettingFailed(String msg) {
        hideProgress();
        if(msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        }else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void gridParaSettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
    }

    /**
     * Preselects the entry whose safety code and country code both equal the current numeric
     * codes, compared as strings. Because the loop does not stop at a match, the last match wins;
     * if nothing matches, for example codes 0 and 0 against entries coded "1", position stays 0.
     */
    public void showCountrySafePicker() {
        if (safeTypeBeanList == null || safeTypeBeanList.isEmpty()) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
        } else {
            int position = 0;
            for (int j = 0; j < safeTypeBeanList.size(); j++) {
                if (String.valueOf(safeTypeCode).equals(safeTypeBeanList.get(j).getSafeCode())
                        && String.valueOf(countryCode).equals(safeTypeBeanList.get(j).getCountryCode())) {
                    position = j;
                }
            }

            ViewUtils.showSafeTypePicker(mContext, safeTypeBeanList, position, (options1, safeTypeBean) -> {
                // An entry with an empty code is refused with the initializing dialog, and the
                // labels and codes stay unchanged.
                if (TextUtils.isEmpty(safeTypeBean.getSafeCode()) || TextUtils.isEmpty(safeTypeBean.getCountryCode())) {
                    ViewUtils.alertDataInitializingDialog(mContext);
                    return;
                }
                // Labels and codes change together, so the label checks in setSafeTypeData match
                // the codes it then sends.
                tvCountry.setText(safeTypeBean.getCountry());
                tvStandardCode.setText(safeTypeBean.getSafeTypeName());
                safeTypeCode = Integer.valueOf(safeTypeBean.getSafeCode());
                countryCode = Integer.valueOf(safeTypeBean.getCountryCode());
            }).show();
        }
    }

    /**
     * Checks the labels in the order country, standard, time and toasts for the first empty one.
     * Only when all three are set does it send the two numeric codes and the time label's text
     * followed by ":00"; the result comes back through the gridParaSetting callbacks.
     */
    private void setSafeTypeData() {
        String country = tvCountry.getText().toString();
        String standardCode = tvStandardCode.getText().toString();
        String time = tvTime.getText().toString();

        if (TextUtils.isEmpty(country)) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
        } else if (TextUtils.isEmpty(standardCode)) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
        } else if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort(R.string.local_grid_param_time);
        } else {
            netGridConParamPresenter.gridParaSetting(
                    String.valueOf(countryCode),
                    String.valueOf(safeTypeCode),
                    time + ":00");
        }
    }
}
