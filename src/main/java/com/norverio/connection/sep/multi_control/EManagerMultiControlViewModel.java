/*
 * Loads the safety code and load flag from one of two sources. If a cloud EMS serial is set, they
 * come from the cloud; otherwise they come from the device through EmsCmdManager. setMenuData then
 * builds the menu key list from them and calls refreshData. Both paths show the loading dialog and
 * hide it on success and on failure. setSafety lets the fragment replace the safety code and
 * rebuild the menu without reloading.
 */
package com.norverio.connection.sep.multi_control;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerMultiControlViewModel extends BaseEmsViewModel<EManagerMultiControlModel> {

    /**
     * A null or empty cloud serial both select the local device path.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }


    public void getData(Context context) {
        if (isFromNet()) {
            // In cloud mode the load flag comes from cached data rather than the response, so only
            // the safety code is fetched.
            dataModel.withLoad = EmsDataManager.getInstance().isWithLoad();
            EmsNetUtils.getEmsSafety(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // The menu is rebuilt only when error_code is "0" and data is present.
                        // Otherwise the error message is shown if there is one, and the previous
                        // safety value and menu stay as they were.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            String countryCodeHex = LocalUtils.tenTo16Two(response.getData().getCountryCode());
                            String safetyCodeHex = LocalUtils.tenTo16Two(response.getData().getSafetyCode());
                            // The safety value is two converted codes joined together, with the
                            // country part first, matching the single hex type string the local
                            // path stores.
                            dataModel.safety = countryCodeHex + safetyCodeHex;
                            setMenuData();
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getParamConfig(context, emsParamBean -> {
                loadingDialogState.hideLoadingDialog();
                // If either part is null, the model keeps its earlier value. setMenuData still
                // runs, so the menu is built from whatever the model already held.
                if (emsParamBean.getSafetyType() != null) {
                    dataModel.safety = emsParamBean.getSafetyType().getHexType();
                }
                if (emsParamBean.getBase() != null) {
                    dataModel.withLoad = emsParamBean.getBase().isWithLoad();
                }
                setMenuData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    /**
     * Safety, strategy and anti entries are always offered, dry contact only with load, and DRM
     * and RCR only where the safety standard has them. filterMenu decides the final list.
     */
    public void setMenuData() {
        List<String> menuTypes = new ArrayList<>();
        menuTypes.add("REMOTE_NLM_SAFETY_SETTINGS");
        menuTypes.add("REMOTE_NLM_STRATEGY_SETTINGS");
        // The dry-contact entry goes between strategy and anti, so its position in the final list
        // depends on the load flag.
        if (dataModel.withDryContactSetting()) {
            menuTypes.add("REMOTE_NLM_DRY_CONTACT_SETTINGS");
        }
        menuTypes.add("REMOTE_NLM_ANTI_SETTINGS");
        if (dataModel.withDrmSetting()) {
            menuTypes.add("REMOTE_NLM_DRM_SETTING");
        }
        if (dataModel.withRcrSetting()) {
            menuTypes.add("REMOTE_NLM_RCR");
        }
        // Clearing before addAll makes repeated loads and safety events replace the entries
        // instead of appending duplicates.
        dataModel.menuKeyList.clear();
        dataModel.menuKeyList.addAll(EmsDataManager.getInstance().filterMenu(menuTypes));
        // Runs only once the key list is final, so the refresh sees the complete menu.
        refreshData();
    }

    public void setSafety(String safety) {
        dataModel.safety = safety;
        setMenuData();
    }

}
