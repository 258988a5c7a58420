/*
 * Base screen for registering a plant; it forwards user actions to RegisterPlantPresenter and
 * takes its answers through IRegisterPlantView. onCreateView binds the views with ButterKnife,
 * then initView creates the presenter and dialogs, then bindListener wires the clicks. Views must
 * be bound before listeners are set on them. The presenter decides which fields apply to a country
 * and calls back to hide or show them. Map positions, the Australian area choice and the location
 * permission result all return here and go to the presenter. auAreaCode is the state shared
 * between the CSIP server list dialog, which writes it, and the confirm button, which sends it.
 */
package com.pelvenix.operation.ui.register_plant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.api.response.AuServerEnum;
import com.pelvenix.operation.api.response.FindAuCitysResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.location.GetAMapLocationActivity;
import com.pelvenix.operation.helper.location.GetGoogleMapLocationActivity;
import com.pelvenix.operation.helper.map.NavigationHelper;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.Currency;
import com.pelvenix.operation.share.view.TipDialog;
import com.pelvenix.operation.utils.CommonAlertDialog;
import com.norverio.connection.widget.DarkProgressDialog;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.pelvenix.operation.share.view.ListDialog;
import com.pelvenix.operation.widget.addressselector.AddressSelector;

import java.util.List;
import java.util.Objects;

public abstract class BaseRegisterPlantFragment extends BaseFragment implements IRegisterPlantView {
    /**
     * Request code sent with the location permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Request code for both map pickers, so one branch of onActivityResult handles their results.
     */
    private static final int GET_POSITION_FROM_MAP = 2;
    @BindView(R.id.country_tv)
    TextView countryTv;
    @BindView(R.id.plant_name_tv)
    EditText plantNameTv;
    @BindView(R.id.plant_type_tv)
    TextView plantTypeTv;
    @BindView(R.id.plant_time_tv)
    TextView plantTimeTv;
    @BindView(R.id.plant_area_tv)
    TextView tvAreaAddr;
    @BindView(R.id.fragment_register_ll_address)
    LinearLayout fragmentRegisterLlAddress;
    @BindView(R.id.plant_address_et)
    EditText plantAddressEt;
    @BindView(R.id.map_iv)
    ImageView mapIv;
    @BindView(R.id.power_et)
    EditText powerEt;
    @BindView(R.id.example_btn)
    Button exampleBtn;
    @BindView(R.id.et_street_name)
    EditText etStreetName;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.et_nmi)
    EditText etNmi;
    @BindView(R.id.iv_nmi_question)
    ImageView ivNmiQuestion;
    @BindView(R.id.tv_csip_confirm)
    TextView tvCsipConfirm;
    @BindView(R.id.tv_csip)
    TextView tvCsip;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_lfdi)
    TextView tvLfdi;
    @BindView(R.id.iv_csip)
    ImageView ivCsip;
    @BindView(R.id.tv_csip_tab)
    TextView tvCsipTab;
    @BindView(R.id.tv_access_tip)
    TextView tvAccessTip;
    @BindView(R.id.et_street_type)
    EditText etStreetType;
    @BindView(R.id.tv_address_tip)
    TextView tvAddressTip;
    @BindView(R.id.tv_address_detail_tip)
    TextView tvAddressDetailTip;
    @BindView(R.id.layout_aus)
    View layoutAus;
    @BindView(R.id.layout_address_detail)
    View layoutAddressDetail;
    @BindView(R.id.cl_csip)
    ConstraintLayout clCsip;
    @BindView(R.id.cl_lfdi)
    ConstraintLayout clLfdi;
    @BindView(R.id.group_nmi)
    Group groupNmi;
    @BindView(R.id.tv_aus_area)
    TextView tvAusArea;
    /**
     * 国际化地址选择器
     */
    @BindView(R.id.addressSelectorView)
    AddressSelector addressSelectorView;
    /**
     * Created in initView. The listeners read it only when clicked, so it exists before any click
     * can reach it.
     */
    protected RegisterPlantPresenter registerPlantPresenter;
    protected DarkProgressDialog darkProgressDialog;
    /**
     * One dialog is reused for every CSIP pick. showCsipDialog replaces its data and listener each
     * time.
     */
    private ListDialog csipDialog;
    /**
     * 所选CSIP服务器的区域代码
     */
    private int auAreaCode;
    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are bound against the view returned by the base fragment.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
        bindListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dismisses the progress dialog so it does not stay on screen after the view is gone.
        if (darkProgressDialog != null) darkProgressDialog.dismiss();
    }

    protected void initView() {
        registerPlantPresenter = new RegisterPlantPresenter(this);
        darkProgressDialog = new DarkProgressDialog(getActivity());
        csipDialog = new ListDialog(mContext);
    }

    protected void bindListener() {
        // Tapping the address chooser layout hides it again.
        fragmentRegisterLlAddress.setOnClickListener(v -> fragmentRegisterLlAddress.setVisibility(View.GONE));

        //点击Country
        countryTv.setOnClickListener(v -> registerPlantPresenter.showCountryDialog());

        //选择csip
        tvCsipConfirm.setOnClickListener(v -> registerPlantPresenter.connectAuServer(this, auAreaCode));

        //复制LFDI文本
        tvCopy.setOnClickListener(v -> {
            ClipboardUtils.copyText(tvLfdi.getText().toString());
            ToastUtils.showShort(R.string.common_copied_text_to_clipboard);
        });

        //选择地区
        tvAreaAddr.setOnClickListener(v -> registerPlantPresenter.showArea());

        //选择时区
        plantTimeTv.setOnClickListener(v -> registerPlantPresenter.chooseTimeZone());

        //跳到地图页面
        mapIv.setOnClickListener(v -> {
            //判断是否开启GPS服务
            if (!NavigationHelper.isOPen(mContext)) {
                // With the location service off, the user is sent to the system settings instead
                // of a map. Settings opens with request code 0, which onActivityResult ignores, so
                // nothing reruns on return.
                new GoodAlertDialog(mContext)
                        .builder()
                        .setTitle(R.string.hint)
                        .setMsg(R.string.wifi_permission_notice_content)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton(R.string.setting, v1 -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0))
                        .setNegativeButton(R.string.cancel, v1 -> {
                        })
                        .show();
                return;
            }

            // The region flag decides the map activity: AMap for China, Google Maps otherwise.
            // Both return under the same request code.
            if (ApiConstants.getInstance().isChina) {
                startActivityForResult(new Intent(mContext, GetAMapLocationActivity.class), GET_POSITION_FROM_MAP);
            } else {
                startActivityForResult(new Intent(mContext, GetGoogleMapLocationActivity.class), GET_POSITION_FROM_MAP);
            }
        });

        exampleBtn.setOnClickListener(v -> CommonAlertDialog.newInstance().showDialog(getActivity(), getString(R.string.register_station_tv_power_example_tip), getString(R.string.cancel)));


        //选择澳洲地区
        tvAusArea.setOnClickListener(v -> {
            // The area screen uses request code 1000, and its result is recognised only when it
            // also returns result code 1000.
            startActivityForResult(new Intent(mContext, SelectAusAreaActivity.class), 1000);
        });

        //nmi填写提示
        ivNmiQuestion.setOnClickListener(v -> new TipDialog(mContext)
                .setContent(getString(R.string.nmi_tip))
                .setCancelString(getString(R.string.i_know))
                .show());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_POSITION_FROM_MAP:
                //获取经纬度信息
                if (resultCode == Activity.RESULT_OK && data != null) {
                    registerPlantPresenter.getPositionFromMap(data);
                }
                break;
            case 1000:
                if (resultCode == 1000 && data != null) {
                    // The city must be attached under the extra "ausCityInfo"; if it is missing,
                    // requireNonNull throws instead of passing null to the presenter.
                    registerPlantPresenter.parseAusCityInfo(Objects.requireNonNull((FindAuCitysResponse.AusCityDataBean) data.getParcelableExtra("ausCityInfo")));
                }
                break;
            default:
                break;
        }
    }

    //隐藏一些特殊视图
    private void resetSpecialView() {
        plantTimeTv.setVisibility(View.GONE);
        tvAddressDetailTip.setVisibility(View.GONE);
        tvAreaAddr.setVisibility(View.GONE);
        layoutAus.setVisibility(View.GONE);
        layoutAddressDetail.setVisibility(View.GONE);

    }

    /**
     * Fills a fresh list dialog with the text of each currency from GlobalDataManager.
     */
    protected void showUnitDialog() {
        ListDialog listDialog = new ListDialog(mContext);
        listDialog.show();
        List<Currency> currencyList = GlobalDataManager.getInstance().getCurrencyList();
        String[] unitArray = new String[currencyList.size()];
        for (int i = 0; i < currencyList.size(); i++) {
            unitArray[i] = currencyList.get(i).getText();
        }
        listDialog.setData(unitArray);
        listDialog.setOnItemClickListener((view, view1, i, l) -> {
            // unit_tv is looked up in the root view at click time. If the layout has no such view,
            // the pick only closes the dialog.
            if (mRootView.findViewById(R.id.unit_tv) != null)
                ((TextView) mRootView.findViewById(R.id.unit_tv)).setText(listDialog.getData()[i]);
            listDialog.dismiss();
        });
    }

    @Override
    public void requestFailed(String msg) {
        // Any failure closes the progress dialog. A toast is shown only when the message is
        // non-empty.
        if (darkProgressDialog != null) darkProgressDialog.dismiss();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void requestFinish() {
        if (darkProgressDialog != null) darkProgressDialog.dismiss();
    }

    @Override
    public void requestStarted() {
        if (darkProgressDialog != null) darkProgressDialog.show();
    }

    @Override
    public void showGetError(Throwable e) {

    }

    @Override
    public void showGetFinish() {

    }

    @Override
    public void showGetStarted() {

    }

    @Override
    public String getPlantName() {
        return plantNameTv.getText().toString();
    }

    @Override
    public String getPlantPower() {
        return powerEt.getText().toString();
    }

    @Override
    public void showCountry(String country) {
        countryTv.setText(country);
    }

    @Override
    public LinearLayout getChooseAddressLayout() {
        return fragmentRegisterLlAddress;
    }

    @Override
    public AddressSelector getAddressSelector() {
        return addressSelectorView;
    }

    @Override
    public void setTimeZone(String timeZone) {
        plantTimeTv.setText(timeZone);
    }

    @Override
    public String getPlantAddress() {
        return plantAddressEt.getText().toString();
    }

    @Override
    public void showPlantAddress(String address) {
        plantAddressEt.setText(address);
    }

    @Override
    public void showAreaResult(String area) {
        tvAreaAddr.setText(area);
    }

    @Override
    public void showSpecialViewByCountryCode(String countryCode) {
        // Starts from the hidden state so views left over from an earlier country do not stay
        // visible.
        resetSpecialView();
        // A missing country code gets the same views as the default branch.
        if (countryCode == null) {
            layoutAddressDetail.setVisibility(View.VISIBLE);
            plantTimeTv.setVisibility(View.VISIBLE);
            tvAddressTip.setText(R.string.register_tv_time_zone);

            tvAddressDetailTip.setVisibility(View.VISIBLE);
            return;
        }

        switch (countryCode) {
            // China shows the detailed address and the area picker, with the address label. For
            // example, switching from AU to CN hides the Australian block and the time zone.
            case "CN"://如果是中国
                layoutAddressDetail.setVisibility(View.VISIBLE);
                tvAreaAddr.setVisibility(View.VISIBLE);
                tvAddressTip.setText(R.string.creatPlant_address);
                break;
            // Australia shows the time zone and the Australian block but not the detailed address
            // layout.
            case "AU"://如果是澳洲
                plantTimeTv.setVisibility(View.VISIBLE);
                tvAddressTip.setText(R.string.register_tv_time_zone);
                layoutAus.setVisibility(View.VISIBLE);
                break;
            default://其他国家
                layoutAddressDetail.setVisibility(View.VISIBLE);
                plantTimeTv.setVisibility(View.VISIBLE);
                tvAddressTip.setText(R.string.register_tv_time_zone);
                tvAddressDetailTip.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * 动态申请定位权限
     */
    @Override
    public void requsetLocationPermissions() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS);
    }

    /***
     * @param permsRequestCode  申请code
     * @param permissions   权限
     * @param grantResults  结果集
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        switch (permsRequestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                //授予成功 回调获取定位数据
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, so the presenter retries getting the location with the
                    // system location API.
                    registerPlantPresenter.getLocationWithSystemApi(true);
                } else {
                    ToastUtils.showShort(R.string.map_permission);
                }
                break;
            default:
                super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        }
    }

    @Override
    public void setAusStateView(String ausArea, String region, String subRegion) {
        // TextUtils.isEmpty treats null as empty, so three empty or null parts clear the field.
        // Otherwise the parts are joined with commas, for example VIC, Melbourne, CBD gives
        // "VIC,Melbourne,CBD".
        if (TextUtils.isEmpty(ausArea) && TextUtils.isEmpty(region) && TextUtils.isEmpty(subRegion)) {
            tvAusArea.setText("");
        } else tvAusArea.setText(String.format("%s,%s,%s", ausArea, region, subRegion));
        // The NMI group is shown on every call, even when the area is cleared.
        groupNmi.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAusSpecialView(String ausArea, String region, String subRegion, String streetType, String streetName, String no, String nmi, String lfdi, int accessType, String serverIp, String auModeSetingTip) {
        setAusStateView(ausArea, region, subRegion);
        etStreetType.setText(streetType);
        etStreetName.setText(streetName);
        etNo.setText(no);
        etNmi.setText(nmi);
        // Access type 1 hides both the CSIP and LFDI blocks and shows only the presenter's tip
        // text. Any other value shows the CSIP block.
        if (accessType == 1) {
            clCsip.setVisibility(View.GONE);
            clLfdi.setVisibility(View.GONE);
            tvAccessTip.setVisibility(View.VISIBLE);
            tvAccessTip.setText(auModeSetingTip);
        } else {
            clCsip.setVisibility(View.VISIBLE);
            // An empty server address leaves the current CSIP text as it is.
            if (!TextUtils.isEmpty(serverIp)) {
                tvCsip.setText(serverIp);
            }
            // A non-empty LFDI is treated as an existing server binding. It is shown, and the
            // confirm button and server picker lose their listeners, so the server can no longer
            // be changed here.
            if (!TextUtils.isEmpty(lfdi)) {
                clLfdi.setVisibility(View.VISIBLE);
                tvLfdi.setText(lfdi);
                tvCsipConfirm.setVisibility(View.GONE);
                tvCsipTab.setVisibility(View.VISIBLE);
                tvCsipConfirm.setOnClickListener(null);
                ivCsip.setVisibility(View.GONE);
                tvCsip.setOnClickListener(null);
            } else {
                clLfdi.setVisibility(View.GONE);
                tvCsipTab.setVisibility(View.GONE);
                tvCsipConfirm.setVisibility(View.VISIBLE);
                // The listeners are set again because an earlier call with an LFDI may have
                // cleared them.
                tvCsipConfirm.setOnClickListener(v -> registerPlantPresenter.connectAuServer(this, auAreaCode));
                ivCsip.setVisibility(View.VISIBLE);
                tvCsip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCsipDialog();
                    }
                });
            }
        }
    }

    public void showCsipDialog() {
        // The dialog is shown before the list is checked, so with a null or empty server list it
        // opens without new entries.
        csipDialog.show();
        List<AuServerEnum> mAuServerList = registerPlantPresenter.getAuServerList();
        if (mAuServerList == null || mAuServerList.isEmpty()) return;
        String[] csipArray = new String[mAuServerList.size()];
        for (int i = 0; i < mAuServerList.size(); i++) {
            csipArray[i] = mAuServerList.get(i).getName();
        }
        csipDialog.setData(csipArray);
        csipDialog.setOnItemClickListener((view, view1, i, l) -> {
            csipDialog.dismiss();
            // Stores the picked server's area code for the confirm button and shows its name in
            // place of the previous text.
            auAreaCode = mAuServerList.get(i).getAuAreaCode();
            String address = mAuServerList.get(i).getName();
            tvCsip.setText(address);
        });
    }

    @Override
    public String getStreet() {
        return etStreetName.getText().toString().trim();
    }

    @Override
    public String getStreetType() {
        return etStreetType.getText().toString().trim();
    }

    @Override
    public String getNMI() {
        return etNmi.getText().toString().trim();
    }

    @Override
    public String getNo() {
        return etNo.getText().toString().trim();
    }
}
