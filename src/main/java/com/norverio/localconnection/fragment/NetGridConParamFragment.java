/*
 * Shows and edits the device grid settings: a country, a safety standard and a time. Each load or
 * pull-to-refresh asks the presenter for the current settings and for the list of allowed country
 * and standard pairs. The settings fill the three texts and the two stored codes, while the list
 * is parsed into safeTypeBeanList for the picker. Picking an entry updates both texts and both
 * codes together, and the save action and the complete button both send the stored codes with the
 * shown time. Both requests share one refresh spinner, and each result callback turns it off
 * without checking the other request.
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

public class NetGridConParamFragment extends BaseFragment implements NetGridConParamView {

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

    private NetGridConParamPresenter netGridConParamPresenter;
    /**
     * Safety list grouped by map entry: one inner list per entry of the response map, in the map's
     * order, later flattened into safeTypeBeanList.
     */
    private List<List<GetSafetyListResponse.SafetyParam>> listList = new ArrayList<>();
    /**
     * Flat picker entries; empty until a safety list arrives, and while empty the picker only
     * shows a toast.
     */
    private List<SafeTypeBean> safeTypeBeanList = new ArrayList<>();
    /**
     * Codes sent on save; 0 until set by a loaded setting or a picker choice, and left unchanged
     * when the loaded setting has an empty code.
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

    /**
     * Creates the presenter once and reuses it on refresh; both requests are issued each time, so
     * a refresh reloads the settings and the picker list together.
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
        swipeRefreshLayout.setOnRefreshListener(() -> initData());
    }

    @OnClick({R.id.iv_action_1})
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * The title-bar save action and the complete button run the same validation and send.
     */
    @OnClick({R.id.tv_action_2})
    public void onBind2Click(View view) {
        setSafeTypeData();
    }

    /**
     * Fills the time text from the current clock; the send appends ":00" to whatever this text
     * holds.
     */
    @OnClick({R.id.bnt_auto_time})
    public void onBind3Click(View view) {
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick({R.id.bnt_complete})
    public void onBind4Click(View view) {
        setSafeTypeData();
    }

    /**
     * The country text, the standard text and both arrow icons all open the same picker, since
     * country and standard are chosen as one pair.
     */
    @OnClick({R.id.tv_country})
    public void onBind5Click(View view) {
        showCountrySafePicker();

    }

    @OnClick({R.id.iv_down_icon})
    public void onBind6Click(View view) {
        showCountrySafePicker();
    }

    @OnClick({R.id.tv_standard_code})
    public void onBind7Click(View view) {
        showCountrySafePicker();
    }

    @OnClick({R.id.iv_down_icon2})
    public void onBind8Click(View view) {
        showCountrySafePicker();
    }

    @Override
    public void getSafetyListStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getSafetyListFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Builds picker entries by parsing each map value's string form rather than reading its
     * fields. Example: a value printing as "[{model=A, countryCode=1}, {model=B, countryCode=2}]"
     * splits at each "}" into "[{model=A, countryCode=1", ", {model=B, countryCode=2" and "]".
     * Stripping brackets and braces leaves "model=A, countryCode=1", ", model=B, countryCode=2"
     * and "", and the last is skipped because it has no comma. A null argument is handled as a
     * failure.
     */
    @Override
    public void getSafetyListSuccess(Object linkedTreeMap) {
        swipeRefreshLayout.setRefreshing(false);
        if (linkedTreeMap == null) {
            getSafetyListFailed("");
            return;
        }
        // Cleared first so a refresh replaces the old groups instead of appending to them.
        listList.clear();
        for (Map.Entry<String, Object> m : ((LinkedTreeMap<String, Object>) linkedTreeMap).entrySet()) {
            // 获取到 value
            String value = m.getValue().toString();
            List<GetSafetyListResponse.SafetyParam> megList = new ArrayList<>();
            String[] split = value.split("\\}");
            for (int j = 0; j < split.length; j++) {
                String result = split[j];
                if (result != null) {
                    result = result.replaceAll("\\[", "");
                    result = result.replaceAll("\\]", "");
                    result = result.replaceAll("\\{", "");
                    result = result.replaceAll("\\}", "");
                    // A piece without a comma holds no pairs, such as the empty piece left from
                    // the trailing "]".
                    if (result.contains(",")) {
                        String[] split1 = result.split(",");
                        String model = "";
                        String countryEn = "";
                        String countryCode = "";
                        String countryCn = "";
                        String safetyName = "";
                        String safetyCode = "";
                        for (int i = 0; i < split1.length; i++) {
                            // Fragments without "=" are skipped, such as the empty one before the
                            // leading comma of every piece after the first.
                            if (split1[i] != null && split1[i].contains("=")) {
                                // The -1 limit keeps an empty value, so "model=" yields "model"
                                // and "" and index 1 always exists; keys are trimmed to drop the
                                // space after each comma, while values keep all text after "=".
                                String[] split2 = split1[i].split("=", -1);
                                switch (split2[0].trim()) {
                                    case "safetyCode":
                                        safetyCode = split2[1];
                                        break;
                                    case "model":
                                        model = split2[1];
                                        break;
                                    case "countryEn":
                                        countryEn = split2[1];
                                        break;
                                    case "countryCode":
                                        countryCode = split2[1];
                                        break;
                                    case "countryCn":
                                        countryCn = split2[1];
                                        break;
                                    case "safetyName":
                                        safetyName = split2[1];
                                }
                            }
                        }
                        // Keys that were not found stay "", so every piece with a comma produces
                        // an entry even when some fields are blank.
                        GetSafetyListResponse.SafetyParam safetyParam1 = new GetSafetyListResponse.SafetyParam();
                        safetyParam1.setCountryCn(countryCn);
                        safetyParam1.setCountryCode(countryCode);
                        safetyParam1.setCountryEn(countryEn);
                        safetyParam1.setModel(model);
                        safetyParam1.setSafetyCode(safetyCode);
                        safetyParam1.setSafetyName(safetyName);
                        megList.add(safetyParam1);
                    }
                }
            }
            listList.add(megList);
        }
        // Flattens the groups in order, so a picker index counts across all groups.
        safeTypeBeanList.clear();
        for (int i = 0; i < listList.size(); i++) {
            for (int j = 0; j < listList.get(i).size(); j++) {
                GetSafetyListResponse.SafetyParam safetyParam = listList.get(i).get(j);
                SafeTypeBean safeTypeBean = new SafeTypeBean(safetyParam.getModel(), safetyParam.getCountryCode(), safetyParam.getSafetyCode(),
                        safetyParam.getCountryEn(), safetyParam.getCountryCn(), safetyParam.getSafetyName());
                safeTypeBeanList.add(safeTypeBean);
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
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @Override
    public void getGridParamSuccess(GetGridParaResponse.GridPara gridPara) {
        swipeRefreshLayout.setRefreshing(false);
        if (gridPara != null) {
            tvCountry.setText(gridPara.getCounty());
            tvStandardCode.setText(gridPara.getSafetyType());
            tvTime.setText(gridPara.getTimeStr());
            // An empty code shows the initializing dialog and leaves the stored codes unchanged.
            // The texts are cleared, so a save asks for a choice.
            if (gridPara.getCountyCode().isEmpty() || gridPara.getSafetyCode().isEmpty()) {
                tvCountry.setText("");
                tvStandardCode.setText("");
                ViewUtils.alertDataInitializingDialog(mContext);
            } else {
                // Both codes must be decimal integer strings here; they are later matched against
                // picker entries by their string form.
                countryCode = Integer.parseInt(gridPara.getCountyCode());
                safeTypeCode = Integer.parseInt(gridPara.getSafetyCode());
            }
        } else {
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
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @Override
    public void gridParaSettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.success);
    }

    public void showCountrySafePicker() {
        // Without a loaded list there is nothing to choose from, so only a toast is shown.
        if (safeTypeBeanList == null || safeTypeBeanList.isEmpty()) {
            ToastUtils.showShort(R.string.my_home_total_power_error);
            return;
        }
        // Preselects the entry whose safety and country codes both equal the stored ones, compared
        // as strings; with no match the first entry is preselected, and with several the last one
        // wins. Example: stored codes 3 and 86 match an entry with safe code "3" and country code
        // "86", but not one with "03".
        int selectId = 0;
        for (int i = 0; i < safeTypeBeanList.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(safeTypeBeanList.get(i).getSafeCode())
                    && String.valueOf(countryCode).equals(safeTypeBeanList.get(i).getCountryCode())) {
                selectId = i;
            }
        }
        ViewUtils.showSinglePicker2(mContext, safeTypeBeanList, selectId, (index, item) -> {
            //不同语言，显示的值也不同
            if (CommonUtils.isChineseEnv()) {
                tvCountry.setText(item.getCountryZh());
            } else {
                tvCountry.setText(item.getCountryEn());
            }
            tvStandardCode.setText(item.getSafeTypeName());
            // The codes are stored along with the texts so a later save sends the pair that is
            // shown.
            safeTypeCode = Integer.valueOf(item.getSafeCode());
            countryCode = Integer.valueOf(item.getCountryCode());
        }).show();
    }

    /**
     * Checks country, standard and time in that order and stops at the first empty one with its
     * own toast. For country and standard the stored codes are sent, not the shown texts; only the
     * time comes from its text, with ":00" appended, so a text T is sent as "T:00".
     */
    private void setSafeTypeData() {
        String strCountry = tvCountry.getText().toString();
        String strSafeType = tvStandardCode.getText().toString();
        String strTime = tvTime.getText().toString();
        if (TextUtils.isEmpty(strCountry)) {
            ToastUtils.showShort(R.string.grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(strSafeType)) {
            ToastUtils.showShort(R.string.grid_param_safety);
            return;
        }
        if (TextUtils.isEmpty(strTime)) {
            ToastUtils.showShort(R.string.grid_param_time);
            return;
        }
        netGridConParamPresenter.gridParaSetting(String.valueOf(countryCode), String.valueOf(safeTypeCode), strTime + ":00");
    }

}
