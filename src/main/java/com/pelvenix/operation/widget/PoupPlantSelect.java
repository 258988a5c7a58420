/*
 * Shows plant search fields in a popup window and passes them to the host through
 * SearchPlantCallback when Search is tapped. The country is chosen from the cached country list in
 * GlobalDataManager. The country code decides whether the China province, city and area rows or
 * the typed-city row show. Each of the three China levels opens a picker filled by a background
 * request for the user's plant cities. Views are bound in the constructor, so every setter can be
 * used as soon as the object exists.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.CountryStore;
import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The plant search of the older list as a drop-down: the same fields as PlantSearchDFragment, the
 * country picked from the cached countries (a drop-down gets no activity results).
 */
public class PoupPlantSelect extends PopupWindow {
    /**
     * Country code that switches the place rows to province, city and area and blanks the typed
     * city in the result.
     */
    private static final String CHINA = "CN";

    @BindView(R.id.et_plant_name)
    EditText et_plant_name;
    @BindView(R.id.et_sn_code)
    EditText et_sn_code;
    @BindView(R.id.et_capacity_min)
    EditText et_capacity_min;
    @BindView(R.id.et_capacity_max)
    EditText et_capacity_max;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.row_china_province)
    TableRow row_china_province;
    @BindView(R.id.row_china_city)
    TableRow row_china_city;
    @BindView(R.id.row_china_area)
    TableRow row_china_area;
    @BindView(R.id.tv_china_province)
    TextView tv_china_province;
    @BindView(R.id.tv_china_city)
    TextView tv_china_city;
    @BindView(R.id.tv_china_area)
    TextView tv_china_area;
    @BindView(R.id.row_forgien_city)
    TableRow row_forgien_city;
    @BindView(R.id.et_foreign_city)
    EditText et_foreign_city;
    @BindView(R.id.tv_pop_select_rest)
    TextView tv_pop_select_rest;
    @BindView(R.id.tv_pop_select_commit)
    TextView tv_pop_select_commit;

    private final Activity activity;
    /**
     * Codes start empty, never null; an empty countryCode hides all four place rows.
     */
    private String countryCode = "", provinceCode = "", cityCode = "", areaCode = "";
    private GetQRcodeCallback getQRcodeCallback;
    private SearchPlantCallback searchPlantCallback;

    public interface GetQRcodeCallback {
        void QRcodeCallback();
    }

    public interface SearchPlantCallback {
        void searchPlantCallback(String plantName, String sn, String capacityMin, String capacityMax,
                                 String countryCode, String provinceCode, String cityCode, String areaCode,
                                 String foreignCity);
    }

    public PoupPlantSelect(Context context) {
        super(context);
        // The context must be an Activity, otherwise the cast throws ClassCastException; the
        // activity is kept for the pickers.
        activity = (Activity) context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_pop_select_plant, null);
        setContentView(contentView);
        // Binding must come before showPlaceRows, which uses the bound rows.
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x70000000));
        // Outside touch together with focus lets the fields take typing while a tap outside closes
        // the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        // With no country chosen yet, this hides every place row.
        showPlaceRows();
    }

    public void setGetQRcodeCallback(GetQRcodeCallback getQRcodeCallback) {
        this.getQRcodeCallback = getQRcodeCallback;
    }

    public void setSearchPlantCallback(SearchPlantCallback searchPlantCallback) {
        this.searchPlantCallback = searchPlantCallback;
    }

    /** A scanned serial goes into the SN field. */
    public void setSnText(String text) {
        // The field already exists here, so the text is written directly; null becomes "", and the
        // cursor is moved to the end.
        et_sn_code.setText(text == null ? "" : text);
        et_sn_code.setSelection(et_sn_code.getText().length());
    }

    private void showPlaceRows() {
        boolean china = CHINA.equals(countryCode);
        row_china_province.setVisibility(china ? View.VISIBLE : View.GONE);
        row_china_city.setVisibility(china ? View.VISIBLE : View.GONE);
        row_china_area.setVisibility(china ? View.VISIBLE : View.GONE);
        row_forgien_city.setVisibility(china || TextUtils.isEmpty(countryCode) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_country, R.id.tv_china_province, R.id.tv_china_city, R.id.tv_china_area,
            R.id.tv_pop_select_rest, R.id.tv_pop_select_commit, R.id.img_code_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_country:
                pickCountry();
                break;
            case R.id.tv_china_province:
            case R.id.tv_china_city:
            case R.id.tv_china_area:
                pickPlace((TextView) v);
                break;
            case R.id.img_code_scan:
                if (getQRcodeCallback != null) getQRcodeCallback.QRcodeCallback();
                break;
            case R.id.tv_pop_select_rest:
                et_plant_name.setText("");
                et_sn_code.setText("");
                et_capacity_min.setText("");
                et_capacity_max.setText("");
                et_foreign_city.setText("");
                // Clearing the country also clears the three codes, their texts and the typed
                // city, and hides the place rows.
                setCountry("", "");
                break;
            case R.id.tv_pop_select_commit:
                String min = et_capacity_min.getText().toString().trim();
                String max = et_capacity_max.getText().toString().trim();
                // The check runs only when both bounds are given. Example: min "10" and max "5"
                // give a toast and the popup stays open; non-numeric text gets the same message.
                if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                    try {
                        if (Double.parseDouble(max) < Double.parseDouble(min)) {
                            ToastUtils.showShort(R.string.systemPower_error);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(R.string.systemPower_error);
                        return;
                    }
                }
                // For China the typed city is sent as "", so only the codes describe the place.
                if (searchPlantCallback != null) {
                    searchPlantCallback.searchPlantCallback(et_plant_name.getText().toString().trim(),
                            et_sn_code.getText().toString().trim(), min, max, countryCode, provinceCode, cityCode,
                            areaCode, CHINA.equals(countryCode) ? "" : et_foreign_city.getText().toString().trim());
                }
                // Reached only when the capacities pass; the popup closes whether or not a
                // callback is set.
                dismiss();
                break;
        }
    }

    private void pickCountry() {
        final List<CountryStore> countries = GlobalDataManager.getInstance().getCountryStoreList();
        // A missing or empty country cache shows no picker.
        if (countries == null || countries.isEmpty()) return;
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) names[i] = countries.get(i).getName();
        OptionPicker picker = new OptionPicker(activity, names);
        // The code is read by index from the same list as the names, and the picked name becomes
        // the label.
        picker.setOnOptionPickListener((index, item) -> setCountry(countries.get(index).getCode(), item));
        picker.show();
    }

    /** Another country drops the places of the one before. */
    private void setCountry(String code, String name) {
        // Picking a country always clears the places below it, even when the same country is
        // picked again.
        countryCode = code == null ? "" : code;
        tv_country.setText(name);
        provinceCode = "";
        cityCode = "";
        areaCode = "";
        tv_china_province.setText("");
        tv_china_city.setText("");
        tv_china_area.setText("");
        et_foreign_city.setText("");
        showPlaceRows();
    }

    /** Offers the cities the user's plants stand in; the chosen one fills the tapped level. */
    private void pickPlace(final TextView target) {
        User user = AuthManager.getInstance().getUser();
        // Without a signed-in user, the tap does nothing and no request is made.
        if (user == null) return;
        final String passKey = user.getUserUid();
        final String token = user.getToken();
        // The blocking call runs on the io scheduler; a missing body or a non-zero error_code
        // becomes an IOException, which shows the load-failed toast.
        Observable.fromCallable(() -> {
                    BaseResponse<List<PlantCityBean>> body = JsonHttpClient.getInstence().getJsonApiService()
                            .getPlantCityList(passKey, token).execute().body();
                    if (body == null || body.getError_code() != 0) {
                        throw new IOException(body == null ? "" : body.getError_msg());
                    }
                    return body.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    // Shows no picker when the list is empty or when the popup was closed while
                    // the request ran.
                    if (cities == null || cities.isEmpty() || !isShowing()) return;
                    String[] names = new String[cities.size()];
                    // names follows the order of cities, so the picked index finds the matching
                    // code.
                    for (int i = 0; i < names.length; i++) names[i] = cities.get(i).getName();
                    OptionPicker picker = new OptionPicker(activity, names);
                    picker.setOnOptionPickListener((index, item) -> {
                        target.setText(item);
                        String code = cities.get(index).getCode();
                        // Targets are compared by reference; any view that is not the province or
                        // city field sets the area code.
                        if (target == tv_china_province) provinceCode = code;
                        else if (target == tv_china_city) cityCode = code;
                        else areaCode = code;
                    });
                    picker.show();
                }, e -> ToastUtils.showShort(R.string.local_load_failed));
    }
}
