/*
 * Shows the device's grid settings (country or region, safety standard and a time) and sends back
 * the pair and time the user picks. initView creates the presenter through initData and starts two
 * requests. One reads the current setting, which fills the three text views and the two integer
 * codes. The other reads the list of allowed country and standard pairs, which is turned into
 * safeTypeBeanList for the picker. Choosing a pair in the picker updates the texts and codes
 * together. The save action and the complete button both check the shown texts and then send the
 * codes and time through the presenter.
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

public class NetGridConParamFragment extends BaseFragment implements NetGridConParamView {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1; //返回的
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;  // 保存的

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_country)
    TextView tvCountry; //国家和地区
    @BindView(R2.id.tv_standard_code)
    TextView tvStandardCode; //标准代码
    @BindView(R2.id.tv_time)
    TextView tvTime;

    @BindView(R2.id.bnt_complete)
    Button bntComplete;

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private NetGridConParamPresenter netGridConParamPresenter;
    /**
     * Holds one inner list per entry of the safety-list map and is cleared at the start of each
     * successful load. It is only read to build safeTypeBeanList.
     */
    private List<List<GetSafetyListResponse.SafetyParam>> listList = new ArrayList<>(); //国家标准的

    /**
     * The flat list the picker shows. It stays empty until a safety list loads, and
     * showCountrySafePicker refuses to open while it is empty.
     */
    private List<SafeTypeBean> safeTypeBeanList = new ArrayList<>();
    /**
     * Both codes stay 0 until a grid-param response or a picker choice sets them. Until then no
     * names are shown, so a save asks for a choice.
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

        // Running initData here creates the presenter before any save click can reach
        // setSafeTypeData, which calls it without a null check.
        initData();
    }


    /**
     * Both requests drive the same refresh spinner, so the first callback to return stops it even
     * if the other is still loading. Pull-to-refresh reuses this method, and the presenter is only
     * created once.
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
    public void onBind1Click(View v) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View v) {
        setSafeTypeData();
    }

    @OnClick(R2.id.bnt_auto_time)
    public void onBind3Click(View v) {
        // Fills the time from CommonUtils; setSafeTypeData later adds ":00" to whatever text is
        // shown here.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    /**
     * Same path as the title-bar save action: validate the shown texts, then send.
     */
    @OnClick(R2.id.bnt_complete)
    public void onBind4Click(View v) {
        setSafeTypeData();
    }

    /**
     * The country text, the standard-code text and both down-arrow icons all open the same picker.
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
     * Shows no toast. listList and safeTypeBeanList stay as they were, so the picker keeps any
     * list loaded earlier.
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

        // The response is read as a Gson LinkedTreeMap. Each value is parsed from its toString
        // text rather than as typed objects: the text is split on "}", brackets and braces are
        // stripped, and comma-separated key=value pairs are read.
        listList.clear();

        LinkedTreeMap map = (LinkedTreeMap) response;
        Set set = map.entrySet();
        for (Object anSet : set) {
            Map.Entry entry = (Map.Entry) anSet;
            String value = entry.getValue().toString();

            List<GetSafetyListResponse.SafetyParam> listParam = new ArrayList<>();
            // Example: "[{safetyCode=1, countryCode=2}, {safetyCode=3, countryCode=4}]" splits
            // into "[{safetyCode=1, countryCode=2", ", {safetyCode=3, countryCode=4" and "]".
            // After stripping, these become "safetyCode=1, countryCode=2", ", safetyCode=3,
            // countryCode=4" and an empty string.
            String[] strings = value.split("\\}");
            for (int i = 0; i < strings.length; i++) {
                String strTemp = strings[i].replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\{", "").replaceAll("\\}", "");
                // Pieces with no comma, such as the empty remnant of the closing "]", yield no
                // entry. The empty first part after a leading comma has no "=" and is also
                // skipped.
                if (strTemp.contains(",")) {
                    String[] strTemps = strTemp.split(",");

                    String c_cn = "";
                    String c_code = "";
                    String c_en = "";
                    String c_type = "";
                    String safeCode = "";
                    String safeName = "";
                    for (int j = 0; j < strTemps.length; j++) {
                        if (strTemps[j] != null) {
                            if (strTemps[j].contains("=")) {
                                // A limit of -1 keeps an empty value, so "model=" still gives two
                                // parts and childStr[1] exists. The key is trimmed but the value
                                // is not. Unknown keys are ignored, and any key that is missing
                                // leaves its field as "".
                                String[] childStr = strTemps[j].split("=", -1);
                                switch (childStr[0].trim()) {
                                    case "safetyCode":
                                        safeCode = childStr[1];
                                        break;
                                    case "model":
                                        c_type = childStr[1];
                                        break;
                                    case "countryEn":
                                        c_en = childStr[1];
                                        break;
                                    case "countryCode":
                                        c_code = childStr[1];
                                        break;
                                    case "countryCn":
                                        c_cn = childStr[1];
                                        break;
                                    case "safetyName":
                                        safeName = childStr[1];
                                        break;
                                }
                            }
                        }
                    }

                    GetSafetyListResponse.SafetyParam safetyParam = new GetSafetyListResponse.SafetyParam();
                    safetyParam.setCountryCn(c_cn);
                    safetyParam.setCountryCode(c_code);
                    safetyParam.setCountryEn(c_en);
                    safetyParam.setModel(c_type);
                    safetyParam.setSafetyCode(safeCode);
                    safetyParam.setSafetyName(safeName);
                    listParam.add(safetyParam);
                }
            }

            // Each map entry adds one inner list, even when none of its pieces parsed.
            listList.add(listParam);
        }

        // Flattens in map order and then chunk order. The country name stored in each bean is the
        // Chinese or English one, depending on CommonUtils.isChineseEnv().
        safeTypeBeanList.clear();
        for (int i = 0; i < listList.size(); i++) {
            for (int j = 0; j < listList.get(i).size(); j++) {
                GetSafetyListResponse.SafetyParam safetyParam = listList.get(i).get(j);
                if (CommonUtils.isChineseEnv()) {
                    safeTypeBeanList.add(new SafeTypeBean(safetyParam.getModel(),
                            safetyParam.getCountryCode(),
                            safetyParam.getSafetyCode(),
                            safetyParam.getCountryCn(),
                            safetyParam.getSafetyName()));
                } else {
                    safeTypeBeanList.add(new SafeTypeBean(safetyParam.getModel(),
                            safetyParam.getCountryCode(),
                            safetyParam.getSafetyCode(),
                            safetyParam.getCountryEn(),
                            safetyParam.getSafetyName()));
                }
            }
        }
    }

    //////////////////////////   获取电网参数   /////////////////////////////////
    @Override
    public void getGridParamStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getGridParamFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Shows the presenter's message when there is one, and a generic data-error text
        // otherwise.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void getGridParamSuccess(GetGridParaResponse.GridPara response) {
        swipeRefreshLayout.setRefreshing(false);
        if (response != null){
            // The names are shown before the codes are checked; the else branch below blanks them
            // again.
            tvCountry.setText(response.getCounty());
            tvStandardCode.setText(response.getSafetyType());
            tvTime.setText(response.getTimeStr());

            // Both codes must be non-empty to be parsed; non-numeric text makes parseInt throw.
            // Otherwise the "initializing" dialog is shown and the names are cleared, so a save
            // asks for a choice instead of sending codes that do not match them.
            if (!response.getCountyCode().isEmpty() && !response.getSafetyCode().isEmpty()) {
                countryCode = Integer.parseInt(response.getCountyCode());
                safeTypeCode = Integer.parseInt(response.getSafetyCode());
            } else {
                tvCountry.setText("");
                tvStandardCode.setText("");
                ViewUtils.alertDataInitializingDialog(mContext);
            }
        } else {
            // A null response gets the generic data-error toast, because the message passed is
            // empty.
            getGridParamFailed("");
        }
    }


    //////////////////////////   设置电网参数   /////////////////////////////////
    /**
     * 开始设置
     */
    @Override
    public void gridParaSettingStart() {
        // Setting uses the blocking progress dialog, not the refresh spinner.
        showProgress();
    }

    /**
     * 设置失败
     */
    @Override
    public void gridParaSettingFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * 设置成功
     */
    @Override
    public void gridParaSettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
    }

    /**
     * Opens the picker on the entry matching the current codes, and applies the user's choice to
     * the texts and both codes at once.
     */
    public void showCountrySafePicker() {
        if (safeTypeBeanList == null || safeTypeBeanList.isEmpty()) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            return;
        }
        int defaultIndex = 0;
        for (int i = 0; i < safeTypeBeanList.size(); i++) {
            // Codes are compared as decimal text against the bean strings. The loop does not
            // break, so the last matching entry wins. With no match, the index stays 0, which also
            // happens when both codes are still 0 and no entry's codes are "0".
            if (String.valueOf(safeTypeCode).equals(safeTypeBeanList.get(i).getSafeCode()) && String.valueOf(countryCode).equals(safeTypeBeanList.get(i).getCountryCode())){
                defaultIndex = i;
            }
        }

        ViewUtils.showSafeTypePicker(mContext, safeTypeBeanList, defaultIndex , (index, code) -> {
            // A pair missing either code shows the initializing dialog and leaves the current
            // texts and codes unchanged.
            if (TextUtils.isEmpty(code.getSafeCode()) || TextUtils.isEmpty(code.getCountryCode())) {
                ViewUtils.alertDataInitializingDialog(mContext);
                return;
            }
            tvCountry.setText(code.getCountry());
            tvStandardCode.setText(code.getSafeTypeName());
            safeTypeCode = Integer.valueOf(code.getSafeCode());
            countryCode = Integer.valueOf(code.getCountryCode());
        }).show();
    }

    ///////////////////////////////////////////////////////////////////////////
    //设置时间 设置国家 设置电网标准
    ///////////////////////////////////////////////////////////////////////////
    private void setSafeTypeData() {
        // Validation reads the displayed texts, not the codes. This is why getGridParamSuccess
        // blanks the names when its codes are empty: a save then waits for a picker choice.
        String listTitle = tvCountry.getText().toString();
        String lisType = tvStandardCode.getText().toString();
        String beginTime = tvTime.getText().toString();

        //没选国家和地区
        if (TextUtils.isEmpty(listTitle)) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }

        //没选择安全标准
        if (TextUtils.isEmpty(lisType)) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }

        //没选时间
        if (TextUtils.isEmpty(beginTime)) {
            ToastUtils.showShort(R.string.local_grid_param_time);
            return;
        }

        // Codes are sent as decimal strings, and ":00" is appended to the shown time text. The
        // outcome arrives through the gridParaSetting callbacks above.
        netGridConParamPresenter.gridParaSetting(String.valueOf(countryCode), String.valueOf(safeTypeCode), beginTime + ":00");
    }

}
